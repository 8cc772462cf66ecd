// Stand-in for ButterKnife's @BindView (sing's copy, on no registry).
package sing.butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BindView {
	int value();
}

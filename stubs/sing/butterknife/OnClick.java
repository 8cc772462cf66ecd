// Stand-in for ButterKnife's @OnClick (sing's copy, on no registry).
package sing.butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
	int[] value();
}

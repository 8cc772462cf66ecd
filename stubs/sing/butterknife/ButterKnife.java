// Stand-in for ButterKnife's binder (sing's copy, on no registry): sets each @BindView field of the target to the
// view with its id under root, and makes a click on each @OnClick id call its method.
package sing.butterknife;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ButterKnife {

	public static void bind(Object target, View root) {
		try {
			for (Field field : target.getClass().getDeclaredFields()) {
				if (field.isAnnotationPresent(BindView.class)) {
					field.setAccessible(true);
					field.set(target, root.findViewById(field.getAnnotation(BindView.class).value()));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		for (Method method : target.getClass().getDeclaredMethods()) {
			for (int id : method.isAnnotationPresent(OnClick.class) ? method.getAnnotation(OnClick.class).value() : new int[0]) {
				root.findViewById(id).setOnClickListener(view -> {
					try {
						method.invoke(target);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				});
			}
		}
	}
}

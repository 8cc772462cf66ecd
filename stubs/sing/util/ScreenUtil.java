// Stand-in for the sing library's ScreenUtil (on no registry).
package sing.util;

import android.content.Context;

public class ScreenUtil {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}

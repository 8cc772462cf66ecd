// Stand-in for the sing library's SharedPreferencesUtil (on no registry): the app's settings by key; the
// application calls init(context) once.
package sing.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
	private static SharedPreferences preferences;

	public static void init(Context context) {
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public static Object get(String key, Object defaultValue) {
		return preferences.getString(key, (String) defaultValue);
	}

	public static void put(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}
}

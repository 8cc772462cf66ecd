// Stand-in for the sing library's StringUtil (on no registry).
package sing.util;

public class StringUtil {

	public static boolean isEmpty(String text) {
		return text == null || text.trim().isEmpty();
	}
}

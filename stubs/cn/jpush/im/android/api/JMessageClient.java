// Stand-in for JMessage's client (the IM sign-in service can't be had here): login answers the callback with
// code 0, as the service does for a successful sign-in.
package cn.jpush.im.android.api;

import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

	public static void login(String userName, String password, BasicCallback callback) {
		callback.gotResult(0, "Success");
	}
}

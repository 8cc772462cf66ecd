// Stand-in for JMessage's BasicCallback (the IM service can't be had here).
package cn.jpush.im.api;

public abstract class BasicCallback {
	public abstract void gotResult(int code, String desc);
}

/*
 * Keeps the running Application in a static, so code without a context can reach it. onCreate sets
 * up the preferences store before anything reads the token or user id, both of which default to
 * "".
 */
package com.mirorix.youxueba;

import android.app.Application;

import sing.util.SharedPreferencesUtil;

public class MyApplication extends Application {
	private static MyApplication instance;

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		SharedPreferencesUtil.init(this);
	}

	public String getToken() {
		return (String) SharedPreferencesUtil.get("token", "");
	}

	public String getLoginUserId() {
		return (String) SharedPreferencesUtil.get("user_id", "");
	}
}

/*
 * Starts a screen from the application context, so the caller needs no Activity. Starting from a
 * non-Activity context needs FLAG_ACTIVITY_NEW_TASK. The one-argument form passes an empty Bundle.
 */
package com.mirorix.youxueba.base;

import android.content.Intent;
import android.os.Bundle;

import com.mirorix.youxueba.MyApplication;

public class ContextHandler {

	public static void toActivity(Class<?> cls) {
		toActivity(cls, new Bundle());
	}

	public static void toActivity(Class<?> cls, Bundle bundle) {
		MyApplication application = MyApplication.getInstance();
		application.startActivity(new Intent(application, cls).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}

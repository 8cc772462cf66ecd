/*
 * Base for the Robolectric tests. Before each test it loads the test data, starts an ApiServer on
 * it, and points RequestUtils at that server through the system property. It also stores the
 * data's user token and id as a signed-in user. After each test it stops the server and clears the
 * property. The helpers wait on the main looper, simulate a pull gesture and check which screen a
 * click opened.
 */
package com.mirorix.youxueba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;
import sing.util.SharedPreferencesUtil;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Tests edit this object and then reload to change what the server answers next.
	 */
	protected JSONObject data;
	protected ApiServer server;

	@Before
	public void startServer() throws Exception {
		data = ApiServer.readData();
		server = new ApiServer(data);
		// RequestUtils.url reads this property and replaces each request's host with the local
		// server.
		System.setProperty("youxueba.server", server.url());
		signIn(data.getJSONObject("user").getString("token"));
		SharedPreferencesUtil.put("user_id", data.getJSONObject("user").getString("id"));
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("youxueba.server");
	}

	protected static void signIn(String token) {
		SharedPreferencesUtil.put("token", token);
	}

	// runs the main looper, the app's clock, until the condition holds
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Both clocks advance: the sleep lets background network threads answer, and idleFor runs
		// the posted main-thread work. The loop fails after 15 seconds of real time.
		for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	protected static void waitForRows(RecyclerView list, int rows) throws InterruptedException {
		// Both counts must match: the adapter's items and the laid-out child views, so the rows
		// are really bound and on screen.
		waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
	}

	// a finger drawn down over the view
	protected static void pull(View view) {
		// Thirteen events 50 pixels apart from y 50 to 650 at x 100: one down, eleven moves and
		// one up.
		for (int y = 50; y <= 650; y += 50)
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 50 ? MotionEvent.ACTION_DOWN : y == 650 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, y, 0));
	}

	protected static Intent nextStarted() {
		// Each call removes one started intent, so the next call sees the following intent, or
		// null.
		return shadowOf(MyApplication.getInstance()).getNextStartedActivity();
	}

	// clicks the view and answers the screen it opened, which must be that one
	protected static Intent opens(View view, Class<?> screen) {
		// The click starts the screen synchronously, so the intent is already there to check.
		view.performClick();
		Intent intent = nextStarted();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}
}

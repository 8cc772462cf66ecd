/*
 * Drives RequestUtils against the local test server through a real pull-to-refresh gesture. One
 * test checks that a refused service shows its msg as a toast and reaches no callback. The other
 * checks that a refused connection reaches onError with the ConnectException cause.
 */
package com.mirorix.http;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.mirorix.youxueba.AppTestBase;
import com.mirorix.youxueba.ui.home.ActUploadTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import sing.MaterialRefreshLayout;
import sing.MaterialRefreshListener;

public class RequestUtilsTest extends AppTestBase {
	/**
	 * Records which callback ran, so an empty string proves that neither did.
	 */
	private String answered = "";

	// pulls a refresh layout whose refresh asks the url; waits for it to end
	private void refresh(String url) throws Exception {
		// The activity gives RequestUtils a context and a host for the toast.
		Activity activity = Robolectric.setupActivity(ActUploadTest.class);
		MaterialRefreshLayout layout = new MaterialRefreshLayout(activity, null);
		layout.addView(new View(activity));
		layout.setMaterialRefreshListener(new MaterialRefreshListener() {
			@Override
			public void onRefresh(MaterialRefreshLayout refreshLayout) {
				// The request starts inside onRefresh, so it runs only after pull has started a
				// refresh.
				new RequestUtils(activity, refreshLayout).url(url).setCallBack(false, new RequestCallBack() {
					@Override
					public void onSuccess(JSONObject object) {
						answered += "success";
					}

					@Override
					public void onError(VolleyError error) {
						answered += error.getCause().getClass().getSimpleName();
					}
				});
			}
		});
		pull(layout);
		// Waiting for the spinner to stop works because RequestUtils ends the refresh on both an
		// answer and an error.
		waitFor(() -> !layout.isRefreshing());
	}

	@Test
	public void errorAnswerShowsItsMsgAndCallsNoSuccess() throws Exception {
		// url() swaps the host for the test server, so only the service query matters here.
		refresh("http://api.example/?service=Home.Nothing");
		assertEquals("未知的服务: Home.Nothing", ShadowToast.getTextOfLatestToast());
		assertEquals("", answered);
	}

	@Test
	public void refusedConnectionReachesOnError() throws Exception {
		// The server is stopped before the request, so the connection is refused.
		server.stop();
		refresh(API.NETWORK_GET_SHOW);
		assertEquals("ConnectException", answered);
	}
}

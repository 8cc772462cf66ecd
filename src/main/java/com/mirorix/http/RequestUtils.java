/*
 * Sends one form POST through Volley, set up by chained calls. url and parms fill in the request,
 * tag labels it, and setCallBack builds and queues it, so url must be called before setCallBack.
 * Both the success path and the error path first end the refresh layout's spinner, when there is
 * one. Then an answer with ret 200 reaches onSuccess, any other answer becomes a toast, and a
 * network failure reaches onError. All instances share one static queue.
 */
package com.mirorix.http;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.mirorix.youxueba.bean.ParmsBean;

import java.util.HashMap;
import java.util.Map;

import sing.MaterialRefreshLayout;

// POSTs the params to the url; ret 200 goes to onSuccess(data), any other answer to a toast of its msg.
public class RequestUtils {
	/**
	 * The queue is shared by every instance and kept with the application context it was built on.
	 * A different context gets a new queue instead of one tied to the old context.
	 */
	private static RequestQueue queue;
	private static Context queueContext;
	private Activity activity;
	private MaterialRefreshLayout refreshLayout;
	private String tag;
	private String url;
	private Map<String, String> parms = new HashMap<>();

	public RequestUtils(Activity activity, MaterialRefreshLayout refreshLayout) {
		this.activity = activity;
		this.refreshLayout = refreshLayout;
	}

	public RequestUtils tag(String tag) {
		this.tag = tag;
		return this;
	}

	/**
	 * The value is stored as String.valueOf(value), so a null value becomes the text "null", and a
	 * repeated key replaces the earlier value.
	 */
	public RequestUtils parms(ParmsBean parmsBean) {
		parms.put(parmsBean.key, String.valueOf(parmsBean.value));
		return this;
	}

	public RequestUtils url(String url) {
		String server = System.getProperty("youxueba.server");
		// The pattern matches the scheme, "://" and the host part up to the first /, ? or #. Only
		// that prefix is replaced by the server property, so the path and query are kept. A url
		// without a scheme is left unchanged.
		this.url = server == null ? url : url.replaceFirst("^[a-zA-Z]+://[^/?#]*", server);
		return this;
	}

	// showLoading: no caller shows a loading dialog
	public void setCallBack(boolean showLoading, RequestCallBack callBack) {
		Context context = activity.getApplicationContext();
		if (queueContext != context) {
			queue = Volley.newRequestQueue(context);
			queueContext = context;
		}
		VolleyInterface volleyInterface = new VolleyInterface() {
			@Override
			public void onMySuccess(HttpResponse result) {
				// finish runs before the branch, so the spinner stops whether the server accepted
				// or refused the call.
				finish();
				// A null result or any ret other than 200 shows a toast and calls neither
				// onSuccess nor onError.
				if (result != null && result.ret == 200)
					callBack.onSuccess(result.data);
				else
					Toast.makeText(activity, result == null ? "数据错误" : result.msg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onMyError(VolleyError error) {
				finish();
				callBack.onError(error);
			}
		};
		StringRequest request = new StringRequest(StringRequest.Method.POST, url, volleyInterface.loadingListener(), volleyInterface.errorListener()) {
			@Override
			protected Map<String, String> getParams() {
				return parms;
			}
		};
		// The tag lets RequestQueue.cancelAll(tag) reach this request. It stays null if tag() was
		// never called.
		request.setTag(tag);
		queue.add(request);
	}

	/**
	 * The refresh layout is optional; without one, finish does nothing.
	 */
	private void finish() {
		if (refreshLayout != null)
			refreshLayout.finishRefresh();
	}
}

/*
 * Adapts Volley's string and error listeners to the two abstract hooks a subclass implements.
 * loadingListener and errorListener each build a fresh lambda, overwrite the matching field
 * (including any value set by the constructor) and return it to be passed to a request.
 */
package com.mirorix.http;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;

public abstract class VolleyInterface {
	private Listener<String> mListener;
	private ErrorListener mErrorListener;

	public VolleyInterface() {
	}

	public VolleyInterface(Listener<String> listener,
			ErrorListener errorListener) {
		this.mListener = listener;
		this.mErrorListener = errorListener;
	}

	public abstract void onMySuccess(HttpResponse result);

	public abstract void onMyError(VolleyError error);

	public Listener<String> loadingListener() {
		mListener = response-> {
			try {
				if(response==null){
					response = "";
				}
				onMySuccess(new HttpResponse(response));
			} catch (Exception e) {
				e.printStackTrace();
				// Reached if HttpResponse construction or onMySuccess itself throws, so
				// onMySuccess can run twice and must accept null.
				onMySuccess(null);
			}
		};
		return mListener;
	}

	public ErrorListener errorListener() {
		mErrorListener = error -> { onMyError(error);};
		return mErrorListener;
	}
}

/*
 * Callback base class whose two hooks do nothing unless a subclass overrides them.
 */
package com.mirorix.http;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

public abstract class RequestCallBack {
	
	public void onSuccess(JSONObject object){
		
	}
	
	public void onError(VolleyError error){
		
	}
	
}

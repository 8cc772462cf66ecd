/*
 * Parses a JSON answer with fastjson into ret, data and msg. A missing ret reads as 0 and a
 * missing data as null, so RequestUtils treats an answer without ret as a failure.
 */
package com.mirorix.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

// The server's answer: {"ret":200,"data":{...},"msg":""}
public class HttpResponse {
	public int ret;
	public JSONObject data;
	public String msg;

	public HttpResponse(String response) {
		JSONObject object = JSON.parseObject(response);
		ret = object.getIntValue("ret");
		data = object.getJSONObject("data");
		msg = object.getString("msg");
	}
}

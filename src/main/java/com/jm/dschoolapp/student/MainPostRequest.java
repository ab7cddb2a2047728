/*
 * A POST StringRequest whose form body carries the main activity user's mobile and password. They
 * are read from activity.user when Volley builds the body, not when the request is created.
 */
package com.jm.dschoolapp.student;

import java.util.HashMap;
import java.util.Map;

class MainPostRequest extends com.android.volley.toolbox.StringRequest {
	final MainActivity activity;

	MainPostRequest(MainActivity activity, int method, String url,
			com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	/**
	 * 请求参数
	 */
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", activity.user.getMobile());
		params.put("password", activity.user.getPassword());
		return params;
	}
}

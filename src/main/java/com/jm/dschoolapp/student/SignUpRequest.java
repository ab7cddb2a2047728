/*
 * Volley string request whose form parameters are built when Volley asks for them. They are the
 * user's mobile and password, the cid given at construction, and the aidItem string stored on the
 * user.
 */
package com.jm.dschoolapp.student;

import java.util.HashMap;
import java.util.Map;

class SignUpRequest extends com.android.volley.toolbox.StringRequest {

	final MainPager2InfoActivity activity;

	/**
	 * cid is fixed for each request, while the other values are read from the activity whenever
	 * getParams runs.
	 */
	private final String cid;

	SignUpRequest(MainPager2InfoActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String cid) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.cid = cid;
	}

	@Override
	protected Map getParams()
	{
		Map map = new HashMap<>();
		map.put("mobile", activity.user.getMobile());
		map.put("password", activity.user.getPassword());
		map.put("cid", cid);
		map.put("aidItem", activity.user.getAidItem());
		return map;
	}

}

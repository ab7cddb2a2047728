/*
 * Volley string request whose form parameters are read from the info activity: the user's mobile
 * and password, and the activity's coachId sent under the key "uid".
 */
package com.jm.dschoolapp.student;

import java.util.HashMap;
import java.util.Map;

class InfoRequest extends com.android.volley.toolbox.StringRequest {

	final MainPager2InfoActivity activity;

	InfoRequest(MainPager2InfoActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map getParams()
	{
		// Volley calls getParams only when it builds the request body, so the values sent are the
		// ones current at that moment, not at construction.
		Map map = new HashMap<>();
		map.put("mobile", activity.user.getMobile());
		map.put("password", activity.user.getPassword());
		map.put("uid", activity.coachId);
		return map;
	}

}

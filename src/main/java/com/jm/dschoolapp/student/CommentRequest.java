/*
 * Volley string request that posts a comment's fields for MainPager3InfoActivity. The values are
 * fixed at construction, and Volley reads them through getParams, together with the current user's
 * mobile and password, when it builds the form body.
 */
package com.jm.dschoolapp.student;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class CommentRequest extends StringRequest {
	private final String toId;
	private final String date;
	private final String direction;
	private final String starsA;
	private final String starsB;
	private final String description;
	private final int tip;
	
	final MainPager3InfoActivity activity;

	CommentRequest(MainPager3InfoActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener, String toId,
			String date, String direction, String starsA, String starsB,
			String description, int tip) {
		super(method, url, listener, errorListener);
		
		this.activity = activity;
		this.toId = toId;
		this.date = date;
		this.direction = direction;
		this.starsA = starsA;
		this.starsB = starsB;
		this.description = description;
		this.tip = tip;
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		
		params.put("mobile", activity.user.getMobile());
		params.put("password", activity.user.getPassword());
		params.put("toId", toId);
		params.put("date", date);
		params.put("direction", direction);
		params.put("starsA", starsA);
		params.put("starsB", starsB);
		params.put("des", description);
		// The int tip is sent as its decimal text, so 2 becomes "2".
		params.put("tip", tip + "");
		
		return params;
	}
}

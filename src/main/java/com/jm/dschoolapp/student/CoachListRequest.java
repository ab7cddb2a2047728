/*
 * Volley string request for one page of the coach list. The page window and the keyword are fixed
 * at construction, while the login, the filters and the location are read from the fragment and
 * its MainActivity when Volley builds the body.
 */
package com.jm.dschoolapp.student;

import java.util.HashMap;
import java.util.Map;

class CoachListRequest extends com.android.volley.toolbox.StringRequest {
	
	final CoachListFragment fragment;
	
	private final int start;
	private final int count;
	private final String keyword;
	
	CoachListRequest(CoachListFragment fragment, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener,
			int start, int count, String keyword) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.start = start;
		this.count = count;
		this.keyword = keyword;
	}

	@Override
	protected Map getParams()
	{
		Map map = new HashMap<>();
		// Casts the host activity to the student MainActivity, so the fragment must be attached to
		// one when the request is sent.
		map.put("mobile", ((MainActivity)fragment.getActivity()).user.getMobile());
		map.put("password", ((MainActivity)fragment.getActivity()).user.getPassword());
		// Numbers go out as text: start 16 and count 8 become "16" and "8".
		map.put("start", "" + start);
		map.put("count", "" + count);
		map.put("keyword", keyword);
		map.put("sex", "" + fragment.sex);
		map.put("star", "" + fragment.star);
		map.put("school", fragment.school);
		// An unset location sends empty lon and lat instead of coordinates.
		map.put("lon", fragment.location.isUnset() ? "" : "" + fragment.location.getLongitude());
		map.put("lat", fragment.location.isUnset() ? "" : "" + fragment.location.getLatitude());
		return map;
	}
	
}

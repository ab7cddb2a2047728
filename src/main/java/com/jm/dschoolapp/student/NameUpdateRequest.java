/*
 * Volley string request that asks the server to change the user's real name. It sends the current
 * mobile and password with a key/value pair whose key is "realName"; PasswordUpdateRequest uses
 * the same key/value shape with key "password".
 */
package com.jm.dschoolapp.student;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class NameUpdateRequest extends StringRequest {
	final MainPager4InfoActivity activity;
	private final String newName;
	
	NameUpdateRequest(MainPager4InfoActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener, String newName) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.newName = newName;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		
		params.put("mobile", activity.user.getMobile());
		params.put("password", activity.user.getPassword());
		params.put("key", "realName");
		params.put("value", newName);
		
		return params;
	}
}

/*
 * Volley string request for a password change. It authenticates with the current mobile and
 * password held by the activity's user, and sends the new password as the value for key
 * "password".
 */
package com.jm.dschoolapp.student;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class PasswordUpdateRequest extends StringRequest {
	final MainPager4InfoActivity activity;
	private final String newPassword;
	
	PasswordUpdateRequest(MainPager4InfoActivity activity, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener, String newPassword) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.newPassword = newPassword;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		
		// This is still the old password, because PasswordUpdateResponseListener replaces it in
		// the user only after the server accepts the change.
		params.put("mobile", activity.user.getMobile());
		params.put("password", activity.user.getPassword());
		params.put("key", "password");
		params.put("value", newPassword);
		
		return params;
	}
}

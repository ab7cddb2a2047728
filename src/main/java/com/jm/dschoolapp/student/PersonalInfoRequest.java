/*
 * Volley string request for the trainee profile. Its only form fields are the mobile and password
 * of the user held by the hosting MainActivity, read when Volley builds the body.
 */
package com.jm.dschoolapp.student;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

class PersonalInfoRequest extends StringRequest {
	final PersonalInfoFragment fragment;
	
	PersonalInfoRequest(PersonalInfoFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		
		// The cast requires the fragment to be attached to a MainActivity at send time.
		params.put("mobile", ((MainActivity) fragment.getActivity()).user.getMobile());
		params.put("password", ((MainActivity) fragment.getActivity()).user.getPassword());
		
		return params;
	}
}

/*
 * Volley error handler for the trainee info request; it only shows a request-error toast on the
 * fragment and leaves its views as they were.
 */
package com.jm.dschoolapp.student;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class PersonalInfoErrorListener implements Response.ErrorListener {
	final PersonalInfoFragment fragment;
	
	PersonalInfoErrorListener(PersonalInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.showToast("系统请求错误");
	}
}

/*
 * Shows a generic request-error toast on MainActivity for any Volley error. The error object
 * itself is not read.
 */
package com.jm.dschoolapp.student;

class MainErrorListener implements com.android.volley.Response.ErrorListener {
	final MainActivity activity;

	MainErrorListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.showToast("系统请求错误");
	}
}

/*
 * Volley error callback that shows a fixed error toast through the info activity; the error object
 * is never inspected.
 */
package com.jm.dschoolapp.student;

class InfoErrorListener implements com.android.volley.Response.ErrorListener {

	final MainPager2InfoActivity activity;

	InfoErrorListener(MainPager2InfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error)
	{

		activity.showToast("系统请求错误");

	}

}

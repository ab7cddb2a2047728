/*
 * Volley error callback that cancels the info activity's progress dialog if it is showing, then
 * shows a fixed error toast; the error itself is not inspected.
 */
package com.jm.dschoolapp.student;

class SignUpErrorListener implements com.android.volley.Response.ErrorListener {

	final MainPager2InfoActivity activity;

	SignUpErrorListener(MainPager2InfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error)
	{

		if(activity.progressDialog.isShowing())
		{
			activity.progressDialog.cancel();
		}

		activity.showToast("系统请求错误");

	}

}

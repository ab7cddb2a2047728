/*
 * Handles a failed accept-invite request for the trainee detail screen: it closes that screen's
 * progress dialog if it is still showing, then shows a generic request-error toast.
 */
package com.jm.dschoolapp.teacher;

class AcceptErrorListener implements com.android.volley.Response.ErrorListener {

	final MainPager2InfoActivity activity;
	
	AcceptErrorListener(MainPager2InfoActivity pagerActivity) {
		super();
		activity = pagerActivity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {

		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		
		activity.showToast("系统请求错误");
		
	}

}

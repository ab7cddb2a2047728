/*
 * Volley error callback for the password reset: it closes the progress dialog if it is still up,
 * then shows a fixed error toast.
 */
package com.jm.dschoolapp;

class ResetPasswordErrorListener implements com.android.volley.Response.ErrorListener {
	
	final PassActivity activity;
	
	ResetPasswordErrorListener(PassActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		
		// Cancels only a dialog that is still showing.
		if(activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		
		activity.showToast("系统请求错误");
		
	}
}

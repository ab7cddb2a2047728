/*
 * Turns any Volley failure of the code-sending request into one toast on PassActivity; nothing is
 * retried here.
 */
package com.jm.dschoolapp;

class SendCodeErrorListener implements com.android.volley.Response.ErrorListener {
	
	final PassActivity activity;
	
	SendCodeErrorListener(PassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.showToast("发送验证码失败");
	}

}

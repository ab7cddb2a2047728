/*
 * Shows a fixed toast on the owning activity for any failed Volley request and ignores the error's
 * details.
 */
package com.jm.dschoolapp.teacher;

class StudentInfoErrorHandler implements com.android.volley.Response.ErrorListener {
	final MainPager2InfoActivity activity;
	
	StudentInfoErrorHandler(MainPager2InfoActivity body){
		activity=body;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.showToast("系统请求错误");
	}

}

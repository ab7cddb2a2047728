/*
 * Handles a failed comment request from Volley for MainPager3InfoActivity: it hides the progress
 * dialog if it is still showing and shows a generic request-error toast.
 */
package com.jm.dschoolapp.student;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CommentErrorListener implements Response.ErrorListener {
	final MainPager3InfoActivity activity;

	CommentErrorListener(MainPager3InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if(activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		activity.showToast("系统请求错误");
	}
}

/*
 * Volley error handler for profile updates on MainPager4InfoActivity: it hides the progress dialog
 * if it is still showing and shows an update-failed toast.
 */
package com.jm.dschoolapp.student;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class UpdateErrorListener implements Response.ErrorListener {
	final MainPager4InfoActivity activity;

	UpdateErrorListener(MainPager4InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if(activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		activity.showToast("修改失败");
	}
}

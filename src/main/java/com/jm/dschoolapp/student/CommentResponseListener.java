/*
 * Handles the comment request's reply. The progress dialog is hidden first, then the body is
 * parsed as JSON and its boolean "success" decides the outcome: either return an OK result and
 * finish MainPager3InfoActivity, or show the server's "msg" (or a default text) and log the raw
 * reply.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

class CommentResponseListener implements Response.Listener<String> {
	final MainPager3InfoActivity activity;

	CommentResponseListener(MainPager3InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		if(activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}

		try {
			JSONObject json = new JSONObject(response);
			
			if(json.getBoolean("success")) {
				activity.showToast("回评成功");
				Intent intent = new Intent(activity, TraineeReviewFragment.class);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			} else {
				String msg = json.has("msg") ? json.getString("msg") : "回评失败";
				activity.showToast(msg);
				activity.logMessage("tucao - false - " + response);
			}
		} catch(Exception e) {
			e.printStackTrace();
			activity.showToast("系统错误");
			activity.logMessage("tucao - false - " + response);
		}
	}
}

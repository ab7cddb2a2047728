/*
 * Parses the server reply to an accept-invite request for the trainee detail screen. It first
 * closes the activity's progress dialog, then reads the JSON "success" flag. On true it shows a
 * toast, returns RESULT_OK to the caller and finishes the activity. On false it shows the server's
 * "msg", or a default failure text, and logs the raw body.
 */
package com.jm.dschoolapp.teacher;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

class AcceptResponseListener implements com.android.volley.Response.Listener {

	final MainPager2InfoActivity activity;
	
	AcceptResponseListener(MainPager2InfoActivity pagerActivity) {
		super();
		activity = pagerActivity;
	}

	public void handleResponse(String response) {

		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		
		// Get response data
		try {

			JSONObject json = new JSONObject(response);
			boolean success = json.getBoolean("success");
			if (success) {
				activity.showToast("接受成功");
				Intent intent = new Intent(activity, com.jm.dschoolapp.student.MainActivity.class);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			} else {
				
				String msg = "接受失败";
				if (json.has("msg")) {
					msg = json.getString("msg");
				}
				activity.showToast(msg);
				
				activity.logDebug("get - false - " + response);

			}
			
		} catch (Exception e) {

			// Reached when the body is not JSON or lacks a boolean "success"; the screen stays
			// open and the raw body is logged.
			e.printStackTrace();
			activity.showToast("系统错误");
			
			activity.logDebug("get - false - " + response);

		}
		
	}

	@Override
	public void onResponse(Object response) {
		// The raw Listener type hands over an Object, but StringRequest delivers the body as a
		// String, so this cast holds.
		this.handleResponse((String)response);
	}

}

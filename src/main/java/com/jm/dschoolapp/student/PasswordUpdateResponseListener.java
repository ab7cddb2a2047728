/*
 * Handles the password update reply. It hides the progress dialog and parses the JSON body; on
 * "success" it writes the new password into the login_info row for the user's mobile and then into
 * the in-memory user. On failure it shows the server's "msg" or a default text and logs the raw
 * reply.
 */
package com.jm.dschoolapp.student;

import com.android.volley.Response;

import org.json.JSONObject;

class PasswordUpdateResponseListener implements Response.Listener<String> {
	final MainPager4InfoActivity activity;
	private final String newPassword;

	PasswordUpdateResponseListener(MainPager4InfoActivity activity, String newPassword) {
		this.activity = activity;
		this.newPassword = newPassword;
	}

	@Override
	public void onResponse(String response) {
		if(activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		
		try {
			JSONObject json = new JSONObject(response);
			
			if(json.getBoolean("success")) {
				// Bound arguments keep the password and mobile values out of the SQL text.
				activity.getDatabase().execSQL("update login_info set password = ? where mobile = ?", new Object[] {newPassword, activity.user.getMobile()});
				activity.user.setPassword(newPassword);
				activity.showToast("修改成功");
			} else {
				String msg = json.has("msg") ? json.getString("msg") : "修改失败";
				activity.showToast(msg);
				activity.logMessage("pass - false - " + response);
			}
		} catch(Exception e) {
			e.printStackTrace();
			activity.showToast("系统错误");
			activity.logMessage("pass - false - " + response);
		}
	}
}

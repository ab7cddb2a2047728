/*
 * Handles the name update reply. It hides the progress dialog and parses the JSON body; on
 * "success" it stores the new name in the activity's nickname and shows it in nameText. Otherwise
 * the server's "msg" or a default text is shown and the raw reply logged.
 */
package com.jm.dschoolapp.student;

import com.android.volley.Response;

import org.json.JSONObject;

class NameUpdateResponseListener implements Response.Listener<String> {
	final MainPager4InfoActivity activity;
	private final String newName;

	NameUpdateResponseListener(MainPager4InfoActivity activity, String newName) {
		this.activity = activity;
		this.newName = newName;
	}

	@Override
	public void onResponse(String response) {
		if(activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		
		try {
			JSONObject json = new JSONObject(response);
			
			if(json.getBoolean("success")) {
				activity.showToast("修改成功");
				activity.nickname = newName;
				activity.nameText.setText(activity.nickname);
			} else {
				String msg = json.has("msg") ? json.getString("msg") : "修改失败";
				activity.showToast(msg);
				activity.logMessage("name - false - " + response);
			}
		} catch(Exception e) {
			e.printStackTrace();
			activity.showToast("系统错误");
			activity.logMessage("name - false - " + response);
		}
	}
}

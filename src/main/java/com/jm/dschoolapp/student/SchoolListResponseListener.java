/*
 * Parses the school list returned to MainActivity. On success it replaces activity.schoolList with
 * "uid-name" strings, one per row in server order. When success is false or parsing fails it
 * toasts a message and logs the raw body.
 */
package com.jm.dschoolapp.student;

import org.json.JSONArray;
import org.json.JSONObject;

class SchoolListResponseListener implements com.android.volley.Response.Listener {
	final MainActivity activity;

	SchoolListResponseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleSchoolList((String) response);
	}

	public void handleSchoolList(String s) {
		try {
			JSONObject json = new JSONObject(s);
			if (json.getBoolean("success")) {
				JSONArray rows = json.getJSONArray("rows");
				// The array is replaced wholesale, sized to the returned rows. An empty rows array
				// leaves an empty list, while failure paths keep the previous one.
				activity.schoolList = new String[rows.length()];
				for (int i = 0; i < rows.length(); i++) {
					JSONObject jo = (JSONObject) rows.get(i);
					String schoolId = jo.getString("uid");
					String schoolName = jo.getString("name");
					// For example, uid "12" and name "East" give "12-East".
					activity.schoolList[i] = schoolId + "-" + schoolName;
				}
			} else {
				// Default text used when success is false and no msg key is present.
				String msg = "查询驾校列表失败";
				if (json.has("msg")) {
					msg = json.getString("msg");
				}
				activity.showToast(msg);
				activity.logMessage("schoollist - false - " + s);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			activity.showToast("系统错误");
			activity.logMessage("schoollist - error - " + s);
		}
	}
}

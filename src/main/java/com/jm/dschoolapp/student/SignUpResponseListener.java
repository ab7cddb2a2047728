/*
 * Handles the sign-up reply by first cancelling any progress dialog that is showing and then
 * parsing the JSON. On success it calls loadCoachInfo and opens MsgDialog. On a false flag it
 * shows the server's msg or a default text. On any exception it shows a generic toast. Both
 * failure paths log the raw JSON.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;

import org.json.JSONObject;

class SignUpResponseListener implements com.android.volley.Response.Listener {

	final MainPager2InfoActivity activity;

	SignUpResponseListener(MainPager2InfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {

		handleSignUpResponse((String)response);

	}

	public void handleSignUpResponse(String json)
	{

		// The dialog is dismissed before parsing, so it closes even when parsing throws.
		if(activity.progressDialog.isShowing())
		{
			activity.progressDialog.cancel();
		}

		try {

			JSONObject object = new JSONObject(json);
			boolean success = object.getBoolean("success");
			if(success)
			{
				activity.loadCoachInfo();

				Intent intent = new Intent(activity, MsgDialog.class);
				activity.startActivity(intent);

			} else {

				String errorMessage = "报名失败";
				if(object.has("msg"))
				{
					errorMessage = object.getString("msg");
				}
				activity.showToast(errorMessage);

				activity.logMessage("res - false - " + json);

			}

		} catch (Exception e) {
			e.printStackTrace();

			activity.showToast("系统错误");

			activity.logMessage("res - false - " + json);

		}
	}

}

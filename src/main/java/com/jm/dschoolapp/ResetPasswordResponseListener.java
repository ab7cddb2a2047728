/*
 * Handles the server's reply to a password reset. It closes the progress dialog, parses the JSON
 * and, on success, replaces the saved login with the typed mobile and password, opens the student
 * main screen with a matching LoginUser and closes the reset screen. On a refusal or a reply that
 * cannot be read it only shows a toast.
 */
package com.jm.dschoolapp;

import android.content.Intent;
import android.os.Bundle;

import com.jm.dschoolapp.student.MainActivity;

import org.json.JSONObject;

class ResetPasswordResponseListener implements com.android.volley.Response.Listener<String> {
	
	final PassActivity activity;
	
	ResetPasswordResponseListener(PassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		
		activity.logMessage("reg - "+response);
		
		if(activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}

		try {
			
			// A parse failure, a missing success key or a database error all land in the catch
			// below and show the generic error toast.
			JSONObject jsonObject = new JSONObject(response);
			
			boolean success = jsonObject.getBoolean("success");
			
			if(success) {
				
				activity.logMessage(" ----- 设置成功 ----- ");
				
				// The table is emptied first, so it holds exactly one saved login after the
				// insert.
				activity.getDatabase().execSQL("delete from login_info");
					
				// The values follow the insert's column order: uid 0, the typed mobile and
				// password, an empty name and sex, state 1 and isStu 1, so the row is stored as a
				// student.
				Object[] params = { 0, activity.phoneInput.getText().toString(), activity.passwordInput.getText().toString(), "", "", 1, 1 };
				activity.getDatabase().execSQL("insert into login_info(uid, mobile, password, trueName, sex, state, isStu) values(?, ?, ?, ?, ?, ?, ?)", params);
					
				// Mirrors the row just stored, so the main screen gets the same values the
				// database holds.
				LoginUser userInfo = new LoginUser();
				userInfo.setId(0L);
				userInfo.setMobile(activity.phoneInput.getText().toString());
				userInfo.setPassword(activity.passwordInput.getText().toString());
				userInfo.setTrueName("");
				userInfo.setSex("");
				userInfo.setState(1);
				userInfo.setIsStu(1);
				
				Bundle bundle = new Bundle();  
				bundle.putSerializable("login", userInfo);
			    
				Intent intent = new Intent(activity, MainActivity.class);
			    intent.putExtras(bundle);
			    activity.startActivity(intent);
		    	
		    	activity.finish();
				
			} else {
				
				// Default text, replaced by the server's msg when the reply has one.
				String message = "设置失败";
				
				if(jsonObject.has("msg")) {
					
					message = jsonObject.getString("msg");
					
				}
				
				activity.showToast(message);
			}
			
		}catch(Exception e) {
			
			e.printStackTrace();
			activity.showToast("系统错误");
			
		}
	}
}

/*
 * Fills PersonalInfoFragment from the profile reply, whose JSON body must contain "success". When
 * it is true, the mobile, name, balance, count and photo path are read and the avatar is loaded
 * through Universal Image Loader. Then the text views are set, and faceUrl and userName are saved
 * for the edit screen.
 */
package com.jm.dschoolapp.student;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.config.AppConfig;

import org.json.JSONObject;

class PersonalInfoResponseListener implements Response.Listener<String> {
	final PersonalInfoFragment fragment;
	
	PersonalInfoResponseListener(PersonalInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			
			if(json.getBoolean("success")) {
				// getString throws when a field is missing. Because every field is read before any
				// view is touched, one absent field sends the whole reply to the catch block and
				// no view changes.
				String mobile = json.getString("mobile");
				String name = json.getString("name");
				String balance = json.getString("balance");
				String count = json.getString("count");
				String photo = json.getString("photo");
				// The photo value is appended after the app path, so it is resolved against the
				// same server as the API.
				String photoUrl = "https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/" + photo;
				
				DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading)
				.showImageOnFail(R.drawable.loading_error)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
				ImageLoader.getInstance().displayImage(photoUrl, fragment.avatarView, options);
				
				fragment.mobileView.setText("星途号：" + mobile);
				fragment.nameView.setText(name);
				// Balance and count are shown as received, with a unit suffix appended to each.
				fragment.balanceView.setText(balance + "元");
				fragment.countView.setText(count + "人");
				
				fragment.faceUrl = photoUrl;
				fragment.userName = name;
			} else {
				String msg = json.has("msg") ? json.getString("msg") : "查询信息失败";
				fragment.showToast(msg);
				fragment.logMessage("info - false - " + response);
			}
		} catch(Exception e) {
			e.printStackTrace();
			fragment.showToast("系统错误");
			fragment.logMessage("info - error - " + response);
		}
	}
}

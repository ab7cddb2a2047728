package com.jm.dschoolapp.student;

import android.graphics.Bitmap;

import com.a.a.v;
import com.c.a.b.d_2;
import com.c.a.b.f_2;
import com.c.a.b.g_2;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.b.AppConfig;

import org.json.JSONObject;

class PersonalInfoResponseListener implements v<String> {
	final PersonalInfoFragment fragment;
	
	PersonalInfoResponseListener(PersonalInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(String response) {
		try {
			JSONObject json = new JSONObject(response);
			
			if(json.getBoolean("success")) {
				String mobile = json.getString("mobile");
				String name = json.getString("name");
				String balance = json.getString("balance");
				String count = json.getString("count");
				String photo = json.getString("photo");
				String photoUrl = "http://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/" + photo;
				
				d_2 options = new f_2()
				.a(R.drawable.loading)
				.b(R.drawable.loading_error)
				.a(true)
				.b(true)
				.a(Bitmap.Config.ALPHA_8)
				.a();
				g_2.a().a(photoUrl, fragment.avatarView, options);
				
				fragment.mobileView.setText("星途号：" + mobile);
				fragment.nameView.setText(name);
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

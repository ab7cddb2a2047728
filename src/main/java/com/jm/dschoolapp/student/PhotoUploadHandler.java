package com.jm.dschoolapp.student;

import android.graphics.Bitmap;

import com.b.a.a.ad;
import com.c.a.b.d_2;
import com.c.a.b.f_2;
import com.c.a.b.g_2;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.b.AppConfig;

import org.apache.http.Header;
import org.json.JSONObject;

class PhotoUploadHandler extends ad {
	final MainPager4InfoActivity activity;
	
	PhotoUploadHandler(MainPager4InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.progressDialog.show();
		
		super.a();
	}

	@Override
	public void a(int statusCode, Header[] headers, String responseString) {
		if(activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		
		try {
			JSONObject json = new JSONObject(responseString);
			
			if(json.getBoolean("success")) {
				activity.showToast("修改成功");
				
				String photo = json.getString("photo");
				String photoUrl = "http://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/" + photo;
				
				d_2 options = new f_2()
				.a(R.drawable.loading)
				.b(R.drawable.loading_error)
				.a(true)
				.b(true)
				.a(Bitmap.Config.ALPHA_8)
				.a();
				g_2.a().a(photoUrl, activity.avatar, options);
			} else {
				String msg = json.has("msg") ? json.getString("msg") : "修改失败";
				activity.showToast(msg);
				activity.logMessage("face - false - " + responseString);
			}
		} catch(Exception e) {
			e.printStackTrace();
			activity.showToast("系统错误");
			activity.logMessage("face - false - " + responseString);
		}
	}

	@Override
	public void a(int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		if(activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		activity.showToast("修改失败");
	}
}

/*
 * Response handler for the avatar upload made with the async HTTP client. onStart shows the
 * activity's progress dialog, and whichever of onSuccess or onFailure the library calls hides it
 * again. On success, the JSON body's "success" decides the outcome: either load the returned photo
 * path into the activity's avatar view with Universal Image Loader, or show the server's "msg" or
 * a default text and log the reply.
 */
package com.jm.dschoolapp.student;

import android.graphics.Bitmap;

import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.config.AppConfig;

import org.apache.http.Header;
import org.json.JSONObject;

class PhotoUploadHandler extends TextHttpResponseHandler {
	final MainPager4InfoActivity activity;
	
	PhotoUploadHandler(MainPager4InfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.progressDialog.show();
		
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		if(activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		
		try {
			JSONObject json = new JSONObject(responseString);
			
			// A reply that reaches onSuccess can still report a failed upload through "success"
			// being false.
			if(json.getBoolean("success")) {
				activity.showToast("修改成功");
				
				String photo = json.getString("photo");
				String photoUrl = "https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/" + photo;
				
				DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading)
				.showImageOnFail(R.drawable.loading_error)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
				// Only this view is refreshed; PersonalInfoFragment picks up the new photo when it
				// reloads its info after the edit screen returns.
				ImageLoader.getInstance().displayImage(photoUrl, activity.avatar, options);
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
	public void onFailure(int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		if(activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
		activity.showToast("修改失败");
	}
}

/*
 * Handles the string reply to the info request by parsing it as JSON and filling the info
 * activity's views. On success it reads the coach fields and loads a single video URL into the web
 * view. It adds the user's aid price to the coach price, shows the photo through the shared
 * ImageLoader, and stores the phone and school ID on the activity for later listeners. A false
 * success flag or any exception ends in a toast and a log line that carries the raw JSON.
 */
package com.jm.dschoolapp.student;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.config.AppConfig;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

class InfoResponseListener implements com.android.volley.Response.Listener {

	final MainPager2InfoActivity activity;

	InfoResponseListener(MainPager2InfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {

		// The cast assumes a String reply, which is what a StringRequest delivers.
		parseInfo((String)response);

	}

	public void parseInfo(String json)
	{
		try {

			JSONObject object = new JSONObject(json);
			boolean success = object.getBoolean("success");
			if(success)
			{

				String mobile = object.getString("mobile");
				String name = object.getString("name");
				String schoolID = object.getString("schoolID");
				String school = object.getString("school");
				String prices = object.getString("prices");
				String year = object.getString("year");
				String des = URLDecoder.decode(object.getString("des"));
				String photo = object.getString("photo");
				String count = object.getString("count");

				String photoPath = "https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/" + photo;

				JSONArray videos = object.getJSONArray("videos");

				// A video is loaded only when exactly one entry exists and its path is not empty;
				// zero or several entries leave the web view untouched.
				if(videos.length() == 1)
				{
					JSONObject video = videos.getJSONObject(0);
					String videoPath = video.getString("videoPath");
					if(!videoPath.isEmpty())
					{
						activity.webView.loadUrl(videoPath);
					}
				}

				// prices must parse as an integer. For example, 3000 plus an aid price of 500
				// displays "3500". A non-numeric value throws and is handled by the catch branch.
				prices = "" + (Integer.parseInt(prices) + activity.user.getAidPrice());

				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.default_none)
						.showImageOnFail(R.drawable.default_error)
						.cacheInMemory(true).cacheOnDisk(true)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.build();
				ImageLoader.getInstance().displayImage(photoPath, activity.avatar, options);

				activity.nameText.setText(name);
				activity.schoolText.setText(school);
				activity.traineeCountText.setText(count);
				// Distance is always shown as 0km here.
				activity.distanceText.setText("0km");
				activity.yearsText.setText(year);
				activity.enrolledText.setText(count + "人");
				activity.priceText.setText(prices);
				activity.phoneText.setText(mobile);
				activity.introText.setText(des);

				// PhoneCallListener reads coachPhone through its empty check, and
				// OpenPriceListener reads schoolId as the school extra for the price screen.
				activity.coachPhone = mobile;
				activity.schoolId = schoolID;

			} else {

				String errorMessage = "查询信息失败";
				// A server msg, when present, replaces the default failure text.
				if(object.has("msg"))
				{
					errorMessage = object.getString("msg");
				}
				activity.showToast(errorMessage);

				activity.logMessage("info - false - " + json);

			}

		} catch (Exception e) {
			// Any missing key, malformed JSON or bad price number lands here, possibly after the
			// video has already been loaded.
			e.printStackTrace();

			activity.showToast("系统错误");

			activity.logMessage("info - error - " + json);

		}
	}

}

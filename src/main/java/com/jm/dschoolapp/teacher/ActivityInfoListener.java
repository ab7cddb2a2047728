/*
 * Parses the JSON string a Volley request returns for one trainee and fills the views of the
 * MainPager3InfoActivity it holds: the avatar through Universal Image Loader, the text fields, and
 * a step indicator with its matching panel. When success is true the views are filled. When it is
 * false, the server's msg, or a fallback text, is toasted. Any exception, such as malformed JSON
 * or a missing key, shows a generic toast instead. Both failure paths log the raw response through
 * the activity's logDebug.
 */
package com.jm.dschoolapp.teacher;

import android.graphics.Bitmap;
import android.view.View;

import com.android.volley.Response.Listener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.config.AppConfig;

import org.json.JSONObject;

class ActivityInfoListener implements Listener<String> {
    final MainPager3InfoActivity activity;

    ActivityInfoListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // getBoolean throws when "success" is absent or not a boolean, so such a reply goes to
            // the catch block, not to the else branch.
            if (jSONObject.getBoolean("success")) {
                String str2 = jSONObject.getString("name");
                String str3 = jSONObject.getString("sex");
                String str4 = jSONObject.getString("mobile");
                String str5 = jSONObject.getString("step");
                String str6 = jSONObject.getString("photo");
                String photoUrl = "https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/" + str6;
                // The empty drawable shows while loading and the error drawable shows on failure.
                // Memory and disk caching let a repeat visit to the same URL skip the network.
                // RGB_565 stores 2 bytes per pixel and no alpha.
                DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
                ImageLoader.getInstance().displayImage(photoUrl, this.activity.avatarImage, options);
                this.activity.nameText.setText(str2);
                // The mobile value goes into idText and the sex value into classText.
                this.activity.idText.setText(str4);
                this.activity.classText.setText(str3);
                // the step decides the indicator image and which panel is shown
                if (str5.equals("0")) {
                    this.activity.photoImage.setImageResource(R.drawable.step_0);
                    this.activity.commentLayout.setVisibility(View.VISIBLE);
                } else if (str5.equals("1")) {
                    this.activity.photoImage.setImageResource(R.drawable.step_1);
                    this.activity.ratingLayout.setVisibility(View.VISIBLE);
                } else if (str5.equals("2")) {
                    this.activity.photoImage.setImageResource(R.drawable.step_2);
                    this.activity.ratingLayout.setVisibility(View.VISIBLE);
                } else if (str5.equals("3")) {
                    this.activity.photoImage.setImageResource(R.drawable.step_3);
                    this.activity.ratingLayout.setVisibility(View.VISIBLE);
                } else if (str5.equals("4")) {
                    this.activity.photoImage.setImageResource(R.drawable.step_4);
                    this.activity.ratingLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // msg is optional in a failure reply. Without it the fallback text is toasted.
                String str7 = jSONObject.has("msg") ? jSONObject.getString("msg") : "查询信息失败";
                this.activity.showToast(str7);
                this.activity.logDebug("info - false - " + str);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.showToast("系统错误");
            this.activity.logDebug("info - error - " + str);
        }
    }
}

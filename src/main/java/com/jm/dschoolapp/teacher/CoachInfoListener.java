/*
 * Handles the CoachSelfInfo JSON reply for a CoachInfoFragment. On success it loads the avatar and
 * fills the mobile, name, balance and total texts, then keeps the photo URL and name on the
 * fragment. On a false flag it toasts the server's msg or a fallback text. On any exception it
 * toasts a generic error. Both failure paths log the raw reply.
 */
package com.jm.dschoolapp.teacher;

import android.graphics.Bitmap;

import com.android.volley.Response.Listener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.config.AppConfig;

import org.json.JSONObject;

class CoachInfoListener implements Listener<String> {
    final CoachInfoFragment fragment;

    CoachInfoListener(CoachInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // getBoolean throws on a missing or non-boolean "success", so that reply takes the
            // catch path.
            if (jSONObject.getBoolean("success")) {
                String str2 = jSONObject.getString("mobile");
                String str3 = jSONObject.getString("name");
                String str4 = jSONObject.getString("balance");
                String str5 = jSONObject.getString("total");
                String str6 = jSONObject.getString("photo");
                // A relative photo path is turned into an absolute https URL from the server
                // address and the app path.
                String photoUrl = "https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/" + str6;
                DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
                ImageLoader.getInstance().displayImage(photoUrl, this.fragment.avatar, options);
                // The mobile, balance and total texts each get fixed text around the raw value.
                // The balance and total values are shown as strings and are never parsed as
                // numbers.
                this.fragment.mobileText.setText("示例号：" + str2);
                this.fragment.nameText.setText(str3);
                this.fragment.balanceText.setText(str4 + "元");
                this.fragment.totalText.setText(str5 + "人");
                // Keeping the URL and the name on the fragment makes them available after this
                // reply, without another request.
                this.fragment.photoUrl = photoUrl;
                this.fragment.name = str3;
                // Returning here skips the failure toast and the log below.
                return;
            }
            this.fragment.showToast(jSONObject.has("msg") ? jSONObject.getString("msg") : "查询信息失败");
            this.fragment.logDebug("info - false - " + str);
        } catch (Exception e) {
            e.printStackTrace();
            this.fragment.showToast("系统错误");
            this.fragment.logDebug("info - error - " + str);
        }
    }
}

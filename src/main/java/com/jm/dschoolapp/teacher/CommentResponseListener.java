/*
 * Handles the JSON reply to a comment submission from MainPager3InfoActivity. It closes the
 * progress dialog on every path. On success it toasts, sets RESULT_OK and finishes the activity.
 * On a false flag it toasts the server's msg or a fallback text. On a parse error it toasts a
 * generic error. Both failure paths log the raw reply and leave the activity open so the user can
 * retry.
 */
package com.jm.dschoolapp.teacher;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

class CommentResponseListener implements Listener<String> {
    final MainPager3InfoActivity activity;

    CommentResponseListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String str) {
        // The dialog is closed before parsing, so it also goes away when parsing throws.
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.cancel();
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getBoolean("success")) {
                this.activity.showToast("点评成功");
                Intent intent = new Intent(this.activity, com.jm.dschoolapp.student.MainActivity.class);
                // RESULT_OK is set before finish, so the caller's onActivityResult receives it.
                // The intent names the student MainActivity as its component.
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
                return;
            }
            // The msg field is optional. Without it the fallback text is toasted.
            String str3 = jSONObject.has("msg") ? jSONObject.getString("msg") : "点评失败";
            this.activity.showToast(str3);
            this.activity.logDebug("tucao - false - " + str);
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.showToast("系统错误");
            this.activity.logDebug("tucao - false - " + str);
        }
    }
}

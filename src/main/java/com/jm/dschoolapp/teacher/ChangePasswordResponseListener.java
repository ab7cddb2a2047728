/*
 * Handles the server's reply to a password change. When the JSON success flag is true, it writes
 * the new password to the local login_info row for the user's mobile, updates loginUser in memory
 * and shows a toast. Otherwise it shows the server's msg or a fixed fallback. Malformed JSON or a
 * missing success key goes to the catch, which shows a fixed toast and logs the raw reply.
 */
package com.jm.dschoolapp.teacher;

import org.json.JSONObject;

class ChangePasswordResponseListener implements com.android.volley.Response.Listener {
    final MainPager4InfoActivity activity;
    private final String newPassword;

    ChangePasswordResponseListener(MainPager4InfoActivity mainpager4infoactivity, String s) {
        this.activity = mainpager4infoactivity;
        this.newPassword = s;
    }

    public void onResponse(Object obj) {
        handleResponse((String)obj);
    }

    public void handleResponse(String s) {
        // The dialog is closed before parsing, so it closes even when parsing throws.
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.cancel();
        }
        try {
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getBoolean("success")) {
                // The bind arguments are in placeholder order: new password first, then mobile.
                Object aobj[] = new Object[2];
                aobj[0] = this.newPassword;
                aobj[1] = this.activity.loginUser.getMobile();
                this.activity.getDatabase().execSQL("update login_info set password = ? where mobile = ?", aobj);
                // loginUser changes only after the server confirms, so later requests that read
                // getPassword send the new value.
                this.activity.loginUser.setPassword(newPassword);
                this.activity.showToast("\u4FEE\u6539\u6210\u529F");
            } else {
                String s1;
                // A reply without msg falls back to a fixed failure text.
                if (jsonobject.has("msg")) {
                    s1 = jsonobject.getString("msg");
                } else {
                    s1 = "\u4FEE\u6539\u5931\u8D25";
                }
                this.activity.showToast(s1);
                this.activity.logDebug("pass - false - " + s);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            this.activity.showToast("\u7CFB\u7EDF\u9519\u8BEF");
            this.activity.logDebug("pass - false - " + s);
        }
    }
}

/*
 * Turns the reply to a verification-code request into a toast on PassActivity. It shows a success
 * text when success is true, otherwise the server's msg or a default text. It shows a generic
 * error if the reply is not JSON or lacks success. No progress dialog is touched here.
 */
package com.jm.dschoolapp;

import org.json.JSONObject;

class SmsCodeResponseListener implements com.android.volley.Response.Listener<String> {
    final PassActivity activity;

    SmsCodeResponseListener(PassActivity context) {
        this.activity = context;
    }

    @Override
    public void onResponse(String response) {
        handleSmsResult(response);
    }

    public void handleSmsResult(String responseStr) {
        try {
            JSONObject jo = new JSONObject(responseStr);

            boolean success = jo.getBoolean("success");

            if (success) {
                activity.showToast("发送验证码成功");
            } else {
                String msg;
                if (jo.has("msg")) msg = jo.getString("msg");
                else msg = "发送验证码失败";
                activity.showToast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast("系统错误");
        }
    }
}

/*
 * Handles the login reply. It closes the progress dialog and parses the JSON. On success it
 * replaces the single saved login row, builds a LoginUser, opens the student or teacher
 * MainActivity according to isStu, and finishes the login screen. When success is false it shows
 * the server's msg or a default text; any parse or lookup failure goes to the catch and shows a
 * generic error toast. Both the saved row and the user carry the typed mobile and password, not
 * values from the reply.
 */
package com.jm.dschoolapp;

import android.content.Intent;
import android.os.Bundle;

import com.jm.dschoolapp.student.MainActivity;

import org.json.JSONObject;

class LoginResponseListener implements com.android.volley.Response.Listener<String> {
    final LoginActivity activity;

    LoginResponseListener(LoginActivity context) {
        this.activity = context;
    }

    @Override
    public void onResponse(String response) {
        handleLoginResult(response);
    }

    public void handleLoginResult(String responseStr) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();

        try {
            JSONObject jo = new JSONObject(responseStr);

            boolean success = jo.getBoolean("success");
            // isStu is read before success is checked, so a reply without isStu goes to the catch
            // even when the login simply failed.
            boolean isStu = jo.getBoolean("isStu");

            if (success) {
                activity.logMessage(" ----- 登录成功 ----- ");

                // Clearing first keeps login_info to a single row, the one inserted next.
                activity.getDatabase().execSQL("delete from login_info");
                // The values follow the column order of the insert below: uid 0, empty trueName
                // and sex, state 1, and isStu stored as 1 or 0.
                Object oin[] = new Object[]{0, activity.phoneInput.getText().toString(), activity.passwordInput.getText().toString(), "", "", 1, isStu?1:0};
                activity.getDatabase().execSQL("insert into login_info(uid, mobile, password, trueName, sex, state, isStu) values(?, ?, ?, ?, ?, ?, ?)", oin);

                LoginUser user = new LoginUser();
                user.setId(0);
                user.setMobile(activity.phoneInput.getText().toString());
                user.setPassword(activity.passwordInput.getText().toString());
                user.setTrueName("");
                user.setSex("");
                user.setState(1);
                // Both branches pass the user under the key "login"; only the target activity
                // differs.
                if (isStu) {
                    user.setIsStu(1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("login", user);
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    user.setIsStu(0);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("login", user);
                    Intent intent = new Intent(activity, com.jm.dschoolapp.teacher.MainActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else {
                String msg;
                // If msg is missing, the default failure text is shown instead.
                if (jo.has("msg")) msg = jo.getString("msg");
                else msg = "登录失败";
                activity.showToast(msg);
                activity.logMessage("login - false - "+responseStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast("系统错误");
            activity.logMessage("login - error - "+responseStr);
        }
    }
}

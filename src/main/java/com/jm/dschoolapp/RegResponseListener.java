/*
 * Handles the registration reply. It logs the reply and closes the progress dialog. On success it
 * saves the typed mobile and password as the only login_info row, builds a student LoginUser,
 * opens the student MainActivity, and finishes the registration screen. When success is false it
 * shows the server's msg or a default text; any parse failure shows a generic error toast. New
 * accounts are always treated as students here.
 */
package com.jm.dschoolapp;

import android.content.Intent;
import android.os.Bundle;

import com.jm.dschoolapp.student.MainActivity;

import org.json.JSONObject;

class RegResponseListener implements com.android.volley.Response.Listener<String> {
    final RegActivity activity;

    RegResponseListener(RegActivity context) {
        this.activity = context;
    }

    @Override
    public void onResponse(String response) {
        handleRegResult(response);
    }

    public void handleRegResult(String responseStr) {
        activity.logMessage("reg - "+responseStr);
        if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();

        try {
            JSONObject jo = new JSONObject(responseStr);

            boolean success = jo.getBoolean("success");

            if (success) {
                activity.logMessage(" ----- 注册成功 ----- ");

                // Deleting first leaves only the new row in login_info.
                activity.getDatabase().execSQL("delete from login_info");
                // trueName is stored empty in the table, while the LoginUser below gets the typed
                // real name; isStu is fixed at 1.
                Object oin[] = new Object[]{0, activity.phoneInput.getText().toString(), activity.passwordInput.getText().toString(), "", "", 1, 1};
                activity.getDatabase().execSQL("insert into login_info(uid, mobile, password, trueName, sex, state, isStu) values(?, ?, ?, ?, ?, ?, ?)", oin);

                LoginUser user = new LoginUser();
                user.setId(0);
                user.setMobile(activity.phoneInput.getText().toString());
                user.setPassword(activity.passwordInput.getText().toString());
                user.setTrueName(activity.realNameInput.getText().toString());
                user.setSex("");
                user.setState(1);
                user.setIsStu(1);


                Bundle bundle = new Bundle();
                bundle.putSerializable("login", user);
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                activity.finish();
            } else {
                String msg;
                // If msg is missing, the default failure text is shown.
                if (jo.has("msg")) msg = jo.getString("msg");
                else msg = "注册失败";
                activity.showToast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast("系统错误");
        }
    }
}

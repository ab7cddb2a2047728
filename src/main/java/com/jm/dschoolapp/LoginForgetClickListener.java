package com.jm.dschoolapp;

import android.view.View;

class LoginForgetClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginForgetClickListener(LoginActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        activity.login();
    }
}

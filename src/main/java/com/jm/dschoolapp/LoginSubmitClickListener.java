/*
 * Click handler that hands every click on its view to the activity's login method and keeps no
 * state of its own.
 */
package com.jm.dschoolapp;

import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        activity.login();
    }
}

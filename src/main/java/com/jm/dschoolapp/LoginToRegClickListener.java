/*
 * A click handler on the login screen that opens RegActivity and finishes LoginActivity, so Back
 * does not return to the login form.
 */
package com.jm.dschoolapp;

import android.content.Intent;
import android.view.View;

class LoginToRegClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginToRegClickListener(LoginActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RegActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}

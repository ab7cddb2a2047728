/*
 * A click handler on the registration screen that opens LoginActivity and finishes RegActivity, so
 * Back does not return to the registration form.
 */
package com.jm.dschoolapp;

import android.content.Intent;
import android.view.View;

class LoginLinkClickListener implements View.OnClickListener {
    final RegActivity activity;

    LoginLinkClickListener(RegActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}

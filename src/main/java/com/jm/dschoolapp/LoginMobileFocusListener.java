/*
 * On the login screen, switches the mobile field's panel background and icon between the focused
 * and normal drawables as focus changes. The panel and icon are looked up by id on every call
 * rather than taken from v, so both must exist in the activity's current layout.
 */
package com.jm.dschoolapp;

import android.view.View;
import android.widget.ImageView;

class LoginMobileFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginMobileFocusListener(LoginActivity context) {
        this.activity = context;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        View panel = activity.findViewById(R.id.field_mobile_panel);
        ImageView icon = (ImageView)activity.findViewById(R.id.field_mobile_icon);
        if (hasFocus) {
            panel.setBackgroundResource(R.drawable.bg_field_is);
            icon.setImageResource(R.drawable.ic_field_mobile_is);
        } else {
            panel.setBackgroundResource(R.drawable.bg_field);
            icon.setImageResource(R.drawable.ic_field_mobile);
        }
    }
}

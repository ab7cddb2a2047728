/*
 * Focus handler that switches one field panel's background and the icon beside it between a
 * focused and an unfocused look. It looks both views up in the activity on every change, whichever
 * view reported the focus.
 */
package com.jm.dschoolapp;

import android.view.View;
import android.widget.ImageView;

class RegGenderFocusListener implements View.OnFocusChangeListener {
    final RegActivity activity;

    RegGenderFocusListener(RegActivity context) {
        this.activity = context;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        View panel = activity.findViewById(R.id.field_field_panel);
        ImageView icon = (ImageView)activity.findViewById(R.id.field_field_icon);
        // Gaining focus selects the _is drawables, and losing focus restores the plain ones.
        if (hasFocus) {
            panel.setBackgroundResource(R.drawable.bg_field_is);
            icon.setImageResource(R.drawable.ic_field_field_is);
        } else {
            panel.setBackgroundResource(R.drawable.bg_field);
            icon.setImageResource(R.drawable.ic_field_field);
        }
    }
}

/*
 * Finishes GuildWithBackActivity when the view this listener is attached to is clicked.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class GuildWithBackCloseListener implements View.OnClickListener {
    final GuildWithBackActivity activity;

    GuildWithBackCloseListener(GuildWithBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

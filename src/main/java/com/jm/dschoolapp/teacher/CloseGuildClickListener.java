/*
 * Click handler that finishes the GuildWithBackActivity it was given, which closes that screen.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class CloseGuildClickListener implements android.view.View.OnClickListener {
    final GuildWithBackActivity activity;

    CloseGuildClickListener(GuildWithBackActivity guildwithbackactivity) {
        this.activity = guildwithbackactivity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}

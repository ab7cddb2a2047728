/*
 * Starts GuildWithBackActivity from the fragment's activity without asking for a result.
 * CloseGuildClickListener finishes that screen.
 */
package com.jm.dschoolapp.teacher;

import android.content.Intent;
import android.view.View;

class OpenGuildClickListener implements android.view.View.OnClickListener {
    final CoachInfoFragment fragment;

    OpenGuildClickListener(CoachInfoFragment fragment1) {
        fragment = fragment1;
    }

    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), GuildWithBackActivity.class);
        fragment.startActivity(intent);
    }
}

/*
 * Starts the HelpDialog activity with a plain startActivity, so no result comes back.
 * CloseHelpClickListener finishes it.
 */
package com.jm.dschoolapp.teacher;

import android.content.Intent;
import android.view.View;

class OpenHelpClickListener implements android.view.View.OnClickListener {
    final CoachInfoFragment fragment;

    OpenHelpClickListener(CoachInfoFragment fragment1) {
        fragment = fragment1;
    }

    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), HelpDialog.class);
        fragment.startActivity(intent);
    }
}

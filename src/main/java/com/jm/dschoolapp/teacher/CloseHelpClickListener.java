/*
 * Click handler that finishes the HelpDialog it holds, so one tap closes the help screen.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class CloseHelpClickListener implements android.view.View.OnClickListener {
    final HelpDialog dialog;

    CloseHelpClickListener(HelpDialog helpdialog) {
        this.dialog = helpdialog;
    }

    public void onClick(View view) {
        dialog.finish();
    }
}

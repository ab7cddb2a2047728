/*
 * Confirm button of the logout dialog: cancels the dialog first, then calls logout on the
 * CoachInfoFragment reached through the LogoutClickListener that created it.
 */
package com.jm.dschoolapp.teacher;

import android.content.DialogInterface;

class LogoutConfirmListener implements android.content.DialogInterface.OnClickListener {
    final LogoutClickListener logoutListener;

    LogoutConfirmListener(LogoutClickListener logoutclicklistener) {
        this.logoutListener = logoutclicklistener;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        logoutListener.fragment.logout();
    }
}

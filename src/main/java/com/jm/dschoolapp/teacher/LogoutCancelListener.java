/*
 * Cancel button of the logout dialog: it only cancels the dialog. The stored LogoutClickListener
 * is not used here.
 */
package com.jm.dschoolapp.teacher;

import android.content.DialogInterface;

class LogoutCancelListener implements android.content.DialogInterface.OnClickListener {
    final LogoutClickListener logoutListener;

    LogoutCancelListener(LogoutClickListener logoutclicklistener) {
        this.logoutListener = logoutclicklistener;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}

/*
 * Cancel button of the logout confirmation built by LogoutDialogListener; it only dismisses the
 * dialog and leaves the user logged in.
 */
package com.jm.dschoolapp.student;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
	final LogoutDialogListener dialogListener;
	
	LogoutCancelListener(LogoutDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

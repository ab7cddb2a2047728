/*
 * Confirm button of the logout confirmation: it dismisses the dialog, then asks the
 * PersonalInfoFragment behind the owning LogoutDialogListener to log out.
 */
package com.jm.dschoolapp.student;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final LogoutDialogListener dialogListener;
	
	LogoutConfirmListener(LogoutDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		dialogListener.fragment.logout();
	}
}

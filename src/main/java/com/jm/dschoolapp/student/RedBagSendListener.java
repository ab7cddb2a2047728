/*
 * Takes the support phone number from the dialog's app state and hands it to the dialog's
 * callPhone method.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class RedBagSendListener implements View.OnClickListener {
	final RedBagDialog dialog;

	RedBagSendListener(RedBagDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String mobile = dialog.getAppState().getSupportPhone();
		dialog.callPhone(mobile);
	}
}

/*
 * Click handler that closes the change-password dialog through its finish method, whatever view
 * was clicked.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class ChangePassCloseListener implements View.OnClickListener {
	final ChangePassDialog dialog;
	
	ChangePassCloseListener(ChangePassDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}
}

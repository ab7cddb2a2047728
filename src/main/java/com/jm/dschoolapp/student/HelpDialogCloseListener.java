/*
 * Closes HelpDialog by finishing it when the bound view is clicked.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class HelpDialogCloseListener implements View.OnClickListener {
	final HelpDialog dialog;

	HelpDialogCloseListener(HelpDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}
}

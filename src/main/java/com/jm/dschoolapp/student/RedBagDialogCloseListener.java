/*
 * Closes RedBagDialog by finishing it when the bound view is clicked.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class RedBagDialogCloseListener implements View.OnClickListener {
	final RedBagDialog dialog;

	RedBagDialogCloseListener(RedBagDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}
}

/*
 * Closes MsgDialog by finishing it when the bound view is clicked.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class MsgDialogCloseListener implements View.OnClickListener {
	final MsgDialog dialog;

	MsgDialogCloseListener(MsgDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}
}

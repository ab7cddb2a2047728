package com.jm.dschoolapp.student;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
	final ChangePassDialog dialog;
	
	CloseDialogListener(ChangePassDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}
}

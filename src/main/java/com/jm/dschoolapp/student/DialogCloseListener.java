package com.jm.dschoolapp.student;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
	
	final ChangeNameDialog dialog;
	
	DialogCloseListener(ChangeNameDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.finish();
	}
	
}

/*
 * Click handler that closes the change-name dialog through its finish method, whatever view was
 * clicked.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class ChangeNameCloseListener implements View.OnClickListener {
	
	final ChangeNameDialog dialog;
	
	ChangeNameCloseListener(ChangeNameDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.finish();
	}
	
}

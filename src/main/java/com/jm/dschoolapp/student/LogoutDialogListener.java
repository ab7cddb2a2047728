/*
 * On click, builds and shows a confirmation alert over the fragment's activity. Its first button
 * logs out through LogoutConfirmListener, and its second button just closes it through
 * LogoutCancelListener.
 */
package com.jm.dschoolapp.student;

import android.app.AlertDialog;
import android.view.View;

class LogoutDialogListener implements View.OnClickListener {
	final PersonalInfoFragment fragment;

	LogoutDialogListener(PersonalInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity()).create();
		
		dialog.setTitle("系统提示");
		dialog.setMessage("是否登出系统？");
		dialog.setButton("残忍登出", new LogoutConfirmListener(this));
		dialog.setButton2("算了", new LogoutCancelListener(this));
		dialog.show();
	}
}

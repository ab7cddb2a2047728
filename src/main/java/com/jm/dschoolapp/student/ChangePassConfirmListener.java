/*
 * Checks the password fields of ChangePassDialog when the confirm button is clicked. Only when
 * every check passes are the old and new passwords returned as an OK result under "oPass" and
 * "nPass" and the dialog closed; otherwise a toast explains the failed check and the dialog stays
 * open.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ChangePassConfirmListener implements View.OnClickListener {
	final ChangePassDialog dialog;
	
	ChangePassConfirmListener(ChangePassDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String oldPass = dialog.oldPassField.getText().toString();
		String newPass = dialog.newPassField.getText().toString();
		String confirmPass = dialog.confirmPassField.getText().toString();
		
		// The confirm field needs no separate empty check: once the new password is non-empty, a
		// confirm value that equals it is non-empty too.
		if(oldPass.isEmpty() || newPass.isEmpty()) {
			dialog.showToast("请输入完整");
		} else {
			if(newPass.equals(confirmPass)) {
				if(oldPass.equals(newPass)) {
					dialog.showToast("原密码和新密码不可相同");
				} else {
					// matches needs the whole string to fit: "abc123" passes, while "abc12" (five
					// characters) and "abc_123" (underscore) fail.
					if(newPass.matches("[0-9a-zA-Z]{6,15}")) {
						Intent intent = new Intent(dialog, MainPager4InfoActivity.class);
						intent.putExtra("oPass", oldPass);
						intent.putExtra("nPass", newPass);
						dialog.setResult(Activity.RESULT_OK, intent);
						dialog.finish();
					} else {
						dialog.showToast("只允许6-15位的英文和数字组合");
					}
				}
			} else {
				dialog.showToast("两次输入不相同");
			}
		}
	}
}

/*
 * Validates the change-password form. When every check passes, it returns the old and new
 * passwords to the caller as the "oPass" and "nPass" extras with RESULT_OK and closes the dialog.
 * Each failed check shows one toast and leaves the dialog open.
 */
package com.jm.dschoolapp.teacher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ChangePassSubmitListener implements View.OnClickListener {

	final ChangePassDialog dialog;
	
	ChangePassSubmitListener(ChangePassDialog changePassDialog) {
		super();
		dialog = changePassDialog;
	}

	@Override
	public void onClick(View v) {
		
		String oPass = dialog.oldPassword.getText().toString();
		String nPass = dialog.newPassword.getText().toString();
		String cPass = dialog.confirmPassword.getText().toString();
		
		// Checks run in this order: both fields filled, confirmation matches, new password differs
		// from the old one, then the format rule; only the first failure is reported. An empty
		// confirmation therefore fails as a mismatch.
		if (!oPass.isEmpty() && !nPass.isEmpty()) {
			if (nPass.equals(cPass)) {
				if (oPass.equals(nPass)) {
					dialog.showToast("原密码和新密码不可相同");
				} else {
					// Requires six to fifteen ASCII letters or digits: "abc12" fails at five
					// characters, "abc123" passes, and any symbol or space fails.
					if (nPass.matches("[0-9a-zA-Z]{6,15}")) {
						Intent intent = new Intent(dialog, MainPager4InfoActivity.class);
						intent.putExtra("oPass", oPass);
						intent.putExtra("nPass", nPass);
						dialog.setResult(Activity.RESULT_OK, intent);
	    				dialog.finish();
	    			} else {
	    				dialog.showToast("只允许6-15位的英文和数字组合");
	    			}
				} 
			} else {
				dialog.showToast("两次输入不相同");
			}
		} else {
			dialog.showToast("请输入完整");
		}
		  
	}
	
}

/*
 * Validates the password-reset form and calls resetPassword only when every check passes;
 * otherwise it shows a toast for the first check that fails, and all fields must be non-empty
 * first.
 */
package com.jm.dschoolapp;

import android.view.View;

class PassSubmitClickListener implements View.OnClickListener {

	private final PassActivity activity;

	PassSubmitClickListener(PassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.phoneInput.getText().toString().isEmpty()
				|| activity.passwordInput.getText().toString().isEmpty()
				|| activity.codeInput.getText().toString().isEmpty()) {
			activity.showToast("必填字段没有填写完整");
		} else {

			String mobile = activity.phoneInput.getText().toString();

			String password = activity.passwordInput.getText().toString();

			String code = activity.codeInput.getText().toString();

			// The phone number must be eleven digits: 1, then 3 to 8, then nine more, so
			// 13812345678 passes and 12812345678 fails on its second digit. The password must be 6
			// to 20 letters or digits, so abc12 fails, and the code must be exactly four digits,
			// so 12a4 fails.
			if (!mobile.matches("[1][3-8][0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9]")) {
				activity.showToast("登录名只能是手机号码");
			} else if (!password.matches("[0-9a-zA-Z]{6,20}")) {
				activity.showToast("密码只能是6-20位的数字、字母");
			} else if (!code.matches("[0-9][0-9][0-9][0-9]")) {
				activity.showToast("验证码只能是四位数字");
			} else {
				activity.resetPassword();
			}
		}
	}

}

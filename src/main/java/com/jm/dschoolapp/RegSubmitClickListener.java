/*
 * Validates the registration form before RegActivity.submitRegistration sends it. Required fields
 * are checked first, then the mobile, password, name and optional referrer patterns in that order;
 * only the first failure is shown as a toast.
 */
package com.jm.dschoolapp;

import android.view.View;

class RegSubmitClickListener implements View.OnClickListener {
    final RegActivity activity;

    RegSubmitClickListener(RegActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        if (activity.phoneInput.getText().toString().isEmpty() || activity.passwordInput.getText().toString().isEmpty() || activity.realNameInput.getText().toString().isEmpty()) {
            activity.showToast("必填字段没有填写完整");
            return;
        }

        String m = activity.phoneInput.getText().toString();
        String p = activity.passwordInput.getText().toString();
        String n = activity.realNameInput.getText().toString();
        String r = activity.referrerInput.getText().toString();

        // Eleven digits, starting with 1 and with a second digit from 3 to 8; for example,
        // 13800000000 matches but 12800000000 does not. matches() requires the whole string to fit
        // the pattern.
        String mRe = "[1][3-8][0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9]";
        // Two to ten characters from the CJK range 4E00 to 9FA5.
        String nRe = "[\u4e00-\u9fa5]{2,10}";
        // Six to twenty ASCII letters or digits; symbols and spaces are rejected.
        String pRe = "[0-9a-zA-Z]{6,20}";

        if (!m.matches(mRe)) {
            activity.showToast("登录名只能是手机号码");
        } else if (!p.matches(pRe)) {
            activity.showToast("密码只能是6-20位的数字、字母");
        } else if (!n.matches(nRe)) {
            activity.showToast("真实姓名只能是2-10位中文");
        } else if (!r.isEmpty() && !r.matches(mRe)) {
            activity.showToast("推荐人只能是手机号码");
        } else {
            activity.submitRegistration();
        }
    }
}

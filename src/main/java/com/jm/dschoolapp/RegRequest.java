package com.jm.dschoolapp;

import java.util.HashMap;
import java.util.Map;

class RegRequest extends com.a.a.a.n {
    final RegActivity activity;

    RegRequest(RegActivity context, int method, String url, com.a.a.v listener, com.a.a.u errorListener) {
        super(method, url, listener, errorListener);
        this.activity = context;
    }

    @Override
    protected Map l() {
        Map params = new HashMap();

        params.put("mobile", activity.phoneInput.getText().toString());
        params.put("password", activity.passwordInput.getText().toString());
        params.put("realName", activity.codeInput.getText().toString());

        String sex = activity.genderSpinner.getSelectedItemPosition() == 0 ? "1":"0";
        params.put("sex", sex);

        params.put("rMobile", activity.nameInput.getText().toString());

        String tk = activity.getRegistrationId();
        params.put("pushToken", tk);

        return params;
    }
}

package com.jm.dschoolapp;

class LoginErrorListener implements com.a.a.u {
    final LoginActivity activity;

    LoginErrorListener(LoginActivity context) {
        this.activity = context;
    }

    @Override
    public void a(com.a.a.aa response) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
        activity.showToast("系统请求错误");
    }
}

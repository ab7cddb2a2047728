package com.jm.dschoolapp;

class RegErrorListener implements com.a.a.u {
    final RegActivity activity;

    RegErrorListener(RegActivity context) {
        this.activity = context;
    }

    @Override
    public void a(com.a.a.aa response) {
        if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
        activity.showToast("系统请求错误");
    }
}

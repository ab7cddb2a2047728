package com.jm.dschoolapp.teacher;

class ChangePasswordErrorListener implements com.a.a.u {
    final MainPager4InfoActivity activity;

    ChangePasswordErrorListener(MainPager4InfoActivity mainpager4infoactivity) {
        this.activity = mainpager4infoactivity;
    }

    public void a(com.a.a.aa volleyerror) {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.cancel();
        }
        this.activity.showToast("\u4FEE\u6539\u5931\u8D25");
    }
}

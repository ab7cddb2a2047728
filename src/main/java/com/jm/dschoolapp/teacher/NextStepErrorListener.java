package com.jm.dschoolapp.teacher;

import com.a.a.aa;
import com.a.a.u;

class NextStepErrorListener implements u {
    final MainPager3InfoActivity activity;

    NextStepErrorListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void a(aa error) {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.cancel();
        }
        this.activity.showToast("系统请求错误");
    }
}

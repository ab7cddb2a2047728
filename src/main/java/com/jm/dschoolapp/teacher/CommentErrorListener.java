package com.jm.dschoolapp.teacher;

import com.a.a.aa;
import com.a.a.u;

class CommentErrorListener implements u {
    final MainPager3InfoActivity activity;

    CommentErrorListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void a(aa error) {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.cancel();
        }
        this.activity.showToast("系统请求错误");
    }
}

package com.jm.dschoolapp.teacher;

import com.a.a.aa;
import com.a.a.u;

class ActivityErrorListener implements u {
    final MainPager3InfoActivity activity;

    ActivityErrorListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void a(aa error) {
        this.activity.showToast("系统请求错误");
    }
}

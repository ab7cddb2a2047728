package com.jm.dschoolapp.teacher;

import com.a.a.aa;
import com.a.a.u;

class TraineeListErrorListener implements u {
    final TraineeListFragment fragment;

    TraineeListErrorListener(TraineeListFragment fragment) {
        this.fragment = fragment;
    }

    public void a(aa error) {
        this.fragment.listView.k();
        this.fragment.showToast("系统请求错误");
    }
}

package com.jm.dschoolapp.teacher;

class TraineeListErrorListener2 implements com.a.a.u {
    final TraineeListFragment2 fragment;

    TraineeListErrorListener2(TraineeListFragment2 fragment2) {
        fragment = fragment2;
    }

    public void a(com.a.a.aa volleyerror) {
        fragment.listView.k();
        fragment.showToast("系统请求错误");
    }
}

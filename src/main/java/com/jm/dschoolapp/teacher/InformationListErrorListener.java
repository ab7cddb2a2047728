package com.jm.dschoolapp.teacher;

class InformationListErrorListener implements com.a.a.u {
    final InformationListFragment fragment;

    InformationListErrorListener(InformationListFragment fragment1) {
        fragment = fragment1;
    }

    public void a(com.a.a.aa volleyerror) {
        fragment.listView.k();
        fragment.showToast("系统请求错误");
    }
}

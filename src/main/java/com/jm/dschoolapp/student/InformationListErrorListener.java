package com.jm.dschoolapp.student;

class InformationListErrorListener implements com.a.a.u {
    final InformationListFragment fragment;

    InformationListErrorListener(InformationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.a.aa error) {
        fragment.listView.k();
        fragment.showToast("系统请求错误");
    }
}

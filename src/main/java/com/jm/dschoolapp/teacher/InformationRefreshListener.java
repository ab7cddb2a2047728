package com.jm.dschoolapp.teacher;

class InformationRefreshListener implements com.handmark.pulltorefresh.library.m {
    final InformationListFragment fragment;

    InformationRefreshListener(InformationListFragment fragment1) {
        fragment = fragment1;
    }

    public void a(com.handmark.pulltorefresh.library.e pulltorefreshbase) {
        fragment.loadPage(0, fragment.pageSize);
    }

    public void b(com.handmark.pulltorefresh.library.e pulltorefreshbase) {
        fragment.loadPage(fragment.items.size(), fragment.pageSize);
    }
}

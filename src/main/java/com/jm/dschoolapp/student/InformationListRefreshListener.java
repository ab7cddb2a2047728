package com.jm.dschoolapp.student;

class InformationListRefreshListener implements com.handmark.pulltorefresh.library.m {
    final InformationListFragment fragment;

    InformationListRefreshListener(InformationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.handmark.pulltorefresh.library.e refreshView) {
        fragment.loadList(0, fragment.pageSize);
    }

    @Override
    public void b(com.handmark.pulltorefresh.library.e refreshView) {
        fragment.loadList(fragment.items.size(), fragment.pageSize);
    }
}

/*
 * Maps the list's two pull gestures to loadPage, always with the fragment's pageSize. Pulling down
 * reloads from offset 0.
 */
package com.jm.dschoolapp.teacher;

class InformationRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {
    final InformationListFragment fragment;

    InformationRefreshListener(InformationListFragment fragment1) {
        fragment = fragment1;
    }

    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase pulltorefreshbase) {
        fragment.loadPage(0, fragment.pageSize);
    }

    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase pulltorefreshbase) {
        // Pulling up uses the current row count as the offset, e.g. 16 loaded rows request from 16
        // onward.
        fragment.loadPage(fragment.items.size(), fragment.pageSize);
    }
}

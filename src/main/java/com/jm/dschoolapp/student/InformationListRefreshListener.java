/*
 * Turns pull gestures into loads. Pulling down reloads from offset 0, which clears the list.
 * Pulling up asks for the next pageSize rows, starting at the current row count.
 */
package com.jm.dschoolapp.student;

class InformationListRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {
    final InformationListFragment fragment;

    InformationListRefreshListener(InformationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
        fragment.loadList(0, fragment.pageSize);
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
        // For example, with 16 rows shown this calls loadList(16, 8).
        fragment.loadList(fragment.items.size(), fragment.pageSize);
    }
}

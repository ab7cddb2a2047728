/*
 * Maps the list's two pull gestures to TraineeListFragment.loadTrainees: pulling down reloads the
 * first page and pulling up asks for the page after the rows already loaded.
 */
package com.jm.dschoolapp.teacher;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class TraineeRefreshListener implements OnRefreshListener2 {
    final TraineeListFragment fragment;

    TraineeRefreshListener(TraineeListFragment traineeListFragment) {
        this.fragment = traineeListFragment;
    }

    // pull down: reload from the first row
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.loadTrainees(0, this.fragment.pageSize);
    }

    // pull up: load the next page after the rows already shown
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // With 8 rows shown, this asks for start 8 and count 8. The listener then appends, because
        // start is not 0.
        this.fragment.loadTrainees(this.fragment.items.size(), this.fragment.pageSize);
    }
}

package com.jm.dschoolapp.teacher;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.m;

class TraineeRefreshListener implements m {
    final TraineeListFragment fragment;

    TraineeRefreshListener(TraineeListFragment traineeListFragment) {
        this.fragment = traineeListFragment;
    }

    // pull down: reload from the first row
    public void a(e refreshView) {
        this.fragment.loadTrainees(0, this.fragment.pageSize);
    }

    // pull up: load the next page after the rows already shown
    public void b(e refreshView) {
        this.fragment.loadTrainees(this.fragment.items.size(), this.fragment.pageSize);
    }
}

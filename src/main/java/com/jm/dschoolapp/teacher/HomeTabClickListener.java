/*
 * Home tab click: calls showBadge first, then moves the pager to page 0, which leads to
 * selectTab(0) through the page listener.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class HomeTabClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    HomeTabClickListener(MainActivity mainactivity) {
        this.activity = mainactivity;
    }

    public void onClick(View view) {
        this.activity.showBadge();
        this.activity.pager.setCurrentItem(0);
    }
}

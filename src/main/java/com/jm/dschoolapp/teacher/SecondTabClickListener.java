/*
 * Second tab click: moves MainActivity's pager to index 1, and the page listener then calls
 * selectTab(1).
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class SecondTabClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    SecondTabClickListener(MainActivity mainactivity) {
        this.activity = mainactivity;
    }

    public void onClick(View view) {
        this.activity.pager.setCurrentItem(1);
    }
}

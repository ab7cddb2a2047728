/*
 * Fourth tab click: moves MainActivity's pager to index 3, and MainPageChangeListener then calls
 * selectTab(3).
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class FourthTabClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    FourthTabClickListener(MainActivity mainactivity) {
        this.activity = mainactivity;
    }

    public void onClick(View view) {
        this.activity.pager.setCurrentItem(3);
    }
}

/*
 * Third tab click: moves the pager to index 2, and the page listener then calls selectTab(2).
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class ThirdTabClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    ThirdTabClickListener(MainActivity mainactivity) {
        this.activity = mainactivity;
    }

    public void onClick(View view) {
        this.activity.pager.setCurrentItem(2);
    }
}

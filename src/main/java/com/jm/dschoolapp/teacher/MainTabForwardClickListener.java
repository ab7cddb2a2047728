/*
 * Forwards a click to MainActivity's tabNews view with performClick, so whatever listener tabNews
 * has runs instead.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class MainTabForwardClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MainTabForwardClickListener(MainActivity mainactivity) {
        this.activity = mainactivity;
    }

    public void onClick(View view) {
        this.activity.tabNews.performClick();
    }
}

/*
 * Click handler that ends the MainPager3InfoActivity it holds by calling finish.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MainPager3InfoActivity activity;

    BackClickListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}

/*
 * Click handler that ends the MainPager2InfoActivity it holds by calling finish.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MainPager2InfoActivity activity;

    CloseClickListener(MainPager2InfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}

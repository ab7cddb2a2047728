/*
 * Click handler that turns the activity's traineeId into a String with String.valueOf and passes
 * it to MainPager2InfoActivity.acceptInvite.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class UidClickListener implements View.OnClickListener {
    final MainPager2InfoActivity activity;

    UidClickListener(MainPager2InfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.acceptInvite(String.valueOf(this.activity.traineeId));
    }
}

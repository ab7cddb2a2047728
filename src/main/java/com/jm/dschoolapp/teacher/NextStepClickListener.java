/*
 * Click handler that passes the activity's traineeId to submitNextStep on every click.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class NextStepClickListener implements View.OnClickListener {
    final MainPager3InfoActivity activity;

    NextStepClickListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.submitNextStep(this.activity.traineeId);
    }
}

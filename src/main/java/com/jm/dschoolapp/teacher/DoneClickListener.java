/*
 * Click handler that passes the activity's traineeId to submitNextStep, the same call
 * NextStepClickListener makes.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class DoneClickListener implements View.OnClickListener {
    final MainPager3InfoActivity activity;

    DoneClickListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.submitNextStep(this.activity.traineeId);
    }
}

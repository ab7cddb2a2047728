/*
 * Click handler that dials the number held in the activity's remark field, and skips the call when
 * remark is empty.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class CallClickListener implements View.OnClickListener {
    final MainPager2InfoActivity activity;

    CallClickListener(MainPager2InfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // isEmpty needs remark to be non-null here.
        if (!this.activity.remark.isEmpty()) {
            this.activity.callPhone(this.activity.remark);
        }
    }
}

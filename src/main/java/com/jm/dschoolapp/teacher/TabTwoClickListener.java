/*
 * Selects option two on MainPager3InfoActivity: scoreOne becomes "2" and that option is drawn with
 * an orange fill and white text.
 */
package com.jm.dschoolapp.teacher;

import android.graphics.Color;
import android.view.View;

import com.jm.dschoolapp.R;

class TabTwoClickListener implements View.OnClickListener {
    final MainPager3InfoActivity activity;

    TabTwoClickListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // All options are reset first, so switching from another option leaves only this one
        // highlighted.
        this.activity.resetOptionStyle();
        this.activity.scoreOne = "2";
        this.activity.optionTwo.setBackgroundResource(R.drawable.button_fill_orange);
        this.activity.optionTwoText.setTextColor(Color.parseColor("#ffffff"));
    }
}

/*
 * Selects option four on MainPager3InfoActivity: it stores "4" as scoreOne and highlights that
 * option with an orange fill and white text.
 */
package com.jm.dschoolapp.teacher;

import android.graphics.Color;
import android.view.View;

import com.jm.dschoolapp.R;

class TabFourClickListener implements View.OnClickListener {
    final MainPager3InfoActivity activity;

    TabFourClickListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Resetting all option styles first keeps only the chosen option highlighted after a
        // change of choice.
        this.activity.resetOptionStyle();
        this.activity.scoreOne = "4";
        this.activity.optionFour.setBackgroundResource(R.drawable.button_fill_orange);
        this.activity.optionFourText.setTextColor(Color.parseColor("#ffffff"));
    }
}

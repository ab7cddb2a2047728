/*
 * Sets the trainee list's rating filter to "1" when its box is checked and "0" when unchecked,
 * then reloads from offset 0, so the response listener clears the old rows.
 */
package com.jm.dschoolapp.teacher;

import android.widget.CompoundButton;

class RatingFilterListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final TraineeListFragment2 fragment;

    RatingFilterListener(TraineeListFragment2 fragment2) {
        fragment = fragment2;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag) {
            fragment.ratingFilter = "1";
        }else {
            fragment.ratingFilter = "0";
        }
        fragment.loadPage(0, fragment.pageSize);
    }
}

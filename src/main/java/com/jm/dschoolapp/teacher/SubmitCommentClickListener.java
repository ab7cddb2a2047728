/*
 * Collects the two rating bars, the comment text and the option already chosen, stores them on
 * MainPager3InfoActivity, then calls submitComment.
 */
package com.jm.dschoolapp.teacher;

import android.view.View;

class SubmitCommentClickListener implements View.OnClickListener {
    final MainPager3InfoActivity activity;

    SubmitCommentClickListener(MainPager3InfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The cast truncates fractional ratings: 3.5 stars becomes "3" and 0.5 becomes "0".
        this.activity.scoreTwo = String.valueOf((int) this.activity.ratingBar1.getRating());
        this.activity.scoreThree = String.valueOf((int) this.activity.ratingBar2.getRating());
        this.activity.comment = this.activity.commentText.getText().toString();
        // scoreOne is whatever a Tab listener last set. If no option was clicked, the field's
        // current value is passed unchanged.
        this.activity.submitComment(String.valueOf(this.activity.traineeId), this.activity.scoreOne, this.activity.scoreTwo, this.activity.scoreThree, this.activity.comment);
    }
}

/*
 * Sets step two's selected position to the tapped row and redraws it, while giving the remaining
 * three adapters -1, a position no row has, so only one list shows a selection.
 */
package com.jm.dschoolapp.student;

import android.view.View;
import android.widget.AdapterView;

class StepTwoItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final TraineeReviewFragment fragment;

    StepTwoItemClickListener(TraineeReviewFragment traineereviewfragment) {
        fragment = traineereviewfragment;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        fragment.adapterStep2.setSelectedPosition(i);
        fragment.adapterStep2.notifyDataSetInvalidated();

        fragment.adapterStep1.setSelectedPosition(-1);
        fragment.adapterStep3.setSelectedPosition(-1);
        fragment.adapterStep4.setSelectedPosition(-1);
    }
}

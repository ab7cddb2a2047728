/*
 * Marks the tapped position as selected in step four's adapter and redraws that list, then sets
 * the other three adapters' selection to -1, a position no row has, so one row at most stays
 * selected across the lists.
 */
package com.jm.dschoolapp.student;

import android.view.View;
import android.widget.AdapterView;

class StepFourItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final TraineeReviewFragment fragment;

    StepFourItemClickListener(TraineeReviewFragment traineereviewfragment) {
        fragment = traineereviewfragment;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        fragment.adapterStep4.setSelectedPosition(i);
        fragment.adapterStep4.notifyDataSetInvalidated();

        fragment.adapterStep2.setSelectedPosition(-1);
        fragment.adapterStep3.setSelectedPosition(-1);
        fragment.adapterStep1.setSelectedPosition(-1);
    }

}

/*
 * Records the tapped row as step one's selection and redraws that list; the other three adapters
 * get -1, a position no row holds, so selection is exclusive across all four lists.
 */
package com.jm.dschoolapp.student;

import android.view.View;
import android.widget.AdapterView;

class StepOneItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final TraineeReviewFragment fragment;

    StepOneItemClickListener(TraineeReviewFragment traineereviewfragment) {
        fragment = traineereviewfragment;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        fragment.adapterStep1.setSelectedPosition(i);
        fragment.adapterStep1.notifyDataSetInvalidated();

        fragment.adapterStep2.setSelectedPosition(-1);
        fragment.adapterStep3.setSelectedPosition(-1);
        fragment.adapterStep4.setSelectedPosition(-1);
    }
}

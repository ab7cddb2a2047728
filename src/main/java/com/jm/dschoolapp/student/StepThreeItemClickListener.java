/*
 * Selects the tapped row in step three's adapter and invalidates it, then clears the other
 * adapters' selection to -1, which matches no row, keeping a single selection across the four step
 * lists.
 */
package com.jm.dschoolapp.student;

import android.view.View;
import android.widget.AdapterView;

class StepThreeItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final TraineeReviewFragment fragment;

    StepThreeItemClickListener(TraineeReviewFragment traineereviewfragment) {
        fragment = traineereviewfragment;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        fragment.adapterStep3.setSelectedPosition(i);
        fragment.adapterStep3.notifyDataSetInvalidated();
        
        fragment.adapterStep2.setSelectedPosition(-1);
        fragment.adapterStep1.setSelectedPosition(-1);
        fragment.adapterStep4.setSelectedPosition(-1);
    }
}

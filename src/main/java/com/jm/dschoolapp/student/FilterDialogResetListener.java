/*
 * Puts the filter dialog's controls back to their unfiltered state without closing it or returning
 * a result.
 */
package com.jm.dschoolapp.student;

import android.view.View;
import android.widget.RadioButton;

import com.jm.dschoolapp.R;

class FilterDialogResetListener implements View.OnClickListener {
    final FilterDialog dialog;

    FilterDialogResetListener(FilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RadioButton radioSexNo = (RadioButton) dialog.findViewById(R.id.radio_unlimited);
        radioSexNo.setChecked(true);
        // A rating of 0 is turned into -1 by the confirm listener, so this means "any star level".
        dialog.starBar.setRating(0);
        dialog.schoolSpinner.setSelection(0);
    }
}

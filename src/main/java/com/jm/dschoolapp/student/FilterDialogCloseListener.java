/*
 * Closes the filter dialog without setting a result, so CoachListFragment sees no RESULT_OK and
 * keeps its current filter.
 */
package com.jm.dschoolapp.student;

import android.view.View;

class FilterDialogCloseListener implements View.OnClickListener {
    final FilterDialog dialog;

    FilterDialogCloseListener(FilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}

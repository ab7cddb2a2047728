/*
 * Turns the filter dialog's selections into sex, star and school extras and returns them with
 * RESULT_OK before closing. CoachListFragment.onActivityResult reads these same keys.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

class FilterDialogConfirmListener implements View.OnClickListener {
    final FilterDialog dialog;

    FilterDialogConfirmListener(FilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RadioButton rbSex = (RadioButton) dialog.findViewById(dialog.sexGroup.getCheckedRadioButtonId());
        String tmpSex = rbSex.getText().toString();
        int sex;
        // The sex value is chosen by the checked button's label: one label gives 1, the other
        // gives 0, and any other label gives -1, meaning no filter.
        if (tmpSex.equals("男")) {
            sex = 1;
        } else if (tmpSex.equals("女")) {
            sex = 0;
        } else {
            sex = -1;
        }
        int star = (int) dialog.starBar.getRating();
        // Casting drops the fraction, so 3.5 becomes 3. Zero becomes -1 so that "no rating"
        // matches the unfiltered value the list screen checks for.
        star = (star == 0) ? -1 : star;
        // schoolCodes is indexed by spinner position, so the two must stay in the same order and
        // length.
        String school = dialog.schoolCodes[dialog.schoolSpinner.getSelectedItemPosition()];
        Intent intent = new Intent(dialog, CoachListFragment.class);
        intent.putExtra("sex", sex);
        intent.putExtra("star", star);
        intent.putExtra("school", school);
        dialog.setResult(Activity.RESULT_OK, intent);
        dialog.finish();
    }
}

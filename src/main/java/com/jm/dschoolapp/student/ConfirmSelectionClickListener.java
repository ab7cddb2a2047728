/*
 * Collects the four option check boxes, the practice day count, star level and school from the
 * price activity into one comma-separated string and one summed integer price. It returns both as
 * the activity's OK result under "aidItem" and "aidPrice", then finishes the activity.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ConfirmSelectionClickListener implements View.OnClickListener
{
    final MainPager2PriceActivity activity;

    ConfirmSelectionClickListener(MainPager2PriceActivity activity1)
    {
        activity = activity1;
    }

    public void onClick(View view)
    {
        // s gets one "1," or "0," per box in fixed order, then days, star level and school. For
        // example, boxes one and three checked with 2 days gives "1,0,1,0,2,<starLevel>,<school>",
        // and the price is pickup + residence permit + 2 × practice day price.
        String s = "";
        int i = 0;
        if (activity.option1CheckBox.isChecked())
        {
            s += "1,";
            i = activity.getAppState().getPickupPrice();
        } else
        {
            s += "0,";
        }
        if (activity.option2CheckBox.isChecked())
        {
            s += "1,";
            i += activity.getAppState().getMedicalExamPrice();
        } else
        {
            s += "0,";
        }
        if (activity.option3CheckBox.isChecked())
        {
            s += "1,";
            i += activity.getAppState().getResidencePermitPrice();
        } else
        {
            s += "0,";
        }
        if (activity.option4CheckBox.isChecked())
        {
            s += "1,";
            i += activity.getAppState().getFailInsurancePrice();
        } else
        {
            s += "0,";
        }
        i += activity.getAppState().getPracticeDayPrice() * activity.days;
        s += activity.days + ",";
        s += activity.starLevel + ",";
        s += activity.school;
        Intent intent = new Intent(activity, CoachListFragment.class);
        intent.putExtra("aidItem", s);
        intent.putExtra("aidPrice", i);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

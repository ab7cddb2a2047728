package com.jm.dschoolapp.student;

import android.content.Intent;
import android.view.View;

class ConfirmSelectionClickListener implements View.OnClickListener
{
    final MainPager2PriceActivity activity;

    ConfirmSelectionClickListener(MainPager2PriceActivity activity1)
    {
        super();
        activity = activity1;
    }

    public void onClick(View view)
    {
        String s = "";
        int i = 0;
        if (activity.option1CheckBox.isChecked())
        {
            s = (new StringBuilder(String.valueOf(s))).append("1,").toString();
            i = 0 + activity.getAppState().getPickupPrice();
        } else
        {
            s = (new StringBuilder(String.valueOf(s))).append("0,").toString();
        }
        if (activity.option2CheckBox.isChecked())
        {
            s = (new StringBuilder(String.valueOf(s))).append("1,").toString();
            i += activity.getAppState().getMedicalExamPrice();
        } else
        {
            s = (new StringBuilder(String.valueOf(s))).append("0,").toString();
        }
        if (activity.option3CheckBox.isChecked())
        {
            s = (new StringBuilder(String.valueOf(s))).append("1,").toString();
            i += activity.getAppState().getResidencePermitPrice();
        } else
        {
            s = (new StringBuilder(String.valueOf(s))).append("0,").toString();
        }
        if (activity.option4CheckBox.isChecked())
        {
            s = (new StringBuilder(String.valueOf(s))).append("1,").toString();
            i += activity.getAppState().getFailInsurancePrice();
        } else
        {
            s = (new StringBuilder(String.valueOf(s))).append("0,").toString();
        }
        i += activity.getAppState().getPracticeDayPrice() * activity.days;
        s = (new StringBuilder(String.valueOf(s))).append(activity.days).append(",").toString();
        s = (new StringBuilder(String.valueOf(s))).append(activity.starLevel).append(",").toString();
        s = (new StringBuilder(String.valueOf(s))).append(activity.school).toString();
        Intent intent = new Intent(activity, CoachListFragment.class);
        intent.putExtra("aidItem", s);
        intent.putExtra("aidPrice", i);
        activity.setResult(-1, intent);
        activity.finish();
    }
}

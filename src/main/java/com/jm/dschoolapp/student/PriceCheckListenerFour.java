/*
 * Forwards every checked-state change of the box it is attached to into updateTotal, ignoring
 * which button fired and its new state.
 */
package com.jm.dschoolapp.student;

import android.widget.CompoundButton;

class PriceCheckListenerFour implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final MainPager2PriceActivity activity;

    PriceCheckListenerFour(MainPager2PriceActivity activity1)
    {
        activity = activity1;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        activity.updateTotal();
    }
}

/*
 * Click handler that turns the freedom screen's selections into a result and closes the screen. It
 * walks the four item check boxes, appending 1 or 0 for each to a comma-separated aidItem string
 * and adding each checked item's price from the activity's price config. It then adds the per-day
 * price times sessionCount, and appends the count, the checked star option and the selected school
 * code. The result intent carries star, school, aidItem, aidPrice and a fixed sex of -1, and is
 * returned with RESULT_OK before finish.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ConfirmAidListener implements View.OnClickListener {
	
	final MainPager2FreedomActivity activity;
	
	ConfirmAidListener(MainPager2FreedomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// aidItem: four item flags, session count, star rating, school code
		String aidItem = "";
		int total = 0;
		if(activity.boxOne.isChecked())
		{
			aidItem += "1,";
			total += activity.getPriceConfig().getPickupPrice();
		} else {
			aidItem += "0,";
			total += 0;
		}
		if(activity.boxTwo.isChecked())
		{
			aidItem += "1,";
			total += activity.getPriceConfig().getMedicalExamPrice();
		} else {
			aidItem += "0,";
			total += 0;
		}
		if(activity.boxThree.isChecked())
		{
			aidItem += "1,";
			total += activity.getPriceConfig().getResidencePermitPrice();
		} else {
			aidItem += "0,";
			total += 0;
		}
		if(activity.boxFour.isChecked())
		{
			aidItem += "1,";
			total += activity.getPriceConfig().getFailInsurancePrice();
		} else {
			aidItem += "0,";
			total += 0;
		}
		// Example: with a per-day price of 100 and sessionCount 3, this adds 300 to the total and
		// appends "3,".
		total += activity.getPriceConfig().getPracticeDayPrice() * activity.sessionCount;
		aidItem += activity.sessionCount + ",";
		// Options are tested from 5 down. If none is checked, nothing is appended, so the school
		// code follows the count directly; star stays 0 both then and for option 0.
		int star = 0;
		if(activity.radioOption5.isChecked())
		{
			aidItem += "5,";
			star = 5;
		} else if(activity.radioOption4.isChecked()) {
			aidItem += "4,";
			star = 4;
		} else if(activity.radioOption3.isChecked()) {
			aidItem += "3,";
			star = 3;
		} else if(activity.radioOption2.isChecked()) {
			aidItem += "2,";
			star = 2;
		} else if(activity.radioOption1.isChecked()) {
			aidItem += "1,";
			star = 1;
		} else if(activity.radioOption0.isChecked()) {
			aidItem += "0,";
		}
		String school = activity.schoolCodes[activity.schoolSpinner.getSelectedItemPosition()];
		// Example: boxes one and three checked, 2 sessions, option 4 and school code S give
		// "1,0,1,0,2,4,S".
		aidItem += school;
		Intent data = new Intent(activity, CoachListFragment.class);
		data.putExtra("sex", -1);
		data.putExtra("star", star);
		data.putExtra("school", school);
		data.putExtra("aidItem", aidItem);
		data.putExtra("aidPrice", total);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
	
}

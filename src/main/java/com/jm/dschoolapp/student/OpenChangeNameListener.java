/*
 * Opens ChangeNameDialog with the activity's current nickname in the nameS extra. The activity
 * gets the outcome under request code 5200.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;
import android.view.View;

class OpenChangeNameListener implements View.OnClickListener{
	final MainPager4InfoActivity activity;

	OpenChangeNameListener(MainPager4InfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ChangeNameDialog.class);
		intent.putExtra("nameS", activity.nickname);
		activity.startActivityForResult(intent, 5200);
	}
}

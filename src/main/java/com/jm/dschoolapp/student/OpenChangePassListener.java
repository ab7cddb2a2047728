/*
 * Opens ChangePassDialog with no extras. The activity gets its outcome under request code 5300.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;
import android.view.View;

class OpenChangePassListener implements View.OnClickListener{
	final MainPager4InfoActivity activity;

	OpenChangePassListener(MainPager4InfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ChangePassDialog.class);
		activity.startActivityForResult(intent, 5300);
	}
}

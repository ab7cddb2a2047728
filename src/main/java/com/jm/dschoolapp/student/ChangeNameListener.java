/*
 * Handles the confirm click of ChangeNameDialog. An empty name only shows a toast. A non-empty
 * name is returned as the "name" extra with RESULT_OK, which MainPager4InfoActivity reads in its
 * 5200 branch.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ChangeNameListener implements View.OnClickListener{
	final ChangeNameDialog dialog;
	
	ChangeNameListener(ChangeNameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String conten = dialog.nameField.getText().toString();
		if(conten.isEmpty()){
			dialog.showToast("请输入完整");
		}else{
			Intent intent = new Intent(dialog,MainPager4InfoActivity.class);
			intent.putExtra("name", conten);
			dialog.setResult(Activity.RESULT_OK, intent);
			dialog.finish();
		}
	}

}

/*
 * A title-less activity used as a message dialog: it shows the message layout and gives its single
 * button to MsgDialogCloseListener, which holds this activity.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.jm.dschoolapp.R;

public class MsgDialog extends Activity {
	View okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dialog_msg);
		okButton = this.findViewById(R.id.open_button);
		okButton.setOnClickListener(new MsgDialogCloseListener(this));
	}
}

/*
 * Shows the help layout as an activity without a title bar, and hands its back button to a
 * HelpDialogCloseListener built with this activity.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.jm.dschoolapp.R;

public class HelpDialog extends Activity {
	
	View closeButton =null;
	
	@Override
	protected void onCreate( final Bundle savedInstanceState ) {
		
		super.onCreate( savedInstanceState );
		
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		
		setContentView( R.layout.dialog_help );
		
		closeButton =findViewById( R.id.back_button );
		closeButton.setOnClickListener( new HelpDialogCloseListener( this ) );
	}

}

/*
 * Untitled dialog-style activity for changing a password, with old, new and confirm fields.
 * Checking and submitting happen in ChangePassConfirmListener, which receives this activity and
 * reads its package-visible fields. ChangePassCloseListener handles cancel.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jm.dschoolapp.R;

public class ChangePassDialog extends Activity {
	
	EditText oldPassField =null;
	EditText newPassField =null;
	EditText confirmPassField =null;
	Button confirmButton =null;
	Button cancelButton =null;
	
	public void showToast( final String msg ) {
		Toast.makeText( this, msg, Toast.LENGTH_SHORT ).show();
	}

	@Override
	protected void onCreate( final Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		
		// This has to stay before setContentView, because Android rejects feature requests after
		// content is added.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		
		setContentView( R.layout.dialog_change_pass );

		oldPassField =( EditText )findViewById( R.id.name_field );
		newPassField =( EditText )findViewById( R.id.new_pass_field );
		confirmPassField =( EditText )findViewById( R.id.confirm_pass_field );
		confirmButton =( Button )findViewById( R.id.confirm_button );
		cancelButton =( Button )findViewById( R.id.cancel_button );

		// Listeners get the activity itself, so the fields above must be assigned before any click
		// can arrive.
		confirmButton.setOnClickListener( new ChangePassConfirmListener( this ) );
		cancelButton.setOnClickListener( new ChangePassCloseListener( this ) );
	}

}

/*
 * Untitled dialog-style activity for editing a name. It prefills the field from the "nameS" intent
 * extra. Its confirm and cancel buttons get listener objects that hold this activity, so they can
 * read its fields and call showToast.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jm.dschoolapp.R;

public class ChangeNameDialog extends Activity {
	
	EditText nameField =null;
	Button confirmButton =null;
	Button cancelButton =null;
	
	public void showToast( final String msg ) {
		Toast.makeText( this, msg, Toast.LENGTH_SHORT ).show();
	}

	@Override
	protected void onCreate( final Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		
		// Window features must be requested before setContentView, or Android throws when the
		// content is added.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		
		setContentView( R.layout.dialog_change_name );
		
		// getExtras returns null when the launching intent carried no extras, so callers must
		// always supply "nameS".
		final Bundle bundle =getIntent().getExtras();
		final String oldNameS =bundle.getString( "nameS" );
		nameField =( EditText )findViewById( R.id.name_field );
		confirmButton =( Button )findViewById( R.id.confirm_button );
		cancelButton =( Button )findViewById( R.id.cancel_button );

		nameField.setText( oldNameS );

		confirmButton.setOnClickListener( new ChangeNameListener( this ) );
		cancelButton.setOnClickListener( new ChangeNameCloseListener( this ) );
	}

}

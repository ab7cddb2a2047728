/*
 * Filter dialog for choosing sex, star rating and school. onCreate reads the current choices and a
 * "code-label" school list from intent extras. It builds parallel code and label arrays with an
 * extra leading "unlimited" entry, binds the spinner, and calls applyFilter to show the incoming
 * values. The confirm, cancel and reset listeners receive this activity and work on its fields.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.jm.dschoolapp.R;

public class FilterDialog extends Activity {

	Button confirmButton =null;
	Button cancelButton =null;
	Button resetButton =null;
	
	RadioGroup sexGroup =null;

	RatingBar starBar =null;
	
	Spinner schoolSpinner =null;

	/**
	 * schoolCodes and schoolLabels are parallel arrays, so spinner position i shows
	 * schoolLabels[i] for schoolCodes[i]. Index 0 is always code "0", the unlimited entry.
	 */
	String[] schoolCodes =null;

	String[] schoolLabels =null;
	
	int sex =0, star =0;
	
	String schoolCode;

	String[] schoolEntries;
	
	/**
	 * sex -1 selects unlimited, 1 male and 0 female; any other value leaves the radio group as it
	 * is. The spinner is positioned from the schoolCode field, not from the parameter.
	 */
	public void applyFilter( final int sex, final int star, final String schoolCode ) {

		if ( sex ==-1 ) {
			( ( RadioButton )findViewById( R.id.radio_unlimited ) ).setChecked( true );
		} else
		if ( sex ==1 ) {
			( ( RadioButton )findViewById( R.id.radio_male ) ).setChecked( true );
		} else
		if ( sex ==0 ) {
			( ( RadioButton )findViewById( R.id.radio_female ) ).setChecked( true );
		}

		starBar.setRating( star );

		// the spinner follows the school code passed in with the intent
		for ( int mIdx =0; mIdx <schoolCodes.length; mIdx++ ) {
			if ( this.schoolCode.equals( schoolCodes[ mIdx ] ) ) {
				schoolSpinner.setSelection( mIdx );
				break;
			}
			if ( mIdx ==schoolCodes.length -1 ) {
				schoolSpinner.setSelection( 0 );
			}
		}

	}

	@Override
	protected void onCreate( final Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		
		requestWindowFeature( Window.FEATURE_NO_TITLE );

		setContentView( R.layout.dialog_filter );

		final Bundle b =getIntent().getExtras();
		
		schoolEntries =b.getStringArray( "sclist" );
		sex =b.getInt( "sex" );
		star =b.getInt( "star" );
		schoolCode =b.getString( "school" );

		// One slot longer than the input, because slot 0 is reserved for the unlimited choice.
		schoolCodes =new String[ schoolEntries.length +1 ];
		schoolLabels =new String[ schoolEntries.length +1 ];

		schoolCodes[ 0 ] ="0";
		schoolLabels[ 0 ] ="不限";
		for ( int mIdx =0; mIdx <schoolEntries.length; mIdx++ ) {
			final String mEntry =schoolEntries[ mIdx ];
			// Each entry must look like "code-label". For example, "12-East" gives code "12" and
			// label "East". An entry without a hyphen throws ArrayIndexOutOfBoundsException. For
			// "12-East-Gate", only "East" is kept as the label.
			final String[] mParts =mEntry.split( "-" );
			schoolCodes[ mIdx +1 ] =mParts[ 0 ];
			schoolLabels[ mIdx +1 ] =mParts[ 1 ];
		}
		

		confirmButton =( Button )findViewById( R.id.confirm_button );
		cancelButton =( Button )findViewById( R.id.cancel_button );
		resetButton =( Button )findViewById( R.id.reset_button );
		
		sexGroup =( RadioGroup )findViewById( R.id.sex_group );

		starBar =( RatingBar )findViewById( R.id.star_bar );
		
		schoolSpinner =( Spinner )findViewById( R.id.school_spinner );
		
		final ArrayAdapter< String > adapter =new ArrayAdapter< String >( this, R.layout.item_select_single, schoolLabels );
		schoolSpinner.setAdapter( adapter );

		confirmButton.setOnClickListener( new FilterDialogConfirmListener( this ) );
		cancelButton.setOnClickListener( new FilterDialogCloseListener( this ) );
		resetButton.setOnClickListener( new FilterDialogResetListener( this ) );

		// Runs last because it needs the radio buttons, star bar and spinner that were looked up
		// above.
		applyFilter( sex, star, schoolCode );
	}

}

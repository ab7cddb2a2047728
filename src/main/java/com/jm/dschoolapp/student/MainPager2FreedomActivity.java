/*
 * Lets a student put together a custom sign-up plan with four optional add-ons, a practice-day
 * count, a six-level option and a school, and shows the running price. Prices come from the
 * AppConfig held by MyApp, not from the static server settings class. onCreate builds the school
 * arrays, then initViews binds views and listeners and prints unit prices. restoreState then
 * applies the user's saved selection and recomputes the total. Each checkbox, radio button and
 * count button has its own listener class that receives this activity.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.jm.dschoolapp.LoginUser;
import com.jm.dschoolapp.MyApp;
import com.jm.dschoolapp.AppConfig;
import com.jm.dschoolapp.R;

public class MainPager2FreedomActivity extends Activity {

	public LoginUser user =null;

	/**
	 * Parallel arrays in spinner order, with index 0 always holding code "0" and the unlimited
	 * label.
	 */
	String[] schoolCodes;
	String[] schoolLabels;
	String[] schoolEntries;

	/**
	 * Multiplied by the practice-day price in updateTotal; set by restoreState and, presumably,
	 * the count buttons.
	 */
	int sessionCount =0;

	View backButton;
	View increaseButton;
	View decreaseButton;
	View confirmButton;

	TextView sessionCountText;

	CheckBox boxOne;
	CheckBox boxTwo;
	CheckBox boxThree;
	CheckBox boxFour;

	RadioButton radioOption5;
	RadioButton radioOption4;
	RadioButton radioOption3;
	RadioButton radioOption2;
	RadioButton radioOption1;
	RadioButton radioOption0;

	Spinner schoolSpinner;

	TextView totalText;

	private ProgressDialog progressDialog;

	/**
	 * Total is the base fee, plus each checked add-on, plus the day price times sessionCount, plus
	 * the price of the first checked option from 5 down to 0. For example, base 3000, box one 200,
	 * box three 100, 2 sessions at 150 and option 4 at 400 gives 4000. If no option is checked,
	 * nothing is added for it.
	 */
	final void updateTotal() {
		int total =getPriceConfig().getBaseFeeTotal();
		if ( boxOne.isChecked() ) {
			total +=getPriceConfig().getPickupPrice();
		}
		if ( boxTwo.isChecked() ) {
			total +=getPriceConfig().getMedicalExamPrice();
		}
		if ( boxThree.isChecked() ) {
			total +=getPriceConfig().getResidencePermitPrice();
		}
		if ( boxFour.isChecked() ) {
			total +=getPriceConfig().getFailInsurancePrice();
		}

		total +=getPriceConfig().getPracticeDayPrice() * sessionCount;

		if ( radioOption5.isChecked() ) {
			total +=getPriceConfig().getStar5Price();
		} else
		if ( radioOption4.isChecked() ) {
			total +=getPriceConfig().getStar4Price();
		} else
		if ( radioOption3.isChecked() ) {
			total +=getPriceConfig().getStar3Price();
		} else
		if ( radioOption2.isChecked() ) {
			total +=getPriceConfig().getStar2Price();
		} else
		if ( radioOption1.isChecked() ) {
			total +=getPriceConfig().getStar1Price();
		} else
		if ( radioOption0.isChecked() ) {
			total +=getPriceConfig().getStar0Price();
		}

		totalText.setText( "" + total );
	}

	/**
	 * Fetched from the application on every call, so updateTotal always uses the prices MyApp
	 * currently holds. The application must be MyApp.
	 */
	public AppConfig getPriceConfig() {
		final MyApp app =( MyApp )getApplicationContext();
		final AppConfig config =app.getAppConfig();
		return config;
	}

	public void restoreState( final String sdl ) {
		// seven comma-separated fields: four checkbox flags, session count,
		// selected option index and school code
		final String[] sets =sdl.split( "," );
		// A string with any other field count is ignored, leaving the views unchanged. A
		// non-numeric field makes parseInt throw before any view is touched.
		if ( sets.length !=7 ) return;

		final int v1 =Integer.parseInt( sets[ 0 ] );
		final int v2 =Integer.parseInt( sets[ 1 ] );
		final int v3 =Integer.parseInt( sets[ 2 ] );
		final int v4 =Integer.parseInt( sets[ 3 ] );
		final int n1 =Integer.parseInt( sets[ 4 ] );
		final int n2 =Integer.parseInt( sets[ 5 ] );
		final String sc =sets[ 6 ];

		// Only the value 1 checks a box; every other number unchecks it. For example,
		// "1,0,1,0,2,4,12" checks boxes one and three, sets 2 sessions, selects option 4 and picks
		// school "12".
		if ( v1 ==1 ) {
			boxOne.setChecked( true );
		} else {
			boxOne.setChecked( false );
		}

		if ( v2 ==1 ) {
			boxTwo.setChecked( true );
		} else {
			boxTwo.setChecked( false );
		}

		if ( v3 ==1 ) {
			boxThree.setChecked( true );
		} else {
			boxThree.setChecked( false );
		}

		if ( v4 ==1 ) {
			boxFour.setChecked( true );
		} else {
			boxFour.setChecked( false );
		}

		sessionCount =n1;
		sessionCountText.setText( "" + n1 );

		// All six buttons are set explicitly in each branch so exactly one stays checked. An index
		// outside 0 to 5 leaves them all as they were.
		if ( n2 ==0 ) {
			radioOption0.setChecked( true );
			radioOption1.setChecked( false );
			radioOption2.setChecked( false );
			radioOption3.setChecked( false );
			radioOption4.setChecked( false );
			radioOption5.setChecked( false );
		} else
		if ( n2 ==1 ) {
			radioOption0.setChecked( false );
			radioOption1.setChecked( true );
			radioOption2.setChecked( false );
			radioOption3.setChecked( false );
			radioOption4.setChecked( false );
			radioOption5.setChecked( false );
		} else
		if ( n2 ==2 ) {
			radioOption0.setChecked( false );
			radioOption1.setChecked( false );
			radioOption2.setChecked( true );
			radioOption3.setChecked( false );
			radioOption4.setChecked( false );
			radioOption5.setChecked( false );
		} else
		if ( n2 ==3 ) {
			radioOption0.setChecked( false );
			radioOption1.setChecked( false );
			radioOption2.setChecked( false );
			radioOption3.setChecked( true );
			radioOption4.setChecked( false );
			radioOption5.setChecked( false );
		} else
		if ( n2 ==4 ) {
			radioOption0.setChecked( false );
			radioOption1.setChecked( false );
			radioOption2.setChecked( false );
			radioOption3.setChecked( false );
			radioOption4.setChecked( true );
			radioOption5.setChecked( false );
		} else
		if ( n2 ==5 ) {
			radioOption0.setChecked( false );
			radioOption1.setChecked( false );
			radioOption2.setChecked( false );
			radioOption3.setChecked( false );
			radioOption4.setChecked( false );
			radioOption5.setChecked( true );
		}

		// Same lookup as the filter dialog: an unknown code falls back to position 0, the
		// unlimited entry.
		for ( int mIdx =0; mIdx <schoolCodes.length; mIdx++ ) {
			if ( sc.equals( schoolCodes[ mIdx ] ) ) {
				schoolSpinner.setSelection( mIdx );
				break;
			}
			if ( mIdx ==schoolCodes.length -1 ) {
				schoolSpinner.setSelection( 0 );
			}
		}

		// Recomputes last, so the shown total reflects every restored value.
		updateTotal();

	}

	/**
	 * Needs schoolLabels already built, because the spinner adapter is created from it.
	 */
	public void initViews() {

		backButton =findViewById( R.id.close_button );
		increaseButton =findViewById( R.id.confirm_button );
		decreaseButton =findViewById( R.id.cancel_button );
		confirmButton =findViewById( R.id.reset_button );

		sessionCountText =( TextView )findViewById( R.id.session_count );

		boxOne =( CheckBox )findViewById( R.id.box_one );
		boxTwo =( CheckBox )findViewById( R.id.box_two );
		boxThree =( CheckBox )findViewById( R.id.box_three );
		boxFour =( CheckBox )findViewById( R.id.box_four );

		radioOption5 =( RadioButton )findViewById( R.id.option_5 );
		radioOption4 =( RadioButton )findViewById( R.id.option_4 );
		radioOption3 =( RadioButton )findViewById( R.id.option_3 );
		radioOption2 =( RadioButton )findViewById( R.id.option_2 );
		radioOption1 =( RadioButton )findViewById( R.id.option_1 );
		radioOption0 =( RadioButton )findViewById( R.id.option_0 );

		schoolSpinner =( Spinner )findViewById( R.id.school_spinner );

		totalText =( TextView )findViewById( R.id.total_text );

		final ArrayAdapter< String > adapter =new ArrayAdapter< String >( this
			, R.layout.item_select_single, schoolLabels );
		schoolSpinner.setAdapter( adapter );

		// Set up as a non-cancelable spinner at the bottom of the screen; this class only
		// configures it.
		progressDialog =new ProgressDialog( this );
		progressDialog.getWindow().setGravity( Gravity.BOTTOM );
		progressDialog.setTitle( "正在报名" );
		progressDialog.setMessage( "请稍候..." );
		progressDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );
		progressDialog.setCancelable( false );
		
		backButton.setOnClickListener( new CloseActivityListener( this ) );
		increaseButton.setOnClickListener( new IncreaseCountListener( this ) );
		decreaseButton.setOnClickListener( new DecreaseCountListener( this ) );
		confirmButton.setOnClickListener( new ConfirmAidListener( this ) );

		// Each checkbox has its own listener holding this activity, so a change can trigger a new
		// total.
		boxOne.setOnCheckedChangeListener( new RecalcOnCheckListener( this ) );
		boxTwo.setOnCheckedChangeListener( new RecalcOnCheckListenerB( this ) );
		boxThree.setOnCheckedChangeListener( new ItemCheckListener( this ) );
		boxFour.setOnCheckedChangeListener( new ItemCheckListenerB( this ) );

		radioOption5.setOnCheckedChangeListener( new SingleSelectSixthListener( this ) );
		radioOption4.setOnCheckedChangeListener( new SingleSelectFifthListener( this ) );
		radioOption3.setOnCheckedChangeListener( new SingleSelectFourthListener( this ) );
		radioOption2.setOnCheckedChangeListener( new SingleSelectThirdListener( this ) );
		radioOption1.setOnCheckedChangeListener( new SingleSelectSecondListener( this ) );
		radioOption0.setOnCheckedChangeListener( new SingleSelectFirstListener( this ) );

		( ( TextView )findViewById( R.id.line_one_text ) ).setText( "￥" + getPriceConfig().getBaseFee1() );
		( ( TextView )findViewById( R.id.line_two_text ) ).setText( "￥" + getPriceConfig().getBaseFee2() );
		( ( TextView )findViewById( R.id.line_three_text ) ).setText( "￥" + getPriceConfig().getBaseFee3() );
		( ( TextView )findViewById( R.id.line_four_text ) ).setText( "￥" + getPriceConfig().getBaseFee4() );
		( ( TextView )findViewById( R.id.line_five_text ) ).setText( "￥" + getPriceConfig().getBaseFee5() );
		( ( TextView )findViewById( R.id.line_six_text ) ).setText( "￥" + getPriceConfig().getPickupPrice() );
		( ( TextView )findViewById( R.id.line_seven_text ) ).setText( "￥" + getPriceConfig().getMedicalExamPrice() );
		( ( TextView )findViewById( R.id.line_eight_text ) ).setText( "￥" + getPriceConfig().getResidencePermitPrice() );
		( ( TextView )findViewById( R.id.line_nine_text ) ).setText( "￥" + getPriceConfig().getFailInsurancePrice() );
		( ( TextView )findViewById( R.id.line_ten_text ) ).setText( "￥" + getPriceConfig().getPracticeDayPrice() + " / 天" );
		( ( TextView )findViewById( R.id.line_eleven_text ) ).setText( "￥" + getPriceConfig().getStar5Price() );
		( ( TextView )findViewById( R.id.line_twelve_text ) ).setText( "￥" + getPriceConfig().getStar4Price() );
		( ( TextView )findViewById( R.id.line_thirteen_text ) ).setText( "￥" + getPriceConfig().getStar3Price() );
		( ( TextView )findViewById( R.id.line_fourteen_text ) ).setText( "￥" + getPriceConfig().getStar2Price() );
		( ( TextView )findViewById( R.id.line_fifteen_text ) ).setText( "￥" + getPriceConfig().getStar1Price() );
		( ( TextView )findViewById( R.id.line_sixteen_text ) ).setText( "￥" + getPriceConfig().getStar0Price() );

	}
	
	/**
	 * Order matters: school arrays before initViews, which builds the spinner from them, and
	 * initViews before restoreState, which sets those views.
	 */
	@Override
	protected void onCreate( final Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		setContentView( R.layout.activity_freedom_plan );

		final Bundle bundle =getIntent().getExtras();

		// The launcher must pass the LoginUser under "login" and the "code-label" school list
		// under "sclist".
		user =( LoginUser )bundle.getSerializable( "login" );

		schoolEntries =bundle.getStringArray( "sclist" );

		// One slot longer than the input, for the leading unlimited entry at index 0.
		schoolCodes =new String[ schoolEntries.length +1 ];
		schoolLabels =new String[ schoolEntries.length +1 ];

		schoolCodes[ 0 ] ="0";
		schoolLabels[ 0 ] ="不限";
		for ( int mIdx =0; mIdx <schoolEntries.length; mIdx++ ) {
			final String mEntry =schoolEntries[ mIdx ];
			// Each entry must contain a hyphen; "12-East" yields code "12" and label "East".
			final String[] mParts =mEntry.split( "-" );
			schoolCodes[ mIdx +1 ] =mParts[ 0 ];
			schoolLabels[ mIdx +1 ] =mParts[ 1 ];
		}

		initViews();

		// The user's stored plan string, in the seven-field form restoreState expects.
		restoreState( user.getAidItem() );

	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng analytics session tracking, paired with onResume.
		com.umeng.analytics.MobclickAgent.onPause( this );
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

}

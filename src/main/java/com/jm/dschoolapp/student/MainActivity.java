/*
 * Student home screen with four tabs. A ViewPager hosts one fragment class per tab, and a bottom
 * bar of icon and label views controls it. selectTab recolors the bar and sets the title for a tab
 * index, while the click and page-change listeners, which receive this activity, keep pager and
 * bar in step. onCreate reads the logged-in user, builds the views, and starts an asynchronous
 * POST for the school list. It also registers the activity with the application object.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jm.dschoolapp.LoginUser;
import com.jm.dschoolapp.MyApp;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.adapter.MainPagerAdapter;
import com.jm.dschoolapp.config.AppConfig;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity {

    /**
     * Created in onCreate before loadSchoolList runs, since that method adds its request here.
     */
    com.android.volley.RequestQueue requestQueue;

    /**
     * Two back presses within this many milliseconds exit the activity.
     */
    long backPressInterval = 2000L;
    long lastBackPressTime = 0L;

    /**
     * Public so the tab listener classes can reach these views through the activity.
     */
    public View newsTab;
    public View signupTab;
    public View scheduleTab;
    public View settingsTab;

    private View menuButton;

    /**
     * Read from the "login" intent extra in onCreate.
     */
    public LoginUser user = null;

    /**
     * Nothing in this class assigns it, so it stays null until code elsewhere sets it.
     */
    public String[] schoolList = null;

    private ImageView newsIcon;
    private ImageView signupIcon;
    private ImageView scheduleIcon;
    private ImageView settingsIcon;

    private ImageView statusIcon;

    private TextView newsLabel;
    private TextView signupLabel;
    private TextView scheduleLabel;
    private TextView settingsLabel;

    private TextView titleText;

    ViewPager pager;

    private MainPagerAdapter pagerAdapter;
    /**
     * Raw list of fragment classes, not instances, handed to MainPagerAdapter. Its order defines
     * the tab indexes 0 to 3 that selectTab uses.
     */
    private ArrayList fragments;

    /**
     * Highlights one tab: the chosen label turns #00A5E0 and its icon switches to the "_changed"
     * drawable, while the other three revert to #828282 and their plain icons. The title text
     * changes to match. An index outside 0 to 3 changes nothing.
     */
    void selectTab(final int index) {

        switch (index) {
            case 0:
                newsLabel.setTextColor(Color.parseColor("#00A5E0"));
                signupLabel.setTextColor(Color.parseColor("#828282"));
                scheduleLabel.setTextColor(Color.parseColor("#828282"));
                settingsLabel.setTextColor(Color.parseColor("#828282"));
                newsIcon
                        .setImageResource( R.drawable.student_front_changed );
                signupIcon
                        .setImageResource( R.drawable.student_signup );
                scheduleIcon
                        .setImageResource( R.drawable.student_course );
                settingsIcon
                        .setImageResource( R.drawable.student_setting );
                titleText.setText( "最新资讯" );
                break;
            case 1:
                newsLabel.setTextColor(Color.parseColor("#828282"));
                signupLabel.setTextColor(Color.parseColor("#00A5E0"));
                scheduleLabel.setTextColor(Color.parseColor("#828282"));
                settingsLabel.setTextColor(Color.parseColor("#828282"));
                newsIcon
                        .setImageResource( R.drawable.student_front );
                signupIcon
                        .setImageResource( R.drawable.student_signup_changed );
                scheduleIcon
                        .setImageResource( R.drawable.student_course );
                settingsIcon
                        .setImageResource( R.drawable.student_setting );
                titleText.setText( "报名" );
                break;
            case 2:
                newsLabel.setTextColor(Color.parseColor("#828282"));
                signupLabel.setTextColor(Color.parseColor("#828282"));
                scheduleLabel.setTextColor(Color.parseColor("#00A5E0"));
                settingsLabel.setTextColor(Color.parseColor("#828282"));
                newsIcon
                        .setImageResource( R.drawable.student_front );
                signupIcon
                        .setImageResource( R.drawable.student_signup );
                scheduleIcon
                        .setImageResource( R.drawable.student_course_changed );
                settingsIcon
                        .setImageResource( R.drawable.student_setting );
                titleText.setText( "我的课堂" );
                break;
            case 3:
                newsLabel.setTextColor(Color.parseColor("#828282"));
                signupLabel.setTextColor(Color.parseColor("#828282"));
                scheduleLabel.setTextColor(Color.parseColor("#828282"));
                settingsLabel.setTextColor(Color.parseColor("#00A5E0"));
                newsIcon
                        .setImageResource( R.drawable.student_front );
                signupIcon
                        .setImageResource( R.drawable.student_signup );
                scheduleIcon
                        .setImageResource( R.drawable.student_course );
                settingsIcon
                        .setImageResource( R.drawable.student_setting_changed );
                titleText.setText("个人设置");
                break;
            default:
        }

    }

    /**
     * Must run after setContentView, because every lookup below depends on the activity_main
     * layout.
     */
    public void initViews() {

        newsTab = findViewById(R.id.main_home_icon);
        signupTab = findViewById(R.id.main_signup_icon);
        scheduleTab = findViewById(R.id.main_schedule_icon);
        settingsTab = findViewById(R.id.main_settings_icon);

        newsIcon = (ImageView) findViewById(R.id.main_home_icon_image);
        signupIcon =  (ImageView) findViewById(R.id.main_signup_icon_image);
        scheduleIcon =  (ImageView) findViewById(R.id.main_schedule_icon_image);
        settingsIcon =  (ImageView) findViewById(R.id.main_settings_icon_image);

        newsLabel = (TextView) findViewById(R.id.main_home_icon_label);
        signupLabel = (TextView) findViewById(R.id.main_signup_icon_label);
        scheduleLabel = (TextView) findViewById(R.id.main_schedule_icon_label);
        settingsLabel = (TextView) findViewById(R.id.main_settings_icon_label);

        titleText =  (TextView) findViewById(R.id.main_title_text);

        menuButton = findViewById(R.id.main_title_button);
        statusIcon =  (ImageView) findViewById(R.id.main_title_image);

        pager = (ViewPager) findViewById(R.id.tab_pager);

        // Order must match selectTab's cases: news, signup, schedule, settings.
        fragments = new ArrayList();
        fragments.add( InformationListFragment.class );
        fragments.add( CoachListFragment.class );
        fragments.add( TraineeReviewFragment.class );
        fragments.add( PersonalInfoFragment.class );

        pagerAdapter = new MainPagerAdapter( getSupportFragmentManager(), fragments );

        pager.setAdapter( pagerAdapter );
        pager.setOnPageChangeListener( new MainPageChangeListener( this ) );

        newsTab.setOnClickListener( new MainHomeClickListener( this ) );
        signupTab.setOnClickListener( new MainTab1ClickListener( this ) );
        scheduleTab.setOnClickListener( new MainTab2ClickListener( this ) );
        settingsTab.setOnClickListener( new MainTab3ClickListener( this ) );
        menuButton.setOnClickListener( new MainTabClickListener( this ) );

        // Syncs the bar and title with the pager, which starts on page 0.
        selectTab( 0 );
    }

    public void logMessage(final String msg) {
        // Substitutes "error" when the message is null or empty, so something is always logged
        // under tag "!".
        Log.v("!", msg != null && !msg.isEmpty() ? msg : "error");
    }

    public void showStatusIconOn() {
        statusIcon.setImageResource(R.drawable.mini_status1);
    }

    public void showToast(final String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showStatusIconOff() {
        statusIcon.setImageResource(R.drawable.mini_status0);
    }

    public void loadSchoolList() {
        final MainPostRequest req = new MainPostRequest( this, com.android.volley.Request.Method.POST,
                "https://" + AppConfig.serverAddress + "/"
                        + AppConfig.appPath + "/SchoolList",
                new SchoolListResponseListener( this ),
                new MainErrorListener( this ) );
        requestQueue.add(req);

    }

    @Override
    public void onActivityResult( final int requestCode, final int resultCode,
                                  final Intent data ) {
        // Only the default handling; results from child activities are not used here.
        super.onActivityResult( requestCode, resultCode, data );

    }

    /**
     * Double-press exit. With lastBackPressTime at 0, a press at 10000 ms differs by at least
     * 2000, so it shows the hint and records 10000. A press at 11500 differs by 1500 and finishes
     * the activity, while one at 13000 would show the hint again.
     */
    @Override
    public void onBackPressed() {
        final long backPressTime = System.currentTimeMillis();
        if (backPressTime - lastBackPressTime >= backPressInterval) {
            Toast.makeText( this, "再按一次退出", Toast.LENGTH_SHORT ).show();
            lastBackPressTime = backPressTime;
        } else {
            this.finish();
        }
    }

    @Override
    protected void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_main );

        // Must precede loadSchoolList, which uses the queue.
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);

        // get passed-in login user data
        final Bundle bundle = getIntent().getExtras();
        // The launcher must pass extras with a serializable LoginUser under "login"; a missing
        // bundle fails here with a NullPointerException.
        user = (LoginUser) bundle.getSerializable( "login" );

        initViews();
        // Depends on initViews having run, since the response listener gets this activity.
        loadSchoolList();

        // The application must be MyApp for this cast. Registering lets other components reach
        // this activity through it.
        final MyApp app = (MyApp) getApplicationContext();
        app.setStudentMainActivity( this );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng analytics pairs this call with onResume to track the session.
        com.umeng.analytics.MobclickAgent.onPause( this );
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

}

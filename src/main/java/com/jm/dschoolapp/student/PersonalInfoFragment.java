/*
 * Personal page for a logged-in trainee. onCreateView inflates the layout, wires each button to
 * its listener class and loads the profile through a Volley POST to TraineeInfo.
 * PersonalInfoResponseListener writes that reply into the package-visible views and into faceUrl
 * and userName. The listeners call back into this fragment for toasts, logging, database access
 * and logout. The profile is reloaded whenever the page becomes visible again and after the edit
 * screen opened with request code 5000 returns.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.jm.dschoolapp.LoginActivity;
import com.jm.dschoolapp.MyApp;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.config.AppConfig;

public class PersonalInfoFragment extends Fragment {
	/**
	 * Created in onCreateView, so loadTraineeInfo must not run before the view exists.
	 */
	RequestQueue requestQueue;
	
	private View logoutButton;
	private View helpButton;
	private View guildButton;
	private TextView versionView;
	private View editButton;
	ImageView avatarView;
	TextView mobileView;
    TextView nameView;
    TextView balanceView;
    TextView countView;
    View redBagButton;
    View shareButton;
    
    /**
     * Stays true until onCreateView has run, so setUserVisibleHint skips reloading while
     * requestQueue is still null.
     */
    private boolean firstLoad = true;
    
    /**
     * Filled by PersonalInfoResponseListener after a successful load and handed to the edit
     * screen; empty until then.
     */
    String faceUrl = "";
    String userName = "";
	
	public SQLiteDatabase getDatabase() {
		return ((MyApp) getActivity().getApplicationContext()).getDatabase();
	}
	
	public void logMessage(String message) {
		// Null or empty messages become "error", so every call prints a line under tag "!".
		if(message == null || message.isEmpty()) {
			message = "error";
		}
		Log.v("!", message);
	}
	
	public String getVersionName() {
		// Returned unchanged when the package lookup throws.
		String versionName = "error";
    	try {
    		versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    	return versionName;
	}
	
	public void showToast(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}
	
	public void logout() {
		// Deleting every login_info row drops the saved login; then the login screen is started
		// and this activity finished, so Back does not return here.
		getDatabase().execSQL("delete from login_info");
		
		Intent intent = new Intent(getActivity(), LoginActivity.class);
		getActivity().startActivity(intent);
		getActivity().finish();
	}
	
	public void loadTraineeInfo() {
		// The URL is built from AppConfig's server address and app path;
		// PersonalInfoRequest.getParams adds the user's credentials later.
		PersonalInfoRequest request = new PersonalInfoRequest(this, 
				Request.Method.POST, 
				"https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/TraineeInfo", 
				new PersonalInfoResponseListener(this), 
				new PersonalInfoErrorListener(this));
		requestQueue.add(request);
	}
	
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5000) {
            if (data != null) {
                // Only a returned intent carries a new password under "password". Without one the
                // stored password is kept, but the info is reloaded in both cases.
                String code = data.getStringExtra("password");

                MainActivity activity = (MainActivity) getActivity();
                activity.user.setPassword(code);
            }

            loadTraineeInfo();
        }
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_personal_info, container, false);
	    
		requestQueue = Volley.newRequestQueue(getActivity());
		
		logoutButton = contentView.findViewById(R.id.logout);
	    helpButton = contentView.findViewById(R.id.help);
	    guildButton = contentView.findViewById(R.id.library_button);
	    versionView = (TextView) contentView.findViewById(R.id.logout_version);
	    
	    editButton = contentView.findViewById(R.id.edit_info);
	    avatarView = (ImageView) contentView.findViewById(R.id.avatar);
	    mobileView = (TextView) contentView.findViewById(R.id.personal_info_number);
	    nameView = (TextView) contentView.findViewById(R.id.personal_info_name);
	    balanceView = (TextView) contentView.findViewById(R.id.red_bag_balance);
	    countView = (TextView) contentView.findViewById(R.id.red_bag_count);
	    redBagButton = contentView.findViewById(R.id.red_bag_button);
	    shareButton = contentView.findViewById(R.id.red_bag_share);
	    
	    logoutButton.setOnClickListener(new LogoutDialogListener(this));
	    helpButton.setOnClickListener(new OpenHelpListener(this));
	    guildButton.setOnClickListener(new OpenGuildListener(this));
	    versionView.setText(getVersionName());
	    editButton.setOnClickListener(new OpenEditInfoListener(this));
	    shareButton.setOnClickListener(new ShareListener(this));
	    redBagButton.setOnClickListener(new OpenRedBagListener(this));
	    
	    // This is the initial load; firstLoad is cleared right after, so later reloads come from
	    // setUserVisibleHint.
	    loadTraineeInfo();
	    
	    firstLoad = false;
	    
		return contentView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// reload the info each time the page is shown again after creation
		if(isVisibleToUser && !firstLoad) {
			loadTraineeInfo();
		}
		
	    super.setUserVisibleHint(isVisibleToUser);
	}
}

/*
 * Runs before any activity. It opens the one writable SQLite database that every screen shares
 * through getDatabase, and creates a default pricing AppConfig. It then queues a request for the
 * tuition breakdown, starts Umeng push and stores the registration id, and initializes the image
 * loader with its default configuration. References to the current student and teacher screens and
 * information lists are stored through setters and are null until set. The database stays open
 * until onTerminate closes it.
 */
package com.jm.dschoolapp;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jm.dschoolapp.student.MainActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

public class MyApp extends Application {

	AppConfig appConfig;
	private SQLiteDatabase database;
	private AppDbHelper databaseHelper;

	/**
	 * Empty until onCreate stores the value returned by UmengRegistrar; getRegistrationId returns
	 * whatever was stored then.
	 */
	private String registrationId = "";

	RequestQueue requestQueue;

	public AppConfig getAppConfig() {
		return appConfig;
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	public void logMessage(String message) {
		if (message == null || message.isEmpty()) {
			message = "error";
		}
		Log.v("!", message);
	}

	public String getRegistrationId() {
		return registrationId;
	}

	MainActivity studentMainActivity = null;

	public void setStudentMainActivity(MainActivity activity) {
		studentMainActivity = activity;
	}

	com.jm.dschoolapp.student.InformationListFragment studentInformationList = null;

	public void setStudentInformationList(com.jm.dschoolapp.student.InformationListFragment fragment) {
		studentInformationList = fragment;
	}

	com.jm.dschoolapp.teacher.MainActivity teacherMainActivity = null;

	public void setTeacherMainActivity(com.jm.dschoolapp.teacher.MainActivity activity) {
		teacherMainActivity = activity;
	}

	com.jm.dschoolapp.teacher.InformationListFragment teacherInformationList = null;

	public void setTeacherInformationList(com.jm.dschoolapp.teacher.InformationListFragment fragment) {
		teacherInformationList = fragment;
	}

	@Override
	public void onCreate() {
		com.umeng.update.UmengUpdateAgent.setUpdateOnlyWifi(false);
		requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
		databaseHelper = new AppDbHelper(this, com.jm.dschoolapp.config.AppConfig.databaseFileName, null,
				com.jm.dschoolapp.config.AppConfig.schemaVersion);
		database = databaseHelper.getWritableDatabase();
		// The config is created before the price request is queued, so the default prices exist
		// even if the request fails or no response arrives.
		appConfig = new AppConfig();

		fetchTuitionConstitute();

		PushAgent pushAgent = PushAgent.getInstance(this);
		pushAgent.enable();
		pushAgent.onAppStart();
		// The id is read once, right after push is enabled and started, and is not refreshed
		// anywhere else in this class.
		registrationId = UmengRegistrar.getRegistrationId(this);
		pushAgent.setMessageHandler(new PushMessageHandler(this));

		com.nostra13.universalimageloader.core.ImageLoaderConfiguration imageLoaderConfig = com.nostra13.universalimageloader.core.ImageLoaderConfiguration
				.createDefault(this);
		ImageLoader.getInstance().init(imageLoaderConfig);

		super.onCreate();
	}

	public void fetchTuitionConstitute() {
		com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(
				Request.Method.POST, "https://" + com.jm.dschoolapp.config.AppConfig.serverAddress + "/"
						+ com.jm.dschoolapp.config.AppConfig.appPath + "/TuitionConstitute",
				new PriceInitResponseListener(MyApp.this),
				new PriceInitErrorListener(MyApp.this));
		requestQueue.add(request);
	}

	@Override
	public void onTerminate() {
		database.close();
		super.onTerminate();
	}

}

/*
 * Splash screen that decides where to go next. On first launch it opens the guide at once and
 * finishes. Otherwise it hands a login intent to a WelcomeJumpTask that a timer runs after a
 * delay. The timer is cancelled in onDestroy so the jump does not fire after the screen is gone.
 */
package com.jm.dschoolapp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends Activity {

	long splashDelayMillis = 3000;

	Timer timer;

	public SQLiteDatabase getDatabase() {
		MyApp myApp = (MyApp) getApplicationContext();
		return myApp.getDatabase();
	}

	/**
	 * Reads the uid 0 row of init_info and treats a value of 1 in its second column as first
	 * launch; a missing row counts as not first launch.
	 */
	public boolean isFirstLaunch() {
		boolean firstLaunch = true;

		SQLiteDatabase database = getDatabase();
		Cursor cursor = database.rawQuery(
				"select * from init_info where uid = 0", null);

		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			firstLaunch = cursor.getInt(1) == 1;
		} else {
			firstLaunch = false;
		}
		cursor.close();
		return firstLaunch;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		if (isFirstLaunch()) {
			Intent intent = new Intent(WelcomeActivity.this,
					GuildActivity.class);
			startActivity(intent);
			WelcomeActivity.this.finish();
		} else {
			Intent intent = new Intent(WelcomeActivity.this,
					LoginActivity.class);
			timer = new Timer();
			TimerTask task = new WelcomeJumpTask(WelcomeActivity.this, intent);
			// The task is scheduled after 2000 ms. On the first-launch path the timer stays null,
			// which is why onDestroy checks it before cancelling.
			timer.schedule(task, 2000);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
		}
	}

}

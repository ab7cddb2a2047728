/*
 * A TimerTask that starts the given intent from WelcomeActivity and then finishes that activity,
 * so the welcome screen is replaced once the timer fires.
 */
package com.jm.dschoolapp;

import android.content.Intent;

import java.util.TimerTask;

class WelcomeJumpTask extends TimerTask {
    final WelcomeActivity activity;
    private final Intent intent;

    WelcomeJumpTask(WelcomeActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        // This runs on the Timer's own thread, not the UI thread.
        activity.startActivity(this.intent);
        activity.finish();
    }
}

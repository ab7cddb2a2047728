/*
 * A Umeng message handler that posts a PushClickRunnable to the main looper for each notification
 * message, then passes the message on to the base class handling.
 */
package com.jm.dschoolapp;

import android.content.Context;
import android.os.Handler;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class PushMessageHandler extends UmengMessageHandler {
    final MyApp app;

    PushMessageHandler(MyApp app) {
        this.app = app;
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        // Posting to the main looper makes the runnable run on the UI thread, whichever thread
        // calls this method.
        Handler han = new Handler(app.getMainLooper());
        han.post(new PushClickRunnable(this, msg));
        super.dealWithNotificationMessage(context, msg);
    }
}

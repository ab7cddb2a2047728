/*
 * Runs on the main thread when a push notification arrives. It clears the unread indicators on
 * whichever student or teacher main screen is registered in MyApp, reloads the first page (0, 8)
 * of any registered information list, and reports the message click to UTrack. Each MyApp
 * reference is null-checked, so only screens that are currently registered are refreshed.
 */
package com.jm.dschoolapp;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

class PushClickRunnable implements Runnable {
    final PushMessageHandler handler;
    private final UMessage message;

    PushClickRunnable(PushMessageHandler handler, UMessage message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        if (handler.app.studentMainActivity != null) handler.app.studentMainActivity.showStatusIconOff();
        if (handler.app.teacherMainActivity != null) handler.app.teacherMainActivity.hideBadge();
        if (handler.app.studentInformationList != null) handler.app.studentInformationList.loadList(0, 8);
        if (handler.app.teacherInformationList != null) handler.app.teacherInformationList.loadPage(0, 8);
        UTrack.getInstance(handler.app.getApplicationContext()).trackMsgClick(message);
    }
}

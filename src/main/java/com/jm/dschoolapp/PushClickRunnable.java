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
        if (handler.app.studentSession != null) handler.app.studentSession.loadList(0, 8);
        if (handler.app.teacherSession != null) handler.app.teacherSession.loadPage(0, 8);
        UTrack.getInstance(handler.app.getApplicationContext()).trackMsgClick(message);
    }
}

// Stand-in for the closed Umeng push SDK (not served by any registry): there is no push
// service here. The agent keeps the handler it is given, so that a message handed to it
// reaches the app's handler.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

	private static PushAgent instance;

	private UmengMessageHandler messageHandler = new UmengMessageHandler();

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) instance = new PushAgent();
		return instance;
	}

	public void enable() {
	}

	public void onAppStart() {
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		messageHandler = handler;
	}

	public UmengMessageHandler getMessageHandler() {
		return messageHandler;
	}
}

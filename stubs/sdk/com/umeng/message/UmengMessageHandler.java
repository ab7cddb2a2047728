// Stand-in for the closed Umeng push SDK (not served by any registry): the handler that a
// push message reaches. There is no notification service, so the default does nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

	public void dealWithNotificationMessage(Context context, UMessage message) {
	}
}

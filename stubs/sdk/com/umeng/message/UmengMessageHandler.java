// Stand-in for the closed Umeng push SDK (not served by any registry): the handler that a
// push message reaches. There is no notification service, so the default does nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.a.a_2;

public class UmengMessageHandler {

	public void dealWithNotificationMessage(Context context, a_2 message) {
	}
}

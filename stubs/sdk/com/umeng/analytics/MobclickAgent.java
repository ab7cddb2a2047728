// Stand-in for the closed Umeng analytics SDK (not served by any registry): the page
// statistics calls the app makes, doing nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}

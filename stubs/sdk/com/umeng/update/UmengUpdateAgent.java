// Stand-in for the closed Umeng update SDK (not served by any registry): there is no update
// service here, so no update is ever found.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	/** Checks for a new version of the app: none is ever found. */
	public static void update(Context context) {
	}

	/** Sets whether the check runs on Wi-Fi only: nothing to set without the service. */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}
}

// Stand-in for the closed Umeng push SDK (not served by any registry): the device's push
// token, made once and kept in the app's preferences; never null.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UmengRegistrar {

	public static String getRegistrationId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("push", Context.MODE_PRIVATE);
		String token = prefs.getString("token", null);
		if (token == null) {
			// Made locally at random, whereas Umeng's agent gets it from its service.
			token = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("token", token).apply();
		}
		return token;
	}
}

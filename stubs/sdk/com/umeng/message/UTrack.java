// Stand-in for the closed Umeng push SDK (not served by any registry): message statistics,
// doing nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.a.a_2;

public class UTrack {

	private static final UTrack instance = new UTrack();

	public static UTrack getInstance(Context context) {
		return instance;
	}

	public void trackMsgClick(a_2 message) {
	}
}

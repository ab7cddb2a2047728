/*
 * Baidu location callback that copies the fix's latitude and longitude into the fragment's
 * location object. It stops the location client, so later fixes do not trigger reloads. It then
 * loads the first page of coaches, starting at position 0 with pageSize items.
 */
package com.jm.dschoolapp.student;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class LocationReceiver implements BDLocationListener {
	
	final CoachListFragment fragment;
	
	public LocationReceiver(CoachListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {

		fragment.location.setLatitude(location.getLatitude());
		fragment.location.setLongitude(location.getLongitude());

		fragment.locationClient.stop();

		fragment.loadList(0, fragment.pageSize);

	}

}

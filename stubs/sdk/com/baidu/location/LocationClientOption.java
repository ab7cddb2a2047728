// Stand-in for the closed Baidu location SDK (not served by any registry): the options the
// app sets; the stand-in client always asks the device for its last known position.
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setOpenGps(boolean openGps) {
	}
}

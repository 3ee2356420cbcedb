package com.amap.api.location;

/**
 * Stand-in for the AMap SDK's location options, which cannot be had here: the setters the app
 * calls. The stand-in client has no GPS or network to tune, so the options change nothing.
 */
public class AMapLocationClientOption {

	public enum AMapLocationMode {
		Hight_Accuracy
	}

	public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
		return this;
	}

	public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
		return this;
	}

	public AMapLocationClientOption setHttpTimeOut(long timeout) {
		return this;
	}

	public AMapLocationClientOption setInterval(long interval) {
		return this;
	}

	public AMapLocationClientOption setNeedAddress(boolean needAddress) {
		return this;
	}

	public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
		return this;
	}
}

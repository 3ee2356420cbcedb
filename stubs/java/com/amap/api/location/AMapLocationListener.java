package com.amap.api.location;

/**
 * Stand-in for the AMap SDK's location listener, which cannot be had here.
 */
public interface AMapLocationListener {
	void onLocationChanged(AMapLocation location);
}

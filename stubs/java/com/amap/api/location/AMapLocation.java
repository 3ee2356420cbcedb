package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap SDK's location fix, which cannot be had here: a plain
 * {@link Location}, as AMap's is, made by {@link AMapLocationClient}, with AMap's error code (0 for
 * a fix).
 */
public class AMapLocation extends Location {

	public static final int LOCATION_SUCCESS = 0;

	private int errorCode = LOCATION_SUCCESS;

	public AMapLocation(String provider) {
		super(provider);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}

package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap SDK's location fix, which cannot be had here: a plain
 * {@link Location}, as AMap's is, made by {@link AMapLocationClient}.
 */
public class AMapLocation extends Location {

	public AMapLocation(String provider) {
		super(provider);
	}
}

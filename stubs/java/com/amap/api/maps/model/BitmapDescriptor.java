package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's marker icon, which cannot be had here: the stand-in map draws
 * nothing, so an icon holds nothing.
 */
public final class BitmapDescriptor {

	BitmapDescriptor() {
	}
}

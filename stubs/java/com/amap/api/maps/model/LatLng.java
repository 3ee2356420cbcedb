package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's map point, which cannot be had here: latitude and longitude in
 * degrees. toString has AMap's form, "lat/lng: (lat,lng)"; the app compares points by it.
 */
public final class LatLng {

	public final double latitude;
	public final double longitude;

	/**
	 * There is no equals here, so points compare by reference, unlike AMap's LatLng.
	 */
	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return "lat/lng: (" + latitude + "," + longitude + ")";
	}
}

package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's camera position, which cannot be had here: where the stand-in
 * map looks (target) and its zoom level.
 */
public final class CameraPosition {

	public final LatLng target;
	public final float zoom;

	public CameraPosition(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}

package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the AMap SDK's camera update, which cannot be had here: a new target or a new
 * zoom (whichever is not null), applied by {@link AMap#moveCamera(CameraUpdate)}.
 */
public final class CameraUpdate {

	final LatLng target;
	final Float zoom;

	CameraUpdate(LatLng target, Float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}

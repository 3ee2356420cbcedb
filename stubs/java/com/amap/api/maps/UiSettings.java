package com.amap.api.maps;

/**
 * Stand-in for the AMap SDK's map UI settings, which cannot be had here: the stand-in map has
 * no controls or gestures, so every setter does nothing.
 */
public final class UiSettings {

	UiSettings() {
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
	}

	public void setRotateGesturesEnabled(boolean enabled) {
	}

	public void setScrollGesturesEnabled(boolean enabled) {
	}

	public void setZoomControlsEnabled(boolean enabled) {
	}

	public void setZoomGesturesEnabled(boolean enabled) {
	}
}

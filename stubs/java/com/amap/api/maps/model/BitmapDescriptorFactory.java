package com.amap.api.maps.model;

import android.view.View;

/**
 * Stand-in for the AMap SDK's marker icon factory, which cannot be had here: the icons the app
 * asks for, empty but for the view an icon is made from (the stand-in map draws nothing).
 * HUE_AZURE has AMap's value.
 */
public final class BitmapDescriptorFactory {

	public static final float HUE_AZURE = 210.0f;

	public static BitmapDescriptor fromView(View view) {
		return new BitmapDescriptor(view);
	}

	/**
	 * The hue is ignored, whereas AMap tints the default marker with it.
	 */
	public static BitmapDescriptor defaultMarker(float hue) {
		return new BitmapDescriptor(null);
	}
}

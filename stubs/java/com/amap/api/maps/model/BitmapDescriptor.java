package com.amap.api.maps.model;

import android.view.View;

/**
 * Stand-in for the AMap SDK's marker icon, which cannot be had here: the stand-in map draws
 * nothing, so an icon holds nothing but the view it was made from (null for a default marker),
 * where AMap would hold that view drawn into a bitmap.
 */
public final class BitmapDescriptor {

	private final View view;

	BitmapDescriptor(View view) {
		this.view = view;
	}

	/** The view given to {@link BitmapDescriptorFactory#fromView}; not part of AMap's API. */
	public View getView() {
		return view;
	}
}

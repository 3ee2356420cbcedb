package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's marker options, which cannot be had here: position, icon, period
 * (the app's marker kind; AMap's default is 1) and draggable, set builder-style.
 */
public final class MarkerOptions {

	private LatLng position;
	private BitmapDescriptor icon;
	private int period = 1;
	private boolean draggable;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions period(int period) {
		this.period = period;
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		this.draggable = draggable;
		return this;
	}

	public LatLng getPosition() {
		return position;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public int getPeriod() {
		return period;
	}
}

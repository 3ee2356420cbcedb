package com.amap.api.maps.model;

import java.util.List;

/**
 * Stand-in for the AMap SDK's marker, which cannot be had here: a marker on the stand-in map,
 * carrying its options and an id ("Marker1", "Marker2", … as AMap names them). remove() takes
 * it off the map's marker list; showInfoWindow() does nothing (no info windows are drawn).
 */
public final class Marker {

	private final List<Marker> mapMarkers;
	private final String id;
	private final MarkerOptions options;

	public Marker(List<Marker> mapMarkers, String id, MarkerOptions options) {
		this.mapMarkers = mapMarkers;
		this.id = id;
		this.options = options;
	}

	public String getId() {
		return id;
	}

	public MarkerOptions getOptions() {
		return options;
	}

	public int getPeriod() {
		return options.getPeriod();
	}

	public LatLng getPosition() {
		return options.getPosition();
	}

	public void remove() {
		mapMarkers.remove(this);
	}

	public void setIcon(BitmapDescriptor icon) {
		options.icon(icon);
	}

	public void showInfoWindow() {
	}
}

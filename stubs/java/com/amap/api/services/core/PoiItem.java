package com.amap.api.services.core;

/**
 * Stand-in for the AMap search SDK's point of interest, which cannot be had here: one point of
 * the stand-in search's data (stubs/resources/amap/poi.json). The snippet is the address, or
 * for a station the lines that stop there. The distance is in metres from the search's centre,
 * -1 when the search had no centre (as in AMap).
 */
public class PoiItem {

	private final String id;
	private final LatLonPoint point;
	private final String title;
	private final String snippet;
	private int distance = -1;

	public PoiItem(String id, LatLonPoint point, String title, String snippet) {
		this.id = id;
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public LatLonPoint getLatLonPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	@Override
	public String toString() {
		return id + " " + title;
	}
}

/*
 * PoiSearch.search builds it from its Query and a fresh page list.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's search result, which cannot be had here: one page of
 * points and the query that asked for them (the same object, so callers can tell their
 * searches apart). The stand-in search has no city suggestions.
 */
public class PoiResult {

	private final PoiSearch.Query query;
	private final ArrayList<PoiItem> pois;

	PoiResult(PoiSearch.Query query, ArrayList<PoiItem> pois) {
		this.query = query;
		this.pois = pois;
	}

	public ArrayList<PoiItem> getPois() {
		return pois;
	}

	public PoiSearch.Query getQuery() {
		return query;
	}

	public List<String> getSearchSuggestionCitys() {
		return Collections.emptyList();
	}
}

/*
 * Each searchPOIAsyn call filters the shared point list, read once from the class path, by the
 * Query's keyword and category and then by the bound if one is set, sorts by distance, and cuts
 * out the requested page.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Stand-in for the AMap search SDK's POI search, which cannot be had here (it asks AMap's
 * servers): a small working search over a small data file, amap/poi.json on the class path
 * (stubs/resources; its "about" says what it holds), points around the centres of 深圳, 东莞,
 * 惠州, 中山 and 珠海.
 * A point matches when the query's keyword is part of its name or of its type (AMap-style
 * "大类;中类;小类" words), and the category, if given, is part of its type; the city is not
 * looked at (all points are in 广东). With a bound, only points within its radius (metres, by
 * the haversine formula) are kept, nearest first, each with its distance. Pages count from 0,
 * as the callers number them. The result comes to the listener on the main thread with code
 * 1000, AMap's success code.
 */
public class PoiSearch {

	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int code);

		void onPoiItemSearched(PoiItem item, int code);
	}

	public static class Query {

		private final String query;
		private final String category;
		private int pageSize = 20;
		private int pageNum;

		public Query(String query, String category, String city) {
			this.query = query;
			this.category = category;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}
	}

	public static class SearchBound {

		private final LatLonPoint center;
		private final int radius;

		public SearchBound(LatLonPoint center, int radius) {
			this.center = center;
			this.radius = radius;
		}
	}

	private static JSONArray points;

	private final Query query;
	private SearchBound bound;
	private OnPoiSearchListener listener;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	public void setBound(SearchBound bound) {
		this.bound = bound;
	}

	public void searchPOIAsyn() {
		// The search itself runs on the main thread here, unlike the AMap SDK, which searches on a
		// worker thread and only delivers the callback on the main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				PoiResult result = search();
				if (listener != null) {
					listener.onPoiSearched(result, 1000);
				}
			}
		});
	}

	private PoiResult search() {
		ArrayList<PoiItem> found = new ArrayList<PoiItem>();
		JSONArray all = getPoints();
		for (int i = 0; i < all.size(); i++) {
			JSONObject point = all.getJSONObject(i);
			String name = point.getString("name");
			String type = point.getString("type");
			if (!isEmpty(query.query) && !name.contains(query.query) && !type.contains(query.query)) {
				continue;
			}
			if (!isEmpty(query.category) && !type.contains(query.category)) {
				continue;
			}
			PoiItem item = new PoiItem(point.getString("id"),
					new LatLonPoint(point.getDoubleValue("lat"), point.getDoubleValue("lng")),
					name, point.getString("snippet"));
			if (bound != null) {
				int distance = distance(bound.center, item.getLatLonPoint());
				if (distance > bound.radius) {
					continue;
				}
				item.setDistance(distance);
			}
			found.add(item);
		}
		if (bound != null) {
			Collections.sort(found, new Comparator<PoiItem>() {
				@Override
				public int compare(PoiItem a, PoiItem b) {
					return a.getDistance() - b.getDistance();
				}
			});
		}
		int from = Math.min(query.pageNum * query.pageSize, found.size());
		int to = Math.min(from + query.pageSize, found.size());
		return new PoiResult(query, new ArrayList<PoiItem>(found.subList(from, to)));
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** Haversine distance in metres, on a sphere of radius 6 371 000 m. */
	private static int distance(LatLonPoint a, LatLonPoint b) {
		double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
		double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude()))
				* Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
	}

	private static synchronized JSONArray getPoints() {
		if (points == null) {
			InputStream in = PoiSearch.class.getClassLoader().getResourceAsStream("amap/poi.json");
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				in.close();
				points = JSON.parseObject(out.toString("UTF-8")).getJSONArray("points");
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return points;
	}
}

package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's map, which cannot be had here: it draws nothing but keeps its
 * markers and its camera (target and zoom, starting where AMap starts: Beijing, zoom 10).
 * Camera moves apply at once; the camera listener hears of them afterwards on the main thread,
 * once for all the moves made in one go, as AMap reports after the map has settled.
 * The map-click and marker-click listeners are kept; nothing here fires them.
 */
public class AMap {

	public interface OnMapClickListener {
		void onMapClick(LatLng latLng);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);

		void onCameraChangeFinish(CameraPosition position);
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private final UiSettings uiSettings = new UiSettings();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LatLng target = new LatLng(39.90923, 116.397428);
	private float zoom = 10f;
	private int markerCount;
	private boolean cameraChangePending;

	private OnMapClickListener onMapClickListener;
	private OnMarkerClickListener onMarkerClickListener;
	private OnCameraChangeListener onCameraChangeListener;

	AMap() {
	}

	public Marker addMarker(MarkerOptions options) {
		markerCount++;
		Marker marker = new Marker(markers, "Marker" + markerCount, options);
		markers.add(marker);
		return marker;
	}

	public void clear() {
		markers.clear();
	}

	/** Every marker counts as on screen. */
	public List<Marker> getMapScreenMarkers() {
		return new ArrayList<Marker>(markers);
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void moveCamera(CameraUpdate update) {
		if (update.target != null) {
			target = update.target;
		}
		if (update.zoom != null) {
			zoom = update.zoom;
		}
		if (!cameraChangePending) {
			cameraChangePending = true;
			handler.post(new Runnable() {
				@Override
				public void run() {
					cameraChangePending = false;
					if (onCameraChangeListener != null) {
						CameraPosition position = new CameraPosition(target, zoom);
						onCameraChangeListener.onCameraChange(position);
						onCameraChangeListener.onCameraChangeFinish(position);
					}
				}
			});
		}
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		onMapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		onMarkerClickListener = listener;
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		onCameraChangeListener = listener;
	}
}

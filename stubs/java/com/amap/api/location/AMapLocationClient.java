package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap SDK's location client, which cannot be had here (it reads the device's
 * GPS, cells and Wi-Fi): startLocation() reports one fix to the listener on the main thread.
 * The fix comes from the system property "amap.location" ("lat,lng"), by default a point in the
 * centre of 深圳 (22.543, 114.058); an empty property reports a failed attempt as AMap does, with
 * error code 12 and no position. stopLocation() and onDestroy() drop a fix not yet reported.
 */
public class AMapLocationClient {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AMapLocationListener listener;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			String[] latLng = System.getProperty("amap.location", "22.543,114.058").split(",");
			AMapLocation location = new AMapLocation("lbs");
			if (latLng.length < 2) {
				location.setErrorCode(12); // AMap's "no location permission"
			} else {
				location.setLatitude(Double.parseDouble(latLng[0].trim()));
				location.setLongitude(Double.parseDouble(latLng[1].trim()));
			}
			if (listener != null) {
				listener.onLocationChanged(location);
			}
		}
	};

	public AMapLocationClient(Context context) {
	}

	/**
	 * The option is ignored, so each startLocation() reports one fix, whereas AMap keeps reporting
	 * at the option's interval unless once-location is set.
	 */
	public void setLocationOption(AMapLocationClientOption option) {
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	public void startLocation() {
		handler.post(report);
	}

	public void stopLocation() {
		handler.removeCallbacks(report);
	}

	public void onDestroy() {
		handler.removeCallbacks(report);
	}
}

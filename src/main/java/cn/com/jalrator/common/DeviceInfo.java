/*
 * Reads the screen width in pixels once from the context's display metrics; screenWidth stays 0
 * until init runs.
 */
package cn.com.jalrator.common;

import android.content.Context;
import android.util.DisplayMetrics;

/** 设备信息，应用启动时读取一次 **/
public class DeviceInfo {

	/** 屏幕宽度(px) **/
	public static int screenWidth;

	public static void init(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
	}
}

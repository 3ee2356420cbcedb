/*
 * Adds a strip as tall as the status bar to the activity's decor view and lets the caller show or
 * hide it. The constructor does all of the setup once; setStatusBarTintEnabled only toggles
 * visibility afterwards.
 */
package cn.com.jalrator.manager;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts a coloured view under the translucent status bar (API 19+, where BaseActivity makes the
 * status bar translucent). The view sits on top of the window's decor and stays hidden until
 * setStatusBarTintEnabled(true).
 */
public class SystemBarTintManager {

	/** 状态栏底色 */
	private static final int TINT_COLOR = 0x33000000;

	private View statusBarTintView;

	public SystemBarTintManager(Activity activity) {
		// Below API 19 no view is created, so statusBarTintView stays null and
		// setStatusBarTintEnabled does nothing.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return;
		}
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		int height = 0;
		// If the platform dimension is not found, the id is 0 and the strip keeps a height of 0.
		int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			height = activity.getResources().getDimensionPixelSize(resourceId);
		}
		statusBarTintView = new View(activity);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		params.gravity = Gravity.TOP;
		statusBarTintView.setLayoutParams(params);
		statusBarTintView.setBackgroundColor(TINT_COLOR);
		statusBarTintView.setVisibility(View.GONE);
		// Added as the decor's last child, so it draws above the content at the top of the window.
		decorView.addView(statusBarTintView);
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		if (statusBarTintView != null) {
			statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
		}
	}
}

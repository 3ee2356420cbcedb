/*
 * Shows a fixed layout with a translucent status bar and a back button, and has no data loading of
 * its own. onCreate sizes the houseStatusBar spacer to the system status bar height.
 */
package cn.com.jalrator.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;

public class SchoolHouseActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Returns the platform status_bar_height in pixels, or 0 when that resource id is not found.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = (int) getResources().getDimension(resourceId);
		}
		return result;
	}

	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Translucent status is set only on API 19 and above. The spacer view below fills the
		// space the bar now overlaps.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_school_house);

		View statusBar = findViewById(R.id.houseStatusBar);
		ViewGroup.LayoutParams statusBarLayoutParams = statusBar.getLayoutParams();
		statusBarLayoutParams.height = getStatusBarHeight();
		statusBar.setLayoutParams(statusBarLayoutParams);

		findViewById(R.id.back_image).setOnClickListener(this);
	}

	/**
	 * The back image finishes the activity, and other clicks do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_image:
				finish();
				break;
			default:
				break;
		}
	}


}

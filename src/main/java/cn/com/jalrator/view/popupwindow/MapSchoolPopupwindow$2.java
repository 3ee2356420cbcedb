package cn.com.jalrator.view.popupwindow;

import android.view.View;

class MapSchoolPopupwindow$2 implements View.OnClickListener {

	final MapSchoolPopupwindow popupWindow;

	MapSchoolPopupwindow$2(MapSchoolPopupwindow paramMapSchoolPopupwindow) {
		super();
		popupWindow = paramMapSchoolPopupwindow;
	}

	/**
	 * Tapping the container area around the list closes the window.
	 */
	public void onClick(View paramView) {
		popupWindow.dismiss();
	}
}

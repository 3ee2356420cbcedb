package cn.com.jalrator.view.popupwindow;

import android.widget.PopupWindow;

class MapSchoolPopupwindow$1 implements PopupWindow.OnDismissListener {

	final MapSchoolPopupwindow popupWindow;

	MapSchoolPopupwindow$1(MapSchoolPopupwindow poupupwindow) {
		super();
		popupWindow = poupupwindow;
	}

	/**
	 * Undoes the dimming from showAt, then reports the selection. With no click since
	 * construction, that is "" and -1.
	 */
	public void onDismiss() {
		popupWindow.layoutParams.alpha = 1.0F;
		popupWindow.activity.getWindow()
				.setAttributes(popupWindow.layoutParams);
		if (popupWindow.stateChangeListener != null) {
			popupWindow.stateChangeListener.onDismissed(
					popupWindow.selectedText,
					popupWindow.selectedPosition);
		}
	}
}

package cn.com.jalrator.view.popupwindow;

import android.widget.PopupWindow;

class MoneyCodePopupwindow$1 implements PopupWindow.OnDismissListener {

	final MoneyCodePopupwindow popupWindow;

	MoneyCodePopupwindow$1(MoneyCodePopupwindow poupupwindow) {
		super();
		popupWindow = poupupwindow;
	}

	/**
	 * Reports the code and label held at closing time, and changes no window opacity.
	 */
	public void onDismiss() {
		if (popupWindow.stateChangeListener != null) {
			popupWindow.stateChangeListener.onDismissed(popupWindow.selectedCode, popupWindow.selectedText);
		}
	}
}

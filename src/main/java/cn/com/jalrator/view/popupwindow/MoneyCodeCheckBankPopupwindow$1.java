package cn.com.jalrator.view.popupwindow;

import android.widget.PopupWindow;

class MoneyCodeCheckBankPopupwindow$1 implements PopupWindow.OnDismissListener {

	final MoneyCodeCheckBankPopupwindow popupWindow;

	MoneyCodeCheckBankPopupwindow$1(MoneyCodeCheckBankPopupwindow poupupwindow) {
		super();
		popupWindow = poupupwindow;
	}

	/**
	 * Only reports the selection. Unlike the school window, it changes no window opacity.
	 */
	public void onDismiss() {
		if (popupWindow.stateChangeListener != null)
			popupWindow.stateChangeListener.onDismissed(popupWindow.selectedPosition, popupWindow.selectedText);
	}
}

package cn.com.jalrator.view.popupwindow;

import android.view.View;

class MoneyCodePopupwindow$2 implements View.OnClickListener {

	final MoneyCodePopupwindow popupWindow;

	MoneyCodePopupwindow$2(MoneyCodePopupwindow poupupwindow) {
		super();
		popupWindow = poupupwindow;
	}

	/**
	 * Tapping the title closes the window without changing the selection.
	 */
	public void onClick(View paramView) {
		popupWindow.dismiss();
	}
}

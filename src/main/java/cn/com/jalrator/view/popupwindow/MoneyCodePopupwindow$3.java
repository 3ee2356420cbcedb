package cn.com.jalrator.view.popupwindow;

import android.view.View;
import android.widget.AdapterView;

class MoneyCodePopupwindow$3 implements AdapterView.OnItemClickListener {

	final MoneyCodePopupwindow popupWindow;

	MoneyCodePopupwindow$3(MoneyCodePopupwindow poupupwindow) {
		super();
		popupWindow = poupupwindow;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		popupWindow.selectedIndex = paramInt;
		popupWindow.adapter.setData(popupWindow.items,
				popupWindow.selectedIndex);
		// Positions map to fixed codes in list order, not to the position itself: row 1 sends 12,
		// row 7 sends 44. A position outside 0..7 keeps the previous code.
		if (paramInt == 0) {
			popupWindow.selectedCode = 0;
		} else if (paramInt == 1) {
			popupWindow.selectedCode = 12;
		} else if (paramInt == 2) {
			popupWindow.selectedCode = 8;
		} else if (paramInt == 3) {
			popupWindow.selectedCode = 9;
		} else if (paramInt == 4) {
			popupWindow.selectedCode = 11;
		} else if (paramInt == 5) {
			popupWindow.selectedCode = 17;
		} else if (paramInt == 6) {
			popupWindow.selectedCode = 18;
		} else if (paramInt == 7) {
			popupWindow.selectedCode = 44;
		}
		// Set before dismiss() so the dismiss listener reports the new label.
		popupWindow.selectedText = popupWindow.adapter.getItemText(paramInt);
		popupWindow.dismiss();
	}
}

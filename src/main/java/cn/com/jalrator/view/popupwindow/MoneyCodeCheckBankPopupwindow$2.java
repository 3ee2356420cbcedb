package cn.com.jalrator.view.popupwindow;

import android.view.View;
import android.widget.AdapterView;

class MoneyCodeCheckBankPopupwindow$2 implements AdapterView.OnItemClickListener {

	final MoneyCodeCheckBankPopupwindow popupWindow;

	MoneyCodeCheckBankPopupwindow$2(MoneyCodeCheckBankPopupwindow poupupwindow) {
		super();
		popupWindow = poupupwindow;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// Every selection field is written before dismiss(), since the dismiss listener reads
		// them.
		popupWindow.selectedIndex = paramInt;
		popupWindow.adapter.setData(popupWindow.items,
				popupWindow.selectedIndex);
		popupWindow.selectedPosition = paramInt;
		popupWindow.selectedText = popupWindow.adapter.getItemText(paramInt);
		popupWindow.dismiss();
	}
}

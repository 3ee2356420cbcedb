package cn.com.jalrator.view.popupwindow;

import android.view.View;
import android.widget.AdapterView;

class MapSchoolPopupwindow$3 implements AdapterView.OnItemClickListener {
	final MapSchoolPopupwindow popupWindow;

	MapSchoolPopupwindow$3(MapSchoolPopupwindow poupupwindow) {
		super();
		popupWindow = poupupwindow;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// Every selection field is written before dismiss(), because the dismiss listener reads
		// them to report the choice.
		popupWindow.selectedIndex = paramInt;
		popupWindow.adapter.setData(popupWindow.items,
				popupWindow.selectedIndex);
		popupWindow.selectedText = popupWindow.adapter.getItemText(paramInt);
		popupWindow.selectedPosition = paramInt;
		popupWindow.dismiss();
	}
}

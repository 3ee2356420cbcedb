package cn.com.jalrator.view.popupwindow;

import android.widget.TextView;

/**
 * Kept in the row view's tag so a recycled row skips the findViewById lookup.
 */
class MapSchoolPopupwindow$MyAdapter$ViewHolder {
	public TextView textView;
	final MapSchoolPopupwindow$MyAdapter adapter;

	MapSchoolPopupwindow$MyAdapter$ViewHolder(MapSchoolPopupwindow$MyAdapter adapt) {
		super();
		adapter = adapt;
	}
}

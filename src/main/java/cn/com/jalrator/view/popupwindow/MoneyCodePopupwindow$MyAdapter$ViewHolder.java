package cn.com.jalrator.view.popupwindow;

import android.widget.TextView;

/**
 * Stored on the row view's tag so a recycled row reuses its TextView.
 */
class MoneyCodePopupwindow$MyAdapter$ViewHolder {
	public TextView textView;
	final MoneyCodePopupwindow$MyAdapter adapter;

	MoneyCodePopupwindow$MyAdapter$ViewHolder(MoneyCodePopupwindow$MyAdapter loschlopupwindow) {
		super();
		adapter = loschlopupwindow;
	}
}

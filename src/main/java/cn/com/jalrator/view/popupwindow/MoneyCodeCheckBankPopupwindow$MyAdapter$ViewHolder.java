package cn.com.jalrator.view.popupwindow;

import android.widget.TextView;

/**
 * Kept in the row view's tag so a reused row skips findViewById.
 */
class MoneyCodeCheckBankPopupwindow$MyAdapter$ViewHolder {
	public TextView textView;
	final MoneyCodeCheckBankPopupwindow$MyAdapter adapter;

	MoneyCodeCheckBankPopupwindow$MyAdapter$ViewHolder(MoneyCodeCheckBankPopupwindow$MyAdapter loschlopupwindow) {
		super();
		adapter = loschlopupwindow;
	}
}

package cn.com.jalrator.view.popupwindow;

/**
 * onShow fires before the window appears. onDismissed gets the mapped code first, then the label.
 */
public interface MoneyCodePopupwindow$StateChangeListener {
	public abstract void onDismissed(int paramInt, String paramString);

	public abstract void onShow();
}

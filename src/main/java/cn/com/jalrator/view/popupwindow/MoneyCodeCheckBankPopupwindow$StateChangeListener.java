package cn.com.jalrator.view.popupwindow;

/**
 * onShow fires before the window appears. onDismissed gets the position first, then the bank name.
 */
public interface MoneyCodeCheckBankPopupwindow$StateChangeListener {
	public abstract void onDismissed(int paramInt, String paramString);

	public abstract void onShow();
}

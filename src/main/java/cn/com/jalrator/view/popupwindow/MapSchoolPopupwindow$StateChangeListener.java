package cn.com.jalrator.view.popupwindow;

/**
 * onShow runs before the window appears. onDismissed gets the chosen text first, then its
 * position.
 */
public interface MapSchoolPopupwindow$StateChangeListener {
	public abstract void onDismissed(String paramString, int paramInt);

	public abstract void onShow();
}

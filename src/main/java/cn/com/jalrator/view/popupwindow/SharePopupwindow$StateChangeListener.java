package cn.com.jalrator.view.popupwindow;

public interface SharePopupwindow$StateChangeListener {
    public void onShow();

    public void onDismiss();
}

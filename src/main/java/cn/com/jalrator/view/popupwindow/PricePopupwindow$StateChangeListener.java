package cn.com.jalrator.view.popupwindow;

public interface PricePopupwindow$StateChangeListener {
    public void onShow();
    public void onSelected(int type, int id, String name, String key);
}

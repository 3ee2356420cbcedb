/*
 * Reuses the house-type filter popup and swaps its rows for 全部 and three sales states; the adapter
 * is then refilled with the new rows.
 */
package cn.com.jalrator.view.popupwindow;

import android.app.Activity;

/**
 * 在售状态筛选：与户型筛选同一个下拉列表，行为"全部"和各个销售状态。
 * onTypeSelected 的 index 为 -99 表示未选择就关闭，0 表示全部，状态 id 为 index-1
 */
public class ZaiShouZTPopupwindow extends ZaiShouHuXingPopupwindow {

    public ZaiShouZTPopupwindow(Activity activity) {
        super(activity);
        items.clear();
        items.add("全部");
        items.add("在售");
        items.add("待售");
        items.add("已售");
        // The rows are replaced after the superclass constructor has already filled them, so the
        // adapter is handed the new list again. With these rows, 已售 is index 3 and therefore
        // status id 2.
        adapter.updateData(items, selectedPosition);
    }
}

/*
 * On every dismissal of the price popup, passes the stored selection to the state listener if one
 * is set.
 */
package cn.com.jalrator.view.popupwindow;

import android.widget.PopupWindow;

class PricePopupDismissListener implements PopupWindow.OnDismissListener {
    final PricePopupwindow popupWindow;

    PricePopupDismissListener(PricePopupwindow pricePopupwindow) {
        popupWindow = pricePopupwindow;
    }

    @Override
    public void onDismiss() {
        if (popupWindow.stateListener != null) {
            // This also runs when no row was ever picked, so the listener can receive the initial
            // values: type and id of -99 with an empty name and key.
            popupWindow.stateListener.onSelected(popupWindow.selectedType, popupWindow.selectedId, popupWindow.selectedName, popupWindow.selectedKey);
        }
    }
}

/*
 * Closes the price popup when its cancel view is tapped. Dismissing fires
 * PricePopupDismissListener, which reports the stored selection.
 */
package cn.com.jalrator.view.popupwindow;

import android.view.View;

class PriceCloseClickListener implements View.OnClickListener {
    final PricePopupwindow popupWindow;

    PriceCloseClickListener(PricePopupwindow pricePopupwindow) {
        popupWindow = pricePopupwindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}

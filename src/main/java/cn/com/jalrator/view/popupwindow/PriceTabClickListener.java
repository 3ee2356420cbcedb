/*
 * Switches the price popup between its two tabs. It clears the row highlight, restyles the tabs
 * and points the list at the matching bean.
 */
package cn.com.jalrator.view.popupwindow;

import android.view.View;

import cn.com.jalrator.R;

class PriceTabClickListener implements View.OnClickListener {
    final PricePopupwindow popupWindow;

    PriceTabClickListener(PricePopupwindow pricePopupwindow) {
        popupWindow = pricePopupwindow;
    }

    @Override
    public void onClick(View v) {
        // This is cleared on every click, but a click on the already-active tab skips updateData,
        // so the list keeps its previous highlight.
        popupWindow.selectedIndex = -1;
        switch (v.getId()) {
            // The lay_total_unit view maps to tab 0 and unitBean; ll_unit maps to tab 1 and
            // totalBean.
            case R.id.lay_total_unit:
                if (popupWindow.currentTab != 0) {
                    popupWindow.currentTab = 0;
                    popupWindow.highlightTab(100);
                    popupWindow.currentBean = popupWindow.unitBean;
                    popupWindow.adapter.updateData(popupWindow.currentBean, popupWindow.selectedIndex);
                }
                break;
            case R.id.ll_unit:
                if (popupWindow.currentTab != 1) {
                    popupWindow.currentTab = 1;
                    popupWindow.highlightTab(101);
                    popupWindow.currentBean = popupWindow.totalBean;
                    popupWindow.adapter.updateData(popupWindow.currentBean, popupWindow.selectedIndex);
                }
                break;
        }
    }
}

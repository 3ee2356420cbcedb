/*
 * Handles a tap on a price list row: it highlights the row, stores the choice on the popup through
 * setSelection, then dismisses so the dismiss listener reports that choice.
 */
package cn.com.jalrator.view.popupwindow;

import android.view.View;
import android.widget.AdapterView;

class PriceItemClickListener implements AdapterView.OnItemClickListener {
    final PricePopupwindow popupWindow;

    PriceItemClickListener(PricePopupwindow pricePopupwindow) {
        popupWindow = pricePopupwindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupWindow.selectedIndex = position;
        popupWindow.adapter.updateData(popupWindow.currentBean, popupWindow.selectedIndex);
        // Row 0 is stored as no specific choice, with id -1 and an empty name, even though it is
        // still the first entry of the current bean's item list.
        if (position == 0) {
            popupWindow.setSelection(popupWindow.currentTab, -1, "");
        } else {
            popupWindow.setSelection(popupWindow.currentTab, popupWindow.adapter.getItemEntity(position).getId(), popupWindow.adapter.getItemEntity(position).getItem_name());
        }
        popupWindow.dismiss();
    }
}

/*
 * Undoes the dimming applied by showAtBottom when the share popup closes, then notifies the state
 * listener if one is set.
 */
package cn.com.jalrator.view.popupwindow;

import android.widget.PopupWindow;

class ShareDismissListener implements PopupWindow.OnDismissListener {
    final SharePopupwindow popupWindow;

    ShareDismissListener(SharePopupwindow sharePopupwindow) {
        popupWindow = sharePopupwindow;
    }

    @Override
    public void onDismiss() {
        // Alpha 1 restores full opacity on the activity window, reusing the params object captured
        // in the constructor.
        popupWindow.windowParams.alpha = 1f;
        popupWindow.activity.getWindow().setAttributes(popupWindow.windowParams);

        if (popupWindow.stateListener != null)
            popupWindow.stateListener.onDismiss();
    }
}

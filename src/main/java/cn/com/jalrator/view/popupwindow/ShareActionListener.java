/*
 * Receives ShareSDK results for every share started from the share popup.
 */
package cn.com.jalrator.view.popupwindow;

import android.widget.Toast;

import cn.com.jalrator.util.LogUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
    final SharePopupwindow popupWindow;

    ShareActionListener(SharePopupwindow sharePopupwindow) {
        popupWindow = sharePopupwindow;
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
        Toast.makeText(popupWindow.activity, "", Toast.LENGTH_SHORT).show();
        System.out
                .println("----------------------------onComplete:" + platform
                        + "  int:" + action + "   Throwable:" + data);
        popupWindow.dismiss();
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        System.out.println("----------------------------授权失败Platform:"
                + platform + "  int:" + action + "   Throwable:"
                + t.getMessage());

        LogUtil.logWarnStub("-------------", "");
    }

}

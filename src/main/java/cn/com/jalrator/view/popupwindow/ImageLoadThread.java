/*
 * Downloads the share image on a background thread, because Picasso's blocking get() is not
 * allowed on the main thread.
 */
package cn.com.jalrator.view.popupwindow;

import com.squareup.picasso.Picasso;

import java.io.IOException;

class ImageLoadThread extends Thread {
    final SharePopupwindow popupWindow;

    ImageLoadThread(SharePopupwindow sharePopupwindow) {
        popupWindow = sharePopupwindow;
    }

    @Override
    public void run() {
        super.run();
        try {
            // The result is written from this thread. Until the download finishes, or if it throws
            // IOException, shareBitmap stays null and a Weibo share carries no image.
            popupWindow.shareBitmap = Picasso.with(popupWindow.activity).load(popupWindow.shareImageUrl).get();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

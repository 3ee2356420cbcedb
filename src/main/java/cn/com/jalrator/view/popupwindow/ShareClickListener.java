/*
 * Starts a share to one of four platforms, picked by the clicked button id, using the title,
 * content, image URL and link the popup read from preferences. Each branch first checks the
 * network and returns with a toast if it is down. It then checks that the platform client is valid
 * and shows a toast instead of sharing if not. Results arrive through the popup's shared
 * platformListener.
 */
package cn.com.jalrator.view.popupwindow;

import android.view.View;

import cn.com.jalrator.R;
import cn.com.jalrator.util.LogUtil;
import cn.com.jalrator.util.NetworkUtils;
import cn.com.jalrator.util.UIUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

class ShareClickListener implements View.OnClickListener {
    final SharePopupwindow popupWindow;

    ShareClickListener(SharePopupwindow sharePopupwindow) {
        popupWindow = sharePopupwindow;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_qq:
                if (!NetworkUtils.isNetworkAvailable(popupWindow.activity)) {
                    UIUtil.showToast("网络似乎有问题");
                    return;
                }
                // Validity is checked on the platform looked up by name alone, while the platform
                // that shares is fetched with the activity as context.
                if (ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
                    QQ.ShareParams sp = new QQ.ShareParams();
                    sp.title = popupWindow.shareTitle;
                    sp.text = popupWindow.shareContent;
                    sp.imageUrl = popupWindow.shareImageUrl;
                    LogUtil.logWarnStub("------------", "------Url------:" + popupWindow.shareLinkUrl);
                    // QQ takes the link as its title URL and takes the image by URL.
                    sp.setTitleUrl(popupWindow.shareLinkUrl);
                    Platform qq = ShareSDK.getPlatform(popupWindow.activity, QQ.NAME);
                    qq.setPlatformActionListener(popupWindow.platformListener);
                    qq.share(sp);
                } else {
                    UIUtil.showToast("");
                }
                break;

            case R.id.share_wechat:
                if (!NetworkUtils.isNetworkAvailable(popupWindow.activity)) {
                    UIUtil.showToast("网络似乎有问题");
                    return;
                }
                if (ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                    Wechat.ShareParams sp1 = new Wechat.ShareParams();
                    System.out.println(popupWindow.shareTitle + "  ====   " + popupWindow.shareContent + "  ====   " + popupWindow.shareImageUrl);
                    sp1.title = popupWindow.shareTitle;
                    sp1.text = popupWindow.shareContent;
                    sp1.imageUrl = popupWindow.shareImageUrl;
                    sp1.setUrl(popupWindow.shareLinkUrl);
                    // SHARE_WEBPAGE sends a link card built from the title, text, image URL and
                    // the setUrl link.
                    sp1.shareType = Platform.SHARE_WEBPAGE;
                    Platform wechat = ShareSDK.getPlatform(popupWindow.activity, Wechat.NAME);
                    wechat.setPlatformActionListener(popupWindow.platformListener);
                    wechat.share(sp1);
                } else {
                    UIUtil.showToast("");
                }
                break;
            case R.id.share_moments:
                if (!NetworkUtils.isNetworkAvailable(popupWindow.activity)) {
                    UIUtil.showToast("网络似乎有问题");
                    return;
                }
                // The Moments share is gated on the Wechat platform's client check, then goes out
                // through the WechatMoments platform.
                if (ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
                    WechatMoments.ShareParams sp2 = new WechatMoments.ShareParams();
                    sp2.title = popupWindow.shareTitle;
                    sp2.text = popupWindow.shareContent;
                    sp2.imageUrl = popupWindow.shareImageUrl;
                    sp2.setUrl(popupWindow.shareLinkUrl);
                    sp2.shareType = Platform.SHARE_WEBPAGE;
                    Platform weChatMoments = ShareSDK.getPlatform(popupWindow.activity, WechatMoments.NAME);
                    weChatMoments.setPlatformActionListener(popupWindow.platformListener);
                    weChatMoments.share(sp2);
                } else {
                    UIUtil.showToast("");
                }
                break;
            case R.id.share_weibo:
                System.out.println(popupWindow.shareTitle + "  ==== sina    " + popupWindow.shareContent + "  ====  sina   " + popupWindow.shareImageUrl);
                if (!NetworkUtils.isNetworkAvailable(popupWindow.activity)) {
                    UIUtil.showToast("网络似乎有问题");
                    return;
                }
                if (ShareSDK.getPlatform(SinaWeibo.NAME).isClientValid()) {
                    SinaWeibo.ShareParams sp3 = new SinaWeibo.ShareParams();
                    // Weibo gets no separate title or URL field. The title, content and link are
                    // joined into one text, with two spaces after the title and nothing between
                    // the content and the link.
                    sp3.setText("" + popupWindow.shareTitle
                            + "  " + popupWindow.shareContent + ""
                            + popupWindow.shareLinkUrl);

                    // The bitmap preloaded by ImageLoadThread is attached only if that download
                    // has finished; otherwise the post is text only.
                    if (popupWindow.shareBitmap != null)
                        sp3.setImageData(popupWindow.shareBitmap);

                    Platform weibo = ShareSDK
                            .getPlatform(SinaWeibo.NAME);
                    weibo.setPlatformActionListener(popupWindow.platformListener);
                    weibo.share(sp3);

                } else {
                    UIUtil.showToast("");
                }
                break;

            // Clicks from any other view are ignored.
            default:
                break;
        }
    }

}

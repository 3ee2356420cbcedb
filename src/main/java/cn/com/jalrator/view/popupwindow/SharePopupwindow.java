/*
 * Bottom sheet offering four share targets, filled from share strings kept in preferences. The
 * constructor reads those strings, captures the activity's window attributes, wires every button
 * to one ShareClickListener and starts ImageLoadThread to fetch the image used for Weibo.
 * showAtBottom dims the activity window and ShareDismissListener undoes that; share results reach
 * ShareActionListener through platformListener.
 */
package cn.com.jalrator.view.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.com.jalrator.R;
import cn.com.jalrator.util.SPUtil;
import cn.sharesdk.framework.PlatformActionListener;

@SuppressLint("InflateParams")
public class SharePopupwindow extends PopupWindow {
    /**
     * 分享图片链接
     */
    String shareImageUrl;
    /**
     * 分享标题
     */
    String shareTitle;
    /**
     * 分享内容
     */
    String shareContent;
    /**
     * 分享链接url
     */
    String shareLinkUrl;

    /**
     * The activity window's attributes, captured once. showAtBottom sets alpha 0.8 on them and the
     * dismiss listener sets it back to 1.
     */
    WindowManager.LayoutParams windowParams;

    /**
     * Filled in the background by ImageLoadThread; it stays null until the download finishes, or
     * for good if the download fails.
     */
    Bitmap shareBitmap;

    private LinearLayout qqButton;

    private LinearLayout wechatButton;

    private LinearLayout momentsButton;

    private LinearLayout weiboButton;
    Activity activity;


    public SharePopupwindow(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_share_layout, null);
        this.setContentView(view);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.update();

        // These are read once per instance, so changes to these preferences take effect only in a
        // new popup.
        shareTitle = SPUtil.getString("sp_tag_share_title", "");
        shareContent = SPUtil.getString("sp_tag_share_content", "");
        shareImageUrl = SPUtil.getString("sp_tag_share_image_url", "");
        shareLinkUrl = SPUtil.getString("sp_tag_share_url", "");

        windowParams = this.activity.getWindow().getAttributes();
        this.setOnDismissListener(new ShareDismissListener(this));

        /*
          监听 点击事件
		*/
        qqButton = (LinearLayout) view.findViewById(R.id.share_qq);
        wechatButton = (LinearLayout) view.findViewById(R.id.share_wechat);
        momentsButton = (LinearLayout) view.findViewById(R.id.share_moments);
        weiboButton = (LinearLayout) view.findViewById(R.id.share_weibo);

        // clickListener is a field initializer that runs before this constructor body, so it is
        // already set here.
        qqButton.setOnClickListener(clickListener);
        wechatButton.setOnClickListener(clickListener);
        momentsButton.setOnClickListener(clickListener);
        weiboButton.setOnClickListener(clickListener);
        // The download starts at construction, so the bitmap may be ready by the time the Weibo
        // button is tapped.
        new ImageLoadThread(this).start();
    }

    /**
     * Dismissing first fires ShareDismissListener, which resets alpha and calls onDismiss before
     * onShow runs again.
     */
    public void showAtBottom(View rootView) {
        if (this.isShowing()) {
            this.dismiss();
        }
        if (stateListener != null)
            stateListener.onShow();
        this.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // The dim is applied after showing; alpha 0.8 leaves the activity 80% opaque behind the
        // sheet.
        windowParams.alpha = 0.8f;
        activity.getWindow().setAttributes(windowParams);
    }

    StateChangeListener stateListener;

    public void setStateChangeListener(StateChangeListener l) {
        this.stateListener = l;
    }

    private View.OnClickListener clickListener = new ShareClickListener(this);

    /**
     * One instance is shared by all four platform branches in ShareClickListener.
     */
    PlatformActionListener platformListener = new ShareActionListener(this);

    public interface StateChangeListener {
        public void onShow();

        public void onDismiss();
    }
}

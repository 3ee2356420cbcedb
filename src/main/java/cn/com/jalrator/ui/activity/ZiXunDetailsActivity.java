/*
 * Shows a server page for one news item or feed post in a WebView, picked by two intent extras.
 * onCreate reads the base data and jump mode and finishes at once if the base data is empty.
 * Otherwise it sizes the status-bar spacer, wires the title bar, builds pageUrl from one of two
 * URL prefixes, and then calls initViews, which configures and loads the WebView. After each page
 * finishes, a script is injected that sends image taps through the JavaScript bridge to an image
 * browser. The share button opens a bottom popup. ShareSDK starts in onCreate before the empty
 * check, so each start is matched by the stop in onDestroy.
 */
package cn.com.jalrator.ui.activity;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.view.popupwindow.SharePopupwindow;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.List;

public class ZiXunDetailsActivity extends BaseActivity implements View.OnClickListener {
    ProgressBar progressBar;
    TextView titleView;
    private WebView webView;
    /**
     * Full address loaded by the WebView: one of two URL prefixes followed by baseData.
     */
    private String pageUrl;
    private String baseData;
    /**
     * A non-empty value selects feed-post mode: dynamic details URL, "动态详情" title, share button
     * hidden. Null or empty selects news mode.
     */
    String jumpMode;
    /**
     * Created on the first share tap and reused by every later tap.
     */
    private SharePopupwindow sharePopup;
    private LinearLayout shareLayout;

    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webView = (WebView) findViewById(R.id.webView);
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // 处理资讯网页
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The name "imagelistner" must match window.imagelistner in injectImageScript, or image
        // taps reach nothing.
        webView.addJavascriptInterface(new AndroidJavaScript(this), "imagelistner");
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);//可以读取文件
        settings.setBuiltInZoomControls(false);//不显示缩放控件
        settings.setAllowContentAccess(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded into this same WebView instead of being handed on,
                // and returning true marks it as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); //证书有误时不继续加载
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // JavaScript is switched on again just before injecting, so the image script can
                // run on the finished page.
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(view, url);
                //给网页中的图片加上点击事件
                injectImageScript();
            }
        });
        // 处理进度条
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 悬浮进度条效果
                if (newProgress == 0 || 100 == newProgress) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title replaces the preset one; an empty page title falls back to
                // the same mode label onCreate chose.
                if (!StringUtil.isEmpty(jumpMode))
                    titleView.setText(TextUtils.isEmpty(title) ? "动态详情" : title);
                else
                    titleView.setText(TextUtils.isEmpty(title) ? "资讯详情" : title);
            }
        });
        // pageUrl must already be set; onCreate assigns it before calling initViews.
        webView.loadUrl(pageUrl);
    }

    /**
     * Looks up the platform's status_bar_height dimension. An id of 0 means not found and yields
     * 0, leaving the spacer flat. The float is truncated, so 24.75 becomes 24.
     */
    private int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return (int) getResources().getDimension(resourceId);
        }
        return 0;
    }

    @Override
    protected boolean isSystemBarEnabled() {
        // Answers false to the base class; the status area here is handled by the flags set in
        // onCreate and the trans_top spacer.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tag1_title_layout_back:
                finish();
                break;
            case R.id.tag1_title_tv_right_img:
                // The state listener is empty; the popup only needs a listener set once at
                // creation.
                if (sharePopup == null) {
                    sharePopup = new SharePopupwindow(this.activity);
                    sharePopup.setStateChangeListener(new SharePopupwindow.StateChangeListener() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
                }
                sharePopup.showAtBottom(shareLayout);
                break;
        }
    }

    public class AndroidJavaScript {
        final ZiXunDetailsActivity activity;

        public AndroidJavaScript(ZiXunDetailsActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void openImage(String img) {
            // A null or empty src is ignored. Otherwise the browser opens on a one-item list at
            // index 0.
            if (!StringUtil.isEmpty(img)) {
                List<String> urls = new ArrayList<>();
                urls.add(img);
                HuXingImageBrowserActivity.startBrowser(this.activity.activity, urls, 0, false);
            }
        }
    }

    final void injectImageScript() {
        // Loading a javascript: URL runs this in the current page. It sets onclick on each img
        // present at that moment, passing that image's src to the bridge; images added afterwards
        // get no handler.
        String jsStr = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++) " +
                " { " +
                "   objs[i].onclick=function() " +
                "     { " +
                "         window.imagelistner.openImage(this.src); " +
                "     } " +
                " }" +
                "})()";
        webView.loadUrl(jsStr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From KITKAT on, the translucent status bar lets the layout draw under it, and the
        // trans_top spacer sized below pushes content down by the bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_zixun_details);
        // 用于分享工具
        ShareSDK.initSDK(this.activity);
        baseData = getIntent().getStringExtra("key_intent_jump_base_data");
        jumpMode = getIntent().getStringExtra("key_intent_jump_mode");
        // With empty base data, no view is wired, pageUrl stays null and initViews never runs.
        if (StringUtil.isEmpty(baseData)) {
            finish();
        } else {
            View top = findViewById(R.id.trans_top);
            ViewGroup.LayoutParams params = top.getLayoutParams();
            params.height = getStatusBarHeight();
            top.setLayoutParams(params);

            findViewById(R.id.tag1_title_layout_back).setOnClickListener(this);
            titleView = (TextView) findViewById(R.id.tag1_title_tv_title);
            ImageView shareButton = (ImageView) findViewById(R.id.tag1_title_tv_right_img);
            shareButton.setOnClickListener(this);
            shareLayout = (LinearLayout) findViewById(R.id.details_share_layout);
            // Example: jumpMode non-empty and baseData "12" gives DYNAMIC_DETAILS_URL + "12" with
            // the share button hidden.
            if (!StringUtil.isEmpty(jumpMode)) {
                pageUrl = URLConstant.DYNAMIC_DETAILS_URL + baseData;
                titleView.setText("动态详情");
                shareButton.setVisibility(View.GONE);
            } else {
                pageUrl = URLConstant.ZIXUN_DETAILS_URL + baseData;
                titleView.setText("资讯详情");
                shareButton.setVisibility(View.VISIBLE);
            }
            // Runs last because setupWebView starts loading, and its title callback writes to
            // titleView, assigned above.
            initViews();
        }
    }

    @Override
    public void onDestroy() {
        // 用于分享工具
        ShareSDK.stopSDK(this.activity);
        super.onDestroy();
    }
}

/*
 * Shows an explanation page titled "说明", loaded from the app's base URL into a WebView with
 * JavaScript on and caching off. onCreate makes the status bar translucent, sizes a spacer view to
 * the bar's height and sets up the title bar, then initViews and initWebView configure the WebView
 * and load the page. Links open inside the same WebView, a certificate error cancels the load, and
 * the progress bar shows only while progress is strictly between 0 and 100.
 */
package cn.com.jalrator.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.common.URLConstant;

public class ZhuanQianActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    /**
     * The page address is fixed: the base URL plus this path.
     */
    private String url = URLConstant.BASE_URL + "/html/buteiliucen.html";
    ProgressBar progressBar;

    /* ************ 头部 */
    private TextView titleText;

    /**
     * Looks up the progress bar and WebView and loads the page.
     */
    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.activity_zhuanqian_progressbar);
        webView = (WebView) findViewById(R.id.activity_zhuanqian_view);
        initWebView();
    }

    /* ************ 初始化WebView配置 */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // 获取设置
        WebSettings webSettings = webView.getSettings();
        // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript

        webSettings.setJavaScriptEnabled(true);
        // 设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 关闭缩放控件
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowContentAccess(false);

        webView.setWebViewClient(new WebViewClient(){
            // Cancelling on any SSL error stops the page from loading.
            @Override
            public void onReceivedSslError(WebView webView, android.webkit.SslErrorHandler sslErrorHandler, android.net.http.SslError sslError) {
                // 证书错误时取消加载
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //如果不需要其他对点击链接事件的处理返回true，否则返回false
                view.loadUrl(url);
                // Returning true means the WebView does not handle the navigation itself, because
                // the line above has already loaded the URL into this same view.
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, 45 shows the bar at 45, while 0 or 100 hides it.
                if(newProgress != 0 && 100 != newProgress){
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }else{
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title from the page is not used; the header keeps "说明".
                super.onReceivedTitle(view, title);
            }

        });

        webView.loadUrl(url);
    }

    /* ************ 获取状态栏高度 */
    private int getStatusBarHeight() {
        // Returns 0 when the platform has no "status_bar_height" dimension, so the spacer
        // collapses.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = (int) getResources().getDimension(resourceId);
        }
        return result;
    }

    /* ************ 禁用状态栏 */
    @Override
    protected boolean isSystemBarEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_title_back_btn:
                finish();
                break;
        }
    }

    /* ************ 附加数据到页面 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Reuses the layout of the news-details screen, which provides the title bar, progress bar
        // and WebView.
        setContentView(R.layout.activity_zixun_details);

        /* ************ 设置状态栏高度 */
        View statusBar = findViewById(R.id.v_location_statue);
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        statusBar.setLayoutParams(layoutParams);

        /* ************ 设置标题 */
        findViewById(R.id.activity_title_back_btn).setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.activity_title_tv);
        // The buy button is hidden on this screen.
        ImageView buyButton = (ImageView) findViewById(R.id.activity_title_buy_iv);
        buyButton.setOnClickListener(this);
        titleText.setText("说明");
        buyButton.setVisibility(View.GONE);

        // Must run after setContentView, because it looks up views from that layout.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

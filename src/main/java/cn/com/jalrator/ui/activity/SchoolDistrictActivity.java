/*
 * Shows one server-hosted HTML page in a WebView under a title bar whose back button closes the
 * screen. The page address is fixed as the base URL plus a path. onCreate sets up the translucent
 * status bar and its spacer, configures the WebView and loads the page.
 */
package cn.com.jalrator.ui.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.LogUtil;

public class SchoolDistrictActivity extends BaseActivity implements View.OnClickListener {

	private WebView webView;

	/**
	 * Built once from URLConstant.BASE_URL when the activity object is created.
	 */
	private String pageUrl = URLConstant.BASE_URL + "/html/buteiliucen.html";

	/**
	 * Returns the platform status_bar_height in pixels, or 0 when that resource id is not found.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = (int) getResources().getDimension(resourceId);
		}
		return result;
	}

	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_school_district);

		View statusBar = findViewById(R.id.statusBar);
		ViewGroup.LayoutParams statusBarLayoutParams = statusBar.getLayoutParams();
		statusBarLayoutParams.height = getStatusBarHeight();
		statusBar.setLayoutParams(statusBarLayoutParams);

		findViewById(R.id.back_image).setOnClickListener(this);
		TextView titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText("补贴流程");
		webView = (WebView) findViewById(R.id.webview);

		// Enables JavaScript, DOM storage and file access, and turns caching off so each visit
		// fetches the page again. Any exception thrown during setup or loading is swallowed, and
		// the screen stays open without the page.
		try {
			WebSettings settings = this.webView.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			settings.setAllowFileAccess(true);
			settings.setBuiltInZoomControls(false);
			settings.setDomStorageEnabled(true);
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					// Refuse pages whose certificate cannot be verified
					handler.cancel();
				}

				// Returning true means the WebView does not follow link taps or redirects. The URL
				// is only logged, so the view keeps showing the first page.
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					LogUtil.logWarnStub("-----------", "---------url-------:" + url);
					return true;
				}

			});
			// Progress updates are received but ignored.
			webView.setWebChromeClient(new WebChromeClient() {

				@Override
				public void onProgressChanged(WebView view, int newProgress) {
				}

			});
			webView.loadUrl(pageUrl);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Only the back image is handled, and it closes the screen.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_image:
				finish();
				break;
			default:
				break;
		}
	}
}

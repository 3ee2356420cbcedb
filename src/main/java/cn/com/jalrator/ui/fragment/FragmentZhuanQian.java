/*
 * Shows a fixed page from the server's base URL in a WebView below a title bar. onCreateView keeps
 * and reuses one root view, onViewCreated sizes the status bar placeholder and fills the title
 * bar, and initWebView configures the WebView and loads the page.
 */
package cn.com.jalrator.ui.fragment;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseFragment;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.LogUtil;

public class FragmentZhuanQian extends BaseFragment {

	private View rootView;
	
	private WebView webView;
	ProgressBar progressBar;
	
	private String url = URLConstant.BASE_URL + "/html/buteiliucen.html";


	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {

		WebSettings webSettings = webView.getSettings();
		// 开启JS权限
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存,直接加载
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setDomStorageEnabled(true);

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// Cancelling makes any page with a certificate error fail to load instead of
				// proceeding.
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				LogUtil.logWarnStub("-----------","---------url-------:" + url);
				// Every link is loaded in this same WebView; returning true tells the WebView the
				// navigation was handled here.
				view.loadUrl(url);
				return true;
			}

		});

		webView.setWebChromeClient(new WebChromeClient() {

			// 更新加载进度
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The bar is hidden at 0 and at 100 and shown with the current value in between.
				if (newProgress == 0 || 100 == newProgress) {
					progressBar.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setProgress(newProgress);
				}
			}

		});

		LogUtil.logWarnStub("------------","----------mUrl------:" + url);
		webView.loadUrl(url);
	}

	private int getStatusBarHeight() {
		int result = 0;
		// Looks up the platform dimension by name; if it is missing the id is 0 and the height
		// stays 0, otherwise getDimension's pixels are truncated to int.
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = (int) getResources().getDimension(resourceId);
		}
		return result;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The kept root view is detached from its old parent before reuse, since a view may have
		// only one parent.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.fragment_zhuanqian, container, false);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		
		View statusBar = view.findViewById(R.id.base_title_status);
		ViewGroup.LayoutParams params = statusBar.getLayoutParams();
		// Gives the placeholder the status bar's height so the title bar sits below it.
		params.height = getStatusBarHeight();
		statusBar.setLayoutParams(params);

		view.findViewById(R.id.base_title_back).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.base_title_tv1)).setText("说明");
		
		// Found before initWebView, whose progress callback uses it.
		progressBar = (ProgressBar) view.findViewById(R.id.webview_pro);
		webView = (WebView) view.findViewById(R.id.webview);
		initWebView();
		
	}
}

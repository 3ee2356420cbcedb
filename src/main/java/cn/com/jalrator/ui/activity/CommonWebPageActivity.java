/*
 * Loads one URL into a WebView with JavaScript on, shows an optional title, and finishes on the
 * back button.
 */
package cn.com.jalrator.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;

/**
 * Plain web page: the URL comes in extra "key_intent_jump_base_data", the title in extra
 * "key_intent_jump_mode" when that is a String.
 */
public class CommonWebPageActivity extends BaseActivity implements View.OnClickListener {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_webpage);
		findViewById(R.id.universal_navigation_bar_iv_back).setOnClickListener(this);
		// The extra is read as Serializable so any type passes; a value that is not a String
		// leaves the layout's own title.
		Object title = getIntent().getSerializableExtra("key_intent_jump_mode");
		if (title instanceof String) {
			((TextView) findViewById(R.id.title_text)).setText((String) title);
		}
		webView = (WebView) findViewById(R.id.cust_webview);
		// JavaScript stays enabled for every page loaded here, including links followed inside it.
		webView.getSettings().setJavaScriptEnabled(true);
		// Links open inside this page instead of an outside browser.
		webView.setWebViewClient(new WebViewClient());
		String url = getIntent().getStringExtra("key_intent_jump_base_data");
		// Without a url, the WebView stays blank.
		if (url != null) {
			webView.loadUrl(url);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.universal_navigation_bar_iv_back:
				finish();
				break;
			default:
				break;
		}
	}
}

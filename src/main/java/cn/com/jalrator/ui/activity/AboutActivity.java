/*
 * Shows the about screen. It sets the version label from PackageManagerUtil, loads about.html from
 * the server root into the WebView, and closes when the back button is pressed.
 */
package cn.com.jalrator.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.PackageManagerUtil;

/**
 * "关于我们": the app's icon, name and version code, and the server's about page below them.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// URLConstant.init must have set BASE_URL before this runs, because the about page address
		// is built from it.
		setContentView(R.layout.activity_me_about);
		findViewById(R.id.universal_navigation_bar_iv_back).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_version)).setText("版本号：" + PackageManagerUtil.getVersionCode(this));
		((WebView) findViewById(R.id.about_web)).loadUrl(URLConstant.BASE_URL + "/html/about.html");
	}

	@Override
	public void onClick(View v) {
		// Only the back button is wired to this listener; other ids do nothing.
		switch (v.getId()) {
			case R.id.universal_navigation_bar_iv_back:
				finish();
				break;
			default:
				break;
		}
	}
}

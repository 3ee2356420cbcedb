/*
 * Shows the saved account's masked mobile number below a navigation bar whose back arrow closes
 * the screen. The activity is its own click listener, and only the back arrow is handled.
 */
package cn.com.jalrator.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.LoginBean;
import cn.com.jalrator.util.Util;

/**
 * "易元优惠" page, opened only with a saved login (extra "key_intent_jump_base_data" = "main" or
 * "details", the screen it came from). It shows the account's masked mobile.
 */
public class YiYuanActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yiyan);
		findViewById(R.id.universal_navigation_bar_iv_back).setOnClickListener(this);
		LoginBean login = Util.loadSavedLoginBean();
		// With no saved login the phone line keeps whatever text the layout gives it.
		if (login != null) {
			((TextView) findViewById(R.id.tv_yiyuan_phone)).setText("当前账号：" + Util.maskPhoneNumber(login.getUs_mobile()));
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

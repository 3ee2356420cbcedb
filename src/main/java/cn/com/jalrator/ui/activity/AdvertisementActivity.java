/*
 * Shows the ad for at most 3 seconds and then moves on. The delayed goMain, the skip text and the
 * image all end in goOn. goOn cancels the timer, starts MainActivity and, if asked, the ad page,
 * then finishes.
 */
package cn.com.jalrator.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.IntentMapBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;

/**
 * The city's ad image (IntentMapBean in extra "key_intent_jump_mode"). After 3 s or on "跳过"
 * MainActivity opens; a tap on the image opens the ad's url above MainActivity.
 */
public class AdvertisementActivity extends BaseActivity implements View.OnClickListener {

	private IntentMapBean adBean;
	/**
	 * Kept in a field so that the same instance can later be removed from the UI handler.
	 */
	private final Runnable goMain = new Runnable() {
		@Override
		public void run() {
			goOn(false);
		}
	};

	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_advertisement);
		// With no bean, no image is loaded, the timer still runs, and a tap on the image only
		// opens MainActivity.
		adBean = (IntentMapBean) getIntent().getSerializableExtra("key_intent_jump_mode");
		ImageView adImage = (ImageView) findViewById(R.id.iv_ad);
		adImage.setOnClickListener(this);
		findViewById(R.id.tv_skip).setOnClickListener(this);
		if (adBean != null) {
			Util.loadImage(URLConstant.IMAGE_BASE_URL + adBean.getImage(), adImage, R.mipmap.home_page_banner);
		}
		UIUtil.postDelayed(goMain, 3000);
	}

	/** Opens MainActivity, and the ad page above it when asked; runs once. */
	private void goOn(boolean openAd) {
		UIUtil.removeCallbacks(goMain);
		// Makes goOn take effect once: after a tap finishes the activity, a second call, such as a
		// quick skip, returns here.
		if (isFinishing()) {
			return;
		}
		// MainActivity starts before the ad page, so the ad page ends up on top.
		jump(MainActivity.class);
		if (openAd && adBean != null && !StringUtil.isEmpty(adBean.getUrl())) {
			Intent intent = new Intent(this, CommonWebPageActivity.class);
			intent.putExtra("key_intent_jump_base_data", adBean.getUrl());
			startActivity(intent);
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_ad:
				goOn(true);
				break;
			case R.id.tv_skip:
				goOn(false);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancels the timer when the activity is left another way, such as through back, so that
		// MainActivity is not opened later.
		UIUtil.removeCallbacks(goMain);
		super.onDestroy();
	}
}

/*
 * startBrowser checks the list and the index, copies them into static fields and starts the
 * screen. onCreate reads the list from the intent only when the static list is null, then builds
 * the pager. The pager's page-change listener keeps currentIndex and the "n/total" indicator in
 * step with the visible page. onDestroy clears the static list but leaves currentIndex as it is.
 */
package cn.com.jalrator.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.HuXingImageBrowserPageAdapter;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.view.ImageBrowserViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over image URLs. The list, start index and action flag are handed over through
 * static fields set by startBrowser; the list also rides in the intent, for a screen made again.
 */
public class HuXingImageBrowserActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Read by the instance and written by startBrowser, onCreate and onDestroy.
	 */
	static List<String> imageUrls;
	/**
	 * Set by startBrowser and updated on each page change, so a screen made again in the same
	 * process reopens at the last page viewed.
	 */
	static int currentIndex;
	private static boolean showActionButton = false;
	private ImageBrowserViewPager imagePager;
	private HuXingImageBrowserPageAdapter pagerAdapter;
	private RelativeLayout indicatorLayout;
	private ImageView backButton, actionButton;
	
	TextView pageIndicator;

	public static void startBrowser(Activity activity, List<String> imageUrls,
			int index, boolean showAction) {
		// A null or empty list shows a toast and opens nothing.
		if ((imageUrls == null) || (imageUrls.size() == 0)) {
			UIUtil.showToast("无图片可展示");
			return;
		}
		// The index must lie in [0, size), so with 3 images an index of 3 is rejected.
		if ((index < 0) || (index >= imageUrls.size())) {
			UIUtil.showToast("数据出错，请联系客服");
			return;
		}

		// The list is copied, so later changes to the caller's list do not reach the pager.
		HuXingImageBrowserActivity.imageUrls = new ArrayList<String>();
		HuXingImageBrowserActivity.imageUrls.addAll(imageUrls);
		currentIndex = index;
		showActionButton = showAction;
		activity.startActivity(new Intent(activity,
				HuXingImageBrowserActivity.class).putStringArrayListExtra("key_intent_jump_base_data", new ArrayList<String>(imageUrls)));
	}

	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}

	private void initViews() {
		this.imagePager = ((ImageBrowserViewPager) findViewById(R.id.image_browser_pager));
		this.pageIndicator = ((TextView) findViewById(R.id.txt_indicator));
		this.indicatorLayout = ((RelativeLayout) findViewById(R.id.layout_indicator));
		this.backButton = ((ImageView) findViewById(R.id.img_back));
		this.backButton.setOnClickListener(this);
		this.pageIndicator.setVisibility(View.VISIBLE);
		this.actionButton = ((ImageView) findViewById(R.id.btn_browser_action));
		this.actionButton.setOnClickListener(this);
		// The indicator is shown only when there is more than one image.
		this.indicatorLayout.setVisibility(imageUrls.size() > 1 ? View.VISIBLE
				: View.GONE);
		this.actionButton
				.setVisibility(showActionButton ? View.VISIBLE : View.GONE);
		setupPager();
	}

	private void setupPager() {
		this.pagerAdapter = new HuXingImageBrowserPageAdapter(this.activity,
				imageUrls);
		this.imagePager.setAdapter(this.pagerAdapter);
		
		this.imagePager
				.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					public void onPageScrollStateChanged(int arg0) {
					}

					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					public void onPageSelected(int index) {
						currentIndex = index;
						// Pages are counted from 0 but shown from 1, so index 1 of 3 shows "2/3".
						pageIndicator.setText(index + 1 + "/" + imageUrls.size());
					}
				});
		// The listener is not called when the requested item is already the current one, as with
		// index 0, so the next line sets the indicator text directly.
		this.imagePager.setCurrentItem(currentIndex);
		this.pageIndicator.setText(currentIndex + 1 + "/" + imageUrls.size());
	}

	/**
	 * The window flags are added before super.onCreate and before the layout is set.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		// 需要KitKat 及以上版本才支持半透明
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 透明状态栏
			Window window = getWindow();
			// Draw system bar backgrounds
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// Translucent status bar
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
			
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_type_image_browser);
		// After onDestroy nulls the static list, a screen made again takes its list from the
		// intent extra.
		if (imageUrls == null) {
			imageUrls = getIntent().getStringArrayListExtra("key_intent_jump_base_data");
		}
		initViews();
	}

	protected void onDestroy() {
		// Clears the shared list; a screen made again (rotation, process restore) takes it from its intent.
		imageUrls = null;
		this.pagerAdapter = null;
		super.onDestroy();
	}

	public void onClick(View view) {
		switch (view.getId()) {
		
		// 退出
		case R.id.img_back:
			finish();
			break;
			
		default:
			break;
		}
	}

}

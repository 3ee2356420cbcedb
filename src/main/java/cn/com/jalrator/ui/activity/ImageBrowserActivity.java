/*
 * Shows the pictures as pages and keeps a page indicator and a highlighted category tag in step
 * with the pager. start checks the list and the index, copies the three lists into static fields
 * and launches the activity; onCreate then reads them back. categoryOf and firstOf convert between
 * a flat picture index and a category by keeping running sums over imageCounts. showIndex is the
 * one place that updates currentIndex, the indicator and the tag.
 */
package cn.com.jalrator.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.ImageBrowserPageAdapter;
import cn.com.jalrator.adapter.ImageBrowserTagAdapter;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.view.ImageBrowserViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over a house's pictures with a strip of category titles. imageUrls is flat;
 * imageCounts and imageTitles hold one entry per category in the same order. As in
 * HuXingImageBrowserActivity, the lists are handed over through static fields set by start.
 */
public class ImageBrowserActivity extends BaseActivity implements View.OnClickListener {
	static List<String> imageUrls;
	static List<Integer> imageCounts;
	static List<String> imageTitles;
	/**
	 * Static, so it keeps the last shown index across instances; onDestroy clears the lists but
	 * not this value.
	 */
	static int currentIndex;
	private ImageBrowserViewPager imagePager;
	private ImageBrowserTagAdapter tagAdapter;
	private TextView pageIndicator;

	public static void start(Activity activity, List<String> imageUrls, List<Integer> imageCounts,
			List<String> imageTitles, int startIndex) {
		if ((imageUrls == null) || (imageUrls.size() == 0)) {
			UIUtil.showToast("无图片可展示");
			return;
		}
		if ((startIndex < 0) || (startIndex >= imageUrls.size())) {
			UIUtil.showToast("数据出错，请联系客服");
			return;
		}
		// These are copies, so later changes to the caller's lists are not seen here.
		ImageBrowserActivity.imageUrls = new ArrayList<String>(imageUrls);
		ImageBrowserActivity.imageCounts = new ArrayList<Integer>(imageCounts);
		ImageBrowserActivity.imageTitles = new ArrayList<String>(imageTitles);
		currentIndex = startIndex;
		activity.startActivity(new Intent(activity, ImageBrowserActivity.class));
	}

	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}

	/** The category a flat picture index falls in. */
	private int categoryOf(int index) {
		// Example with counts [3, 2]: index 3 is not below the first end of 3, but 3 < 5, so it is
		// category 1. An index past the total falls in the last category.
		int end = 0;
		for (int i = 0; i < imageCounts.size(); i++) {
			end += imageCounts.get(i);
			if (index < end) {
				return i;
			}
		}
		return imageCounts.size() - 1;
	}

	/** The flat index of a category's first picture. */
	private int firstOf(int category) {
		// With counts [3, 2], category 1 starts at flat index 3.
		int index = 0;
		for (int i = 0; i < category; i++) {
			index += imageCounts.get(i);
		}
		return index;
	}

	private void showIndex(int index) {
		currentIndex = index;
		// The numbers are added before the string is built, so index 2 of 5 pictures shows 3/5.
		pageIndicator.setText(index + 1 + "/" + imageUrls.size());
		tagAdapter.setSelectedIndex(categoryOf(index));
	}

	protected void onCreate(Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_browser);
		imagePager = (ImageBrowserViewPager) findViewById(R.id.image_browser_pager);
		pageIndicator = (TextView) findViewById(R.id.txt_indicator);
		ImageView backButton = (ImageView) findViewById(R.id.img_back);
		backButton.setOnClickListener(this);

		RecyclerView tagList = (RecyclerView) findViewById(R.id.rc_imagebrowser);
		tagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		tagAdapter = new ImageBrowserTagAdapter(this, imageTitles, categoryOf(currentIndex));
		tagAdapter.setOnItemClickListener(new ImageBrowserTagAdapter.onRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				// Moving the pager fires onPageSelected, which then updates the indicator and the
				// tag through showIndex.
				imagePager.setCurrentItem(firstOf(position));
			}
		});
		tagList.setAdapter(tagAdapter);

		imagePager.setAdapter(new ImageBrowserPageAdapter(this, imageUrls));
		imagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				showIndex(index);
			}
		});
		imagePager.setCurrentItem(currentIndex);
		// Called directly because the pager reports no page change when the start item is already
		// its current one, such as index 0.
		showIndex(currentIndex);
	}

	protected void onDestroy() {
		// Clearing the statics releases the lists, so a new start call must set them before the
		// next onCreate.
		imageUrls = null;
		imageCounts = null;
		imageTitles = null;
		super.onDestroy();
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_back:
				finish();
				break;
			default:
				break;
		}
	}
}

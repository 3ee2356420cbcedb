/*
 * Shows a swipeable introduction of three pages in a ViewPager, with a row of four indicator dots
 * that is built but then hidden. onCreate requests fullscreen before super.onCreate. initViews
 * then finds the pager and indicator and attaches the page listener, before initPages fills both
 * and sets the adapter. The listener keeps the dot at position % 4 highlighted and calls initData
 * on the page at index 2 whenever it is selected.
 */
package cn.com.jalrator.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.GuideUIAdapter;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.base.BasePage;
import cn.com.jalrator.ui.page.PageGuideFour;
import cn.com.jalrator.ui.page.PageGuideOne;
import cn.com.jalrator.ui.page.PageGuideThree;
import cn.com.jalrator.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity{

	private ViewPager viewPager;
	LinearLayout indicatorLayout;
	
	/**
	 * Shared by the adapter and the page listener; index 2 holds PageGuideFour, the last page.
	 */
	List<BasePage> pages = new ArrayList<>();
	
	private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int position) {
			for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
				if (i == position%4) {
					indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.shape_dian_sel);
				}else {
					indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.shape_dian_dis);
				}
			}
			// Index 2 is the last page, so its initData runs each time the user reaches it,
			// possibly more than once.
			if (position == 2) {
				pages.get(position).initData();
			}
		}
	};
	
	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Window window = getWindow();
		// Fullscreen is requested before super.onCreate and setContentView, so the window starts
		// without a status bar.
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_guide);
		// initViews must run first, because initPages uses viewPager and indicatorLayout found
		// there.
		initViews();
		initPages();
	}

	/**
	 * Builds four 10dp dots, the first selected with no margin and the rest dimmed with a 10dp
	 * left margin. It then hides the row and adds the pages in the order One, Three, Four.
	 */
	private void initPages() {
		for (int i = 0; i < 4; i++) {
			View view = new View(activity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtil.dpToPx(10), UIUtil.dpToPx(10));
			if (i == 0) {
				view.setBackgroundResource(R.drawable.shape_dian_sel);
			}else {
				params.leftMargin = UIUtil.dpToPx(10);
				view.setBackgroundResource(R.drawable.shape_dian_dis);
			}
			view.setLayoutParams(params);
			indicatorLayout.addView(view);
		}
		indicatorLayout.setVisibility(View.GONE);
		pages.add(new PageGuideOne(activity));
		pages.add(new PageGuideThree(activity));
		pages.add(new PageGuideFour(activity));
		GuideUIAdapter adapter = new GuideUIAdapter(pages);
		viewPager.setAdapter(adapter);
	}
	
	private void initViews(){
		viewPager = (ViewPager) findViewById(R.id.vp_guide);
		indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
		viewPager.addOnPageChangeListener(pageChangeListener);
	}
}

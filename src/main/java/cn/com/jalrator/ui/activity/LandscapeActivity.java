/*
 * Shows four tabs above a list with pull-to-refresh and load-more paging. A tab click recolors the
 * tabs through selectTab and calls loadData. A pull resets pageIndex to 1 before calling loadData,
 * and load-more advances pageIndex before calling it, so pageIndex is the state these paths share.
 * The layout draws under a translucent status bar.
 */
package cn.com.jalrator.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.ZhuanQianListAdapter;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.ViewUtil;
import cn.com.jalrator.view.RefreshListView;

public class LandscapeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RefreshListView.IListViewRefreshListener{
	
	private TextView firstTab, secondTab, thirdTab, fourthTab;
	
	private SwipeRefreshLayout swipeRefresh;
	
	private RefreshListView listView;
	
	private View emptyView;
	
	private ZhuanQianListAdapter listAdapter;
	
	private ImageView backButton;
	
	/**
	 * 1-based page number. Refresh resets it to 1, and onLoadMore advances it.
	 */
	private int pageIndex = 1;

	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}
	
	/**
	 * Turns all four tabs gray, then the given tab red; null leaves all four gray, as initViews
	 * does at start.
	 */
	private void selectTab(TextView tabView) {
		firstTab.setTextColor(UIUtil.getColor(R.color.gray_787577));
		secondTab.setTextColor(UIUtil.getColor(R.color.gray_787577));
		thirdTab.setTextColor(UIUtil.getColor(R.color.gray_787577));
		fourthTab.setTextColor(UIUtil.getColor(R.color.gray_787577));
		
		if (tabView != null)
			tabView.setTextColor(UIUtil.getColor(R.color.red_d60b02));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.iv_l_search:
			// The iv_l_search view serves as this screen's back button; initViews makes it
			// visible.
			finish();
			break;
			
		case R.id.text_mine_land_breaks:
			selectTab(firstTab);
			loadData();
			break;
			
		case R.id.text_land_breaks_again:
			selectTab(secondTab);
			loadData();
			break;
			
		case R.id.text_income_bargaining:
			selectTab(thirdTab);
			loadData();
			break;
			
		case R.id.text_mine_land_breaking_record:
			selectTab(fourthTab);
			loadData();
			break;

		default:
			break;
		}
	}
	
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_l_search);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		
		firstTab = (TextView) findViewById(R.id.text_mine_land_breaks);
		secondTab = (TextView) findViewById(R.id.text_land_breaks_again);
		thirdTab = (TextView) findViewById(R.id.text_income_bargaining);
		fourthTab = (TextView) findViewById(R.id.text_mine_land_breaking_record);
		emptyView = findViewById(R.id.swipe_refresh_empty_layout);
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_list);
		listView = (RefreshListView) findViewById(R.id.list);
		
		selectTab(null);
		
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		thirdTab.setOnClickListener(this);
		fourthTab.setOnClickListener(this);
		
		// The swipe layout reports pulls to onRefresh, and the list reports load-more to
		// onLoadMore; both go to this activity.
		swipeRefresh.setOnRefreshListener(this);
		listView.setLoadMoreEnable(true);
		listView.setOnRefreshListener(this);
		
		listAdapter = new ZhuanQianListAdapter(this);
		listView.setAdapter(listAdapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// An item click only shows a toast with the item's position.
				UIUtil.showToast("----" + position);
			}
		});
		
		ViewUtil.setViewState(0, emptyView, swipeRefresh);
		
		loadData();
	}
	
	private void loadData() {
		
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 需要KitKat 及以上版本才支持
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 
		{
			// 透明状态栏
			Window window = getWindow();
			// 清除任何flag去初始化
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			// 以下方法详细见文档
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | 
            		View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			// Draw system bar backgrounds
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			
			// Translucent status bar
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			
		}
				
		setContentView(R.layout.activity_landsplit);
		
		initViews();
	}

	@Override
	public void onRefresh() {
		swipeRefresh.setRefreshing(true);
		
		// The page goes back to 1 so the reload starts from the first page.
		pageIndex = 1;
		loadData();
	}

	@Override
	public void onLoadMore() {
		// The counter is advanced before loading, so the first load-more goes from page 1 to page
		// 2.
		pageIndex++;
		loadData();
	}
}

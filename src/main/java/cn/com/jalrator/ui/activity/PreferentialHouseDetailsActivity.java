/*
 * Shows a property's details as four tabbed fragments under a header with back, share, call and
 * purchase actions. onCreate sizes a status-bar spacer, routes the labels and action areas to
 * onClick, looks up any tab fragments already held under their tags, sizes the indicator to a
 * quarter of the tab area and opens tab 0. Tab changes from label clicks, the header back button
 * or a HouseRefreshEvent all go through switchTab. switchTab hides whatever tab is showing, slides
 * the indicator from currentTab to the new slot, adds the fragment the first time it is needed and
 * commits. currentTab is shared state: animateIndicator reads it as the start slot, so it is
 * updated only after the animation starts.
 */
package cn.com.jalrator.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.event.HouseRefreshEvent;
import cn.com.jalrator.ui.fragment.FragmentHuXing;
import cn.com.jalrator.ui.fragment.FragmentWeiZhi;
import cn.com.jalrator.ui.fragment.FragmentZuiXin;
import cn.com.jalrator.ui.fragment.PreferentiaFragmentLuoPan;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.popupwindow.SharePopupwindow;
import cn.com.jalrator.view.popupwindow.SharePopupwindow.StateChangeListener;
import cn.sharesdk.framework.ShareSDK;

import com.squareup.otto.Subscribe;

public class PreferentialHouseDetailsActivity extends BaseActivity implements OnClickListener{
	
	private LinearLayout tabBarLayout;
	private TextView luoPanLabel;
	private TextView huXingLabel;
	private TextView zuiXinLabel;
	private TextView weiZhiLabel;
	private View indicatorView;
	private SharePopupwindow sharePopup;
	// 内容区域
	private PreferentiaFragmentLuoPan luoPanFragment;//房源详情
	private FragmentHuXing huXingFragment;//户型
	private FragmentZuiXin zuiXinFragment;//最新
	private FragmentWeiZhi weiZhiFragment;//位置
	
	private LinearLayout shareLayout;//分享
	private LinearLayout callLayout;//信息
	private LinearLayout actionLayout;
	private LinearLayout yiyuanLayout;//易元优惠
	private ImageView backButton;
	
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	// 显示分享弹出菜单
	private RelativeLayout popupAnchor;
	private String loginSource;//为"1"时，返回后需要转入至首页
	/**
	 * Fragment tags indexed by tab position: switchTab adds tab i under tabTags[i],
	 * hideVisibleFragments finds shown tabs through them, and onCreate looks existing fragments up
	 * with them.
	 */
	private static final String[] tabTags = new String[]{"fragment_atag_shouye","fragment_tag_zhuanqian","fragment_tag_zixun","fragment_tag_mine"};

	/**
	 * -1 means no tab has been shown yet; this is the slot the indicator animates from, and it
	 * decides whether the header back button leaves the screen.
	 */
	int currentTab = -1;
	/**
	 * Pixel width shared by the four tabs, set in onCreate before the first switchTab; each tab
	 * gets a quarter, rounded down by integer division.
	 */
	int tabAreaWidth;


	/**
	 * 处理点击动画
	 * @param toPosition
	 */
	private void animateIndicator(int toPosition){
		// Offsets are relative to the indicator's laid-out place at slot 0. Example: tabAreaWidth
		// 990 gives a quarter of 247, so moving from tab 1 to tab 3 slides from 247 to 741 px; on
		// the first call currentTab is -1, so the bar slides in from -247.
		int fromX = currentTab * (tabAreaWidth/4);
		int toX = toPosition * (tabAreaWidth/4);
		TranslateAnimation anim = new TranslateAnimation(fromX, toX, 0, 0);
		// The translation moves only the drawing, not the view's layout, so fill-after keeps the
		// bar at the new slot once the 200 ms run ends.
		anim.setFillAfter(true);
		anim.setDuration(200);
		indicatorView.startAnimation(anim);
	}

	/**
	 * 隐藏所有可见的fragment
	 * @param fm
	 * @param ft
	 */
	private void hideVisibleFragments(FragmentManager fm, FragmentTransaction ft){
		for (String tag : tabTags) {
			Fragment fragment = fm.findFragmentByTag(tag);
			// Tags with no fragment yet are skipped, since a tab's fragment is added only on its
			// first visit; already hidden ones get no second hide.
			if (fragment != null && !fragment.isHidden()) {
				ft.hide(fragment);
			}
		}
	}

	private void switchTab(int idx){
		fragmentTransaction = fragmentManager.beginTransaction();
		hideVisibleFragments(fragmentManager, fragmentTransaction);
		// Must run before currentTab is updated, because animateIndicator reads currentTab as the
		// starting slot.
		animateIndicator(idx);
		currentTab = idx;
		switch (idx) {
			case 0:
				// Each tab's fragment is created and added on its first visit and only shown
				// afterwards, so its state lives on while other tabs are hidden; if onCreate found
				// it by tag, no second copy is added.
				if (tabLuoPan == null) {
					tabLuoPan = new PreferentiaFragmentLuoPan();
					fragmentTransaction.add(R.id.activity_rush_purchase_details_content, tabLuoPan, tabTags[0]);
				}
				fragmentTransaction.show(tabLuoPan);
				break;
			case 1:
				if (tabHuXing == null) {
					tabHuXing = new FragmentHuXing();
					fragmentTransaction.add(R.id.activity_rush_purchase_details_content, tabHuXing, tabTags[1]);
				}
				fragmentTransaction.show(tabHuXing);
				break;
			case 2:
				if (tabZuiXin == null) {
					tabZuiXin = new FragmentZuiXin();
					fragmentTransaction.add(R.id.activity_rush_purchase_details_content, tabZuiXin, tabTags[2]);
				}
				fragmentTransaction.show(tabZuiXin);
				break;
			case 3:
				if (tabWeiZhi == null) {
					tabWeiZhi = new FragmentWeiZhi();
					fragmentTransaction.add(R.id.activity_rush_purchase_details_content, tabWeiZhi, tabTags[3]);
				}
				fragmentTransaction.show(tabWeiZhi);
				break;

			// An index outside 0–3, such as an unexpected event type, leaves every tab hidden with
			// none shown, while currentTab and the indicator still move to that index.
			default:
				break;
		}
		// commitAllowingStateLoss does not throw when called after the activity has saved its
		// state, for example when an event arrives in the background; such a change can be lost on
		// restore.
		fragmentTransaction.commitAllowingStateLoss();
	}
	
	

	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}

	@Override
	public void onBackPressed() {
		// The system back key first lets super close this screen, then opens MainActivity for the
		// same "1" source that the header back button checks.
		super.onBackPressed();
		if("1".equals(loginSource)){
			jump(MainActivity.class);
		}
	}

	private FragmentHuXing tabHuXing;
	private FragmentZuiXin tabZuiXin;
	private FragmentWeiZhi tabWeiZhi;
	private PreferentiaFragmentLuoPan tabLuoPan;
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.activity_rush_purchase_details_back://返回按钮
			// On the first tab, or before any tab is shown, the header back button leaves the
			// screen; on any other tab it returns to tab 0 instead.
			if (currentTab == 0 || currentTab == -1) {
				if("1".equals(loginSource)){
					jump(MainActivity.class);
				}
				finish();
				return;
			}
			// Setting currentTab to 0 before switchTab makes animateIndicator see 0 as both start
			// and end, so the indicator snaps to the first slot instead of sliding from the
			// current one.
			currentTab = 0;
			switchTab(0);
			break;
		case R.id.rush_purchase_details_share_layout://分享功能
			// The popup and its empty state listener are built on the first tap and reused on
			// later taps.
			if(null == sharePopup){
				sharePopup = new SharePopupwindow(activity);
				
				sharePopup.setStateChangeListener(new StateChangeListener() {
					@Override
					public void onShow() {
					}
					@Override
					public void onDismiss() {
					}
				});
			}
			sharePopup.showAtBottom(popupAnchor);
			
			break;
		case R.id.rush_purchase_details_info_layout://信息
			Util.showCallDialog(activity);
			break;
		case R.id.rush_purchase_details_rush:
			// With no saved login the register dialog opens; with one, YiYuanActivity opens with
			// "details" as its data.
			if(null == Util.loadSavedLoginBean()){
				Util.showRegisterDialog(activity);
			}else{
				jumpWithData(YiYuanActivity.class, "details");
			}
			break;
			case R.id.activity_rush_purchase_details_rdogrp_0:
				switchTab(0);
				break;
			case R.id.activity_rush_purchase_details_rdogrp_1:
				switchTab(1);
				break;
			case R.id.activity_rush_purchase_details_rdogrp_2:
				switchTab(2);
				break;
			case R.id.activity_rush_purchase_details_rdogrp_3:
				switchTab(3);
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// From KitKat on, the status bar is translucent and content draws beneath it; the spacer
		// sized below keeps the header clear of it.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
		setContentView(R.layout.activity_rush_purchase_details);
		loginSource = getIntent().getStringExtra("key_login_from");
		ShareSDK.initSDK(activity);
		View mStatusBar = findViewById(R.id.activity_rush_purchase_details_statusbar_area);
		ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
		// The spacer takes the status-bar height from getStatusBarHeight; the changed params are
		// applied back by setLayoutParams a few lines down.
		layoutParams.height = getStatusBarHeight();
		backButton = (ImageView) findViewById(R.id.activity_rush_purchase_details_back);
		backButton.setOnClickListener(this);
		tabBarLayout = (LinearLayout)this.findViewById(R.id.activity_rush_purchase_details_rdogrp);
		mStatusBar.setLayoutParams(layoutParams);
		
		luoPanLabel = (TextView)this.findViewById(R.id.activity_rush_purchase_details_rdogrp_0);
		huXingLabel = (TextView)this.findViewById(R.id.activity_rush_purchase_details_rdogrp_1);
		zuiXinLabel = (TextView)this.findViewById(R.id.activity_rush_purchase_details_rdogrp_2);
		weiZhiLabel = (TextView)this.findViewById(R.id.activity_rush_purchase_details_rdogrp_3);
		indicatorView = this.findViewById(R.id.activity_rush_purchase_details_tab_indicator);
		luoPanLabel.setOnClickListener(this);
		huXingLabel.setOnClickListener(this);
		zuiXinLabel.setOnClickListener(this);
		weiZhiLabel.setOnClickListener(this);
		popupAnchor = (RelativeLayout) findViewById(R.id.activity_rush_purchase_details_content_layout);
		
		shareLayout = (LinearLayout) findViewById(R.id.rush_purchase_details_share_layout);
		shareLayout.setOnClickListener(this);
		actionLayout = (LinearLayout) findViewById(R.id.rush_purchase_details_action_layout);
		actionLayout.setOnClickListener(this);
		callLayout = (LinearLayout) findViewById(R.id.rush_purchase_details_info_layout);
		callLayout.setOnClickListener(this);
		yiyuanLayout = (LinearLayout) findViewById(R.id.rush_purchase_details_rush);
		yiyuanLayout.setOnClickListener(this);
		
		fragmentManager = getSupportFragmentManager();
		// A screen made again (rotation, process restore) takes back the tabs it had, by their tags.
		tabLuoPan = (PreferentiaFragmentLuoPan) fragmentManager.findFragmentByTag(tabTags[0]);
		tabHuXing = (FragmentHuXing) fragmentManager.findFragmentByTag(tabTags[1]);
		tabZuiXin = (FragmentZuiXin) fragmentManager.findFragmentByTag(tabTags[2]);
		tabWeiZhi = (FragmentWeiZhi) fragmentManager.findFragmentByTag(tabTags[3]);
		luoPanFragment = new PreferentiaFragmentLuoPan();
		huXingFragment = new FragmentHuXing();
		zuiXinFragment = new FragmentZuiXin();
		weiZhiFragment = new FragmentWeiZhi();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Example: a 1080 px wide screen where 30dp is 90 px gives 990 px, so each tab slot and
		// the 3dp-high indicator are 247 px wide.
		tabAreaWidth = metrics.widthPixels - UIUtil.dpToPx(30);
		huXingLabel.measure(0,0);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tabAreaWidth/4, UIUtil.dpToPx(3));
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		indicatorView.setLayoutParams(params);
		checkJumpSource();
		// Runs after the indicator is sized and fragments are looked up, so a tab-0 fragment
		// already held by the manager is shown again rather than added twice.
		switchTab(0);
	}

	@Override
	public void onDestroy() {
		// Pairs with the initSDK call in onCreate.
		ShareSDK.stopSDK(activity);
		super.onDestroy();
	}
	
	//读取跳转来源，各来源暂无单独处理
	private void checkJumpSource() {
		String jumpFrom = getIntent().getStringExtra("key_intent_jump_base_data");
		if("fragment_atag_shouye".equals(jumpFrom) || "fragment_tag_zhuanqian".equals(jumpFrom)
				|| "fragment_tag_zixun".equals(jumpFrom) || !"fragment_tag_mine".equals(jumpFrom)){
		}
		
	}
	
	private int getStatusBarHeight() {
		int result = 0;
	    // getIdentifier returns 0 when the platform dimen is absent, leaving the height 0;
	    // otherwise getDimension's pixel value is truncated to int.
	    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
	    if (resourceId > 0) {
	        result = (int) getResources().getDimension(resourceId);
	    }
	    return result;
	}
	//根据此事件，切换到对应的页签
	@Subscribe
	public void onHouseRefreshEvent(HouseRefreshEvent event){
		// Otto delivers HouseRefreshEvent here while this activity is registered on a bus;
		// event.type is used directly as the tab index.
		if(event != null){
			switchTab(event.type);
		}
	}
}

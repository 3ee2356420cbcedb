/*
 * Shows a house detail screen with four tabs, each backed by a fragment added under a tag from
 * tabTags. Tabs are swapped by hiding all tagged fragments and showing one in a single
 * transaction. A 3dp indicator a quarter of the tab area wide slides under the chosen tab, using
 * currentTab as its start. The bottom bar opens a share popup, a call dialog, or YiYuanActivity
 * when a saved login exists. onCreate takes back any fragments already in the manager, sizes the
 * indicator, then shows tab 0; a HouseRefreshEvent received through Otto switches tabs the same
 * way.
 */
package cn.com.jalrator.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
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
import cn.com.jalrator.ui.fragment.FragmentLuoPan;
import cn.com.jalrator.ui.fragment.FragmentWeiZhi;
import cn.com.jalrator.ui.fragment.FragmentZuiXin;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.popupwindow.SharePopupwindow;
import cn.com.jalrator.view.popupwindow.SharePopupwindow.StateChangeListener;
import cn.sharesdk.framework.ShareSDK;

import com.squareup.otto.Subscribe;

public class HouseDetailsActivity extends BaseActivity implements View.OnClickListener{
	
	private ImageView backButton;
	
	private TextView luoPanLabel;
	private TextView huXingLabel;
	private TextView zuiXinLabel;
	private TextView weiZhiLabel;
	private LinearLayout tabBar;
	private View indicator;
	
	private RelativeLayout anchorLayout;
	
	/**
	 * The tab number is the index: each tag names that tab's fragment in the manager, so
	 * hideFragments and the lookups in onCreate rely on this order.
	 */
	private static final String[] tabTags = new String[] { "fragment_atag_shouye", "fragment_tag_zhuanqian",
        "fragment_tag_zixun", "fragment_tag_mine" };
	
	/**
	 * Set in onCreate to the screen width minus 30dp, before the first showTab, since
	 * moveIndicator and the indicator width both divide it by 4.
	 */
	int tabAreaWidth ;
	
	/**
	 * Read from the key_login_from extra; "1" sends the user to MainActivity when leaving this
	 * screen.
	 */
	private String fromSource;
	
	private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private FragmentLuoPan tabLuoPan;
    private FragmentHuXing tabHuXing;
    private FragmentZuiXin tabZuiXin;
    private FragmentWeiZhi tabWeiZhi;
	
	private LinearLayout shareLayout;
	private LinearLayout extraLayout;
	private LinearLayout callLayout;
	private LinearLayout yiyuanLayout;
	private SharePopupwindow sharePopup;
	
    private FragmentLuoPan luoPanFragment;
    private FragmentHuXing huXingFragment;
    private FragmentZuiXin zuiXinFragment;
    private FragmentWeiZhi weiZhiFragment;
	
	/**
	 * -1 means no tab has been shown yet; showTab sets it after starting the indicator animation.
	 */
	int currentTab = -1;
	
	/**
	 * Slides the indicator from the current tab's slot to the target slot, each tabAreaWidth / 4
	 * wide. For example, tabAreaWidth 1000 gives slots 250 wide, so moving from tab 1 to tab 3
	 * animates x 250→750. On the first call currentTab is -1, so it starts at -250. This must run
	 * before currentTab is updated.
	 */
	private void moveIndicator(int to) {
        int px = currentTab * (tabAreaWidth / 4);
        int topx = (tabAreaWidth / 4) * to;
        final TranslateAnimation ta = new TranslateAnimation(px, topx, 0, 0);
        ta.setFillAfter(true);
        ta.setDuration(200);
        indicator.startAnimation(ta);
    }
	
	/**
	 * Adds a hide for each tagged fragment that exists and is visible; tags never added return
	 * null and are skipped.
	 */
	private void hideFragments(FragmentManager fm, FragmentTransaction ft) {
        for (String str : tabTags) {
            Fragment f = fm.findFragmentByTag(str);
            if (f != null && !f.isHidden())
                ft.hide(f);
        }
    }
	
	/**
	 * Hides every shown tagged fragment, then creates the target fragment on first use. It is
	 * added under its tag so later hideFragments calls can find it. commitAllowingStateLoss avoids
	 * an exception when called after state is saved, such as from an event, but that change can
	 * then be lost.
	 */
	private void showTab(int type) {
        transaction = fragmentManager.beginTransaction();
        hideFragments(fragmentManager, transaction);
        moveIndicator(type);
        currentTab = type;
        switch (type) {
            case 0:
                if (tabLuoPan == null) {
                    tabLuoPan = new FragmentLuoPan();
                    transaction.add(R.id.fl_container, tabLuoPan, tabTags[0]);
                }
                transaction.show(tabLuoPan);
                break;
            case 1:
                if (tabHuXing == null) {
                    tabHuXing = new FragmentHuXing();
                    transaction.add(R.id.fl_container, tabHuXing, tabTags[1]);
                }
                transaction.show(tabHuXing);
                break;
            case 2:              //最新
                if (tabZuiXin == null) {
                    tabZuiXin = new FragmentZuiXin();
                    transaction.add(R.id.fl_container, tabZuiXin, tabTags[2]);
                }
                transaction.show(tabZuiXin);
                break;
            case 3:
                if (tabWeiZhi == null) {
                    tabWeiZhi = new FragmentWeiZhi();
                    transaction.add(R.id.fl_container, tabWeiZhi, tabTags[3]);
                }
                transaction.show(tabWeiZhi);
                break;
        }
        transaction.commitAllowingStateLoss();
    }
	
	private void checkJumpSource() {
		String from = getIntent().getStringExtra("key_intent_jump_base_data");
        if (tabTags[0].equals(from)
	            || tabTags[1].equals(from)
	            || tabTags[2].equals(from)) {
        } else if (tabTags[3].equals(from)) {
        }
    }
	
	/**
	 * Returns the platform status_bar_height dimension in pixels, or 0 when the resource is not
	 * found.
	 */
	private int getStatusBarHeight() {      
		  int result = 0;      
		  int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");      
		  if (resourceId > 0) {          
			  result = (int) getResources().getDimension(resourceId);      
			  }     
		  return result;  
	}
	
	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}
	
	/**
	 * The super call finishes the screen first, and the jump to MainActivity for fromSource "1"
	 * runs after it. Unlike iv_back, system back leaves from any tab.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if ("1".equals(fromSource)) {
			jump(MainActivity.class);
        }
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// On tabs 1 to 3, back returns to tab 0 instead of leaving. currentTab is set to 0
			// first, so moveIndicator animates from 0 to 0 and the indicator jumps back rather
			// than sliding. On tab 0 the screen closes.
			if (currentTab != 0 && currentTab != -1) {
                currentTab = 0;
                showTab(0);
            } else {
                if ("1".equals(fromSource)) {
        			jump(MainActivity.class);
                }
                finish();
            }
			break;
		case R.id.ll_share:
			// The popup is built on first tap and reused; its show and dismiss callbacks do
			// nothing.
			if (sharePopup == null) {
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
			sharePopup.showAtBottom(anchorLayout);
			break;
		case R.id.ll_collect:
			
			break;
		case R.id.ll_call:
			Util.showCallDialog(activity);
			break;
		case R.id.ll_yiyuan:
			// A saved login bean decides the path: with one, YiYuanActivity opens with "details";
			// without one, the register dialog is shown.
			if (Util.loadSavedLoginBean() != null) {
				jumpWithData(YiYuanActivity.class, "details");
			}else {
				Util.showRegisterDialog(activity);
			}
			break;
		// The four labels map to tabs 0 to 3 in the same order as tabTags.
		case R.id.tv_tab_shouye:
			showTab(0);
			break;
		case R.id.tv_tab_zhuanqian:
			showTab(1);
			break;
		case R.id.tv_tab_zixun:
			showTab(2);
			break;
		case R.id.tv_tab_mine:
			showTab(3);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Translucent status bar on KitKat and later; view_house_statusbar is resized to
		// getStatusBarHeight so the content starts below it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
		setContentView(R.layout.ui_house_detail);
		fromSource = getIntent().getStringExtra("key_login_from");
		// Paired with ShareSDK.stopSDK in onDestroy.
		ShareSDK.initSDK(activity);
		View statusbar = findViewById(R.id.view_house_statusbar);
		ViewGroup.LayoutParams params = statusbar.getLayoutParams();
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		tabBar = (LinearLayout) findViewById(R.id.ll_tabbar);
		params.height = getStatusBarHeight();
		statusbar.setLayoutParams(params);
		
		luoPanLabel = (TextView) findViewById(R.id.tv_tab_shouye);
		huXingLabel = (TextView) findViewById(R.id.tv_tab_zhuanqian);
		zuiXinLabel = (TextView) findViewById(R.id.tv_tab_zixun);
		weiZhiLabel = (TextView) findViewById(R.id.tv_tab_mine);
		indicator = findViewById(R.id.view_indicator);
		luoPanLabel.setOnClickListener(this);
		huXingLabel.setOnClickListener(this);
		zuiXinLabel.setOnClickListener(this);
		weiZhiLabel.setOnClickListener(this);
		
		anchorLayout = (RelativeLayout) findViewById(R.id.rl_anchor);
		shareLayout = (LinearLayout) findViewById(R.id.ll_share);
		shareLayout.setOnClickListener(this);
		extraLayout = (LinearLayout) findViewById(R.id.ll_collect);
		extraLayout.setOnClickListener(this);
		callLayout = (LinearLayout) findViewById(R.id.ll_call);
		callLayout.setOnClickListener(this);
		yiyuanLayout = (LinearLayout) findViewById(R.id.ll_yiyuan);
		yiyuanLayout.setOnClickListener(this);
		
		fragmentManager = getSupportFragmentManager();
        // A screen made again (rotation, process restore) takes back the tabs it had, by their tags.
        tabLuoPan = (FragmentLuoPan) fragmentManager.findFragmentByTag(tabTags[0]);
        tabHuXing = (FragmentHuXing) fragmentManager.findFragmentByTag(tabTags[1]);
        tabZuiXin = (FragmentZuiXin) fragmentManager.findFragmentByTag(tabTags[2]);
        tabWeiZhi = (FragmentWeiZhi) fragmentManager.findFragmentByTag(tabTags[3]);
        luoPanFragment = new FragmentLuoPan();
        huXingFragment = new FragmentHuXing();
        zuiXinFragment = new FragmentZuiXin();
        weiZhiFragment = new FragmentWeiZhi();
		
		// Example: a 1080 px screen where dpToPx(30) is 90 gives tabAreaWidth 990, so the
		// indicator and each slot are 990 / 4 = 247 px wide.
		tabAreaWidth = getResources().getDisplayMetrics().widthPixels - UIUtil.dpToPx(30);
        huXingLabel.measure(0, 0);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(tabAreaWidth / 4, UIUtil.dpToPx(3));
        // Pinned to the bottom of its RelativeLayout parent and 3dp tall.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicator.setLayoutParams(lp);
		
		checkJumpSource();
        // On this first showTab, currentTab is still -1, so in the example above the indicator
        // slides in from -247 to 0.
        showTab(0);
	}
	
	@Override
	public void onDestroy() {
		// Stops the SDK started in onCreate before the activity's own teardown.
		ShareSDK.stopSDK(activity);
		super.onDestroy();
	}
	
	/**
	 * Otto delivers HouseRefreshEvent here, and event.type picks the tab. A value outside 0 to 3
	 * hides the visible tabs and moves the indicator without showing any fragment.
	 */
	@Subscribe
	public void onHouseRefreshEvent(HouseRefreshEvent event){
		if (event != null) {
			showTab(event.type);
		}
	}
}

/*
 * Builds the home screen: a pull-to-refresh page whose refresh posts the stored city id to the
 * home data endpoint, parses the answer into a HouseBannerBean and, through a Handler, fills the
 * banner carousel, eight fixed hot-entry slots and a scrolling news line. Two child fragments
 * share one container under the page, and the two tab headers swap them, with isRecommendMode
 * deciding which one showSelectedFragment shows. A scroll listener fades the title bar in as the
 * page moves. A touch listener spots a release at the bottom and, after a delay, broadcasts a
 * load-more request to the visible child, whose reply broadcast sets the footer text through the
 * Handler. The views are all bound in onViewCreated, so refreshes, clicks and broadcasts rely on
 * it having run first.
 */
package cn.com.jalrator.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseFragment;
import cn.com.jalrator.bean.HouseBannerBean;
import cn.com.jalrator.bean.IntentMapBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.event.LocationRefreshEvent;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.BannerHelper;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.ui.activity.CommonWebPageActivity;
import cn.com.jalrator.ui.activity.HouseDetailsActivity;
import cn.com.jalrator.ui.activity.HouseListActivity;
import cn.com.jalrator.ui.activity.HouseMapActivity;
import cn.com.jalrator.ui.activity.LocationActivity;
import cn.com.jalrator.ui.activity.MainActivity;
import cn.com.jalrator.ui.activity.OtherHouseActivity;
import cn.com.jalrator.ui.activity.PreferenceHouseActivity;
import cn.com.jalrator.ui.activity.SchoolDistrictActivity;
import cn.com.jalrator.ui.activity.SeachActivity;
import cn.com.jalrator.ui.activity.ZiXunDetailsActivity;
import cn.com.jalrator.util.LgzUtil;
import cn.com.jalrator.util.LogUtil;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.AutoScrollTextView;
import cn.com.jalrator.view.FixRequestDisallowTouchEventPtrFrameLayout;
import cn.com.jalrator.view.ObservableScrollView;
import cn.com.jalrator.view.PtrMDHeader;
import cn.com.jalrator.view.dialog.KProgressHUDHelper;

import com.alibaba.fastjson.JSON;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class FragmentShouYe extends BaseFragment implements
        View.OnClickListener, ObservableScrollView.ScrollViewListener {

    /**
     * Kept across view recreation so that onCreateView hands back the same inflated tree instead
     * of inflating the layout again.
     */
    private View rootView;

    private int statusBarHeight;
    private TextView cityText;
    /**
     * Attached in onViewCreated; its looping starts in onResume, stops in onPause, and it is
     * released in onDestroy.
     */
    private BannerHelper bannerHelper;

    private TextView searchText;
    private TextView recommendTab;
    private TextView openingTab;
    private ImageView tabIndicatorIcon;
    /**
     * Its background alpha follows the scroll offset, and it is hidden while a refresh runs and
     * shown again when the request succeeds or fails.
     */
    LinearLayout titleBar;

    private View statusBarSpace;

    /**
     * 控制是否为热推模式
     */
    boolean isRecommendMode = true;

    //***** 表示两个tab的标记 **************
    private static final String[] fragmentTags = {"fragment_tag_rementuijian", "fragment_tag_kaipanyushou"};

    /**
     * Cached in onViewCreated; hideVisibleTags searches this manager while showSelectedFragment
     * opens its transaction from getChildFragmentManager().
     */
    private FragmentManager childFragmentManager;
    /**
     * 热推fragment
     */
    private FragmentReMen remenFragment;
    /**
     * 开盘fragment
     */
    private FragmentKaiPan kaipanFragment;


    /**
     * 刷新控件
     */
    FixRequestDisallowTouchEventPtrFrameLayout refreshLayout;

    /**
     * 网络请求提示控件
     */
    private KProgressHUD progressHud;
    /**
     * The last home answer that parsed, written in onSuccess and read when message 1000 is
     * handled.
     */
    HouseBannerBean bannerBean;
    //横向滚动的条目
    private ImageView hotImage0;
    private TextView hotTitle0;
    private ImageView hotImage1;
    private TextView hotTitle1;
    private ImageView hotImage2;
    private TextView hotTitle2;
    private ImageView hotImage3;
    private TextView hotTitle3;
    private ImageView hotImage4;
    private TextView hotTitle4;
    private ImageView hotImage5;
    private TextView hotTitle5;
    private ImageView hotImage6;
    private TextView hotTitle6;
    private ImageView hotImage7;
    private TextView hotTitle7;
    //底部刷新时，提示
    TextView footerText;
    /**
     * Null until the home receiver gets a broadcast whose Home extra is not "1"; once set,
     * showSelectedFragment shows the end-of-list text for the opening tab.
     */
    String kaipanHomeFlag;
    /**
     * Set by a broadcast whose Home extra is "1"; once non-null, the recommend tab shows the
     * end-of-list text instead of the loading text.
     */
    String remenHomeFlag;
    /**
     * Registered in onViewCreated through registerHomeReceiver and unregistered in onDestroyView,
     * so each created view holds one registration.
     */
    BroadcastReceiver homeReceiver;
    //轮播新闻
    AutoScrollTextView newsScroller;
    //自定义的锚点滑动Scrollview
    private ObservableScrollView scrollView;
    //滑动刷新标记
    int touchMoveCount = 1;

    /**
     * Created without a Looper, so it binds to the looper of the thread that builds the fragment;
     * view updates for the banner, footer and news are routed through it by message code.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    applyBannerData(bannerBean);
                    break;
                // Sent when a Home broadcast carries any value other than "1"; it shows the same
                // end text as code 66.
                case 67://底部刷新判断
                    footerText.setText("-----没有了-----");
                    break;
                // Sent when a Home broadcast carries "1".
                case 66://底部刷新判断
                    footerText.setText("-----没有了-----");
                    break;
                // Sent by applyBannerData after newsTitles has been refilled, so the scroller
                // receives the new titles.
                case 10001://更新新闻滚动条目

                    newsScroller.setTextList(newsTitles);
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Rebuilt from the news names each time an answer holds news; an answer with an empty news
     * list leaves the previous titles in place.
     */
    ArrayList<String> newsTitles = new ArrayList<>();
    /**
     * The answer that newsTitles was built from, kept so a click position on the scroller can be
     * mapped back to its news entry.
     */
    HouseBannerBean newsBean;

    /**
     * 动态获取状态栏的高度
     */
    private int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimen, so the result stays 0 and
        // the spacer gets no height.
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            // getDimension gives pixels as a float and the cast truncates it, for example 24.75
            // becomes 24.
            result = (int) getResources().getDimension(resourceId);
        }
        return result;
    }

    // 隐藏前显示中的Fragment
    private void hideVisibleTags(FragmentManager fragmentManager,
                                 FragmentTransaction fragmentTransaction) {
        // Checks both tags and hides whichever tagged child is shown, whatever tag each fragment
        // was added under.
        for (String tag : fragmentTags) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            // Only children that exist and are still shown get hidden; hiding both before one is
            // shown leaves at most one tagged child visible.
            if (fragment != null && !fragment.isHidden()) {
                fragmentTransaction.hide(fragment);
            }
        }
    }


    /**
     * 更新控件状态数据
     */
    private void applyBannerData(HouseBannerBean bean) {

        //--------banner 的数据
        setBannerList(bean.getBanner());
        //---------hot 横滚条
        if (bean.getHot().size() > 0) {
            // Indexes 0 to 7 map to the eight fixed slots, and entries past index 7 fall into
            // default and are dropped. An entry whose h_type is not 1 leaves its slot as it was,
            // so a hot list typed 1, 2, 1 fills slots 0 and 2 and leaves slot 1 unchanged.
            for (int i = 0; i < bean.getHot().size(); i++) {
                switch (i) {
                    case 0:
                        if (bean.getHot().get(0).getH_type() == 1) {
                            hotTitle0.setText(bean.getHot().get(0).getH_name());
                            // The image URL is IMAGE_BASE_URL followed by h_image_one, and each
                            // slot passes its own mipmap resource to Util.loadImage.
                            Util.loadImage(URLConstant.IMAGE_BASE_URL + bean.getHot().get(0).getH_image_one(), hotImage0, R.mipmap.icon_main_house);
                        }
                        break;
                    case 1:
                        if (bean.getHot().get(1).getH_type() == 1) {
                            hotTitle1.setText(bean.getHot().get(1).getH_name());
                            Util.loadImage(URLConstant.IMAGE_BASE_URL + bean.getHot().get(1).getH_image_one(), hotImage1, R.mipmap.icon_main_map);
                        }
                        break;
                    case 2:
                        if (bean.getHot().get(2).getH_type() == 1) {
                            hotTitle2.setText(bean.getHot().get(2).getH_name());
                            Util.loadImage(URLConstant.IMAGE_BASE_URL + bean.getHot().get(2).getH_image_one(), hotImage2, R.mipmap.icon_main_sale);
                        }
                        break;
                    case 3:
                        if (bean.getHot().get(3).getH_type() == 1) {
                            hotTitle3.setText(bean.getHot().get(3).getH_name());
                            Util.loadImage(URLConstant.IMAGE_BASE_URL + bean.getHot().get(3).getH_image_one(), hotImage3, R.mipmap.icon_main_gift);
                        }
                        break;
                    case 4:
                        if (bean.getHot().get(4).getH_type() == 1) {
                            hotTitle4.setText(bean.getHot().get(4).getH_name());
                            Util.loadImage(URLConstant.IMAGE_BASE_URL + bean.getHot().get(4).getH_image_one(), hotImage4, R.mipmap.icon_main_mountain);
                        }
                        break;
                    case 5:
                        if (bean.getHot().get(5).getH_type() == 1) {
                            hotTitle5.setText(bean.getHot().get(5).getH_name());
                            Util.loadImage(URLConstant.IMAGE_BASE_URL + bean.getHot().get(5).getH_image_one(), hotImage5, R.mipmap.icon_main_water);
                        }
                        break;
                    case 6:
                        if (bean.getHot().get(6).getH_type() == 1) {
                            hotTitle6.setText(bean.getHot().get(6).getH_name());
                            Util.loadImage(URLConstant.IMAGE_BASE_URL + bean.getHot().get(6).getH_image_one(), hotImage6, R.mipmap.icon_main_school);
                        }
                        break;
                    case 7:
                        if (bean.getHot().get(7).getH_type() == 1) {
                            hotTitle7.setText(bean.getHot().get(7).getH_name());
                            Util.loadImage(URLConstant.IMAGE_BASE_URL + bean.getHot().get(7).getH_image_one(), hotImage7, R.mipmap.icon_main_subway);
                        }
                        break;

                    default:
                        break;
                }
            }
        }
//----------------------------更新新闻
        if (bean.getNews().size() > 0) {
            // Cleared before refilling so the titles follow the same order as the news list of the
            // bean stored just after.
            newsTitles.clear();
            for (int i = 0; i < bean.getNews().size(); i++) {
                newsTitles.add(bean.getNews().get(i).getIn_name());
            }
            // Stored before message 10001 is sent, so a click on the new titles indexes this bean
            // and not an older one.
            newsBean = bean;
            // Posts another message rather than setting the list here, so the scroller is updated
            // on a later turn of the Handler's loop.
            handler.sendEmptyMessage(10001);
        }


    }

    /**
     * 设置Banner 数据
     */
    private void setBannerList(List<HouseBannerBean.BannerEntity> list) {
        // A banner click is chosen by a_status: 2 opens the house details page and 3 opens the web
        // page, both given a_content; any other status does nothing.
        bannerHelper.setData(list, new BannerHelper.OnItemClickListener() {
            @Override
            public void onItemClick(HouseBannerBean.BannerEntity bean) {
                if (bean.getA_status() == 2) {
                    openActivityWithData(HouseDetailsActivity.class, bean.getA_content());
                } else if (bean.getA_status() == 3) {
                    openActivityWithData(CommonWebPageActivity.class, bean.getA_content());
                }
            }
        });
    }

    /**
     * Repaints the two tab headers and the indicator dot, then refreshes which child fragment is
     * visible. recommendSelected highlights the recommend tab, otherwise the opening tab.
     */
    private void switchTab(boolean recommendSelected) {
        // Both branches repaint the headers and then call showSelectedFragment, which picks the
        // child from isRecommendMode rather than from this argument.
        if (recommendSelected) {
            recommendTab.setBackgroundColor(UIUtil
                    .getColor(R.color.main_colorPrimary));
            recommendTab.setTextColor(UIUtil.getColor(R.color.main_white));
            // The indicator swaps between dot_point_img for the recommend tab and dot_point_img2
            // for the opening tab.
            tabIndicatorIcon.setImageDrawable(UIUtil.getDrawable(
                    R.mipmap.dot_point_img));

            openingTab.setBackgroundColor(UIUtil.getColor(R.color.no_select));
            openingTab.setTextColor(UIUtil.getColor(R.color.main_font_gray));
            // The fragment shown here follows isRecommendMode, which the tab clicks pass as
            // recommendSelected, so the highlighted tab is the one whose fragment is shown.
            showSelectedFragment();
        } else {
            openingTab.setBackgroundColor(UIUtil
                    .getColor(R.color.main_colorPrimary));
            openingTab.setTextColor(UIUtil.getColor(R.color.main_white));
            tabIndicatorIcon.setImageDrawable(UIUtil.getDrawable(
                    R.mipmap.dot_point_img2));

            recommendTab.setBackgroundColor(UIUtil.getColor(R.color.no_select));
            recommendTab.setTextColor(UIUtil.getColor(R.color.main_font_gray));
            showSelectedFragment();
        }
    }

    /**
     * 首页信息加载
     */
    final void loadHomeData() {
        // The city id comes from preferences with a default of 1 and is sent as text, so a stored
        // 5 becomes "5".
        Map<String, String> params = new HashMap<String, String>();
        params.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
        NetHelper.request(URLConstant.HOME_DATA_URL, params, new IRequestCallback<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                // Ends the pull header and brings back the title bar that onRefreshBegin hid.
                refreshLayout.refreshComplete();
                titleBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String data) {
                // Done before parsing, so the header closes even when the body turns out to be an
                // error.
                refreshLayout.refreshComplete();
                titleBar.setVisibility(View.VISIBLE);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(data);
                    // A missing error_code reads as -1 and lands in default. Code 0 parses data, 1
                    // shows the server's msg as a toast, and anything else ends the same way as a
                    // network failure.
                    switch (obj.optInt("error_code", -1)) {
                        case 0:
                            String json = obj.optString("data", "");
                            // bannerBean is stored in a field so message 1000 can read it
                            // later.
                            bannerBean = JSON.parseObject(json, HouseBannerBean.class);
                            if (bannerBean != null) {
                                // The views are filled by message 1000 instead of from inside the
                                // callback.
                                handler.sendEmptyMessage(1000);
                            }
                            break;
                        case 1:
                            UIUtil.showToast(obj.optString("msg", ""));
                            break;
                        default:
                            // Calls this callback's own onError with no exception, so the header
                            // and title bar are handled as on a failed request.
                            onError(null);
                            break;
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object ends the same way as a failed request.
                    onError(e);
                }

            }
        });
    }

    /**
     * 显示相应界面
     */
    private void showSelectedFragment() {
        // A new transaction each call: hide what is shown, add the selected child on first use,
        // show it, then commit.
        FragmentTransaction mTransaction = getChildFragmentManager()
                .beginTransaction();
        // 隐藏显示中的fragment
        hideVisibleTags(childFragmentManager, mTransaction);
        if (isRecommendMode) {
            //-------- 判断刷新标记
            if (remenHomeFlag != null) {
                // The footer text is picked per tab from that tab's flag: end text once its Home
                // broadcast arrived, loading text before.
                footerText.setText("-----没有了-----");
            } else {
                footerText.setText("正在加载...");
            }
            // Created on first selection and added under a tag; onViewCreated looks both children
            // up by the same tags first, so a child that already exists is reused rather than
            // added twice.
            if (remenFragment == null) {
                remenFragment = new FragmentReMen();
                mTransaction.add(R.id.sub_content, remenFragment,
                        fragmentTags[1]);
            }
            mTransaction.show(remenFragment);
        } else {
            //-------- 判断刷新标记
            if (kaipanHomeFlag != null) {
                footerText.setText("-----没有了-----");
            } else {
                footerText.setText("正在加载...");
            }
            if (kaipanFragment == null) {
                kaipanFragment = new FragmentKaiPan();
                mTransaction.add(R.id.sub_content, kaipanFragment,
                        fragmentTags[0]);
            }
            mTransaction.show(kaipanFragment);
        }

        // commit() schedules the transaction, so the child is shown once the fragment manager runs
        // it, not during this call.
        mTransaction.commit();
    }


    //------- 注册广播
    private void registerHomeReceiver() {
        //准备Intent-filter条件
        LocalBroadcastManager lbManager = LocalBroadcastManager
                .getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        // Only local broadcasts with this action reach the receiver; senders must use the same
        // string.
        filter.addAction("android.intent.action.CART_BROADCAST_HOME_LIST");
        homeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("-------首页广播:" + intent.getStringExtra("Home"));
                // Each broadcast must carry a Home extra, since getStringExtra returns null when
                // it is absent and equals would then throw. "1" marks the recommend list, any
                // other value the opening list.
                if (intent.getStringExtra("Home").equals("1")) {
                    // The message is queued before the flag is stored, and the footer text changes
                    // when the Handler runs it.
                    handler.sendEmptyMessage(66);
                    remenHomeFlag = intent.getStringExtra("Home");
                } else {
                    handler.sendEmptyMessage(67);
                    kaipanHomeFlag = intent.getStringExtra("Home");
                }

            }
        };
        //实现注册效果
        lbManager.registerReceiver(homeReceiver, filter);
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        LogUtil.logWarnStub("---------", "----------y------:" + y);
        System.out.println("----------y------:" + y);
        // Alpha grows with the offset: 0 at the top, 1.5 times y in between, so y = 100 gives 150,
        // and full 255 past 175. A negative y matches no branch and leaves the alpha as it was.
        if (y == 0) {
            titleBar.getBackground().setAlpha(0);
        } else if (y > 0 && y <= 175) {
            titleBar.getBackground().setAlpha((int) (1.5 * y));
        } else if (y > 175) {
            titleBar.getBackground().setAlpha(255);
        }

    }

    /**
     * Set by some click cases; only the otherLayout6 case passes it on to OtherHouseActivity.
     */
    private String currentTitle = "";

    @Override
    public void onClick(View v) {
        ((MainActivity) getActivity()).setRefreshing(false);
        switch (v.getId()) {
            case R.id.selectCityTv:
                //------ 切换城市
                openActivityWithData(LocationActivity.class, cityText.getText().toString());
                break;
            case R.id.tv_recommend:
                // 切换热推
                if (!isRecommendMode) {
                    isRecommendMode = true;
                    switchTab(isRecommendMode);
                }
                break;
            case R.id.tv_opening:
                // 切换开盘
                if (isRecommendMode) {
                    isRecommendMode = false;
                    switchTab(isRecommendMode);
                }
                break;
            case R.id.search_text_view:
                //----- isFirst 判断是否首次使用定位
                openActivityWithData(SeachActivity.class, "isFrist*");
                break;
            case R.id.chazhaobanFindHouse2:
                //---------- 快速找房
                openActivity(HouseListActivity.class);
                break;
            case R.id.mapFindHouse2:
                //---------- 地图找房
                IntentMapBean intentMapBean = new IntentMapBean();
                intentMapBean.setSeach(true);
                intentMapBean.setSchool(false);
                openActivityWithData(HouseMapActivity.class, intentMapBean);
                break;
            case R.id.prefernceHouse2:
                openActivity(PreferenceHouseActivity.class);
                break;
            //-----------横滚条-------------------
            case R.id.smartFindHouse2:
                Toast.makeText(getActivity(), "程序猿玩命开发中..", Toast.LENGTH_SHORT).show();
                break;
            case R.id.otherLayout6:
                // Two spaces are passed as the title of the page that opens.
                currentTitle = "  ";
                openActivityWithData(OtherHouseActivity.class, currentTitle);
                break;
            case R.id.otherLayout7:
                currentTitle = "宜租好房";
                Toast.makeText(getActivity(), "程序猿玩命开发中..", Toast.LENGTH_SHORT).show();
                break;
            case R.id.otherLayout8:
                currentTitle = "学区房源";
                Toast.makeText(getActivity(), "程序猿玩命开发中想要搜索学区房请进入”地图找房”板块",
                        Toast.LENGTH_SHORT).show();

                break;
            case R.id.otherLayout9:
                openActivity(SchoolDistrictActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On recreation the kept view is detached from its old parent first, since a view can have
        // only one parent and adding it again would throw IllegalStateException.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.activity_shouye, container,
                    false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration made in onViewCreated, so a recreated view registers a fresh
        // receiver without keeping the old one.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(homeReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the attach done in onViewCreated.
        bannerHelper.release();
        super.onDestroy();
    }

    @Subscribe
    public void onLocationRefreshEvent(LocationRefreshEvent e) {
        // Delivered through the Otto bus; it reloads the city label from preferences and
        // autoRefresh starts a pull refresh, which calls loadHomeData with the new city id.
        if (e != null) {
            cityText.setText(LgzUtil.codeToCity(SPUtil.getInt("sp_city_id", -1)));
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public void onPause() {
        // The banner loop and the news scroll pause with the fragment, and onResume starts both
        // again.
        bannerHelper.stopLoop();
        //停止新闻滚动
        newsScroller.stopScroll();
        super.onPause();
    }

    @Override
    public void onResume() {
        bannerHelper.startLoop();
        //开始新闻滚动
        newsScroller.startScroll();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Read here once; the spacer below asks for the height again rather than reading this
        // field.
        statusBarHeight = getStatusBarHeight();
        childFragmentManager = getChildFragmentManager();
        // A view made again with its screen takes back the lists it had, by their tags.
        remenFragment = (FragmentReMen) childFragmentManager.findFragmentByTag(fragmentTags[1]);
        kaipanFragment = (FragmentKaiPan) childFragmentManager.findFragmentByTag(fragmentTags[0]);
        statusBarSpace = view.findViewById(R.id.statusBarSpace);
        ViewGroup.LayoutParams lp = statusBarSpace.getLayoutParams();
        // The spacer takes the status bar height so the title bar content sits below the status
        // bar.
        lp.height = getStatusBarHeight();
        statusBarSpace.setLayoutParams(lp);
        //为了计算处理 Alpha
        titleBar = (LinearLayout) view.findViewById(R.id.titleBar);
        // Starts fully transparent; onScrollChanged raises the alpha as the page scrolls.
        titleBar.getBackground().setAlpha(0);
        refreshLayout = (FixRequestDisallowTouchEventPtrFrameLayout) view
                .findViewById(R.id.refresh_layout);
        // The header is given the title bar it works with while the page is pulled.
        PtrMDHeader header = new PtrMDHeader(getActivity(), titleBar);
        // A resistance of 1.7 makes the header move less than the finger does.
        refreshLayout.setResistance(1.7f);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Hidden for the whole request; both callbacks of loadHomeData show it again.
                titleBar.setVisibility(View.GONE);
                //------------------ 刷新首页
                loadHomeData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header1) {
                // The default check allows a pull only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header1);
            }
        });
        // Posted with a 100 ms delay, so the first automatic refresh runs after this method
        // returns and the header is in place.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        }, 100);
        //------- 绑定Banner控件
        bannerHelper = BannerHelper.attach(getActivity());
        bannerHelper.bindView(view.findViewById(R.id.banner));

        cityText = (TextView) view.findViewById(R.id.selectCityTv);
        //----- 快速找房监听
        view.findViewById(R.id.chazhaobanFindHouse2).setOnClickListener(this);
        // ----地图找房
        view.findViewById(R.id.mapFindHouse2).setOnClickListener(this);
        //自定义的锚点滑动Scrollview
        scrollView = (ObservableScrollView) view.findViewById(R.id.main_scrollView);
        scrollView.setScrollViewListener(this);
        // ---任刷任搜
        view.findViewById(R.id.prefernceHouse2).setOnClickListener(this);
        // ---智能找房
        view.findViewById(R.id.smartFindHouse2).setOnClickListener(this);
        hotImage0 = (ImageView) view.findViewById(R.id.hotImage0);
        hotTitle0 = (TextView) view.findViewById(R.id.hotTitle0);

        hotImage1 = (ImageView) view.findViewById(R.id.hotImage1);
        hotTitle1 = (TextView) view.findViewById(R.id.hotTitle1);
        hotImage2 = (ImageView) view.findViewById(R.id.hotImage2);
        hotTitle2 = (TextView) view.findViewById(R.id.hotTitle2);
        hotImage3 = (ImageView) view.findViewById(R.id.hotImage3);
        hotTitle3 = (TextView) view.findViewById(R.id.hotTitle3);
        hotImage4 = (ImageView) view.findViewById(R.id.hotImage4);
        hotTitle4 = (TextView) view.findViewById(R.id.hotTitle4);
        hotImage5 = (ImageView) view.findViewById(R.id.hotImage5);
        hotTitle5 = (TextView) view.findViewById(R.id.hotTitle5);
        hotImage6 = (ImageView) view.findViewById(R.id.hotImage6);
        hotTitle6 = (TextView) view.findViewById(R.id.hotTitle6);
        hotImage7 = (ImageView) view.findViewById(R.id.hotImage7);
        hotTitle7 = (TextView) view.findViewById(R.id.hotTitle7);

        footerText = (TextView) view.findViewById(R.id.listFuter);
        //轮播新闻ITEM监听
        newsScroller = (AutoScrollTextView) view.findViewById(R.id.news_text_view);
        newsScroller.setOnItemClickListener(new AutoScrollTextView.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {

                // position indexes the news list of newsBean, the answer newsTitles were built
                // from, in the same order.
                int newsId = newsBean.getNews().get(position).getIn_id();

                String shareTitle = newsBean.getNews().get(position).getIn_title();
                String shareImagePath = newsBean.getNews().get(position).getIn_icon_url();
                String content = newsBean.getNews().get(position).getIn_name();
                LogUtil.logWarnStub("----------", "------------newID-----:" + newsId);
                // The share title, content, image URL and page URL are stored under four
                // preference keys before the details page opens; the page URL is ZIXUN_DETAILS_URL
                // followed by the id, so id 42 ends in "42".
                SPUtil.putString("sp_tag_share_title", shareTitle);
                SPUtil.putString("sp_tag_share_content", content);
                SPUtil.putString("sp_tag_share_image_url", URLConstant.IMAGE_BASE_URL + shareImagePath);
                SPUtil.putString("sp_tag_share_url", URLConstant.ZIXUN_DETAILS_URL + newsId);
                openActivityWithData(ZiXunDetailsActivity.class, "" + newsId);
            }
        });
        //---
        view.findViewById(R.id.otherLayout6).setOnClickListener(this);
        view.findViewById(R.id.otherLayout7).setOnClickListener(this);
        view.findViewById(R.id.otherLayout8).setOnClickListener(this);
        view.findViewById(R.id.otherLayout9).setOnClickListener(this);

        recommendTab = (TextView) view.findViewById(R.id.tv_recommend);
        tabIndicatorIcon = (ImageView) view.findViewById(R.id.dotPoint);
        openingTab = (TextView) view.findViewById(R.id.tv_opening);
        searchText = (TextView) view.findViewById(R.id.search_text_view);
        //---------- 城市监听
        cityText.setOnClickListener(this);
        cityText.setText(LgzUtil.codeToCity(SPUtil.getInt("sp_city_id", -1)));
        // ------搜索监听
        searchText.setOnClickListener(this);
        //--- 热推开盘tab
        recommendTab.setOnClickListener(this);
        openingTab.setOnClickListener(this);

        progressHud = KProgressHUDHelper
                .createSpinnerHud(getActivity());

        //-------控制两个fragment tab 显示------
        showSelectedFragment();
        //----- 注册广播
        registerHomeReceiver();
        //-------- 监听 scrollView 触底加载
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Counts move events since the last release; a release resets it to 0.
                        touchMoveCount++;
                        break;
                    case MotionEvent.ACTION_UP:
                        // A release is checked only after at least one move, so a tap with no
                        // movement after an earlier release does not trigger loading. The starting
                        // value of 1 lets the first release through.
                        if (event.getAction() == MotionEvent.ACTION_UP && touchMoveCount > 0
                                ) {
                            touchMoveCount = 0;
                            //检测是否刷新
                            if (((ObservableScrollView) v).getChildAt(0).getMeasuredHeight() - 5 <= v.getScrollY() + v.getHeight()) {
                                System.out.println("加载数据代码");
                                footerText.setVisibility(View.VISIBLE);
                                //延迟800毫秒后通知当前tab加载更多
                                new Thread(){
                                    @Override
                                    public void run() {
                                        try {
                                            sleep(800);
                                            if(isRecommendMode) {
                                                //----刷新热推
                                                Intent intent = new Intent("android.intent.action.CART_BROADCAST_RECOMMEND");
                                                intent.putExtra("Recommend", "11");
                                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                            }else{
                                                //----刷新期房
                                                Intent intent = new Intent("android.intent.action.CART_BROADCAST_TRAILER");
                                                intent.putExtra("Trailer", "11");
                                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                            }
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }.start();

                            }
                        }
                        break;

                    default:
                        break;
                }

                // Returning false leaves the touch to the scroll view, so it keeps scrolling
                // normally.
                return false;
            }
        });


    }

}

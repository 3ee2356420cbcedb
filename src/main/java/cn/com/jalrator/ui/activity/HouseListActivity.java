/*
 * Shows a paged, pull-to-refresh list of house listings narrowed by four dropdown filter tabs
 * (area, type, price, more) and an optional name keyword. Each filter popup writes into this
 * activity's filter fields, resets pageIndex to 0 and calls loadHouseList. That method sends only
 * the filters that are not at their "-1" sentinel, then passes the response to the adapter and
 * switches between list, empty and retry views. The refreshing and loadingMore flags are shared
 * with the request callback: they decide whether the loading dialog appears, how rows are handed
 * to the adapter, and whether pageIndex is rolled back on failure. onCreate must read the intent
 * keyword before initViews runs, so the header text and the first automatic refresh already use
 * it.
 */
package cn.com.jalrator.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.ZhuanQianListAdapter;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.HouseListBean;
import cn.com.jalrator.bean.IntentMapBean;
import cn.com.jalrator.bean.TagMoreBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.event.SearchListRefreshEvent;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.util.ViewUtil;
import cn.com.jalrator.view.PtrMDHeader;
import cn.com.jalrator.view.RefreshListView;
import cn.com.jalrator.view.dialog.CustomDialog;
import cn.com.jalrator.view.popupwindow.AreaPopupwindow;
import cn.com.jalrator.view.popupwindow.MorePopupwindow;
import cn.com.jalrator.view.popupwindow.PricePopupwindow;
import cn.com.jalrator.view.popupwindow.TypePopupwindow;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索界面
 */

public class HouseListActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, RefreshListView.IListViewRefreshListener {


    /**
     * Loading dialog built in initViews. The request's onStart shows it for any load that did not
     * begin with a pull-down, and every success or error path dismisses it.
     */
    CustomDialog loadingDialog;
    /**
     * Bottom tab bar. It is kept on the home tab: picking another tab opens that screen and then
     * checks home again.
     */
    private RadioGroup tabGroup;
    private ImageView accountButton;

    private RelativeLayout headerLayout;
    private ImageView backIcon;
    private TextView searchText;
    private RelativeLayout mapLayout;

    /**
     * Swapped with refreshLayout through ViewUtil.setViewState. State 3 is used when rows exist, 1
     * for the no-results message, and 2 with a retry click listener after a failed load on an
     * empty list.
     */
    View emptyView;
    PtrClassicFrameLayout refreshLayout;
    RefreshListView listView;
    ZhuanQianListAdapter adapter;

    private RelativeLayout areaTab;
    private RelativeLayout typeTab;
    private RelativeLayout priceTab;
    private RelativeLayout moreTab;
    TextView areaLabel;
    TextView typeLabel;
    TextView priceLabel;
    TextView moreLabel;
    ImageView areaArrow;
    ImageView typeArrow;
    ImageView priceArrow;
    ImageView moreArrow;

    // 页面参数
    // page
    int pageIndex = 0;
    // make_money
    String makeMoneyFilter = "-1";
    // acreage
    String acreageFilter = "-1";
    // habitable
    String habitableFilter = "-1";
    // decorate
    String decorateFilter = "-1";
    // unit_price
    String unitPriceFilter = "-1";
    // total_price
    String totalPriceFilter = "-1";
    // district
    int districtId = -1;
    // metro
    int metroId = -1;
    // school
    int schoolId = -1;
    // category
    int categoryId = -1;
    // feature
    String featureFilter = "-1";
    // order
    String orderFilter = "-1";
    // name
    private String searchName = "-1";

    // 跳转进来的基本数据
    private String jumpBaseData;

    // 刷新需要
    boolean refreshing = false;


    /**
     * RefreshListView item 点击事件
     **/
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // The click position is shifted down by one before the adapter lookup, so list position 1
        // opens adapter row 0. The house id is sent to the details screen as a string.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            jumpWithData(HouseDetailsActivity.class, "" + adapter.getHouse(position - 1).getHs_id());
        }
    };

    /**
     * Created on the first tap of the area tab and reused afterwards, so its listener is attached
     * only once.
     */
    private AreaPopupwindow areaPopup;
    /**
     * Key of the last area choice that was applied. A popup result with the same key is ignored,
     * so picking the current option again does not reload. It starts empty, so the first real pick
     * with a non-empty key always applies.
     */
    String areaKey = "";

    private TypePopupwindow typePopup;
    private PricePopupwindow pricePopup;
    private MorePopupwindow morePopup;

    /**
     * Last applied keys for the price, type and more popups. Each one suppresses reloads for a
     * repeated choice, the same way areaKey does.
     */
    String priceKey = "";
    String typeKey = "";
    String moreKey = "";


    /**
     * Binds the header, the filter tabs and the list. It reads jumpBaseData, so onCreate must set
     * that field before calling this method.
     */
    private void initViews() {

        // 状态栏占位高度
        View statusFixer = findViewById(R.id.seach_status_fixer);
        // The window is made translucent in onCreate on KitKat and later. This placeholder is
        // therefore given the status bar's height so the header is not drawn underneath it.
        ViewGroup.LayoutParams params = statusFixer.getLayoutParams();
        params.height = getStatusBarHeight();
        statusFixer.setLayoutParams(params);

        headerLayout = (RelativeLayout) findViewById(R.id.seach_header_layout);
        backIcon = (ImageView) findViewById(R.id.seach_header_back);
        searchText = (TextView) findViewById(R.id.seach_header_text);
        // A keyword passed in the intent replaces the header's default text. Otherwise the
        // layout's text stays, and the search-text click handler compares against that text.
        if (!StringUtil.isEmpty(jumpBaseData)) {
            searchText.setText(jumpBaseData);
        }
        mapLayout = (RelativeLayout) findViewById(R.id.seach_header_map_layout);
        mapLayout.setOnClickListener(this);
        searchText.setOnClickListener(this);
        backIcon.setOnClickListener(this);

        // The dialog cannot be dismissed by touching outside it, so a request in flight keeps it
        // up until the callback dismisses it.
        loadingDialog = new CustomDialog.AlertBuilder(activity)
                .setAnimationStyle(-2)
                .setCanceledOnTouchOutside(false)
                .createLoadingDialog();

        // 筛选
        areaTab = (RelativeLayout) findViewById(R.id.seach_area_layout);
        areaLabel = (TextView) findViewById(R.id.seach_area_txt);
        areaArrow = (ImageView) findViewById(R.id.seach_area_arrow);
        areaTab.setOnClickListener(this);

        typeTab = (RelativeLayout) findViewById(R.id.seach_type_layout);
        typeLabel = (TextView) findViewById(R.id.seach_type_txt);
        typeArrow = (ImageView) findViewById(R.id.seach_type_arrow);
        typeTab.setOnClickListener(this);

        priceTab = (RelativeLayout) findViewById(R.id.seach_price_layout);
        priceLabel = (TextView) findViewById(R.id.seach_price_txt);
        priceArrow = (ImageView) findViewById(R.id.seach_price_arrow);
        priceTab.setOnClickListener(this);

        moreTab = (RelativeLayout) findViewById(R.id.seach_more_layout);
        moreLabel = (TextView) findViewById(R.id.seach_more_txt);
        moreArrow = (ImageView) findViewById(R.id.seach_more_arrow);
        moreTab.setOnClickListener(this);


        // 列表相关
        emptyView = findViewById(R.id.home_empty_container);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.seach_result_list_ptr_frame);
        // Starts the first load 100 ms later instead of directly inside onCreate. autoRefresh
        // triggers onRefreshBegin below, which sets refreshing, so this first load shows the pull
        // header and not the dialog.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        }, 100);
        listView = (RefreshListView) findViewById(R.id.seach_result_refresh_list);
        adapter = new ZhuanQianListAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // Load-more stays off until a successful response leaves the adapter with more than 9
        // rows.
        listView.setLoadMoreEnable(false);
        listView.setOnRefreshListener(this);

        // Starts in the list-visible state, the same state used later when rows exist.
        ViewUtil.setViewState(3, emptyView, refreshLayout);

        // 添加下拉刷新头部
        PtrMDHeader materialHeader = new PtrMDHeader(activity);
        refreshLayout.setHeaderView(materialHeader);
        refreshLayout.addPtrUIHandler(materialHeader);

        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Marks this load as pull-started so onStart skips the loading dialog. It also
                // restarts from page 0 so the new result replaces the old rows.
                refreshing = true;
                pageIndex = 0;
                loadHouseList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list content is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

    }


    /**
     * 获取房源列表
     */
    final void loadHouseList() {
        // Fresh parameter map for each call. Each filter still at -1 is left out entirely instead
        // of being sent as -1. For example, with only categoryId 3 set, the map holds category=3,
        // city_id and page.
        Map<String, String> param = new HashMap<>();

        if (!searchName.equals("-1")) {
            param.put("name", searchName);
        }

        if (!makeMoneyFilter.equals("-1")) {
            param.put("make_money", makeMoneyFilter);
        }

        if (!acreageFilter.equals("-1")) {
            param.put("acreage", acreageFilter);
        }

        if (!habitableFilter.equals("-1")) {
            param.put("habitable", habitableFilter);
        }

        if (!decorateFilter.equals("-1")) {
            param.put("decorate", "" + decorateFilter);
        }

        if (!unitPriceFilter.equals("-1")) {
            param.put("unit_price", unitPriceFilter);
        }

        if (!totalPriceFilter.equals("-1")) {
            param.put("total_price", totalPriceFilter);
        }

        if (districtId != -1) {
            param.put("district", "" + districtId);
        }

        if (metroId != -1) {
            param.put("metro", "" + metroId);
        }

        if (schoolId != -1) {
            param.put("school", "" + schoolId);
        }

        if (categoryId != -1) {
            param.put("category", "" + categoryId);
        }

        if (!featureFilter.equals("-1")) {
            param.put("feature", "" + featureFilter);
        }

        if (!orderFilter.equals("-1")) {
            param.put("order", "" + orderFilter);
        }

        // City comes from shared preferences under "sp_city_id" and falls back to 1 when nothing
        // is stored. It is sent with every request, along with the current page.
        param.put("city_id", "" + SPUtil.getInt("sp_city_id", 1));
        param.put("page", "" + pageIndex);

        NetHelper.request(URLConstant.HOUSE_LIST, param, new IRequestCallback<String>() {
            @Override
            public void onStart() {
                // Only a pull-started load skips the dialog. Clearing the flag here makes the next
                // filter change, keyword change or load-more show the dialog again.
                if (!refreshing) {
                    loadingDialog.show();
                }
                refreshing = false;
            }

            @Override
            public void onError(Exception e) {
                // Also called with a null exception from the parse paths below. A failed load-more
                // steps pageIndex back, so the next load-more asks for the same page again.
                refreshLayout.refreshComplete();
                listView.stopLoadMore();
                loadingDialog.dismiss();
                // A failed load-more rolls the page back so the next attempt asks for the same
                // page.
                if (loadingMore) {
                    pageIndex--;
                }
                loadingMore = false;
                // The retry view replaces the list only when nothing is shown yet. If earlier rows
                // exist they stay visible and the error is silent. The retry click reloads using
                // the current pageIndex.
                if (adapter.getCount() == 0) {
                    ViewUtil.setViewState(2, emptyView, refreshLayout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadHouseList();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(String s) {
                // Both spinners and the dialog are stopped first, whatever the response contains.
                refreshLayout.refreshComplete();
                listView.stopLoadMore();
                loadingDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(s);
                    // A missing error_code reads as -1 and falls to default, which is handled as a
                    // generic error.
                    switch (object.optInt("error_code", -1)) {
                        case 0:
                            try {
                                HouseListBean bean = JSON.parseObject(s, HouseListBean.class);
                                // loadingMore is passed so the adapter can tell a next-page result
                                // from a first-page or filter result.
                                adapter.setData(loadingMore, bean.getData());
                                if (adapter.getCount() == 0) {
                                    ViewUtil.setViewState(1, emptyView, refreshLayout, "暂时没有符合条件的楼盘哦~");
                                } else {
                                    ViewUtil.setViewState(3, emptyView, refreshLayout);
                                    // Threshold on the total row count. For example, 10 rows
                                    // enable load-more and 9 rows disable it, so a short first
                                    // page hides the footer.
                                    if (adapter.getCount() > 9) {
                                        listView.setLoadMoreEnable(true);
                                    } else {
                                        listView.setLoadMoreEnable(false);
                                    }
                                    // A load-more that returned no rows means there are no further
                                    // pages. pageIndex is stepped back so another attempt
                                    // re-requests the same page, and the footer text changes to
                                    // "no more".
                                    if (loadingMore && bean.getData().size() == 0) {
                                        pageIndex--;
                                        listView.setDefaultText("没有更多啦");
                                        loadingMore = false;
                                    } else {
                                        // Any other success restores the footer prompt "pull to
                                        // load more".
                                        listView.setDefaultText("下拉加载更多");
                                    }
                                }
                                // Reached only when parsing and setData succeed. If they throw,
                                // loadingMore is still true when onError runs, so onError also
                                // rolls back the page.
                                loadingMore = false;
                            } catch (Exception e) {
                                onError(null);
                            }
                            break;
                        // The server reported a request error: its message is shown as a toast and
                        // a load-more page is rolled back. The current list and empty state are
                        // left as they are.
                        case 1:// 请求错误
                            UIUtil.showToast(object.optString("msg", ""));
                            if (loadingMore) {
                                pageIndex--;
                            }
                            loadingMore = false;
                            break;
                        default:
                            onError(null);
                            break;
                    }


                } catch (JSONException e) {
                    onError(e);
                }
            }
        });
    }

    /**
     * Looks up Android's own "status_bar_height" dimension resource and truncates it to whole
     * pixels. Returns 0 when the platform has no such resource.
     */
    private int getStatusBarHeight() {

        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = (int) getResources().getDimension(resourceId);
        }
        return result;
    }

    /**
     * Returns false to the base class. The status bar space is instead handled by the placeholder
     * sized in initViews.
     */
    @Override
    protected boolean isSystemBarEnabled() {
        return false;
    }


    /**
     * Opens the screen for a non-home tab, then checks home again. The re-check and the explicit
     * call both arrive here with the home id, which falls to default and does nothing, so there is
     * no loop.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.group_record_btn:
                jump(ZiXunActivity.class);
                tabGroup.check(R.id.group_home_btn);
                onCheckedChanged(tabGroup, R.id.group_home_btn);
                break;
            case R.id.group_map_btn:
                jump(ZhuanQianActivity.class);
                tabGroup.check(R.id.group_home_btn);
                onCheckedChanged(tabGroup, R.id.group_home_btn);
                break;
            case R.id.group_mine_btn:
                jump(MineActivity.class);
                tabGroup.check(R.id.group_home_btn);
                onCheckedChanged(tabGroup, R.id.group_home_btn);
                break;
            default:
                break;
        }
    }

    /**
     * Single click handler for the header, the account button and the four filter tabs, dispatched
     * by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.group_account_btn:
                // Without a saved login the register dialog is shown instead of opening the
                // account screen.
                if (Util.loadSavedLoginBean() == null) {
                    Util.showRegisterDialog(activity);
                } else {
                    jumpWithData(YiYuanActivity.class, "main");
                }
                break;
            case R.id.seach_header_back:
                finish();
                break;
            case R.id.seach_header_text:
                // If the header still shows the placeholder "enter building name", there is no
                // real keyword, so the search screen opens with an empty string.
                if ("请输入楼盘名称".equals(searchText.getText().toString().trim())) {
                    jumpWithData(SeachActivity.class, "");
                } else {
                    jumpWithData(SeachActivity.class, searchText.getText().toString().trim());
                }
                break;
            case R.id.seach_header_map_layout:
                // Opens the map screen with both of its flags false.
                IntentMapBean mapBean = new IntentMapBean();
                mapBean.setSeach(false);
                mapBean.setSchool(false);
                jumpWithMap(HouseMapActivity.class, mapBean);
                break;
            case R.id.seach_area_layout:

                if (areaPopup == null) {
                    areaPopup = new AreaPopupwindow(activity, 0);
                    areaPopup.setStateChangeListener(new AreaPopupwindow.StateChangeListener() {
                        @Override
                        public void onBeforeShow() {
                            areaLabel.setTextColor(UIUtil.getColor(R.color.colorPrimary));
                            areaArrow.setImageResource(R.mipmap.arrow_up_blue);
                        }

                        @Override
                        public void onResultSelected(int type, int id, String name, String typeKey, LatLng latLng, float zoom) {
                            areaLabel.setTextColor(UIUtil.getColor(R.color.text_light));
                            areaArrow.setImageResource(R.mipmap.arrow_down_grey);
                            // A -99 in either type or id leaves every filter unchanged. The tab
                            // colour and arrow have already been reset above, so a dismiss still
                            // restores the tab's look.
                            if (type == -99 || id == -99) {
                                return;
                            }
                            if (areaKey.equals(typeKey)) {
                                return;
                            }
                            areaKey = typeKey;
                            areaLabel.setText(name);

                            // 重置
                            metroId = -1;
                            schoolId = -1;
                            districtId = -1;

                            // 赋值
                            if (id != -1) {
                                if (type == 1) {
                                    metroId = id;
                                } else if (type == 2) {
                                    schoolId = id;
                                } else {
                                    districtId = id;

                                }
                            }

                            // Every applied filter change restarts at page 0, so the result
                            // replaces the old rows.
                            pageIndex = 0;
                            loadHouseList();
                        }
                    });
                }

                areaPopup.show(areaTab);
                break;
            case R.id.seach_type_layout:

                if (typePopup == null) {
                    typePopup = new TypePopupwindow(activity, 0);
                    typePopup.setStateChangeListener(new TypePopupwindow.StateChangeListener() {
                        @Override
                        public void onShow() {
                            typeLabel.setTextColor(UIUtil.getColor(R.color.colorPrimary));
                            typeArrow.setImageResource(R.mipmap.arrow_up_blue);
                        }

                        @Override
                        public void onTypeSelected(int type, int id, String name, String key) {
                            typeLabel.setTextColor(UIUtil.getColor(R.color.text_light));
                            typeArrow.setImageResource(R.mipmap.arrow_down_grey);
                            // -99 means nothing was picked. Only the tab styling, already reset
                            // above, changes.
                            if (type == -99 || id == -99) {
                                return;
                            }
                            if (typeKey.equals(key)) {
                                return;
                            }
                            typeKey = key;
                            typeLabel.setText(name);

                            // 重置
                            categoryId = -1;

                            // 赋值
                            if (id != -1) {
                                categoryId = id;
                            }

                            pageIndex = 0;
                            loadHouseList();
                        }
                    });
                }

                typePopup.showAt(typeTab);

                break;
            case R.id.seach_price_layout:

                if (pricePopup == null) {
                    pricePopup = new PricePopupwindow(activity, 0, false);
                    pricePopup.setStateChangeListener(new PricePopupwindow.StateChangeListener() {
                        @Override
                        public void onShow() {
                            priceLabel.setTextColor(UIUtil.getColor(R.color.colorPrimary));
                            priceArrow.setImageResource(R.mipmap.arrow_up_blue);
                        }

                        @Override
                        public void onSelected(int type, int id, String name, String key) {
                            priceLabel.setTextColor(UIUtil.getColor(R.color.text_light));
                            priceArrow.setImageResource(R.mipmap.arrow_down_grey);
                            // Same -99 rule as the other popups: filters are untouched, only the
                            // styling is reset.
                            if (type == -99 || id == -99) {
                                return;
                            }
                            if (priceKey.equals(key)) {
                                return;
                            }
                            priceKey = key;
                            priceLabel.setText(name);
                            // 重置
                            unitPriceFilter = "-1";
                            totalPriceFilter = "-1";

                            // 赋值
                            if (id != -1) {
                                // The option's display name itself becomes the filter value. Type
                                // 0 sets unit price, type 1 sets total price, and any other type
                                // leaves both unsent.
                                if (type == 0) {
                                    unitPriceFilter = name;
                                } else if (type == 1) {
                                    totalPriceFilter = name;
                                }
                            }

                            pageIndex = 0;
                            loadHouseList();
                        }
                    });
                }

                pricePopup.showFromAnchor(priceTab);
                break;
            case R.id.seach_more_layout:

                if (morePopup == null) {
                    morePopup = new MorePopupwindow(activity, 0);
                    morePopup.setStateChangeListener(new MorePopupwindow.StateChangeListener() {
                        @Override
                        public void onShow() {
                            moreLabel.setTextColor(UIUtil.getColor(R.color.colorPrimary));
                            moreArrow.setImageResource(R.mipmap.arrow_up_blue);
                        }

                        @Override
                        public void onDismissed(int count, String key, TagMoreBean tagMoreBean) {
                            moreLabel.setTextColor(UIUtil.getColor(R.color.text_light));
                            moreArrow.setImageResource(R.mipmap.arrow_down_grey);
                            // The key is compared before the -99 check. A dismiss that returns the
                            // last applied key therefore returns here regardless of its count.
                            if (moreKey.equals(key)) {
                                return;
                            }
                            if (count == -99) {
                                return;
                            }
                            moreKey = key;
                            // Label shows how many extra filters are active. For example, a count
                            // of 3 gives "更多(3)" and 0 gives plain "更多".
                            moreLabel.setText(count == 0 ? "更多" : "更多(" + count + ")");

                            //  赋值
                            if (!StringUtil.isEmpty(tagMoreBean.getMake_money())) {
                                makeMoneyFilter = tagMoreBean.getMake_money();
                            } else {
                                makeMoneyFilter = "-1";
                            }

                            if (!StringUtil.isEmpty(tagMoreBean.getAcreage())) {
                                acreageFilter = tagMoreBean.getAcreage();
                            } else {
                                acreageFilter = "-1";
                            }

                            if (!StringUtil.isEmpty(tagMoreBean.getHabitable())) {
                                habitableFilter = tagMoreBean.getHabitable();
                            } else {
                                habitableFilter = "-1";
                            }

                            if (!StringUtil.isEmpty(tagMoreBean.getDecorate())) {
                                decorateFilter = tagMoreBean.getDecorate();
                            } else {
                                decorateFilter = "-1";
                            }

                            if (!StringUtil.isEmpty(tagMoreBean.getFeature())) {
                                featureFilter = tagMoreBean.getFeature();
                            } else {
                                featureFilter = "-1";
                            }

                            if (!StringUtil.isEmpty(tagMoreBean.getOrder())) {
                                orderFilter = tagMoreBean.getOrder();
                            } else {
                                orderFilter = "-1";
                            }

                            pageIndex = 0;
                            loadHouseList();
                        }
                    });

                }

                morePopup.showAnchored(moreTab);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Translucent status bar on KitKat and later. The placeholder in initViews makes room for
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_house_list);

        tabGroup = (RadioGroup) findViewById(R.id.group_groupview);
        // Home is checked before the listener is attached, so this initial check does not start
        // any navigation.
        tabGroup.check(R.id.group_home_btn);

        tabGroup.setOnCheckedChangeListener(this);
        accountButton = (ImageView) findViewById(R.id.group_account_btn);
        accountButton.setOnClickListener(this);

        // Optional keyword from the launching screen. An empty value keeps searchName at -1, so no
        // name filter is sent.
        jumpBaseData = getIntent().getStringExtra("key_intent_jump_base_data");
        if (!StringUtil.isEmpty(jumpBaseData)) {
            searchName = jumpBaseData;
        }

        // Runs after jumpBaseData is set, because initViews copies it into the header text.
        initViews();


    }

    /**
     * 底部加载更多标志位
     */
    boolean loadingMore = false;

    /**
     * The page is advanced before the request. Every failure path, and an empty next page, steps
     * it back again.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        loadingMore = true;
        loadHouseList();
    }

    /**
     * Otto subscriber for keyword changes coming from the search screen.
     */
    @Subscribe
    public void onSearchListRefreshEvent(SearchListRefreshEvent event) {
        if (event == null) {
            return;
        }
        // An unchanged keyword does nothing, and neither does an empty keyword when no name filter
        // is active. Both cases avoid a reload with the same parameters.
        if (event.keyword.equals(searchName)) {
            return;
        }
        if (event.keyword.equals("") && searchName.equals("-1")) {
            return;
        }
        searchName = event.keyword;
        // An empty keyword restores the placeholder header text and the -1 sentinel, which drops
        // the name parameter from the next request.
        if (StringUtil.isEmpty(event.keyword)) {
            searchText.setText("请输入楼盘名称");
            searchName = "-1";
        } else {
            searchText.setText(event.keyword);
            searchName = event.keyword;
        }

        // A new keyword restarts from the first page, like every filter change.
        pageIndex = 0;
        loadHouseList();
    }

}

/*
 * Shows a paged, filterable list of listings for the house named by the launching Intent's "id"
 * and "name" extras. onCreate wires the views, then a delayed autoRefresh fires the
 * pull-to-refresh handler, which resets the page and calls loadData. onLoadMore raises the page
 * and calls loadData too. Each of the four filter popups opened from onClick writes its own query
 * field, resets the page and reloads. loadData's callback either hands the parsed bean to
 * onListLoaded, which fills the adapter and switches load-more and the empty view, or goes to
 * onError, which rolls the page back; pageIndex and loadingMore carry state between these paths.
 */
package cn.com.jalrator.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.ZaiShouAdatper;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.ZaiShouFangYuanListBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.util.ViewUtil;
import cn.com.jalrator.view.PtrMDHeader;
import cn.com.jalrator.view.RefreshListView;
import cn.com.jalrator.view.dialog.CustomDialog;
import cn.com.jalrator.view.popupwindow.NoDataPopupwindow;
import cn.com.jalrator.view.popupwindow.SharePopupwindow;
import cn.com.jalrator.view.popupwindow.ZaiShouHuXingPopupwindow;
import cn.com.jalrator.view.popupwindow.ZaiShouLouCengPopupwindow;
import cn.com.jalrator.view.popupwindow.ZaiShouZTPopupwindow;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSON;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as click listener for the back, share, filter and tag buttons, and as the list's
 * load-more listener.
 */
public class ZaiShouFangYuanActivity extends BaseActivity implements View.OnClickListener, RefreshListView.IListViewRefreshListener {

    /* ************* 头部 */
    private RelativeLayout titleBar;
    /**
     * Set to the house name from the Intent on every loadData call.
     */
    private TextView titleText;

    /* ************ 搜索条件栏 */
    private RelativeLayout areaFilter;
    TextView areaText;
    ImageView areaArrow;

    private RelativeLayout layoutFilter;
    TextView layoutText;
    ImageView layoutArrow;

    private RelativeLayout floorFilter;
    TextView floorText;
    ImageView floorArrow;

    private RelativeLayout statusFilter;
    TextView statusText;
    ImageView statusArrow;

    /* ************ 标签栏 */
    private LinearLayout promoLayout;

    /* ************ 列表容器 */
    private RelativeLayout adapterContainer;

    /* ************ 头部View */
    private View headerView;

    /* ************ 空数据View */
    private View emptyView;

    /* ************ 下拉刷新、 上拉加载容器 */
    PtrClassicFrameLayout refreshLayout;

    /* ************ 列表 */
    RefreshListView listView;

    /* ************ 适配器 */
    ZaiShouAdatper adapter;

    /* ************ 加载对话框 */
    CustomDialog loadingDialog;

    /* ************ 下拉菜单 */
    private NoDataPopupwindow areaPopup;
    /**
     * Each popup is built on its first tap in onClick and then reused, so its listener is attached
     * only once.
     */
    private ZaiShouHuXingPopupwindow layoutPopup;
    private ZaiShouLouCengPopupwindow floorPopup;
    private ZaiShouZTPopupwindow statusPopup;
    private SharePopupwindow sharePopup;

    /**
     * Its view id is activity_title_share_iv, so a tap on it runs the share case in onClick.
     */
    private LinearLayout shareLayout;
    private LinearLayout entryLayout;
    private LinearLayout inviteLayout;
    private LinearLayout detailsLayout;

    /**
     * Page number sent as "page". It is reset to 0 on pull-to-refresh and on a filter change,
     * raised by onLoadMore, and lowered again if a load-more request fails.
     */
    int pageIndex = 0;
    /**
     * Query values for the building, layout, floor and status parameters; they start empty and are
     * changed only by the popup callbacks in onClick.
     */
    String areaId = "";
    String layoutId = "";
    String floorId = "";
    String statusId = "";

    /**
     * Options passed to the building popup; onCreate adds only "全部", which becomes position 0.
     */
    private List<String> areaNames = new ArrayList<>();
    /**
     * Read again from the Intent each time loadData runs.
     */
    private String houseId, houseName;

    /**
     * Set true when a pull refresh begins and cleared when the request's onStart runs.
     */
    boolean refreshing = false;

    /* ************ 初始化视图 */
    private void initViews() {
        // For each filter, binds the tappable container plus the label and arrow that the popup
        // callbacks recolour, and routes the container's clicks to onClick.
        areaFilter = (RelativeLayout) findViewById(R.id.activity_filter_layout_zaishou_area);
        areaText = (TextView) findViewById(R.id.activity_filter_tv_layout_zaishou_area);
        areaArrow = (ImageView) findViewById(R.id.activity_filter_iv_layout_zaishou_area);
        areaFilter.setOnClickListener(this);

        layoutFilter = (RelativeLayout) findViewById(R.id.activity_filter_layout_zaishou);
        layoutText = (TextView) findViewById(R.id.activity_filter_tv_layout_zaishou);
        layoutArrow = (ImageView) findViewById(R.id.activity_filter_iv_layout_zaishou);
        layoutFilter.setOnClickListener(this);


        floorFilter = (RelativeLayout) findViewById(R.id.activity_filter_layout_zaishou_floor);
        floorText = (TextView) findViewById(R.id.activity_filter_tv_layout_zaishou_floor);
        floorArrow = (ImageView) findViewById(R.id.activity_filter_iv_layout_zaishou_floor);
        floorFilter.setOnClickListener(this);

        statusFilter = (RelativeLayout) findViewById(R.id.activity_filter_layout_zaishou_status);
        statusText = (TextView) findViewById(R.id.activity_filter_tv_layout_zaishou_status);
        statusArrow = (ImageView) findViewById(R.id.activity_filter_iv_layout_zaishou_status);
        statusFilter.setOnClickListener(this);
    }



    /* ************ 获取状态栏高度 */
    private int getStatusBarHeight() {
        // Looks up the platform's "status_bar_height" dimension by name; if no such resource
        // exists (id 0) it returns 0, so the spacer view collapses.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = (int) getResources().getDimension(resourceId);
        }
        return result;
    }

    @Override
    protected boolean isSystemBarEnabled() {
        // The status bar is handled in onCreate through translucent flags and a sized spacer view.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_title_back_btn:
                finish();
                break;

            case R.id.activity_filter_layout_zaishou_area:
                // Built on first use; areaNames holds its contents by this point because onCreate
                // filled it.
                if (areaPopup == null) {
                    areaPopup = new NoDataPopupwindow(activity, areaNames);
                    areaPopup.setStateChangeListener(new NoDataPopupwindow.StateChangeListener() {
                        @Override
                        public void onShow() {
                            areaText.setTextColor(UIUtil.getColor(R.color.orange));
                            areaArrow.setImageResource(R.mipmap.icon_filter_arrow_up_orange);
                        }

                        @Override
                        public void onDismissed(String title, int position) {
                            areaText.setTextColor(UIUtil.getColor(R.color.C3));
                            areaArrow.setImageResource(R.mipmap.icon_filter_arrow_down_gray3);

                            // A position of -99 or a repeat of the same title leaves the filter as
                            // it was, but the page is still reset and the list reloaded on every
                            // dismissal.
                            if (position != -99 && !selectedArea.equals(title)) {
                                selectedArea = title;
                                // Position 0 puts back the default label "楼栋", other positions
                                // show the chosen title, and areaId receives the title string in
                                // both cases.
                                if (position == 0) {
                                    areaText.setText("楼栋");
                                } else {
                                    areaText.setText(title);
                                }
                                areaId = title;
                            }
                            pageIndex = 0;
                            loadData();
                        }
                    });
                }
                areaPopup.showAnchored(areaFilter);
                break;

            case R.id.activity_filter_layout_zaishou:
                if (layoutPopup == null) {
                    layoutPopup = new ZaiShouHuXingPopupwindow(activity);
                    layoutPopup.setStateChangeListener(new ZaiShouHuXingPopupwindow.StateChangeListener() {
                        @Override
                        public void onShow() {
                            layoutText.setTextColor(UIUtil.getColor(R.color.orange));
                            layoutArrow.setImageResource(R.mipmap.icon_filter_arrow_up_orange);
                        }

                        @Override
                        public void onTypeSelected(int position, int index, String title, String code) {
                            layoutText.setTextColor(UIUtil.getColor(R.color.C3));
                            layoutArrow.setImageResource(R.mipmap.icon_filter_arrow_down_gray3);

                            // Index -99 returns after restoring the colours, leaving the filter
                            // unchanged and skipping the reload.
                            if (index == -99) {
                                return;
                            }
                            // Comparing with the last chosen code skips a reload when the same
                            // option is picked again. For example, index 2 sets layoutId to "2"
                            // and index 0 clears it.
                            if( !selectedLayout.equals(code)) {
                                selectedLayout = code;
                                layoutText.setText(title);
                                if (index == 0) {
                                    layoutId = "";
                                } else {
                                    layoutId = index + "";
                                }
                                pageIndex = 0;
                                loadData();
                            }
                        }
                    });
                }
                layoutPopup.showAt(layoutFilter);
                break;

            case R.id.activity_filter_layout_zaishou_floor:
                if (floorPopup == null) {
                    floorPopup = new ZaiShouLouCengPopupwindow(activity);
                    floorPopup.setStateChangeListener(new ZaiShouLouCengPopupwindow.StateChangeListener() {
                        @Override
                        public void onShow() {
                            floorText.setTextColor(UIUtil.getColor(R.color.orange));
                            floorArrow.setImageResource(R.mipmap.icon_filter_arrow_up_orange);
                        }

                        @Override
                        public void onFloorSelected(int position, int index, String title, String code) {
                            floorText.setTextColor(UIUtil.getColor(R.color.C3));
                            floorArrow.setImageResource(R.mipmap.icon_filter_arrow_down_gray3);

                            if (index == -99) {
                                return;
                            }
                            if( !selectedFloor.equals(code)) {
                                selectedFloor = code;
                                floorText.setText(title);
                                // Maps the option index to the floor string sent to the server: 0
                                // clears it, 1 gives "7", 2 gives "7-14", 3 gives "15-22" and 4
                                // gives "22". Any other index keeps the previous floorId but still
                                // reloads.
                                if (index == 0) {
                                    floorId = "";
                                } else if (index == 1) {
                                    floorId = "7";
                                } else if (index == 2) {
                                    floorId = "7-14";
                                } else if (index == 3) {
                                    floorId = "15-22";
                                } else if (index == 4) {
                                    floorId = "22";
                                }
                                pageIndex = 0;
                                loadData();
                            }
                        }
                    });
                }
                floorPopup.showAt(layoutFilter);
                break;

            case R.id.activity_filter_layout_zaishou_status:
                if (statusPopup == null) {
                    statusPopup = new ZaiShouZTPopupwindow(activity);
                    statusPopup.setStateChangeListener(new ZaiShouHuXingPopupwindow.StateChangeListener() {
                        @Override
                        public void onShow() {
                            statusText.setTextColor(UIUtil.getColor(R.color.orange));
                            statusArrow.setImageResource(R.mipmap.icon_filter_arrow_up_orange);
                        }

                        @Override
                        public void onTypeSelected(int position, int index, String title, String code) {
                            statusText.setTextColor(UIUtil.getColor(R.color.C3));
                            statusArrow.setImageResource(R.mipmap.icon_filter_arrow_down_gray3);

                            if (index == -99) {
                                return;
                            }
                            if( !selectedStatus.equals(code)) {
                                selectedStatus = code;
                                statusText.setText(title);
                                // Index 0 clears the status; other indexes are shifted down by
                                // one, so index 3 sends "2".
                                if (index == 0) {
                                    statusId = "";
                                } else {
                                    statusId = (index-1) + "";
                                }
                                pageIndex = 0;
                                loadData();
                            }
                        }
                    });
                }
                statusPopup.showAt(layoutFilter);
                break;

            case R.id.activity_title_share_iv:
                // Without a saved login or an invite code, opens LoginActivity instead of sharing.
                if (Util.loadSavedLoginBean() == null || Util.loadSavedLoginBean().getUs_invite_code() == null) {
                    jump(LoginActivity.class);
                } else {
                    // Builds the invite URL from the prefix plus the invite code and stores it
                    // under "sp_tag_share_url" before the share popup is shown.
                    String url = URLConstant.INVITE_URL_PREFIX + Util.loadSavedLoginBean().getUs_invite_code();
                    SPUtil.putString("sp_tag_share_url", url);
                    if (sharePopup == null) {
                        sharePopup = new SharePopupwindow(activity);
                        sharePopup.setStateChangeListener(new SharePopupwindow.StateChangeListener() {
                            @Override
                            public void onShow() { }

                            @Override
                            public void onDismiss() { }
                        });
                    }
                    sharePopup.showAtBottom(titleBar);
                }
                break;

            case R.id.activity_tag_invite_btn:
                // The invite button only opens the call dialog; it needs no login.
                Util.showCallDialog(activity);
                break;

            case R.id.activity_tag_details_btn:
                // Details need a saved login; otherwise the register dialog is shown.
                if (Util.loadSavedLoginBean() != null) {
                    jumpWithData(YiYuanActivity.class, "details");
                } else {
                    Util.showRegisterDialog(activity);
                }
                break;

            default:
                break;
        }
    }

    /* ************ 初始数据 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later, the status bar is made translucent so the layout draws under it;
        // the spacer sized below keeps the content clear of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_zaishou);
        // Paired with ShareSDK.stopSDK in onDestroy.
        ShareSDK.initSDK(activity);
        View statusBar = findViewById(R.id.v_location_statue);
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        statusBar.setLayoutParams(layoutParams);

        findViewById(R.id.activity_title_back_btn).setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.activity_title_tv);

        adapterContainer = (RelativeLayout) findViewById(R.id.view_adapter_container);
        titleBar = (RelativeLayout) findViewById(R.id.activity_title_layout);
        shareLayout = (LinearLayout) findViewById(R.id.activity_title_share_iv);
        promoLayout = (LinearLayout) findViewById(R.id.activity_promo_layout);

        // The promo tag row is always hidden on this screen.
        promoLayout.setVisibility(View.GONE);
        shareLayout.setOnClickListener(this);

        entryLayout = (LinearLayout) findViewById(R.id.activity_tag_entry_btn);
        entryLayout.setOnClickListener(this);

        inviteLayout = (LinearLayout) findViewById(R.id.activity_tag_invite_btn);
        inviteLayout.setOnClickListener(this);

        detailsLayout = (LinearLayout) findViewById(R.id.activity_tag_details_btn);
        detailsLayout.setOnClickListener(this);

        // Cannot be dismissed by an outside touch; loadData shows it and the success or error path
        // dismisses it.
        loadingDialog = new CustomDialog.AlertBuilder(activity).setAnimationStyle(-2).setCanceledOnTouchOutside(false).createLoadingDialog();

        initViews();
        // Added before any popup can be built, so "全部" is always option 0.
        areaNames.add("全部");

        emptyView = findViewById(R.id.hooting_empty_area);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.activity_zaishou_refresh_container);
        // Posting the refresh defers it until onCreate has finished, so the list, adapter and
        // PtrHandler set up below exist when onRefreshBegin calls loadData.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        }, 100);

        listView = (RefreshListView) findViewById(R.id.activity_zaishou_list);
        headerView = View.inflate(this, R.layout.view_zaishoufangyuan_layoutlist_header, null);
        listView.addHeaderView(headerView);

        adapter = new ZaiShouAdatper(activity, adapterContainer);
        listView.setAdapter(adapter);
        // Load-more stays off until onListLoaded receives a full page.
        listView.setLoadMoreEnable(false);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(itemClickListener);
        // Starts in state 3, the same state set after a non-empty load.
        ViewUtil.setViewState(3, emptyView, refreshLayout);

        PtrMDHeader header = new PtrMDHeader(activity);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshing = true;
                pageIndex = 0;
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Intent intent = new Intent(activity, HuXingDetailsActivity.class);
            // 列表位置减去头部占位
            position = position - 2;
            // The item id string is parsed to an int, which throws if it is not numeric, and is
            // passed as an Integer extra.
            intent.putExtra("id", Integer.valueOf(adapter.getItemAt(position).getLya_id()));
            intent.putExtra("name", adapter.getItemAt(position).getLya_name());
            // This screen always passes "0" as the type extra.
            intent.putExtra("type", "0");
            activity.startActivity(intent);

        }
    };

    /**
     * Last choice for each filter (the title for building, the code for the others); the callbacks
     * compare against it so picking the same option again does not reload.
     */
    String selectedArea = "";
    String selectedLayout = "";
    String selectedStatus = "";
    String selectedFloor = "";

    /**
     * 加载listview 数据
     */
    final void loadData() {
        loadingDialog.show();

        Intent data = getIntent();
        houseId = data.getStringExtra("id");
        houseName = data.getStringExtra("name");
        titleText.setText(houseName);

        Map<String, String> params = new HashMap<>();
        // Uses the saved city id, or 1 if none is stored.
        params.put("city_id", SPUtil.getInt("sp_city_id", 1)+"");
        params.put("id", houseId);
        params.put("page", pageIndex+"");
        // The chosen filters; an empty one (or the building "全部") means no filter.
        params.put("building", areaId);
        params.put("layout", layoutId);
        params.put("floor", floorId);
        params.put("status", statusId);
        // The callback methods run in order onStart, then onSuccess or onError; onSuccess may call
        // onError itself.
        NetHelper.request(URLConstant.ZAI_SHOU_LIST, params, new IRequestCallback<String>() {
            @Override
            public void onStart() {
                refreshing = false;
            }

            @Override
            public void onError(Exception e) {
                loadingDialog.dismiss();
                listView.stopLoadMore();
                // Undoes the increment from onLoadMore so a retry asks for the same page; for
                // example, page 1 becomes 2, the request fails, and it goes back to 1.
                if (loadingMore) {
                    pageIndex--;
                    loadingMore = false;
                }
                // Ends the pull-to-refresh animation even when the request fails.
                refreshLayout.refreshComplete();
            }

            @Override
            public void onSuccess(String result) {
                refreshLayout.refreshComplete();
                listView.stopLoadMore();
                try {
                    JSONObject object = new JSONObject(result);
                    // A missing error_code reads as -1, so it takes the failure path like any
                    // non-zero code.
                    switch (object.optInt("error_code", -1)) {
                        case 0:
                            try {
                                ZaiShouFangYuanListBean bean = JSON.parseObject(result, ZaiShouFangYuanListBean.class);
                                onListLoaded(bean);
                            } catch (Exception e) {
                                // A response that passes the code check but fails to map into the
                                // bean is treated as a failed request, including the page
                                // rollback.
                                onError(null);
                            }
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
     * True from onLoadMore until the response is handled; onError uses it to roll the page back,
     * and onListLoaded passes it to the adapter and uses it to decide whether an empty result
     * shows the empty view.
     */
    boolean loadingMore = false;

    @Override
    public void onLoadMore() {
        // Called by the list when load-more is enabled; it raises the page and then requests it.
        loadingMore = true;
        pageIndex++;
        loadData();
    }

    /**
     * 成功获取网络数据
     */
    private void onListLoaded(ZaiShouFangYuanListBean bean) {
        loadingDialog.dismiss();
        listView.stopLoadMore();
        // An empty result on a first page or refresh shows state 1 (the empty view). An empty
        // load-more page goes to the else branch and turns load-more off, since 0 is less than 10.
        if (loadingMore == false && bean.getData().getFirst_houses_type().size() == 0) {
            loadingMore = false;
            ViewUtil.setViewState(1, emptyView, refreshLayout);
        } else {
            // A page shorter than 10 items is treated as the last one; 7 items turns load-more
            // off, while 10 leaves it on.
            if (bean.getData().getFirst_houses_type().size() < 10) {
                listView.setLoadMoreEnable(false);
            } else {
                listView.setLoadMoreEnable(true);
            }
            // The adapter gets the loadingMore flag together with the items, and the flag is
            // cleared right after.
            adapter.updateItems(loadingMore, bean.getData().getFirst_houses_type());
            loadingMore = false;
            ViewUtil.setViewState(3, emptyView, refreshLayout);
        }
    }

    /* ************ 页面回收 */
    @Override
    public void onDestroy() {
        // Stops ShareSDK before the base class teardown.
        ShareSDK.stopSDK(activity);
        super.onDestroy();
    }
}

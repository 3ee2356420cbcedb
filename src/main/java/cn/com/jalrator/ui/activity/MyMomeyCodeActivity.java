/*
 * Shows the list of codes belonging to one buy code taken from the launching intent, fetched from
 * the server ten at a time with pull-to-refresh and load-more. onCreate makes the status bar
 * translucent, pads the layout by the status bar height, then calls initViews, which wires the
 * list and refresh frame and starts a refresh 100 ms later. A refresh resets page to 1, and
 * load-more increments it. Both then call loadCodes, whose callback either renders rows through
 * showCodes or rolls the page back and shows an error state. The shared fields page, loadingMore
 * and status carry each request's mode between these calls, and choosing another status in the
 * title popup restarts with a refresh.
 */
package cn.com.jalrator.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.MyMoneyCodeAdapter;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.MyMoneyCodeBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.util.ViewUtil;
import cn.com.jalrator.view.PtrMDHeader;
import cn.com.jalrator.view.RefreshListView;
import cn.com.jalrator.view.RefreshListView.IListViewRefreshListener;
import cn.com.jalrator.view.popupwindow.MoneyCodePopupwindow;

import com.alibaba.fastjson.JSON;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：赚钱码
 */
@SuppressWarnings("deprecation")
public class MyMomeyCodeActivity extends BaseActivity implements OnClickListener, IListViewRefreshListener {

    private MoneyCodePopupwindow popupWindow;
    private RelativeLayout popupAnchor;
    private LinearLayout titleLayout;
    private MyMoneyCodeAdapter adapter;

    @Override
    protected boolean isSystemBarEnabled() {
        return false;
    }

    View stateView;
    PtrClassicFrameLayout refreshLayout;
    RefreshListView listView;
    /**
     * True only from onLoadMore until its response is handled. It tells onError and showCodes
     * whether the reply is a further page or a first page.
     */
    boolean loadingMore = false;
    /**
     * One-based page number sent to the server. It is reset by a refresh, raised by onLoadMore and
     * lowered again when a request fails.
     */
    int page = 1;
    private String buyCode;
    /**
     * Status code chosen in the popup (0 for all, else an order status such as 12), sent as the
     * "status" parameter; starts at 0.
     */
    int status = 0;

    /**
     * The city id falls back to 1 when none is saved. The limit of 10 is the same figure showCodes
     * uses to decide whether load-more stays on.
     */
    private void loadCodes(int status) {
        Map<String, String> params = new HashMap<>();
        params.put("city_id", "" + SPUtil.getInt("sp_city_id", 1));
        params.put("token", Util.loadSavedLoginBean().getToken());
        params.put("limit", "10");
        params.put("status", "" + status);
        params.put("buycode", buyCode);
        params.put("page", (page) + "");
        NetHelper.request(URLConstant.MY_MONEY_CODE_LIST, params, new IRequestCallback<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Exception error) {
                // Both indicators are stopped because the callback does not know which gesture
                // started the request.
                refreshLayout.refreshComplete();
                listView.stopLoadMore();
                // For example, if a load-more moved page from 2 to 3 and failed, page returns to
                // 2, so the next load-more asks for page 3 again.
                if (page != 1)
                    page--;
                // Only a failed first-page load swaps the list for the error state, whose click
                // retries through a refresh. A failed load-more leaves the shown rows in place.
                if (!loadingMore) {
                    ViewUtil.setViewState(2, stateView, refreshLayout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshLayout.autoRefresh();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(String response) {
                refreshLayout.refreshComplete();
                listView.stopLoadMore();
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing error_code reads as -1. Every code other than 0, and a body that
                    // fastjson cannot map to the bean, goes through onError.
                    switch (object.optInt("error_code", -1)) {
                        case 0:
                            try {
                                MyMoneyCodeBean data = JSON.parseObject(response, MyMoneyCodeBean.class);
                                showCodes(data);
                            } catch (Exception e) {
                                onError(null);
                            }
                            break;
                        case 1:
                            onError(null);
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

    TextView titleView;

    private void showCodes(MyMoneyCodeBean data) {
        ViewUtil.setViewState(3, stateView, refreshLayout);
        // An empty page during load-more means the end was reached. The adapter is left untouched
        // and only the footer text changes.
        if (loadingMore && data.getData().size() == 0) {
            listView.setDefaultText("没有更多啦");
            loadingMore = false;
        } else {
            listView.setDefaultText("下拉加载更多");
            adapter.addItems(loadingMore, data.getData());
            if (!loadingMore && adapter.getCount() == 0) {
                // The empty message appears only when a first page comes back with no rows, not
                // when a later page is empty.
                ViewUtil.setViewState(1, stateView, refreshLayout, "您还没有赚钱码，快去购买吧~");
            }
            loadingMore = false;
            // Compares the adapter's whole row count with the page limit. For example, a first
            // page of 7 rows turns load-more off, while 10 rows turns it on.
            if (adapter.getCount() < 10) {
                listView.setLoadMoreEnable(false);
            } else {
                listView.setLoadMoreEnable(true);
            }
        }
    }

    private void initViews() {
        buyCode = getIntent().getStringExtra("key_intent_jump_base_data");
        // finish() only schedules the close: without a buy code the screen closes without setting up
        // its list or asking the server.
        if (StringUtil.isEmpty(buyCode)) {
            finish();
            return;
        }

        popupAnchor = (RelativeLayout) findViewById(R.id.anchor_popupwindow);
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        titleLayout.setOnClickListener(this);
        stateView = findViewById(R.id.state_view);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_layout);
        listView = (RefreshListView) findViewById(R.id.listview);
        adapter = new MyMoneyCodeAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        // Load-more stays off until a response shows at least ten rows.
        listView.setLoadMoreEnable(false);
        ViewUtil.setViewState(3, stateView, refreshLayout);
        final PtrMDHeader header = new PtrMDHeader(activity);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Resetting page and loadingMore here means a refresh that interrupts a load-more
                // still asks for page 1 and is treated as a first page.
                page = 1;
                loadingMore = false;
                loadCodes(status);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // The refresh is posted with a 100 ms delay rather than called directly. autoRefresh leads
        // to onRefreshBegin and so to the first loadCodes call.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadingMore = true;
        loadCodes(status);
    }

    /**
     * Reads the platform's status_bar_height dimension by name. When the resource is not found it
     * returns 0, and the padding view collapses.
     */
    private int getStatusBarHeight() {
        int sbar = 0;// 获取状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            sbar = (int) getResources().getDimension(resourceId);
        }
        return sbar;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                finish();
                break;
            case R.id.title_layout:
            case R.id.title_btn:
                // The popup and its listener are built on the first tap only, then reused for
                // every later tap on the title.
                if (popupWindow == null) {
                    popupWindow = new MoneyCodePopupwindow(activity);
                    popupWindow.setStateChangeListener(new MoneyCodePopupwindow.StateChangeListener() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismissed(int index, String text) {
                            // A dismissal with empty text, or with the status already in use,
                            // changes nothing. Otherwise the title takes the chosen text and a
                            // refresh reloads from page 1 with the new status.
                            if (!StringUtil.isEmpty(text) && status != index) {
                                status = index;
                                titleView.setText(text);
                                refreshLayout.autoRefresh();
                            }
                        }
                    });
                }
                popupWindow.showAnchored(popupAnchor);
                break;
            default:
                break;
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window flags are only applied from KitKat on. The padding view below takes the
        // status bar height on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_mymoneycode);

        View viewStatusPadding = findViewById(R.id.view_status_padding);
        ViewGroup.LayoutParams layoutParams = viewStatusPadding
                .getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        viewStatusPadding.setLayoutParams(layoutParams);

        // The close button and title are wired before initViews, which may call finish when the
        // intent carries no buy code.
        findViewById(R.id.close_btn).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_btn);
        titleView.setOnClickListener(this);
        initViews();
    }
}

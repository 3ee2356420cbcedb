/*
 * Lists the saved user's purchase codes in a pull-to-refresh list that pages from the server, and
 * opens MyMomeyCodeActivity for a tapped row. A pull refresh resets to page 1. onLoadMore bumps
 * the page, and both paths go through requestMoneyList. The response lands in showMoneyList on
 * error_code 0, and in onError otherwise. The shared page and isLoadingMore fields tell those
 * callbacks whether to replace or extend the list, and whether a failure should roll the page back
 * or show the empty-page state.
 */
package cn.com.jalrator.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.MyMoneyAdapter;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.MyMoneyBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.util.ViewUtil;
import cn.com.jalrator.view.PtrMDHeader;
import cn.com.jalrator.view.RefreshListView;

import com.alibaba.fastjson.JSON;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MyMomeyActivity extends BaseActivity implements View.OnClickListener,RefreshListView.IListViewRefreshListener{
    /** 空页面 View */
    View emptyView;
    PtrClassicFrameLayout refreshLayout;
    RefreshListView listView;
    MyMoneyAdapter adapter;
    /**
     * True only while a next-page request is in flight. The callbacks reset it once they have used
     * it.
     */
    boolean isLoadingMore = false;
    /**
     * The server page to request next, starting at 1.
     */
    int page = 1;

    private void initViews(){
        emptyView = findViewById(R.id.lay_rl_fragment_program);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.activity_my_message_refresh_layout);
        listView = (RefreshListView) findViewById(R.id.activity_my_message_list_view);
        adapter = new MyMoneyAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is indexed one below the list position before the row's buy code is
                // passed on.
                jumpWithData(MyMomeyCodeActivity.class,adapter.getBean(position - 1).getBcod_buy_code());
            }
        });
        // Load-more stays off until a loaded page leaves at least 10 items in the adapter.
        listView.setLoadMoreEnable(false);
        ViewUtil.setViewState(3,emptyView,refreshLayout);
        PtrMDHeader ptrMDHeader = new PtrMDHeader(activity);
        refreshLayout.setHeaderView(ptrMDHeader);
        refreshLayout.addPtrUIHandler(ptrMDHeader);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh always starts over from the first page and clears any pending
                // load-more flag.
                page = 1;
                isLoadingMore = false;
                requestMoneyList();
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // The first load is started 100 ms later by triggering the refresh, which runs
        // onRefreshBegin.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        }, 100);
    }

    private int  getStatusBarHeight(){
        int result = 0;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = (int) getResources().getDimension(resId);
        }
        return result;
    }

    final void requestMoneyList(){
        Map<String, String> param = new HashMap<String, String>();
        // The city id falls back to 1 when none is stored, and the page number is sent as a
        // string.
        param.put("city_id",SPUtil.getInt("sp_city_id", 1) + "");
        param.put("token", Util.loadSavedLoginBean().getToken());
        param.put("page", page + "");
        NetHelper.request(URLConstant.MONEY_LIST, param, new IRequestCallback<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Exception error) {
                refreshLayout.refreshComplete();
                listView.stopLoadMore();
                // Undoes onLoadMore's increment so the next load-more asks for the same page
                // again, for example page 3 fails and goes back to 2.
                if (page != 1) {
                    page--;
                }
                // The empty-page state, with a tap that retries by refreshing, is shown only when
                // a first-page load fails and nothing is listed. A failed load-more keeps the
                // current items.
                if(!isLoadingMore && adapter.getCount() == 0){
                    ViewUtil.setViewState(2,emptyView,refreshLayout,new View.OnClickListener() {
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
                    // A missing error_code reads as -1. Any code other than 0, and any failure to
                    // parse the bean, go to onError(null), so the page rollback and empty-page
                    // logic apply to them too.
                    switch (new JSONObject(response).optInt("error_code", -1)) {
                        case 0:
                            try {
                                MyMoneyBean entity = JSON.parseObject(response, MyMoneyBean.class);
                                showMoneyList(entity);
                            }catch(Exception e) {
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
                } catch(JSONException e) {
                    onError(e);
                }
            }

        });
    }
    private void showMoneyList(MyMoneyBean entity){
        ViewUtil.setViewState(3,emptyView,refreshLayout);
        // An empty page during load-more means the end of the data: only the footer text changes
        // and the current items stay.
        if(isLoadingMore && entity.getData().size()==0){
            listView.setDefaultText("没有更多啦");
            isLoadingMore = false;
        }else{
            listView.setDefaultText("下拉加载更多");
            // The adapter is told whether this is a load-more, so a refresh and a next page are
            // added differently.
            adapter.addItems(isLoadingMore,entity.getData());
            if(!isLoadingMore && adapter.getCount() == 0){
                // A first page with no items shows the empty-page message instead of the list.
                ViewUtil.setViewState(1,emptyView,refreshLayout,"您还没有补贴码，快去购买吧~");
            }
            isLoadingMore = false;
            // Fewer than 10 items in total means there is no further page to fetch, for example 7
            // items disables load-more and 10 enables it.
            if(adapter.getCount()<10){
                listView.setLoadMoreEnable(false);
            }else{
                listView.setLoadMoreEnable(true);
            }
        }
    }

    @Override
    protected boolean isSystemBarEnabled() {
        return false;
    }

    /** 加载下一页 */
    @Override
    public void onLoadMore() {
        // The page is raised before the request so requestMoneyList sends it, and onError lowers
        // it again on failure.
        page++;
        isLoadingMore = true;
        requestMoneyList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.universal_navigation_bar_iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The spacer sizing and initViews both need this layout to be set first. initViews runs
        // last because it also schedules the first refresh.
        setContentView(R.layout.activity_my_message);
        View statusBar = findViewById(R.id.v_location_statue);
        ViewGroup.LayoutParams statusBarParams = statusBar.getLayoutParams();
        statusBarParams.height = getStatusBarHeight();
        statusBar.setLayoutParams(statusBarParams);
        findViewById(R.id.universal_navigation_bar_iv_back).setOnClickListener(this);
        initViews();
    }

}

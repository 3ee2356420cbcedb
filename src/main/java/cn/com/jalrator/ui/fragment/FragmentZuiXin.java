/*
 * Shows a paged, pull-to-refresh list of news rows for the id passed in the host activity's
 * intent, and opens a detail screen when a row is tapped. A refresh from the header resets page to
 * 1 and calls loadData. The list's load-more callback, onLoadMore, raises page and sets
 * loadingMore first. loadData posts city_id, id and page, parses the reply into dataList and calls
 * showData, which hands dataList and loadingMore to the adapter and switches the empty view and
 * load-more. page, loadingMore and dataList are shared by these callbacks.
 */
package cn.com.jalrator.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.LouPanDongTaiAdapter;
import cn.com.jalrator.base.BaseFragment;
import cn.com.jalrator.bean.ZuiXingBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.ui.activity.ZiXunDetailsActivity;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.ViewUtil;
import cn.com.jalrator.view.PtrMDHeader;
import cn.com.jalrator.view.RefreshListView;

import com.alibaba.fastjson.JSON;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentZuiXin extends BaseFragment implements RefreshListView.IListViewRefreshListener {

    PtrClassicFrameLayout refreshLayout;
    RefreshListView listView;
    View emptyView;
    /**
     * Rebuilt on each successful reply, so it holds only the latest page's rows.
     */
    List<ZuiXingBean> dataList;
    LouPanDongTaiAdapter adapter;

    /**
     * Page number sent to the server, starting at 1. It goes back to 1 on refresh, up by one on
     * load-more, and down by one when a load-more fails.
     */
    int page = 1;
    /**
     * True from onLoadMore until showData or onError clears it; onError reads it to decide whether
     * to step page back.
     */
    boolean loadingMore = false;
    /**
     * Id read from the activity intent and sent as the "id" parameter on every request.
     */
    private String baseData;

    /**
     * Kept so that a later onCreateView returns the same inflated view instead of inflating again.
     */
    private View rootView = null;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), ZiXunDetailsActivity.class);
            // The position is shifted down by one before lookup, so list position 1 reads adapter
            // item 0. The item's id is turned into a string by concatenation.
            intent.putExtra("key_intent_jump_base_data", ""+adapter.getBean(position - 1).getHd_id());
            intent.putExtra("key_intent_jump_mode", "zuixindongtai");
            getActivity().startActivity(intent);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An Android view can have only one parent, so the kept view is detached from its old
        // container before it is returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView= inflater.inflate(R.layout.frag_lp_news, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        baseData = getActivity().getIntent().getStringExtra("key_intent_jump_base_data");
        if(baseData ==null)
        {
            UIUtil.showToast("系统错误");
            getActivity().finish();
        }
        emptyView = view.findViewById(R.id.view_empty);
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.refresh_layout);
        // The first load comes from this automatic refresh, which goes through onRefreshBegin with
        // page 1.
        refreshLayout.postDelayed(new Runnable() {
            @Override public void run() {
                refreshLayout.autoRefresh();
            }
        }, 100);
        listView = (RefreshListView) view.findViewById(R.id.list_table);
        adapter = new LouPanDongTaiAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // Off until showData finds a full page.
        listView.setLoadMoreEnable(false);
        listView.setOnRefreshListener(this);
        // This is the same state showData sets when the list has rows.
        ViewUtil.setViewState(3, emptyView, refreshLayout);

        PtrMDHeader header = new PtrMDHeader(getActivity());
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the library's default check says the content can
                // be pulled.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

    }



    /**
     * The city id comes from preferences and falls back to 1 when none is stored. All three values
     * are sent as strings.
     */
    final void loadData()
    {
        Map<String, String> postParams = new HashMap<String,String>();
        postParams.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
        postParams.put("id", baseData);
        postParams.put("page", page + "");
        NetHelper.request(URLConstant.LATEST_NEWS, postParams, new IRequestCallback<String>() {
            @Override
            public void onStart() {
            }
            @Override
            public void onError(Exception e)
            {
                // Both indicators are stopped first. A failed load-more steps page back, for
                // example from 3 to 2, so the next load-more asks for page 3 again. The empty
                // state 2 is shown only if no rows are already displayed.
                refreshLayout.refreshComplete();
                listView.stopLoadMore();
                if (loadingMore)
                {
                    page -= 1;
                }
                loadingMore = false;
                refreshLayout.refreshComplete();
                listView.stopLoadMore();
                if (adapter.getCount() == 0) {
                    ViewUtil.setViewState(2, emptyView, refreshLayout);
                }
            }

            @Override
            public void onSuccess(String result)
            {
                // Both indicators are stopped before parsing, so they end whether the reply is
                // good or not.
                refreshLayout.refreshComplete();
                listView.stopLoadMore();
                try {
                    JSONObject jobj = new JSONObject(result);
                    // A missing error_code reads as -1 and, like any nonzero code, is sent to
                    // onError.
                    switch (jobj.optInt("error_code", -1))
                    {
                        case 0:
                            JSONObject jobjData = jobj.optJSONObject("data");
                            JSONArray array = jobjData.optJSONArray("data");
                            dataList = new ArrayList<ZuiXingBean>();
                            for (int i = 0; i < array.length(); i++)
                            {
                                // Each element is turned back into text and parsed by fastjson
                                // into a bean.
                                ZuiXingBean bean = JSON.parseObject(array.optJSONObject(i).toString(), ZuiXingBean.class);
                                dataList.add(bean);
                            }
                            showData();
                            break;
                        default:
                            onError(null);
                            break;
                    }
                }
                catch (Exception e)
                {
                    // This also catches a reply without a "data" object: optJSONObject returns
                    // null, and the next call on it throws.
                    onError(e);
                }
            }
        });

    }


    final void showData()
    {
        listView.stopLoadMore();
        adapter.addItems(loadingMore, dataList);
        loadingMore = false;
        // No rows after a successful reply gives state 1, not the error state 2.
        if (adapter.getCount() == 0)
        {
            ViewUtil.setViewState(1, emptyView, refreshLayout);
        }
        else
        {
            ViewUtil.setViewState(3, emptyView, refreshLayout);
            // Fewer than 10 rows in total is treated as the last page, so load-more is switched
            // off, and on again from 10 rows.
            if (adapter.getCount() < 10)
            {
                listView.setLoadMoreEnable(false);
            }
            else
            {
                listView.setLoadMoreEnable(true);
            }
        }
    }

    @Override
    public void onLoadMore()
    {
        // The flag and page are set before the request so that showData sees them. onError steps
        // the page back if the request fails.
        loadingMore = true;
        page += 1;
        loadData();
    }
}

/*
 * Shows one category of ZiXunContentBean items, with pull refresh, page-by-page loading and
 * tap-to-open details. The category comes from the "id" argument. Pull refresh and the first
 * automatic refresh reset page to 0 and call requestList. onLoadMore advances page and calls
 * requestList directly, without the refresh layout. A success parses the whole response and gives
 * its data to the adapter along with loadingMore; a failed load more steps page back. A tapped row
 * stores its share title, text, image and link in preferences, then opens ZiXunDetailsActivity
 * with the item's id.
 */
package cn.com.jalrator.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.ZiXunAdapter;
import cn.com.jalrator.base.BaseFragment;
import cn.com.jalrator.bean.ZiXunContentBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.ui.activity.ZiXunDetailsActivity;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.ViewUtil;
import cn.com.jalrator.view.PtrMDHeader;
import cn.com.jalrator.view.RefreshListView;

import com.alibaba.fastjson.JSON;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FragmentItemZiXun extends BaseFragment implements RefreshListView.IListViewRefreshListener {
    private View rootView;
    PtrClassicFrameLayout refreshLayout;
    private RefreshListView listView;
    private View headerView;
    private ZiXunAdapter adapter;
    View emptyView;
    int page = 0;
    /**
     * Taken from the "id" argument each time the view is created; "" when there are no arguments.
     */
    private String category;

    /**
     * The adapter index is the list position minus 1, so position 3 reads item 2. The share link
     * uses the same ZIXUN_DETAILS_URL prefix the details activity loads in news mode.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SPUtil.putString("sp_tag_share_title", adapter.getItemAt(position - 1).getIn_name());
            SPUtil.putString("sp_tag_share_content", adapter.getItemAt(position - 1).getIn_title());
            SPUtil.putString("sp_tag_share_image_url", URLConstant.IMAGE_BASE_URL + adapter.getItemAt(position - 1).getIn_icon_url());
            SPUtil.putString("sp_tag_share_url", URLConstant.ZIXUN_DETAILS_URL + adapter.getItemAt(position - 1).getIn_id());
            openActivityWithData(ZiXunDetailsActivity.class, adapter.getItemAt(position - 1).getIn_id() + "");
        }
    };
    boolean loadingMore = false;

    final void requestList() {
        Map<String, String> data = new HashMap<>();
        data.put("city_id", "" + SPUtil.getInt("sp_city_id", 1));
        data.put("page", "" + page);
        data.put("category", category);
        NetHelper.request(URLConstant.ZIXUN_LIST_URL, data, new IRequestCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception e) {
                // Load more stays on above 9 items: 10 turns it on, 9 turns it off.
                if (adapter.getCount() > 9) {
                    listView.setLoadMoreEnable(true);
                } else {
                    listView.setLoadMoreEnable(false);
                }
                if (adapter.getCount() == 0) {
                    // State 2 shows with a retry that calls requestList again at the current page.
                    ViewUtil.setViewState(2, emptyView, refreshLayout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestList();
                        }
                    });
                }
                // A failed load more gives its page back, so the next try asks for the same page.
                if (loadingMore) {
                    page--;
                }
                loadingMore = false;
                refreshLayout.refreshComplete();//调用此方法关闭刷新及加载动作
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                // Load more is switched on at first and then set again below from the item count.
                listView.setLoadMoreEnable(true);
                refreshLayout.refreshComplete();//调用此方法关闭刷新及加载动作
                listView.stopLoadMore();
                try {
                    JSONObject object = new JSONObject(result);
                    switch (object.optInt("error_code", -1)) {
                        case 0:
                            // The whole response is parsed a second time with fastjson to get the
                            // item list.
                            ZiXunContentBean bean = JSON.parseObject(result, ZiXunContentBean.class);
                            adapter.updateItems(loadingMore, bean.getData());
                            if (adapter.getCount() > 9) {
                                listView.setLoadMoreEnable(true);// 有数据就可以
                            } else {
                                listView.setLoadMoreEnable(false);
                            }
                            if (adapter.getCount() == 0) {
                                ViewUtil.setViewState(1, emptyView, refreshLayout);
                            }
                            loadingMore = false;
                            break;
                        default:
                            this.onError(null);
                            break;
                    }
                } catch (Exception e) {
                    this.onError(e);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request and steps back if it fails; a pull refresh resets
        // it to 0.
        page++;
        loadingMore = true;
        // Bypasses the refresh layout, so onRefreshBegin does not run and the advanced page is
        // kept.
        requestList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bd = getArguments();
        category = bd != null ? bd.getString("id") : "";
        // The view is inflated once and kept. On later calls it is detached from its old parent
        // first, since a view can have only one parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else
            rootView = inflater.inflate(R.layout.fragment_zixun, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        headerView = View.inflate(getActivity(), R.layout.layout_zixun_header, null);
        emptyView = view.findViewById(R.id.layout_empty);
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.listview_refresh_parent_layout);
        listView = (RefreshListView) view.findViewById(R.id.listview_refresh_listview);
        adapter = new ZiXunAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnRefreshListener(this);
        listView.setLoadMoreEnable(false);
        // State 3 shows the list from the start, so the refresh animation is visible while the
        // first load runs.
        ViewUtil.setViewState(3, emptyView, refreshLayout);

        // Posted so the refresh starts only after the header and handler below are set.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();//自动刷新
            }
        }, 100);
        ViewUtil.setViewState(3, emptyView, refreshLayout);
        PtrMDHeader mdHeader = new PtrMDHeader(getActivity());
        refreshLayout.setHeaderView(mdHeader);
        refreshLayout.addPtrUIHandler(mdHeader);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every refresh starts at page 0; load more never goes through here, so
                // loadingMore is not checked.
                page = 0;
                requestList();
            }
        });
    }
}

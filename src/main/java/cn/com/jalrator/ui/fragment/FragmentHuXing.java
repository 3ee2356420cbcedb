/*
 * Lists HuXingBean rows for the item named by the host activity's intent, with a row of count tags
 * that filter the list, and page-by-page loading. Each load goes through
 * refreshLayout.autoRefresh: the first one, pull refresh, tag taps and load more. Its
 * onRefreshBegin resets page unless loadingMore is set, then requestList posts city, id, category,
 * page and promotion flag. On success the rows are parsed, the tags are rebuilt from the count
 * fields, and onDataLoaded hands the rows to the adapter. A failed load more steps page back.
 * loadingMore is shared state: it must be set before autoRefresh and is cleared once a response is
 * handled.
 */
package cn.com.jalrator.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.HuXingContentAdapter;
import cn.com.jalrator.adapter.HuXingTagAdapter;
import cn.com.jalrator.base.BaseFragment;
import cn.com.jalrator.bean.HuXingBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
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
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentHuXing extends BaseFragment implements RefreshListView.IListViewRefreshListener {
    private View rootView;
    PtrClassicFrameLayout refreshLayout;
    private RefreshListView listView;
    private HuXingContentAdapter contentAdapter;
    /**
     * Page number sent to the server: reset to 0 by refresh and tag taps, advanced by onLoadMore,
     * stepped back by a failed load more.
     */
    private int page = 0;
    /**
     * Set to the first character of a tapped tag title; "" asks for all rows.
     */
    String category = "";           // 分类
    private View headerView;

    private RecyclerView tagRecyclerView;
    private HuXingTagAdapter tagAdapter;

    private String baseData;
    List<HuXingBean> huXingList;
    List<String> tagTitles;
    View emptyView;
    LinearLayout contentLayout;
    /**
     * Position of the last tapped tag, handed to each rebuilt tag adapter so the choice survives
     * the rebuild.
     */
    int selectedTag = 0;
    /**
     * Read from the boolean extra key_intent_jump_mode; sent as is_promotio and passed to the
     * content adapter.
     */
    private boolean promotionMode = false;
    private boolean loadingMore = false;


    final void requestList() {
        Map<String, String> data = new HashMap<>();
        // City id comes from preferences and falls back to 1 when none is stored.
        data.put("city_id", "" + SPUtil.getInt("sp_city_id", 1));
        data.put("id", baseData);
        data.put("category", category);
        data.put("page", "" + page);
        if (promotionMode) {
            data.put("is_promotio", "1");
        } else
            data.put("is_promotio", "0");
        NetHelper.request(URLConstant.HUXING_LIST_URL, data, new IRequestCallback<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Exception e) {
                // Both the pull and load-more animations end before anything else, on network
                // failure and bad responses alike.
                refreshLayout.refreshComplete();
                listView.stopLoadMore();
                // A failed load more gives its page back, and the next load is a refresh again.
                if (loadingMore) {
                    page--;
                    loadingMore = false;
                }
                // Rows already shown stay. Load more stays on only above 10 items: 12 turns it on,
                // 8 turns it off. An empty list shows state 2.
                if (contentAdapter.getCount() > 0) {
                    listView.setLoadMoreEnable(contentAdapter.getCount() > 10);
                } else {
                    ViewUtil.setViewState(2, emptyView, contentLayout);
                }
            }

            @Override
            public void onSuccess(String result) {
                refreshLayout.refreshComplete();
                listView.stopLoadMore();
                try {
                    JSONObject object = new JSONObject(result);
                    // A missing error_code reads as -1, so it and any non-zero code take the same
                    // path as a network failure.
                    switch (object.optInt("error_code", -1)) {
                        case 0:
                            JSONObject data = object.optJSONObject("data");
                            JSONArray array = data.optJSONArray("first_houses_type");
                            // An empty array shows state 1, and the adapter is not updated; past
                            // the last page, the items and tags shown stay and load more turns off.
                            if (array.length() == 0) { // 没有数据
                                if (loadingMore) {
                                    listView.setLoadMoreEnable(false);
                                    loadingMore = false;
                                } else
                                    ViewUtil.setViewState(1, emptyView, contentLayout);
                            } else {
                                // Both lists are rebuilt on every success with rows, so tags never
                                // pile up across reloads.
                                huXingList = new ArrayList<>();
                                tagTitles = new ArrayList<>();
                                ViewUtil.setViewState(3, emptyView, contentLayout);
                                for (int i = 0; i < array.length(); i++) {
                                    // Each element is turned back into a string and parsed by
                                    // fastjson into a HuXingBean.
                                    HuXingBean bean = JSON.parseObject(array.optJSONObject(i).toString(), HuXingBean.class);
                                    huXingList.add(bean);
                                }
                                showTags(data); // 显示标签
                                // Must run while loadingMore still holds the request's mode,
                                // because onDataLoaded reads it before clearing it.
                                onDataLoaded();
                            }
                            break;
                        default:
                            this.onError(null);
                            break;
                    }
                } catch (JSONException e) {
                    this.onError(e);
                }
            }
        });
    }

    private void showTags(JSONObject data) {
        // The layout manager and tag adapter are replaced on every call, so the tag row always
        // matches the latest response.
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // optString gives "" for a missing key. Example: all "8", one "0", two "5" yields "全部（8）"
        // and "2居（5）" only, so positions depend on which counts came back.
        if (!StringUtil.isEmptyOrZero(data.optString("all")))
            tagTitles.add("全部（" + data.optString("all") + "）");
        if (!StringUtil.isEmptyOrZero(data.optString("one")))
            tagTitles.add("1居（" + data.optString("one") + "）");
        if (!StringUtil.isEmptyOrZero(data.optString("two")))
            tagTitles.add("2居（" + data.optString("two") + "）");
        if (!StringUtil.isEmptyOrZero(data.optString("three")))
            tagTitles.add("3居（" + data.optString("three") + "）");
        if (!StringUtil.isEmptyOrZero(data.optString("four")))
            tagTitles.add("4居（" + data.optString("four") + "）");
        if (!StringUtil.isEmptyOrZero(data.optString("five")))
            tagTitles.add("5居（" + data.optString("five") + "）");
        tagAdapter = new HuXingTagAdapter(getActivity(), tagTitles, selectedTag);
        tagRecyclerView.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new HuXingTagAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String title = tagTitles.get(position);
                // "2居（5）" gives "2"; "全部（8）" gives "全", which maps to "" for all rows.
                category = title.substring(0, 1);
                if (category.equals("全") || category.equals("")) {
                    category = "";
                }
                selectedTag = position;
                // A tag change is a fresh load, never a load more.
                loadingMore = false;
                // autoRefresh leads to onRefreshBegin, which resets page to 0 because loadingMore
                // was just cleared.
                refreshLayout.autoRefresh();
            }
        });
    }

    final void onDataLoaded() {
        listView.stopLoadMore();
        // loadingMore tells the adapter whether these rows follow the current ones or replace
        // them.
        contentAdapter.updateItems(loadingMore, huXingList);
        listView.setLoadMoreEnable(contentAdapter.getCount() > 10);
        loadingMore = false;
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; onRefreshBegin keeps it because loadingMore is
        // set.
        page++;
        loadingMore = true;
        refreshLayout.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept. On later calls it is detached from its old parent
        // first, since a view can have only one parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else
            rootView = inflater.inflate(R.layout.fragment_huxing, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view made once is reused (onCreateView), and it keeps the header, adapters and
        // handlers it was given the first time.
        if (listView != null) {
            return;
        }
        promotionMode = getActivity().getIntent().getBooleanExtra("key_intent_jump_mode", false);
        baseData = getActivity().getIntent().getStringExtra("key_intent_jump_base_data");
        // Without the id extra, a toast shows and the host activity finishes.
        if (baseData == null) {
            UIUtil.showToast("系统错误");
            getActivity().finish();
        }

        tagRecyclerView = (RecyclerView) view.findViewById(R.id.hx_tag_recycler_view);
        emptyView = view.findViewById(R.id.layout_empty);
        contentLayout = (LinearLayout) view.findViewById(R.id.hx_tag_layout);
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.listview_refresh_parent_layout);
        // State 1 stays until the first response picks state 3 or 2.
        ViewUtil.setViewState(1, emptyView, contentLayout);
        // Posted so the refresh starts only after the header and PtrHandler below are in place.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();//自动刷新
            }
        }, 100);

        headerView = View.inflate(getActivity(), R.layout.layout_xh_details_header, null);
        listView = (RefreshListView) view.findViewById(R.id.listview_refresh_listview);
        listView.addHeaderView(headerView);
        contentAdapter = new HuXingContentAdapter(getActivity(), promotionMode);
        listView.setAdapter(contentAdapter);
        listView.setLoadMoreEnable(false);
        listView.setOnRefreshListener(this);

        PtrMDHeader mdHeader = new PtrMDHeader(getActivity());
        refreshLayout.setHeaderView(mdHeader);
        refreshLayout.addPtrUIHandler(mdHeader);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh or a tag change starts again at the first page; only load more
                // moves on to the next one.
                if (!loadingMore) {
                    page = 0;
                }
                requestList();
            }
        });
    }
}

/*
 * Shows a grid of listings fetched page by page from RECOMMEND_LIST_URL for the city id stored
 * under "sp_city_id" (default 1). onViewCreated binds the views, requests the first page and
 * registers a local broadcast receiver that asks for further pages. loadTrailer's callback parses
 * the answer with Gson and posts a message to the Handler: message 1 builds a new adapter after
 * page 1, and message 2 refreshes it after later pages are appended to the same list. The page
 * field is shared by the load-more click, the refresh event and the receiver, and loadTrailer
 * advances it after each non-empty page. Tapping a cell opens HouseDetailsActivity with that
 * entry's hs_id.
 */
package cn.com.jalrator.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseFragment;
import cn.com.jalrator.bean.ReMenBean;
import cn.com.jalrator.bean.TrailerDataBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.event.MainSYRefreshEvent;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.ui.activity.HouseDetailsActivity;
import cn.com.jalrator.util.DateTimeUtil;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.MyGridView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentKaiPan extends BaseFragment implements View.OnClickListener {

    private View rootView;
    MyGridView gridView;

    private List<ReMenBean.DataEntity> reMenEntities = new ArrayList<>();
    ReMenBean reMenBean;

    /**
     * The list the adapter shows: replaced when page 1 arrives and appended to after that. The
     * adapter keeps this same list object, so later appends reach the grid through
     * notifyDataSetChanged without a new adapter.
     */
    List<TrailerDataBean.DataEntity> trailerEntities;
    TrailerDataBean trailerBean;

    private LinearLayout loadMoreLayout;

    ImageView ivError;
    ProgressBar progressBar;

    KaiPanAdapter adapter;

    // 1: first page arrived, create the adapter; 2: further page appended
    Handler handler = new Handler() {
        // Runs on the thread whose looper the Handler took when the fragment was created, so the
        // grid is touched there rather than inside the network callback.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A new adapter is built on every page-1 load so that it wraps the list just
                    // assigned. The click listener reads trailerEntities when a cell is tapped, so
                    // it also sees entries appended later.
                    adapter = new KaiPanAdapter(FragmentKaiPan.this, getActivity(), trailerEntities);
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            openActivityWithData(HouseDetailsActivity.class, trailerEntities.get(position).hs_id + "");
                        }
                    });
                    break;

                case 2:
                    // Relies on an adapter created by an earlier message 1 and still holding the
                    // list that loadTrailer appended to.
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * The next page to request; it starts at 1 and moves up by one after each non-empty page.
     */
    int page = 1;
    private int lastPage = 0;
    BroadcastReceiver trailerReceiver;

    /**
     * Sends the same request as loadTrailer and, on error_code 0, parses the "data" field with
     * fastjson into reMenBean; any other code or bad JSON goes to onError.
     */
    private void loadReMen() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
        map.put("id", "2");
        map.put("page", page + "");
        NetHelper.request(URLConstant.RECOMMEND_LIST_URL, map,
                new IRequestCallback<String>() {
                    @Override
                    public void onStart() {
                        ivError.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(String data) {
                        ivError.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        try {
                            JSONObject object = new JSONObject(data);
                            // A missing error_code reads as -1 and so takes the default branch.
                            switch (object.optInt("error_code", -1)) {
                                case 0:
                                    String json = object.optString("data", "");
                                    reMenBean = JSON.parseObject(json, ReMenBean.class);
                                    break;
                                default:
                                    onError(null);
                                    break;
                            }
                        } catch (JSONException e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        ivError.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                }
        );
    }

    final void loadTrailer() {
        Map<String, String> map = new HashMap<>();
        map.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
        map.put("id", "2");
        // Sends the current value. For example, once page 1 has loaded, page is 2, so the next
        // call asks for page 2.
        map.put("page", page + "");
        NetHelper.request(URLConstant.RECOMMEND_LIST_URL, map,
                new IRequestCallback<String>() {

                    @Override
                    public void onStart() {
                        ivError.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(String data) {
                        ivError.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        try {
                            Gson gson = new Gson();
                            System.out.println("json:" + data);
                            trailerBean = gson.fromJson(data, TrailerDataBean.class);
                            // Only error_code 0 has a branch. Any other code leaves the list, page
                            // and grid unchanged and sends no message.
                            switch (trailerBean.error_code) {
                                case 0:
                                    // An empty page neither changes the list nor advances page, so
                                    // a later call asks for the same page again.
                                    if (trailerBean.data.data.size() > 0) {
                                        if (page == 1) {
                                            trailerEntities = trailerBean.data.data;
                                            handler.sendEmptyMessage(1);
                                        } else {
                                            trailerEntities.addAll(trailerBean.data.data);
                                            handler.sendEmptyMessage(2);
                                        }
                                        page++;
                                    } else {
                                        // When no more entries arrive, this local broadcast
                                        // carries the extra "Home" = "2" in place of a grid
                                        // update.
                                        Intent intent = new Intent("android.intent.action.CART_BROADCAST_HOME_LIST");
                                        intent.putExtra("Home", "2");
                                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        ivError.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                }
        );
    }

    /**
     * Each CART_BROADCAST_TRAILER broadcast calls loadTrailer with the current page, which fetches
     * the next page after the last one loaded.
     */
    private void registerTrailerReceiver() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST_TRAILER");
        trailerReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("-------开盘广播:" + intent.getStringExtra("Trailer"));
                loadTrailer();
            }
        };
        broadcastManager.registerReceiver(trailerReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so each view lifetime registers and
        // removes exactly one receiver.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(trailerReceiver);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.load_more_layout:
                // Restarts at page 1 when nothing is shown yet or page equals lastPage. Otherwise
                // page already names the next page, as loadTrailer advances it after each one.
                if (adapter == null || adapter.getCount() == 0 || page == lastPage) {
                    page = 1;
                }
                loadTrailer();
                break;
            default:
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view lifetimes. A reused view is first removed from its
        // old parent, because a view can have only one parent. onViewCreated still runs again, so
        // it reloads from the current page and registers a new receiver.
        if (rootView != null) {
            ViewGroup vp = (ViewGroup) rootView.getParent();
            if (vp != null) {
                vp.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_fragment_kai_pan, container, false);
        }
        return rootView;
    }

    @Subscribe
    public void onMainSYRefreshEvent(MainSYRefreshEvent event) {
        if (event != null) {
            reMenEntities.clear();
            page = 1;
            loadTrailer();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadMoreLayout = (LinearLayout) view.findViewById(R.id.load_more_layout);
        loadMoreLayout.setOnClickListener(this);
        ivError = (ImageView) view.findViewById(R.id.iv_pic_error);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        gridView = (MyGridView) view.findViewById(R.id.grid_view);
        loadTrailer();
        registerTrailerReceiver();
    }


    /**
     * Static, so it holds the fragment only through the explicit reference passed to its
     * constructor.
     */
    public static class KaiPanAdapter extends BaseAdapter {

        private Context context;
        private List<TrailerDataBean.DataEntity> items;
        final FragmentKaiPan fragment;

        public ReMenBean.DataEntity getDataEntity(int position) {
            return null;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so appends made by the fragment
         * show up after notifyDataSetChanged.
         */
        public KaiPanAdapter(FragmentKaiPan fragment, Context context, List items) {
            this.fragment = fragment;
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null or empty list both give a count of 0.
            return items != null && items.size() > 0 ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getDataEntity(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new cell is inflated only when there is no view to recycle. Its child views are
            // found once and stored in the tag, so recycled cells skip the findViewById calls.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.grid_kaipan, null);
                viewHolder = new ViewHolder(this);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_image);
                viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.date = (TextView) convertView.findViewById(R.id.tv_date);
                viewHolder.address = (TextView) convertView.findViewById(R.id.tv_address);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The image URL is IMAGE_BASE_URL followed by hs_effect_img. survey_default_thumb is
            // passed as the placeholder image.
            Util.loadImage(URLConstant.IMAGE_BASE_URL + items.get(position).hs_effect_img, viewHolder.image, R.mipmap.survey_default_thumb);
            viewHolder.name.setText(items.get(position).hs_name);
            // The start time is parsed with pattern "yyyy-MM-dd HH:mm" and shown with only the
            // "yyyy-MM-dd" part plus a fixed suffix. An empty start time shows fixed placeholder
            // text instead.
            if (!StringUtil.isEmpty(items.get(position).hs_start_time)) {
                Date d = DateTimeUtil.parseDate(items.get(position).hs_start_time, "yyyy-MM-dd HH:mm");
                viewHolder.date.setText(DateTimeUtil.formatDate(d, "yyyy-MM-dd") + "开盘");
            } else {
                viewHolder.date.setText("待定");
            }
            // City and area are joined by a single space.
            viewHolder.address.setText(items.get(position).city_name + " " + items.get(position).area_name);
            return convertView;
        }

        static class ViewHolder {
            final KaiPanAdapter adapter;
            ImageView image;
            TextView date;
            TextView name;
            TextView address;

            ViewHolder(KaiPanAdapter adapter) {
                this.adapter = adapter;
            }
        }
    }
}

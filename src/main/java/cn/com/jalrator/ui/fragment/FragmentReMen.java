/*
 * Shows a paged list of recommended listings fetched from RECOMMEND_LIST_URL for the city id
 * stored under "sp_city_id", and opens HouseDetailsActivity for a tapped row. loadPage runs when
 * the view is created, when a local "CART_BROADCAST_RECOMMEND" broadcast arrives, and from the
 * Otto-subscribed onMainSYRefreshEvent after page is reset to 1. Its success callback either
 * replaces or extends dataList, then messages handler, which either builds RemenAdapter or tells
 * it to redraw. The page counter, dataList and adapter are shared between the request callbacks
 * and handler, and the receiver registered in onViewCreated is unregistered in onDestroyView.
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
import cn.com.jalrator.bean.RecommendListBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.event.MainSYRefreshEvent;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.ui.activity.HouseDetailsActivity;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.CustomListView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentReMen extends BaseFragment  implements View.OnClickListener {
    /**
     * Kept across onCreateView calls so the layout is inflated once and later calls return the
     * same view.
     */
    private View rootView;
    CustomListView listView;

    RemenAdapter adapter;
    RecommendListBean response;
    /**
     * RemenAdapter keeps this same list reference, so addAll followed by notifyDataSetChanged is
     * enough to show appended rows.
     */
    List<RecommendListBean.DataEntity> dataList;
    private LinearLayout reloadLayout;
    ImageView statusImage;
    ProgressBar progressBar;
    // 1: first page loaded, 2: further page appended
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A new adapter is needed here because page 1 replaced dataList with a new
                    // list object, which an older adapter would not see.
                    adapter = new RemenAdapter(getActivity(), dataList);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            openActivityWithData(HouseDetailsActivity.class, dataList.get(i).hs_id + "");
                        }
                    });
                    break;
                case 2:
                    // Expects adapter to exist already from an earlier message 1.
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    /**
     * Next page number loadPage will request; it grows by one after each non-empty result.
     */
    int page = 1;
    /**
     * Page count reported by loadMore's response; 0 means not yet known.
     */
    int total = 0;
    boolean refreshing =false;
    BroadcastReceiver recommendReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view must be detached from its previous parent, because a View can have only
        // one parent and adding it to the new container would otherwise throw.
        if (rootView != null) {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_hotre, container, false);
        }
        return rootView;
    }
   @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
       reloadLayout = (LinearLayout) view.findViewById(R.id.reload_layout);
       statusImage = (ImageView) view.findViewById(R.id.statusImage);
       progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
       reloadLayout.setOnClickListener(this);

        listView = (CustomListView) view.findViewById(R.id.listView);
        listView.setFocusable(false);
        // page is not reset here, so a recreated view asks for the page after the last one loaded
        // and appends it.
        loadPage();
        registerBroadcastReceiver();
    }
    private void registerBroadcastReceiver() {
        // reloads the list when a recommend broadcast arrives
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST_RECOMMEND");
        recommendReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("-------热门推荐广播:" + intent.getStringExtra("Recommend"));
                // page is not reset, so each broadcast fetches the following page and appends it
                // to the list.
                loadPage();
            }
        };
        // Registered on every onViewCreated, so the matching unregister in onDestroyView is what
        // keeps one receiver per view.
        broadcastManager.registerReceiver(recommendReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(recommendReceiver);
        super.onDestroyView();
    }
    /**
     * Requests page number page; on success page 1 replaces the list and later pages append, and
     * an empty page broadcasts "CART_BROADCAST_HOME_LIST" instead of changing the list.
     */
    final void loadPage() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("id", "1");
        // Falls back to city id 1 when none has been stored.
        params.put("city_id",""+ SPUtil.getInt("sp_city_id",1));
        NetHelper.request(URLConstant.RECOMMEND_LIST_URL, params, new IRequestCallback<String>() {
            @Override
            public void onStart() {
                statusImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Exception e) {
                refreshing =false;
                statusImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String json) {
                statusImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                try {
                    Gson gson = new Gson();
                    System.out.println("json:"+json);


                    // A non-zero error_code falls to the default branch and leaves the list, page
                    // and refreshing untouched.
                    response = gson.fromJson(json, RecommendListBean.class);
                    switch (response.error_code) {
                        case 0:
                            // If data or its inner list is absent the exception is caught below
                            // and handled as an error.
                            if (response.data.data.size() > 0) {
                                if (page == 1) {
                                    dataList = response.data.data;

                                    handler.sendEmptyMessage(1);
                                } else {
                                    dataList.addAll(response.data.data);

                                    handler.sendEmptyMessage(2);
                                }
                                // Only advanced after a non-empty result, so an empty page is
                                // requested again on the next call.
                                page++;
                            } else {
                                // An empty result sends a broadcast with extra "Home" set to "1"
                                // and leaves dataList and page unchanged.
                                Intent intent = new Intent("android.intent.action.CART_BROADCAST_HOME_LIST");
                                intent.putExtra("Home", "1");
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Parse failures reuse the error path, which clears refreshing and shows the
                    // status image again.
                    onError(e);
                }
            }
        });

    }

    @Subscribe
    public void onMainSYRefreshEvent(MainSYRefreshEvent event) {
        if(event != null){
            // Cleared again by the error callback of the request that loadPage starts.
            refreshing = true;
            // Resetting to 1 sends the result down the replace branch, so the refreshed first page
            // replaces everything shown.
            page = 1;
            loadPage();
        }
    }

    /**
     * Requests a page only to read its total from the response; dataList and the adapter are never
     * touched here.
     */
    private void loadMore() {
        Map<String, String> params = new HashMap<String, String>();
        // Pages wrap back to 1 when total is unknown (0) or page has reached total, otherwise page
        // advances. With total 5: page 3 requests 4, page 5 requests 1.
        if (total == 0 || page == total) {
            page = 1;
            params.put("page", "1");
        } else {
            page++;
            params.put("page", page + "");
        }
        params.put("id", "1");
        params.put("city_id",""+ SPUtil.getInt("sp_city_id",1));
        NetHelper.request(URLConstant.RECOMMEND_LIST_URL, params, new IRequestCallback<String>() {
            @Override
            public void onStart() {
                statusImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Exception e) {
                refreshing =false;
                statusImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String json) {
                statusImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                try {
                    final JSONObject object = new JSONObject(json);
                    // A response without error_code reads as -1 and is reported through onError
                    // with a null exception.
                    switch (object.optInt("error_code", -1)) {
                        case 0:
                            // Only the "data" object is parsed, with fastjson into ReMenBean,
                            // unlike loadPage which parses the whole body with Gson.
                            ReMenBean bean = JSON.parseObject(object.optString("data", ""), ReMenBean.class);
                            // Feeds the wrap check at the top of the next loadMore call.
                            total = bean.getTotal();
                            refreshing =false;
                            break;
                        default:
                            onError(null);
                            break;
                    }
                } catch (Exception e) {
                    onError(e);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * Renders RecommendListBean.DataEntity rows from the list it was given, reusing row views
     * through ViewHolder.
     */
    public class RemenAdapter extends BaseAdapter {

        private Context context;
        private List<RecommendListBean.DataEntity> items;

        public RemenAdapter(Context context, List items) {
            this.context = context;
            // Stores the caller's list itself, not a copy, which is what lets appended items
            // appear after notifyDataSetChanged.
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null or empty list both give a count of 0.
            return (items != null && items.size() > 0) ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getEntity(position);
        }

        public ReMenBean.DataEntity getEntity(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so onItemClick's index maps straight into dataList.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated and their child views looked up once; recycled rows get their
            // holder back from the tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_remen, null);
                holder = new ViewHolder();

                holder.image = (ImageView) convertView.findViewById(R.id.item_remen_image);
                holder.name = (TextView) convertView.findViewById(R.id.item_remen_item_name);
                holder.price = (TextView) convertView.findViewById(R.id.item_remen_item_price);
                holder.priceUnit = (TextView) convertView.findViewById(R.id.unit);
                holder.address = (TextView) convertView.findViewById(R.id.item_remen_item_addr);
                holder.makeMoney = (TextView) convertView.findViewById(R.id.make_money);
                holder.estate = (TextView) convertView.findViewById(R.id.estate);
                holder.archType = (TextView) convertView.findViewById(R.id.arch_type);
                holder.destate = (TextView) convertView.findViewById(R.id.decorate_state);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // The stored image path is appended to IMAGE_BASE_URL, with default_img as the
            // placeholder.
            Util.loadImage(URLConstant.IMAGE_BASE_URL + items.get(position).hs_effect_img, holder.image, R.mipmap.default_img);

            holder.name.setText(items.get(position).hs_name);
            // A price of 0 shows a fixed placeholder text and hides the unit label; any other
            // value is shown as a number with the unit.
            if (items.get(position).hs_average_price == 0) {
                holder.price.setText("售价待定");
                holder.priceUnit.setVisibility(View.GONE);
            } else {
                holder.price.setText(items.get(position).hs_average_price + "");
                // Each branch sets visibility explicitly because a recycled row keeps the
                // visibility left by its previous item.
                holder.priceUnit.setVisibility(View.VISIBLE);
            }
            holder.address.setText(items.get(position).city_name
                    + "   " + items.get(position).area_name);

            // An empty make-money text hides the label; otherwise the text is padded with one
            // space on each side.
            if (items.get(position).hs_make_money.equals("")) {
                holder.makeMoney.setVisibility(View.GONE);
            } else {
                holder.makeMoney.setVisibility(View.VISIBLE);
                holder.makeMoney.setText(" " + items.get(position).hs_make_money + " ");
            }
            // The estate, arch type and decorate-state labels are each shown only when
            // StringUtil.isEmpty reports text for them.
            if (!StringUtil.isEmpty(items.get(position).hs_estate)) {
                holder.estate.setVisibility(View.VISIBLE);
                holder.estate.setText(items.get(position).hs_estate);
            } else {
                holder.estate.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(items.get(position).hs_arch_type)) {
                holder.archType.setVisibility(View.VISIBLE);
                holder.archType.setText(items.get(position).hs_arch_type);
            } else {
                holder.archType.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(items.get(position).hs_destate)) {
                holder.destate.setVisibility(View.VISIBLE);
                holder.destate.setText(items.get(position).hs_destate);
            } else {
                holder.destate.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Holds the looked-up child views of one row so getView does not search the layout again
         * on recycling.
         */
        class ViewHolder {
            ImageView image;
            // 房名
            TextView name;
            TextView price;

            // 单位
            TextView priceUnit;

            // 地址

            TextView address;
            TextView makeMoney;
            // 所属园区
            TextView estate;
            // 类型
            TextView archType;
            // 装修程度
            TextView destate;
        }

    }
}

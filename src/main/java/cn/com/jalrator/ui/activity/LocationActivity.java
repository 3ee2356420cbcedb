/*
 * Shows a city picker that fetches the city list, hides the city passed in by the caller, and,
 * when a row is tapped, fetches that city's search filter options, stores them and the city's id
 * and coordinates in SPUtil, then notifies other screens. onCreate reads the current city before
 * initViews and requestCityList, because both use it: one for the right-hand title and one to
 * filter the list. The adapter, the loading dialog and currentCity are shared between the list
 * request, the row click and selectCity. Each filter group from the response is rebuilt into a
 * local bean, serialized with JsonHelper, and saved under its own preference key.
 */
package cn.com.jalrator.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.CityBean;
import cn.com.jalrator.bean.SeachAreaBean;
import cn.com.jalrator.bean.SeachMoreBean;
import cn.com.jalrator.bean.SeachPiceBean;
import cn.com.jalrator.bean.SeachTypeBean;
import cn.com.jalrator.bean.SearchButtonBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.event.LocationRefreshEvent;
import cn.com.jalrator.event.MainSYRefreshEvent;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.EventHelper;
import cn.com.jalrator.manager.JsonHelper;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.LgzUtil;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.ViewUtil;
import cn.com.jalrator.view.dialog.CustomDialog;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择城市
 */
public class LocationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shows the current city in the right-hand title; tapping it closes the screen without
     * changing anything.
     */
    private TextView titleView;
    ListView listView;
    View emptyView;
    /**
     * Attached to the ListView once, in initViews; the back button and onDestroy set this field to
     * null.
     */
    CityAdapter adapter;
    /**
     * City name from the launching intent; it fills the title and is the name removed from the
     * fetched list.
     */
    String currentCity;
    /**
     * Loading dialog shown only while selectCity's request is in flight.
     */
    CustomDialog dialog;
    /**
     * Last parsed city list response; only read inside the list request callback.
     */
    CityBean cityBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 透明状态栏，内容延伸到状态栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Both translucent flags are cleared first and only the status flag is added back,
            // while the layout flags let content be laid out behind the system bars.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_location);
        // The title placeholder's height becomes the status bar height, or 0 when that dimen
        // cannot be found.
        View mBaseTitleLayout = findViewById(R.id.main_base_title_layout);
        ViewGroup.LayoutParams layoutParams = mBaseTitleLayout.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        mBaseTitleLayout.setLayoutParams(layoutParams);
        // Touching outside does not dismiss this dialog, so it stays up until one of selectCity's
        // callbacks dismisses it.
        dialog = new CustomDialog.AlertBuilder(activity)
                .setAnimationStyle(-2)
                .setCanceledOnTouchOutside(false)
                .createLoadingDialog();
        findViewById(R.id.main_base_title_back).setOnClickListener(this);
        TextView tv = (TextView) findViewById(R.id.main_base_title_text);
        tv.setText("选择城市");
        /*
        当前城市
         */
        currentCity = getIntent().getStringExtra("key_intent_jump_base_data");
        // finish() does not return from onCreate, so initViews and requestCityList still run after
        // the toast when the extra is missing or empty.
        if (StringUtil.isEmpty(currentCity)) {
            UIUtil.showToast("系统错误");
            finish();
        }
        initViews();
        requestCityList();
    }

    /**
     * 状态栏高度
     */
    private int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimen, which leaves the result at
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // getDimension returns pixels as a float and the cast drops the fraction, so 24.75
            // becomes 24.
            result = (int) getResources().getDimension(resourceId);
        }
        return result;
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.right_title);
        titleView.setText(currentCity);
        titleView.setOnClickListener(this);
        emptyView = findViewById(R.id.empty_view);
        listView = (ListView) findViewById(R.id.location_list);
        // State 0 is set before any data arrives; the list callbacks later switch it to 1, 2 or 3.
        ViewUtil.setViewState(0, emptyView, listView);
        // The adapter starts with an empty list, so the ListView shows no rows until setCities is
        // called with a non-empty list.
        adapter = new CityAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes the adapter's filtered list, not cityBean's full list, so the
            // current city can never be picked.
            String name = adapter.getCity(position).getName();
            String latitude = adapter.getCity(position).getLatitude();
            String longitude = adapter.getCity(position).getLongitude();
            // The int that LgzUtil.cityToCode returns for the name becomes the city_id request
            // parameter; the name and coordinates are only saved once that request succeeds.
            selectCity(LgzUtil.cityToCode(adapter.getCity(position).getName()), name, latitude, longitude);
        }
    };

    private void requestCityList() {
        // onStart does nothing here, so the loading dialog is not shown while the list loads.
        NetHelper.request(URLConstant.CITY_LIST, new IRequestCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                try {
                    cityBean = JSON.parseObject(data, CityBean.class);
                    // Only error_code 0 is accepted; any other code, or a null parse result, goes
                    // to onError. A null data object throws and is caught below.
                    if (cityBean != null && cityBean.getError_code()==0) {
                        if (cityBean.getData().getCity().size() == 0) {
                            // State 1 is used when the server returns an empty city list.
                            ViewUtil.setViewState(1, emptyView, listView);
                        } else {
                            // The adapter is null only after back or onDestroy; a new adapter made
                            // here is not attached to the ListView, so rows from a late response
                            // are not shown.
                            if (adapter == null) {
                                adapter = new CityAdapter(activity);
                            }
                            // 列表中去掉当前城市
                            List<CityBean.DataEntity.CityEntity> newList = new ArrayList<>();
                            // Keeps every city whose name differs from currentCity, in server
                            // order: with A, current and B, the list becomes A and B. A city with
                            // a null name throws and lands in the catch.
                            for (int i = 0; i < cityBean.getData().getCity().size(); i++) {
                                if (!cityBean.getData().getCity().get(i).getName().equals(currentCity)) {
                                    newList.add(cityBean.getData().getCity().get(i));
                                }
                            }
                            // An empty newList, for example when the server lists only the current
                            // city, leaves the adapter's list unchanged.
                            adapter.setCities(newList);
                            ViewUtil.setViewState(3, emptyView, listView);
                        }
                    } else {
                        onError(null);
                    }
                } catch (Exception e) {
                    // Any parse or filtering exception gives the same error state as a network
                    // failure.
                    onError(null);
                    e.getMessage();
                }
            }

            @Override
            public void onError(Exception e) {
                // State 2 covers network errors, non-zero error codes and parse failures alike.
                ViewUtil.setViewState(2, emptyView, listView);
            }
        });
    }

    /**
     * Backs the city ListView with the filtered list. Rows show only the city name, and position
     * is both the index and the id.
     */
    public class CityAdapter extends BaseAdapter {
        private List<CityBean.DataEntity.CityEntity> cities = new ArrayList<>();
        private Context context;

        public CityAdapter(Context context) {
            this.context = context;
        }

        public CityBean.DataEntity.CityEntity getCity(int position) {
            return cities.get(position);
        }

        /**
         * Keeps the caller's list as given; a null or empty list is ignored, so the previous rows
         * stay.
         */
        public void setCities(List<CityBean.DataEntity.CityEntity> cities) {
            if (cities != null && cities.size() > 0) {
                this.cities = cities;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            // Returns 0 for an empty list; the null test covers only this field, which setCities
            // never sets to null.
            return cities != null && cities.size() > 0 ? cities.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getCity(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled row views and caches the TextView in the tag, so findViewById runs
            // once per inflated row.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_location_item, null);
                holder = new ViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.listview_location_item_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.title.setText(cities.get(position).getName());
            return convertView;
        }

        class ViewHolder {
            public TextView title;
        }
    }

    @Override
    protected boolean isSystemBarEnabled() {
        // Returns false to BaseActivity; the status bar styling for this screen is done directly
        // in onCreate.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Drops the adapter reference before the base class tears down; a list callback that
        // arrives later goes through the null check in onSuccess.
        if (adapter != null) {
            adapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the current city closes the screen without any request, saved value or
            // event.
            case R.id.right_title:
                finish();
                break;
            case R.id.main_base_title_back:
                // Back also clears the adapter reference before finishing, so a list response that
                // arrives later builds an unattached adapter.
                if (adapter != null) {
                    adapter = null;
                }
                finish();
                break;
        }
    }

    /**
     * 切换城市：拉取该城市的筛选条件并保存，然后通知刷新
     */
    final void selectCity(final int cityId,final String cityName,final String cityLat,final String cityLng) {
        // The id is sent as a decimal string, so 12 is sent as "12".
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("city_id", cityId + "");
        NetHelper.request(URLConstant.SEARCH_BUTTON_URL, paramsData, new IRequestCallback<String>() {
            @Override
            public void onStart() {
                // The dialog is shown for every selectCity request, so a tap during loading cannot
                // start a second flow unnoticed.
                dialog.show();
            }

            @Override
            public void onSuccess(String data) {
                // The dialog is dismissed before parsing, so every branch below ends with it
                // closed; onError dismissing it again has no further visible effect.
                dialog.dismiss();
                try {
                    JSONObject object = new JSONObject(data);
                    // A missing error_code reads as -1 and falls to the default branch.
                    switch (object.optInt("error_code", -1)) {
                        case 0:
                            try {
                                SearchButtonBean searchButtonBean = JSON.parseObject(data, SearchButtonBean.class);
                                // The filter tags are saved first, then the city values, then the
                                // events and finish. If saveFilterTags throws, the city values and
                                // events are skipped, but any tag keys written before the throw
                                // stay stored.
                                saveFilterTags(searchButtonBean);
                                SPUtil.putInt("sp_city_id", cityId);
                                SPUtil.putString("sp_city_lat", cityLat);
                                // The key ends in "log" but stores the longitude passed in as
                                // cityLng.
                                SPUtil.putString("sp_city_log", cityLng);
                                // Listeners get the new city name; both events are posted only
                                // after the new tags and city values are saved.
                                EventHelper.post(new LocationRefreshEvent(cityName));
                                EventHelper.post(new MainSYRefreshEvent(0));
                                finish();
                            } catch (Exception e) {
                                onError(null);
                            }
                            break;
                        case 1:
                            // Code 1 shows the server's msg and keeps the screen open, so another
                            // city can be picked.
                            UIUtil.showToast(object.optString("msg", ""));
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
                dialog.dismiss();
                // Used for network failures, malformed JSON and unknown error codes alike.
                UIUtil.showToast("初始数据失败");
            }
        });
    }

    /**
     * 保存筛选条件
     */
    private void saveFilterTags(SearchButtonBean searchButtonBean) {
        // Every group is reached through chained getters, so a null group throws; selectCity
        // catches that and shows the failure toast.
        List<SearchButtonBean.DataEntity.TopDistrictEntity.LeftDistrictEntity> fragmentTagDistricts = searchButtonBean.getData().getTop_district()
                .getLeft_district();
        List<SearchButtonBean.DataEntity.TopDistrictEntity.LeftMetroEntity> fragmentTagMetro = searchButtonBean.getData().getTop_district()
                .getLeft_metro();
        List<SearchButtonBean.DataEntity.TopDistrictEntity.LeftSchoolEntity> fragmentTagSchool = searchButtonBean.getData().getTop_district()
                .getLeft_school();

        // Each area group is stored with the id key name ("d_id", "m_id", "s_id") that readers use
        // to build the request parameter.
        saveDistrictTags("d_id", fragmentTagDistricts);
        saveMetroTags("m_id", fragmentTagMetro);
        saveSchoolTags("s_id", fragmentTagSchool);
        saveTypeTags("c_id", searchButtonBean.getData().getTop_category().getLeft_category());

        List<SearchButtonBean.DataEntity.TopPricesEntity.LeftTotalEntity.PricesChildListEntity> fragmentTagFilterTotalPrice = searchButtonBean.getData()
                .getTop_prices().getLeft_total().getPrices_child_list();

        List<SearchButtonBean.DataEntity.TopPricesEntity.LeftUnitEntity.PricesChildListEntity> fragmentTagFilterUnitPrice = searchButtonBean.getData()
                .getTop_prices().getLeft_unit().getPrices_child_list();

        // Both price groups share the key name "p_id"; only the unit saver reads the group's own
        // p_id.
        savePriceTotalTags(searchButtonBean.getData().getTop_prices().getLeft_total().getP_id(), "p_id", fragmentTagFilterTotalPrice);
        savePriceUnitTags(searchButtonBean.getData().getTop_prices().getLeft_unit().getP_id(), "p_id", fragmentTagFilterUnitPrice);
        saveMoreTags(searchButtonBean.getData().getTop_more().getLeft_more());
    }

    /**
     * 保存区域标签
     */
    private void saveDistrictTags(String id_name, List<SearchButtonBean.DataEntity.TopDistrictEntity.LeftDistrictEntity> list) {
        SeachAreaBean bean = new SeachAreaBean();
        bean.setId_name(id_name);

        List<SeachAreaBean.AreaEntity> areaEntities = new ArrayList<>();

        // A "全部" entry with id -1 and no sub-items goes first, so index 0 of the stored list
        // always means no area filter.
        SeachAreaBean.AreaEntity areaUnlimitedEntity = new SeachAreaBean.AreaEntity();
        areaUnlimitedEntity.setAreaId(-1);
        areaUnlimitedEntity.setName("全部");
        areaUnlimitedEntity.setItem(null);
        areaEntities.add(areaUnlimitedEntity);

        for (int i = 0; i < list.size(); i++) {
            SeachAreaBean.AreaEntity entity = new SeachAreaBean.AreaEntity();
            entity.setName(list.get(i).getName());
            entity.setAreaId(list.get(i).getArea_id());
            // Districts without children keep a null item list instead of an empty one.
            if (list.get(i).getDistrict_child_list() != null && list.get(i).getDistrict_child_list().size() > 0) {
                List<SeachAreaBean.AreaEntity.ItemEntity> itemEntityList = new ArrayList<>();

                // The child-level "全部" carries the parent district's id and coordinates, so
                // picking it filters by the whole district.
                SeachAreaBean.AreaEntity.ItemEntity itemEntityUnlimited = new SeachAreaBean.AreaEntity.ItemEntity();
                itemEntityUnlimited.setId(list.get(i).getArea_id());
                itemEntityUnlimited.setItem_latitude(list.get(i).getLatitude());
                itemEntityUnlimited.setItem_longitude(list.get(i).getLongitude());
                itemEntityUnlimited.setItem_name("全部");
                itemEntityList.add(itemEntityUnlimited);

                for (int j = 0; j < list.get(i).getDistrict_child_list().size(); j++) {
                    SeachAreaBean.AreaEntity.ItemEntity itemEntity = new SeachAreaBean.AreaEntity.ItemEntity();
                    itemEntity.setId(list.get(i).getDistrict_child_list().get(j).getArea_id());
                    itemEntity.setItem_name(list.get(i).getDistrict_child_list().get(j).getName());
                    itemEntity.setItem_latitude(list.get(i).getDistrict_child_list().get(j).getLatitude());
                    itemEntity.setItem_longitude(list.get(i).getDistrict_child_list().get(j).getLongitude());
                    itemEntityList.add(itemEntity);
                }
                entity.setItem(itemEntityList);
            }
            areaEntities.add(entity);
        }

        bean.setArea(areaEntities);
        // Stored under sp_tag_area_hy and overwritten on each successful city switch.
        SPUtil.putString("sp_tag_area_hy", JsonHelper.toJson(bean));
    }

    /**
     * 保存地铁标签
     */
    private void saveMetroTags(String id_name, List<SearchButtonBean.DataEntity.TopDistrictEntity.LeftMetroEntity> list) {
        SeachAreaBean bean = new SeachAreaBean();
        bean.setId_name(id_name);
        List<SeachAreaBean.AreaEntity> areaEntities = new ArrayList<>();
        SeachAreaBean.AreaEntity areaUnlimitedEntity = new SeachAreaBean.AreaEntity();
        areaUnlimitedEntity.setAreaId(-1);
        areaUnlimitedEntity.setName("全部");
        areaUnlimitedEntity.setItem(null);
        areaEntities.add(areaUnlimitedEntity);
        for (int i = 0; i < list.size(); i++) {
            SeachAreaBean.AreaEntity entity = new SeachAreaBean.AreaEntity();
            entity.setName(list.get(i).getM_name());
            entity.setAreaId(list.get(i).getM_id());
            if (list.get(i).getMetro_child_list() != null && list.get(i).getMetro_child_list().size() > 0) {
                List<SeachAreaBean.AreaEntity.ItemEntity> itemEntityList = new ArrayList<>();

                // "全部"项使用第一个站点的坐标
                SeachAreaBean.AreaEntity.ItemEntity itemEntityUnlimited = new SeachAreaBean.AreaEntity.ItemEntity();
                itemEntityUnlimited.setId(list.get(i).getM_id());
                // The size check above guarantees index 0 exists; the line's own id is kept as the
                // item id.
                itemEntityUnlimited.setItem_latitude(list.get(i).getMetro_child_list().get(0).getM_latitude());
                itemEntityUnlimited.setItem_longitude(list.get(i).getMetro_child_list().get(0).getM_longitude());
                itemEntityUnlimited.setItem_name("全部");
                itemEntityList.add(itemEntityUnlimited);

                for (int j = 0; j < list.get(i).getMetro_child_list().size(); j++) {
                    SeachAreaBean.AreaEntity.ItemEntity itemEntity = new SeachAreaBean.AreaEntity.ItemEntity();
                    itemEntity.setId(list.get(i).getMetro_child_list().get(j).getM_id());
                    itemEntity.setItem_name(list.get(i).getMetro_child_list().get(j).getM_name());
                    itemEntity.setItem_latitude(list.get(i).getMetro_child_list().get(j).getM_latitude());
                    itemEntity.setItem_longitude(list.get(i).getMetro_child_list().get(j).getM_longitude());
                    itemEntityList.add(itemEntity);
                }
                entity.setItem(itemEntityList);
            }
            areaEntities.add(entity);
        }
        bean.setArea(areaEntities);
        // Metro tags are stored separately from districts, under sp_tag_area_dt.
        SPUtil.putString("sp_tag_area_dt", JsonHelper.toJson(bean));
    }

    /**
     * 保存学校标签
     */
    private void saveSchoolTags(String id_name, List<SearchButtonBean.DataEntity.TopDistrictEntity.LeftSchoolEntity> list) {
        SeachAreaBean bean = new SeachAreaBean();
        bean.setId_name(id_name);
        List<SeachAreaBean.AreaEntity> areaEntities = new ArrayList<>();
        SeachAreaBean.AreaEntity areaUnlimitedEntity = new SeachAreaBean.AreaEntity();
        areaUnlimitedEntity.setAreaId(-1);
        areaUnlimitedEntity.setName("全部");
        areaUnlimitedEntity.setItem(null);
        areaEntities.add(areaUnlimitedEntity);
        for (int i = 0; i < list.size(); i++) {
            SeachAreaBean.AreaEntity entity = new SeachAreaBean.AreaEntity();
            entity.setName(list.get(i).getS_name());
            entity.setAreaId(list.get(i).getS_id());
            if (list.get(i).getSchool_child_list() != null && list.get(i).getSchool_child_list().size() > 0) {
                List<SeachAreaBean.AreaEntity.ItemEntity> itemEntityList = new ArrayList<>();
                SeachAreaBean.AreaEntity.ItemEntity itemEntityUnlimited = new SeachAreaBean.AreaEntity.ItemEntity();
                itemEntityUnlimited.setId(list.get(i).getS_id());
                // Schools have no group coordinates in this mapping, so the child-level "全部" gets
                // "0" for both values.
                itemEntityUnlimited.setItem_latitude("0");
                itemEntityUnlimited.setItem_longitude("0");
                itemEntityUnlimited.setItem_name("全部");
                itemEntityList.add(itemEntityUnlimited);
                for (int j = 0; j < list.get(i).getSchool_child_list().size(); j++) {
                    SeachAreaBean.AreaEntity.ItemEntity itemEntity = new SeachAreaBean.AreaEntity.ItemEntity();
                    itemEntity.setId(list.get(i).getSchool_child_list().get(j).getS_id());
                    itemEntity.setItem_name(list.get(i).getSchool_child_list().get(j).getS_name());
                    itemEntity.setItem_latitude(list.get(i).getSchool_child_list().get(j).getS_latitude());
                    itemEntity.setItem_longitude(list.get(i).getSchool_child_list().get(j).getS_longitude());
                    itemEntityList.add(itemEntity);
                }
                entity.setItem(itemEntityList);
            }
            areaEntities.add(entity);
        }
        bean.setArea(areaEntities);
        // School tags are stored under sp_tag_area_xx.
        SPUtil.putString("sp_tag_area_xx", JsonHelper.toJson(bean));
    }

    /**
     * 保存分类标签
     */
    private void saveTypeTags(String id_name, List<SearchButtonBean.DataEntity.TopCategoryEntity.LeftCategoryEntity> list) {
        SeachTypeBean bean = new SeachTypeBean();
        bean.setId_name(id_name);

        List<SeachTypeBean.DataEntity> dataEntities = new ArrayList<>();
        SeachTypeBean.DataEntity unlimitedEntity = new SeachTypeBean.DataEntity();
        // The category list also starts with a "全部" entry whose id is -1.
        unlimitedEntity.setId(-1);
        unlimitedEntity.setItem_name("全部");
        dataEntities.add(unlimitedEntity);
        for (int i = 0; i < list.size(); i++) {
            SeachTypeBean.DataEntity entity = new SeachTypeBean.DataEntity();
            entity.setId(list.get(i).getC_id());
            entity.setItem_name(list.get(i).getC_name());
            dataEntities.add(entity);
        }
        bean.setData(dataEntities);
        SPUtil.putString("sp_tag_type", JsonHelper.toJson(bean));
    }

    /**
     * 保存总价标签
     */
    private void savePriceTotalTags(int id, String id_name, List<SearchButtonBean.DataEntity.TopPricesEntity.LeftTotalEntity.PricesChildListEntity> list) {
        SeachPiceBean bean = new SeachPiceBean();
        bean.setId_name(id_name);

        List<SeachPiceBean.ItemEntity> itemEntities = new ArrayList<>();
        SeachPiceBean.ItemEntity unlimitedEntity = new SeachPiceBean.ItemEntity();
        // The total-price "全部" entry always gets id -1.
        unlimitedEntity.setId(-1);
        unlimitedEntity.setItem_name("全部");
        itemEntities.add(unlimitedEntity);
        for (int i = 0; i < list.size(); i++) {
            SeachPiceBean.ItemEntity entity = new SeachPiceBean.ItemEntity();
            entity.setId(list.get(i).getP_id());
            entity.setItem_name(list.get(i).getP_name());
            itemEntities.add(entity);
        }
        bean.setItem(itemEntities);
        SPUtil.putString("sp_tag_price_total", JsonHelper.toJson(bean));
    }

    /**
     * 保存单价标签
     */
    private void savePriceUnitTags(int id, String id_name, List<SearchButtonBean.DataEntity.TopPricesEntity.LeftUnitEntity.PricesChildListEntity> list) {
        SeachPiceBean bean = new SeachPiceBean();
        bean.setId_name(id_name);

        List<SeachPiceBean.ItemEntity> itemEntities = new ArrayList<>();
        SeachPiceBean.ItemEntity unlimitedEntity = new SeachPiceBean.ItemEntity();
        // Unlike the total list, the unit-price "全部" entry takes the unit group's p_id passed in
        // as id.
        unlimitedEntity.setId(id);
        unlimitedEntity.setItem_name("全部");
        itemEntities.add(unlimitedEntity);
        for (int i = 0; i < list.size(); i++) {
            SeachPiceBean.ItemEntity entity = new SeachPiceBean.ItemEntity();
            entity.setId(list.get(i).getP_id());
            entity.setItem_name(list.get(i).getP_name());
            itemEntities.add(entity);
        }
        bean.setItem(itemEntities);
        SPUtil.putString("sp_tag_price_unit", JsonHelper.toJson(bean));
    }

    /**
     * 保存更多标签
     */
    private void saveMoreTags(List<SearchButtonBean.DataEntity.TopMoreEntity.LeftMoreEntity> list) {
        SeachMoreBean bean = new SeachMoreBean();
        List<SeachMoreBean.DataEntity> dataBeen = new ArrayList<>();
        // No "全部" entry is added here, and each group keeps all its children in order. A null
        // child list throws, which selectCity catches.
        for (int i = 0; i < list.size(); i++) {
            SeachMoreBean.DataEntity entity = new SeachMoreBean.DataEntity();
            entity.setName(list.get(i).getMs_name());
            List<SeachMoreBean.DataEntity.ItemDataEntity> itemBeen = new ArrayList<>();
            for (int j = 0; j < list.get(i).getMore_child_list().size(); j++) {
                SeachMoreBean.DataEntity.ItemDataEntity itemBean = new SeachMoreBean.DataEntity.ItemDataEntity();
                itemBean.setId(list.get(i).getMore_child_list().get(j).getMs_id());
                itemBean.setText(list.get(i).getMore_child_list().get(j).getMs_name());
                itemBeen.add(itemBean);
            }
            entity.setItem(itemBeen);
            dataBeen.add(entity);
        }
        bean.setData(dataBeen);
        // Stored under sp_tag_more, replacing the previous city's options.
        SPUtil.putString("sp_tag_more", JsonHelper.toJson(bean));
    }
}

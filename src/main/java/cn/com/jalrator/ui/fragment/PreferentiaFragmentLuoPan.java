/*
 * Shows the detail screen for one property. onViewCreated reads the house id and a
 * promotional-mode flag from the host activity's intent, binds every view and adapter, and
 * initMapAndAdapters ends by sending one detail request. HouseDetailCallback parses the reply into
 * houseBean and calls fillHouseDetail, which fills the text fields, banner, image-browser lists,
 * on-sell list, unit-type strip, news list and map marker. Click handlers and the static listener
 * classes read houseBean and the adapters later to start other activities or post refresh events.
 * The map view and banner helper follow the fragment's lifecycle callbacks, and onDestroyView
 * drops the cached root view so the next view is inflated fresh.
 */
package cn.com.jalrator.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.HuXingListAdapter;
import cn.com.jalrator.base.BaseFragment;
import cn.com.jalrator.bean.HouseBannerBean;
import cn.com.jalrator.bean.LouPanBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.event.HouseRefreshEvent;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.BannerHouseHelper;
import cn.com.jalrator.manager.EventHelper;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.ui.activity.HuXingDetailsActivity;
import cn.com.jalrator.ui.activity.ImageBrowserActivity;
import cn.com.jalrator.ui.activity.SurroundingActivity;
import cn.com.jalrator.ui.activity.ZaiShouFangYuanActivity;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.CustomListView;
import cn.com.jalrator.view.FullyLinearLayoutManager;
import cn.com.jalrator.view.ObservableScrollView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail screen for one houseId. Loads the record once from PROMOTION_HOUSE_DETAIL and fills every
 * section from houseBean. teHuiMode swaps the unit-type strip to the promotional list and hides
 * the on-sell list.
 */
public class PreferentiaFragmentLuoPan extends BaseFragment implements View.OnClickListener {
    /**
     * Cached inflated layout. onCreateView returns it again until onDestroyView sets it to null.
     */
    private View rootView;
    private BannerHouseHelper bannerHelper;

    /**
     * Read from the intent extra key_intent_jump_base_data. It is sent as the id request parameter
     * and passed on to ZaiShouFangYuanActivity.
     */
    private String houseId;
    /**
     * Read from key_intent_jump_mode and false when absent. When true, fillHouseDetail shows the
     * promotional unit list and hides the on-sell list, and HuXingItemClickListener indexes
     * hs_promotio_sell_list instead of hs_all_sell_list.
     */
    boolean teHuiMode;

    private List<Integer> pendingIds = new ArrayList<>();
    private List<String> pendingNames = new ArrayList<>();
    private List<String> pendingTitles = new ArrayList<>();
    /**
     * Null until HouseDetailCallback parses a reply with error_code 0. The surrounding_layout
     * click checks for null because it can be tapped before the reply arrives.
     */
    LouPanBean houseBean;

    /**
     * Flat list of every image path across all categories, in the order fillHouseDetail adds the
     * categories.
     */
    List<String> imageUrls = new ArrayList<>();
    /**
     * Parallel to imageTitles: entry i is the number of consecutive entries in imageUrls that
     * belong to category i. Together with imageTitles, it lets ImageBrowserActivity split the flat
     * URL list into named groups.
     */
    List<Integer> imageCounts = new ArrayList<>();
    List<String> imageTitles = new ArrayList<>();

    private MapView mapView;
    /**
     * Taken from mapView once and reused while the view lives; onDestroyView clears it together
     * with the map view.
     */
    private AMap aMap;
    private UiSettings uiSettings;

    private ObservableScrollView scrollView;
    private LinearLayout contentLayout;

    private TextView houseName;
    private TextView price;
    private TextView priceUnit;
    private TextView villageArea;
    private TextView makeMoney;
    private TextView officeAddress;
    private TextView startTime;
    private TextView leadTime;

    private TextView expandText;
    private LinearLayout expandLayout;
    private TextView collapseText;
    private TextView villageAddress;
    private LinearLayout sellListLayout;

    private TextView estate;
    private TextView archType;
    private TextView decorate;
    private TextView tenementNum;
    private TextView volumeRate;
    private TextView virescenceRate;
    private TextView parkLot;
    private TextView propertyYear;
    private TextView devMerchant;
    private TextView prePermit;
    private TextView estateCompany;
    private TextView estateExpenses;
    private TextView limitPurchasing;

    private TextView reserveText;

    private LinearLayout dynamicLayout;
    private CustomListView dynamicList;
    /**
     * Package-private so that OnSellItemClickListener can look up the tapped entry through the
     * fragment.
     */
    OnSellAdapter onSellAdapter;
    private TextView dynamicTitle;
    private DynamicAdapter dynamicAdapter;

    private CustomListView onSellList;

    private TextView listTitle;
    private LinearLayout allSellLayout;
    private RecyclerView huXingRecycler;
    /**
     * Shows either hs_all_sell_list or the promotional entries converted to the same entity type,
     * depending on teHuiMode.
     */
    private HuXingListAdapter huXingAdapter;

    private LinearLayout dynamicClickLayout;
    private LinearLayout mapLayout;

    private ImageView mapImage;
    private TextView mapText;

    private LinearLayout locationClickLayout;
    private LinearLayout surroundingLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept until onDestroyView drops it with its map. A kept view must be
        // detached from its old parent before it is returned, because a View can only be added to
        // one parent at a time.
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.house_detail_new_layout, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both extras come from the activity's intent, so every fragment instance in that activity
        // sees the same house.
        houseId = getActivity().getIntent().getStringExtra("key_intent_jump_base_data");
        teHuiMode = getActivity().getIntent().getBooleanExtra("key_intent_jump_mode", false);
        if (houseId == null) {
            UIUtil.showToast("系统错误");
            getActivity().finish();
        }
        mapView = (MapView) view.findViewById(R.id.mapView);
        // AMap's MapView needs the host's lifecycle forwarded to it: onCreate here, then onResume,
        // onPause and onDestroy in the matching callbacks below. This call must come before getMap
        // is used in initMapAndAdapters.
        mapView.onCreate(savedInstanceState);

        // The helper is bound to the activity first and then to the banner container in this
        // layout. It is paused, restarted and released in onPause, onResume and onDestroyView.
        bannerHelper = BannerHouseHelper.bindActivity(getActivity());
        bannerHelper.bindView(view.findViewById(R.id.new_banner_layout));

        scrollView = (ObservableScrollView) view.findViewById(R.id.surrounding_scrollView);
        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);

        houseName = (TextView) view.findViewById(R.id.house_name);
        price = (TextView) view.findViewById(R.id.house_price);
        villageArea = (TextView) view.findViewById(R.id.village_area);
        makeMoney = (TextView) view.findViewById(R.id.make_money);
        officeAddress = (TextView) view.findViewById(R.id.office_address);
        startTime = (TextView) view.findViewById(R.id.time);
        leadTime = (TextView) view.findViewById(R.id.lead_time);

        expandText = (TextView) view.findViewById(R.id.expand_text);
        expandLayout = (LinearLayout) view.findViewById(R.id.expand_layout);
        collapseText = (TextView) view.findViewById(R.id.collapse_text);
        sellListLayout = (LinearLayout) view.findViewById(R.id.on_sell_click_layout);
        onSellList = (CustomListView) view.findViewById(R.id.on_sell_list);
        priceUnit = (TextView) view.findViewById(R.id.price_two_1);

        // The nested lists are made non-focusable so they do not take focus inside the scroll
        // view.
        onSellList.setFocusable(false);

        expandText.setOnClickListener(this);
        collapseText.setOnClickListener(this);
        sellListLayout.setOnClickListener(this);

        villageAddress = (TextView) view.findViewById(R.id.village_address);
        estate = (TextView) view.findViewById(R.id.estate);
        archType = (TextView) view.findViewById(R.id.arch_type);
        decorate = (TextView) view.findViewById(R.id.decorate);
        tenementNum = (TextView) view.findViewById(R.id.tenement_num);
        volumeRate = (TextView) view.findViewById(R.id.volume_rate);
        virescenceRate = (TextView) view.findViewById(R.id.virescence_rate);
        parkLot = (TextView) view.findViewById(R.id.park_lot);
        propertyYear = (TextView) view.findViewById(R.id.property_year);
        devMerchant = (TextView) view.findViewById(R.id.dev_merchant);
        prePermit = (TextView) view.findViewById(R.id.pre_permit);
        estateCompany = (TextView) view.findViewById(R.id.estate_company);
        estateExpenses = (TextView) view.findViewById(R.id.estate_expenses);
        limitPurchasing = (TextView) view.findViewById(R.id.limit_purchasing);

        reserveText = (TextView) view.findViewById(R.id.reserve_text);

        allSellLayout = (LinearLayout) view.findViewById(R.id.refresh_layout_3);
        listTitle = (TextView) view.findViewById(R.id.list_title);
        allSellLayout.setOnClickListener(this);
        huXingRecycler = (RecyclerView) view.findViewById(R.id.hu_xing_list);
        huXingRecycler.setFocusable(false);
        // The unit-type strip scrolls horizontally inside the vertical scroll view.
        huXingRecycler.setLayoutManager(new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        dynamicClickLayout = (LinearLayout) view.findViewById(R.id.refresh_layout_1);
        dynamicLayout = (LinearLayout) view.findViewById(R.id.dynamic_layout);
        dynamicTitle = (TextView) view.findViewById(R.id.dynamic_title);
        dynamicClickLayout.setOnClickListener(this);
        dynamicList = (CustomListView) view.findViewById(R.id.dynamic_list);
        dynamicList.setFocusable(false);
        // The news adapter is created here, while the on-sell and unit-type adapters are created
        // in initMapAndAdapters. All three exist before the detail request is sent.
        dynamicAdapter = new DynamicAdapter(this, getActivity());
        dynamicList.setAdapter(dynamicAdapter);

        mapLayout = (LinearLayout) view.findViewById(R.id.find_map);
        mapLayout.setOnClickListener(this);
        mapImage = (ImageView) view.findViewById(R.id.find_house_image);
        mapText = (TextView) view.findViewById(R.id.find_house_text);

        locationClickLayout = (LinearLayout) view.findViewById(R.id.refresh_layout_2);
        locationClickLayout.setOnClickListener(this);
        surroundingLayout = (LinearLayout) view.findViewById(R.id.surrounding_layout);
        surroundingLayout.setOnClickListener(this);

        // This call must run last, because it sends the request whose callback writes into the
        // views bound above.
        initMapAndAdapters();

    }

    private void initMapAndAdapters() {
        // The map is fetched only when aMap is null, which holds on the first view and after each
        // onDestroyView.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
        // Panning is turned off while pinch zoom stays on. No zoom buttons or my-location button
        // are shown, so the marker placed by fillHouseDetail stays the map's focus.
        uiSettings.setScrollGesturesEnabled(false);

        onSellAdapter = new OnSellAdapter(this, getActivity());
        onSellList.setAdapter(onSellAdapter);
        // On-sell rows open HuXingDetailsActivity with type "0"; see OnSellItemClickListener.
        onSellList.setOnItemClickListener(new OnSellItemClickListener(this));

        huXingAdapter = new HuXingListAdapter(getActivity());
        huXingRecycler.setAdapter(huXingAdapter);
        huXingAdapter.setOnItemClickListener(new HuXingItemClickListener(this));

        // The view starts at the top while the details load; fillHouseDetail scrolls back again
        // once the content has changed height.
        scrollView.scrollTo(0, 0);
        // This is the only place the detail request is sent. Nothing re-requests it on resume or
        // on a failure.
        loadHouseDetail();
    }

    /**
     * city_id comes from preferences and is 1 when unset. The response is handled by
     * HouseDetailCallback.
     */
    private void loadHouseDetail() {
        Map<String, String> map = new HashMap<>();
        // The stored city id is an int and is turned into text by concatenation; for example, an
        // unset preference gives "1".
        map.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
        map.put("id", houseId);
        NetHelper.request(URLConstant.PROMOTION_HOUSE_DETAIL, map, new HouseDetailCallback(this));
    }

    /**
     * Runs from the request callback after houseBean is assigned. It fills every section and
     * stores share title, content, image URL and link in preferences under the sp_tag_share_* keys.
     */
    final void fillHouseDetail() {

        // add image
        List<HouseBannerBean.BannerEntity> annotations = new ArrayList<>();
        // The three browser lists are cleared first, so a second call to fillHouseDetail replaces
        // the previous images instead of appending to them.
        imageUrls.clear();
        imageCounts.clear();
        imageTitles.clear();
        // Only effect images feed the banner, and the first one becomes the shared image URL.
        // Every category adds its paths to imageUrls, one count to imageCounts and one title to
        // imageTitles.
        if (!StringUtil.isEmpty(houseBean.getHs_effect_img())) {
            List<String> images = Util.splitToList(houseBean.getHs_effect_img());
            SPUtil.putString("sp_tag_share_image_url", URLConstant.IMAGE_BASE_URL + images.get(0));
            for (int i = 0;i < images.size();i++) {
                HouseBannerBean.BannerEntity entity = new HouseBannerBean.BannerEntity();
                entity.setA_image(images.get(i));
                entity.setA_status(-1);
                entity.setA_content("null");
                annotations.add(entity);
            }
            // For example, 3 effect images and 2 real images with the other fields empty give
            // imageUrls of size 5, imageCounts [3, 2] and imageTitles [效果图, 实景图]. An empty
            // category adds nothing, so counts and titles always stay the same length.
            imageUrls.addAll(images);
            imageCounts.add(images.size());
            imageTitles.add("效果图");
        }
        if (!StringUtil.isEmpty(houseBean.getHs_real_img())) {
            List<String> images = Util.splitToList(houseBean.getHs_real_img());
            imageUrls.addAll(images);
            imageCounts.add(images.size());
            imageTitles.add("实景图");
        }
        if (!StringUtil.isEmpty(houseBean.getHs_layout_img())) {
            List<String> images = Util.splitToList(houseBean.getHs_layout_img());
            imageUrls.addAll(images);
            imageCounts.add(images.size());
            imageTitles.add("户型图");
        }
        if (!StringUtil.isEmpty(houseBean.getHs_around_img())) {
            List<String> images = Util.splitToList(houseBean.getHs_around_img());
            imageUrls.addAll(images);
            imageCounts.add(images.size());
            imageTitles.add("周边配套图");
        }
        if (!StringUtil.isEmpty(houseBean.getHs_traffic_img())) {
            List<String> images = Util.splitToList(houseBean.getHs_traffic_img());
            imageUrls.addAll(images);
            imageCounts.add(images.size());
            imageTitles.add("交通图");
        }
        if (!StringUtil.isEmpty(houseBean.getHs_locale_img())) {
            List<String> images = Util.splitToList(houseBean.getHs_locale_img());
            imageUrls.addAll(images);
            imageCounts.add(images.size());
            imageTitles.add("项目现场图");
        }

        // Whichever banner item is tapped, the browser opens at index 0 (see
        // BannerClickListener).
        bannerHelper.setData(annotations, new BannerClickListener(this));

        // The section below fills the header, each text field falling back to a placeholder when
        // its source is empty.
        houseName.setText(houseBean.getHs_name());

        // A promotional price that is exactly one space is treated as "not set" and shows 售价待定
        // with an empty unit. Any other value is shown with 元/㎡.
        if (!houseBean.getHs_promotio_prices().equals(" ")) {
            priceUnit.setText("元/㎡");
            priceUnit.setVisibility(View.VISIBLE);
            price.setText(houseBean.getHs_promotio_prices());
        } else {
            priceUnit.setText("");
            price.setText("售价待定");
        }
        // The area and its subdivision are joined with a single space.
        villageArea.setText(houseBean.getHs_village_area() + " " + houseBean.getHs_village_area_subdivide());
        // Only an exactly empty string hides the earnings line; any other text is shown as is.
        if (houseBean.getHs_make_money().equals("")) {
            makeMoney.setVisibility(View.GONE);
        } else {
            makeMoney.setVisibility(View.VISIBLE);
            makeMoney.setText(houseBean.getHs_make_money());
        }
        // The share title joins the village area, the name and the average price, for example
        // "area  name  均价：12000".
        SPUtil.putString("sp_tag_share_title", houseBean.getHs_village_area()
                + "  " + houseBean.getHs_name() + "  均价：" + houseBean.getHs_average_price());
        // The share link is INVITE_URL_PREFIX with a fixed suffix. It does not depend on houseId.
        SPUtil.putString("sp_tag_share_url", URLConstant.INVITE_URL_PREFIX + "VZULBG");

        // The office address concatenates province, city, area and street with no separators
        // between them.
        officeAddress.setText(houseBean.getHs_office_province() + houseBean.getHs_office_city()
                + houseBean.getHs_office_area() + houseBean.getHs_office_address());
        if (!StringUtil.isEmpty(houseBean.getHs_start_time())) {
            startTime.setText(houseBean.getHs_start_time());
        } else {
            startTime.setText("待定");
        }
        // The lead time gets the prefix 预计, so "2020" shows as "预计2020"; an empty value shows 待定
        // with no prefix.
        if (!StringUtil.isEmpty(houseBean.getHs_lead_time())) {
            leadTime.setText("预计" + houseBean.getHs_lead_time());
        } else {
            leadTime.setText("待定");
        }

        // The village address is built the same way as the office address, from the village
        // fields.
        villageAddress.setText(houseBean.getHs_village_province() + houseBean.getHs_village_city()
                + houseBean.getHs_village_area() + houseBean.getHs_village_address());
        if (!StringUtil.isEmpty(houseBean.getHs_estate())) {
            estate.setText(houseBean.getHs_estate());
        } else {
            estate.setText("暂无");
        }
        if (!StringUtil.isEmpty(houseBean.getHs_arch_type())) {
            archType.setText(houseBean.getHs_arch_type());
        } else {
            archType.setText("暂无");
        }
        if (!StringUtil.isEmpty(houseBean.getHs_decorate())) {
            decorate.setText(houseBean.getHs_decorate());
        } else {
            decorate.setText("暂无");
        }
        // The share content uses the raw estate, building-type and decoration values, even when
        // the labels above fell back to 暂无.
        SPUtil.putString("sp_tag_share_content", houseBean.getHs_estate()
                + "   " + houseBean.getHs_arch_type() + "  " + houseBean.getHs_decorate());
        // Numeric fields are turned into text by concatenating with "".
        tenementNum.setText(houseBean.getHs_tenement_num() + "");
        // Both values arrive as numeric strings; Double.parseDouble would throw on empty or missing
        // text, which shows 暂无 instead.
        volumeRate.setText(StringUtil.isEmpty(houseBean.getHs_volume_rate()) ? "暂无" : Util.formatDecimal(Double.parseDouble(houseBean.getHs_volume_rate()), 2));
        // Greening rate gets a % suffix, for example 35 becomes "35%". It is not guarded against
        // an empty value the way the volume rate is.
        virescenceRate.setText(houseBean.getHs_virescence_rate() + "%");
        parkLot.setText(houseBean.getHs_park_lot() + "");
        propertyYear.setText(houseBean.getHs_property_year() + "年");
        devMerchant.setText(houseBean.getHs_dev_merchant() + "");
        prePermit.setText(houseBean.getHs_pre_permit() + "");
        estateCompany.setText(houseBean.getHs_estate_company() + "");
        // Formatted like the volume rate, and only a present value gets the "/㎡.月" suffix, for
        // example "2.5" gives the formatted number followed by /㎡.月.
        estateExpenses.setText(StringUtil.isEmpty(houseBean.getHs_estate_expenses()) ? "暂无" : Util.formatDecimal(Double.parseDouble(houseBean.getHs_estate_expenses()), 2) + "/㎡.月");
        // Only the value 1 means purchase-restricted (是); any other number shows 否.
        if (houseBean.getHs_limit_purchasing() == 1) {
            limitPurchasing.setText("是");
        } else {
            limitPurchasing.setText("否");
        }

        // on-sell list, hidden in the discount mode
        if (houseBean.getHs_on_sell_list().size() == 0 || teHuiMode) {
            sellListLayout.setVisibility(View.GONE);
        } else {
            sellListLayout.setVisibility(View.VISIBLE);
            onSellAdapter.setEntities(houseBean.getHs_on_sell_list());
        }

        // house type
        List<LouPanBean.HsPromotioSellListEntity> houseTypeList = houseBean.getHs_promotio_sell_list();
        // The strip is hidden only when both the all-sell and the promotional lists are empty;
        // otherwise teHuiMode picks which of the two is shown.
        if (houseBean.getHs_all_sell_list().size() == 0 && houseTypeList.size() == 0) {
            allSellLayout.setVisibility(View.GONE);
        } else {
            List<LouPanBean.HsAllSellListEntity> entities1;
            if (teHuiMode) {
                listTitle.setText("特惠房源");
                entities1 = new ArrayList<>();
                // Promotional entries are copied into the all-sell shape so one adapter can show
                // either list. The promotional price goes into lya_price. Order and count are
                // kept, so positions in HuXingItemClickListener map back to
                // hs_promotio_sell_list.
                for (int i = 0; i < houseTypeList.size(); i++) {
                    LouPanBean.HsAllSellListEntity entity = new LouPanBean.HsAllSellListEntity();
                    entity.setLya_id(houseTypeList.get(i).getLya_id());
                    entity.setHt_max_builtup_area(houseTypeList.get(i).getHt_max_builtup_area());
                    entity.setHt_min_builtup_area(houseTypeList.get(i).getHt_min_builtup_area());
                    entity.setLya_category(houseTypeList.get(i).getLya_category());
                    entity.setLya_img(houseTypeList.get(i).getLya_img());
                    entity.setLya_name(houseTypeList.get(i).getLya_name());
                    entity.setLya_price(houseTypeList.get(i).getLya_promotio_price());
                    entities1.add(entity);
                }
                huXingAdapter.setItems(entities1);
            } else {
                // Outside promotional mode, the strip depends only on hs_all_sell_list, so a
                // non-empty promotional list alone still leaves it hidden.
                if (houseBean.getHs_all_sell_list().size() > 0) {
                    allSellLayout.setVisibility(View.VISIBLE);
                    listTitle.setText("主力户型");
                    huXingAdapter.setItems(houseBean.getHs_all_sell_list());
                } else {
                    allSellLayout.setVisibility(View.GONE);
                }
            }
        }

        // A null news list leaves the section's visibility as it is in the layout; an empty list
        // hides it.
        if (houseBean.getHs_dynamic_list() != null) {
            if (houseBean.getHs_dynamic_list().size() == 0) {
                dynamicLayout.setVisibility(View.GONE);
            } else {
                dynamicLayout.setVisibility(View.VISIBLE);
                dynamicAdapter.setEntities(houseBean.getHs_dynamic_list());
            }
        }

        // The map is updated only when both coordinate strings are non-empty. They are parsed as
        // decimal degrees.
        if (!StringUtil.isEmpty(houseBean.getHs_village_latitude()) && !StringUtil.isEmpty(houseBean.getHs_village_longitude())) {
            double latitude = Double.parseDouble(houseBean.getHs_village_latitude());
            double longitude = Double.parseDouble(houseBean.getHs_village_longitude());
            LatLng latLng = new LatLng(latitude, longitude);
            // The camera is zoomed to level 14 first and then centred on the village, so the
            // marker appears in the middle at that zoom.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

            // The marker uses the azure default icon and its info window is opened straight away.
            aMap.addMarker(new MarkerOptions()
                    .position(latLng)//设置位置
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))//设置标记颜色
                    .draggable(true)//是否可拖动
            ).showInfoWindow();//显示标题
        }

        // Scrolls back to the top because filling the sections changes the content's height.
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onDestroyView() {
        // The banner helper and the map view are torn down here, matching their setup in
        // onViewCreated.
        bannerHelper.release();
        mapView.onDestroy();
        // A destroyed map view cannot be shown again: the next view is made afresh, with its own map.
        rootView = null;
        aMap = null;
        if (huXingAdapter != null) {
            if (huXingAdapter.getItemCount() > 0) {
                huXingAdapter = null;
            }
        }
        if (onSellAdapter != null) {
            if (onSellAdapter.getCount() > 0) {
                onSellAdapter = null;
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Pauses the banner's automatic looping and the map in step with the fragment; onResume
        // below restarts both.
        bannerHelper.pauseLoop();
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        bannerHelper.startLoop();
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mapView.setVisibility(View.VISIBLE);
        } else {
            mapView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case below matches one view registered with setOnClickListener(this) in
        // onViewCreated.
        switch (v.getId()) {
            // Expand and collapse swap visibility, so only one of expandText and expandLayout
            // shows at a time.
            case R.id.expand_text:
                expandText.setVisibility(View.GONE);
                expandLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.collapse_text:
                expandLayout.setVisibility(View.GONE);
                expandText.setVisibility(View.VISIBLE);
                break;

            case R.id.on_sell_click_layout:
                // Opens the full on-sell list with the house id and the name currently displayed,
                // which is the view's text whether or not details have loaded.
                Intent intent = new Intent(getActivity(), ZaiShouFangYuanActivity.class);
                intent.putExtra("id", houseId);
                intent.putExtra("name", houseName.getText().toString());
                startActivity(intent);
                break;

            // The three refresh areas each post a HouseRefreshEvent with a different code through
            // EventHelper. The handlers for these events are elsewhere.
            case R.id.refresh_layout_1:
                EventHelper.post(new HouseRefreshEvent(2));
                break;

            case R.id.refresh_layout_2:
                EventHelper.post(new HouseRefreshEvent(3));
                break;

            case R.id.refresh_layout_3:
                EventHelper.post(new HouseRefreshEvent(1));
                break;

            case R.id.surrounding_layout:
                // The surrounding screen needs both coordinates. If either is empty, or the details
                // have not arrived yet, a toast is shown instead.
                if (houseBean == null || StringUtil.isEmpty(houseBean.getHs_village_latitude()) ||
                        StringUtil.isEmpty(houseBean.getHs_village_longitude())) {
                    UIUtil.showToast("获取位置失败");
                } else {
                    Intent intent1 = new Intent(getActivity(), SurroundingActivity.class);
                    // Latitude is sent under key_intent_jump_base_data and longitude under
                    // key_intent_jump_mode, the same keys this screen reads its own extras from.
                    intent1.putExtra("key_intent_jump_base_data", houseBean.getHs_village_latitude());
                    intent1.putExtra("key_intent_jump_mode", houseBean.getHs_village_longitude());
                    getActivity().startActivity(intent1);
                }
                break;
        }

    }

    /**
     * A static nested class with an explicit fragment reference; it reads the tapped entry through
     * fragment.onSellAdapter.
     */
    private static class OnSellItemClickListener implements AdapterView.OnItemClickListener {
	
        final PreferentiaFragmentLuoPan fragment;

        OnSellItemClickListener(PreferentiaFragmentLuoPan fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(fragment.getActivity(), HuXingDetailsActivity.class);
            // The position indexes the adapter's own entries, which hold at most the first three
            // on-sell items, so positions match the rows shown.
            intent.putExtra("id", fragment.onSellAdapter.getEntity(position).getLya_id());
            intent.putExtra("name", fragment.onSellAdapter.getEntity(position).getLya_name());
            intent.putExtra("type", "0");
            fragment.getActivity().startActivity(intent);
        }
    }

    /**
     * Handles taps on the unit-type strip. It reads houseBean directly, which is set whenever the
     * strip has items.
     */
    private static class HuXingItemClickListener implements HuXingListAdapter.onRecyclerViewItemClickListener {
	
        final PreferentiaFragmentLuoPan fragment;

        HuXingItemClickListener(PreferentiaFragmentLuoPan fragment) {
            super();
            this.fragment = fragment;
        }
    
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(fragment.getActivity(), HuXingDetailsActivity.class);
            // Unit-type taps send type "1", while on-sell taps send "0". isTeHui tells the detail
            // screen which list the id came from.
            intent.putExtra("type", "1");
            if (fragment.teHuiMode) {
                // In promotional mode, the strip's items were copied from hs_promotio_sell_list in
                // the same order, so the position points to the matching promotional entry.
                intent.putExtra("id", fragment.houseBean.getHs_promotio_sell_list().get(position).getLya_id());
                intent.putExtra("name", fragment.houseBean.getHs_promotio_sell_list().get(position).getLya_name());
            } else {
                intent.putExtra("id", fragment.houseBean.getHs_all_sell_list().get(position).getLya_id());
                intent.putExtra("name", fragment.houseBean.getHs_all_sell_list().get(position).getLya_name());
            }
            intent.putExtra("isTeHui", fragment.teHuiMode);
            fragment.getActivity().startActivity(intent);
        }
    }

    /**
     * Receives the detail request's reply and hands a parsed LouPanBean to the fragment.
     */
    private static class HouseDetailCallback extends IRequestCallback<String> {
	
        final PreferentiaFragmentLuoPan fragment;

        HouseDetailCallback(PreferentiaFragmentLuoPan fragment) {
            super();
            this.fragment = fragment;
        }
    
        /**
         * onStart and onError have empty bodies, so nothing is shown while loading or on failure.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onError(Exception exception) {
        }

        @Override
        public void onSuccess(String response) {
            try {
                JSONObject object = new JSONObject(response);
                // A missing error_code reads as -1 and, like any non-zero code, goes to
                // onError(null), leaving the screen unfilled.
                switch (object.optInt("error_code", -1)) {
                    case 0:
                        String data = object.optString("data", "");
                        // fastjson parses the data field into houseBean. This must happen before
                        // fillHouseDetail, which reads every section from that field.
                        fragment.houseBean = JSON.parseObject(data, LouPanBean.class);
                        // The raw data string is printed to standard output on each successful
                        // load.
                        System.out.println("返回数据:" + data);
                        fragment.fillHouseDetail();
                        break;

                    default:
                        onError(null);
                        break;
                }
            } catch (JSONException e) {
                // Invalid JSON ends up in the same empty onError as a non-zero error code.
                onError(e);
            }
        }
    }

    private static class BannerClickListener implements BannerHouseHelper.OnItemClickListener {
	
        final PreferentiaFragmentLuoPan fragment;

        BannerClickListener(PreferentiaFragmentLuoPan fragment) {
            super();
            this.fragment = fragment;
        }
    
        @Override
        public void onItemClick(HouseBannerBean.BannerEntity bannerEntity) {
            // Nothing opens while the browser lists are empty. Otherwise all three parallel lists
            // are passed together, so the browser can group the images by category.
            if (fragment.imageUrls.size() > 0)
                ImageBrowserActivity.start(fragment.getActivity(), fragment.imageUrls, fragment.imageCounts, fragment.imageTitles, 0);
        }
    }

    /**
     * Backs onSellList. It holds a copy of at most three entries from hs_on_sell_list.
     */
    public static class OnSellAdapter extends BaseAdapter {
        final PreferentiaFragmentLuoPan fragment;
        private List<LouPanBean.HsOnSellListEntity> entities;
        private Context context;

        public OnSellAdapter(PreferentiaFragmentLuoPan fragment, Context context) {
            super();
            this.fragment = fragment;
            entities = new ArrayList<LouPanBean.HsOnSellListEntity>();
            this.context = context;
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside the stored entries.
         */
        public LouPanBean.HsOnSellListEntity getEntity(int index) {
            return entities.get(index);
        }

        // keeps at most the first three entries
        public void setEntities(List<LouPanBean.HsOnSellListEntity> hsOnSellListEntities) {
            // Null or empty input keeps the previous entries but still notifies the list. For
            // example, 5 entries are reduced to the first 3, while 2 entries are kept as they are.
            if (hsOnSellListEntities != null && hsOnSellListEntities.size() > 0) {
                entities.clear();
                if (hsOnSellListEntities.size() > 3) {
                    entities.add(hsOnSellListEntities.get(0));
                    entities.add(hsOnSellListEntities.get(1));
                    entities.add(hsOnSellListEntities.get(2));
                } else {
                    entities.addAll(hsOnSellListEntities);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public Object getItem(int position) {
            return getEntity(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply the positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewholder;
            // Rows are reused by the list; the ViewHolder stored in the tag saves repeated
            // findViewById calls on a recycled row.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.data_list_new_layout, null);
                viewholder = new ViewHolder(this);
                viewholder.image = (ImageView) convertView.findViewById(R.id.image);
                viewholder.name = (TextView) convertView.findViewById(R.id.name);
                viewholder.price = (TextView) convertView.findViewById(R.id.price);
                viewholder.count = (TextView) convertView.findViewById(R.id.count);
                convertView.setTag(viewholder);
            } else {
                viewholder = (ViewHolder) convertView.getTag();
            }
            // The image path is appended to IMAGE_BASE_URL, with img_mian_list passed to
            // Util.loadImage as the default image.
            Util.loadImage(URLConstant.IMAGE_BASE_URL + entities.get(position).getLya_img(), viewholder.image, R.mipmap.img_mian_list);
            viewholder.name.setText(entities.get(position).getLya_name());
            // A count of zero shows 待定 for the price whatever lya_price holds. For example, 5
            // units at 120 show "120万元/套" and "5套可售", while 0 units show "待定" and "0套可售".
            if (entities.get(position).getLya_number() == 0) {
                viewholder.price.setText("待定");
            } else {
                viewholder.price.setText(entities.get(position).getLya_price() + "万元/套");
            }
            viewholder.count.setText(entities.get(position).getLya_number() + "套可售");
            return convertView;
        }

        /**
         * Holds the four child views of one on-sell row.
         */
        static class ViewHolder {
	
            ImageView image;
            TextView name;
            TextView price;
            TextView count;
            final OnSellAdapter adapter;

            ViewHolder(OnSellAdapter adapter) {
                super();
                this.adapter = adapter;
            }
        }
    }

    /**
     * Backs dynamicList. Unlike OnSellAdapter, it keeps every entry it is given, with no cap on count.
     */
    public static class DynamicAdapter extends BaseAdapter {
        final PreferentiaFragmentLuoPan fragment;
        private List<LouPanBean.HsDynamicListEntity> entities;
        private Context context;

        public DynamicAdapter(PreferentiaFragmentLuoPan fragment, Context context) {
            super();
            this.fragment = fragment;
            entities = new ArrayList<LouPanBean.HsDynamicListEntity>();
            this.context = context;
        }

        public LouPanBean.HsDynamicListEntity getEntity(int index) {
            return this.entities.get(index);
        }

        /**
         * Like OnSellAdapter.setEntities, null or empty input keeps the old entries, and
         * notifyDataSetChanged is still called.
         */
        public void setEntities(List<LouPanBean.HsDynamicListEntity> entity) {
            if (entity != null && entity.size() > 0) {
                this.entities.clear();
                this.entities.addAll(entity);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.entities.size();
        }

        @Override
        public Object getItem(int position) {
            return getEntity(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses recycled rows through the ViewHolder kept in the tag, then binds the title and
         * creation time of the entry at this position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewholder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.old_new_item_layout, null);
                viewholder = new ViewHolder(this);
                viewholder.title = (TextView) convertView.findViewById(R.id.title);
                viewholder.createTime = (TextView) convertView.findViewById(R.id.create_time);
                convertView.setTag(viewholder);
            } else {
                viewholder = (ViewHolder) convertView.getTag();
            }

            viewholder.title.setText(entities.get(position).getHd_title());
            viewholder.createTime.setText(entities.get(position).getHd_create_time());

            return convertView;
        }

        /**
         * Holds the title and time views of one news row.
         */
        static class ViewHolder {
	
            TextView title;
            TextView createTime;
            final DynamicAdapter adapter;

            ViewHolder(DynamicAdapter adapter) {
                super();
                this.adapter = adapter;
            }
        }
    }

}

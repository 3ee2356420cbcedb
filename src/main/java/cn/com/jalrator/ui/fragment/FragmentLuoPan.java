/*
 * Shows the detail page of one housing estate inside a fragment. onViewCreated reads the estate id
 * and a promotion flag from the host activity's intent, finds the views, and initAdapters sets up
 * the map and list adapters before requesting the detail from the server. A successful reply is
 * parsed into houseInfo, and bindHouseData fills the banner, texts, house-type and news lists and
 * map marker from it. bindHouseData also stores the share title, content, URL and image through
 * SPUtil. Clicks toggle the expanded attribute block, open other activities with ids from
 * houseInfo or the intent, or post a HouseRefreshEvent carrying a code. The map view and banner
 * loop follow the fragment lifecycle, and the inflated view is reused until onDestroyView drops
 * it.
 */
package cn.com.jalrator.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * 楼盘详情
 */

public class FragmentLuoPan extends BaseFragment implements View.OnClickListener {

    /**
     * 视图 View
     */
    private View rootView;

    /**
     * 轮播图 helper
     */
    private BannerHouseHelper bannerHelper;

    /**
     * 基础信息、户型、动态、底部布局
     */
    private LinearLayout headerLayout, saleLayout, dynamicLayout, bottomLayout;
    /**
     * 位置入口，点击切换到位置页签
     */
    private LinearLayout locationClickLayout;
    /**
     * 最新动态入口，点击切换到最新页签
     */
    private LinearLayout dynamicClickLayout;
    /**
     * 楼盘基础信息文本
     */
    private TextView nameText, priceText, areaText, makeMoneyText, estateExpensesText,
            officeAddressText, startTimeText, leadTimeText, extraText, estateCompanyText;
    /**
     * 展开，收起，更多及各项楼盘属性文本
     */
    private TextView expandText, collapseText, moreText, volumeRateText, titleText, estateText,
            unitText, archTypeText, decorateText, virescenceRateText;
    /**
     * 规划总户数，车位比例,物业年限,开发商,预售许可证号，楼盘地址，限购
     */
    private TextView tenementNumText, parkLotText, propertyYearText, devMerchantText, permitText, villageAddressText, limitPurchasingText;

    /**
     * 滚动视图 ScrollView
     */
    private ObservableScrollView scrollView;

    /**
     * 图标，在售、动态列表，在售、展开、周边布局
     */
    private ImageView iconImage;
    private TextView iconText;
    private CustomListView onSellListView, dynamicListView;
    private LinearLayout onSellLayout, expandLayout, surroundingLayout;

    /**
     * 地图
     */
    private MapView mapView;
    private AMap aMap;//地图控制器对象
    private UiSettings uiSettings;// 控制类

    /**
     * 在售，户型，动态适配器
     */
    OnSellAdapter onSellAdapter;
    /**
     * Holds either the estate's all-sell list or entries copied from the promotion list. Its click
     * handler reads houseInfo's lists by position, so the adapter's order must match the order of
     * those lists.
     */
    private HuXingListAdapter huXingAdapter;
    private DynamicAdapter dynamicAdapter;

    /**
     * 列表数据
     */
    private List<Integer> intList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    /**
     * imageUrls, imageCounts and imageTitles are filled afresh together in bindHouseData. imageUrls holds
     * every picture flat, and imageCounts/imageTitles hold one entry per non-empty category in the
     * same order. For example, 3 effect and 2 real images give 5 URLs, counts [3, 2] and titles
     * [效果图, 实景图].
     */
    List<String> imageUrls = new ArrayList<String>();
    List<Integer> imageCounts = new ArrayList<Integer>();
    List<String> imageTitles = new ArrayList<String>();

    /**
     * 户型横向列表
     */
    private RecyclerView houseTypeRecycler;

    /**
     * 楼盘信息
     */
    LouPanBean houseInfo;

    /**
     * 楼盘 ID，是否特惠
     */
    private String houseId;
    /**
     * Read from the intent extra key_intent_jump_mode, defaulting to false. When true, the on-sell
     * section is hidden, and the house-type row shows promotion entries under the title 特惠房源.
     */
    boolean isPromotion;

    private List<String> unusedStringList = new ArrayList<>();


    /**
     * 初始化地图与 Adapter
     */
    private void initAdapters() {
        // The controller is fetched once per map view. onDestroyView sets it back to null, so the
        // next view's MapView supplies a new controller.
        if (aMap == null) aMap = mapView.getMap();
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
        // Panning is off and pinch zoom stays on, so the camera cannot be dragged away from the
        // estate position that bindHouseData centres it on.
        uiSettings.setScrollGesturesEnabled(false);

        onSellAdapter = new OnSellAdapter(getActivity());
        onSellListView.setAdapter(onSellAdapter);
        // The adapter keeps at most the first three on-sell entries, so position indexes its own
        // copy directly. Type "0" marks an on-sell item, and the house-type handler below sends
        // "1".
        onSellListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HuXingDetailsActivity.class);
                intent.putExtra("id", onSellAdapter.getItemAt(position).getLya_id());
                intent.putExtra("name", onSellAdapter.getItemAt(position).getLya_name());
                intent.putExtra("type", "0");
                getActivity().startActivity(intent);
            }
        });

        huXingAdapter = new HuXingListAdapter(getActivity());
        houseTypeRecycler.setAdapter(huXingAdapter);
        // Clicks here look up the id and name in houseInfo rather than in the adapter. This only
        // works because houseInfo is set before bindHouseData fills the adapter.
        huXingAdapter.setOnItemClickListener(new HuXingListAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), HuXingDetailsActivity.class);
                intent.putExtra("type", "1");
                // In promotion mode the adapter holds copies of hs_promotio_sell_list made in the
                // same order, so position i there is position i here.
                if (isPromotion) {
                    intent.putExtra("id", houseInfo.getHs_promotio_sell_list().get(position).getLya_id());
                    intent.putExtra("name", houseInfo.getHs_promotio_sell_list().get(position).getLya_name());
                } else {
                    intent.putExtra("id", houseInfo.getHs_all_sell_list().get(position).getLya_id());
                    intent.putExtra("name", houseInfo.getHs_all_sell_list().get(position).getLya_name());
                }
                // The receiving activity also gets the promotion flag, so it knows which price the
                // entry came from.
                intent.putExtra("isTeHui", isPromotion);
                getActivity().startActivity(intent);

            }
        });

        // The page is reset to the top before loading. bindHouseData scrolls again once content
        // has changed the layout height.
        scrollView.scrollTo(0, 0);
        // The request goes out last because its success path calls bindHouseData, which uses the
        // three adapters and aMap created above.
        loadHouseDetail();
    }

    /**
     * 请求网络数据
     */
    private void loadHouseDetail() {
        Map<String, String> map = new HashMap<>();
        // The city id comes from SPUtil with a default of 1 and is sent as a string, for example
        // "1".
        map.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
        map.put("id", houseId);

        NetHelper.request(URLConstant.HOUSE_DETAIL, map, new IRequestCallback<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // A reply without error_code reads as -1. That case and any non-zero code both
                    // go to onError(null), which does nothing, so the page keeps its inflated
                    // placeholder content.
                    switch (object.optInt("error_code", -1)) {
                        case 0:
                            String data = object.optString("data", "");
                            // houseInfo is replaced only on success. A failed request leaves any
                            // earlier value in place.
                            houseInfo = JSON.parseObject(data, LouPanBean.class);
                            bindHouseData();
                            break;
                        default:
                            onError(null);
                            break;
                    }
                } catch (JSONException e) {
                    // Malformed JSON takes the same silent path as a non-zero error code.
                    onError(e);
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * 填充页面数据
     */
    final void bindHouseData() {
        // Only effect images become banner entries. The other categories reach the image browser
        // only through the three parallel lists.
        List<HouseBannerBean.BannerEntity> list = new ArrayList<>();
        // The three lists are cleared first so that a second bind does not append duplicates.
        imageUrls.clear();
        imageCounts.clear();
        imageTitles.clear();
        // Categories are added in a fixed order: effect, real, layout, surroundings, traffic,
        // site. An empty category adds no URLs, count or title, so counts and titles stay
        // index-aligned.
        if (!StringUtil.isEmpty(houseInfo.getHs_effect_img())) {
            List<String> strList = Util.splitToList(houseInfo.getHs_effect_img());
            // The first effect image, prefixed with IMAGE_BASE_URL, is stored as the share image. It
            // is written only when effect images exist.
            SPUtil.putString("sp_tag_share_image_url",
                    URLConstant.IMAGE_BASE_URL + strList.get(0));
            for (int i = 0; i < strList.size(); i++) {
                // Each banner entry carries only an image path. Status -1 and content "null" are
                // set as the fixed values for these entries.
                HouseBannerBean.BannerEntity bannerEntity = new HouseBannerBean.BannerEntity();
                bannerEntity.setA_image(strList.get(i));
                bannerEntity.setA_status(-1);
                bannerEntity.setA_content("null");
                list.add(bannerEntity);
            }
            imageUrls.addAll(strList);
            imageCounts.add(strList.size());
            imageTitles.add("效果图");
        }


        if (!StringUtil.isEmpty(houseInfo.getHs_real_img())) {
            List<String> strList = Util.splitToList(houseInfo.getHs_real_img());
            imageUrls.addAll(strList);
            imageCounts.add(strList.size());
            imageTitles.add("实景图");
        }

        if (!StringUtil.isEmpty(houseInfo.getHs_layout_img())) {
            List<String> strList = Util.splitToList(houseInfo.getHs_layout_img());
            imageUrls.addAll(strList);
            imageCounts.add(strList.size());
            imageTitles.add("户型图");
        }

        if (!StringUtil.isEmpty(houseInfo.getHs_around_img())) {
            List<String> strList = Util.splitToList(houseInfo.getHs_around_img());

            imageUrls.addAll(strList);
            imageCounts.add(strList.size());
            imageTitles.add("周边配套图");
        }

        if (!StringUtil.isEmpty(houseInfo.getHs_traffic_img())) {
            List<String> strList = Util.splitToList(houseInfo.getHs_traffic_img());

            imageUrls.addAll(strList);
            imageCounts.add(strList.size());
            imageTitles.add("交通图");
        }

        if (!StringUtil.isEmpty(houseInfo.getHs_locale_img())) {
            List<String> strList = Util.splitToList(houseInfo.getHs_locale_img());

            imageUrls.addAll(strList);
            imageCounts.add(strList.size());
            imageTitles.add("项目现场图");
        }

        // The clicked item is ignored, and the browser always opens at index 0. When the banner
        // has entries they come from effect images, which are first in imageUrls, so index 0 is
        // the first banner picture.
        bannerHelper.setData(list, new BannerHouseHelper.OnItemClickListener() {
            @Override
            public void onItemClick(HouseBannerBean.BannerEntity item) {
                if (imageUrls.size() > 0)
                    ImageBrowserActivity.start(getActivity(), imageUrls, imageCounts, imageTitles, 0);
            }
        });
        nameText.setText(houseInfo.getHs_name());

        // A zero average price means no price. For example, 12000 shows "均价：12000" with unit
        // "元/㎡", while 0 shows "售价待定" with an empty unit.
        if (houseInfo.getHs_average_price() != 0) {
            unitText.setText("元/㎡");
            priceText.setText("均价：" + houseInfo.getHs_average_price());
        } else {
            unitText.setText("");
            priceText.setText("售价待定");
        }
        // Area and its subdivision are joined with one space.
        areaText.setText(houseInfo.getHs_village_area() + " " + houseInfo.getHs_village_area_subdivide());
        // An empty string hides the line. Any other value is shown as given.
        if (houseInfo.getHs_make_money().equals("")) {
            makeMoneyText.setVisibility(View.GONE);
        } else {
            makeMoneyText.setVisibility(View.VISIBLE);
            makeMoneyText.setText(houseInfo.getHs_make_money());
        }
        // The share title joins area, name and price with two spaces. It uses the raw price, so a
        // price of 0 gives "均价：0".
        SPUtil.putString("sp_tag_share_title", houseInfo.getHs_village_area() + "  " + houseInfo.getHs_name() + "  均价：" + houseInfo.getHs_average_price());
        // A house share links to the recommend page.
        SPUtil.putString("sp_tag_share_url", URLConstant.INVITE_URL_PREFIX + "VZULBG");
        // The four address parts are concatenated with no separator.
        officeAddressText.setText(houseInfo.getHs_office_province() + houseInfo.getHs_office_city() + houseInfo.getHs_office_area() + houseInfo.getHs_office_address());
        // An empty start time becomes 待定. A non-empty lead time gets the prefix 预计, for example
        // "预计2020年底".
        if (!StringUtil.isEmpty(houseInfo.getHs_start_time())) {
            startTimeText.setText(houseInfo.getHs_start_time());
        } else {
            startTimeText.setText("待定");
        }
        if (!StringUtil.isEmpty(houseInfo.getHs_lead_time())) {
            leadTimeText.setText("预计" + houseInfo.getHs_lead_time());
        } else {
            leadTimeText.setText("待定");
        }
        villageAddressText.setText(houseInfo.getHs_village_province() + houseInfo.getHs_village_city() + houseInfo.getHs_village_area() + houseInfo.getHs_village_address());
        // Estate, building type and decoration each fall back to 暂无. The share content below uses
        // the raw values, so an empty field leaves only spaces in its place.
        if (!StringUtil.isEmpty(houseInfo.getHs_estate())) {
            estateText.setText(houseInfo.getHs_estate());
        } else {
            estateText.setText("暂无");
        }
        if (!StringUtil.isEmpty(houseInfo.getHs_arch_type())) {
            archTypeText.setText(houseInfo.getHs_arch_type());
        } else {
            archTypeText.setText("暂无");
        }
        if (!StringUtil.isEmpty(houseInfo.getHs_decorate())) {
            decorateText.setText(houseInfo.getHs_decorate());
        } else {
            decorateText.setText("暂无");
        }
        SPUtil.putString("sp_tag_share_content", houseInfo.getHs_estate() + "   " + houseInfo.getHs_arch_type() + "  " + houseInfo.getHs_decorate());
        // Appending "" makes a text value, because setText with a bare int would be taken as a
        // resource id.
        tenementNumText.setText(houseInfo.getHs_tenement_num() + "");
        // The server sends the volume rate as a numeric string. Double.parseDouble would throw on
        // an empty or missing one, which shows 暂无 instead.
        volumeRateText.setText(StringUtil.isEmpty(houseInfo.getHs_volume_rate()) ? "暂无" : Util.formatDecimal(Double.parseDouble(houseInfo.getHs_volume_rate()), 2));
        // The greening rate is shown with a % suffix, for example 35 becomes "35%".
        virescenceRateText.setText(houseInfo.getHs_virescence_rate() + "%");
        parkLotText.setText(houseInfo.getHs_park_lot() + "");
        propertyYearText.setText(houseInfo.getHs_property_year() + "年");
        devMerchantText.setText(houseInfo.getHs_dev_merchant() + "");
        permitText.setText(houseInfo.getHs_pre_permit() + "");
        estateCompanyText.setText(houseInfo.getHs_estate_company() + "");
        // Same guard as the volume rate. Only a formatted value gets the "/㎡.月" suffix, and the
        // fallback is plain 暂无.
        estateExpensesText.setText(StringUtil.isEmpty(houseInfo.getHs_estate_expenses()) ? "暂无" : Util.formatDecimal(Double.parseDouble(houseInfo.getHs_estate_expenses()), 2) + "/㎡.月");
        // Only the value 1 shows 是; every other value shows 否.
        if (houseInfo.getHs_limit_purchasing() == 1) {
            limitPurchasingText.setText("是");
        } else {
            limitPurchasingText.setText("否");
        }

        // The on-sell block shows only outside promotion mode and when the list has entries. The
        // list must be non-null because size() is called on it.
        if (houseInfo.getHs_on_sell_list().size() == 0 || isPromotion) {
            onSellLayout.setVisibility(View.GONE);
        } else {
            onSellLayout.setVisibility(View.VISIBLE);
            onSellAdapter.setItems(houseInfo.getHs_on_sell_list());
        }

        List<LouPanBean.HsPromotioSellListEntity> hsPromotioSellListEntities = houseInfo.getHs_promotio_sell_list();
        // The whole house-type section hides only when both the all-sell and promotion lists are
        // empty.
        if (houseInfo.getHs_all_sell_list().size() == 0 && hsPromotioSellListEntities.size() == 0) {
            saleLayout.setVisibility(View.GONE);
        } else {
            if (isPromotion) {
                titleText.setText("特惠房源");
                // HuXingListAdapter takes HsAllSellListEntity, so each promotion entry is copied
                // field by field. lya_price receives the promotion price. The loop keeps the
                // source order that the click handler relies on.
                List<LouPanBean.HsAllSellListEntity> list1 = new ArrayList<>();
                for (int i = 0; i < hsPromotioSellListEntities.size(); i++) {
                    LouPanBean.HsAllSellListEntity entity = new LouPanBean.HsAllSellListEntity();
                    entity.setLya_id(hsPromotioSellListEntities.get(i).getLya_id());
                    entity.setHt_max_builtup_area(hsPromotioSellListEntities.get(i).getHt_max_builtup_area());
                    entity.setHt_min_builtup_area(hsPromotioSellListEntities.get(i).getHt_min_builtup_area());
                    entity.setLya_category(hsPromotioSellListEntities.get(i).getLya_category());
                    entity.setLya_img(hsPromotioSellListEntities.get(i).getLya_img());
                    entity.setLya_name(hsPromotioSellListEntities.get(i).getLya_name());
                    entity.setLya_price(hsPromotioSellListEntities.get(i).getLya_promotio_price());
                    list1.add(entity);
                }
                huXingAdapter.setItems(list1);
            } else if (houseInfo.getHs_all_sell_list().size() > 0) {//有在售列表
                saleLayout.setVisibility(View.VISIBLE);
                titleText.setText("主力户型");
                huXingAdapter.setItems(houseInfo.getHs_all_sell_list());
            } else {
                // Reached outside promotion mode when only the promotion list has entries. Those
                // entries belong to promotion mode, so the section hides.
                saleLayout.setVisibility(View.GONE);
            }
        }

        // A null news list leaves the news section as it was. An empty list hides it.
        if (houseInfo.getHs_dynamic_list() != null) {
            if (houseInfo.getHs_dynamic_list().size() == 0) {
                dynamicLayout.setVisibility(View.GONE);
            } else {
                dynamicLayout.setVisibility(View.VISIBLE);
                dynamicAdapter.setItems(houseInfo.getHs_dynamic_list());
            }
        }
        // Both coordinates must be present, and each must parse as a double, or parseDouble
        // throws.
        if (!StringUtil.isEmpty(houseInfo.getHs_village_latitude()) && !StringUtil.isEmpty(houseInfo.getHs_village_longitude())) {
            double lat = Double.parseDouble(houseInfo.getHs_village_latitude());
            double lng = Double.parseDouble(houseInfo.getHs_village_longitude());
            LatLng latLng = new LatLng(lat, lng);
            //设置地图的缩放级别等

            aMap.moveCamera(CameraUpdateFactory.zoomTo(14.0f));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

            // A marker is added on every bind, and its info window is opened straight away.
            aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                    .draggable(true)).showInfoWindow();
        }

        // Returning to the top after binding keeps the page from opening partway down once the
        // content height changes.
        scrollView.scrollTo(0, 0);
    }


    @Override
    public void onClick(View v) {
        // Every view registered with this fragment as listener lands here. Ids with no case fall
        // through to default and do nothing.
        switch (v.getId()) {
            case R.id.btn_fragment_lp_expand:
                // Expand and collapse swap the expand button and the expanded block, so exactly
                // one of them is visible.
                expandText.setVisibility(View.GONE);
                expandLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_fragment_lp_collapse:
                expandLayout.setVisibility(View.GONE);
                expandText.setVisibility(View.VISIBLE);
                break;
            // The full on-sell list opens with the intent's houseId and the name currently shown
            // in nameText.
            case R.id.ll_fragment_lp_onsell:
                Intent intent = new Intent(getActivity(), ZaiShouFangYuanActivity.class);
                intent.putExtra("id", houseId);
                intent.putExtra("name", nameText.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_fragment_lp_refresh:
                // The news entry, location entry and sale section each post a HouseRefreshEvent
                // with their own code: 2, 3 and 1 in that order.
                EventHelper.post(new HouseRefreshEvent(2));
                break;
            case R.id.ll_fragment_lp_refresh_b:
                EventHelper.post(new HouseRefreshEvent(3));
                break;
            case R.id.ll_fragment_lp_sale:
                EventHelper.post(new HouseRefreshEvent(1));
                break;
            case R.id.ll_fragment_lp_ws:
                // Coordinates are checked the same way as in bindHouseData before opening the
                // surroundings screen; before the details have arrived there are none.
                if (houseInfo == null || StringUtil.isEmpty(houseInfo.getHs_village_latitude()) || StringUtil.isEmpty(houseInfo.getHs_village_longitude())) {
                    UIUtil.showToast("获取位置失败");
                } else {
                    Intent surIntent = new Intent(getActivity(), SurroundingActivity.class);
                    // Latitude travels under key_intent_jump_base_data and longitude under
                    // key_intent_jump_mode, so the receiver must read them under those keys.
                    surIntent.putExtra("key_intent_jump_base_data", houseInfo.getHs_village_latitude());
                    surIntent.putExtra("key_intent_jump_mode", houseInfo.getHs_village_longitude());
                    getActivity().startActivity(surIntent);
                }

                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept until onDestroyView drops it with its map. A kept view is
        // still attached to its previous container, and a View may have only one parent, so it is
        // detached here before being returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_house_luopan, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The banner is released and the map destroyed while their references are still valid,
        // before the fields are cleared.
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing a fragment with a transaction does not call onPause or onResume, so
        // the map's visibility follows the hidden state here instead.
        if (!hidden) { //相当于 onResume
            mapView.setVisibility(View.VISIBLE);
        } else {//相当于 onPause
            mapView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // The banner loop stops and the map is paused before super. onResume restarts both in the
        // same order.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both values come from the host activity's intent, so every fragment in that activity
        // sees the same estate id and flag.
        houseId = getActivity().getIntent().getStringExtra("key_intent_jump_base_data");
        isPromotion = getActivity().getIntent().getBooleanExtra("key_intent_jump_mode", false);
        // A missing id shows a toast and finishes the host activity.
        if (houseId == null) {
            UIUtil.showToast("系统错误");
            getActivity().finish();
        }
        mapView = (MapView) view.findViewById(R.id.map_fragment_lp);
        // MapView needs the saved state passed to onCreate before getMap is called in
        // initAdapters.
        mapView.onCreate(savedInstanceState);

        // The banner helper is tied to the activity first and then to the banner container view.
        bannerHelper = BannerHouseHelper.bindActivity(getActivity());
        bannerHelper.bindView(view.findViewById(R.id.fl_frag_lp_banner));

        scrollView = (ObservableScrollView) view.findViewById(R.id.osv_frag_lp);
        headerLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_lp_base_des);
        nameText = (TextView) view.findViewById(R.id.tv_frag_lp_name);
        priceText = (TextView) view.findViewById(R.id.tv_frag_lp_price);
        areaText = (TextView) view.findViewById(R.id.tv_frag_lp_area);
        makeMoneyText = (TextView) view.findViewById(R.id.tv_frag_lp_make_money);
        officeAddressText = (TextView) view.findViewById(R.id.tv_frag_lp_office_address);
        startTimeText = (TextView) view.findViewById(R.id.tv_frag_lp_start_time);
        leadTimeText = (TextView) view.findViewById(R.id.tv_frag_lp_lead_time);
        expandText = (TextView) view.findViewById(R.id.btn_fragment_lp_expand);
        expandLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_lp_expand);
        collapseText = (TextView) view.findViewById(R.id.btn_fragment_lp_collapse);
        onSellLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_lp_onsell);
        onSellListView = (CustomListView) view.findViewById(R.id.lv_fragment_lp);
        unitText = (TextView) view.findViewById(R.id.tv_frag_lp_diQu);

        // The nested list is made non-focusable so it does not take focus inside the scroll view
        // and scroll the page to itself.
        onSellListView.setFocusable(false);
        expandText.setOnClickListener(this);
        collapseText.setOnClickListener(this);
        // Expand, collapse and the on-sell header all share onClick, which tells them apart by
        // view id.
        onSellLayout.setOnClickListener(this);

        villageAddressText = (TextView) view.findViewById(R.id.tv_frag_lp_village_address);
        estateText = (TextView) view.findViewById(R.id.tv_frag_lp_estate);
        archTypeText = (TextView) view.findViewById(R.id.tv_frag_lp_arch_type);
        decorateText = (TextView) view.findViewById(R.id.tv_frag_lp_decorate);
        tenementNumText = (TextView) view.findViewById(R.id.tv_frag_lp_tenement_num);
        volumeRateText = (TextView) view.findViewById(R.id.tv_frag_lp_volume_rate);
        virescenceRateText = (TextView) view.findViewById(R.id.tv_frag_lp_virescence_rate);
        parkLotText = (TextView) view.findViewById(R.id.tv_frag_lp_park_lot);
        propertyYearText = (TextView) view.findViewById(R.id.tv_frag_lp_property_year);
        devMerchantText = (TextView) view.findViewById(R.id.tv_frag_lp_dev_merchant);
        permitText = (TextView) view.findViewById(R.id.tv_frag_lp_pre_permit);
        estateCompanyText = (TextView) view.findViewById(R.id.tv_frag_lp_estate_company);
        estateExpensesText = (TextView) view.findViewById(R.id.tv_frag_lp_estate_expenses);
        limitPurchasingText = (TextView) view.findViewById(R.id.tv_frag_lp_limit_purchasing);
        extraText = (TextView) view.findViewById(R.id.tv_frag_lp_extra);

        saleLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_lp_sale);
        titleText = (TextView) view.findViewById(R.id.tv_fragment_lp_title);
        saleLayout.setOnClickListener(this);
        houseTypeRecycler = (RecyclerView) view.findViewById(R.id.rv_fragment_lp);
        houseTypeRecycler.setFocusable(false); //不获取焦点
        // House types scroll sideways.
        houseTypeRecycler.setLayoutManager(new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        dynamicClickLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_lp_refresh);
        dynamicLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_lp_new);
        moreText = (TextView) view.findViewById(R.id.btn_fragment_lp_more);
        dynamicClickLayout.setOnClickListener(this);
        dynamicListView = (CustomListView) view.findViewById(R.id.lv_group_order_new);
        dynamicListView.setFocusable(false); //不获取焦点
        // Unlike the other two adapters, this one is created here. Either way it exists before
        // initAdapters starts the request whose result fills it.
        dynamicAdapter = new DynamicAdapter(getActivity());
        dynamicListView.setAdapter(dynamicAdapter);

        bottomLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_lp_bt);
        bottomLayout.setOnClickListener(this);
        iconImage = (ImageView) view.findViewById(R.id.iv_fragment_lp_icon);
        iconText = (TextView) view.findViewById(R.id.tv_fragment_lp_icon);
        locationClickLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_lp_refresh_b);
        locationClickLayout.setOnClickListener(this);
        surroundingLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_lp_ws);
        surroundingLayout.setOnClickListener(this);
        // Called last because it uses mapView, the on-sell list, the recycler and the scroll view
        // found above.
        initAdapters();
    }

    /**
     * 在售户型适配器，最多显示 3 条
     */
    public class OnSellAdapter extends BaseAdapter {
        /**
         * Holds at most three entries, copied out of the list given to setItems.
         */
        private List<LouPanBean.HsOnSellListEntity> items = new ArrayList<>();
        private Context context;

        public OnSellAdapter(Context context) {
            this.context = context;
        }

        public LouPanBean.HsOnSellListEntity getItemAt(int position) {
            return items.get(position);
        }

        /**
         * Keeps at most the first three entries; for example, five entries become entries 0, 1 and
         * 2. A null or empty list keeps the previous items, but the adapter still notifies.
         */
        public void setItems(List<LouPanBean.HsOnSellListEntity> items) {
            if (items != null && items.size() > 0) {
                this.items.clear();
                if (items.size() > 3) {
                    this.items.add(items.get(0));
                    this.items.add(items.get(1));
                    this.items.add(items.get(2));
                } else {
                    this.items.addAll(items);
                }

            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when no recycled view is offered. Otherwise the holder
            // stored in the tag is reused.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.adapter_house_order_onsale, null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.iv_adapter_house_faa);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_adapter_house_faa_name);
                holder.priceText = (TextView) convertView.findViewById(R.id.tv_adapter_house_faa_price);
                holder.countText = (TextView) convertView.findViewById(R.id.tv_adapter_house_faa_ks);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Image paths from the server are relative and are prefixed with IMAGE_BASE_URL.
            Util.loadImage(URLConstant.IMAGE_BASE_URL + items.get(position).getLya_img(), holder.imageView, R.drawable.app_default_120x92);
            holder.nameText.setText(items.get(position).getLya_name());
            // A count of 0 shows the price as 待定 and still shows "0套可售". For example, count 4 and
            // price 150 show "150万元/套" and "4套可售".
            if (items.get(position).getLya_number() == 0) {
                holder.priceText.setText("待定");
            } else {
                holder.priceText.setText(items.get(position).getLya_price() + "万元/套");
            }
            holder.countText.setText(items.get(position).getLya_number() + "套可售");
            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
            TextView nameText, priceText, countText;
        }
    }

    /**
     * 动态适配器
     */
    public class DynamicAdapter extends BaseAdapter {
        private List<LouPanBean.HsDynamicListEntity> items = new ArrayList<>();
        private Context context;

        public DynamicAdapter(Context context) {
            this.context = context;
        }

        public LouPanBean.HsDynamicListEntity getItemAt(int position) {
            return items.get(position);
        }

        /**
         * Keeps every entry with no cap. As in OnSellAdapter, a null or empty list leaves the old
         * items but still notifies.
         */
        public void setItems(List<LouPanBean.HsDynamicListEntity> items) {
            if (items != null && items.size() > 0) {
                this.items.clear();
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.adapter_house_order_new, null);
                holder = new ViewHolder();
                holder.titleText = (TextView) convertView.findViewById(R.id.tv_adapter_orderList_title);
                holder.dateText = (TextView) convertView.findViewById(R.id.tv_adapter_orderList_date);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Title and creation time are shown exactly as the server sent them.
            holder.titleText.setText(items.get(position).getHd_title());
            holder.dateText.setText(items.get(position).getHd_create_time());

            return convertView;
        }

        class ViewHolder {
            TextView titleText, dateText;
        }
    }
}

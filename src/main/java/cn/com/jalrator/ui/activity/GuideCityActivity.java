/*
 * Runs the city-picker guide screen: a tap on a city tile requests that city's search-filter
 * options, saves them to shared preferences as JSON tag lists together with the city's
 * coordinates, and then leaves for an advert page or the main screen. The guide-image request
 * starts in onCreate and runs on its own; it fills the banner strip and stores guideImageBean,
 * which onCitySelected later reads to decide where to go. The chain runs requestCityData, then
 * saveSearchFilters, then the save*Tags helpers, then onCitySelected, all from the success
 * callback. The loading dialog is shown when the request starts and dismissed either on error or
 * in onCitySelected.
 */
package cn.com.jalrator.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.base.BasePage;
import cn.com.jalrator.bean.GuideImageBean;
import cn.com.jalrator.bean.HouseBannerBean;
import cn.com.jalrator.bean.IntentMapBean;
import cn.com.jalrator.bean.SeachAreaBean;
import cn.com.jalrator.bean.SeachMoreBean;
import cn.com.jalrator.bean.SeachPiceBean;
import cn.com.jalrator.bean.SeachTypeBean;
import cn.com.jalrator.bean.SearchButtonBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.GuideBannerHelper;
import cn.com.jalrator.manager.JsonHelper;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.LogUtil;
import cn.com.jalrator.util.NetworkUtils;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.view.dialog.CustomDialog;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName GuideCityActivity
 * @Description 城市选择引导页
 */
public class GuideCityActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Shown by the filter request's onStart and dismissed in either onError or onCitySelected, so
     * each path out of a request closes it.
     */
    CustomDialog loadingDialog;
    /**
     * Written by the guide-image response and read in onCitySelected. It stays null if that
     * response has not arrived or could not be parsed, and onCitySelected handles the null case.
     */
    GuideImageBean guideImageBean;
    private RelativeLayout layoutComingSoon; ///即将上线
    private RelativeLayout layoutDongguan; ///东莞
    private RelativeLayout layoutShenzhen;// 深圳
    private RelativeLayout layoutZhuhai; ///珠海
    private RelativeLayout layoutZhongshan; ///中山
    private RelativeLayout layoutHuizhou; ///惠州
    private List<BasePage> pages = new ArrayList<BasePage>();
    // 轮播图
    private GuideBannerHelper bannerHelper;
    /**
     * Built only when a matching guide entry has a non-empty image, and then handed to jumpWithMap
     * for the advert screen.
     */
    private IntentMapBean adIntentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status-bar flags are added before super.onCreate and setContentView, so
        // the window is already configured when the content is laid out and the content can extend
        // under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // 设置透明状态栏,这样才能让 ContentView 向上
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_city);
        initViews();

        // The guide-image request starts here, at the same time the tiles become clickable. A fast
        // tap can therefore reach onCitySelected before guideImageBean has been set.
        loadGuideImages();
    }

    @Override
    protected boolean isSystemBarEnabled() {
        // Returns false so the base activity's system-bar handling is turned off, leaving the
        // translucent flags set in onCreate in effect.
        return false;
    }

    /**
     * 初始化
     */
    private void initViews() {
        // The loading dialog cannot be cancelled by touching outside it, so it stays up until a
        // callback dismisses it.
        loadingDialog = new CustomDialog.AlertBuilder(activity).setAnimationStyle(-2).setCanceledOnTouchOutside(false).createLoadingDialog();
        bannerHelper = GuideBannerHelper.getInstance(activity);
        // The banner helper is bound to the banner container here; initBanners later fills it once
        // the guide images arrive.
        bannerHelper.bindView(findViewById(R.id.ll_recyclerview_banners));

        layoutZhongshan = (RelativeLayout) findViewById(R.id.layout_zhongshan);
        layoutComingSoon = (RelativeLayout) findViewById(R.id.layout_coming_soon);
        layoutShenzhen = (RelativeLayout) findViewById(R.id.layout_shenzhen);
        layoutZhuhai = (RelativeLayout) findViewById(R.id.layout_zhuhai);
        layoutDongguan = (RelativeLayout) findViewById(R.id.layout_dongguan);
        layoutHuizhou = (RelativeLayout) findViewById(R.id.layout_huizhou);

        // All six tiles share this activity as their listener, and onClick tells them apart by
        // view id.
        layoutComingSoon.setOnClickListener(this);
        layoutZhongshan.setOnClickListener(this);
        layoutShenzhen.setOnClickListener(this);
        layoutZhuhai.setOnClickListener(this);
        layoutDongguan.setOnClickListener(this);
        layoutHuizhou.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each city tile passes a fixed city id from 1 to 5 together with that city's latitude and
        // longitude strings. The coming-soon tile only shows a toast and sends no request.
        switch (v.getId()) {
            case R.id.layout_coming_soon:
                Toast.makeText(getApplicationContext(), "此模块正在开发中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.layout_shenzhen:
                requestCityData(1, "22.547", "114.085947");
                break;
            case R.id.layout_dongguan:
                requestCityData(2, "23.046237", "113.746262");
                break;
            case R.id.layout_huizhou:
                requestCityData(3, "23.08126", "114.414879");
                break;
            case R.id.layout_zhongshan:
                requestCityData(4, "22.528648", "113.383622");
                break;
            case R.id.layout_zhuhai:
                requestCityData(5, "22.224979", "113.553986");
                break;

            default:
                break;
        }
    }

    /**
     * Sends city_id as a string form parameter. The chosen id, lat and lng are captured by the
     * callback so that saveSearchFilters can store them after the response arrives.
     */
    private void requestCityData(final int city_id, final String lat, final String lng) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("city_id", city_id + "");
        NetHelper.request(URLConstant.SEARCH_BUTTON_URL, params,
                new IRequestCallback<String>() {

                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A missing error_code defaults to -1, so any response without it goes
                            // to the failure branch.
                            switch (jsonObject.optInt("error_code", -1)) {
                                case 0:
                                    try {
                                        // Parsing the filter data and saving it share this catch.
                                        // A thrown exception anywhere in saveSearchFilters,
                                        // including inside onCitySelected which it calls last, is
                                        // reported through onError(null).
                                        SearchButtonBean filterData = JSON.parseObject(result, SearchButtonBean.class);
                                        saveSearchFilters(filterData, city_id, lat, lng);
                                    } catch (Exception e) {
                                        onError(null);
                                    }

                                    break;

                                default:
                                    // The success callback calls its own onError, so a server-side
                                    // error closes the dialog and shows the same toast as a
                                    // network error.
                                    onError(null);
                                    break;
                            }
                        } catch (JSONException e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // The dialog is always dismissed, but the toast appears only while the
                        // network is reported as available.
                        loadingDialog.dismiss();
                        if (NetworkUtils.isNetworkAvailable(UIUtil.getAppContext())) {
                            LogUtil.logWarnStub("------------", "----------------getContext");

                            UIUtil.showToast("初始化数据失败");
                        }
                    }

                });
    }

    /**
     * Starts at -1 and is set only for city ids 1 to 5, which are the only ids onClick passes.
     */
    private int selectedAreaId = -1;

    /**
     * Maps the city id to an area id, then searches the guide data's city list for an entry with
     * that area id. For example, city 2 maps to 441900; if the city list holds entries for 440300
     * and 441900, the second entry matches. An advert is opened only when that entry's image is
     * non-empty, and in every case this activity then finishes.
     */
    private void onCitySelected(int cityId) {
        loadingDialog.dismiss();
        if (cityId == 4) {
            selectedAreaId = 442000; // 中山
        } else if (cityId == 1) {
            selectedAreaId = 440300; // 深圳
        } else if (cityId == 2) {
            selectedAreaId = 441900; // 东莞
        } else if (cityId == 3) {
            selectedAreaId = 441300; // 惠州
        } else if (cityId == 5) {
            selectedAreaId = 440400; // 珠海
        }

        //判断是否有广告数据，如果有进广告页，没有直接跳转到首页
        boolean opened = false;
        // Each term guards the next one: a missing bean, missing data or an empty city list all
        // skip the search and fall through to the MainActivity jump below.
        if (guideImageBean != null && guideImageBean.getData() != null && guideImageBean.getData().getCity().size() > 0) {
            // Entries are matched by area_id, not by list position; only the first match opens a
            // screen. A matching entry with an empty image sends the user to MainActivity.
            for (int i = 0; !opened && i < guideImageBean.getData().getCity().size(); i++) {
                if (selectedAreaId == (guideImageBean.getData().getCity().get(i)).getArea_id()) {
                    opened = true;
                    if (!StringUtil.isEmpty(guideImageBean
                            .getData()
                            .getCity()
                            .get(i)
                            .getImage())) {
                        adIntentBean = new IntentMapBean();
                        adIntentBean.setUrl(guideImageBean.getData().getCity().get(i).getUrl());
                        adIntentBean.setImage(guideImageBean.getData().getCity().get(i).getImage());
                        // The advert id is filled from the entry's status field, not from a
                        // separate id.
                        adIntentBean.setId(guideImageBean.getData().getCity().get(i).getStatus());

                        jumpWithMap(AdvertisementActivity.class, adIntentBean);
                    } else {
                        jump(MainActivity.class);
                    }
                }

            }
        }
        // No guide data, or no entry for this area: straight to MainActivity.
        if (!opened) {
            jump(MainActivity.class);
        }

        // The guide screen finishes after either jump, so the back button does not return to the
        // city picker.
        finish();


    }

    /**
     * 保存筛选按钮的初始数据及城市坐标
     * @param filterData
     * @param city_id
     * @param lat
     * @param lng
     */

    final void saveSearchFilters(SearchButtonBean filterData, int city_id, String lat, String lng) {
        List<SearchButtonBean.DataEntity.TopCategoryEntity.LeftCategoryEntity> categoryEntity = new ArrayList<>();
        List<SearchButtonBean.DataEntity.TopDistrictEntity.LeftDistrictEntity> left_district = new ArrayList<>();
        List<SearchButtonBean.DataEntity.TopDistrictEntity.LeftMetroEntity> left_metro = new ArrayList<>();
        List<SearchButtonBean.DataEntity.TopDistrictEntity.LeftSchoolEntity> left_school = new ArrayList<>();
        List<SearchButtonBean.DataEntity.TopMoreEntity.LeftMoreEntity> left_more = new ArrayList<>();
        // Only the fetched lists are used; the empty ArrayLists created above are replaced before
        // they are read.
        left_district = filterData.getData().getTop_district().getLeft_district(); //区域
        left_metro = filterData.getData().getTop_district().getLeft_metro(); //地铁
        left_school = filterData.getData().getTop_district().getLeft_school(); //学校

        //区域、地铁、学校及类型
        saveDistrictAreaTags("d_id", left_district);
        saveMetroAreaTags("m_id", left_metro);
        saveSchoolAreaTags("s_id", left_school);
        // The "_id" names passed here become each bean's id_name, the parameter field named when a
        // filter is submitted.
        saveCategoryTags("c_id", filterData.getData().getTop_category().getLeft_category());

        //价格展示
        List<SearchButtonBean.DataEntity.TopPricesEntity.LeftTotalEntity.PricesChildListEntity> priceTotalData;
        List<SearchButtonBean.DataEntity.TopPricesEntity.LeftUnitEntity.PricesChildListEntity> priceUnitData;
        priceTotalData = filterData.getData().getTop_prices().getLeft_total().getPrices_child_list();
        priceUnitData = filterData.getData().getTop_prices().getLeft_unit().getPrices_child_list();
        // Both price lists use the same id name, p_id. The unit-price call also passes the group's
        // p_id, which becomes the value of its "全部" entry.
        savePriceTotalTags(filterData.getData().getTop_prices().getLeft_total().getP_id(), "p_id", priceTotalData);
        savePriceUnitTags(filterData.getData().getTop_prices().getLeft_unit().getP_id(), "p_id", priceUnitData);

        //其他筛选
        left_more = filterData.getData().getTop_more().getLeft_more();
        saveMoreTags(left_more);

        //存入地图生成所需要的参数
        SPUtil.putInt("sp_city_id", city_id);
        SPUtil.putString("sp_city_lat", lat);
        SPUtil.putString("sp_city_log", lng);


        //初次请求结束者
        onCitySelected(city_id);


    }

    /**
     * 对每个数据区域进行处理
     *
     * @param id_name
     * @param areaEntities
     */

    private void saveDistrictAreaTags(String id_name, List<SearchButtonBean.DataEntity.TopDistrictEntity.LeftDistrictEntity> areaEntities) {
        SeachAreaBean areaBean = new SeachAreaBean();
        areaBean.setId_name(id_name);


        // 设置提交参数字段
        List<SeachAreaBean.AreaEntity> areas = new ArrayList<>();

        SeachAreaBean.AreaEntity areaAll = new SeachAreaBean.AreaEntity();
        areaAll.setAreaId(-1);
        areaAll.setName("全部");
        areaAll.setItem(null);
        // 就从-1开始游标
        areas.add(areaAll);
        // A null or empty district list still saves a bean containing only the leading "全部" entry.
        if (areaEntities != null && areaEntities.size() > 0) {
            for (int k = 0; k < areaEntities.size(); k++) {
                SeachAreaBean.AreaEntity area = new SeachAreaBean.AreaEntity();
                area.setName(areaEntities.get(k).getName());
                area.setAreaId(areaEntities.get(k).getArea_id());
                // Districts without children keep a null item list, so the screen that reads them
                // has to accept a null item list.
                if (areaEntities.get(k).getDistrict_child_list() != null && areaEntities.get(k).getDistrict_child_list().size() > 0) {
                    List<SeachAreaBean.AreaEntity.ItemEntity> itemDataList = new ArrayList<>();
                    SeachAreaBean.AreaEntity.ItemEntity itemAll = new SeachAreaBean.AreaEntity.ItemEntity();
                    itemAll.setId(areaEntities.get(k).getArea_id());
                    itemAll.setItem_latitude(areaEntities.get(k).getLatitude());
                    itemAll.setItem_longitude(areaEntities.get(k).getLongitude());
                    itemAll.setItem_name("全部");
                    itemDataList.add(itemAll);
                    for (int i = 0; i < areaEntities.get(k).getDistrict_child_list().size(); i++) {
                        SeachAreaBean.AreaEntity.ItemEntity itemData = new SeachAreaBean.AreaEntity.ItemEntity();
                        itemData.setId(areaEntities.get(k).getDistrict_child_list().get(i).getArea_id());
                        itemData.setItem_name(areaEntities.get(k).getDistrict_child_list().get(i).getName());
                        itemData.setItem_latitude(areaEntities.get(k).getDistrict_child_list().get(i).getLatitude());
                        itemData.setItem_longitude(areaEntities.get(k).getDistrict_child_list().get(i).getLongitude());
                        itemDataList.add(itemData);
                    }
                    area.setItem(itemDataList);

                }
                areas.add(area);
            }
        }

        areaBean.setArea(areas);

        // 保存筛选数据
        String jsonHy = JsonHelper.toJson(areaBean);
        // The serialized bean replaces any earlier value under sp_tag_area_hy, so the last city
        // chosen decides the stored districts.
        SPUtil.putString("sp_tag_area_hy", jsonHy);
    }

    /**
     * 初始化图片banner
     *
     * @param headerResults 头部
     */
    private void initBanners(final List<HouseBannerBean.BannerEntity> headerResults) {
        bannerHelper.setBanners(headerResults, new GuideBannerHelper.OnItemClickListener() {
            @Override
            public void onItemClick(HouseBannerBean.BannerEntity banner) {
            }
        });
    }

    /**
     * 对总价数据进行处理
     */
    private void savePriceTotalTags(int id, String id_name, List<SearchButtonBean.DataEntity.TopPricesEntity.LeftTotalEntity.PricesChildListEntity> priceEntities) {
        SeachPiceBean priceBean = new SeachPiceBean();
        priceBean.setId_name(id_name);

        // 设置提交参数字段
        List<SeachPiceBean.ItemEntity> prices = new ArrayList<>();

        SeachPiceBean.ItemEntity priceTotalAll = new SeachPiceBean.ItemEntity();
        priceTotalAll.setId(-1);
        priceTotalAll.setItem_name("全部");
        prices.add(priceTotalAll);
        if (priceEntities != null && priceEntities.size() > 0) {
            for (int i = 0; i < priceEntities.size(); i++) {
                SeachPiceBean.ItemEntity itemPrice = new SeachPiceBean.ItemEntity();
                itemPrice.setId(priceEntities.get(i).getP_id());
                itemPrice.setItem_name(priceEntities.get(i).getP_name());
                prices.add(itemPrice);
            }
        }

        priceBean.setItem(prices);

        // 保存筛选数据
        String json = JsonHelper.toJson(priceBean);
        SPUtil.putString("sp_tag_price_total", json);
    }

    /**
     * 对单价数据进行处理
     */
    private void savePriceUnitTags(int id, String id_name, List<SearchButtonBean.DataEntity.TopPricesEntity.LeftUnitEntity.PricesChildListEntity> priceEntities) {
        SeachPiceBean priceBean = new SeachPiceBean();
        priceBean.setId_name(id_name);

        // 设置提交参数字段
        List<SeachPiceBean.ItemEntity> prices = new ArrayList<>();

        SeachPiceBean.ItemEntity priceUnitAll = new SeachPiceBean.ItemEntity();
        priceUnitAll.setId(id);
        priceUnitAll.setItem_name("全部");
        prices.add(priceUnitAll);
        if (priceEntities != null && priceEntities.size() > 0) {
            for (int i = 0; i < priceEntities.size(); i++) {
                SeachPiceBean.ItemEntity itemPrice = new SeachPiceBean.ItemEntity();
                itemPrice.setId(priceEntities.get(i).getP_id());
                itemPrice.setItem_name(priceEntities.get(i).getP_name());
                prices.add(itemPrice);
            }
        }

        priceBean.setItem(prices);

        // 保存筛选数据
        String json = JsonHelper.toJson(priceBean);
        SPUtil.putString("sp_tag_price_unit", json);
    }


    /**
     * 对类型数据进行处理
     */
    private void saveCategoryTags(String id_name, List<SearchButtonBean.DataEntity.TopCategoryEntity.LeftCategoryEntity> data) {
        SeachTypeBean typeBean = new SeachTypeBean();
        typeBean.setId_name(id_name);

        // 设置提交参数字段
        List<SeachTypeBean.DataEntity> items = new ArrayList<>();
        SeachTypeBean.DataEntity item_data = new SeachTypeBean.DataEntity();
        item_data.setId(-1);
        item_data.setItem_name("全部");
        items.add(item_data);
        if (data != null && data.size() > 0) {
            for (int m = 0; m < data.size(); m++) {
                // The item_data variable is reused, but a new object is assigned before each add,
                // so every list element is a separate instance.
                item_data = new SeachTypeBean.DataEntity();
                item_data.setId(data.get(m).getC_id());
                item_data.setItem_name(data.get(m).getC_name());
                items.add(item_data);
            }
        }
        typeBean.setData(items);

        // 保存筛选数据
        String json = JsonHelper.toJson(typeBean);
        SPUtil.putString("sp_tag_type", json);

    }

    /**
     * 对每个数据区域进行处理
     */

    private void saveMetroAreaTags(String id_name, List<SearchButtonBean.DataEntity.TopDistrictEntity.LeftMetroEntity> areaEntities) {
        SeachAreaBean areaBean = new SeachAreaBean();
        areaBean.setId_name(id_name);


        // 设置提交参数字段
        List<SeachAreaBean.AreaEntity> areas = new ArrayList<>();

        SeachAreaBean.AreaEntity areaAll = new SeachAreaBean.AreaEntity();
        areaAll.setAreaId(-1);
        areaAll.setName("全部");
        areaAll.setItem(null);
        // 就从-1开始游标
        areas.add(areaAll);
        if (areaEntities != null && areaEntities.size() > 0) {
            for (int k = 0; k < areaEntities.size(); k++) {
                SeachAreaBean.AreaEntity area = new SeachAreaBean.AreaEntity();
                area.setName(areaEntities.get(k).getM_name());
                area.setAreaId(areaEntities.get(k).getM_id());
                if (areaEntities.get(k).getMetro_child_list() != null && areaEntities.get(k).getMetro_child_list().size() > 0) {
                    List<SeachAreaBean.AreaEntity.ItemEntity> itemDataList = new ArrayList<>();
                    SeachAreaBean.AreaEntity.ItemEntity itemAll = new SeachAreaBean.AreaEntity.ItemEntity();
                    itemAll.setId(areaEntities.get(k).getM_id());
                    // Index 0 is safe because the enclosing check guarantees the station list is
                    // non-empty.
                    itemAll.setItem_latitude(areaEntities.get(k).getMetro_child_list().get(0).getM_latitude());
                    itemAll.setItem_longitude(areaEntities.get(k).getMetro_child_list().get(0).getM_longitude());
                    itemAll.setItem_name("全部");
                    itemDataList.add(itemAll);
                    for (int i = 0; i < areaEntities.get(k).getMetro_child_list().size(); i++) {
                        SeachAreaBean.AreaEntity.ItemEntity itemData = new SeachAreaBean.AreaEntity.ItemEntity();
                        itemData.setId(areaEntities.get(k).getMetro_child_list().get(i).getM_id());
                        itemData.setItem_name(areaEntities.get(k).getMetro_child_list().get(i).getM_name());
                        itemData.setItem_latitude(areaEntities.get(k).getMetro_child_list().get(i).getM_latitude());
                        itemData.setItem_longitude(areaEntities.get(k).getMetro_child_list().get(i).getM_longitude());
                        itemDataList.add(itemData);
                    }
                    area.setItem(itemDataList);

                }
                areas.add(area);
            }
        }

        areaBean.setArea(areas);

        // 保存筛选数据
        String json = JsonHelper.toJson(areaBean);
        SPUtil.putString("sp_tag_area_dt", json);
    }

    /**
     * 对每个数据区域进行处理
     */

    private void saveMoreTags(List<SearchButtonBean.DataEntity.TopMoreEntity.LeftMoreEntity> filterEntities) {
        SeachMoreBean filterBean = new SeachMoreBean();

        List<SeachMoreBean.DataEntity> data_list = new ArrayList<>();

        String filter = null;
        if (filterEntities != null && filterEntities.size() > 0) {
            for (int h = 0; h < filterEntities.size(); h++) {
                SeachMoreBean.DataEntity data = new SeachMoreBean.DataEntity();
                data.setName(filterEntities.get(h).getMs_name());
                List<SeachMoreBean.DataEntity.ItemDataEntity> item_list = new ArrayList<>();
                for (int n = 0; n < filterEntities.get(h).getMore_child_list().size(); n++) {
                    SeachMoreBean.DataEntity.ItemDataEntity item = new SeachMoreBean.DataEntity.ItemDataEntity();
                    item.setId(filterEntities.get(h).getMore_child_list().get(n).getMs_id());
                    item.setText(filterEntities.get(h).getMore_child_list().get(n).getMs_name());
                    item_list.add(item);
                }
                data.setItem(item_list);
                data_list.add(data);
            }

            filterBean.setData(data_list);
            filter = JsonHelper.toJson(filterBean);
        }

        // This runs on both paths, so a city without extra filters overwrites the previous city's
        // value with null.
        SPUtil.putString("sp_tag_more", filter);
    }

    /**
     * 对每个数据区域进行处理
     */
    private void saveSchoolAreaTags(String id_name, List<SearchButtonBean.DataEntity.TopDistrictEntity.LeftSchoolEntity> areaEntities) {
        SeachAreaBean areaBean = new SeachAreaBean();
        areaBean.setId_name(id_name);


        // 设置提交参数字段
        List<SeachAreaBean.AreaEntity> areas = new ArrayList<>();

        SeachAreaBean.AreaEntity areaAll = new SeachAreaBean.AreaEntity();
        areaAll.setAreaId(-1);
        areaAll.setName("全部");
        areaAll.setItem(null);
        // 就从-1开始游标
        areas.add(areaAll);
        if (areaEntities != null && areaEntities.size() > 0) {
            for (int k = 0; k < areaEntities.size(); k++) {
                SeachAreaBean.AreaEntity area = new SeachAreaBean.AreaEntity();
                area.setName(areaEntities.get(k).getS_name());
                area.setAreaId(areaEntities.get(k).getS_id());
                if (areaEntities.get(k).getSchool_child_list() != null && areaEntities.get(k).getSchool_child_list().size() > 0) {
                    List<SeachAreaBean.AreaEntity.ItemEntity> itemDataList = new ArrayList<>();
                    SeachAreaBean.AreaEntity.ItemEntity itemAll = new SeachAreaBean.AreaEntity.ItemEntity();
                    itemAll.setId(areaEntities.get(k).getS_id());
                    itemAll.setItem_latitude(0 + "");
                    itemAll.setItem_longitude(0 + "");
                    itemAll.setItem_name("全部");
                    itemDataList.add(itemAll);
                    for (int i = 0; i < areaEntities.get(k).getSchool_child_list().size(); i++) {
                        SeachAreaBean.AreaEntity.ItemEntity itemData = new SeachAreaBean.AreaEntity.ItemEntity();
                        itemData.setId(areaEntities.get(k).getSchool_child_list().get(i).getS_id());
                        itemData.setItem_name(areaEntities.get(k).getSchool_child_list().get(i).getS_name());
                        itemData.setItem_latitude(areaEntities.get(k).getSchool_child_list().get(i).getS_latitude());
                        itemData.setItem_longitude(areaEntities.get(k).getSchool_child_list().get(i).getS_longitude());
                        itemDataList.add(itemData);
                    }
                    area.setItem(itemDataList);

                }
                areas.add(area);
            }
        }

        areaBean.setArea(areas);

        // 保存筛选数据
        String json = JsonHelper.toJson(areaBean);
        // Saved under sp_tag_area_xx, one of three area keys alongside sp_tag_area_hy for
        // districts and sp_tag_area_dt for metro.
        SPUtil.putString("sp_tag_area_xx", json);
    }

    /*初始化启动图片*/
    private void loadGuideImages() {
        // 获取引导页图片数据
        NetHelper.request(URLConstant.GUIDE_IMAGE_URL, new IRequestCallback<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The bean is assigned before error_code is checked, so even a response with a
                    // non-zero code can supply the city entries that onCitySelected reads.
                    guideImageBean = JSON.parseObject(result, GuideImageBean.class);
                    JSONObject jsonObject = new JSONObject(result);
                    // As in the filter request, a missing error_code counts as -1 and skips banner
                    // setup.
                    switch (jsonObject.optInt("error_code", -1)) {
                        case 0:
                            List<HouseBannerBean.BannerEntity>
                                    banners = new ArrayList<>();
                            // Only the image field is copied into each banner, which fits the
                            // click listener in initBanners doing nothing.
                            for (int i = 0; i < guideImageBean.getData().getTop().size(); i++) {
                                HouseBannerBean.BannerEntity banner = new HouseBannerBean.BannerEntity();
                                banner.setA_image(guideImageBean.getData().getTop().get(i).getA_image());
                                banners.add(banner);
                            }
                            initBanners(banners);
                            break;
                        default:
                            break;
                    }

                } catch (JSONException | com.alibaba.fastjson.JSONException e) {
                    // Both the org.json and fastjson parse exceptions end here. Because onError is
                    // empty, a bad response leaves the banners unset and may leave guideImageBean
                    // null.
                    onError(e);
                }

            }

            // Left empty, so a failed guide request shows nothing to the user and the city tiles
            // keep working without advert data.
            @Override
            public void onError(Exception e) {

            }
        });
    }

}

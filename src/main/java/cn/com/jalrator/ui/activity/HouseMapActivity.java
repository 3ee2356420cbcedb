/*
 * Shows a city's housing projects as markers on an AMap map, and changes how detailed the markers
 * are as the zoom changes: district markers, area markers or single-house markers. In school mode
 * it shows school markers instead, and tapping one lists the houses tied to that school. The
 * request methods store their parsed responses in fields (mapData, schoolList, searchResult) and
 * then post a code to mapHandler, which builds MarkerOptions tagged with periods 100–103. The
 * marker click listener later switches on those same periods. The camera listener maps the settled
 * zoom to zoomMode 1–3 and redraws only when that band changes, while panelState 0–3 chooses which
 * bottom panel setPanelState shows. onCreate must read the intent bean and create the MapView
 * before initViews, and initViews must run initListViews before initMap and the mode choice,
 * because those steps use the views it finds.
 */
package cn.com.jalrator.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.MapListAdapter;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.IntentMapBean;
import cn.com.jalrator.bean.LouPanMapBean;
import cn.com.jalrator.bean.MapBean;
import cn.com.jalrator.bean.MapSchoolBean;
import cn.com.jalrator.bean.MapSearchBean;
import cn.com.jalrator.bean.MapXueQuBean;
import cn.com.jalrator.bean.TagMoreBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.NetworkUtils;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.util.ViewUtil;
import cn.com.jalrator.view.dialog.CustomDialog;
import cn.com.jalrator.view.popupwindow.AreaPopupwindow;
import cn.com.jalrator.view.popupwindow.MorePopupwindow;
import cn.com.jalrator.view.popupwindow.PricePopupwindow;
import cn.com.jalrator.view.popupwindow.TypePopupwindow;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseMapActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private RelativeLayout topBarLayout;
    private RelativeLayout mapOverlayLayout;
    private LinearLayout mapListLayout;
    private LinearLayout houseInfoLayout;
    private LinearLayout schoolLayout;
    private LinearLayout bottomLayout;
    private ImageView backButton;
    private TextView searchText;
    private View progressView;
    private RelativeLayout areaFilterLayout;
    private RelativeLayout typeFilterLayout;
    private RelativeLayout priceFilterLayout;
    private RelativeLayout moreFilterLayout;
    private AMapLocationClient locationClient;
    private ImageView locateButton;
    private ImageView yiYuanImage;
    private MapView mapView;
    private RadioGroup tabGroup;
    private ImageView kindergartenImage;
    private ImageView primaryImage;
    private ImageView backToCityImage;
    private ImageView previewImageView;
    private ImageView effectImageView;
    private TypePopupwindow typePopup;
    private PricePopupwindow pricePopup;
    private MorePopupwindow morePopup;
    /**
     * Read from the launching intent in onCreate and never null afterwards, since onCreate
     * finishes without it. Its school flag picks the start mode and its search flag picks what the
     * title tap sends.
     */
    private IntentMapBean intentMapBean;
    /**
     * Fetched once from mapView in initMap, and every marker and camera call below goes through
     * it. Any code path that runs before initMap would find it null.
     */
    AMap aMap;
    private UiSettings uiSettings;
    CustomDialog progressDialog;
    /**
     * The house list that handler codes 100–102 draw from. While schools are shown, house-marker
     * taps also look up ids in it. showSearchResult replaces it with a list built from the tapped
     * school's houses.
     */
    MapSearchBean searchResult;
    /**
     * The last HOUSE_MAP response parsed by loadMapData. While it is null, showMarkersForZoom
     * requests the data instead of drawing anything.
     */
    MapBean mapData;
    /**
     * Built in initMap from the city coordinates stored in preferences. Camera resets after a
     * reload, or after an area choice with no position, return here at zoom 9.8.
     */
    LatLng cityCenter;
    LatLng myLocation;
    /**
     * Set on every house or school marker tap and restored by the top-bar back button when it
     * closes a panel. Together with savedZoom it forms the camera state to return to.
     */
    LatLng savedCenter;
    private LinearLayout detailLayout;
    private LinearLayout houseListLayout;
    private TextView titleText;
    private TextView countText;
    private TextView subtitleText;
    private LinearLayout houseCardLayout;
    private TextView houseNameText;
    private TextView averagePriceText;
    private TextView layoutTypeText;
    View emptyStateView;
    private TextView singleHouseNameText;
    private AreaPopupwindow areaPopup;
    /**
     * Tracks the camera zoom. onCameraChangeFinish overwrites it with the real zoom, and code that
     * moves the camera sets it first so later comparisons use the new value.
     */
    float zoomLevel;
    float savedZoom;
    /**
     * The house shown in the name-only panel (state 1). At -1 a tap on that panel opens nothing.
     */
    private int houseId = -1;
    /**
     * schoolName, schoolAddress and schoolId are filled from whichever school matched the last
     * tapped school marker. They feed the list panel title and subtitle.
     */
    String schoolName = "";
    String schoolAddress = "";
    int schoolId = -1;
    /**
     * Fixed from the intent in initViews. setPanelState uses it to decide whether the
     * kindergarten/primary toggle stays visible in states 0 and 3.
     */
    private boolean isSchoolMode;
    /**
     * True while school markers drive the map. Camera changes then skip the zoom-band reload, and
     * house-marker taps look up ids in searchResult instead of houseList.
     */
    boolean showingSchools;
    /**
     * A one-shot flag set when the area popup moves the camera, so that the next camera finish
     * keeps the chosen area name on the label. Any other camera finish resets the label to its
     * default text.
     */
    boolean areaChangedByUser;
    ImageView areaArrowImage;
    ImageView typeArrowImage;
    ImageView priceArrowImage;
    ImageView moreArrowImage;
    /**
     * Period tags stored on each marker. The click listener switches on the literal values
     * 100–103, so these numbers and those case labels have to stay equal. The location dot uses
     * 99, which no click case handles.
     */
    int cityPeriod = 100;
    int areaPeriod = 101;
    int schoolPeriod = 102;
    int housePeriod = 103;
    /**
     * Only setPanelState reads this. A map tap in any non-zero state returns it to 0 before the
     * tap can zoom the map.
     */
    int panelState = 0; // 0：全屏 1：单楼 2：楼盘详情 3：楼盘列表
    TextView areaText;
    TextView typeText;
    TextView priceText;
    TextView moreText;
    MapListAdapter listAdapter;
    ListView houseListView;
    /**
     * The houses of the school marker tapped last. A school tap assigns a fresh list before
     * searching, so the school's own houses_list object is never emptied here.
     */
    List<MapSchoolBean.DataEntity.SchoolChildListEntity.HousesListEntity> schoolHouseList = new ArrayList<>();
    /**
     * -1 until data is first drawn, then 1 (district), 2 (area) or 3 (house). The camera listener
     * compares against it so markers are rebuilt only when the zoom crosses into a different band.
     */
    int zoomMode = -1;
    int selectedSchoolId = -1;
    /**
     * Each filter string holds "-1" when unset. loadMapData sends only the filters that differ
     * from "-1", and categoryFilter uses the int -1 in the same way.
     */
    String makeMoneyFilter = "-1";
    String acreageFilter = "-1";
    String habitableFilter = "-1";
    String decorateFilter = "-1";
    String unitPriceFilter = "-1";
    String totalPriceFilter = "-1";
    int categoryFilter = -1;
    String featureFilter = "-1";
    String orderFilter = "-1";
    /**
     * The key of the last choice in each popup. Picking the same key again changes nothing and
     * triggers no reload.
     */
    String selectedArea = "";
    String selectedPrice = "";
    String selectedType = "";
    String selectedMore = "";
    /**
     * The id of the school marker that currently has the selected icon, and the name it was drawn
     * with. A new school tap uses both to redraw that marker as unselected.
     */
    String selectedMarkerId = null;
    String previousSchoolName = null;
    private int savedSelectedId = -1;
    private int savedCategoryId = -1;
    /**
     * The house opened by a tap on the detail panel card (state 2). At -1 the tap does nothing.
     */
    private int detailHouseId = -1;
    /**
     * Starts true to match the type-1 (kindergarten) request that setSchoolMode sends first. The
     * toggle clicks read it so that only a real switch sends a new request.
     */
    private boolean kindergartenSelected = true;
    private int selectedIndex = -1;
    /**
     * Created with no looper argument, so it runs messages on the thread that builds the
     * activity's fields, which is the main thread. Codes 99 (own position), 100–102
     * (searchResult), 111–113 (cached lists) and 200 (schools) each draw one marker set.
     */
    Handler mapHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 99:
                    // Only a successful fix sets myLocation. The dot marker gets period 99, which
                    // the click listener ignores, and it stays until a later aMap.clear.
                    if (myLocation != null) {
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(myLocation));
                        MarkerOptions myPositionOptions = new MarkerOptions();
                        myPositionOptions.position(myLocation).period(99).icon(BitmapDescriptorFactory.fromView(createDotView()));
                        aMap.addMarker(myPositionOptions);
                    }
                    break;
                case 100:
                    // 城市
                    if (searchResult != null && searchResult.getData() != null) {
                        if (searchResult.getData().getDowntown_list().size() > 0) {
                            List<MarkerOptions> markerOptions = new ArrayList<>();
                            for (int i = 0; i < searchResult.getData().getDowntown_list().size(); i++) {
                                Double latitude = Double.valueOf(searchResult.getData().getDowntown_list().get(i).getLatitude());
                                Double longitude = Double.valueOf(searchResult.getData().getDowntown_list().get(i).getLongitude());
                                LatLng latLng = new LatLng(latitude, longitude);
                                MarkerOptions markerItemOption = new MarkerOptions();
                                markerItemOption.position(latLng).period(cityPeriod).icon(BitmapDescriptorFactory.fromView(createProjectMarkerView(0, searchResult.getData().getDowntown_list()
                                        .get(i).getName().length() > 2 ? searchResult.getData().getDowntown_list().get(i).getName().substring(0, 2) : searchResult.getData().getDowntown_list().get(i).getName(), searchResult.getData().getDowntown_list().get(i).getNums() + "")));
                                markerOptions.add(markerItemOption);
                            }
                            // Merging through refreshMarkers keeps the markers that are already on
                            // the map at the same position and period.
                            refreshMarkers(markerOptions);
                        } else {
                            UIUtil.showBottomToast("此区域暂无数据");
                        }

                    } else {
                        UIUtil.showBottomToast("获取失败");
                    }
                    break;
                case 101:
                    // 板块
                    for (int i = 0; i < markers.size(); i++) {
                        if (markers.get(i).getPeriod() != areaPeriod) {
                            markers.get(i).remove();
                        }
                    }

                    if (searchResult != null && searchResult.getData() != null) {
                        if (searchResult.getData().getDowntown_list().size() > 0) {
                            List<MarkerOptions> markerOptions = new ArrayList<>();
                            for (int i = 0; i < searchResult.getData().getDowntown_list().size(); i++) {
                                Double latitude = Double.valueOf(searchResult.getData().getDowntown_list().get(i).getLatitude());
                                Double longitude = Double.valueOf(searchResult.getData().getDowntown_list().get(i).getLongitude());
                                LatLng latLng = new LatLng(latitude, longitude);
                                MarkerOptions markerItemOption = new MarkerOptions();
                                markerItemOption.position(latLng).period(areaPeriod).icon(BitmapDescriptorFactory.fromView(createProjectMarkerView(0, searchResult.getData().getDowntown_list()
                                        .get(i).getName().length() > 2 ? searchResult.getData().getDowntown_list().get(i).getName().substring(0, 2) : searchResult.getData().getDowntown_list().get(i).getName(), searchResult.getData()
                                        .getDowntown_list().get(i).getNums() + "")));
                                markerOptions.add(markerItemOption);
                            }
                            refreshMarkers(markerOptions);
                        } else {
                            // clear() removes every marker on the map, tracked or not, including
                            // the location dot.
                            aMap.clear();
                            UIUtil.showBottomToast("此区域暂无数据");
                        }
                    } else {
                        UIUtil.showBottomToast("获取失败");
                    }
                    break;

                case 102:
                    // 搜索结果楼盘
                    if(searchResult!=null){
                        // This branch reads getData() without the null check that codes 100 and
                        // 101 perform.
                        if(searchResult.getData().getHouses_list().size()>0){
                            List<MarkerOptions> markerOptions = new ArrayList<>();
                            for (int i = 0; i < searchResult.getData().getHouses_list().size(); i++) {
                                // Each row parses on its own. A row with coordinates that cannot
                                // be parsed shows a toast and is skipped, and the remaining rows
                                // still become markers.
                                try {

                                    Double latitude = Double.valueOf(searchResult.getData().getHouses_list().get(i).getHs_village_latitude());
                                    Double longitude = Double.valueOf(searchResult.getData().getHouses_list().get(i).getHs_village_longitude());
                                    LatLng latLng = new LatLng(latitude, longitude);
                                    MarkerOptions markerItemOption = new MarkerOptions();
                                    // A non-zero average price selects the price marker. Zero
                                    // means no price, and the house gets the smaller name-only
                                    // marker.
                                    if(searchResult.getData().getHouses_list().get(i).getHs_average_price()!=0){
                                        markerItemOption.position(latLng).period(housePeriod)
                                                .icon(BitmapDescriptorFactory.fromView(createHouseMarkerView(0, searchResult.getData().getHouses_list()
                                                        .get(i).getHs_name(), searchResult.getData().getHouses_list().get(i).getHs_average_price() + "", searchResult.getData()
                                                        .getHouses_list().get(i).getHs_make_money())));
                                    }else{
                                        markerItemOption.position(latLng).period(housePeriod)
                                                .icon(BitmapDescriptorFactory.fromView(createNameMarkerView(searchResult.getData().getHouses_list()
                                                        .get(i).getHs_name())));
                                    }

                                    markerOptions.add(markerItemOption);
                                } catch (Exception e) {
                                    UIUtil.showBottomToast("获取失败");

                                }
                            }
                            refreshMarkers(markerOptions);
                        }else{
                            // With no houses, the tracked markers are removed from the map and the
                            // list is emptied. The toast wording depends on whether a school list
                            // was being shown.
                            removeMarkers(markers);
                            UIUtil.showBottomToast(showingSchools?"该学校未找到楼盘" :"此区域暂无数据");
                        }
                    }else{
                        UIUtil.showBottomToast("获取失败");
                    }
                    break;
                case 111:
                    //首页城市
                    aMap.clear();
                    if(cityList!=null&&cityList.size()>0){
                        for (int i = 0; i < cityList.size(); i++) {
                            Double latitude = Double.valueOf(cityList.get(i).getLatitude());
                            Double longitude = Double.valueOf(cityList.get(i).getLongitude());
                            LatLng latLng = new LatLng(latitude, longitude);
                            MarkerOptions markerItemOption = new MarkerOptions();
                            // City names are cut to four characters here, unlike the two used for
                            // search results. A six-character name shows its first four.
                            markerItemOption.position(latLng).period(cityPeriod).icon(BitmapDescriptorFactory.fromView(createProjectMarkerView(0, cityList
                                    .get(i).getName().length() > 4 ? cityList.get(i).getName().substring(0, 4) : cityList.get(i).getName(), cityList.get(i).getNums() + "")));
                            aMap.addMarker(markerItemOption);
                        }
                    }else{
                        UIUtil.showBottomToast("暂无数据");

                    }
                    break;
                case 112:
                    //首页板块
                    aMap.clear();
                    if(areaList!=null&&areaList.size()>0){
                        for (int i = 0; i < areaList.size(); i++) {
                            Double latitude = Double.valueOf(areaList.get(i).getLatitude());
                            Double longitude = Double.valueOf(areaList.get(i).getLongitude());
                            LatLng latLng = new LatLng(latitude, longitude);
                            MarkerOptions markerItemOption = new MarkerOptions();
                            // These are area markers (period 101), so a tap on one zooms to 13.2
                            // and the camera listener then switches to the house band.
                            markerItemOption.position(latLng).period(areaPeriod).icon(BitmapDescriptorFactory.fromView(createProjectMarkerView(0, areaList
                                    .get(i).getName().length() > 4 ? areaList.get(i).getName().substring(0, 4) : areaList.get(i).getName(), areaList.get(i).getNums() + "")));
                            aMap.addMarker(markerItemOption);
                        }
                    }else{
                        UIUtil.showBottomToast("暂无数据");

                    }
                    break;
                case 113:
                    // 楼盘
                    aMap.clear();
                    if(houseList!=null&&houseList.size()>0){
                        for (int i = 0; i < houseList.size(); i++) {
                            Double latitude = Double.valueOf(houseList.get(i).getHs_village_latitude());
                            Double longitude = Double.valueOf(houseList.get(i).getHs_village_longitude());
                            LatLng latLng = new LatLng(latitude, longitude);
                            MarkerOptions markerItemOption = new MarkerOptions();
                            // Same price rule as code 102: houses with average price 0 get the
                            // name-only marker.
                            if(houseList.get(i).getHs_average_price()!=0){
                                markerItemOption.position(latLng).period(housePeriod)
                                        .icon(BitmapDescriptorFactory.fromView(createHouseMarkerView(0, houseList
                                                .get(i).getHs_name(), houseList.get(i).getHs_average_price() + "", houseList.get(i).getHs_make_money())));
                            }else{
                                markerItemOption.position(latLng).period(housePeriod)
                                        .icon(BitmapDescriptorFactory.fromView(createNameMarkerView(houseList
                                                .get(i).getHs_name())));
                            }
                            aMap.addMarker(markerItemOption);
                        }
                    }else{
                        UIUtil.showBottomToast("暂无数据");

                    }
                    break;
                case 200:
                    // 学区列表
                    aMap.clear();
                    // Pulls the camera back to at most zoom 10.5 so more schools fit on screen. A
                    // lower zoom is left as it is.
                    if (zoomLevel > 10.5f) {
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(10.5f));
                    }
                    if(schoolList!=null&&schoolList.size()>0){
                        for (int i = 0; i < schoolList.size(); i++) {
                            MarkerOptions markerOptions = new MarkerOptions();
                            Double latitude = Double.valueOf(schoolList.get(i).getS_latitude());
                            Double longitude = Double.valueOf(schoolList.get(i).getS_longitude());

                            markerOptions.position(new LatLng(latitude, longitude))
                                    .period(schoolPeriod)
                                    .icon(BitmapDescriptorFactory.fromView(createSelectableMarkerView(false, schoolList.get(i).getS_name())));
                            aMap.addMarker(markerOptions);

                        }
                    }else{
                        UIUtil.showBottomToast("获取失败");
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };
    /**
     * Filled only by loadMapByType and cleared before each refill. Handler code 200 draws it, and
     * school marker taps search it by position.
     */
    List<MapSchoolBean.DataEntity.SchoolChildListEntity> schoolList = new ArrayList<>();

    // 区域 marker 视图：名称 + 项目数
    private View createProjectMarkerView(int markerType, String markerTitle, String listingCount) {
        // Inflated with no parent, so the root has no layout params. fromView then renders the
        // view as a marker bitmap.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_marker_loupan_shu, null);
        ImageView iconImageView = (ImageView) view.findViewById(R.id.iv_loupan_shu_icon);
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_loupan_shu_name);
        TextView countTextView = (TextView) view.findViewById(R.id.tv_loupan_shu_new);

        iconImageView.setBackground(UIUtil.getDrawable(R.mipmap.shape_map_marker_dot));
        titleTextView.setText(markerTitle);
        countTextView.setText(listingCount + "项目");
        return view;
    }

    /**
     * Width grows by 10dp for each name character past five: an eight-character name gives 100 + 3
     * × 10 = 130dp. The height stays 59dp, and both are converted to pixels.
     */
    final View createHouseMarkerView(int markerType, String houseName, String averagePrice, String makeMoney) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_marker_louping, null);
        TextView nameTextView = (TextView) view.findViewById(R.id.tv_loupan_name);
        TextView priceTextView = (TextView) view.findViewById(R.id.tv_loupan_jiage);

        TextView makeMoneyTextView = (TextView) view.findViewById(R.id.tv_loupan_zhuanqian);
        int dpWidth = 100;
        if (houseName.length() > 5) {
            dpWidth += (houseName.length() - 5) * 10;
        }
        int pxWidth = UIUtil.dpToPx(dpWidth);
        int pxHeight = UIUtil.dpToPx(59);
        view.setLayoutParams(new RelativeLayout.LayoutParams(pxWidth, pxHeight));
        nameTextView.setText(houseName);
        priceTextView.setText(averagePrice + "元/平");
        // makeMoney must not be null, because equals is called on it. An empty string shows a
        // placeholder label instead of a value.
        if (makeMoney.equals("")) {
            makeMoneyTextView.setText("待定");
        } else {
            makeMoneyTextView.setVisibility(View.VISIBLE);
            makeMoneyTextView.setText(makeMoney);
        }
        return view;
    }

    /**
     * Used for houses whose average price is 0, so only the name is shown.
     */
    private View createNameMarkerView(String houseName) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_marker_loupan_name, null);
        TextView nameText = (TextView) view.findViewById(R.id.tv_choselouping_name);
        nameText.setText(houseName);
        return view;
    }

    /**
     * Both school drawing paths use this: code 200 passes false for every school, and the school
     * tap passes true for the tapped marker and false to restore the previous one.
     */
    private View createSelectableMarkerView(boolean isSelected, String name) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_marker, null);
        TextView nameText = (TextView) view.findViewById(R.id.btn_marker_name);
        if (isSelected) {
            nameText.setBackground(UIUtil.getDrawable(R.drawable.shape_school_selected_bg));
            nameText.setTextColor(UIUtil.getColor(R.color.white));
        } else {
            nameText.setBackground(UIUtil.getDrawable(R.drawable.shape_school_unselected_bg));
            nameText.setTextColor(UIUtil.getColor(R.color.blue_300d9b));
        }
        nameText.setText(name);
        return view;
    }

    /**
     * mode is compared to exactly 1, 2 and 3, and any other value posts nothing. With mapData null
     * it calls loadMapData, whose success calls back here with mode 1 and isInitial true.
     */
    private void showMarkersForZoom(float mode, boolean isInitial) {
        if (mapData != null) {
            // isInitial empties the three caches so that a response fetched with new filters
            // replaces the old cache instead of being added to it.
            if (isInitial) {
                cityList.clear();
                areaList.clear();
                houseList.clear();

            }
            // Refills run only when at least one cache is empty and the response has at least one
            // city. The area and house lists are copied only when they are present and non-empty.
            if ((cityList.size() < 1 || areaList.size() < 1 || houseList.size() < 1)
                    && mapData.getData().getCity_list() != null && mapData.getData().getCity_list().size() > 0) {
                for (int i = 0; i < mapData.getData().getCity_list().size(); i++) {
                    MapBean.DataEntity.CityListEntity cityListEntity = mapData.getData().getCity_list().get(i);
                    cityList.add(cityListEntity);
                }
                if (mapData.getData().getArea_list() != null && mapData.getData().getArea_list().size() > 0) {
                    for (int i = 0; i < mapData.getData().getArea_list().size(); i++) {
                        MapBean.DataEntity.AreaListEntity areaListEntity = mapData.getData().getArea_list().get(i);
                        areaList.add(areaListEntity);
                    }
                }
                if (mapData.getData().getHouses_list() != null && mapData.getData().getHouses_list().size() > 0) {
                    for (int i = 0; i < mapData.getData().getHouses_list().size(); i++) {
                        MapBean.DataEntity.HousesListEntity housesListEntity = mapData.getData().getHouses_list().get(i);
                        houseList.add(housesListEntity);
                    }
                }
            }
            // Posting through the handler rather than drawing here lets network callbacks and
            // camera callbacks share one drawing path.
            if (mode == 1) {
                // 城市
                mapHandler.sendEmptyMessage(111);
            } else if (mode == 2) {
                // 板块
                mapHandler.sendEmptyMessage(112);
            } else if (mode == 3) {
                // 楼盘
                mapHandler.sendEmptyMessage(113);
            }
        } else {
            loadMapData();
        }

    }

    /**
     * Only refreshMarkers adds to this list, and only removeMarkers and the explicit clears shrink
     * it. Markers drawn by codes 111–113 and 200 are never recorded here.
     */
    List<Marker> markers = new ArrayList<>();
    /**
     * cityList, areaList and houseList cache the lists from mapData. House marker taps outside
     * school mode match coordinates against houseList.
     */
    List<MapBean.DataEntity.CityListEntity> cityList = new ArrayList<>();
    List<MapBean.DataEntity.AreaListEntity> areaList = new ArrayList<>();
    List<MapBean.DataEntity.HousesListEntity> houseList = new ArrayList<>();

    /**
     * Picks between two panels. An average price of 0 opens the name-and-image panel (state 1);
     * any other price opens the detail panel (state 2) with price, room types and the layout list.
     */
    private void showHouseDetail(LouPanMapBean entity, int houseId) {
        LouPanMapBean.DataEntity.HousesEntity housesEntity = entity.getData().getHouses();
        if (housesEntity.getHs_average_price() == 0) {
            // 无均价：只显示名称和效果图
            singleHouseNameText.setText(housesEntity.getHs_name());
            this.houseId=houseId;
            // The image path from the response is appended to the shared image base URL, and a
            // placeholder image shows while it loads or if it fails.
            Util.loadImage(URLConstant.IMAGE_BASE_URL+housesEntity.getHs_effect_img(),effectImageView,R.mipmap.iv_no_img);
            panelState = 1;
            setPanelState(panelState);

        } else {
            // 有均价：显示均价、户型
            List<LouPanMapBean.DataEntity.DetailEntity> detailList = entity.getData().getDetail();
            try {
                detailHouseId = houseId;
                houseNameText.setText(entity.getData().getHouses().getHs_name());
                averagePriceText.setText("均价：" + entity.getData().getHouses().getHs_average_price() + "元/㎡");
                // Each non-zero room count adds a label. With one = 0, two = 3 and three = 1 the
                // text becomes "" then "   二居" then "   二居   三居", so it starts with spaces
                // whenever "一居" is absent.
                String roomTypes = "";

                if (entity.getData().getHouses().getOne() != 0) {
                    roomTypes = "一居";
                }
                if (entity.getData().getHouses().getTwo() != 0) {
                    roomTypes = roomTypes + "   二居";
                }
                if (entity.getData().getHouses().getThree() != 0) {
                    roomTypes = roomTypes + "   三居";
                }
                if (entity.getData().getHouses().getFour() != 0) {
                    roomTypes = roomTypes + "   四居";
                }
                if (entity.getData().getHouses().getFive() != 0) {
                    roomTypes = roomTypes + "   五居";
                }
                layoutTypeText.setText(roomTypes);
                // Layouts go to the adapter and the list is shown when there is at least one row.
                // Otherwise the empty view shows a "no layout data" message.
                if (detailList.size() > 0) {
                    listAdapter.setItems(detailList);
                    ViewUtil.setViewState(3, this.emptyStateView, this.houseListView);
                } else {
                    ViewUtil.setViewState(1, this.emptyStateView, this.houseListView, "暂无户型数据");
                }
                panelState = 2;
                setPanelState(panelState);
            } catch (Exception e) {
                UIUtil.showBottomToast("数据异常");
            }
        }
    }

    /**
     * Copies the school's houses into a MapSearchBean so that handler code 102 can draw them the
     * same way as search results. The make-money number becomes text by concatenation.
     */
    private void showSearchResult(String title, String subtitle, List<MapSchoolBean.DataEntity.SchoolChildListEntity.HousesListEntity> result) {

        if (result.size() > 0) {
            MapSearchBean mapSearchBean = new MapSearchBean();
            MapSearchBean.DataEntity dataEntity = new MapSearchBean.DataEntity();
            List<MapSearchBean.DataEntity.HousesListEntity> housesListEntities = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                MapSearchBean.DataEntity.HousesListEntity housesListEntity = new MapSearchBean.DataEntity.HousesListEntity();
                housesListEntity.setHs_id(result.get(i).getHs_id());
                housesListEntity.setHs_name(result.get(i).getHs_name());
                housesListEntity.setHs_make_money(result.get(i).getHs_make_money() + "");
                housesListEntity.setHs_average_price(result.get(i).getHs_average_price());
                housesListEntity.setHs_village_latitude(result.get(i).getHs_village_latitude());
                housesListEntity.setHs_village_longitude(result.get(i).getHs_village_longitude());
                housesListEntities.add(housesListEntity);
            }
            dataEntity.setHouses_list(housesListEntities);
            mapSearchBean.setData(dataEntity);
            // searchResult is replaced here, and later house-marker taps in school mode look up
            // house ids in this new list.
            searchResult = mapSearchBean;
            titleText.setText(title);

            countText.setText("共找到" + searchResult.getData().getHouses_list().size() + "个楼盘");
            subtitleText.setText(subtitle);
            panelState = 3;
            setPanelState(panelState);
            mapHandler.sendEmptyMessage(102);
        } else {
            titleText.setText(title);
            countText.setText("共找到0个楼盘");
            subtitleText.setText(subtitle);
            panelState = 3;
            setPanelState(panelState);
        }

    }

    /**
     * Reconciles the tracked markers with a new set of options. A tracked marker is kept when one
     * option has exactly the same latitude, longitude and period; the other tracked markers are
     * removed; options with no match are added and tracked. Example: tracked A and B, options at A
     * and C → A stays, B goes, C is added.
     */
    private void refreshMarkers(List<MarkerOptions> markerOptions) {
        List<Marker> oldMarkers = new ArrayList<>();
        oldMarkers.addAll(markers);// 当前所有marker
        List<MarkerOptions> newModels = new ArrayList<>();// 需要新加的marker
        // 新旧相同的marker
        List<Marker> sameMarkers = new ArrayList<>();
        if (markers.size() > 0) {
            for (int i = 0; i < markers.size(); i++) {
                if (markerOptions.size() > 0) {
                    for (int q = 0; q < markerOptions.size(); q++) {
                        if (markers.get(i).getPosition().latitude == markerOptions.get(q).getPosition().latitude && markers.get(i).getPosition().longitude == markerOptions.get(q).getPosition().longitude && markers.get(i).getPeriod() == markerOptions.get(q).getPeriod()) {
                            sameMarkers.add(markers.get(i));// 相同的保留
                            // Dropping the matched option here keeps a second marker from being
                            // created for a position that is already drawn.
                            markerOptions.remove(q);// 新加的不用添加
                        }
                    }
                }
            }
        }
        // 从待移除列表中去掉相同的
        for (int i = 0; i < oldMarkers.size(); i++) {
            for (int q = 0; q < sameMarkers.size(); q++) {
                if (oldMarkers.get(i).getId().equals(sameMarkers.get(q).getId())) {
                    oldMarkers.remove(i);
                }
            }
        }
        // 从当前列表中去掉待移除的
        for (int i = 0; i < markers.size(); i++) {
            for (int j = 0; j < oldMarkers.size(); j++) {
                if (oldMarkers.get(j).getId().equals(markers.get(i).getId())) {
                    markers.remove(i);
                }
            }
        }
        sameMarkers.clear();
        //移除老marker
        removeMarkers(oldMarkers);

        newModels.addAll(markerOptions);//新建模型加入
        // The camera is set to zoom 14 and centred on the first tracked marker inside this loop,
        // so it moves only when at least one new marker was added.
        for (int i = 0; i < newModels.size(); i++) {
            Marker entiyMarker = aMap.addMarker(newModels.get(i));
            markers.add(entiyMarker);
            zoomLevel = 14.0f;
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(markers.get(0).getPosition()));
        }

    }

    /**
     * School mode sends the kindergarten (type 1) school request and hides the house list layout.
     * House mode hides the school toggle and fetches house data with the current filters.
     */
    private void setSchoolMode(boolean isSchoolMode) {
        if (isSchoolMode) {
            showingSchools = true;
            schoolLayout.setVisibility(View.VISIBLE);
            mapListLayout.setVisibility(View.GONE);
            loadMapByType(1);
        } else {
            showingSchools = false;
            schoolLayout.setVisibility(View.GONE);
            loadMapData();
        }
    }

    /**
     * Requests one house's map info for the stored city id (1 if none is stored). A successful
     * parse goes to showHouseDetail; any other outcome shows an error state in the layout list.
     */
    private void loadHouseDetailMap(final int houseId) {
        Map params = new HashMap<>();
        params.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
        params.put("id", houseId + "");
        NetHelper.request(URLConstant.LOUPAN_MAP_INFO, params, new IRequestCallback<String>() {
            @Override
            public void onStart() {
                HouseMapActivity.this.progressDialog.show();
            }

            @Override
            public void onSuccess(String result) {
                HouseMapActivity.this.progressDialog.dismiss();
                try {
                    JSONObject response = new JSONObject(result);
                    // optInt falls back to -1 when error_code is missing or not a number, so such
                    // a response takes the default branch and reaches onError.
                    switch (response.optInt("error_code", -1)) {
                        case 0: // 请求成功
                            try {
                                // 解析Json
                                LouPanMapBean entity = JSON.parseObject(result, LouPanMapBean.class);
                                // 页面呈现数据
                                showHouseDetail(entity, houseId);
                            } catch (Exception e) {
                                onError(null);
                            }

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
                HouseMapActivity.this.progressDialog.dismiss();
                ViewUtil.setViewState(2, emptyStateView, houseListView, "数据异常");
            }
        });
    }


    /**
     * Removes every marker in the given list from the map and then empties that list. Passing
     * markers therefore also resets the tracking that refreshMarkers relies on.
     */
    private void removeMarkers(List<Marker> markerList) {
        if (markerList != null && markerList.size() > 0) {
            for (int i = 0; i < markerList.size(); i++) {
                markerList.get(i).remove();
            }
            markerList.clear();
        }
    }

    /**
     * Sizes the status-bar spacer, finds the top views, hides the top bar and shows the progress
     * view. It then finds the panel views, sets up the map and finally enters the start mode.
     * setSchoolMode and setPanelState use views found by both steps, so this order is required.
     */
    private void initViews() {
        View statusBar = this.findViewById(R.id.status_view);
        // The spacer takes the system status-bar height, because onCreate makes the status bar
        // translucent and the content would otherwise sit under it.
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = getStatusBarHeight();
        statusBar.setLayoutParams(params);

        this.mapOverlayLayout = (RelativeLayout) this.findViewById(R.id.layout_overlay);
        this.mapListLayout = (LinearLayout) this.findViewById(R.id.layout_loupan_list);
        this.houseInfoLayout = (LinearLayout) this.findViewById(R.id.layout_house_profile);
        this.backButton = (ImageView) this.findViewById(R.id.iv_top_bar_left);
        this.searchText = (TextView) this.findViewById(R.id.tv_top_bar_title);
        this.topBarLayout = (RelativeLayout) this.findViewById(R.id.layout_top_bar);
        this.progressView = this.findViewById(R.id.progress);
        topBarLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        searchText.setOnClickListener(this);
        houseInfoLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // A single loading dialog is built here. Each request's onStart shows it and its onSuccess
        // or onError dismisses it.
        progressDialog = new CustomDialog.AlertBuilder(activity).setAnimationStyle(-2)
                .setCanceledOnTouchOutside(false).createLoadingDialog();
        // 筛选
        areaFilterLayout = (RelativeLayout) this.findViewById(R.id.layout_filter_area);
        areaText = (TextView) this.findViewById(R.id.tv_filter_area);
        areaArrowImage = (ImageView) this.findViewById(R.id.iv_filter_area_dropdown);
        areaFilterLayout.setOnClickListener(this);
        typeFilterLayout = (RelativeLayout) this.findViewById(R.id.layout_filter_type);
        typeText = (TextView) this.findViewById(R.id.tv_filter_type);
        typeArrowImage = (ImageView) this.findViewById(R.id.iv_filter_type_dropdown);
        typeFilterLayout.setOnClickListener(this);
        priceFilterLayout = (RelativeLayout) this.findViewById(R.id.layout_filter_price);
        priceText = (TextView) this.findViewById(R.id.tv_filter_price);
        priceArrowImage = (ImageView) this.findViewById(R.id.iv_filter_price_dropdown);
        priceFilterLayout.setOnClickListener(this);
        moreFilterLayout = (RelativeLayout) this.findViewById(R.id.layout_filter_more);
        moreText = (TextView) this.findViewById(R.id.tv_filter_more);
        moreArrowImage = (ImageView) this.findViewById(R.id.iv_filter_more_dropdown);
        moreFilterLayout.setOnClickListener(this);
        this.locateButton = (ImageView) this.findViewById(R.id.iv_locate);
        locateButton.setOnClickListener(this);
        initListViews();
        // 初始化地图
        initMap();
        // The start mode comes from the intent. Choosing it last means the map and all panel views
        // already exist when the first request returns.
        isSchoolMode = intentMapBean.isSchool();
        setSchoolMode(isSchoolMode);
    }

    /**
     * Shows one bottom panel per state: 0 the full map with the filter overlay, 1 the single-house
     * card, 2 the house detail, 3 the house list. The school toggle appears in states 0 and 3 only
     * in school mode.
     */
    final void setPanelState(int state) {
        switch (state) {
            case 0:// 全屏
                mapOverlayLayout.setVisibility(View.VISIBLE);
                schoolLayout.setVisibility(isSchoolMode ? View.VISIBLE : View.GONE);
                locateButton.setVisibility(View.VISIBLE);
                houseInfoLayout.setVisibility(View.GONE);
                houseListLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                break;
            case 1:// 单楼
                mapOverlayLayout.setVisibility(View.GONE);
                houseListLayout.setVisibility(View.GONE);
                locateButton.setVisibility(View.GONE);
                // These visibility checks only skip setting a value that is already in place; the
                // end result matches an unconditional set.
                if (detailLayout.getVisibility() == View.VISIBLE) {
                    detailLayout.setVisibility(View.GONE);
                }
                if (schoolLayout.getVisibility() == View.VISIBLE) {
                    schoolLayout.setVisibility(View.GONE);
                }
                if (houseInfoLayout.getVisibility() == View.GONE) {
                    houseInfoLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 2:// 楼盘详情
                mapOverlayLayout.setVisibility(View.GONE);
                houseListLayout.setVisibility(View.GONE);
                locateButton.setVisibility(View.GONE);
                if (houseInfoLayout.getVisibility() == View.VISIBLE) {
                    houseInfoLayout.setVisibility(View.GONE);
                }
                if (schoolLayout.getVisibility() == View.VISIBLE) {
                    schoolLayout.setVisibility(View.GONE);
                }
                if (detailLayout.getVisibility() == View.GONE) {
                    detailLayout.setVisibility(View.VISIBLE);
                }

                break;
            case 3:// 楼盘列表
                mapOverlayLayout.setVisibility(View.GONE);
                houseListLayout.setVisibility(View.VISIBLE);
                schoolLayout.setVisibility(isSchoolMode ? View.VISIBLE : View.GONE);
                locateButton.setVisibility(View.VISIBLE);
                if (houseInfoLayout.getVisibility() == View.VISIBLE) {
                    houseInfoLayout.setVisibility(View.GONE);

                }
                if (detailLayout.getVisibility() == View.VISIBLE) {
                    detailLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Finds the panel, card, list and school-toggle views and attaches the layout adapter. It must
     * run before anything calls setPanelState or showHouseDetail.
     */
    private void initListViews() {
        detailLayout = (LinearLayout) this.findViewById(R.id.layout_loupan_details);
        houseListLayout = (LinearLayout) this.findViewById(R.id.layout_loupan_page);
        houseListLayout.setOnClickListener(this);
        titleText = (TextView) this.findViewById(R.id.tv_page_title);
        countText = (TextView) this.findViewById(R.id.tv_count);
        subtitleText = (TextView) this.findViewById(R.id.tv_address);
        houseCardLayout = (LinearLayout) this.findViewById(R.id.layout_loupain_jj);
        houseCardLayout.setOnClickListener(this);
        houseNameText = (TextView) this.findViewById(R.id.tv_loupain_name);
        averagePriceText = (TextView) this.findViewById(R.id.tv_loupan_price);
        layoutTypeText = (TextView) this.findViewById(R.id.tv_huxing_type);
        emptyStateView = this.findViewById(R.id.layout_empty);
        houseListView = (ListView) this.findViewById(R.id.lv_hs_order);
        singleHouseNameText = (TextView) this.findViewById(R.id.tv_single_house_name);
        previewImageView = (ImageView) this.findViewById(R.id.iv_preview);
        effectImageView= (ImageView) this.findViewById(R.id.iv_effect);
        schoolLayout = (LinearLayout) this.findViewById(R.id.layout_official);
        kindergartenImage = (ImageView) this.findViewById(R.id.iv_official_kindergarten);
        primaryImage = (ImageView) this.findViewById(R.id.iv_official_primary);
        kindergartenImage.setOnClickListener(this);
        primaryImage.setOnClickListener(this);
        bottomLayout = (LinearLayout) this.findViewById(R.id.layout_self);
        backToCityImage = (ImageView) this.findViewById(R.id.iv_back_overview);
        this.locateButton = (ImageView) this.findViewById(R.id.iv_locate);
        locateButton.setOnClickListener(this);
        backToCityImage.setOnClickListener(this);
        listAdapter = new MapListAdapter(activity);
        houseListView.setAdapter(listAdapter);
        // A row tap opens the layout detail screen with that row's id, its name as text, and type
        // "1".
        houseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(activity,HuXingDetailsActivity.class);
                intent.putExtra("id",listAdapter.getBean(position).getLya_id());
                intent.putExtra("name",listAdapter.getBean(position).getLya_name()+"");
                intent.putExtra("type", "1");
                startActivity(intent);

            }
        });
    }

    /**
     * Requires the preferences to hold the city latitude and longitude as numeric strings;
     * parseDouble throws on anything else. Zoom 9.8 sits in band 1 (from 9 up to 11), which is why
     * loadMapData later starts at zoomMode 1.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        double lat = Double.parseDouble(SPUtil.getString("sp_city_lat", ""));
        double lng = Double.parseDouble(SPUtil.getString("sp_city_log", ""));
        cityCenter = new LatLng(lat, lng);
        zoomLevel = 9.8f;
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(cityCenter));
        uiSettings = aMap.getUiSettings();
        // The zoom buttons, rotation and the built-in location button are turned off; the custom
        // locate button replaces the latter.
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        setMapListeners();
        // The location client is created here but not started. Locating begins only when the
        // locate button is tapped.
        initLocation();
    }

    private void setMapListeners() {
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap first closes any open panel. Only on the full map does it zoom in by 0.5
                // around the tapped point, for example from 9.8 to 10.3.
                if (panelState != 0) {
                    panelState = 0;
                    setPanelState(panelState);
                } else {
                    zoomLevel = (float) (zoomLevel + 0.5);
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                }
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                String markerId = marker.getId();
                // Dispatches on the period tag. District taps zoom to 11.6 (band 2) and area taps
                // zoom to 13.2 (band 3); the camera listener then loads the next level of markers.
                switch (marker.getPeriod()) {
                    case 100:
                        //城市
                        zoomLevel = 11.6f;
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
                        break;
                    case 101:
                        //板块
                        zoomLevel = 13.2f;
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
                        break;
                    case 102:
                        //学校list
                    {
                        // While schools are shown, the tracked house markers are removed and a
                        // fresh house list is started before the tapped school is looked up.
                        if (showingSchools) {
                            removeMarkers(markers);
                            // 换新列表，不清空学校自己的楼盘列表
                            schoolHouseList = new ArrayList<>();
                            markers.clear();
                        }
                        for (int i = 0; i < schoolList.size(); i++) {
                            Double latitude = Double.valueOf(schoolList.get(i).getS_latitude());
                            Double longitude = Double.valueOf(schoolList.get(i).getS_longitude());
                            LatLng latLng = new LatLng(latitude, longitude);
                            // The tapped school is found by comparing LatLng text forms. If
                            // several schools share one position, the last match in the list wins.
                            if (marker.getPosition().toString().equals(latLng.toString())) {
                                schoolName = schoolList.get(i).getS_name();
                                schoolAddress = schoolList.get(i).getS_address();
                                schoolId = schoolList.get(i).getS_id();
                                schoolHouseList = schoolList.get(i).getHouses_list();
                            }
                        }
                        // Only markers currently on screen are checked, so a previously selected
                        // school that has scrolled off screen keeps its selected icon.
                        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
                        for (int i = 0; i < mapScreenMarkers.size(); i++) {
                            if (mapScreenMarkers.get(i).getId().equals(selectedMarkerId)) {
                                mapScreenMarkers.get(i).setIcon(BitmapDescriptorFactory.fromView(createSelectableMarkerView(false, previousSchoolName)));
                            }
                        }
                        marker.setIcon(BitmapDescriptorFactory.fromView(createSelectableMarkerView(true, schoolName)));
                        previousSchoolName = schoolName;
                        selectedMarkerId = markerId;
                        // The camera is saved before it re-centres, so the back button can return
                        // to this view.
                        savedCenter = marker.getPosition();
                        savedZoom = zoomLevel;
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
                        selectedSchoolId = schoolId;
                        zoomMode = 3;
                        showSearchResult(schoolName, schoolAddress, schoolHouseList);
                    }
                    break;
                    case 103:
                        // 楼盘
                        savedCenter = marker.getPosition();
                        savedZoom = zoomLevel;
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
                        double latitude = marker.getPosition().latitude;
                        double longitude = marker.getPosition().longitude;
                        // The house id is found by exact coordinate equality with the parsed list
                        // values. Every row at the tapped position sends its own detail request.
                        if (!showingSchools) {
                            for (int i = 0; i < houseList.size(); i++) {
                                Double lat = Double.valueOf(houseList.get(i).getHs_village_latitude());
                                Double lon = Double.valueOf(houseList.get(i).getHs_village_longitude());
                                if (latitude == lat && longitude == lon) {
                                    loadHouseDetailMap(houseList.get(i).getHs_id());
                                }
                            }

                        } else {
                            // In school mode the ids come from searchResult, which
                            // showSearchResult built from the tapped school.
                            for (int i = 0; i < searchResult.getData().getHouses_list().size(); i++) {
                                Double lat = Double.valueOf(searchResult.getData().getHouses_list().get(i).getHs_village_latitude());
                                Double lon = Double.valueOf(searchResult.getData().getHouses_list().get(i).getHs_village_longitude());
                                if (latitude == lat && longitude == lon) {
                                    loadHouseDetailMap(searchResult.getData().getHouses_list().get(i).getHs_id());
                                }
                            }
                        }


                        break;
                    default:
                        break;
                }
                // Returning false leaves AMap's default marker-click handling in place after this
                // code runs.
                return false;
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The settled zoom is stored even in school mode, so savedZoom and the
                // back-to-overview button see the real value.
                zoomLevel = cameraPosition.zoom;
                if (showingSchools) {
                    return;
                }
                if (!areaChangedByUser) {
                    // Moves that were not started from the area popup reset the label to its
                    // default text; a popup move keeps the chosen name once and clears the flag.
                    if (!areaText.getText().toString().trim().equals("区域")) {
                        areaText.setText("区域");
                    }
                } else {
                    areaChangedByUser = false;
                }
                // Bands: from 9 up to 11 → 1, from 11 up to 13 → 2, 13 and above → 3. Zoom 12.4
                // gives mode 2. Below 9 no band matches and the markers stay as they are.
                if (zoomLevel >= 9 && zoomLevel < 11) {
                    if (zoomMode != 1) {
                        zoomMode = 1;
                        showMarkersForZoom(zoomMode, false);

                    }
                } else if (11 <= zoomLevel && zoomLevel < 13) {
                    if (zoomMode != 2) {
                        zoomMode = 2;
                        showMarkersForZoom(zoomMode, false);

                    }
                } else if (13 <= zoomLevel) {
                    if (zoomMode != 3) {
                        zoomMode = 3;
                        showMarkersForZoom(zoomMode, false);

                    }
                }

            }
        });

    }

    /**
     * Looks up the platform's status_bar_height dimension by name. If the resource is not found
     * the result is 0 and the spacer collapses.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = (int) getResources().getDimension(resourceId);
        }
        return result;
    }

    /**
     * A 36dp image view, sized in pixels, used as the bitmap for the user's position marker.
     */
    final ImageView createDotView() {
        ImageView imageView = new ImageView(activity);
        int size = 36;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtil.dpToPx(size), UIUtil.dpToPx(size));
        imageView.setLayoutParams(params);
        imageView.setBackground(UIUtil.getDrawable(R.mipmap.shape_projectmarker));
        return imageView;
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(activity);
        locationClient.setLocationOption(createLocationOption());
        locationClient.setLocationListener(locationListener);
    }

    /**
     * High-accuracy mode without preferring GPS, a 30 s network timeout, a 2 s interval and the
     * address requested. The client keeps running until the listener stops it.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30 * 1000);
        option.setInterval(2 * 1000);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        return option;
    }

    private void startLocating() {
        // Without a network connection it only shows a toast and never starts the client.
        if (!NetworkUtils.isNetworkAvailable(UIUtil.getAppContext())) {
            UIUtil.showToast("定位失败，网络出现问题");
            return;
        }
        locationClient.startLocation();
    }

    final void stopLocating() {
        locationClient.stopLocation();
    }

    /**
     * Called from onDestroy; setting the field to null after destroying the client stops a second
     * call from using it again.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * On the first successful fix it stores the position, stops the client and posts code 99. A
     * failure shows a retry toast but leaves the client running, so updates keep arriving every 2
     * s until one succeeds.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                myLocation = new LatLng(latitude, longitude);
                // 地图定位
                stopLocating();

                mapHandler.sendEmptyMessage(99);
            } else {
                UIUtil.showToast("定位失败,点击重试");
            }
        }
    };

    /**
     * Sends the HOUSE_MAP request with the stored city id and only the filters that are set.
     * Success replaces mapData, resets the camera to the city centre at 9.8 and redraws the
     * district markers. Any failure only closes the dialog, so the previous markers stay.
     */
    final void loadMapData() {
        Map params = new HashMap<>();
        if (!makeMoneyFilter.equals("-1")) {
            params.put("make_money", makeMoneyFilter);
        }
        if (!acreageFilter.equals("-1")) {
            params.put("acreage", acreageFilter);
        }
        if (!habitableFilter.equals("-1")) {
            params.put("habitable", habitableFilter);
        }
        if (!decorateFilter.equals("-1")) {
            params.put("decorate", decorateFilter + "");
        }
        if (!unitPriceFilter.equals("-1")) {
            params.put("unit_price", unitPriceFilter);
        }
        if (!totalPriceFilter.equals("-1")) {
            params.put("total_price", totalPriceFilter);
        }
        if (categoryFilter != -1) {
            params.put("category", categoryFilter + "");
        }
        if (!featureFilter.equals("-1")) {
            params.put("feature", featureFilter + "");
        }
        if (!orderFilter.equals("-1")) {
            params.put("order", orderFilter + "");
        }
        params.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
        NetHelper.request(URLConstant.HOUSE_MAP, params, new IRequestCallback<String>() {
            @Override
            public void onStart() {
                HouseMapActivity.this.progressDialog.show();
            }

            @Override
            public void onSuccess(String result) {
                HouseMapActivity.this.progressDialog.dismiss();
                try {
                    JSONObject response = new JSONObject(result);
                    switch (response.optInt("error_code", -1)) {
                        case 0: // 请求成功
                            try {
                                // 解析Json
                                mapData = JSON.parseObject(result, MapBean.class);
                                // Setting zoomMode to 1 before the camera moves to 9.8 (band 1)
                                // means the resulting camera finish sees no band change and does
                                // not redraw a second time.
                                zoomMode=1;
                                zoomLevel = 9.8f;
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(cityCenter));
                                // 页面呈现数据
                                showMarkersForZoom(zoomMode, true);

                            } catch (Exception e) {
                                onError(null);

                            }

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
                HouseMapActivity.this.progressDialog.dismiss();

            }
        });
    }

    /**
     * Clears the map before sending the request. The school list from the response is copied into
     * MapSchoolBean entities along with each school's houses, and code 200 is posted only when at
     * least one school came back.
     */
    protected void loadMapByType(int type) {
        aMap.clear();
        Map params = new HashMap<>();
        params.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
        params.put("type", type + "");
        NetHelper.request(URLConstant.SCHOOL_MAP, params, new IRequestCallback<String>() {
            @Override
            public void onStart() {
                HouseMapActivity.this.progressDialog.show();
            }

            @Override
            public void onSuccess(String result) {
                HouseMapActivity.this.progressDialog.dismiss();
                try {
                    JSONObject response = new JSONObject(result);
                    switch (response.optInt("error_code", -1)) {
                        case 0: // 请求成功
                            try {
                                // 解析Json
                                MapXueQuBean mapXueQuBean = JSON.parseObject(result, MapXueQuBean.class);
                                schoolList.clear();
                                // An empty school list shows a toast and posts nothing, so the map
                                // stays clear from the clear() above.
                                if (mapXueQuBean.getData().getSchool_child_list().size() == 0) {
                                    UIUtil.showToast("没有学校");
                                } else {
                                    for (int i = 0; i < mapXueQuBean.getData().getSchool_child_list().size(); i++) {
                                        MapSchoolBean.DataEntity.SchoolChildListEntity schoolListEntity = new MapSchoolBean.DataEntity.SchoolChildListEntity();

                                        schoolListEntity.setS_id(mapXueQuBean.getData().getSchool_child_list().get(i).getS_id());
                                        schoolListEntity.setS_address(mapXueQuBean.getData().getSchool_child_list().get(i).getS_address());
                                        schoolListEntity.setS_latitude(mapXueQuBean.getData().getSchool_child_list().get(i).getS_latitude());
                                        schoolListEntity.setS_longitude(mapXueQuBean.getData().getSchool_child_list().get(i).getS_longitude());
                                        schoolListEntity.setS_name(mapXueQuBean.getData().getSchool_child_list().get(i).getS_name());
                                        List<MapSchoolBean.DataEntity.SchoolChildListEntity.HousesListEntity> housesListEntities = new ArrayList<>();
                                        // Each school's houses are copied field by field: id,
                                        // name, coordinates, make-money value and average price.
                                        // These are all showSearchResult and code 102 need.
                                        for (int j = 0; j < mapXueQuBean.getData().getSchool_child_list().get(i).getHouses_list().size(); j++) {
                                            MapSchoolBean.DataEntity.SchoolChildListEntity.HousesListEntity housesListEntity = new MapSchoolBean.DataEntity.SchoolChildListEntity.HousesListEntity();
                                            housesListEntity.setHs_village_longitude(mapXueQuBean.getData().getSchool_child_list()
                                                    .get(i).getHouses_list().get(j).getHs_village_longitude());
                                            housesListEntity.setHs_village_latitude(mapXueQuBean.getData().getSchool_child_list()
                                                    .get(i).getHouses_list().get(j).getHs_village_latitude());
                                            housesListEntity.setHs_id(mapXueQuBean.getData().getSchool_child_list()
                                                    .get(i).getHouses_list().get(j).getHs_id());
                                            housesListEntity.setHs_make_money(mapXueQuBean.getData().getSchool_child_list().get(i).getHouses_list().get(j).getHs_make_money());
                                            housesListEntity.setHs_name(mapXueQuBean.getData().getSchool_child_list().get(i).getHouses_list().get(j).getHs_name());
                                            housesListEntity.setHs_average_price(mapXueQuBean.getData().getSchool_child_list().get(i).getHouses_list().get(j).getHs_average_price());
                                            housesListEntities.add(housesListEntity);
                                        }
                                        schoolListEntity.setHouses_list(housesListEntities);
                                        schoolList.add(schoolListEntity);
                                    }

                                    mapHandler.sendEmptyMessage(200);
                                }

                            } catch (Exception e) {
                                onError(null);
                            }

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
                HouseMapActivity.this.progressDialog.dismiss();
            }
        });
    }

    /**
     * Returns false to the base activity's hook; onCreate sets the window flags itself and
     * initViews sizes the spacer.
     */
    @Override
    protected boolean isSystemBarEnabled() {
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Tabs other than home open their screen and then re-check home. Both the check and the
        // direct call arrive with the home id, which the default branch ignores, so the recursion
        // stops there.
        switch (checkedId) {
            case R.id.rb_tab_message:
                jump(ZiXunActivity.class);
                tabGroup.check(R.id.rb_tab_home);
                onCheckedChanged(tabGroup, R.id.rb_tab_home);
                break;
            case R.id.rb_tab_profit:
                jump(ZhuanQianActivity.class);
                tabGroup.check(R.id.rb_tab_home);
                onCheckedChanged(tabGroup, R.id.rb_tab_home);
                break;
            case R.id.rb_tab_mine:
                jump(MineActivity.class);
                tabGroup.check(R.id.rb_tab_home);
                onCheckedChanged(tabGroup, R.id.rb_tab_home);
                break;
            default:
                break;
        }
    }


    // 点击
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_location_apply_btn:
                // The apply screen opens only when a saved login exists; otherwise the register
                // dialog is shown.
                if (Util.loadSavedLoginBean() != null) {
                    jumpWithData(YiYuanActivity.class, "main");
                } else {
                    Util.showRegisterDialog(activity);
                }
                break;
            case R.id.iv_locate:
                // 定位
                startLocating();
                break;
            case R.id.iv_official_kindergarten:
                // Each toggle reloads only when it switches type, kindergarten 1 or primary 2.
                // Tapping the already-selected option does nothing.
                if (!kindergartenSelected) {
                    kindergartenSelected = true;
                    kindergartenImage.setImageDrawable(UIUtil.getDrawable(R.mipmap.official_selected_kindergarten));
                    primaryImage.setImageDrawable(UIUtil.getDrawable(R.mipmap.official_unselected_primary));
                    loadMapByType(1);
                }
                break;
            case R.id.iv_official_primary:
                if (kindergartenSelected) {
                    kindergartenSelected = false;
                    kindergartenImage.setImageDrawable(UIUtil.getDrawable(R.mipmap.official_unselected_kindergarten));
                    primaryImage.setImageDrawable(UIUtil.getDrawable(R.mipmap.official_selected_primary));
                    loadMapByType(2);
                }
                break;
            case R.id.iv_back_overview:
                // Leaves the school display for the house map. The tracking list is emptied after
                // clear() has already removed every marker, and the markers for the current zoom
                // are redrawn. Here any zoom below 11, including below 9, maps to mode 1; for
                // example 8.5 gives mode 1.
                aMap.clear();
                mapListLayout.setVisibility(View.VISIBLE);
                backToCityImage.setVisibility(View.GONE);
                panelState = 0;
                setPanelState(0);
                showingSchools = false;
                markers.clear();
                if (zoomLevel < 11) {
                    zoomMode = 1;
                    showMarkersForZoom(zoomMode, false);

                } else if (11 <= zoomLevel && zoomLevel < 13) {
                    zoomMode = 2;
                    showMarkersForZoom(zoomMode, false);

                } else if (13 <= zoomLevel) {
                    zoomMode = 3;
                    showMarkersForZoom(zoomMode, false);

                }
                break;
            case R.id.layout_house_profile:
                if (houseId != -1) {
                    jumpWithData(HouseDetailsActivity.class, houseId + "");
                }

                break;
            case R.id.layout_loupain_jj:
                // 楼盘按钮
                if (detailHouseId != -1) {
                    jumpWithData(HouseDetailsActivity.class, detailHouseId + "");
                }
                break;
            case R.id.iv_top_bar_left:
                // With a panel open, back closes it and restores the camera saved by the last
                // house or school marker tap. Only on the full map does it leave the screen.
                if (panelState != 0) {
                    panelState = 0;
                    setPanelState(0);
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(savedZoom));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(savedCenter));
                } else {
                    finish();
                }
                break;
            case R.id.tv_top_bar_title:
                // When the intent's search flag is set, the search screen receives that literal
                // marker string; otherwise it receives an empty string.
                if(intentMapBean.isSeach()){
                    jumpWithData(SeachActivity.class, "isFrist*");
                }else{
                    jumpWithData(SeachActivity.class, "");
                }

                break;
            case R.id.layout_filter_area:
                // Each filter popup is built on first use and keeps its listener; later taps only
                // show it again.
                if (areaPopup == null) {
                    areaPopup = new AreaPopupwindow(activity, 0);
                    areaPopup.setStateChangeListener(new AreaPopupwindow.StateChangeListener() {
                        @Override
                        public void onBeforeShow() {
                            areaText.setTextColor(UIUtil.getColor(R.color.blue));
                            areaArrowImage.setImageResource(R.mipmap.up_arrow);
                        }

                        @Override
                        public void onResultSelected(int type, int id, String name, String mapKey, LatLng location, float zoom) {
                            areaText.setTextColor(UIUtil.getColor(R.color.texthei));
                            areaArrowImage.setImageResource(R.mipmap.down_arrow);
                            if (!selectedArea.equals(mapKey)) {
                                // The flag is set before the camera moves, so the camera finish
                                // this move causes keeps the chosen name on the label.
                                areaChangedByUser = true;
                                selectedArea = mapKey;
                                areaText.setText(name);
                                // A zero latitude or longitude means the choice has no position;
                                // the camera then returns to the city centre at 9.8. The area
                                // choice sends no request; it only moves the camera.
                                if (location.latitude != 0 && location.longitude != 0) {
                                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(location));
                                    aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
                                } else {
                                    zoomLevel = 9.8f;
                                    aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(cityCenter));
                                }
                            }
                        }
                    });
                }
                areaPopup.show(areaFilterLayout);
                break;
            case R.id.layout_filter_type:
                if (typePopup == null) {
                    typePopup = new TypePopupwindow(activity, 0);
                    typePopup.setStateChangeListener(new TypePopupwindow.StateChangeListener() {
                        @Override
                        public void onShow() {
                            typeText.setTextColor(UIUtil.getColor(R.color.blue));
                            typeArrowImage.setImageResource(R.mipmap.up_arrow);
                        }

                        @Override
                        public void onTypeSelected(int typeCode, int typeId, String typeName, String typeKey) {
                            // 获取新的楼盘信息
                            typeText.setTextColor(UIUtil.getColor(R.color.texthei));
                            typeArrowImage.setImageResource(R.mipmap.down_arrow);
                            // -99 from the popup means nothing was chosen. A typeId of -1
                            // clears the category filter.
                            if (typeCode != -99 && typeId != -99) {
                                if (!selectedType.equals(typeKey)) {
                                    selectedType = typeKey;
                                    typeText.setText(typeName);
                                    // The category is reset first, so a choice with id -1 leaves
                                    // the filter unset before the reload.
                                    categoryFilter = -1;
                                    if (typeId != -1) {
                                        categoryFilter = typeId;
                                    }
                                    loadMapData();
                                }
                            }
                        }
                    });
                }
                typePopup.showAt(typeFilterLayout);
                break;
            case R.id.layout_filter_price:
                if (pricePopup == null) {
                    // The third constructor argument is passed as false; its meaning lives in the
                    // popup class.
                    pricePopup = new PricePopupwindow(activity, 0, false);
                    pricePopup.setStateChangeListener(new PricePopupwindow.StateChangeListener() {
                        @Override
                        public void onShow() {
                            priceText.setTextColor(UIUtil.getColor(R.color.blue));
                            priceArrowImage.setImageResource(R.mipmap.up_arrow);
                        }

                        @Override
                        public void onSelected(int type, int id, String name, String key) {
                            priceText.setTextColor(UIUtil.getColor(R.color.texthei));
                            priceArrowImage.setImageResource(R.mipmap.down_arrow);
                            if (type != -99 && id != -99) {
                                if (!selectedPrice.equals(key)) {
                                    selectedPrice = key;
                                    priceText.setText(name);
                                    // Both price filters are reset together, so only one of unit
                                    // price or total price can be active at a time.
                                    unitPriceFilter = "-1";
                                    totalPriceFilter = "-1";
                                    // An id of -1 clears both price filters; either way
                                    // the map reloads. Type 0 sets the unit-price filter and type 1
                                    // sets the total-price filter, each from the display string.
                                    if (id != -1) {
                                        if (type == 0) {
                                            unitPriceFilter = name;
                                        } else if (type == 1) {
                                            totalPriceFilter = name;
                                        }
                                    }
                                    loadMapData();

                                }
                            }
                        }
                    });
                }
                pricePopup.showFromAnchor(priceFilterLayout);
                break;
            case R.id.layout_filter_more:
                if (morePopup == null) {
                    morePopup = new MorePopupwindow(activity, 0);
                    morePopup.setStateChangeListener(new MorePopupwindow.StateChangeListener() {
                        @Override
                        public void onShow() {
                            moreText.setTextColor(UIUtil.getColor(R.color.blue));
                            moreArrowImage.setImageResource(R.mipmap.up_arrow);
                        }

                        @Override
                        public void onDismissed(int tagCount, String resultText, TagMoreBean tagMoreBean) {
                            moreText.setTextColor(UIUtil.getColor(R.color.texthei));
                            moreArrowImage.setImageResource(R.mipmap.down_arrow);
                            // tagCount is the number of chosen tags shown in the label, and -99
                            // means no choice. Empty tag values turn back into the "-1" sentinel.
                            if (!selectedMore.equals(resultText) && tagCount != -99) {
                                selectedMore = resultText;
                                // The label shows the tag count, for example 2 gives "更多(2)"; 0
                                // gives the plain label.
                                moreText.setText(tagCount == 0 ? "更多" : "更多" + "(" + tagCount + ")");
                                // Each category maps an empty value back to the "-1" sentinel, so
                                // loadMapData leaves it out of the request.
                                if (!StringUtil.isEmpty(tagMoreBean.getMake_money())) {
                                    makeMoneyFilter = tagMoreBean.getMake_money();
                                } else {
                                    makeMoneyFilter = "-1";
                                }
                                if (!StringUtil.isEmpty(tagMoreBean.getAcreage())) {
                                    acreageFilter = tagMoreBean.getAcreage();
                                } else {
                                    acreageFilter = "-1";
                                }
                                if (!StringUtil.isEmpty(tagMoreBean.getHabitable())) {
                                    habitableFilter = tagMoreBean.getHabitable();
                                } else {
                                    habitableFilter = "-1";
                                }
                                if (!StringUtil.isEmpty(tagMoreBean.getDecorate())) {
                                    decorateFilter = tagMoreBean.getDecorate();
                                } else {
                                    decorateFilter = "-1";
                                }
                                if (!StringUtil.isEmpty(tagMoreBean.getFeature())) {
                                    featureFilter = tagMoreBean.getFeature();
                                } else {
                                    featureFilter = "-1";
                                }
                                if (!StringUtil.isEmpty(tagMoreBean.getOrder())) {
                                    orderFilter = tagMoreBean.getOrder();
                                } else {
                                    orderFilter = "-1";
                                }
                                loadMapData();
                            }
                        }
                    });
                }

                morePopup.showAnchored(moreFilterLayout);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Check Kitkat
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_loupan_map);
        // The screen needs this bean: initViews reads its school flag to choose the start
        // mode.
        intentMapBean = (IntentMapBean) getIntent().getSerializableExtra("key_intent_jump_mode");
        // Without the intent bean the screen shows an error toast and closes before the map
        // exists. The null check in onDestroy covers that early exit.
        if (intentMapBean == null) {
            UIUtil.showToast("系统错误");
            finish();
            return;
        }
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before getMap is called in
        // initMap.
        mapView.onCreate(bundle);// 必须调用
        // Tab
        this.tabGroup = (RadioGroup) findViewById(R.id.rg_tab_bar);
        // Home is checked before the listener is attached, so this first check opens no other
        // screen.
        tabGroup.check(R.id.rb_tab_home);
        tabGroup.setOnCheckedChangeListener(this);
        yiYuanImage = (ImageView) this.findViewById(R.id.iv_location_apply_btn);
        yiYuanImage.setOnClickListener(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view and the location client are both released here; destroyLocation does
        // nothing if the client was never created.
        if (mapView != null) {
            mapView.onDestroy();
        }
        destroyLocation();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause, onResume and onSaveInstanceState forward to the MapView, as the AMap SDK
        // requires for the map's own lifecycle and saved state.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        mapView.onSaveInstanceState(savedInstanceState);

    }
}

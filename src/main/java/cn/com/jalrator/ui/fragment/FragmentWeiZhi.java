/*
 * Shows one building on an AMap map, lets the user locate themselves, hands navigation to the AMap
 * app, and marks nearby places of a chosen kind. onViewCreated reads the building id from the
 * activity's intent, sets up the map and the location client, and requests the building's data.
 * The network and location callbacks store their results in fields and post message 100 or 99 to
 * the handler, which draws the markers and moves the camera. targetLatLng is set only when message
 * 100 finds usable coordinates, and navigation and the nearby search both refuse to run without
 * it. The nearby search runs after a popup choice, and onPoiSearched draws its results with icons
 * picked by selectedType.
 */
package cn.com.jalrator.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseFragment;
import cn.com.jalrator.bean.LouPanBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.NetworkUtils;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.view.dialog.CustomDialog;
import cn.com.jalrator.view.popupwindow.MapSchoolPopupwindow;
import cn.com.jalrator.view.popupwindow.MapSchoolPopupwindow.StateChangeListener;

import com.alibaba.fastjson.JSON;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.amap.api.services.poisearch.PoiSearch.Query;
import com.amap.api.services.poisearch.PoiSearch.SearchBound;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentWeiZhi extends BaseFragment implements
		android.view.View.OnClickListener, OnPoiSearchListener {

	private View rootView;
	private MapView mapView;
	AMap map;
	private UiSettings uiSettings;
	private AMapLocationClient locationClient;
	/**
	 * Last successful fix from the location listener; null until one arrives.
	 */
	LatLng currentLatLng;
	/**
	 * Building position parsed in message 100; null until the building data holds a name and both
	 * coordinates.
	 */
	LatLng targetLatLng;
	CustomDialog loadingDialog;

	private String loupanId;
	LouPanBean loupanBean;

	// 是否定位中
	private boolean locating = false;
	private LinearLayout anchorLayout;
	private MapSchoolPopupwindow schoolPopup;

	private ImageView locateButton;
	private ImageView navigateButton;
	private ImageView popupButton;

	private Query poiQuery;
	private PoiSearch poiSearch;
	private SearchBound searchBound;
	/**
	 * Popup position of the kind last searched; -1 means none yet, so the first choice always
	 * triggers a search.
	 */
	int selectedType = -1;

	Marker locationMarker;
	/**
	 * Created with the looper of the thread that builds the fragment, so callbacks hand their
	 * results over as messages and the map is updated here: 99 after a location fix, 100 after the
	 * building data is loaded.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {

			// 定位 完成
			case 99:
				loadingDialog.dismiss();
				if (currentLatLng != null) {

					map.moveCamera(CameraUpdateFactory.zoomTo(11.8f));
					map.moveCamera(CameraUpdateFactory
							.changeLatLng(currentLatLng));
					// A marker is added on each successful locate; map.clear in message 100 or
					// onHiddenChanged removes it.
					locationMarker = map
							.addMarker(new MarkerOptions()
									.position(currentLatLng)
									.period(100)
									.icon(BitmapDescriptorFactory
											.fromView(createLocationIcon())));
				}
				break;

			// 楼盘信息 获取完成
			case 100:
				// Clears every marker, including the location and nearby-place markers, before the
				// building marker is drawn again.
				map.clear();
				// All three fields must be non-empty; otherwise targetLatLng keeps its old value
				// and nothing is drawn.
				if (!StringUtil.isEmpty(loupanBean.getHs_village_latitude())
						&& !StringUtil.isEmpty(loupanBean
								.getHs_village_longitude())
						&& !StringUtil.isEmpty(loupanBean.getHs_name())) {

					double lat = Double.parseDouble(loupanBean
							.getHs_village_latitude());
					double lng = Double.parseDouble(loupanBean
							.getHs_village_longitude());

					targetLatLng = new LatLng(lat, lng);

					map.addMarker(new MarkerOptions()
							.position(targetLatLng)
							.period(101)
							.icon(BitmapDescriptorFactory
									.fromView(createVillageMarkerView(
											targetLatLng,
											loupanBean.getHs_name(), loupanBean
													.getHs_village_address()))));

					map.moveCamera(CameraUpdateFactory.zoomTo(11.8f));
					map.moveCamera(CameraUpdateFactory
							.changeLatLng(targetLatLng));

				}
				break;
			}
		}
	};

	/**
	 * Type is the popup position kept in selectedType, so the icons follow the popup order: 0
	 * 地铁 metro, 1 公交 bus, 2 商场 park, 3 美食 restaurant, 4 学校 airport, 5 医院 hospital, 6
	 * 银行 bank. Any other value returns the layout with neither icon nor text set.
	 */
	private View createCategoryView(int type, String name) {
		// Inflated without a parent so the view can be rendered into a marker bitmap by
		// BitmapDescriptorFactory.fromView.
		View convertView = LayoutInflater.from(getActivity()).inflate(
				R.layout.map_icon_view, null);
		TextView title = (TextView) convertView
				.findViewById(R.id.map_icon_title);
		ImageView icon = (ImageView) convertView
				.findViewById(R.id.map_icon_image);

		// The seven types share three styles: 3 and 6 get blue text on the yellow background, 2
		// and 5 white text on green, and 4, 1 and 0 white_1 text on purple.
		if (type == 3) {
			icon.setImageDrawable(UIUtil.getDrawable(R.drawable.icon_restaruant));
			title.setText(name);
			title.setTextColor(UIUtil.getColor(R.color.blue_158cb4));
			title.setBackground(UIUtil
					.getDrawable(R.drawable.fragment_weizhi_mapicon_bg_yellow));

		} else if (type == 6) {
			icon.setImageDrawable(UIUtil.getDrawable(R.drawable.icon_bank));
			title.setText(name);
			title.setTextColor(UIUtil.getColor(R.color.blue_158cb4));
			title.setBackground(UIUtil
					.getDrawable(R.drawable.fragment_weizhi_mapicon_bg_yellow));

		} else if (type == 2) {
			icon.setImageDrawable(UIUtil.getDrawable(R.drawable.icon_park));
			title.setText(name);
			title.setTextColor(UIUtil.getColor(R.color.white));
			title.setBackground(UIUtil
					.getDrawable(R.drawable.fragment_weizhi_mapicon_bg_green));

		} else if (type == 5) {
			icon.setImageDrawable(UIUtil
					.getDrawable(R.drawable.icon_hospital));
			title.setText(name);
			title.setTextColor(UIUtil.getColor(R.color.white));
			title.setBackground(UIUtil
					.getDrawable(R.drawable.fragment_weizhi_mapicon_bg_green));

		} else if (type == 4) {
			icon.setImageDrawable(UIUtil
					.getDrawable(R.drawable.icon_airport));
			title.setText(name);
			title.setTextColor(UIUtil.getColor(R.color.white_1));
			title.setBackground(UIUtil
					.getDrawable(R.drawable.fragment_weizhi_mapicon_bg_purple));

		} else if (type == 1) {
			icon.setImageDrawable(UIUtil.getDrawable(R.drawable.icon_bus));
			title.setText(name);
			title.setTextColor(UIUtil.getColor(R.color.white_1));
			title.setBackground(UIUtil
					.getDrawable(R.drawable.fragment_weizhi_mapicon_bg_purple));

		} else if (type == 0) {
			icon.setImageDrawable(UIUtil.getDrawable(R.drawable.icon_metro));
			title.setText(name);
			title.setTextColor(UIUtil.getColor(R.color.white_1));
			title.setBackground(UIUtil
					.getDrawable(R.drawable.fragment_weizhi_mapicon_bg_purple));
		}
		return convertView;
	}

	/**
	 * Builds the building marker from marker_view, showing the name and the address given.
	 */
	final View createVillageMarkerView(LatLng latLng, String name, String addr) {
		View convertView = LayoutInflater.from(getActivity()).inflate(
				R.layout.marker_view, null);
		TextView titleTx = (TextView) convertView.findViewById(R.id.title_tx);
		titleTx.setText(name);

		TextView addTx = (TextView) convertView.findViewById(R.id.add_tx);
		addTx.setText(addr);

		return convertView;
	}

	// 初始化地图
	private void initMap() {

		// Reuses map when set; after onDestroyView it is null and is fetched from the new MapView.
		if (map == null) {
			map = mapView.getMap();
		}

		uiSettings = map.getUiSettings();
		uiSettings.setZoomControlsEnabled(false);
		uiSettings.setMyLocationButtonEnabled(false);
		// Only prepares the location client; locating starts when the locate button is pressed.
		initLocation();

		// 获取楼盘信息
		loadLoupanInfo();
	}

	// 搜索周边设施
	private void searchPoi(String type) {

		// The type text from the popup is the keyword, the category is empty and the city is "广东";
		// page 0 with size 30 returns at most the first 30 places.
		poiQuery = new Query(type, "", "广东");
		poiQuery.setPageSize(30);
		poiQuery.setPageNum(0);

		// A new query and search object are built on every call; onPoiSearched compares the
		// result's query with poiQuery, so a late reply to an earlier search is dropped.
		poiSearch = new PoiSearch(getActivity(), poiQuery);
		poiSearch.setOnPoiSearchListener(this);

		// 2km 半径
		if (targetLatLng != null) {
			// 构建中心点
			LatLonPoint lp = new LatLonPoint(targetLatLng.latitude,
					targetLatLng.longitude);
			// Limits the search to a 2000 m circle around the building; without targetLatLng only
			// the city limits it, though the popup listener already returns before searching in
			// that case.
			searchBound = new SearchBound(lp, 2000);
			poiSearch.setBound(searchBound);
		}
		poiSearch.searchPOIAsyn();
	}

	// 判断应用是否已安装
	private boolean isAppInstalled(Context context, String packagename) {
		// Collects every installed package name and checks membership; a null package list yields
		// false.
		PackageManager packagemanager = context.getPackageManager();
		List<PackageInfo> list = packagemanager.getInstalledPackages(0);
		ArrayList<String> arrayList = new ArrayList<String>();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				arrayList.add(list.get(i).packageName);
			}
		}
		return arrayList.contains(packagename);
	}

	// 获取楼盘信息
	private void loadLoupanInfo() {

		Map<String, String> params = new HashMap<String, String>();
		// city_id comes from shared preferences, defaulting to 1 when none is stored.
		params.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
		params.put("id", loupanId);
		NetHelper.request(URLConstant.LOUPAN_INFO, params, new IRequestCallback<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onError(Exception e) {
			}

			@Override
			public void onSuccess(String content) {

				try {
					JSONObject jsonObject = new JSONObject(content);
					// A missing error_code reads as -1 and, like any non-zero code, goes to
					// onError, which does nothing, so the map stays without a building marker.
					switch (jsonObject.optInt("error_code", -1)) {

					// 成功
					case 0:
						String dataString = jsonObject.optString("data", "");
						// Only the bean is set here; drawing waits for message 100 so it runs on
						// the handler's thread.
						loupanBean = JSON.parseObject(dataString,
								LouPanBean.class);
						handler.sendEmptyMessage(100);
						break;

					default:
						onError(null);
						break;
					}
				} catch (JSONException e1) {
					onError(e1);
				}
			}

		});

	}

	// 初始化 高德定位 相关
	private void initLocation() {

		locationClient = new AMapLocationClient(getActivity());
		AMapLocationClientOption option = createLocationOption();
		locationClient.setLocationOption(option);
		locationClient.setLocationListener(locationListener);

	}

	// 创建定位配置
	private AMapLocationClientOption createLocationOption() {

		AMapLocationClientOption option = new AMapLocationClientOption();
		// 高精度
		option.setLocationMode(AMapLocationMode.Hight_Accuracy);
		// GPS is not tried first; a request times out after 30000 ms and, with once-location off,
		// fixes repeat every 2000 ms until stopLocation.
		option.setGpsFirst(false);
		option.setHttpTimeOut(30000);
		option.setInterval(2000);
		option.setNeedAddress(true);
		option.setOnceLocation(false);
		return option;

	}

	// 初始化定位 回调
	AMapLocationListener locationListener = new AMapLocationListener() {

		@Override
		public void onLocationChanged(AMapLocation amapLoc) {

			// A failed attempt still brings a fix, with an error code and no position.
			if (amapLoc != null && amapLoc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

				double lat = amapLoc.getLatitude();
				double lng = amapLoc.getLongitude();

				currentLatLng = new LatLng(lat, lng);
				// Continuous mode is stopped at the first good fix, so one press of the locate
				// button yields one marker.
				stopLocate();
				handler.sendEmptyMessage(99);

			} else {
				// A failure only hides the dialog; the client is not stopped here, so further
				// fixes keep arriving every 2000 ms and the first success still posts message 99.
				loadingDialog.dismiss();
				UIUtil.showToast("定位失败,点击重试");
			}
		}
	};

	// 开始定位
	private void startLocate() {

		// Without a network the client is not started and the dialog is not shown.
		if (!NetworkUtils.isNetworkAvailable(UIUtil.getAppContext())) {
			UIUtil.showToast("定位失败，网络出现问题");
		} else {
			loadingDialog.show();
			locationClient.startLocation();
		}
	}

	// 停止定位
	final void stopLocate() {
		locationClient.stopLocation();
	}

	// 释放定位
	private void destroyLocation() {
		// The null check lets this run again after the client has been released.
		if (null != locationClient) {
			locationClient.onDestroy();
			locationClient = null;
		}
	}

	final ImageView createLocationIcon() {

		ImageView imageView = new ImageView(getActivity());
		// A 36 dp square view with the current-location drawable as background, rendered into the
		// location marker.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				UIUtil.dpToPx(36), UIUtil.dpToPx(36));
		imageView.setLayoutParams(lp);
		imageView.setBackground(UIUtil
				.getDrawable(R.drawable.ic_current_location));
		return imageView;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// 导航
		case R.id.fragment_weizhi_daohang:

			// targetLatLng exists only after message 100 parsed the building's coordinates.
			if (targetLatLng != null) {
				// Scans the installed packages for the AMap app; setPackage below sends the navi
				// intent only to it, with the app name as source and the building's latitude and
				// longitude as destination.
				if (isAppInstalled(getActivity(), "com.autonavi.minimap")) {

					UIUtil.showToast("正在跳转至高德地图...");
					Intent intent = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("androidamap://navi?sourceApplication="
									+ UIUtil.getString(R.string.app_name)
									+ "&lat=" + targetLatLng.latitude + "&lon="
									+ targetLatLng.longitude + "&dev=0"));
					intent.setPackage("com.autonavi.minimap");
					startActivity(intent);
				} else {
					UIUtil.showToast("手机未安装高德地图，无法导航");
				}

			} else {
				UIUtil.showToast("获取位置失败");
			}
			break;

		// 定位本身
		case R.id.fragment_weizhi_location:

			startLocate();

			break;

		// 点击周边设施 窗口
		case R.id.fragment_weizhi_fujin:

			// The popup and its listener are made once and reused; each press only shows it again
			// under anchorLayout.
			if (schoolPopup == null) {
				schoolPopup = new MapSchoolPopupwindow(getActivity(), 1);
				schoolPopup
						.setStateChangeListener(new StateChangeListener() {

							@Override
							public void onShow() {
							}

							@Override
							public void onDismissed(String type, int position) {

								// 相同 直接退出
								if (!StringUtil.isEmpty(type)
										&& position != selectedType) {

									// Without the building's position there is nothing to search
									// around.
									if (targetLatLng == null) {
										UIUtil.showToast("获取位置失败");
										return;
									}

									// selectedType changes before the search so onPoiSearched
									// draws the new results with the new category icons.
									selectedType = position;

									// 清除
									for (int i = 0; i < markers.size(); i++) {
										// Only the earlier nearby-place markers are removed, so
										// the building and location markers stay.
										markers.get(i).remove();
									}

									loadingDialog.show();
									markers.clear();
									searchPoi(type);
								}
							}
						});
			}

			schoolPopup.showAt(anchorLayout);

			break;
		}

	}

	/**
	 * Markers of the current nearby search, kept so the next choice can remove them without
	 * clearing the rest of the map.
	 */
	List<Marker> markers = new ArrayList<Marker>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view is kept until onDestroyView drops it with its map; a kept view must be detached
		// from its old parent first, or adding it again throws IllegalStateException.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.fragment_weizhi, container,
					false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		destroyLocation();
		mapView.onDestroy();
		// A destroyed map view cannot be shown again: the next view is made afresh, with its own map.
		rootView = null;
		map = null;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// Runs on both hide and show; on show, a loaded building is redrawn through message 100,
		// but location and nearby markers are not.
		map.clear();
		if (!hidden && loupanBean != null) {
			handler.sendEmptyMessage(100);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// These MapView calls, with those in onResume and onSaveInstanceState, forward the
		// fragment's lifecycle to the map view, as AMap's MapView expects.
		mapView.onPause();
	}

	@Override
	public void onPoiItemSearched(PoiItem item, int code) {

	}

	// 周边设施 查询 回调
	private PoiResult poiResult;

	@Override
	public void onPoiSearched(PoiResult result, int code) {
		// Dismissed first so the loading dialog closes whatever the outcome.
		loadingDialog.dismiss();
		// 1000 is the AMap search success code; any other code only shows a toast.
		if (code == 1000) {
			Log.e("--------------", "------查询结果--------:" + code);
			if (result != null && result.getQuery() != null) {
				// Replies whose query differs from the latest poiQuery are ignored without a
				// toast.
				if (result.getQuery().equals(poiQuery)) {
					this.poiResult = result;
					List<PoiItem> poiItems = result.getPois();
					result.getSearchSuggestionCitys();

					if (poiItems != null && poiItems.size() > 0) {
						for (int i = 0; i < poiItems.size(); i++) {

							MarkerOptions options = new MarkerOptions();
							// Each marker takes its icon from selectedType, the position chosen
							// before this search ran.
							options.position(
									new LatLng(poiItems.get(i).getLatLonPoint()
											.getLatitude(), poiItems.get(i)
											.getLatLonPoint().getLongitude()))
									.period(106)
									.icon(BitmapDescriptorFactory
											.fromView(createCategoryView(
													selectedType,
													poiItems.get(i).getTitle())));
							Marker marker = map.addMarker(options);
							markers.add(marker);
						}

						// Zoom 14 is closer than the 11.8 used for the building, and the camera
						// centers on the building, not on the places found.
						map.moveCamera(CameraUpdateFactory.zoomTo(14f));
						map.moveCamera(CameraUpdateFactory
								.changeLatLng(targetLatLng));
					} else {
						UIUtil.showToast("暂时没有该类型数据");
					}
				}

			} else {
				UIUtil.showToast("获取数据失败");
			}

		} else {
			UIUtil.showToast("获取数据失败");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// The building id comes from the hosting activity's intent; without it the activity is
		// asked to finish.
		loupanId = getActivity().getIntent().getStringExtra(
				"key_intent_jump_base_data");
		if (loupanId == null) {
			UIUtil.showToast("系统错误");
			getActivity().finish();
		}

		mapView = (MapView) view.findViewById(R.id.map_view);
		// mapView.onCreate must run before initMap asks it for the map.
		mapView.onCreate(savedInstanceState);

		// Built before initMap because the location listener, the handler and the POI callback all
		// dismiss it.
		loadingDialog = new CustomDialog.AlertBuilder(getActivity())
				.setAnimationStyle(-2)
				.setCanceledOnTouchOutside(false).create();

		anchorLayout = (LinearLayout) view
				.findViewById(R.id.fragment_weizhi_anchor_layout);
		locateButton = (ImageView) view.findViewById(R.id.fragment_weizhi_location);
		locateButton.setOnClickListener(this);
		navigateButton = (ImageView) view
				.findViewById(R.id.fragment_weizhi_daohang);
		navigateButton.setOnClickListener(this);
		popupButton = (ImageView) view.findViewById(R.id.fragment_weizhi_fujin);
		popupButton.setOnClickListener(this);

		// Runs last, after the views and dialog exist, since it starts the building request whose
		// reply draws on the map.
		initMap();

	}
}

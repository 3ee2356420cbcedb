/*
 * Shows a paged, filterable list of houses for one of three titled categories, with a banner
 * carousel above it. onCreate maps the title passed in the intent to a house type and a feature
 * code, and initViews wires up the four filter bars, the list and the pull-to-refresh layout, then
 * triggers an automatic refresh. Pull-to-refresh, load-more and every filter change all end in
 * loadHouses, which builds the request from the filter fields and passes a parsed success to
 * handleHouseData. The page counter and the loadingMore flag are shared between these paths:
 * refresh and filter changes set page to 0, load-more raises it, and a failed or empty load-more
 * lowers it again.
 */
package cn.com.jalrator.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.ZhuanQianListAdapter;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.HouseBannerBean.BannerEntity;
import cn.com.jalrator.bean.HouseListBean.DataEntity;
import cn.com.jalrator.bean.OtherHouseBean;
import cn.com.jalrator.bean.OtherHouseBean.DataEntity.FirstHousesEntity;
import cn.com.jalrator.bean.TagMoreBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.BannerOtherHelper;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.ViewUtil;
import cn.com.jalrator.view.PtrMDHeader;
import cn.com.jalrator.view.RefreshListView;
import cn.com.jalrator.view.RefreshListView.IListViewRefreshListener;
import cn.com.jalrator.view.dialog.CustomDialog;
import cn.com.jalrator.view.popupwindow.AreaPopupwindow;
import cn.com.jalrator.view.popupwindow.MorePopupwindow;
import cn.com.jalrator.view.popupwindow.PricePopupwindow;
import cn.com.jalrator.view.popupwindow.TypePopupwindow;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on the four filter bars and the toolbar back button, and receives load-more
 * events from the list.
 */
public class OtherHouseActivity extends BaseActivity implements View.OnClickListener,
		IListViewRefreshListener {
	View emptyView;
	PtrClassicFrameLayout refreshLayout;
	RefreshListView listView;
	ZhuanQianListAdapter adapter;
	/**
	 * Zero-based page index sent as "page". A refresh or filter change resets it to 0, onLoadMore
	 * increments it, and it is decremented when a load-more fails or returns no houses.
	 */
	int page = 0;
	private BannerOtherHelper bannerHelper;
	/**
	 * Built from the first successful response only, because handleHouseData fills it while it is
	 * still null; later refreshes and pages keep the first carousel.
	 */
	private List<BannerEntity> banners;
	private String title;
	/**
	 * Sent as "id". It stays -1 when the intent title matches none of the known titles, and
	 * onCreate then finishes the activity.
	 */
	private int houseType = -1;
	CustomDialog loadingDialog;
	/**
	 * True from onLoadMore until the response has been handled. The adapter receives it together
	 * with each page, and it also decides whether a failed load steps the page back.
	 */
	boolean loadingMore = false;
	/**
	 * String filters use "-1" to mean no constraint, and loadHouses leaves them out of the
	 * request; the int filters below use -1 the same way.
	 */
	String makeMoneyFilter = "-1";
	String acreageFilter = "-1";
	String habitableFilter = "-1";
	String decorateFilter = "-1";
	String unitPriceFilter = "-1";
	String totalPriceFilter = "-1";
	int metroFilter = -1;
	int schoolFilter = -1;
	int categoryFilter = -1;
	int districtFilter = -1;
	/**
	 * Unlike the other filters, this one is sent even at "-1"; onCreate sets it from the title.
	 */
	private String featureFilter = "-1";
	String orderFilter = "-1";

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The clicked position is shifted down by one before indexing the adapter, so position
			// 1 reads adapter item 0. The house id goes to the details screen as a string.
			jumpWithData(HouseDetailsActivity.class,
					adapter.getHouse(position - 1).getHs_id() + "");
		}
	};

	/**
	 * Copies only image, status and content from each first_banner entry. Houses are bound on
	 * every response, but banners only when none exist yet.
	 */
	private void handleHouseData(OtherHouseBean bean) {
		if (banners == null) {
			banners = new ArrayList<BannerEntity>();
			for (int i = 0; i < bean.getData().getFirst_banner().size(); i++) {
				BannerEntity b = new BannerEntity();
				b.setA_image(bean.getData().getFirst_banner().get(i)
						.getA_image());
				b.setA_status(bean.getData().getFirst_banner().get(i)
						.getA_status());
				b.setA_content(bean.getData().getFirst_banner().get(i)
						.getA_content());
				banners.add(b);
			}
			setBanners(banners);
		}

		bindHouses(bean.getData().getFirst_houses());
	}

	private void setBanners(List<BannerEntity> banners) {
		bannerHelper.setData(banners, new BannerOtherHelper.OnItemClickListener() {
			@Override
			public void onItemClick(BannerEntity item) {
				// Status 2 opens house details with the content as the id, and status 3 opens the
				// content in a web page; any other status does nothing on click.
				if (item.getA_status() == 2) { // 跳转到楼盘详情
					jumpWithData(HouseDetailsActivity.class, item.getA_content());
				} else if (item.getA_status() == 3) { // 跳转到网页
					jumpWithData(CommonWebPageActivity.class, item.getA_content());
				}
			}
		});
	}

	/**
	 * Converts each FirstHousesEntity into the adapter's DataEntity, turning make_money into a
	 * string by concatenation.
	 */
	private void bindHouses(List<FirstHousesEntity> h) {
		List<DataEntity> houses = new ArrayList<DataEntity>();
		for (int i = 0; i < h.size(); i++) {
			DataEntity d = new DataEntity();
			d.setHs_id(h.get(i).getHs_id());
			d.setHs_make_money(h.get(i).getHs_make_money() + "");
			d.setHs_village_longitude(h.get(i).getHs_village_longitude());
			d.setHs_village_latitude(h.get(i).getHs_village_latitude());
			d.setArea_name(h.get(i).getArea_name());
			d.setCity_name(h.get(i).getCity_name());
			d.setHs_arch_type(h.get(i).getHs_arch_type());
			d.setHs_average_price(h.get(i).getHs_average_price());
			d.setHs_decorate(h.get(i).getHs_decorate());
			d.setHs_effect_img(h.get(i).getHs_effect_img());
			d.setHs_name(h.get(i).getHs_name());
			d.setHs_village_point(h.get(i).getHs_village_point());
			d.setHs_estate(h.get(i).getHs_estate());
			d.setHs_room_type(h.get(i).getHs_room_type());
			d.setHs_area(h.get(i).getHs_area());
			houses.add(d);
		}
		adapter.setData(loadingMore, houses);
		// During a load-more the list stays visible even if the new page is empty. Otherwise a
		// non-empty adapter shows the list, and an empty one shows the "no matching houses"
		// message.
		if (loadingMore || adapter.getCount() != 0) {
			ViewUtil.setViewState(3, emptyView, refreshLayout);
			// Load-more is enabled only when the adapter holds more than 9 items, e.g. a first
			// page of 10 houses enables it and a page of 9 does not.
			if (adapter.getCount() > 9) {
				listView.setLoadMoreEnable(true);
			} else {
				listView.setLoadMoreEnable(false);
			}
			// A load-more that returns nothing undoes its page increment, e.g. page 2 comes back
			// empty so page returns to 1, and the footer shows the no-more text.
			if (loadingMore && houses.size() == 0) {
				page--;
				listView.setDefaultText("没有更多啦");
			} else {
				listView.setDefaultText("下拉加载更多");
			}
		} else {
			ViewUtil.setViewState(1, emptyView, refreshLayout,
					"暂时没有符合条件的楼盘哦~");
		}
		// Cleared here on success; onError clears it on failure.
		loadingMore = false;
	}

	private void initViews() {
		bannerHelper = BannerOtherHelper.bindActivity(activity);
		bannerHelper.bindView(findViewById(R.id.root));
		// The loading dialog cannot be cancelled. onStart shows it for any request not started by
		// pull-to-refresh, and every response path dismisses it.
		loadingDialog = new CustomDialog.AlertBuilder(activity).setCancelable(false)
				.setAnimationStyle(-2).setCanceledOnTouchOutside(false)
				.createLoadingDialog();

		areaLayout = (RelativeLayout) findViewById(R.id.mainFilterAreaLayout);
		areaText = (TextView) findViewById(R.id.mainFilterAreaText);
		areaArrow = (ImageView) findViewById(R.id.mainFilterAreaArrow);
		areaLayout.setOnClickListener(this);

		typeLayout = (RelativeLayout) findViewById(R.id.mainFilterTypeLayout);
		typeText = (TextView) findViewById(R.id.mainFilterTypeText);
		typeArrow = (ImageView) findViewById(R.id.mainFilterTypeArrow);
		typeLayout.setOnClickListener(this);

		priceLayout = (RelativeLayout) findViewById(R.id.mainFilterPriceLayout);
		priceText = (TextView) findViewById(R.id.mainFilterPriceText);
		priceArrow = (ImageView) findViewById(R.id.mainFilterPriceArrow);
		priceLayout.setOnClickListener(this);

		moreLayout = (RelativeLayout) findViewById(R.id.mainFilterMoreLayout);
		moreText = (TextView) findViewById(R.id.mainFilterMoreText);
		moreArrow = (ImageView) findViewById(R.id.mainFilterMoreArrow);
		moreLayout.setOnClickListener(this);

		emptyView = findViewById(R.id.emptyView);
		listView = (RefreshListView) findViewById(R.id.houseListView);
		adapter = new ZhuanQianListAdapter(activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnRefreshListener(this);
		listView.setLoadMoreEnable(false);
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.pullRefreshLayout);
		ViewUtil.setViewState(3, emptyView, refreshLayout);
		// The first load runs through this delayed autoRefresh, which calls onRefreshBegin 100 ms
		// later.
		refreshLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				refreshLayout.autoRefresh();
			}
		}, 100);
		ViewUtil.setViewState(3, emptyView, refreshLayout);
		PtrMDHeader header = new PtrMDHeader(activity);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Delegates to the library's default check, so a pull only starts a refresh when
				// the list content can be pulled down.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Marks the request as pull-started so onStart skips the loading dialog; onStart
				// clears the flag again.
				refreshing = true;
				page = 0;
				loadHouses();
			}
		});
	}

	final void loadHouses() {
		Map<String, String> params = new HashMap<String, String>();
		// City id comes from shared preferences and defaults to 1 when none is stored.
		params.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
		params.put("id", houseType + "");
		params.put("feature", featureFilter);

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
		if (districtFilter != -1) {
			params.put("district", districtFilter + "");
		}
		if (metroFilter != -1) {
			params.put("metro", metroFilter + "");
		}
		if (schoolFilter != -1) {
			params.put("school", schoolFilter + "");
		}
		if (categoryFilter != -1) {
			params.put("category", categoryFilter + "");
		}
		if (!orderFilter.equals("-1")) {
			params.put("order", orderFilter + "");
		}
		params.put("page", page + "");
		NetHelper.request(URLConstant.OTHER_HOUSE_LIST, params, new IRequestCallback<String>() {
			@Override
			public void onStart() {
				// refreshing is read and cleared here, so it only affects the one request started
				// by onRefreshBegin.
				if (!refreshing) {
					loadingDialog.show();
				}
				refreshing = false;
			}

			@Override
			public void onError(Exception exception) {
				// Both progress indicators and the dialog are stopped first, whatever the cause of
				// the error.
				refreshLayout.refreshComplete();
				listView.stopLoadMore();
				loadingDialog.dismiss();
				// A failed load-more steps the page back, so the next one asks for it again.
				if (loadingMore) {
					page--;
				}
				loadingMore = false;
				// The retry view appears only when nothing is listed; clicking it calls loadHouses
				// again with the current page and filters.
				if (adapter.getCount() == 0) {
					ViewUtil.setViewState(2, emptyView,
							refreshLayout, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									loadHouses();
								}
							});
				}
			}

			@Override
			public void onSuccess(String response) {
				refreshLayout.refreshComplete();
				listView.stopLoadMore();
				loadingDialog.dismiss();
				try {
					JSONObject json = new JSONObject(response);
					// A missing error_code reads as -1 and goes to the default branch. Any nonzero
					// code and any fastjson parse failure call onError with null, while malformed
					// JSON passes the JSONException.
					switch (json.optInt("error_code", -1)) {
						case 0:
							try {
								OtherHouseBean hb = JSON.parseObject(response,
										OtherHouseBean.class);
								handleHouseData(hb);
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
		});
	}

	private RelativeLayout areaLayout;
	TextView areaText;
	private AreaPopupwindow areaPopup;
	ImageView areaArrow;
	private RelativeLayout typeLayout;
	TextView typeText;
	ImageView typeArrow;
	private TypePopupwindow typePopup;
	private RelativeLayout priceLayout;
	TextView priceText;
	ImageView priceArrow;
	private PricePopupwindow pricePopup;
	private RelativeLayout moreLayout;
	TextView moreText;
	ImageView moreArrow;
	private MorePopupwindow morePopup;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.mainFilterAreaLayout:
				// Each popup is created on its first click and reused afterwards, so its listener
				// is attached only once.
				if (areaPopup == null) {
					areaPopup = new AreaPopupwindow(activity, 0);
					areaPopup
							.setStateChangeListener(new AreaPopupwindow.StateChangeListener() {
								@Override
								public void onBeforeShow() {
									areaText.setTextColor(UIUtil.getColor(R.color.c515151));
									areaArrow.setImageResource(R.drawable.ic_arrow_up);
								}

								@Override
								public void onResultSelected(int type, int id, String name,
										String areaKey, LatLng location, float zoom) {
									areaText.setTextColor(UIUtil.getColor(R.color.c3D3D3D));
									areaArrow.setImageResource(R.drawable.ic_arrow_down);
									// -99 in type or id, or a key equal to the stored one, ends
									// the callback after the bar has been restyled, so no reload
									// happens.
									if (type == -99 || id == -99 || OtherHouseActivity.this.areaKey
											.equals(areaKey)) {
										return;
									}
									OtherHouseActivity.this.areaKey = areaKey;
									areaText.setText(name);
									// All three location filters are cleared before one is set, so
									// at most one is sent. For example, type 2 with id 15 sets
									// schoolFilter to 15, and id -1 leaves all three at -1.
									metroFilter = -1;
									schoolFilter = -1;
									districtFilter = -1;
									if (id != -1) {
										if (type == 1) {
											metroFilter = id;
										} else if (type == 2) {
											schoolFilter = id;
										} else {
											districtFilter = id;
										}
									}
									// A filter change restarts from the first page. refreshing is
									// false here, so the loading dialog is shown.
									page = 0;
									loadHouses();
								}
							});
				}
				areaPopup.show(areaLayout);
				break;
			case R.id.mainFilterTypeLayout:
				if (typePopup == null) {
					typePopup = new TypePopupwindow(activity, 0);
					typePopup
							.setStateChangeListener(new TypePopupwindow.StateChangeListener() {
								@Override
								public void onShow() {
									typeText.setTextColor(UIUtil.getColor(R.color.c515151));
									typeArrow.setImageResource(R.drawable.ic_arrow_up);
								}

								@Override
								public void onTypeSelected(int type, int id, String name,
										String typeKey) {
									typeText.setTextColor(UIUtil.getColor(R.color.c3D3D3D));
									typeArrow.setImageResource(R.drawable.ic_arrow_down);
									if (type == -99 || id == -99
											|| OtherHouseActivity.this.typeKey.equals(typeKey)) {
										return;
									}
									OtherHouseActivity.this.typeKey = typeKey;
									typeText.setText(name);
									// Id -1 clears the category filter; any other id becomes the
									// category sent.
									categoryFilter = -1;
									if (id != -1) {
										categoryFilter = id;
									}
									page = 0;
									loadHouses();
								}
							});
				}
				typePopup.showAt(typeLayout);
				break;
			case R.id.mainFilterPriceLayout:
				if (pricePopup == null) {
					pricePopup = new PricePopupwindow(activity, 0, false);
					pricePopup
							.setStateChangeListener(new PricePopupwindow.StateChangeListener() {
								@Override
								public void onShow() {
									priceText.setTextColor(UIUtil.getColor(R.color.c515151));
									priceArrow.setImageResource(R.drawable.ic_arrow_up);
								}

								@Override
								public void onSelected(int type, int id, String name, String priceKey) {
									priceText.setTextColor(UIUtil.getColor(R.color.c3D3D3D));
									priceArrow.setImageResource(R.drawable.ic_arrow_down);
									if (type == -99 || id == -99 || OtherHouseActivity.this.priceKey
											.equals(priceKey)) {
										return;
									}
									OtherHouseActivity.this.priceKey = priceKey;
									priceText.setText(name);
									// Only one price filter can be set: type 0 fills the unit
									// price and type 1 the total price, in both cases with the
									// displayed name, not the id.
									unitPriceFilter = "-1";
									totalPriceFilter = "-1";
									if (id != -1) {
										if (type == 0) {
											unitPriceFilter = name;
										} else if (type == 1) {
											totalPriceFilter = name;
										}
									}
									page = 0;
									loadHouses();
								}
							});
				}
				pricePopup.showFromAnchor(priceLayout);
				break;
			case R.id.mainFilterMoreLayout:
				if (morePopup == null) {
					morePopup = new MorePopupwindow(activity, 0);
					morePopup
							.setStateChangeListener(new MorePopupwindow.StateChangeListener() {
								@Override
								public void onShow() {
									moreText.setTextColor(UIUtil.getColor(R.color.c515151));
									moreArrow.setImageResource(R.drawable.ic_arrow_up);
								}

								@Override
								public void onDismissed(int filterCount, String moreKey,
										TagMoreBean moreFilter) {
									moreText.setTextColor(UIUtil.getColor(R.color.c3D3D3D));
									moreArrow.setImageResource(R.drawable.ic_arrow_down);
									// The popup reports its result when dismissed. An unchanged
									// key or a count of -99 skips the reload.
									if (OtherHouseActivity.this.moreKey.equals(moreKey)
											|| filterCount == -99) {
										return;
									}
									OtherHouseActivity.this.moreKey = moreKey;
									// The bar shows the number of active filters, e.g. a count of
									// 3 gives "更多(3)", and 0 gives plain "更多".
									moreText.setText(filterCount == 0 ? "更多"
											: "更多(" + filterCount + ")");
									// Each empty field resets its filter to "-1", so a cleared
									// option drops out of the next request.
									if (!StringUtil.isEmpty(moreFilter.getMake_money())) {
										makeMoneyFilter = moreFilter.getMake_money();
									} else {
										makeMoneyFilter = "-1";
									}
									if (!StringUtil.isEmpty(moreFilter.getAcreage())) {
										acreageFilter = moreFilter.getAcreage();
									} else {
										acreageFilter = "-1";
									}
									if (!StringUtil.isEmpty(moreFilter.getHabitable())) {
										habitableFilter = moreFilter.getHabitable();
									} else {
										habitableFilter = "-1";
									}
									if (!StringUtil.isEmpty(moreFilter.getDecorate())) {
										decorateFilter = moreFilter.getDecorate();
									} else {
										decorateFilter = "-1";
									}
									if (!StringUtil.isEmpty(moreFilter.getOrder())) {
										orderFilter = moreFilter.getOrder();
									} else {
										orderFilter = "-1";
									}
									// Every more-filter update starts again from page 0.
									page = 0;
									loadHouses();
								}
							});
				}
				morePopup.showAnchored(moreLayout);
				break;
			case R.id.common_base_toolbar_back:
				// onCreate registers this activity as the back button's listener, so the back
				// button is handled here.
				finish();
				break;
		}
	}

	/**
	 * Each key holds the last selection applied from its popup. They start empty, and a result
	 * whose key matches the stored one is ignored.
	 */
	String areaKey = "";
	String priceKey = "";
	String typeKey = "";
	String moreKey = "";
	boolean refreshing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On KitKat and later the status bar becomes translucent. The placeholder view sized below
		// then keeps content from sliding under it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_other_house_list);
		title = getIntent().getStringExtra("key_intent_jump_base_data");
		if (StringUtil.isEmpty(title)) {
			UIUtil.showToast("系统错误");
			finish();
		}
		// Each known title selects a fixed pair of house type and feature code: 8/37, 9/38 or
		// 10/39.
		if ("  ".equals(title)) {
			houseType = 8;
			featureFilter = "37";
		} else if ("学区房源".equals(title)) {
			houseType = 9;
			featureFilter = "38";
		} else if ("宜租好房".equals(title)) {
			houseType = 10;
			featureFilter = "39";
		}
		if (houseType == -1) {
			UIUtil.showToast("系统错误");
			finish();
		}
		View statusBar = findViewById(R.id.systemStatusView);
		ViewGroup.LayoutParams params = statusBar.getLayoutParams();
		params.height = getStatusBarHeight();
		statusBar.setLayoutParams(params);
		findViewById(R.id.common_base_toolbar_back).setOnClickListener(this);
		TextView titleText = (TextView) findViewById(R.id.common_base_toolbar_titleText);
		titleText.setText(title);
		initViews();
	}

	/**
	 * Reads the platform's status_bar_height dimension and returns 0 when that resource is not
	 * found.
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

	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}

	@Override
	public void onDestroy() {
		// Releases the banner helper and drops the popups before the base class finishes
		// destruction.
		bannerHelper.release();
		areaPopup = null;
		typePopup = null;
		pricePopup = null;
		morePopup = null;
		super.onDestroy();
	}

	@Override
	public void onLoadMore() {
		// The flag and the page increment are set before the request, e.g. page 0 becomes 1, and
		// the response handlers undo the increment if nothing arrives.
		loadingMore = true;
		page++;
		loadHouses();
	}

	@Override
	public void onPause() {
		// The banner loop is paused here and restarted in onResume, so it only runs while the
		// activity is in the foreground.
		bannerHelper.pauseLoop();
		super.onPause();
	}

	@Override
	public void onResume() {
		bannerHelper.startLoop();
		super.onResume();
	}

}

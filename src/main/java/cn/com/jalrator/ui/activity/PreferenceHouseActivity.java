/*
 * Shows a filterable, paged list of houses with a banner strip, fetched from the OTHER_HOUSE_LIST
 * endpoint. Four header buttons open popups that are built on first use. Their selections write
 * into the filter fields, reset page to 0 and call loadHouses. Pull-to-refresh also resets page
 * and reloads, but without the loading dialog, and scrolling to the end increments page for the
 * next batch. loadHouses turns every filter not set to -1 into a request parameter, and a
 * successful response flows through handleHouseData into showBanners (once) and showHouses. The
 * loadingMore and isPullRefresh flags are shared between the triggers and the request callbacks,
 * which reset them.
 */
package cn.com.jalrator.ui.activity;

import android.content.Intent;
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
import cn.com.jalrator.adapter.PreferenceListAdapter;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.HouseBannerBean;
import cn.com.jalrator.bean.OtherHouseBean;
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
 * Serves as its own click listener for the back button and the four filter headers, and as the
 * list's load-more listener.
 */
public class PreferenceHouseActivity extends BaseActivity implements View.OnClickListener, RefreshListView.IListViewRefreshListener
{
    private BannerOtherHelper bannerHelper;//广告条
    /**
     * Built from the first successful response and then kept; while it is non-null, later
     * responses leave the banner strip alone.
     */
    private List<HouseBannerBean.BannerEntity> banners;
    /**
     * Loading dialog that cannot be cancelled, shown for every request except one started by
     * pull-to-refresh.
     */
    CustomDialog loadingDialog;


    View placeholderView;
    PtrClassicFrameLayout refreshLayout;
    RefreshListView listView;
    PreferenceListAdapter adapter;
    private AreaPopupwindow areaPopup;
    ImageView areaArrow;
    ImageView typeArrow;
    ImageView priceArrow;
    ImageView moreArrow;
    private RelativeLayout areaLayout;
    private RelativeLayout typeLayout;
    private RelativeLayout priceLayout;
    private RelativeLayout moreLayout;
    TextView areaText;
    TextView typeText;
    TextView priceText;
    TextView moreText;
    private TypePopupwindow typePopup;
    private PricePopupwindow pricePopup;
    private MorePopupwindow morePopup;

    //请求的筛选参数
    int page = 0;
    /**
     * Constant sent as the id parameter with every request.
     */
    private int houseTypeId = 7;
    boolean loadingMore = false;//是下拉刷新还是加载更多
    /**
     * String filters use "-1" and id filters use -1 to mean not set; loadHouses leaves such
     * parameters out of the request.
     */
    String makeMoney = "-1";
    String acreage = "-1";//面积
    String habitable = "-1";//房型
    String decorate = "-1";//装修
    String unitPrice = "-1";//均价
    String totalPrice = "-1";//总价
    int metroId = -1;
    int schoolId = -1;
    int categoryId = -1;
    int districtId = -1;
    private String feature = "-1";//特色
    String order = "-1";//排序

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // The adapter index is the list position minus one, so position 1 opens the first
            // house.
            Intent intent = new Intent(activity, PreferentialHouseDetailsActivity.class);
            // The house id goes as a string extra, and the jump-mode extra is set to true.
            intent.putExtra("key_intent_jump_base_data", "" + adapter.getHouse(position - 1).getHs_id());
            intent.putExtra("key_intent_jump_mode", true);
            startActivity(intent);
        }
    };

    //各筛选弹窗上次选中的结果,相同则不重新请求
    String areaKey = "";
    String priceKey = "";
    String typeKey = "";
    String moreKey = "";


    /**
     * Copies the image, status and content of each first_banner entry into banner entities only
     * while banners is still null, so only the first successful response fills the banner strip.
     * The house list is passed on for every response.
     */
    private void handleHouseData(OtherHouseBean bean)
    {
        if (banners == null)
        {
            banners = new ArrayList<>();
            for (int i = 0; i < bean.getData().getFirst_banner().size(); i++)
            {
                HouseBannerBean.BannerEntity entity = new HouseBannerBean.BannerEntity();
                entity.setA_image(bean.getData().getFirst_banner().get(i).getA_image());
                entity.setA_status(bean.getData().getFirst_banner().get(i).getA_status());
                entity.setA_content(bean.getData().getFirst_banner().get(i).getA_content());
                banners.add(entity);
            }
            showBanners(banners);
        }
        showHouses(bean.getData().getFirst_houses());

    }

    private void showBanners(List<HouseBannerBean.BannerEntity> list)
    {
        bannerHelper.setData(list, new BannerOtherHelper.OnItemClickListener()
        {
            @Override
            public void onItemClick(HouseBannerBean.BannerEntity banner)
            {
                // Status 2 opens the house details screen and status 3 opens a web page, both
                // passed the banner's content. Any other status does nothing on click.
                if (banner.getA_status() == 2)
                {
                    jumpWithData(PreferentialHouseDetailsActivity.class, banner.getA_content());
                } else if (banner.getA_status() == 3)
                {
                    jumpWithData(CommonWebPageActivity.class, banner.getA_content());
                }
            }
        });

    }

    /**
     * Hands the loadingMore flag and the new rows to the adapter, then picks the view state and
     * the load-more footer from the resulting row count.
     */
    private void showHouses(List<OtherHouseBean.DataEntity.FirstHousesEntity> list)
    {
        adapter.updateHouses(loadingMore, list);
        // Only an empty first page shows the empty placeholder; an empty load-more result keeps
        // the rows already shown.
        if (!loadingMore && adapter.getCount() == 0)
        {
            ViewUtil.setViewState(1, placeholderView, refreshLayout, "暂时没有符合条件的楼盘哦~");
        } else
        {
            ViewUtil.setViewState(3, placeholderView, refreshLayout);
            // Load more is offered only once the list holds at least 10 rows: 9 rows disable it,
            // 10 enable it.
            if (adapter.getCount() > 9)
            {
                listView.setLoadMoreEnable(true);
            } else
            {
                listView.setLoadMoreEnable(false);
            }

            // An empty load-more page steps page back, so the next scroll to the end asks for that
            // same page again instead of moving past it. The footer then says there is no more.
            if (loadingMore && list.size() == 0)
            {
                page--;
                listView.setDefaultText("没有更多啦");
            } else
            {
                listView.setDefaultText("下拉加载更多");
            }
        }
        // Reset after every response so the next request is treated as a first page unless
        // onLoadMore sets it again.
        loadingMore = false;
    }


    /**
     * Wires up the banner helper, the loading dialog, the four filter headers, the list and the
     * pull-to-refresh frame. The first load comes from the delayed autoRefresh, which runs through
     * onRefreshBegin.
     */
    private void initViews()
    {
        bannerHelper = BannerOtherHelper.bindActivity(activity);
        bannerHelper.bindView(findViewById(R.id.banner_layout));
        loadingDialog = new CustomDialog.AlertBuilder(activity)
                .setCancelable(false)
                .setAnimationStyle(-2)
                .setCanceledOnTouchOutside(false)
                .createLoadingDialog();
        areaLayout = (RelativeLayout) findViewById(R.id.pl_area);
        areaText = (TextView) findViewById(R.id.pt_area);
        areaArrow = (ImageView) findViewById(R.id.pa_area);
        areaLayout.setOnClickListener(this);

        typeLayout = (RelativeLayout) findViewById(R.id.pl_type);
        typeText = (TextView) findViewById(R.id.pt_type);
        typeArrow = (ImageView) findViewById(R.id.pa_type);
        typeLayout.setOnClickListener(this);

        priceLayout = (RelativeLayout) findViewById(R.id.pl_price);
        priceText = (TextView) findViewById(R.id.pt_price);
        priceArrow = (ImageView) findViewById(R.id.pa_price);
        priceLayout.setOnClickListener(this);

        moreLayout = (RelativeLayout) findViewById(R.id.pl_more);
        moreText = (TextView) findViewById(R.id.pt_more);
        moreArrow = (ImageView) findViewById(R.id.pa_more);
        moreLayout.setOnClickListener(this);
        placeholderView = findViewById(R.id.placeholder_layout);
        listView = (RefreshListView) findViewById(R.id.ph_list_view);
        adapter = new PreferenceListAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);


        listView.setOnRefreshListener(this);
        // Load more stays off until showHouses sees enough rows.
        listView.setLoadMoreEnable(false);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ph_refresh_layout);//下拉刷新布局

        ViewUtil.setViewState(3, placeholderView, refreshLayout);
        // Runs 100 ms later, after the rest of initViews has set the refresh handler, so
        // onRefreshBegin performs the first load.
        refreshLayout.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                refreshLayout.autoRefresh();
            }
        }, 100);


        ViewUtil.setViewState(3, placeholderView, refreshLayout);
        PtrMDHeader header = new PtrMDHeader(activity);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new PtrHandler()
        {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                // Marks the request as pull-driven so onStart skips the loading dialog, and
                // restarts from the first page with the current filters.
                isPullRefresh = true;
                page = 0;
                loadHouses();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
            {
                // Allows a pull only when the list content cannot scroll any further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

        });
    }

    /**
     * Builds the parameter map from the current page and filters and sends the request; every
     * caller sets page and the flags before calling here. The city id comes from SPUtil and
     * defaults to 1 when unset.
     */
    final void loadHouses()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("city_id", "" + SPUtil.getInt("sp_city_id", 1));
        map.put("id", "" + houseTypeId);
        // For example, acreage "-1" is left out, while districtId 5 adds district=5.
        if (!makeMoney.equals("-1"))
        {
            map.put("make_money", makeMoney);
        }

        if (!acreage.equals("-1"))
        {
            map.put("acreage", acreage);
        }
        if (!habitable.equals("-1"))
        {
            map.put("habitable", habitable);
        }

        if (!decorate.equals("-1"))
        {
            map.put("decorate", "" + decorate);
        }

        if (!unitPrice.equals("-1"))
        {
            map.put("unit_price", unitPrice);
        }

        if (!totalPrice.equals("-1"))
        {
            map.put("total_price", totalPrice);
        }
        if (districtId != -1)
        {
            map.put("district", "" + districtId);
        }
        if (metroId != -1)
        {
            map.put("metro", "" + metroId);
        }
        if (schoolId != -1)
        {
            map.put("school", "" + schoolId);
        }
        if (categoryId != -1)
        {
            map.put("category", "" + categoryId);
        }
        if (!feature.equals("-1"))
        {
            map.put("feature", "" + feature);
        }
        if (!order.equals("-1"))
        {
            map.put("order", "" + order);
        }
        map.put("page", "" + page);
        // feature always goes out as 41, replacing any value put for it above.
        map.put("feature", "41");

        NetHelper.request(URLConstant.OTHER_HOUSE_LIST, map, new IRequestCallback<String>()
        {

            @Override
            public void onStart()
            {
                // isPullRefresh is cleared at every start, so only the request begun by
                // onRefreshBegin skips the dialog.
                if (!isPullRefresh)
                {
                    loadingDialog.show();
                }
                isPullRefresh = false;
            }

            @Override
            public void onError(Exception e)
            {
                // Ends both the pull-to-refresh and the load-more indicators and hides the dialog,
                // whichever one started the request.
                refreshLayout.refreshComplete();
                listView.stopLoadMore();
                loadingDialog.dismiss();
                // A failed load-more steps page back, so the next one asks for it again.
                if (loadingMore)
                {
                    page--;
                }
                loadingMore = false;
                // With no rows to show, the error placeholder appears and a click on it retries
                // with the same page and filters. Otherwise the existing rows stay visible after
                // an error.
                if (adapter.getCount() == 0)
                {
                    ViewUtil.setViewState(2, placeholderView, refreshLayout, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            loadHouses();
                        }
                    });
                }
            }

            @Override
            public void onSuccess(String s)
            {
                refreshLayout.refreshComplete();
                listView.stopLoadMore();
                loadingDialog.dismiss();
                try
                {
                    JSONObject jsonObject = new JSONObject(s);
                    // A missing error_code reads as -1. Only 0 counts as success; every other code
                    // goes through onError just like a network failure.
                    switch (jsonObject.optInt("error_code", -1))
                    {
                        case 0:
                            // A fastjson parse failure, or an exception while handling the parsed
                            // bean, is reported through onError with no exception attached.
                            try
                            {
                                OtherHouseBean bean = JSON.parseObject(s, OtherHouseBean.class);
                                handleHouseData(bean);
                            } catch (Exception e)
                            {
                                onError(null);
                            }
                            break;
                        default:
                            onError(null);
                            break;
                    }
                } catch (JSONException e)
                {
                    onError(e);
                }
            }
        });
    }

    @Override
    protected boolean isSystemBarEnabled()
    {
        // Returns false; this screen sets up its status bar in onCreate.
        return false;
    }


    @Override
    public void onClick(View v)
    {
        // Each filter popup is built on the first click and reused afterwards, keeping its
        // listener; onDestroy drops the references.
        switch (v.getId())
        {
            case R.id.title_bar_back://返回键
                finish();
                break;
            case R.id.pl_area:
                if (areaPopup == null)
                {
                    areaPopup = new AreaPopupwindow(activity, 0);
                    areaPopup.setStateChangeListener(new AreaPopupwindow.StateChangeListener()
                    {
                        @Override
                        public void onBeforeShow()
                        {
                            areaText.setTextColor(UIUtil.getColor(R.color.popup_air_text_up));
                            areaArrow.setImageResource(R.mipmap.popup_up);
                        }

                        @Override
                        public void onResultSelected(int type, int id, String content, String keyCode, LatLng loc, float zoom)
                        {
                            areaText.setTextColor(UIUtil.getColor(R.color.popup_text_selected));
                            areaArrow.setImageResource(R.mipmap.popup_down);
                            // A type or id of -99, or the same key as the last pick, only restores
                            // the header look and sends no request.
                            if (type == -99 || id == -99 || areaKey.equals(keyCode))
                            {
                                return;
                            }
                            areaKey = keyCode;
                            areaText.setText(content);
                            // All three location filters are cleared first, so at most one of
                            // metro, school or district is set. For example, type 2 with id 15
                            // sets schoolId to 15 and leaves the other two at -1, while id -1
                            // clears all three.
                            metroId = -1;
                            schoolId = -1;
                            districtId = -1;
                            if (id != -1)
                            {
                                if (type == 1)
                                {
                                    metroId = id;
                                } else if (type == 2)
                                {
                                    schoolId = id;
                                } else
                                {
                                    districtId = id;
                                }
                            }
                            page = 0;
                            loadHouses();
                        }
                    });
                }
                areaPopup.show(areaLayout);
                break;
            case R.id.pl_type:
                if (typePopup == null)
                {
                    typePopup = new TypePopupwindow(activity, 0);
                    typePopup.setStateChangeListener(new TypePopupwindow.StateChangeListener()
                    {
                        @Override
                        public void onShow()
                        {
                            typeText.setTextColor(UIUtil.getColor(R.color.popup_air_text_up));
                            typeArrow.setImageResource(R.mipmap.popup_up);
                        }

                        @Override
                        public void onTypeSelected(int typeCode, int typeId, String typeName, String typeKey)
                        {
                            typeText.setTextColor(UIUtil.getColor(R.color.popup_text_selected));
                            typeArrow.setImageResource(R.mipmap.popup_down);
                            // The callback's typeKey parameter shadows the field, so the stored
                            // key is reached through the qualified name.
                            if (typeCode == -99 || typeId == -99 || PreferenceHouseActivity.this.typeKey.equals(typeKey))
                            {
                                return;
                            }
                            PreferenceHouseActivity.this.typeKey = typeKey;
                            typeText.setText(typeName);
                            categoryId = -1;
                            // A typeId of -1 clears the category filter.
                            if (typeId != -1)
                            {
                                categoryId = typeId;
                            }
                            page = 0;
                            loadHouses();
                        }

                    });
                }
                typePopup.showAt(typeLayout);
                break;
            case R.id.pl_price:
                if (pricePopup == null)
                {
                    pricePopup = new PricePopupwindow(activity, 0, true);
                    pricePopup.setStateChangeListener(new PricePopupwindow.StateChangeListener()
                    {
                        @Override
                        public void onShow()
                        {
                            priceText.setTextColor(UIUtil.getColor(R.color.popup_air_text_up));
                            priceArrow.setImageResource(R.mipmap.popup_up);
                        }

                        @Override
                        public void onSelected(int type, int id, String name, String key)
                        {
                            priceText.setTextColor(UIUtil.getColor(R.color.popup_text_selected));
                            priceArrow.setImageResource(R.mipmap.popup_down);
                            // A type or id of -99, or the key already stored, skips the request
                            // and keeps the previous prices.
                            if (type == -99 || id == -99 || priceKey.equals(key))
                            {
                                return;
                            }
                            priceKey = key;
                            priceText.setText(name);
                            unitPrice = "-1";
                            totalPrice = "-1";
                            // Type 0 sends the name as unit_price and type 1 sends it as
                            // total_price. An id of -1, or any other type, leaves both
                            // prices unset.
                            if (id != -1)
                            {
                                if (type == 0)
                                {
                                    unitPrice = name;
                                } else if (type == 1)
                                {
                                    totalPrice = name;
                                }
                            }
                            page = 0;
                            loadHouses();
                        }
                    });
                }
                pricePopup.showFromAnchor(priceLayout);
                break;
            case R.id.pl_more:
                if (morePopup == null)
                {
                    morePopup = new MorePopupwindow(activity, 0);
                    morePopup.setStateChangeListener(new MorePopupwindow.StateChangeListener()
                    {
                        @Override
                        public void onShow()
                        {
                            moreText.setTextColor(UIUtil.getColor(R.color.popup_air_text_up));
                            moreArrow.setImageResource(R.mipmap.popup_up);
                        }

                        @Override
                        public void onDismissed(int amount, String keyCode, TagMoreBean bean)
                        {
                            moreText.setTextColor(UIUtil.getColor(R.color.popup_text_selected));
                            moreArrow.setImageResource(R.mipmap.popup_down);
                            // An amount of -99, or the key already stored, returns early and keeps
                            // the previous filters from this popup.
                            if (moreKey.equals(keyCode) || amount == -99)
                            {
                                return;
                            }
                            moreKey = keyCode;
                            // The label shows the amount in brackets: amount 3 gives 更多(3), and 0
                            // gives plain 更多.
                            moreText.setText(amount == 0 ? "更多" : ("更多(" + amount + ")"));
                            // Each of the five fields takes the bean's value, or "-1" when that
                            // value is empty so that loadHouses omits it. feature is not changed
                            // here.
                            if (!StringUtil.isEmpty(bean.getMake_money()))
                            {
                                makeMoney = bean.getMake_money();
                            } else
                            {
                                makeMoney = "-1";
                            }
                            if (!StringUtil.isEmpty(bean.getAcreage()))
                            {
                                acreage = bean.getAcreage();
                            } else
                            {
                                acreage = "-1";
                            }
                            if (!StringUtil.isEmpty(bean.getHabitable()))
                            {
                                habitable = bean.getHabitable();
                            } else
                            {
                                habitable = "-1";
                            }
                            if (!StringUtil.isEmpty(bean.getDecorate()))
                            {
                                decorate = bean.getDecorate();
                            } else
                            {
                                decorate = "-1";
                            }
                            if (!StringUtil.isEmpty(bean.getOrder()))
                            {
                                order = bean.getOrder();
                            } else
                            {
                                order = "-1";
                            }
                            // Any filter change restarts paging at 0 before the request.
                            page = 0;
                            loadHouses();
                        }
                    });
                }
                morePopup.showAnchored(moreLayout);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // From KitKat on, the window draws a translucent status bar, so the layout starts
        // underneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            Window window = getWindow();
            // 绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_preferentia_list);

        // Sizes the spacer view to the status bar height so the title bar sits below the status
        // bar.
        View view = findViewById(R.id.tv_statusbar);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight();
        view.setLayoutParams(params);

        findViewById(R.id.title_bar_back).setOnClickListener(this);
        TextView titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText("  ");
        initViews();
    }

    @Override
    public void onDestroy()
    {
        // Releases the banner helper and drops the popup references before the base class tears
        // down.
        bannerHelper.release();
        areaPopup = null;
        typePopup = null;
        pricePopup = null;
        morePopup = null;
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        // The banner only cycles while the screen is in the foreground: it starts here and pauses
        // in onPause.
        bannerHelper.startLoop();
        super.onResume();
    }

    @Override
    public void onPause()
    {
        bannerHelper.pauseLoop();
        super.onPause();
    }

    /**
     * Set only by onRefreshBegin and cleared in onStart of the next request.
     */
    boolean isPullRefresh = false;

    /**
     * Reads the platform's status_bar_height dimension and returns 0 when that resource is not
     * found. The pixel value is truncated to an int.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height","dimen", "android");
        if (resourceId > 0) {
            result = (int)getResources().getDimension(resourceId);
        }
        return result;
    }

    // 列表滑到底部时加载下一页
    @Override
    public void onLoadMore() {
        // loadingMore is passed to the adapter, and it lets showHouses or onError step page back
        // when the new page is empty or fails.
        loadingMore = true;
        page++;
        loadHouses() ;
    }
}

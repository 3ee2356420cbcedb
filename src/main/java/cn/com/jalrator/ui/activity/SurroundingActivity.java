/*
 * Shows points of interest within 5000 m of a location passed in the launching intent, split into
 * seven categories: subway, bus, school, hospital, bank, food and mall. onCreate reads the
 * coordinates and sets up the window, then initViews attaches one CommonAdapter per list and
 * starts seven asynchronous AMap keyword searches. Each answer arrives in onPoiSearched, which
 * matches its query against the stored query fields, turns the items into SurroundItemBean rows
 * and hands them to that category's adapter. Tapping a category's header flips its collapsed flag
 * and asks the adapter to show either the first two rows or all of them.
 */
package cn.com.jalrator.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.SurroundItemBean;
import cn.com.jalrator.util.LogUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.view.CustomListView;
import cn.com.jalrator.view.dialog.CustomDialog;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * @title: 楼盘周边
 */
public class SurroundingActivity extends BaseActivity implements View.OnClickListener,PoiSearch.OnPoiSearchListener{

    /**
     * Toggle labels, one per category; onClick sets each to 查看更多 while its list is collapsed and
     * to 收起 while it is expanded.
     */
    private TextView subwayToggleText;
    private TextView schoolToggleText;
    private TextView hospitalToggleText;
    private TextView bankToggleText;
    private TextView foodToggleText;
    private TextView mallToggleText;
    private TextView busToggleText;

    /**
     * Toggle icons, switched between the collapsed and expand drawables in step with the labels.
     */
    private ImageView subwayToggleIcon;
    private ImageView schoolToggleIcon;
    private ImageView hospitalToggleIcon;
    private ImageView bankToggleIcon;
    private ImageView foodToggleIcon;
    private ImageView mallToggleIcon;
    private ImageView busToggleIcon;

    /**
     * Tappable category headers; each is registered with this activity as click listener in
     * initViews, and its id picks the branch in onClick.
     */
    private LinearLayout subwayContainer;
    private LinearLayout schoolContainer;
    private LinearLayout hospitalContainer;
    private LinearLayout bankContainer;
    private LinearLayout foodContainer;
    private LinearLayout mallContainer;
    private LinearLayout busContainer;

    /**
     * Raw coordinate strings from the intent, parsed into centerPoint in onCreate.
     */
    private String latitudeText;
    private String longitudeText;

    /**
     * One list per category, each bound to the matching adapter below.
     */
    private CustomListView subwayList;
    private CustomListView busList;
    private CustomListView schoolList;
    private CustomListView hospitalList;
    private CustomListView bankList;
    private CustomListView foodList;
    private CustomListView mallList;

    /**
     * Shown before the searches start and dismissed by the first search callback, whichever
     * category that callback answers.
     */
    private CustomDialog loadingDialog;

    /**
     * One adapter per category; each keeps the full row list for its category and the rows it
     * currently draws.
     */
    private CommonAdapter subwayAdapter;
    private CommonAdapter busAdapter;
    private CommonAdapter schoolAdapter;
    private CommonAdapter hospitalAdapter;
    private CommonAdapter bankAdapter;
    private CommonAdapter foodAdapter;
    private CommonAdapter mallAdapter;

    /**
     * Kept so onPoiSearched can tell which search a result belongs to by comparing the result's
     * query with each of these.
     */
    private PoiSearch.Query subwayQuery,busQuery,schoolQuery,hospitalQuery,bankQuery,foodQuery,mallQuery;
    /**
     * Last result received per category, stored as returned.
     */
    private PoiResult subwayResult,busResult,schoolResult,hospitalResult,bankResult,foodResult,mallResult;
    /**
     * Reassigned by every search method, so only the most recent instance is referenced here;
     * results are routed by query, not by this field.
     */
    private PoiSearch poiSearch;
    /**
     * Radius in metres of the circle searched around centerPoint.
     */
    private int searchRadius=5000;
    private PoiSearch.SearchBound searchBound;
    private LatLonPoint centerPoint;

    /**
     * Accumulated rows per category; onPoiSearched appends to these and passes them to the
     * adapters, which keep them by reference.
     */
    private List<SurroundItemBean>subwayItems=new ArrayList<>(),busItems=new ArrayList<>(),schoolItems = new ArrayList<>(),hospitalItems=new ArrayList<>(),bankItems=new ArrayList<>(),
    foodItems=new ArrayList<>(),mallItems=new ArrayList<>();

    /**
     * All start false, so a category with two or fewer results stays expanded and its first tap
     * collapses it.
     */
    private boolean subwayCollapsed=false,busCollapsed=false,schoolCollapsed=false,hospitalCollapsed=false,bankCollapsed=false,
    foodCollapsed=false,mallCollapsed=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Add this flag if you need to change the status bar color
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            Window window = getWindow();
            // Clears the translucent flags and lays content out behind the status bar;
            // FLAG_TRANSLUCENT_STATUS is added back below, so the layout extends under a
            // see-through status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_surrounding);

        // The top bar view is resized to the status bar height so it fills the strip the
        // full-screen layout leaves under the status bar.
        View topBar=findViewById(R.id.topBar);
        ViewGroup.LayoutParams topBarLayoutParams=topBar.getLayoutParams();
        topBarLayoutParams.height=getStatusBarHeight();
        topBar.setLayoutParams(topBarLayoutParams);

        // Touching outside does not cancel the dialog, so it stays up until onPoiSearched
        // dismisses it.
        loadingDialog = new CustomDialog.AlertBuilder(activity).setAnimationStyle(-2).setCanceledOnTouchOutside(false).createLoadingDialog();

        findViewById(R.id.titleBarBack).setOnClickListener(this);
        ((TextView)findViewById(R.id.titleBarTitle)).setText("楼盘周边");

        // Both extras must be decimal strings: Double.valueOf below throws on null or unparsable
        // text, ending onCreate before initViews runs.
        latitudeText=getIntent().getStringExtra("key_intent_jump_base_data");
        longitudeText=getIntent().getStringExtra("key_intent_jump_mode");

        // centerPoint has to exist before initViews, because every search method builds its bound
        // around it.
        centerPoint=new LatLonPoint(Double.valueOf(latitudeText),Double.valueOf(longitudeText));
        initViews();

    }

    /**
     * Binds the seven headers, lists and adapters, then starts all searches; adapters are attached
     * first because the search callbacks write straight into them.
     */
    private void initViews(){

        subwayContainer=(LinearLayout)findViewById(R.id.subwayContainer);
        subwayContainer.setOnClickListener(this);
        subwayToggleText=(TextView)findViewById(R.id.subwayToggleText);
        subwayToggleIcon=(ImageView)findViewById(R.id.subwayToggleIcon);

        busContainer=(LinearLayout)findViewById(R.id.busContainer);
        busContainer.setOnClickListener(this);
        busToggleText=(TextView)findViewById(R.id.busToggleText);
        busToggleIcon=(ImageView)findViewById(R.id.busToggleIcon);

        schoolContainer=(LinearLayout)findViewById(R.id.schoolContainer);
        schoolContainer.setOnClickListener(this);
        schoolToggleText=(TextView)findViewById(R.id.schoolToggleText);
        schoolToggleIcon=(ImageView)findViewById(R.id.schoolToggleIcon);

        hospitalContainer=(LinearLayout)findViewById(R.id.hospitalContainer);
        hospitalContainer.setOnClickListener(this);
        hospitalToggleText=(TextView)findViewById(R.id.hospitalToggleText);
        hospitalToggleIcon=(ImageView)findViewById(R.id.hospitalToggleIcon);

        bankContainer=(LinearLayout)findViewById(R.id.bankContainer);
        bankContainer.setOnClickListener(this);
        bankToggleText=(TextView)findViewById(R.id.bankToggleText);
        bankToggleIcon=(ImageView)findViewById(R.id.bankToggleIcon);

        foodContainer=(LinearLayout)findViewById(R.id.foodContainer);
        foodContainer.setOnClickListener(this);
        foodToggleText=(TextView)findViewById(R.id.foodToggleText);
        foodToggleIcon=(ImageView)findViewById(R.id.foodToggleIcon);

        mallContainer=(LinearLayout)findViewById(R.id.mallContainer);
        mallContainer.setOnClickListener(this);
        mallToggleText=(TextView)findViewById(R.id.mallToggleText);
        mallToggleIcon=(ImageView)findViewById(R.id.mallToggleIcon);

        subwayList=(CustomListView)findViewById(R.id.subway_list);
        busList=(CustomListView)findViewById(R.id.bus_list);
        schoolList=(CustomListView)findViewById(R.id.school_list);
        hospitalList=(CustomListView)findViewById(R.id.hospital_list);
        bankList=(CustomListView)findViewById(R.id.bank_list);
        foodList=(CustomListView)findViewById(R.id.food_list);
        mallList=(CustomListView)findViewById(R.id.mall_list);

        // Each adapter starts with a single 暂无 row, so a category shows that placeholder until its
        // search returns items.
        subwayAdapter=new CommonAdapter(this);
        busAdapter=new CommonAdapter(this);
        schoolAdapter=new CommonAdapter(this);
        hospitalAdapter=new CommonAdapter(this);
        bankAdapter=new CommonAdapter(this);
        foodAdapter=new CommonAdapter(this);
        mallAdapter=new CommonAdapter(this);

        subwayList.setAdapter(subwayAdapter);
        busList.setAdapter(busAdapter);
        schoolList.setAdapter(schoolAdapter);
        hospitalList.setAdapter(hospitalAdapter);
        bankList.setAdapter(bankAdapter);
        foodList.setAdapter(foodAdapter);
        mallList.setAdapter(mallAdapter);

        // One dialog covers all seven searches.
        loadingDialog.show();

        // These calls return at once; the answers are matched in onPoiSearched by query, not by
        // the order they arrive in.
        searchSubway();
        searchBus();
        searchSchool();
        searchHospital();
        searchBank();
        searchFood();
        searchMall();
    }

    /**
     * Starts an asynchronous keyword search for 商城 in 广东, limited to a circle of searchRadius
     * metres around centerPoint, asking for the first page of at most 10 items; the answer is
     * recognised in onPoiSearched through mallQuery.
     */
    private void searchMall(){

        // The query is stored in its field before the search starts, so the field already holds it
        // when the callback compares against it.
        mallQuery = new PoiSearch.Query("商城", "", "广东");
        mallQuery.setPageSize(10);// 设置每页最多返回多少条poiitem
        mallQuery.setPageNum(0);// 设置查第一页
        poiSearch = new PoiSearch(this, mallQuery);
        poiSearch.setOnPoiSearchListener(this);
        searchBound = new PoiSearch.SearchBound(centerPoint, searchRadius);//设置周边搜索的中心点以及区域
        poiSearch.setBound(searchBound);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Same steps as searchMall with keyword 美食; the answer is matched through foodQuery.
     */
    private void searchFood(){

        foodQuery = new PoiSearch.Query("美食", "", "广东");
        foodQuery.setPageSize(10);// 设置每页最多返回多少条poiitem
        foodQuery.setPageNum(0);// 设置查第一页
        poiSearch = new PoiSearch(this, foodQuery);
        poiSearch.setOnPoiSearchListener(this);
        searchBound = new PoiSearch.SearchBound(centerPoint, searchRadius);//设置周边搜索的中心点以及区域
        poiSearch.setBound(searchBound);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Same steps as searchMall with keyword 银行; the answer is matched through bankQuery.
     */
    private void searchBank(){

        bankQuery = new PoiSearch.Query("银行", "", "广东");
        bankQuery.setPageSize(10);// 设置每页最多返回多少条poiitem
        bankQuery.setPageNum(0);// 设置查第一页
        poiSearch = new PoiSearch(this, bankQuery);
        poiSearch.setOnPoiSearchListener(this);
        searchBound = new PoiSearch.SearchBound(centerPoint, searchRadius);//设置周边搜索的中心点以及区域
        poiSearch.setBound(searchBound);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Same steps as searchMall with keyword 医院; the answer is matched through hospitalQuery.
     */
    private void searchHospital(){

        hospitalQuery = new PoiSearch.Query("医院", "", "广东");
        hospitalQuery.setPageSize(10);// 设置每页最多返回多少条poiitem
        hospitalQuery.setPageNum(0);// 设置查第一页
        poiSearch = new PoiSearch(this, hospitalQuery);
        poiSearch.setOnPoiSearchListener(this);
        searchBound = new PoiSearch.SearchBound(centerPoint, searchRadius);//设置周边搜索的中心点以及区域
        poiSearch.setBound(searchBound);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Same steps as searchMall with keyword 学校; the answer is matched through schoolQuery.
     */
    private void searchSchool(){

        schoolQuery = new PoiSearch.Query("学校", "", "广东");
        schoolQuery.setPageSize(10);// 设置每页最多返回多少条poiitem
        schoolQuery.setPageNum(0);// 设置查第一页
        poiSearch = new PoiSearch(this, schoolQuery);
        poiSearch.setOnPoiSearchListener(this);
        searchBound = new PoiSearch.SearchBound(centerPoint, searchRadius);//设置周边搜索的中心点以及区域
        poiSearch.setBound(searchBound);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Same steps as searchMall with keyword 公交站; the answer is matched through busQuery.
     */
    private void searchBus(){

        busQuery = new PoiSearch.Query("公交站", "", "广东");
        busQuery.setPageSize(10);// 设置每页最多返回多少条poiitem
        busQuery.setPageNum(0);// 设置查第一页
        poiSearch = new PoiSearch(this, busQuery);
        poiSearch.setOnPoiSearchListener(this);
        searchBound = new PoiSearch.SearchBound(centerPoint, searchRadius);//设置周边搜索的中心点以及区域
        poiSearch.setBound(searchBound);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Same steps as searchMall with keyword 地铁站; the answer is matched through subwayQuery.
     */
    private void searchSubway(){

        subwayQuery = new PoiSearch.Query("地铁站", "", "广东");
        subwayQuery.setPageSize(10);// 设置每页最多返回多少条poiitem
        subwayQuery.setPageNum(0);// 设置查第一页
        poiSearch = new PoiSearch(this, subwayQuery);
        poiSearch.setOnPoiSearchListener(this);
        searchBound = new PoiSearch.SearchBound(centerPoint, searchRadius);//设置周边搜索的中心点以及区域
        poiSearch.setBound(searchBound);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {//POI搜索解析数据方法

        // Runs on every callback, so the dialog closes on the first answer even while other
        // categories are still loading.
        loadingDialog.dismiss();

        // 1000 is the AMap success code
        if (resultCode == 1000){
            // Every returned item is logged before the result is routed to a category.
            List<PoiItem> poiItems=poiResult.getPois();
            for(int i=0;i<poiItems.size();i++){
                LogUtil.logWarnStub("---------","-------------loginPoiItem:"+poiItems.get(i).toString());
            }
            Log.i("---","查询结果:"+resultCode);
            // Routing compares the result's query with each stored query field via equals; a
            // result matching none of them is dropped.
            if (poiResult != null && poiResult.getQuery() != null) {
                if (poiResult.getQuery().equals(subwayQuery)) {
                    subwayResult = poiResult;
                    // This local list shadows the field of the same name; this.subwayItems is the
                    // accumulated row list.
                    List<PoiItem> subwayItems = subwayResult.getPois();
                    if(subwayItems!=null&&subwayItems.size()>0){
                        for(int i=0;i<subwayItems.size();i++){
                            SurroundItemBean bean=new SurroundItemBean();
                            // Distance gets an m suffix, so 350 becomes 350m; the snippet goes
                            // into the text field, which makes the adapter show the snippet line
                            // for this category.
                            bean.setDistance(subwayItems.get(i).getDistance()+"m");
                            bean.setName(subwayItems.get(i).getTitle());
                            bean.setText(subwayItems.get(i).getSnippet());
                            this.subwayItems.add(bean);
                        }
                        // With more than two results the list starts collapsed to two rows. The
                        // collapsed flags always hold the value last passed as hide: true means
                        // only two rows are shown.
                        if(this.subwayItems.size()>2){
                            subwayCollapsed=true;
                            // Only the subway and bus branches make their header visible here; the
                            // other categories leave it as the layout sets it.
                            subwayContainer.setVisibility(View.VISIBLE);
                            // With 10 results the flag is true and the adapter shows rows 0 and 1;
                            // the first tap then sets the flag false and shows all 10.
                            subwayAdapter.updateData(this.subwayItems,true);
                        }
                        else
                            subwayAdapter.updateData(this.subwayItems,false);
                    }
                }else if(poiResult.getQuery().equals(busQuery)){
                    LogUtil.logWarnStub("-------------","------------busquery");
                    busResult = poiResult;
                    List<PoiItem> busItems = busResult.getPois();
                    // An empty or null page leaves the adapter untouched, so its 暂无 placeholder
                    // stays.
                    if(busItems!=null&&busItems.size()>0){
                        LogUtil.logWarnStub("-----------","------poiItems-size-------:"+busItems.size());
                        for(int i=0;i<busItems.size();i++){
                            SurroundItemBean bean=new SurroundItemBean();
                            // Bus rows carry the snippet as well, like subway rows.
                            bean.setDistance(busItems.get(i).getDistance()+"m");
                            bean.setName(busItems.get(i).getTitle());
                            bean.setText(busItems.get(i).getSnippet());
                            this.busItems.add(bean);
                        }
                        if(this.busItems.size()>2){
                            busCollapsed=true;
                            busContainer.setVisibility(View.VISIBLE);
                            busAdapter.updateData(this.busItems,true);
                        }
                        else
                            busAdapter.updateData(this.busItems,false);
                    }
                } else if (poiResult.getQuery().equals(schoolQuery)) {
                    schoolResult = poiResult;
                    List<PoiItem> schoolItems = schoolResult.getPois();
                    if(schoolItems!=null&&schoolItems.size()>0){
                        LogUtil.logWarnStub("-----------","------poiItems-size-------:"+schoolItems.size());
                        for(int i=0;i<schoolItems.size();i++){
                            SurroundItemBean bean=new SurroundItemBean();
                            // School rows, like the hospital, bank, food and mall rows, set no
                            // text, so the adapter hides their snippet line.
                            bean.setDistance(schoolItems.get(i).getDistance()+"m");
                            bean.setName(schoolItems.get(i).getTitle());
                            this.schoolItems.add(bean);
                        }
                        if(this.schoolItems.size()>2){
                            schoolCollapsed=true;
                            // Collapsing here leaves the toggle label and icon as they are; those
                            // change only in onClick.
                            schoolAdapter.updateData(this.schoolItems,true);
                        }
                        else
                            schoolAdapter.updateData(this.schoolItems,false);
                    }
                } else if (poiResult.getQuery().equals(hospitalQuery)) {
                    hospitalResult = poiResult;
                    List<PoiItem> hospitalItems = hospitalResult.getPois();
                    if(hospitalItems!=null&&hospitalItems.size()>0){
                        LogUtil.logWarnStub("-----------","------poiItems-size-------:"+hospitalItems.size());
                        for(int i=0;i<hospitalItems.size();i++){
                            SurroundItemBean bean=new SurroundItemBean();
                            bean.setDistance(hospitalItems.get(i).getDistance()+"m");
                            bean.setName(hospitalItems.get(i).getTitle());
                            this.hospitalItems.add(bean);
                        }
                        if(this.hospitalItems.size()>2){
                            hospitalCollapsed=true;
                            hospitalAdapter.updateData(this.hospitalItems,true);
                        }
                        else
                            hospitalAdapter.updateData(this.hospitalItems,false);
                    }
                } else if (poiResult.getQuery().equals(bankQuery)) {
                    // Bank results follow the school steps: name and distance only, collapsed to
                    // two rows when there are more than two.
                    bankResult = poiResult;
                    List<PoiItem> bankItems = bankResult.getPois();
                    if(bankItems!=null&&bankItems.size()>0){
                        LogUtil.logWarnStub("-----------","------poiItems-size-------:"+bankItems.size());
                        for(int i=0;i<bankItems.size();i++){
                            SurroundItemBean bean=new SurroundItemBean();
                            bean.setDistance(bankItems.get(i).getDistance()+"m");
                            bean.setName(bankItems.get(i).getTitle());
                            this.bankItems.add(bean);
                        }
                        if(this.bankItems.size()>2){
                            bankCollapsed=true;
                            bankAdapter.updateData(this.bankItems,true);
                        }
                        else
                            bankAdapter.updateData(this.bankItems,false);
                    }
                } else if (poiResult.getQuery().equals(foodQuery)) {
                    // Food results follow the school steps: name and distance only, collapsed to
                    // two rows when there are more than two.
                    foodResult = poiResult;
                    List<PoiItem> foodItems = foodResult.getPois();
                    if(foodItems!=null&&foodItems.size()>0){
                        LogUtil.logWarnStub("-----------","------poiItems-size-------:"+foodItems.size());
                        for(int i=0;i<foodItems.size();i++){
                            SurroundItemBean bean=new SurroundItemBean();
                            bean.setDistance(foodItems.get(i).getDistance()+"m");
                            bean.setName(foodItems.get(i).getTitle());
                            this.foodItems.add(bean);
                        }
                        if(this.foodItems.size()>2){
                            foodCollapsed=true;
                            foodAdapter.updateData(this.foodItems,true);
                        }
                        else
                            foodAdapter.updateData(this.foodItems,false);
                    }
                } else if (poiResult.getQuery().equals(mallQuery)) {
                    // Mall results follow the school steps: name and distance only, collapsed to
                    // two rows when there are more than two.
                    mallResult = poiResult;
                    List<PoiItem> mallItems = mallResult.getPois();
                    if(mallItems!=null&&mallItems.size()>0){
                        for(int i=0;i<mallItems.size();i++){
                            SurroundItemBean bean=new SurroundItemBean();
                            bean.setDistance(mallItems.get(i).getDistance()+"m");
                            bean.setName(mallItems.get(i).getTitle());
                            this.mallItems.add(bean);
                        }
                        if(this.mallItems.size()>2){
                            mallCollapsed=true;
                            mallAdapter.updateData(this.mallItems,true);
                        }
                        else
                            mallAdapter.updateData(this.mallItems,false);
                    }
                }
            }
        }
    }

    /**
     * Required by the listener interface; no single-item lookup is started in this activity, so
     * nothing is handled here.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

    }

    /**
     * Looks up the platform dimension status_bar_height by name; returns 0 when the resource is
     * absent, which leaves the top bar with zero height.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            // getDimension gives pixels as a float and the cast truncates, so 24.75 becomes 24.
            result = (int) getResources().getDimension(resourceId);
        }
        return result;
    }

    /**
     * Answers false to the BaseActivity hook; onCreate sets the window flags itself.
     */
    @Override
    protected boolean isSystemBarEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titleBarBack:
                finish();
                break;
            case R.id.subwayContainer:
                // Every category toggles the same way: an expanded list collapses with label 查看更多
                // and the collapsed icon, a collapsed one expands with label 收起 and the expand
                // icon.
                if(!subwayCollapsed){
                    subwayToggleText.setText("查看更多");
                    subwayToggleIcon.setImageDrawable(UIUtil.getDrawable(R.drawable.collapsed_icon));
                    subwayCollapsed=true;
                }else{
                    subwayToggleText.setText("收起");
                    subwayToggleIcon.setImageDrawable(UIUtil.getDrawable(R.drawable.expand_icon));
                    subwayCollapsed=false;
                }
                // Passing null keeps the adapter's stored rows and only re-slices them; before the
                // search answers, the source is empty, so the placeholder row is replaced by an
                // empty list.
                subwayAdapter.updateData(null,subwayCollapsed);
                break;
            case R.id.busContainer:
                if(!busCollapsed){
                    busToggleText.setText("查看更多");
                    busToggleIcon.setImageDrawable(UIUtil.getDrawable(R.drawable.collapsed_icon));
                    busCollapsed=true;
                }else{
                    busToggleText.setText("收起");
                    busToggleIcon.setImageDrawable(UIUtil.getDrawable(R.drawable.expand_icon));
                    busCollapsed=false;
                }
                busAdapter.updateData(null,busCollapsed);
                break;
            case R.id.schoolContainer:
                if(!schoolCollapsed){
                    schoolToggleText.setText("查看更多");
                    schoolToggleIcon.setImageDrawable(UIUtil.getDrawable(R.drawable.collapsed_icon));
                    schoolCollapsed=true;
                }else{
                    schoolToggleText.setText("收起");
                    schoolToggleIcon.setImageDrawable(UIUtil.getDrawable(R.drawable.expand_icon));
                    schoolCollapsed=false;
                }
                schoolAdapter.updateData(null,schoolCollapsed);
                break;
            case R.id.hospitalContainer:
                if(!hospitalCollapsed){
                    hospitalToggleText.setText("查看更多");
                    hospitalToggleIcon.setImageDrawable(UIUtil.getDrawable(R.drawable.collapsed_icon));
                    hospitalCollapsed=true;
                }else{
                    hospitalToggleText.setText("收起");
                    hospitalToggleIcon.setImageDrawable(UIUtil.getDrawable(R.drawable.expand_icon));
                    hospitalCollapsed=false;
                }
                hospitalAdapter.updateData(null,hospitalCollapsed);
                break;
            case R.id.bankContainer:
                if(!bankCollapsed){
                    bankToggleText.setText("查看更多");
                    bankToggleIcon.setImageDrawable(UIUtil.getDrawable(R.drawable.collapsed_icon));
                    bankCollapsed=true;
                }else{
                    bankToggleText.setText("收起");
                    bankToggleIcon.setImageDrawable(UIUtil.getDrawable(R.drawable.expand_icon));
                    bankCollapsed=false;
                }
                bankAdapter.updateData(null,bankCollapsed);
                break;
            case R.id.foodContainer:
                if(!foodCollapsed){
                    foodToggleText.setText("查看更多");
                    foodToggleIcon.setImageDrawable(UIUtil.getDrawable(R.drawable.collapsed_icon));
                    foodCollapsed=true;
                }else{
                    foodToggleText.setText("收起");
                    foodToggleIcon.setImageDrawable(UIUtil.getDrawable(R.drawable.expand_icon));
                    foodCollapsed=false;
                }
                foodAdapter.updateData(null,foodCollapsed);
                break;
            case R.id.mallContainer:
                if(!mallCollapsed){
                    mallToggleText.setText("查看更多");
                    mallToggleIcon.setImageDrawable(UIUtil.getDrawable(R.drawable.collapsed_icon));
                    mallCollapsed=true;
                }else{
                    mallToggleText.setText("收起");
                    mallToggleIcon.setImageDrawable(UIUtil.getDrawable(R.drawable.expand_icon));
                    mallCollapsed=false;
                }
                // Same re-slice as the other categories, using the mall flag just set.
                mallAdapter.updateData(null,mallCollapsed);
                break;
        }
    }

    /**
     * List adapter used by all seven categories: sourceItems holds every row of the category,
     * displayItems holds what the list draws, either all of sourceItems or its first two.
     */
    public class CommonAdapter extends BaseAdapter{

        private Context context;
        /**
         * Starts as the adapter's own empty list and is replaced by the caller's list on the first
         * non-empty updateData.
         */
        private List<SurroundItemBean> sourceItems;
        private List<SurroundItemBean> displayItems;

        public CommonAdapter(Context context) {
            super();
            sourceItems = new ArrayList<SurroundItemBean>();
            displayItems = new ArrayList<SurroundItemBean>();
            this.context = context;

            // Placeholder row with no distance or text, so getView shows only its name.
            SurroundItemBean bean =new SurroundItemBean();
            bean.setName("暂无");
            displayItems.add(bean);
        }

        /**
         * No range check; position must be below getCount.
         */
        public SurroundItemBean getBean(int position){
            return displayItems.get(position);
        }

        /**
         * A null or empty list keeps the current source, which is why the click handler passes
         * null: it only switches between showing two rows and showing all. A source of fewer than
         * two items is shown whole.
         */
        public void updateData(List<SurroundItemBean> beans,boolean hide){

            // The caller's list is kept by reference, so rows the activity appends to it later are
            // picked up on the next call.
            if(beans!=null&&beans.size()>0){
                sourceItems.clear();
                sourceItems=beans;
            }

            displayItems.clear();

            // With hide true and 5 source items, only rows 0 and 1 are drawn; with hide false all
            // 5 are.
            if(hide&&sourceItems.size()>1){
                displayItems.add(sourceItems.get(0));
                displayItems.add(sourceItems.get(1));
            }else{
                displayItems.addAll(sourceItems);
            }

            // Makes the attached list ask again for getCount and getView.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return displayItems!=null&&displayItems.size()>0?displayItems.size():0;
        }

        @Override
        public Object getItem(int i) {
            return getBean(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are recycled: a row is inflated and its three text views cached in a ViewHolder
            // tag only when no view is passed in.
            ViewHolder viewHolder = null;
            if (view == null) {
                view = View.inflate(context, R.layout.adapter_surrounding, null);
                viewHolder = new ViewHolder();
                viewHolder.nameView = (TextView) view.findViewById(R.id.name);
                viewHolder.distanceView = (TextView) view.findViewById(R.id.distance);
                viewHolder.snippetView = (TextView) view.findViewById(R.id.snippet);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.nameView.setText(displayItems.get(i).getName());
            // Distance and snippet are set on every bind, so a recycled row never keeps the
            // previous item's values.
            if(!StringUtil.isEmpty(displayItems.get(i).getDistance()))
                viewHolder.distanceView.setText(displayItems.get(i).getDistance());
            else
                viewHolder.distanceView.setText("");

            if(!StringUtil.isEmpty(displayItems.get(i).getText())){
                viewHolder.snippetView.setVisibility(View.VISIBLE);
                viewHolder.snippetView.setText(displayItems.get(i).getText());
            }else{
                // GONE rather than INVISIBLE, so rows without a snippet take no space for it.
                viewHolder.snippetView.setVisibility(View.GONE);
            }
            return view;
        }

        /**
         * Caches a row's views so findViewById runs once per inflated row.
         */
        class ViewHolder {
            public TextView nameView;
            public TextView distanceView;
            public TextView snippetView;
        }
    }
}

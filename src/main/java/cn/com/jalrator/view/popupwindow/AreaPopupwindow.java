/*
 * Shows a full-window panel for picking a map place from one of three lists (the district, metro
 * and school tabs), each parsed at construction from a JSON string kept in SPUtil storage. The tab
 * row picks which list feeds the primary ListView through AreaAdapter. Tapping a primary row
 * either finishes at once or opens a secondary ListView fed by SubAreaAdapter with that row's
 * items. Each finishing tap stores a type, id, name, key, location and zoom through setResult and
 * then dismisses the window. The dismiss listener passes those stored values to the
 * StateChangeListener, so the listener should be set before show is called.
 */
package cn.com.jalrator.view.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.SeachAreaBean;
import cn.com.jalrator.bean.SeachAreaBean.AreaEntity;
import cn.com.jalrator.bean.SeachAreaBean.AreaEntity.ItemEntity;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;

/**
 * The two click listeners, the tab listener and setResult all share the package-visible selection
 * and result fields below; the adapters only render and never change them.
 */
@SuppressLint("InflateParams")
public class AreaPopupwindow extends PopupWindow {
    private Activity activity;
    private LinearLayout districtTabLayout;
    private TextView districtTabText;
    private LinearLayout metroTabLayout;
    private TextView metroTabText;
    private LinearLayout schoolTabLayout;
    private TextView schoolTabText;

    private ListView primaryListView;
    /**
     * Hidden at construction and on each tab switch; shown only after a primary row that has
     * sub-items is tapped.
     */
    final RelativeLayout subListContainer;
    private final ListView subListView;

    final AreaAdapter primaryAdapter;
    final SubAreaAdapter secondaryAdapter;

    /**
     * Any of the three lists may be null when nothing is stored or the JSON fails to parse;
     * currentArea points at the list of the tab now shown.
     */
    SeachAreaBean districtArea;
    SeachAreaBean metroArea;
    SeachAreaBean schoolArea;
    SeachAreaBean currentArea;

    private StateChangeListener stateListener;
    private int mode = 0;

    /**
     * Primary row last tapped, -1 when none; the secondary list's row 0 reads its parent area from
     * this index.
     */
    int selectedPosition = -1;
    private int areaType = -1;
    
    /**
     * Only setResult assigns these, so a dismissal with no new pick reports the previous pick, or
     * these -99, empty, null and -1 defaults before any pick.
     */
    int resultType = -99;
    int resultId = -99;
    String resultName = "";
    String resultKey = "";
    LatLng resultLocation = null;
    float resultZoom = -1;
    
    // 记录二级区域列表当前选中位置
    int selectedSubPosition = -1;

    private AdapterView.OnItemClickListener primaryItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // Highlights the tapped row and clears any sub-list pick before choosing one of three
            // outcomes.
            selectedPosition = position;
            selectedSubPosition = -1;

            primaryAdapter.setAreaData(currentArea, selectedPosition);
            
            // Row 0 is the whole-city entry: its label is a fixed string chosen by currentTab, its
            // point comes from the stored city latitude and longitude strings, and its zoom is
            // 9.8.
            if (position == 0) {
                // 点击了“xxx区域/xxx地铁”
                String areaName = "\u533a\u57df";
                if (currentTab == 1) {
                    areaName = "\u5730\u94c1";
                } else if (currentTab == 2) {
                    areaName = "\u5b66\u6821";
                }
                double cityLatitude = Double.parseDouble(SPUtil.getString("sp_city_lat", ""));
                double cityLongitude = Double.parseDouble(SPUtil.getString("sp_city_log", ""));
                setResult(currentTab, 0, areaName, new LatLng(cityLatitude, cityLongitude), 9.8f);
                dismiss();

                return;
            }

            // A row whose item list is null or empty finishes here with its own id, name and
            // coordinates at zoom 11.6.
            if (primaryAdapter.getAreaEntity(position).getItem() == null
                    || primaryAdapter.getAreaEntity(position).getItem().size() == 0) {
                // 无子项
                Double locItemLat = Double.valueOf(primaryAdapter.getAreaEntity(position).getLatitude());
                Double locItemLon = Double.valueOf(primaryAdapter.getAreaEntity(position).getLongitude());
                LatLng locItemPoint = new LatLng(locItemLat.doubleValue(), locItemLon
                        .doubleValue());

                setResult(currentTab, primaryAdapter.getAreaEntity(position).getAreaId(), primaryAdapter.getAreaEntity(position).getName(), locItemPoint, 11.6f);
                dismiss();
                return;
            }

            // 有子项
            subListContainer.setVisibility(View.VISIBLE);
            // The sub-list gets this row's items with no highlight, since selectedSubPosition was
            // reset to -1 above; the row is read from currentArea, the same list the adapter
            // holds.
            secondaryAdapter.setItemData(currentArea.getArea().get(position), selectedSubPosition);
        }
    };

    private AdapterView.OnItemClickListener secondaryItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            selectedSubPosition = position;
            // Passing null keeps the adapter's current items and only moves the highlight to the
            // tapped row.
            secondaryAdapter.setItemData(null, selectedSubPosition);

            // Both coordinates start at 0.0 and stay there for any blank latitude or longitude
            // string.
            Double locItemLat = 0.0d;
            Double locItemLon = 0.0d;

            // Row 0 is the "all" entry: outside the school tab its point comes from item 0, on the
            // school tab it stays at 0,0.
            if (position == 0) {
                /**
                 * 点击了“xxx全部”
                 */
                if(currentTab != 2){
                    if(!StringUtil.isEmpty(secondaryAdapter.getItemEntity(0).getItem_latitude())){
                        locItemLat = Double.valueOf(secondaryAdapter.getItemEntity(0).getItem_latitude());
                    }
                    if(!StringUtil.isEmpty(secondaryAdapter.getItemEntity(0).getItem_longitude())){
                        locItemLon = Double.valueOf(secondaryAdapter.getItemEntity(0).getItem_longitude());
                    }
                }
                LatLng locItemPoint = new LatLng(locItemLat
                        .doubleValue(), locItemLon.doubleValue());
                
                // The id and name come from the primary row at selectedPosition, not from item 0,
                // at zoom 11.6.
                setResult(currentTab, primaryAdapter.getAreaEntity(selectedPosition).getAreaId(), primaryAdapter.getAreaEntity(selectedPosition).getName(), locItemPoint, 11.6f);
            } else {
                if(!StringUtil.isEmpty(secondaryAdapter.getItemEntity(position).getItem_latitude())){
                    locItemLat = Double.valueOf(secondaryAdapter.getItemEntity(position).getItem_latitude());
                }
                if(!StringUtil.isEmpty(secondaryAdapter.getItemEntity(position).getItem_longitude())){
                    locItemLon = Double.valueOf(secondaryAdapter.getItemEntity(position).getItem_longitude());
                }
                LatLng locItemPoint = new LatLng(locItemLat
                        .doubleValue(), locItemLon.doubleValue());
                
                // Any other row finishes with the item's own id and name at zoom 13.2; an item
                // with a blank longitude, for example, gives a point of (its latitude, 0.0).
                setResult(currentTab, secondaryAdapter.getItemEntity(position).getId(), secondaryAdapter.getItemEntity(position).getItem_name(), locItemPoint, 13.2f);
            }
            // Dismissing fires the dismiss listener, which reports the values setResult just
            // stored.
            dismiss();
        }
    };

    /**
     * Inflates pop_top_area at full width and height, so the space around the lists belongs to the
     * window and taps there reach the blank wrapper's click listener. The three lists are loaded
     * before the views are looked up because the metro tab's visibility depends on metroArea.
     */
    public AreaPopupwindow(Activity activity,int areaType) {
        this.activity = activity;
        this.areaType = areaType;
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Activity
                .LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.pop_top_area, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable and outside-touchable, with a non-null background, let a touch outside the
        // window dismiss it, which also fires the result callback.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.update();
        
        // 关闭时回传选择结果
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on each dismissal, including the one show performs when the window is
                // already showing, so the listener may get an unchanged earlier result.
                if (stateListener != null) {
                    stateListener.onResultSelected(resultType, resultId, resultName, resultKey, resultLocation, resultZoom);
                }
            }
        });
        
        // 获取区域数据
        metroArea = loadMetroArea();
        districtArea = loadDistrictArea();
        schoolArea = loadSchoolArea();
        
        districtTabLayout = (LinearLayout) view.findViewById(R.id.layout_district_tab);
        // 蒙层，点击关闭浮层
        view.findViewById(R.id.surroundings_blank_wrapper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaPopupwindow.this.dismiss();
            }
        });
        
        districtTabText = (TextView) view.findViewById(R.id.text_district_tab);
        metroTabLayout = (LinearLayout) view.findViewById(R.id.layout_metro_tab);
        metroTabText = (TextView) view.findViewById(R.id.text_metro_tab);
        // No stored metro list, or one holding only the whole-city row 0, has nothing to pick, so
        // the tab is hidden.
        if (metroArea == null || metroArea.getArea().size() == 1) {
            metroTabLayout.setVisibility(View.GONE);
        }
        schoolTabLayout = (LinearLayout) view.findViewById(R.id.layout_school_tab);
        schoolTabText = (TextView) view.findViewById(R.id.text_school_tab);
        primaryListView = (ListView) view.findViewById(R.id.view_primary_list);
        
        subListContainer = (RelativeLayout) view.findViewById(R.id.view_sub_list_container);
        subListContainer.setVisibility(View.GONE);
        subListView = (ListView) view.findViewById(R.id.view_sub_list);
        
        // 配置事件
        districtTabLayout.setOnClickListener(tabClickListener);
        metroTabLayout.setOnClickListener(tabClickListener);
        schoolTabLayout.setOnClickListener(tabClickListener);
        
        // highlightTab recolors all three tabs, so it must come after all six tab views are found;
        // code 100 marks the district tab, matching currentTab's initial 0.
        highlightTab(100);

        // The adapters keep a back reference to this window; the list starts as districtArea with
        // no row highlighted, in line with currentTab 0.
        primaryAdapter = new AreaAdapter(AreaPopupwindow.this, this.activity);
        secondaryAdapter = new SubAreaAdapter(AreaPopupwindow.this, this.activity);

        primaryListView.setAdapter(primaryAdapter);
        subListView.setAdapter(secondaryAdapter);
        primaryListView.setOnItemClickListener(primaryItemClickListener);
        subListView.setOnItemClickListener(secondaryItemClickListener);
        
        currentArea = districtArea;
        primaryAdapter.setAreaData(currentArea, -1);
    }

    /**
     * 加载区域信息
     */
    private SeachAreaBean loadDistrictArea() {
        // Returns null when the stored string is missing or empty; the string is read once to test
        // it and again to parse it.
        if (!StringUtil.isEmpty(SPUtil.getString("sp_tag_area_hy", null))) {
            SeachAreaBean area = null;
            try {
                // Any parse failure is swallowed and leaves area null.
                area = JSON.parseObject(SPUtil.getString("sp_tag_area_hy", null),
                        SeachAreaBean.class);
            } catch (Exception e) {
                
            }
           
            return area;
        } else {
            return null;
        }
    }

    /**
     * Index of the tab shown: 0 district, 1 metro, 2 school; the primary click listener also uses
     * it as the result type.
     */
    private int currentTab = 0;
    
    /**
     * Tapping the tab already shown does nothing. Any other tab clears the primary selection,
     * hides the sub-list, highlights with code 100, 101 or 102 and reloads the adapter with that
     * tab's list, which shows no rows when the list is null.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_district_tab:
                    if (currentTab != 0) {
                        selectedPosition = -1;
                        subListContainer.setVisibility(View.GONE);
                        currentTab = 0;
                        highlightTab(100);
                        currentArea = districtArea;
                        primaryAdapter.setAreaData(currentArea, selectedPosition);
                    }
                    break;
                case R.id.layout_metro_tab:
                    if (currentTab != 1) {
                        selectedPosition = -1;
                        subListContainer.setVisibility(View.GONE);
                        currentTab = 1;
                        highlightTab(101);
                        currentArea = metroArea;
                        primaryAdapter.setAreaData(currentArea, selectedPosition);
                    }
                    break;
                case R.id.layout_school_tab:
                    if (currentTab != 2) {
                        selectedPosition = -1;
                        currentTab = 2;
                        subListContainer.setVisibility(View.GONE);
                        highlightTab(102);
                        currentArea = schoolArea;
                        primaryAdapter.setAreaData(currentArea, selectedPosition);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sets all three tabs to the unselected background and text colors, then gives the tab
     * matching 100, 101 or 102 the selected pair; any other code leaves every tab unselected.
     */
    private void highlightTab(int tabCode) {
        districtTabLayout.setBackgroundColor(activity.getResources().getColor(R.color.U_940));
        metroTabLayout.setBackgroundColor(activity.getResources().getColor(R.color.U_940));
        schoolTabLayout.setBackgroundColor(activity.getResources().getColor(R.color.U_940));
        districtTabText.setTextColor(activity.getResources().getColor(R.color.U_800));
        metroTabText.setTextColor(activity.getResources().getColor(R.color.U_800));
        schoolTabText.setTextColor(activity.getResources().getColor(R.color.U_800));
        
        switch (tabCode) {
            case 100:
                districtTabLayout.setBackgroundColor(activity.getResources().getColor(R.color.U_960));
                districtTabText.setTextColor(activity.getResources().getColor(R.color.U_850));
                break;
            case 101:
                metroTabLayout.setBackgroundColor(activity.getResources().getColor(R.color.U_960));
                metroTabText.setTextColor(activity.getResources().getColor(R.color.U_850));
                break;
            case 102:
                schoolTabLayout.setBackgroundColor(activity.getResources().getColor(R.color.U_960));
                schoolTabText.setTextColor(activity.getResources().getColor(R.color.U_850));
                break;
            default:
                break;
        }
    }
    
    /**
     * type + id is evaluated as int addition before name is appended, so type 1, id 23 and name
     * "A" give the key "24A".
     */
    final void setResult(int type, int id, String name, LatLng location, float zoom) {
        resultType = type;
        resultId = id;
        resultName = name;
        resultKey = type + id + name;
        resultLocation = location;
        resultZoom = zoom;
    }

    // 加载地铁
    private SeachAreaBean loadMetroArea() {
        if (!StringUtil.isEmpty(SPUtil.getString("sp_tag_area_dt", null))) {
            SeachAreaBean area = null;
            try {
                area = JSON.parseObject(SPUtil.getString("sp_tag_area_dt", null),
                        SeachAreaBean.class);
            } catch (Exception e) {
              
            }
            return area;
        } else {
            return null;
        }
    }
    
    // 加载学校
    private SeachAreaBean loadSchoolArea() {
        if (!StringUtil.isEmpty(SPUtil.getString("sp_tag_area_xx", null))) {
            SeachAreaBean area = null;
            try {
                area = JSON.parseObject(SPUtil.getString("sp_tag_area_xx", null),
                        SeachAreaBean.class);
            } catch (Exception e) {
               
            }
            return area;
        } else {
            return null;
        }
    }
    
    /**
     * 展示窗口
     *
     * @param v
     */
    public void show(View v) {
        // A window already showing is dismissed first, which reports the stored result before
        // onBeforeShow runs. The x offset uses the layout-params width, not the measured width, so
        // MATCH_PARENT (-1) gives 0 and WRAP_CONTENT (-2) gives -1 under int division.
        if (this.isShowing()) {
            this.dismiss();
        }
        if (stateListener != null) {
            stateListener.onBeforeShow();
        }

        // 显示在 v 下方，水平偏移为 v 宽度的一半
        this.showAsDropDown(v, v.getLayoutParams().width / 2, 0);
    }

    /**
     * Only one listener is held; a later call replaces the earlier one, and null stops both
     * callbacks.
     */
    public void setStateChangeListener(StateChangeListener listener) {
        stateListener = listener;
    }

    /**
     * onBeforeShow fires from show before the window appears; onResultSelected fires on each
     * dismissal with the last stored result fields.
     */
    public interface StateChangeListener {
        void onBeforeShow();

        void onResultSelected(int type, int id, String name, String mapKey, LatLng location, float zoom);
    }

    /**
     * 一级区域列表
     */
    public static class AreaAdapter extends BaseAdapter {

        /**
         * Rows come from the area list of areaData; selectedIndex -1 highlights no row.
         */
        final AreaPopupwindow owner;
        private Context context;
        private SeachAreaBean areaData;
        private int selectedIndex = -1;

        public AreaAdapter(AreaPopupwindow popupwindow, Context context) {
            super();
            owner = popupwindow;
            this.context = context;
        }

        /**
         * Reads areaData with no check, so it needs a list set and a position in range; the click
         * listeners pass only positions of rows shown.
         */
        public AreaEntity getAreaEntity(int position) {
            return areaData.getArea().get(position);
        }
        
        /**
         * Null or empty data shows no rows, so no row of another tab is left to tap.
         */
        public void setAreaData(SeachAreaBean data, int selected) {
            if (data != null && data.getArea().size() > 0) {
                areaData = data;
            } else {
                areaData = null;
            }
            // The selection index is stored even when the data is cleared, and
            // notifyDataSetChanged redraws the rows with it.
            selectedIndex = selected;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null bean, a null list and an empty list each give zero rows.
            if (areaData == null || areaData.getArea() == null
                    || areaData.getArea().size() <= 0) {
                return 0;
            }
            return areaData.getArea().size();
        }

        @Override
        public Object getItem(int position) {
            return getAreaEntity(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions; the click listeners use the position argument, not the
            // id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Reuses the row view and its ViewHolder when the ListView passes one in, so the label
            // and divider are looked up once per row view.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.pop_top_option_item, null);
                holder = new ViewHolder(this);
                holder.label = (TextView) convertView.findViewById(R.id.option_text);
                holder.divider = convertView.findViewById(R.id.option_divider);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            
            holder.label.setText(areaData.getArea().get(position).getName());
            
            // Both branches set background, text color and divider visibility, because a recycled
            // row may carry another row's highlight; the selected row hides its divider.
            if (position == selectedIndex) {
                holder.label.setBackgroundColor(context.getResources().getColor(R.color.U_960));
                holder.label.setTextColor(context.getResources().getColor(R.color.U_850));
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
                holder.label.setBackgroundColor(context.getResources().getColor(R.color.U_980));
                holder.label.setTextColor(context.getResources().getColor(R.color.U_750));
            }
            return convertView;
        }

        static class ViewHolder {
            public TextView label;
            public View divider;
            final AreaAdapter owner;

            ViewHolder(AreaAdapter adapter) {
                owner = adapter;
            }
        }
    }

    /**
     * 二级区域列表
     */
    public static class SubAreaAdapter extends BaseAdapter {

        /**
         * Shows the item list of one primary row; the item click listener treats row 0 as the
         * "all" entry.
         */
        final AreaPopupwindow owner;
        private Context context;
        private AreaEntity areaEntity;
        private int selectedIndex = -1;

        public SubAreaAdapter(AreaPopupwindow popupwindow, Context context) {
            super();
            owner = popupwindow;
            this.context = context;
        }

        /**
         * Reads areaEntity with no check, so it needs an earlier setItemData with a non-empty
         * list.
         */
        public ItemEntity getItemEntity(int position) {
            return areaEntity.getItem().get(position);
        }
        
        public void setItemData(AreaEntity data, int selected) {
            // Null or empty data keeps the previous items, which lets the item click listener pass
            // null to move only the highlight.
            if (data != null && data.getItem().size() > 0) {
                areaEntity = data;
            }
            selectedIndex = selected;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null entity, a null item list and an empty item list each give zero rows.
            if (areaEntity == null || areaEntity.getItem() == null
                    || areaEntity.getItem().size() <= 0) {
                return 0;
            }
            return areaEntity.getItem().size();
        }

        @Override
        public Object getItem(int position) {
            return getItemEntity(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.pop_top_option_item, null);
                holder = new ViewHolder(this);
                holder.label = (TextView) convertView.findViewById(R.id.option_text);
                holder.divider = convertView.findViewById(R.id.option_divider);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Same reuse and highlight rules as the primary adapter's getView, showing each item's
            // name.
            holder.label.setText(areaEntity.getItem().get(position).getItem_name());
            if (position == selectedIndex) {
                holder.label.setBackgroundColor(context.getResources().getColor(R.color.U_960));
                holder.label.setTextColor(context.getResources().getColor(R.color.U_850));
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
                holder.label.setBackgroundColor(context.getResources().getColor(R.color.U_980));
                holder.label.setTextColor(context.getResources().getColor(R.color.U_750));
            }
            return convertView;
        }

        static class ViewHolder {
            public TextView label;
            public View divider;
            final SubAreaAdapter owner;

            ViewHolder(SubAreaAdapter adapter) {
                owner = adapter;
            }
        }
    }
}

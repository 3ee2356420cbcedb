/*
 * Shows a full-screen filter popup whose option groups come from JSON cached in shared preferences
 * under "sp_tag_more", each group drawn as a titled grid inside a list. The outer list adapter
 * creates one grid adapter per group and a parallel ChiceBean tree of check flags. That tree lives
 * in choiceData and is shared by both adapters and the click handler, so group i and item j line
 * up in searchData and choiceData. Taps in a grid flip those flags, reset rebuilds them all
 * unchecked, and confirm turns groups 0 to 4 into a TagMoreBean, a count and its string before
 * dismissing. The dismiss listener hands those three values to the StateChangeListener, and
 * showAnchored calls onShow before dropping the popup below an anchor.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.ChiceBean;
import cn.com.jalrator.bean.SeachMoreBean;
import cn.com.jalrator.bean.SeachMoreBean.DataEntity;
import cn.com.jalrator.bean.SeachMoreBean.DataEntity.ItemDataEntity;
import cn.com.jalrator.bean.TagMoreBean;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.view.MyGridView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他筛选PopupWindow，包含 ListView 和 MyGridView
 */
@SuppressLint("InflateParams")
public class MorePopupwindow extends PopupWindow {
    Activity activity;
    /**
     * Null when the preference is empty or its JSON fails to parse. In that case setSearchData
     * ignores it, the list shows no rows, and confirm reports empty strings with a count of 0
     * because choiceGroup supplies empty groups.
     */
    final SeachMoreBean searchData;
    final MyListViewAdapter listAdapter;
    private final ListView listView;
    private final TextView resetView;
    private final TextView confirmView;
    /*默认选中的tab*/
    private int defaultTab = 3;
    /*当前选项 索引*/
    private
    int selectedIndex = -1;
    /**
     * 被选取的tag 数量
     */
    int checkedCount = -99;


    /**
     * 结果字符串（tagResult.toString()）
     */
    String resultText = "";

    /**
     * Replaced by a fresh instance on each confirm, so an object a listener already received is
     * not changed by a later confirm.
     */
    TagMoreBean tagResult = new TagMoreBean();


    /*数据选中 状态 list*/
    ChiceBean choiceData = new ChiceBean();


    /**
     * searchData is loaded before the adapter is filled so that setSearchData can build choiceData
     * and one grid adapter per group from it.
     */
    public MorePopupwindow(Activity activity, int defaultSelected) {
        this.activity = activity;
        this.selectedIndex = defaultSelected;
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.filter_more_layout, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable lets outside touches and the back key dismiss the popup on older
        // platform versions. Color.TRANSPARENT keeps it invisible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();
        /*消失监听*/
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

                // Fires on every dismissal, including an outside touch or the back key without
                // confirm. In that case it reports the values of the last confirm, or -99, "" and
                // an empty TagMoreBean if confirm was never tapped.
                if (stateListener != null) {
                    stateListener.onDismissed(checkedCount, resultText, tagResult);
                }
            }
        });
        searchData = loadSearchData();

        // Both buttons share clickListener, which tells them apart by view id.
        listView = (ListView) view.findViewById(R.id.listView);
        resetView = (TextView) view.findViewById(R.id.resetView);
        confirmView = (TextView) view.findViewById(R.id.confirmView);
        resetView.setOnClickListener(clickListener);
        confirmView.setOnClickListener(clickListener);
        listAdapter = new MyListViewAdapter(activity);

        listView.setAdapter(listAdapter);
        listAdapter.setSearchData(searchData);


    }

    /**
     * Reads the preference twice: once to test for null or empty, once to parse. A parse exception
     * is swallowed and yields null, the same result as a missing value.
     */
    private SeachMoreBean loadSearchData() {
        /*加载 选项 数据*/
        SeachMoreBean bean = null;
        if (!StringUtil.isEmpty(SPUtil.getString("sp_tag_more", null))) {
            try {
                bean = JSON.parseObject(SPUtil.getString("sp_tag_more", null), SeachMoreBean.class);
            } catch (Exception e) {
            }
        }
        return bean;
    }

    /**
     * The check state of one group, or a group without options when fewer groups are stored.
     */
    ChiceBean.DataEntity choiceGroup(int group) {
        ChiceBean.DataEntity none = new ChiceBean.DataEntity();
        none.setChild(new ArrayList<ChiceBean.DataEntity.ChildEntity>());
        // The index check covers choiceData being unset when searchData is null, and JSON with
        // fewer than five groups, which confirm would otherwise read past.
        return choiceData.getData() != null && group < choiceData.getData().size() ? choiceData.getData().get(group) : none;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Reads groups 0 to 4 by fixed index; a group that is not stored reads as one with
                // nothing checked. Groups 0 and 1 join item texts; groups 2 to 4 join item ids. For
                // example, options 0 and 2 with ids 5 and 7 checked give "5,7". Index j in
                // choiceData maps to item j in searchData because both lists are built with the
                // same size.
                case R.id.confirmView:
                    tagResult = new TagMoreBean();
                    ChiceBean.DataEntity acreageChoice = choiceGroup(0);
                    String acreage = "";
                    // Counts checked options across all five groups.
                    int checkedTotal = 0;
                    for (int j = 0; j < acreageChoice.getChild().size(); j++) {
                        if (acreageChoice.getChild().get(j).isCheck()) {
                            checkedTotal++;
                            if (StringUtil.isEmpty(acreage)) {
                                // The first checked option starts the string without a comma, and
                                // each later one is appended after a comma.
                                acreage = searchData.getData().get(0).getItem().get(j).getText();
                            } else {
                                acreage = acreage + "," + searchData.getData().get(0).getItem().get(j).getText();
                            }
                        }
                    }
                    tagResult.setAcreage(acreage);


                    ChiceBean.DataEntity habitableChoice = choiceGroup(1);
                    String habitable = "";
                    for (int j = 0; j < habitableChoice.getChild().size(); j++) {
                        if (habitableChoice.getChild().get(j).isCheck()) {
                            checkedTotal++;
                            if (StringUtil.isEmpty(habitable)) {
                                habitable = searchData.getData().get(1).getItem().get(j).getText();
                            } else {
                                habitable = habitable + "," + searchData.getData().get(1).getItem().get(j).getText();
                            }
                        }
                    }
                    tagResult.setHabitable(habitable);

                    ChiceBean.DataEntity decorateChoice = choiceGroup(2);
                    String decorate = "";
                    for (int j = 0; j < decorateChoice.getChild().size(); j++) {
                        if (decorateChoice.getChild().get(j).isCheck()) {
                            checkedTotal++;
                            if (StringUtil.isEmpty(decorate)) {
                                // The + "" forces a String for the first id; for later ids the
                                // leading string already makes the concatenation a String.
                                decorate = searchData.getData().get(2).getItem().get(j).getId() + "";
                            } else {
                                decorate = decorate + "," + searchData.getData().get(2).getItem().get(j).getId();
                            }
                        }
                    }
                    tagResult.setDecorate(decorate);

                    ChiceBean.DataEntity featureChoice = choiceGroup(3);
                    String feature = "";
                    for (int j = 0; j < featureChoice.getChild().size(); j++) {
                        if (featureChoice.getChild().get(j).isCheck()) {
                            checkedTotal++;
                            if (StringUtil.isEmpty(feature)) {
                                feature = searchData.getData().get(3).getItem().get(j).getId() + "";
                            } else {
                                feature = feature + "," + searchData.getData().get(3).getItem().get(j).getId();
                            }
                        }
                    }
                    tagResult.setFeature(feature);


                    ChiceBean.DataEntity orderChoice = choiceGroup(4);
                    String order = "";
                    for (int j = 0; j < orderChoice.getChild().size(); j++) {
                        if (orderChoice.getChild().get(j).isCheck()) {
                            checkedTotal++;
                            if (StringUtil.isEmpty(order)) {
                                order = searchData.getData().get(4).getItem().get(j).getId() + "";
                            } else {
                                order = order + "," + searchData.getData().get(4).getItem().get(j).getId();
                            }
                        }
                    }
                    tagResult.setOrder(order);

                    // checkedCount and resultText must be set before dismiss, because the dismiss
                    // listener reads them during the dismiss call.
                    checkedCount = checkedTotal;
                    resultText = tagResult.toString();
                    MorePopupwindow.this.dismiss();

                    break;
                case R.id.resetView:

                    // Rebuilds every group's flags as unchecked and creates new grid adapters. It
                    // does not dismiss or touch tagResult, so the listener keeps seeing the last
                    // confirmed values until confirm is tapped again.
                    listAdapter.setSearchData(searchData);
                    break;
            }
        }


    };

    /* 设置 状态切换的监听*/
    public void setStateChangeListener(StateChangeListener listener) {
        this.stateListener = listener;
    }

    /**
     * 状态切换 回调
     */
    StateChangeListener stateListener;


    /**
     * onShow fires from showAnchored before the popup appears; onDismissed fires on every
     * dismissal, confirmed or not.
     */
    public interface StateChangeListener {
        public void onShow();


        public void onDismissed(
                //选中的数量
                int checkedCount,
                //选中的ITEM
                String resultText, TagMoreBean tagResult);
    }


    /**
     * One list row per group: a title plus a grid bound to that group's MyAdapter from adapters,
     * which setSearchData fills in group order.
     */
    public class MyListViewAdapter extends BaseAdapter {
        List<MyAdapter> adapters = new ArrayList<>();
        private Context context;
        private SeachMoreBean searchData;

        public MyListViewAdapter(Context context) {
            super();
            this.context = context;
        }

        public DataEntity getGroup(int i) {
            return searchData.getData().get(i);
        }

        public void setSearchData(SeachMoreBean data) {
            // Null or empty data leaves the previous searchData, flags and adapters in place.
            // Otherwise choiceData is replaced as a whole and earlier checks are lost; for
            // example, 3 groups holding 4, 2 and 5 options give 3 flag lists of sizes 4, 2 and 5,
            // all false.
            if (data != null && data.getData().size() > 0) {
                this.searchData = data;
                adapters.clear();
                List<ChiceBean.DataEntity> entityList = new ArrayList<>();
                for (int i = 0; i < data.getData().size(); i++) {
                    ChiceBean.DataEntity entity = new ChiceBean.DataEntity();
                    List<ChiceBean.DataEntity.ChildEntity> childEntities = new ArrayList<>();

                    for (int j = 0; j < data.getData().get(i).getItem().size(); j++) {
                        ChiceBean.DataEntity.ChildEntity childEntity = new ChiceBean.DataEntity.ChildEntity();
                        childEntity.setCheck(false);
                        childEntities.add(childEntity);
                    }
                    entity.setChild(childEntities);
                    entityList.add(entity);

                    MyAdapter adapter = new MyAdapter(context, i);
                    adapters.add(adapter);
                }
                // choiceData must hold the new lists before notifyDataSetChanged, since grid cells
                // read flags by group and item index while binding.
                choiceData.setData(entityList);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            // The list shows nothing until setSearchData accepts data.
            if (searchData == null || searchData.getData() == null || searchData.getData().size() < 1) {
                return 0;
            }
            return searchData.getData().size();
        }

        @Override
        public Object getItem(int position) {
            return getGroup(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // Rows are inflated once and reused; the ViewHolder kept in the tag avoids
                // repeated findViewById calls.
                convertView = View.inflate(context, R.layout.list_item_poup_more, null);
                viewHolder = new ViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.titleView);
                viewHolder.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //加载内容

            viewHolder.titleView.setText(searchData.getData().get(position).getName());
            // A recycled row's grid is rebound to the adapter for this position and given a fresh
            // click listener, so nothing from the row's previous group carries over.
            viewHolder.gridView.setAdapter(adapters.get(position));
            // setData keeps the adapter's existing data when this group has no items, but still
            // refreshes.
            adapters.get(position).setData(searchData.getData().get(position), false);

            //点击事件
            viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int clickPosition, long id) {
                    // Because adapters are created in group order, this equals position.
                    int listItemPosition = adapters.get(position).getGroupPosition();
                    boolean hasCheck = choiceData.getData().get(listItemPosition).getChild().get(clickPosition).isCheck();
                    // Groups 3 and 5 allow one choice, and other groups toggle freely. In a
                    // single-choice group with option 1 checked, tapping option 2 clears all flags
                    // and then sets option 2. Tapping option 1 again instead clears it and leaves
                    // nothing checked.
                    if (listItemPosition != 3 && listItemPosition != 5) {
                        choiceData.getData().get(listItemPosition).getChild().get(clickPosition).setCheck(hasCheck ? false : true);
                    } else {
                        //只能选择1个数据
                        for (int k = 0; k < choiceData.getData().get(listItemPosition).getChild().size(); k++) {
                            if (hasCheck) {
                                choiceData.getData().get(listItemPosition).getChild().get(clickPosition).setCheck(hasCheck ? false : true);
                            } else {
                                choiceData.getData().get(listItemPosition).getChild().get(k).setCheck(false);
                                if (k == clickPosition) {
                                    choiceData.getData().get(listItemPosition).getChild().get(k).setCheck(true);
                                }
                            }
                        }

                    }
                    // Only this group's grid is redrawn; the outer list is not refreshed.
                    adapters.get(position).notifyDataSetChanged();
                }
            });


            return convertView;
        }

        class ViewHolder {
            TextView titleView;
            public MyGridView gridView;
        }
    }


    /**
     * Grid adapter for one group. The field groupPosition is the group index into choiceData.
     */
    public class MyAdapter extends BaseAdapter {
        private Context context;
        private DataEntity data;
        private int groupPosition;

        public MyAdapter(Context context, int groupPosition) {
            super();
            this.context = context;
            this.groupPosition = groupPosition;
        }

        public int getGroupPosition() {
            return groupPosition;
        }

        public ItemDataEntity getEntity(int position) {
            return data.getItem().get(position);
        }

        public void setData(DataEntity data, boolean isRefresh) {
            // A null or empty group keeps the previously bound data, so getCount keeps its earlier
            // value.
            if (data != null && data.getItem().size() > 0) {
                this.data = data;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (data == null || data.getItem() == null || data.getItem().size() < 1) {
                return 0;
            }
            return data.getItem().size();
        }

        @Override
        public Object getItem(int position) {
            return getEntity(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.filter_more_item, null);
                viewHolder = new ViewHolder();
                viewHolder.textView = (TextView) convertView.findViewById(R.id.txtContent);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.textView.setText(data.getItem().get(position).getText());
            // this.groupPosition selects the group; position selects the item within it.
            if (choiceData.getData().get(this.groupPosition).getChild().get(position).isCheck()) {
                // Checked options draw white text on the selected background; unchecked ones use
                // gray text on the normal background.
                viewHolder.textView.setTextColor(activity.getResources().getColor(R.color.white));
                viewHolder.textView.setBackgroundDrawable(UIUtil.getDrawable(R.drawable.filter_color_backgroud));
            } else {
                viewHolder.textView.setTextColor(activity.getResources().getColor(R.color.gray_59));
                viewHolder.textView.setBackgroundDrawable(UIUtil.getDrawable(R.drawable.filter_color_backgroud_normal));
            }
            return convertView;
        }


        class ViewHolder {
            public TextView textView;
        }

    }

    /**
     * If the popup is already showing, it is dismissed first, which fires onDismissed before
     * onShow. The x offset is half the anchor's layout width: 0 when that width is MATCH_PARENT
     * (-1 / 2 truncates to 0), and -1 for WRAP_CONTENT (-2).
     */
    public void showAnchored(View anchor) {
        if (this.isShowing()) {
            this.dismiss();
        }
        if (stateListener != null) {
            stateListener.onShow();
        }
        this.showAsDropDown(anchor, anchor.getLayoutParams().width / 2, 0);
    }


}

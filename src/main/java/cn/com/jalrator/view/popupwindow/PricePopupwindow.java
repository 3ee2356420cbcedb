/*
 * Full-screen price filter popup with two tabs, each backed by a SeachPiceBean parsed from stored
 * JSON. A tab click (PriceTabClickListener) swaps currentBean and refreshes MyAdapter. A row click
 * (PriceItemClickListener) records type, id and name through setSelection and then dismisses.
 * PricePopupDismissListener passes that selection to the StateChangeListener. The listener classes
 * read and write package-private fields such as currentTab, currentBean, selectedIndex and
 * adapter, so those fields are the state shared between them.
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
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.SeachPiceBean;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;

import com.alibaba.fastjson.JSON;

@SuppressLint("InflateParams")
public class PricePopupwindow extends PopupWindow {
    private Activity activity;
    private int initialTab = 2;
    //标签
    private LinearLayout totalTab;
    private final TextView unitTabValue;
    private TextView totalTabLabel;
    private final TextView totalTabValue;
    private LinearLayout unitTab;
    private TextView unitTabLabel;

    private ListView listView;

    /**
     * Parsed from the sp_tag_price_total preference, or null when that value is absent or
     * unparsable. The list shows it while currentTab is 1.
     */
    SeachPiceBean totalBean;
    /**
     * Parsed from the sp_tag_price_unit preference, or null when that value is absent or
     * unparsable. The list shows it while currentTab is 0.
     */
    SeachPiceBean unitBean;
    /**
     * Always one of the two beans above; this is the one the list currently shows.
     */
    SeachPiceBean currentBean;
    final MyAdapter adapter;
    /**
     * The row to highlight, where -1 means none. Every tab click resets it to -1.
     */
    int selectedIndex = -1;


    private int mode = -1;

    public PricePopupwindow(Activity activity, int mode, boolean hideTotalTab) {
        this.activity = activity;
        this.mode = mode;

        this.setInputMethodMode(INPUT_METHOD_NEEDED);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_price_margin, null);
        this.setContentView(view);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.update();

        this.setOnDismissListener(new PricePopupDismissListener(this));
        // Both beans are read once here, so later changes to the stored JSON are not seen by this
        // instance.
        totalBean = loadTotalBean();
        unitBean = loadUnitBean();
        // The default list is the unit bean. It pairs with currentTab 0 and the highlightTab(100)
        // call below.
        currentBean = unitBean;
//----------view
        totalTab = (LinearLayout) view.findViewById(R.id.lay_total_unit);
        totalTabLabel = (TextView) view.findViewById(R.id.tv_total_unit_label);
        totalTabValue = (TextView) view.findViewById(R.id.tv_total_unit_value);
        unitTabValue = (TextView) view.findViewById(R.id.tv_unit_unit_value);
        unitTab = (LinearLayout) view.findViewById(R.id.ll_unit);
        unitTabLabel = (TextView) view.findViewById(R.id.tv_unit_label);
        view.findViewById(R.id.probe_cancel).setOnClickListener(new PriceCloseClickListener(this));
        listView = (ListView) view.findViewById(R.id.probe_more_item_listView);

//-----------listeners
        this.totalTab.setOnClickListener(tabClickListener);
        this.unitTab.setOnClickListener(tabClickListener);
//----------view init
        highlightTab(100);
        // The adapter must exist before either updateData call below. Being final, it is assigned
        // only here.
        adapter = new MyAdapter(this, this.activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        //-------------- data init
        if (hideTotalTab) {
            totalTab.setVisibility(View.GONE);
            highlightTab(101);
            currentTab = 1;
            currentBean = totalBean;
            adapter.updateData(currentBean, selectedIndex);
        } else {
            totalTab.setVisibility(View.VISIBLE);
            adapter.updateData(currentBean, selectedIndex);
        }
    }


    /**
     * Reads the JSON under sp_tag_price_total and parses it with fastjson. A missing or empty
     * value returns null without any parsing.
     */
    private SeachPiceBean loadTotalBean() {
        SeachPiceBean result = null;
        if (!StringUtil.isEmpty(SPUtil.getString("sp_tag_price_total", null))) {
            try {
                result = JSON.parseObject(SPUtil.getString("sp_tag_price_total", null), SeachPiceBean.class);
            } catch (Exception e) {
                // an unparsable value is treated as missing
            }
        }
        return result;
    }

    /**
     * Works the same way as loadTotalBean, but reads the sp_tag_price_unit key.
     */
    private SeachPiceBean loadUnitBean() {
        SeachPiceBean result = null;
        if (!StringUtil.isEmpty(SPUtil.getString("sp_tag_price_unit", null))) {
            try {
                result = JSON.parseObject(SPUtil.getString("sp_tag_price_unit", null), SeachPiceBean.class);
            } catch (Exception e) {
                // an unparsable value is treated as missing
            }
        }
        return result;
    }

    /**
     * If the popup is already showing, it is dismissed first, which fires the dismiss listener and
     * its onSelected callback before onShow. The x offset is half the anchor's layout width, so an
     * anchor 200 px wide gives an offset of 100.
     */
    public void showFromAnchor(View v) {
        if (this.isShowing()) {
            this.dismiss();
        }

        if (stateListener != null) {
            stateListener.onShow();
        }
        this.showAsDropDown(v, v.getLayoutParams().width / 2, 0);
    }

    private AdapterView.OnItemClickListener itemClickListener = new PriceItemClickListener(this);
    /**
     * The -99 values mean no row has been chosen yet. They persist across dismissals until the
     * next row click.
     */
    int selectedType = -99;
    int selectedId = -99;
    String selectedName = "";
    String selectedKey = "";


    /**
     * The value is 0 while the totalTab view is active and lists unitBean, and 1 while the unitTab
     * view is active and lists totalBean.
     */
    int currentTab = 0;
    private View.OnClickListener tabClickListener = new PriceTabClickListener(this);

    // 100 highlights the first tab (unit prices), 101 the second tab (total prices)
    void highlightTab(int tabCode) {
        totalTab.setBackgroundColor(activity.getResources().getColor(R.color.light_gray));
        unitTab.setBackgroundColor(activity.getResources().getColor(R.color.light_gray));
        totalTabLabel.setTextColor(activity.getResources().getColor(R.color.black_2));
        unitTabLabel.setTextColor(activity.getResources().getColor(R.color.black_2));
        unitTabValue.setTextColor(activity.getResources().getColor(R.color.black_2));
        totalTabValue.setTextColor(activity.getResources().getColor(R.color.black_2));

        switch (tabCode) {
            case 100:
                totalTabValue.setTextColor(activity.getResources().getColor(R.color.selected_text_color));
                totalTab.setBackgroundColor(activity.getResources().getColor(R.color.white));
                totalTabLabel.setTextColor(activity.getResources().getColor(R.color.selected_text_color));

                break;
            case 101:
                unitTabValue.setTextColor(activity.getResources().getColor(R.color.selected_text_color));
                unitTab.setBackgroundColor(activity.getResources().getColor(R.color.white));
                unitTabLabel.setTextColor(activity.getResources().getColor(R.color.selected_text_color));

                break;
        }
    }

    /**
     * Java adds type and id as ints before concatenating the name. Type 1, id 7 and name "X" give
     * the key "8X", and the row-0 case on tab 1 gives 1 + -1 = "0".
     */
    final void setSelection(int type, int id, String name) {
        selectedType = type;
        selectedId = id;
        selectedName = name;
        selectedKey = type + id + name;
    }

    /**
     * Optional; while it is null, neither onShow nor onSelected is called.
     */
    StateChangeListener stateListener;

    public void setStateChangeListener(StateChangeListener l) {
        this.stateListener = l;
    }

    /**
     * onShow fires from showFromAnchor just before the popup appears, and onSelected fires on
     * every dismissal with the stored selection.
     */
    public interface StateChangeListener {
        public void onShow();
        public void onSelected(int type, int id, String name, String key);
    }

    /**
     * Lists the item names of one SeachPiceBean and highlights the row at selectedPosition.
     */
    public static class MyAdapter extends BaseAdapter {

        private SeachPiceBean bean;
        private Context context;
        private int selectedPosition = -1;
        final PricePopupwindow popupWindow;

        public MyAdapter(PricePopupwindow pricePopupwindow, Context context) {
            super();
            popupWindow = pricePopupwindow;
            this.context = context;
        }

        /**
         * Reads straight from bean, so it must only be called while getCount is above zero. A null
         * bean or an out-of-range position throws.
         */
        public SeachPiceBean.ItemEntity getItemEntity(int position) {
            return bean.getItem().get(position);
        }

        /**
         * A null bean, or one with no items, is stored as null, which makes getCount return 0 and
         * empties the list. notifyDataSetChanged makes the ListView redraw with the new highlight.
         */
        public void updateData(SeachPiceBean bean, int selectedPosition) {
            if (bean != null && bean.getItem().size() > 0)
                this.bean = bean;
            else
                this.bean = null;
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns 0 for a null bean or a null item list; otherwise the count is the size of
            // the item list.
            return bean != null && bean.getItem() != null && bean.getItem().size() > 0 ? bean.getItem().size() : 0;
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
            ViewHolder holder;
            // Recycled row views keep their ViewHolder in the tag, which avoids repeating the
            // findViewById calls.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.popup_window_item_income, null);
                holder = new ViewHolder(this);
                holder.textView = (TextView) convertView.findViewById(R.id.tv_income_name);
                holder.bottomLine = convertView.findViewById(R.id.view_bottom_line);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(bean.getItem().get(position).getItem_name());
            // The selected row turns white with the selected text color and hides its bottom line.
            // Every other row is reset explicitly, because a recycled view may still carry the
            // selected look.
            if (position == selectedPosition) {
                holder.textView.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.textView.setTextColor(context.getResources().getColor(R.color.selected_text_color));
                holder.bottomLine.setVisibility(View.GONE);

            } else {
                holder.bottomLine.setVisibility(View.VISIBLE);
                holder.textView.setBackgroundColor(context.getResources().getColor(R.color.normal_button_bg));
                holder.textView.setTextColor(context.getResources().getColor(R.color.unselected_text_color));
            }
            return convertView;
        }


        static class ViewHolder{
            public TextView textView;
            public View bottomLine;

            final MyAdapter adapter;

            ViewHolder(MyAdapter myAdapter) {
                adapter = myAdapter;
            }
        }
    }
}

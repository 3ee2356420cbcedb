/*
 * Lists money-code orders, each row showing an order number, property name, expiry date, and a
 * background and action button driven by the order's status. getView binds a recycled ViewHolder,
 * picks the look from the status and gives the button a new ActionClickListener that captures this
 * bind's status and position. On click the listener opens either the edit activity or the
 * read-only activity, passing the order number read from the adapter's list at click time.
 */
package cn.com.jalrator.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.MyMoneyCodeBean;
import cn.com.jalrator.ui.activity.MyMoneycodeEditActivity;
import cn.com.jalrator.ui.activity.MyMoneycodeReadActivity;
import cn.com.jalrator.util.LogUtil;
import cn.com.jalrator.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * context and items are package-visible because ActionClickListener reads them to start
 * activities and fetch the order number.
 */
public class MyMoneyCodeAdapter extends BaseAdapter {
    Context context;
    /**
     * Starts empty and is filled only through addItems.
     */
    List<MyMoneyCodeBean.DataEntity> items = new ArrayList<MyMoneyCodeBean.DataEntity>();

    public MyMoneyCodeAdapter(Context context) {
        this.context = context;
    }

    public MyMoneyCodeBean.DataEntity getBean(int position) {
        return  items.get(position);
    }

    public void addItems(boolean append, List<MyMoneyCodeBean.DataEntity> list) {
        // Null is ignored. An empty list with append false still clears the list and refreshes.
        if (list!=null){

            if (!append) {
                items.clear();
            }
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_list_money_code, null);
            holder = new ViewHolder(this);
            holder.container = (LinearLayout) convertView.findViewById(R.id.side_tab_money_ll);
            holder.orderNoText = (TextView) convertView.findViewById(R.id.item_money_code_order_no_tv);
            holder.houseInfoText = (TextView) convertView.findViewById(R.id.item_money_code_house_info_tv);
            holder.overdueText = (TextView) convertView.findViewById(R.id.item_money_code_overdue_tv);
            holder.actionText = (TextView) convertView.findViewById(R.id.item_money_code_action_tv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The three text fields are set on every bind, replacing what a recycled row showed.
        holder.orderNoText.setText(items.get(position).getOrder_no());
        holder.houseInfoText.setText("楼盘信息："+items.get(position).getOrder_hs_name());
        holder.overdueText.setText("有效期至："+items.get(position).getOrder_overdue_time());

        // The status picks the row background and the action button. 12 and 17 show the "立即领钱" /
        // "重新提交" buttons, 9, 18 and 44 show "查看信息", and 8 and 11 hide the button. These groups
        // must stay in step with the routing in ActionClickListener.
        int status=items.get(position).getOrder_status();
        if (status==12){
            holder.actionText.setVisibility(View.VISIBLE);
            holder.container.setBackground(UIUtil.getDrawable(R.drawable.money_code_status_bg_12));
            holder.actionText.setBackground(UIUtil.getDrawable(R.drawable.shape_btn_yellow_border));
            holder.actionText.setText("立即领钱");
            holder.actionText.setTextColor(UIUtil.getColor(R.color.color_deep_yellow));
        }else if(status==8){
            holder.actionText.setVisibility(View.GONE);
            holder.container.setBackground(UIUtil.getDrawable(R.mipmap.personal_bg_moneycode_2));
        }else if(status==9){
            holder.actionText.setVisibility(View.VISIBLE);
            holder.container.setBackground(UIUtil.getDrawable(R.drawable.money_code_status_bg_9));
            holder.actionText.setBackground(UIUtil.getDrawable(R.drawable.shape_btn_green_border));
            holder.actionText.setText("查看信息");
            holder.actionText.setTextColor(UIUtil.getColor(R.color.color_deep_green));
        }else if(status==11){
            holder.actionText.setVisibility(View.GONE);
            holder.container.setBackground(UIUtil.getDrawable(R.drawable.money_code_status_bg_11));
        }else if(status==17){
            holder.actionText.setVisibility(View.VISIBLE);
            holder.container.setBackground(UIUtil.getDrawable(R.drawable.money_code_status_bg));
            holder.actionText.setBackground(UIUtil.getDrawable(R.drawable.shape_btn_orange_border));
            holder.actionText.setText("重新提交");
            holder.actionText.setTextColor(UIUtil.getColor(R.color.color_deep_orange));
        }else if(status==18){
            holder.actionText.setVisibility(View.VISIBLE);
            holder.container.setBackground(UIUtil.getDrawable(R.mipmap.personal_bg_moneycode_4));
            holder.actionText.setBackground(UIUtil.getDrawable(R.drawable.shape_btn_blue_border));
            holder.actionText.setText("查看信息");
            holder.actionText.setTextColor(UIUtil.getColor(R.color.color_deep_blue));
        } else if(status==44){
            holder.actionText.setVisibility(View.VISIBLE);
            holder.container.setBackground(UIUtil.getDrawable(R.mipmap.personal_bg_moneycode_7));
            holder.actionText.setBackground(UIUtil.getDrawable(R.drawable.shape_btn_blue_border));
            holder.actionText.setText("查看信息");
            holder.actionText.setTextColor(UIUtil.getColor(R.color.color_deep_blue));
        }
        // A new listener is made on each bind so its captured status and position match what the
        // row now shows. For statuses 8 and 11 the button is GONE, and the listener matches
        // neither routing branch.
        holder.actionText.setOnClickListener(new ActionClickListener(this, status, position));
        return convertView;
    }

    static class ViewHolder {
        public LinearLayout container;
        public TextView orderNoText;
        public TextView houseInfoText;
        public TextView overdueText;
        public TextView actionText;

        ViewHolder(MyMoneyCodeAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        final MyMoneyCodeAdapter adapter;
    }

    private static class ActionClickListener implements View.OnClickListener {
        /**
         * Status and position are fixed at bind time; the order number itself is looked up only
         * when the button is clicked.
         */
        ActionClickListener(MyMoneyCodeAdapter adapter, int status, int position) {
            this.adapter = adapter;
            this.status = status;
            this.position = position;
        }

        final MyMoneyCodeAdapter adapter;
        final int status;
        final int position;

        @Override
        public void onClick(View v) {
            LogUtil.logWarnStub("-----------", "-------type-----" + status);
            // The mode extra carries the status as a decimal string, so 17 becomes "17" and 12
            // becomes "12".
            if (status == 17 || status == 12) {
                Intent intent = new Intent(adapter.context, MyMoneycodeEditActivity.class);
                // Reads adapter.items with the position captured at bind time. If the list was
                // replaced after this bind, the index refers to the current list.
                intent.putExtra("key_intent_jump_base_data", adapter.items.get(position).getOrder_no());
                intent.putExtra("key_intent_jump_mode", status + "");
                // The constructor's context starts the activity, and no FLAG_ACTIVITY_NEW_TASK is
                // set, so that context should be an Activity.
                adapter.context.startActivity(intent);
            } else if (status == 44 || status == 18 || status == 9) {
                // 查看信息
                Intent intent = new Intent(adapter.context, MyMoneycodeReadActivity.class);
                // The read-only screen receives only the order number, with no mode extra.
                intent.putExtra("key_intent_jump_base_data", adapter.items.get(position).getOrder_no());
                adapter.context.startActivity(intent);

            }
        }
    }
}

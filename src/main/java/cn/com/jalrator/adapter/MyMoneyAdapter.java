/*
 * Lists purchased codes; each row shows the code, remaining uses, an optional pending count and
 * the purchase time, with a divider between rows. addItems appends to or replaces the backing
 * list, and getView binds through a ViewHolder cached in the row's tag.
 */
package cn.com.jalrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.MyMoneyBean;
import cn.com.jalrator.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额记录列表
 */
public class MyMoneyAdapter extends BaseAdapter {

	private Context context;
	private List<MyMoneyBean.DataEntity> items = new ArrayList<MyMoneyBean.DataEntity>();

	public MyMoneyAdapter(Context context) {
		this.context = context;
	}

	public MyMoneyBean.DataEntity getBean(int position) {
		return items.get(position);
	}

	public void addItems(boolean append, List<MyMoneyBean.DataEntity> list) {
		// An empty but non-null list is accepted. With append false it clears the list and
		// refreshes, so an empty result empties the list.
		if (list != null) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_list_my_money, null);
			holder = new ViewHolder(this);
			holder.buyCodeText = (TextView) convertView.findViewById(R.id.money_code_edit_buy_code_et);
			holder.untreatedText = (TextView) convertView.findViewById(R.id.my_money_tab_untreated_tv);
			holder.untreatedContainer = (LinearLayout) convertView.findViewById(R.id.my_money_tab_untreated_ll);
			holder.unusedCountText = (TextView) convertView.findViewById(R.id.item_list_money_unused_tv);
			holder.createTimeText = (TextView) convertView.findViewById(R.id.item_sell_record_name_tv);
            holder.divider = convertView.findViewById(R.id.item_list_money_divider_v);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// For example, an unuse_time of 3 shows "剩余使用次数：3次".
		holder.unusedCountText.setText("剩余使用次数：" + items.get(position).getBcod_unuse_time() + "次");
		holder.buyCodeText.setText(items.get(position).getBcod_buy_code());
		// The pending block shows only when StringUtil.isEmpty reports the count as not empty.
		// Both branches set visibility because a recycled row may carry the other state.
		if (StringUtil.isEmpty(items.get(position).getBcod_untreated_num())) {
			holder.untreatedContainer.setVisibility(View.GONE);
		} else {
			holder.untreatedContainer.setVisibility(View.VISIBLE);
			holder.untreatedText.setText("待处理:" + items.get(position).getBcod_untreated_num() + "个");
		}
        // Only the last row hides its divider: with 3 items, position 2 hides it and positions 0
        // and 1 show it. Visibility must be set back to VISIBLE because a recycled last-row view
        // can return at an earlier position, and after an append the old last row is redrawn.
        if (position==items.size()-1){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }
		holder.createTimeText.setText("购买时间:"+items.get(position).getBcod_create_time());
		return convertView;
	}

	/**
	 * Caches the row's child views; it is created once per inflated row and stored as the view's
	 * tag.
	 */
	static class ViewHolder {
		TextView buyCodeText;
		TextView untreatedText;
		LinearLayout untreatedContainer;
		TextView unusedCountText;
		TextView createTimeText;
		View divider;

		ViewHolder(MyMoneyAdapter adapter) {
			super();
			this.adapter = adapter;
		}

		final MyMoneyAdapter adapter;
	}
}

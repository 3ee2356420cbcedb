package cn.com.jalrator.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.jalrator.R;

import java.util.List;

/**
 * Single-choice adapter. The selected row gets highlight text and background colors.
 */
public class MoneyCodePopupwindow$MyAdapter extends BaseAdapter {
	
	private Context context;
	final MoneyCodePopupwindow popupWindow;
	private List<String> items;
	private int selectedPosition;

    public MoneyCodePopupwindow$MyAdapter(MoneyCodePopupwindow poupupwindow, Context context) {
		super();
		selectedPosition = -1;
		popupWindow = poupupwindow;
		this.context = context;
	}

	public String getItemText(int paramInt) {
		return items.get(paramInt);
	}

	/**
	 * Holds the caller's list by reference, not a copy. Null or empty input keeps the current
	 * entries but still moves the highlight and redraws.
	 */
	public void setData(List<String> paramList, int paramInt) {
		if ((paramList != null) && (paramList.size() > 0)) {
			items = paramList;
		}
		selectedPosition = paramInt;
		notifyDataSetChanged();
	}

	/**
	 * Returns 0 until setData supplies entries.
	 */
	public int getCount() {
		if ((items != null) && (items.size() > 0)) {
			return items.size();
		} else {
			return 0;
		}
	}

	public Object getItem(int paramInt) {
		return getItemText(paramInt);
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int position, View convertView, ViewGroup paramViewGroup) {
		MoneyCodePopupwindow$MyAdapter$ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.list_money_code_checkbank_item,
					null);
			viewHolder = new MoneyCodePopupwindow$MyAdapter$ViewHolder(this);
			viewHolder.textView = ((TextView) convertView
					.findViewById(R.id.select_select));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MoneyCodePopupwindow$MyAdapter$ViewHolder) convertView.getTag();
		}
		viewHolder.textView.setText(items.get(position));

		// Both branches set both colors because row views are recycled.
		if (position == selectedPosition) {
			viewHolder.textView.setTextColor(context.getResources().getColor(
					2131493034));
			viewHolder.textView.setBackgroundColor(context.getResources().getColor(
					R.color.main_bt_bg_color));
		} else {
			viewHolder.textView.setTextColor(context.getResources().getColor(
					R.color.text_black_color));
			viewHolder.textView.setBackgroundColor(context.getResources().getColor(
					2131493022));
		}
		return convertView;
	}
}

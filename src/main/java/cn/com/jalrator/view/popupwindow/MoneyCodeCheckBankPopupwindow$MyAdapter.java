package cn.com.jalrator.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.jalrator.R;

import java.util.List;

/**
 * Single-choice adapter. The selected row gets both a highlight text color and a highlight
 * background.
 */
public class MoneyCodeCheckBankPopupwindow$MyAdapter extends BaseAdapter {
	
	private Context context;
	final MoneyCodeCheckBankPopupwindow popupWindow;
	private List<String> items;
	private int selectedPosition;

    public MoneyCodeCheckBankPopupwindow$MyAdapter(MoneyCodeCheckBankPopupwindow poupupwindow, Context context) {
		super();
		selectedPosition = -1;
		popupWindow = poupupwindow;
		this.context = context;
	}

	public String getItemText(int paramInt) {
		return items.get(paramInt);
	}

	/**
	 * Keeps a reference to the caller's list, not a copy, so changes to it show on the next
	 * redraw. Null or empty input leaves the entries as they were but still updates the selection.
	 */
	public void setData(List<String> paramList, int paramInt) {
		if ((paramList != null) && (paramList.size() > 0)) {
			items = paramList;
		}
		selectedPosition = paramInt;
		notifyDataSetChanged();
	}

	/**
	 * Returns 0 while no list has been set, so the ListView stays empty.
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
		MoneyCodeCheckBankPopupwindow$MyAdapter$ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.list_money_code_checkbank_item, null);
			viewHolder = new MoneyCodeCheckBankPopupwindow$MyAdapter$ViewHolder(this);
			viewHolder.textView = ((TextView) convertView
					.findViewById(R.id.select_select));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MoneyCodeCheckBankPopupwindow$MyAdapter$ViewHolder) convertView.getTag();
		}
		viewHolder.textView.setText(items.get(position));

		// Text and background are set in both branches because recycled rows would otherwise keep
		// another row's colors.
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

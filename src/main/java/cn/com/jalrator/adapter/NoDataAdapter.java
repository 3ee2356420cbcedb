/*
 * Shows a list of plain strings with at most one row highlighted. The constructor takes the list
 * as given, possibly null. updateItems sets the list and the selection together and refreshes, and
 * getView colours the selected row red and every other row black.
 */
package cn.com.jalrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.jalrator.R;

import java.util.List;

public class NoDataAdapter extends BaseAdapter {

	 /**
	  * May be null when passed to the constructor; getCount treats null as empty, so nothing is
	  * drawn.
	  */
	 private List<String> items;
	 private Context context;
	/**
	 * -1 means no row is highlighted.
	 */
	private int selectedIndex=-1;

	public NoDataAdapter(Context context, List<String> items) {
	        this.context = context;
	        this.items = items;
	    }

	/**
	 * Throws if items is null or position is out of range.
	 */
	public String getText(int position) {
	        return items.get(position);
	    }

	/**
	 * A null or empty list keeps the current items, but the selection is still updated and the
	 * view refreshed. A selectedIndex of -1, the initial value, highlights no row. A new list is kept
	 * by reference.
	 */
	public void updateItems(List<String> newItems,int selectedIndex) {
        if (newItems != null && newItems.size() > 0) {
        	items=newItems;
        }
		this.selectedIndex=selectedIndex;
        notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		if (items == null || items.size() <= 0) {
            return 0;
        }
        return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getText(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_no_data, null);
            holder = new ViewHolder(this);
            holder.textView = (TextView) convertView.findViewById(R.id.no_data_text_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
		holder.textView.setText(items.get(position));
		// With selectedIndex 2, row 2 is red and all others are black. Both branches set the
		// colour because a recycled row may have been the red one.
		if (position==selectedIndex){
			holder.textView.setTextColor(context.getResources().getColor(R.color.color_red));
		}else{
			holder.textView.setTextColor(context.getResources().getColor(R.color.color_black));
		}
		return convertView;
	}

	static class ViewHolder {
		public TextView textView;

		ViewHolder(NoDataAdapter adapter) {
			super();
			this.adapter = adapter;
		}

		final NoDataAdapter adapter;
	}
}

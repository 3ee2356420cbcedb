/*
 * Shows search results as rows of a name and a count followed by the unit 套, inflating a row only
 * when no recycled view is passed in. setItems replaces the whole list and triggers a redraw,
 * while getView reads the entry at the given position; the list starts empty.
 */
package cn.com.jalrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.SearchBean;
import cn.com.jalrator.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {

	private List<SearchBean.DataEntity> items;
	private Context context;

	public SearchAdapter(Context context) {
		items = new ArrayList<>();
		this.context = context;
	}

	public SearchBean.DataEntity getItemAt(int position) {
		return items.get(position);
	}

	/**
	 * A null list is ignored, leaving the current items and the display unchanged; an empty list
	 * clears them.
	 */
	public void setItems(List<SearchBean.DataEntity> items) {
		if (items != null) {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_search, null);
		}
		// The views are found through ViewHolder.findView on every bind, for new and recycled rows
		// alike.
		TextView nameTV = ViewHolder.findView(convertView, R.id.item_tv_name);
		TextView countTV = ViewHolder.findView(convertView, R.id.item_tv_number);
		
		SearchBean.DataEntity item = items.get(position);
		nameTV.setText(item.getHs_name());
		// A number of 5, for example, displays as "5套".
		countTV.setText(item.getHs_number() + "套");
		
		return convertView;
	}

}

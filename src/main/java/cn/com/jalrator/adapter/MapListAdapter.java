/*
 * Lists map results as DetailEntity rows, each with an image, name, category, built-up area and
 * price. setItems replaces the list wholesale and refreshes. getView inflates a row only when none
 * is recycled, then fetches its child views through ViewHolder.findView on each bind.
 */
package cn.com.jalrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.LouPanMapBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MapListAdapter extends BaseAdapter {

	private Context context;
	private List<LouPanMapBean.DataEntity.DetailEntity> items = new ArrayList<LouPanMapBean.DataEntity.DetailEntity>();

	public MapListAdapter(Context context) {
		this.context = context;
	}

	public LouPanMapBean.DataEntity.DetailEntity getBean(int position) {
		return items.get(position);
	}

	/**
	 * Replace only, with no append mode. A null or empty list leaves the previous results on
	 * screen, with no refresh.
	 */
	public void setItems(List<LouPanMapBean.DataEntity.DetailEntity> list) {
		if (list != null && list.size() > 0) {
			items.clear();
			items.addAll(list);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// Both paths give the list size; an empty list yields 0.
		if (items == null || items.size() <= 0) {
			return 0;
		}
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

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_list_map_details, null);
		}
		// Each bind looks the views up through the helper; this adapter keeps no holder object of
		// its own.
		ImageView icon = ViewHolder.findView(convertView, R.id.item_map_details_icon);
		TextView name = ViewHolder.findView(convertView, R.id.item_news_title_tv);
		TextView content = ViewHolder.findView(convertView, R.id.list_item_map_content);
		TextView area = ViewHolder.findView(convertView, R.id.list_item_map_address);
		TextView price = ViewHolder.findView(convertView, R.id.list_item_map_price);

		Util.loadImage(URLConstant.IMAGE_BASE_URL+items.get(position).getLya_img(),icon,R.drawable.default_rectangle_image);
		name.setText(items.get(position).getLya_name());
		content.setText(items.get(position).getLya_category());
		// String concatenation builds the labels: an area of 89 shows "89㎡ " with a trailing
		// space, and a price of 120 shows "120万元/套". A null value would print as "null".
		area.setText(items.get(position).getBuiltup_area() + "㎡ ");
		price.setText(items.get(position).getLya_price() + "万元/套");
		
		return convertView;
	}
}

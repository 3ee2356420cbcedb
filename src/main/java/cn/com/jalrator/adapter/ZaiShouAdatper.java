/*
 * Shows house-type entries as rows of name, price, unit count and a thumbnail loaded from the
 * image base URL. updateItems replaces or appends a non-empty batch and redraws the list. getView
 * binds the entry at a position to views that the ViewHolder constructor finds once per inflated
 * row and that the row keeps as its tag. The list starts empty, so nothing is shown until the
 * first update with data.
 */
package cn.com.jalrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.ZaiShouFangYuanListBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class ZaiShouAdatper extends BaseAdapter {

	private List<ZaiShouFangYuanListBean.DataEntity.FirstHousesTypeEntity> items;
	private Context context;
	private int selectedPosition = -1;
	private View headerView;

	public ZaiShouAdatper(Context context, View headView) {
		items = new ArrayList<>();
		this.headerView = headView;
		this.context = context;
	}

	public ZaiShouFangYuanListBean.DataEntity.FirstHousesTypeEntity getItemAt(int position) {

		return items.get(position);
	}

	/**
	 * A null or empty batch is ignored, so this method can never empty the list; append false
	 * drops the old entries before the new ones are added.
	 */
	public void updateItems(boolean append,
			List<ZaiShouFangYuanListBean.DataEntity.FirstHousesTypeEntity> dataEntities) {
		if (dataEntities != null && dataEntities.size() > 0) {

			if (!append) {
				items.clear();
			}
			items.addAll(dataEntities);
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
		ViewHolder holder;
		// A new row looks up all its child views once in the holder constructor; a recycled row
		// reuses the holder stored in its tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_lv_zaishou,
					null);
			holder = new ViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.name.setText(items.get(position).getLya_name());
		// A price of exactly "0" shows "待定" instead of a number; any other value gets the unit 万,
		// so "120" shows "120万". The literal is compared first, so a null price does not throw
		// here.
		if ("0".equals(items.get(position).getLya_price())) {
			holder.price.setText("待定");
		} else {
			holder.price.setText(items.get(position).getLya_price() + "万");
		}
		// A number of 8, for example, shows as "8套房源".
		holder.count.setText(items.get(position).getLya_number() + "套房源");
		// The image path is appended to the base URL, with img_mian_list as the placeholder
		// resource.
		Util.loadImage(URLConstant.IMAGE_BASE_URL + items.get(position).getLya_img(),
				holder.thumbnail, R.mipmap.img_mian_list);

		return convertView;
	}

	/**
	 * Caches the row's child views, all found in the constructor from the inflated item layout so
	 * later binds skip findViewById.
	 */
	static class ViewHolder {
		public ImageView image;
		public ImageView thumbnail;
		private TextView extraText;
		final ZaiShouAdatper adapter;
		public LinearLayout layout;
		public CustomListView listView;
		TextView name;
		TextView price;
		TextView count;

		public ViewHolder(ZaiShouAdatper adapter, View view) {
			this.adapter = adapter;
			listView = (CustomListView) view.findViewById(R.id.lv_item);
			layout = (LinearLayout) view.findViewById(R.id.ll_more);
			image = (ImageView) view.findViewById(R.id.iv_more);
			thumbnail = (ImageView) view.findViewById(R.id.item_iv_img);
			name = (TextView) view.findViewById(R.id.item_tv_name);
			price = (TextView) view.findViewById(R.id.item_tv_price);
			extraText = (TextView) view.findViewById(R.id.item_tv_area);
			count = (TextView) view.findViewById(R.id.item_tv_number);
		}


	}
}

/*
 * Shows a list of ZuiXingBean news entries; each row has a title, content, creation time and an
 * icon loaded from a URL. addItems appends to the backing list or replaces it, then refreshes.
 * getView reuses a HolderView kept in the row's tag and built once per inflated row.
 */
package cn.com.jalrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.ZuiXingBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LouPanDongTaiAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Starts empty and changes only through addItems, so getCount is 0 until data arrives.
	 */
	private List<ZuiXingBean> items = new ArrayList<ZuiXingBean>();

	public LouPanDongTaiAdapter(Context context) {
		this.context = context;
	}

	public ZuiXingBean getBean(int position) {
		return items.get(position);
	}

	public void addItems(boolean append, List<ZuiXingBean> list) {
		// Null or empty input is ignored, with no clear and no refresh, so a replace with an empty
		// result keeps the old rows on screen.
		if (list != null && list.size() > 0) {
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
		HolderView holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_list_lou_pan_dong_tai, null);
			holder = new HolderView(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		// All four fields are reset on every bind, because a recycled row still shows the previous
		// bean's values.
		holder.titleView.setText(items.get(position).getHd_title());
		holder.contentView.setText(items.get(position).getHd_content());
		holder.timeView.setText(items.get(position).getHd_create_time());
		// The URL is IMAGE_BASE_URL with the bean's icon path appended directly, with no separator
		// added. The default rectangle drawable is passed as the third argument.
		Util.loadImage(URLConstant.IMAGE_BASE_URL+items.get(position).getHd_icon_url(),holder.iconView, R.drawable.default_rectangle_image);

		return convertView;
	}

	static class HolderView {
		ImageView iconView;
		TextView titleView;
		TextView contentView;
		TextView timeView;

		/**
		 * Finds the four child views once, when the row is first inflated.
		 */
		public HolderView(LouPanDongTaiAdapter adapter, View view) {
			this.adapter = adapter;
			iconView = (ImageView) view.findViewById(R.id.item_lou_pan_news_icon_iv);
			titleView = (TextView) view.findViewById(R.id.item_lou_pan_news_title_tv);
			contentView = (TextView) view.findViewById(R.id.item_lou_pan_news_content_tv);
			timeView = (TextView) view.findViewById(R.id.item_lou_pan_news_time_tv);
		}

		final LouPanDongTaiAdapter adapter;
	}
}

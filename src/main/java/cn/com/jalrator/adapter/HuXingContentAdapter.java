/*
 * Feeds a ListView with housing entries. updateItems fills or extends the list, and getView binds
 * the name, category, price and first image to a recycled row and opens HuXingDetailsActivity on
 * click. The showPromotion flag, fixed at construction, decides whether a struck-through list
 * price appears beside the promotional price. The same flag is passed on in the intent.
 */
package cn.com.jalrator.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.HuXingBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.ui.activity.HuXingDetailsActivity;
import cn.com.jalrator.util.Util;

import java.util.ArrayList;
import java.util.List;

public class HuXingContentAdapter extends BaseAdapter {

	List<HuXingBean> items = new ArrayList<>();
	Context context;
	private boolean showPromotion = false;

	public HuXingContentAdapter(Context context, boolean showPromotion) {
		this.context = context;
		this.showPromotion = showPromotion;
	}

	public void updateItems(boolean isLoadMore,
			List<HuXingBean> items) {
		// Null or empty input is ignored entirely, so a refresh with no results keeps the old rows
		// and no notify happens. Otherwise a call that is not a load-more replaces the list, and a
		// load-more call appends to it.
		if (items != null && items.size() > 0) {
			if (isLoadMore == false) {
				this.items.clear();
			}
			this.items.addAll(items);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		HolderView holderView;
		// A new view is inflated and its holder stored as the tag only when there is no view to
		// recycle.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.listview_item_housing,
					null);
			holderView = new HolderView(convertView);
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}

		holderView.nameView.setText(items.get(position).getLya_name());
		holderView.categoryView.setText(items.get(position).getLya_category());
		if (showPromotion) {
			holderView.priceView.setVisibility(View.VISIBLE);
			// Prices are parsed as doubles and truncated by the int cast, so "128.9" shows as 128.
			// A non-numeric string throws NumberFormatException here.
			double price = Double.parseDouble(items.get(position).getLya_price());
			double promoPrice = Double.parseDouble(items.get(position)
					.getLya_promotio_price());

			holderView.priceView.setText("原价：" + (int) price + "万/套");
			holderView.promoPriceView.setText("" + (int) (promoPrice));
		} else {
			holderView.priceView.setVisibility(View.GONE);
			double price = Double.parseDouble(items.get(position).getLya_price());
			holderView.promoPriceView.setText("" + (int) price);
		}
		// Only the first entry of the split image list is shown, prefixed with IMAGE_BASE_URL.
		Util.loadImage(URLConstant.IMAGE_BASE_URL
				+ Util.splitToList(items.get(position).getLya_img()).get(0),
				holderView.imageView, R.mipmap.home_page_banner);
		// A new listener is set on each bind, so the captured position always matches the row
		// currently shown.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						HuXingDetailsActivity.class);
				intent.putExtra("id", items.get(position).getLya_id());
				intent.putExtra("name", items.get(position).getLya_name());
				intent.putExtra("type", "1");
				intent.putExtra("isTeHui", showPromotion);
				context.startActivity(intent);
			}

		});

		return convertView;
	}

	static class HolderView {

		public HolderView(View convertView) {
			nameView = ((TextView) convertView
					.findViewById(R.id.id_housing_listview_item_name_view));
			categoryView = ((TextView) convertView
					.findViewById(R.id.id_housing_listview_item_category_view));
			promoPriceView = (TextView) convertView
					.findViewById(R.id.id_housing_listview_item_promo_price_view);
			priceView = (TextView) convertView
					.findViewById(R.id.id_housing_listview_item_price_view);
			// Set once per holder, so the list price stays struck through whenever the row is
			// reused.
			priceView.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			imageView = ((ImageView) convertView
					.findViewById(R.id.id_housing_listview_item_image_view));
		}

		ImageView imageView;
		TextView categoryView;
		TextView nameView;
		TextView promoPriceView;
		TextView priceView;

	}

}

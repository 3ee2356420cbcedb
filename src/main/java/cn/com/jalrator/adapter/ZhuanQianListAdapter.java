/*
 * Keeps an in-memory list of houses and turns each one into a list row, filling the photo, name,
 * place, commission, area, room type, price and up to three tags. setData either replaces or
 * extends the list and then asks the attached list view to redraw. getView reuses a recycled row
 * when one is given, and reads each house by position from the same list.
 */
package cn.com.jalrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.HouseListBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the house lists that show the commission (赚钱) of each house. Rows use the same layout
 * as PreferenceListAdapter's.
 */
public class ZhuanQianListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Owned by the adapter: setData copies entries in with addAll, so later adding to or removing
	 * from the caller's list does not show here.
	 */
	private List<HouseListBean.DataEntity> houses;

	public ZhuanQianListAdapter(Context context) {
		houses = new ArrayList<>();
		this.context = context;
	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside 0 to getCount() minus one.
	 */
	public HouseListBean.DataEntity getHouse(int position) {
		return houses.get(position);
	}

	/**
	 * When loadingMore is true the new houses are appended, otherwise they replace the current ones.
	 */
	public void setData(boolean loadingMore, List<HouseListBean.DataEntity> houses) {
		// For example, a first page of 10 with loadingMore false leaves 10 rows, and a second page
		// of 10 with loadingMore true makes 20.
		if (!loadingMore) {
			this.houses.clear();
		}
		// The argument must not be null, because addAll throws NullPointerException on it.
		this.houses.addAll(houses);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return houses.size();
	}

	@Override
	public Object getItem(int position) {
		return getHouse(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so a row's id changes whenever setData replaces or reorders
		// the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row still shows the text and visibility of the house it last held, so every
		// view below is set on both branches, including visibility.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_listview_preference, null);
		}
		ImageView image = ViewHolder.findView(convertView, R.id.iv_photo);
		TextView name = ViewHolder.findView(convertView, R.id.tv_title_name);
		TextView cityArea = ViewHolder.findView(convertView, R.id.tv_place);
		TextView makeMoney = ViewHolder.findView(convertView, R.id.tv_profit);
		TextView area = ViewHolder.findView(convertView, R.id.tv_yuanjia);
		TextView price = ViewHolder.findView(convertView, R.id.tv_new_num);

		HouseListBean.DataEntity house = houses.get(position);
		// A comma list (from OtherHouseActivity) shows its first image, a single path shows itself.
		String effectImage = house.getHs_effect_img();
		Util.loadImage(StringUtil.isEmpty(effectImage) ? "" : URLConstant.IMAGE_BASE_URL + Util.splitToList(effectImage).get(0),
				image, R.mipmap.bg_list_default);
		name.setText(house.getHs_name());
		cityArea.setText(house.getCity_name() + "   " + house.getArea_name());
		if (StringUtil.isEmpty(house.getHs_make_money())) {
			makeMoney.setVisibility(View.GONE);
		} else {
			makeMoney.setVisibility(View.VISIBLE);
			// Padded with one space on each side, e.g. "5000" shows as " 5000 ".
			makeMoney.setText(" " + house.getHs_make_money() + " ");
		}
		area.setText(house.getHs_area() + "   " + house.getHs_room_type());
		// e.g. 0 shows 待定 and 12000 shows 12000元/㎡.
		price.setText(house.getHs_average_price() == 0 ? "待定" : house.getHs_average_price() + "元/㎡");
		setTag(ViewHolder.findView(convertView, R.id.tv_tag_1), house.getHs_estate());
		setTag(ViewHolder.findView(convertView, R.id.tv_tag_2), house.getHs_arch_type());
		setTag(ViewHolder.findView(convertView, R.id.tv_tag_3), house.getHs_decorate());

		return convertView;
	}

	/**
	 * Sets VISIBLE again on the non-empty branch, because a recycled row may have hidden this tag
	 * for an earlier house.
	 */
	private void setTag(TextView tag, String text) {
		if (StringUtil.isEmpty(text)) {
			tag.setVisibility(View.GONE);
		} else {
			tag.setVisibility(View.VISIBLE);
			tag.setText(text);
		}
	}
}

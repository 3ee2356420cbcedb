/*
 * Feeds house entries into a list widget, building each row from a layout whose child views are
 * cached in a holder kept as the row's tag. Callers fill the list through updateHouses, which
 * replaces or appends entries and then asks the list to redraw. getView reads the entry at the
 * requested position and copies its image, name, place, money text, area, price and three optional
 * tags into the cached views. The list is created empty in the constructor, so the count is zero
 * until the first update.
 */
package cn.com.jalrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.OtherHouseBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.Util;

import java.util.ArrayList;
import java.util.List;

public class PreferenceListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Backing list shared by getCount, getHouse and getView; updateHouses is the only method here
	 * that changes it.
	 */
	private List<OtherHouseBean.DataEntity.FirstHousesEntity> houses;

	public PreferenceListAdapter(Context context) {
		houses = new ArrayList<>();
		this.context = context;
	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside 0 to count minus one.
	 */
	public OtherHouseBean.DataEntity.FirstHousesEntity getHouse(int position) {
		return houses.get(position);
	}

	/**
	 * When append is false the current houses are dropped first. When it is true the new ones are
	 * appended. A null list throws from addAll.
	 */
	public void updateHouses(boolean append, List<OtherHouseBean.DataEntity.FirstHousesEntity> houses) {
		if (!append) {
			this.houses.clear();
		}
		this.houses.addAll(houses);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The list is created in the constructor and never reassigned here, so this returns the
		// same value as houses.size().
		if (houses != null && houses.size() > 0) {
			return houses.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return getHouse(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so after a replacing update the same id can refer to
		// a different house.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// child views are looked up once into a holder. A recycled row takes the holder from its
		// tag, which works because every row built here sets one.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_listview_preference, null);
			holder = new ViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_photo);
			holder.name = (TextView) convertView
					.findViewById(R.id.tv_title_name);
			holder.cityArea = (TextView) convertView
					.findViewById(R.id.tv_place);
			holder.makeMoney = (TextView) convertView
					.findViewById(R.id.tv_profit);
			holder.area = (TextView) convertView.findViewById(R.id.tv_yuanjia);
			holder.price = (TextView) convertView
					.findViewById(R.id.tv_new_num);
			holder.estate = (TextView) convertView.findViewById(R.id.tv_tag_1);
			holder.archType = (TextView) convertView
					.findViewById(R.id.tv_tag_2);
			holder.decorate = (TextView) convertView.findViewById(R.id.tv_tag_3);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String effectImage = houses.get(position).getHs_effect_img();
		List<String> imgList = Util.splitToList(effectImage);
		// Only the first entry of the split image list is loaded, prefixed with URLConstant.IMAGE_BASE_URL.
		Util.loadImage(URLConstant.IMAGE_BASE_URL + imgList.get(0), holder.image,
				R.mipmap.bg_list_default);
		holder.name.setText(houses.get(position).getHs_name());
		holder.cityArea.setText(houses.get(position).getCity_name() + "   "
				+ houses.get(position).getArea_name());
		// An empty money string hides the label; any other value is shown with a space on each
		// side, so "12" becomes " 12 ". Both branches set visibility so a recycled row never keeps
		// the state of the house it showed before.
		if (houses.get(position).getHs_make_money().equals("")) {
			holder.makeMoney.setVisibility(View.GONE);
		} else {
			holder.makeMoney.setVisibility(View.VISIBLE);
			holder.makeMoney.setText(" "
					+ houses.get(position).getHs_make_money() + " ");
		}
		// Area and room type are joined with three spaces, the same separator used for city and
		// area above.
		holder.area.setText(houses.get(position).getHs_area() + "   "
				+ houses.get(position).getHs_room_type());

		// Concatenating with "" hands setText a String, so an int price would not be taken as a
		// string resource id.
		holder.price.setText("" + houses.get(position).getHs_promotio_price());

		// Each of the three tags is shown only when its text is non-empty by StringUtil.isEmpty
		// and hidden otherwise, so recycled rows drop tags left from an earlier house.
		if (!StringUtil.isEmpty(houses.get(position).getHs_estate())) {
			holder.estate.setVisibility(View.VISIBLE);
			holder.estate.setText(houses.get(position).getHs_estate());
		} else {
			holder.estate.setVisibility(View.GONE);
		}
		if (!StringUtil.isEmpty(houses.get(position).getHs_arch_type())) {
			holder.archType.setVisibility(View.VISIBLE);
			holder.archType
					.setText(houses.get(position).getHs_arch_type());
		} else {
			holder.archType.setVisibility(View.GONE);
		}
		if (!StringUtil.isEmpty(houses.get(position).getHs_decorate())) {
			holder.decorate.setVisibility(View.VISIBLE);
			holder.decorate.setText(houses.get(position).getHs_decorate());
		} else {
			holder.decorate.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Holds a row's child views so getView calls findViewById only when the row is first inflated.
	 */
	static class ViewHolder {
		TextView name;
		TextView cityArea;
		TextView area;
		TextView price;
		TextView makeMoney;
		TextView estate;
		TextView archType;
		TextView decorate;
		ImageView image;
		final PreferenceListAdapter adapter;

		ViewHolder(PreferenceListAdapter adapter) {
			this.adapter = adapter;
		}
	}
}

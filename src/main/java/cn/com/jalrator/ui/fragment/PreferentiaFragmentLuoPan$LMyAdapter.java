package cn.com.jalrator.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.LouPanBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the on-sell list. Each row shows an image, name, price per unit and the number of units
 * for sale.
 */
public class PreferentiaFragmentLuoPan$LMyAdapter extends BaseAdapter {
	final PreferentiaFragmentLuoPan fragment;
	private List<LouPanBean.HsOnSellListEntity> entities;
	private Context context;

	public PreferentiaFragmentLuoPan$LMyAdapter(PreferentiaFragmentLuoPan fragment, Context context) {
		super();
		this.fragment = fragment;
		entities = new ArrayList<LouPanBean.HsOnSellListEntity>();
		this.context = context;
	}

	/**
	 * index must be within 0..getCount()-1; List.get throws IndexOutOfBoundsException otherwise.
	 */
	public LouPanBean.HsOnSellListEntity getEntity(int index) {
		return entities.get(index);
	}

	// keeps at most the first three entries
	public void setEntities(List<LouPanBean.HsOnSellListEntity> hsOnSellListEntities) {
		// Null or empty input keeps the previous entries, and the list is still notified. For
		// example, 5 entries keep items 0, 1 and 2.
		if (hsOnSellListEntities != null && hsOnSellListEntities.size() > 0) {
			entities.clear();
			if (hsOnSellListEntities.size() > 3) {
				entities.add(hsOnSellListEntities.get(0));
				entities.add(hsOnSellListEntities.get(1));
				entities.add(hsOnSellListEntities.get(2));
			} else {
				entities.addAll(hsOnSellListEntities);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntity(position);
	}

	@Override
	public long getItemId(int position) {
		return (long) position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PreferentiaFragmentLuoPan$LMyAdapter$ViewHolder viewholder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.data_list_new_layout, null);
			viewholder = new PreferentiaFragmentLuoPan$LMyAdapter$ViewHolder(this);
			viewholder.image = (ImageView) convertView.findViewById(R.id.image);
			viewholder.name = (TextView) convertView.findViewById(R.id.name);
			viewholder.price = (TextView) convertView.findViewById(R.id.price);
			viewholder.count = (TextView) convertView.findViewById(R.id.count);
			convertView.setTag(viewholder);
		} else {
			viewholder = (PreferentiaFragmentLuoPan$LMyAdapter$ViewHolder) convertView.getTag();
		}
		// The image path is relative and is prefixed with IMAGE_BASE_URL.
		Util.loadImage(URLConstant.IMAGE_BASE_URL + entities.get(position).getLya_img(), viewholder.image, 2130903157);
		viewholder.name.setText(entities.get(position).getLya_name());
		// When zero units are for sale, the price shows 待定 whatever lya_price holds, and the count
		// still reads "0套可售".
		if (entities.get(position).getLya_number() == 0) {
			viewholder.price.setText("待定");
		} else {
			viewholder.price.setText(entities.get(position).getLya_price() + "万元/套");
		}
		viewholder.count.setText(entities.get(position).getLya_number() + "套可售");
		return convertView;
	}
}

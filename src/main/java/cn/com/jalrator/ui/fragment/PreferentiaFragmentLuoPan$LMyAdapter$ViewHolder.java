package cn.com.jalrator.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of data_list_new_layout so recycled rows skip findViewById.
 */
class PreferentiaFragmentLuoPan$LMyAdapter$ViewHolder {
	
	ImageView image;
	TextView name;
	TextView price;
	TextView count;
	final PreferentiaFragmentLuoPan$LMyAdapter adapter;

	PreferentiaFragmentLuoPan$LMyAdapter$ViewHolder(PreferentiaFragmentLuoPan$LMyAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}

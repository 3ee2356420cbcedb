package cn.com.jalrator.ui.fragment;

import android.widget.TextView;

/**
 * Holds the title and time views of one old_new_item_layout row for reuse.
 */
class PreferentiaFragmentLuoPan$NewAdapter$ViewHolder {
	
	TextView title;
	TextView createTime;
	final PreferentiaFragmentLuoPan$NewAdapter adapter;

	PreferentiaFragmentLuoPan$NewAdapter$ViewHolder(PreferentiaFragmentLuoPan$NewAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}

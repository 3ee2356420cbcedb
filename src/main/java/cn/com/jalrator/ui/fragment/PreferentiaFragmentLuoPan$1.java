package cn.com.jalrator.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.jalrator.ui.activity.HuXingDetailsActivity;

class PreferentiaFragmentLuoPan$1 implements AdapterView.OnItemClickListener {
	
	final PreferentiaFragmentLuoPan fragment;

	PreferentiaFragmentLuoPan$1(PreferentiaFragmentLuoPan fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the adapter's trimmed list of at most three entries, not the full
		// on-sell list. Type "0" is sent here; the unit-type strip sends "1".
		Intent intent = new Intent(fragment.getActivity(), HuXingDetailsActivity.class);
		intent.putExtra("id", fragment.onSellAdapter.getEntity(position).getLya_id());
		intent.putExtra("name", fragment.onSellAdapter.getEntity(position).getLya_name());
		intent.putExtra("type", "0");
		fragment.getActivity().startActivity(intent);
	}
}

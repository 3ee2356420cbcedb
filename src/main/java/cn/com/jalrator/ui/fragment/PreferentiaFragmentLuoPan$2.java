package cn.com.jalrator.ui.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.jalrator.adapter.HuXingListAdapter;
import cn.com.jalrator.ui.activity.HuXingDetailsActivity;

class PreferentiaFragmentLuoPan$2 implements HuXingListAdapter.onRecyclerViewItemClickListener {
	
	final PreferentiaFragmentLuoPan fragment;

	PreferentiaFragmentLuoPan$2(PreferentiaFragmentLuoPan fragment) {
		super();
		this.fragment = fragment;
	}
    
	@Override
	public void onItemClick(View view, int position) {
		Intent intent = new Intent(fragment.getActivity(), HuXingDetailsActivity.class);
		intent.putExtra("type", "1");
		if (fragment.teHuiMode) {
			intent.putExtra("id", fragment.houseBean.getHs_promotio_sell_list().get(position).getLya_id());
			intent.putExtra("name", fragment.houseBean.getHs_promotio_sell_list().get(position).getLya_name());
		} else {
			intent.putExtra("id", fragment.houseBean.getHs_all_sell_list().get(position).getLya_id());
			intent.putExtra("name", fragment.houseBean.getHs_all_sell_list().get(position).getLya_name());
		}
		intent.putExtra("isTeHui", fragment.teHuiMode);
		fragment.getActivity().startActivity(intent);
	}
}

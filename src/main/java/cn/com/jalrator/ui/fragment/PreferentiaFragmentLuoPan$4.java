package cn.com.jalrator.ui.fragment;

import cn.com.jalrator.bean.HouseBannerBean;
import cn.com.jalrator.manager.BannerHouseHelper;
import cn.com.jalrator.ui.activity.ImageBrowserActivity;

class PreferentiaFragmentLuoPan$4 implements BannerHouseHelper.OnItemClickListener {
	
	final PreferentiaFragmentLuoPan fragment;

	PreferentiaFragmentLuoPan$4(PreferentiaFragmentLuoPan fragment) {
		super();
		this.fragment = fragment;
	}
    
	@Override
	public void onItemClick(HouseBannerBean.BannerEntity bannerEntity) {
		// Opens the browser only when at least one URL was collected, and always at index 0
		// regardless of the tapped item.
		if (fragment.imageUrls.size() > 0)
			ImageBrowserActivity.start(fragment.getActivity(), fragment.imageUrls, fragment.imageCounts, fragment.imageTitles, 0);
	}
}

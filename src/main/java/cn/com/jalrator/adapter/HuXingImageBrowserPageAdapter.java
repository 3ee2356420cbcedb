/*
 * Backs a ViewPager of zoomable images. Each page is a new PhotoView that fills the container and
 * is loaded from the URL at its position. Tapping the photo finishes the host activity. Pages are
 * removed on destroy and matched to their keys by identity.
 */
package cn.com.jalrator.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalrator.R;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.LogUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.photoView.PhotoView;
import cn.com.jalrator.view.photoView.PhotoViewAttacher;

import java.util.List;

public class HuXingImageBrowserPageAdapter extends PagerAdapter {

	private static final String TAG = ImageBrowserPageAdapter.class
			.getSimpleName();
	private List<String> imageUrls;
	Activity activity;

	public HuXingImageBrowserPageAdapter(final Activity activity,
			final List<String> imageUrls) {
		this.activity = activity;
		this.imageUrls = imageUrls;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Remove the page
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		this.container = container;

		String url = imageUrls.get(position);
		// Absolute http or https URLs are used as given. Anything else is treated as relative, so
		// "a/b.jpg" becomes IMAGE_BASE_URL + "a/b.jpg".
		if (!imageUrls.get(position).startsWith("https://")
				&& !imageUrls.get(position).startsWith("http://")) {
			url = URLConstant.IMAGE_BASE_URL + imageUrls.get(position);
		}

		LogUtil.logWarnStub(TAG, "ImgBrowser load img url : " + url);

		// A fresh PhotoView is built for every instantiation, so no view is reused across pages.
		PhotoView photoView = new PhotoView(activity);
		photoView.setOnPhotoTapListener(photoTapListener);
		Util.loadImage(url, photoView, R.mipmap.home_page_banner);
		container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		return photoView;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return (arg0 == arg1);
	}

	/**
	 * One listener is shared by every page. It closes the activity passed to the constructor,
	 * whichever page was tapped.
	 */
	private PhotoViewAttacher.OnPhotoTapListener photoTapListener = new PhotoViewAttacher.OnPhotoTapListener() {

		// 点击回退
		@Override
		public void onPhotoTap(View view, float x, float y) {
			activity.finish();
		}
	};
	private ViewGroup container;

}

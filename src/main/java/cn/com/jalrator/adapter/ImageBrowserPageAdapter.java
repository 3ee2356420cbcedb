package cn.com.jalrator.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalrator.R;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.photoView.PhotoView;
import cn.com.jalrator.view.photoView.PhotoViewAttacher;

import java.util.List;

/**
 * Pager of zoomable photos; tapping a photo finishes the host activity.
 */
public class ImageBrowserPageAdapter extends PagerAdapter {

	private List<String> imageUrls;
	Activity activity;

	public ImageBrowserPageAdapter(final Activity activity,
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

		String url = imageUrls.get(position);

		PhotoView photoView = new PhotoView(activity);

		// Every URL is prefixed with IMAGE_BASE_URL unconditionally, unlike
		// HuXingImageBrowserPageAdapter, which keeps absolute http(s) URLs.
		Util.loadImage(URLConstant.IMAGE_BASE_URL + url, photoView, R.mipmap.home_page_banner);
		// WRAP_CONTENT for width and height, so the photo is sized to its content rather
		// than filling the page.
		container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

		// A new listener is created for each page.
		photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
			// 点击回退
			@Override
			public void onPhotoTap(View view, float x, float y) {
				activity.finish();
			}
		});
		return photoView;

	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return (arg0 == arg1);
	}

}

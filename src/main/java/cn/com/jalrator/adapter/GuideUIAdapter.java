/*
 * Adapts a list of BasePage objects to a ViewPager. instantiateItem adds the page's view to the
 * container at full size and returns that same view as the page key; isViewFromObject matches by
 * identity, and destroyItem removes the view again.
 */
package cn.com.jalrator.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalrator.base.BasePage;

import java.util.List;

public class GuideUIAdapter extends PagerAdapter {

	/**
	 * pages
	 */
	private List<BasePage> pages;

	public GuideUIAdapter(List<BasePage> pages) {
		this.pages = pages;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Remove the page
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// The list is held by reference, so getCount and this lookup follow changes the caller
		// makes to it.
		BasePage page = pages.get(position);

		// Add the page to container
		View v = page.getView();
		container.addView(v, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		return v;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return (arg0 == arg1);
	}
}

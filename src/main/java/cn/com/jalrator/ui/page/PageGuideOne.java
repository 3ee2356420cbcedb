/*
 * Guide page that only inflates the guide_one layout and has no data to load.
 */
package cn.com.jalrator.ui.page;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BasePage;

public class PageGuideOne extends BasePage {

	public PageGuideOne(Activity context) {
		super(context);
	}

	@Override
	protected View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.guide_one, null);
		return view;
	}

	@Override
	public void initData() {
	}
}

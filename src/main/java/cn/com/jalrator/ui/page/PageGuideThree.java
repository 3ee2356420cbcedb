/*
 * Guide page that only inflates the guide_three layout and has no data to load.
 */
package cn.com.jalrator.ui.page;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BasePage;

public class PageGuideThree extends BasePage{

	public PageGuideThree(Activity context) {
		super(context);
	}

	@Override
	protected View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.guide_three, null);
		return view;
	}


	@Override
	public void initData() {
	}
}

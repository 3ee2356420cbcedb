/*
 * Final guide page whose button stores the "sp_isguide" preference as true and opens the city
 * guide. It then asks the application to finish the open GuideActivity screens.
 */
package cn.com.jalrator.ui.page;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.jalrator.LgzApp;
import cn.com.jalrator.R;
import cn.com.jalrator.base.BasePage;
import cn.com.jalrator.ui.activity.GuideActivity;
import cn.com.jalrator.ui.activity.GuideCityActivity;
import cn.com.jalrator.util.SPUtil;

public class PageGuideFour extends BasePage implements View.OnClickListener {
	public PageGuideFour(Activity context) {
		super(context);
	}

	@Override
	protected View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.guide_four, null);
		view.findViewById(R.id.btn_go).setOnClickListener(this);

		return view;
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_go:
			// The flag is written before the jump.
			SPUtil.putBoolean("sp_isguide", true);
			jump(GuideCityActivity.class);
			// 销毁所有相关的Activity
			((LgzApp)activity.getApplication()).finishActivitiesOf(GuideActivity.class);
			break;
		}
	}
}

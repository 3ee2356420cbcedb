/*
 * Screen piece hosted by an Activity. The constructor inflates the subclass's view through
 * createView and registers the page with EventHelper, and getView hands that view to the host.
 * initData is left to subclasses, and the jump helpers start activities through the host.
 */
package cn.com.jalrator.base;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.jalrator.manager.EventHelper;
import cn.com.jalrator.util.StringUtil;

public abstract class BasePage {
	protected final String className = getClass().getSimpleName();
	protected Activity activity;
	private View rootView;
	private boolean initialized = false;

	public View getView() {
		return rootView;
	}

	public BasePage(Activity activity) {
		this.activity = activity;
		// createView runs from the superclass constructor, so subclass fields are still at their
		// defaults when it is called.
		this.rootView = createView(LayoutInflater.from(this.activity));
		EventHelper.register(this);
		initialized = true;
	}


	protected abstract View createView(LayoutInflater inflater);

	protected void jump(Class<?> cls) {
		jumpWithData(cls, null);
	}

	protected void jumpWithData(Class<?> cls, String data) {
		Intent intent = new Intent(activity, cls);
		if (!StringUtil.isEmpty(data)) {
			intent.putExtra("key_intent_jump_base_data", data);
		}
		activity.startActivity(intent);
	}

	public abstract void initData();

}

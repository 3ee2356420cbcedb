/*
 * Fragment base that stays registered with EventHelper for its whole life and starts activities
 * with an optional string or IntentMapBean extra.
 */
package cn.com.jalrator.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.com.jalrator.bean.IntentMapBean;
import cn.com.jalrator.manager.EventHelper;
import cn.com.jalrator.util.StringUtil;

/**
 * Base tab or page fragment. Its open helpers put the same extras as BaseActivity's jump,
 * jumpWithData and jumpWithMap, so a screen reads them the same way from either. Like BaseActivity,
 * it is on EventHelper's bus from onCreate to onDestroy.
 */
public abstract class BaseFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventHelper.register(this);
	}

	@Override
	public void onDestroy() {
		// Unregisters before super.onDestroy(), the reverse of the order used in onCreate.
		EventHelper.unregister(this);
		super.onDestroy();
	}

	protected void openActivity(Class<?> cls) {
		// Passes "" so that no extra is added at all.
		openActivityWithData(cls, "");
	}

	protected void openActivityWithData(Class<?> cls, String data) {
		// getActivity() returns null once the fragment is detached, so call these helpers only
		// while it is attached.
		Intent intent = new Intent(getActivity(), cls);
		// An empty string adds no extra, so the opened screen cannot tell this call apart from
		// openActivity.
		if (!StringUtil.isEmpty(data)) {
			intent.putExtra("key_intent_jump_base_data", data);
		}
		startActivity(intent);
	}

	protected void openActivityWithData(Class<?> cls, IntentMapBean data) {
		Intent intent = new Intent(getActivity(), cls);
		if (data != null) {
			intent.putExtra("key_intent_jump_mode", data);
		}
		startActivity(intent);
	}
}

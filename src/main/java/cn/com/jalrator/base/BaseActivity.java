/*
 * Base for the app's screens: onCreate plays a slide-in animation, registers the activity with the
 * application through a weak reference and with EventHelper, and sets up a tinted translucent
 * status bar, while onDestroy undoes both registrations. Each lifecycle callback logs under the
 * subclass's simple name. A press outside the focused field can hide the soft keyboard, finish
 * plays the matching slide-out, and the jump helpers start another activity with an optional
 * extra.
 */
package cn.com.jalrator.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.com.jalrator.LgzApp;
import cn.com.jalrator.R;
import cn.com.jalrator.bean.IntentMapBean;
import cn.com.jalrator.bean.LoginThreeBean;
import cn.com.jalrator.common.Configs;
import cn.com.jalrator.manager.EventHelper;
import cn.com.jalrator.manager.SystemBarTintManager;
import cn.com.jalrator.util.LogUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends FragmentActivity {
	private LgzApp app = null;
	private WeakReference<Activity> activityRef = null;
	/**
	 * Holds the runtime subclass's name rather than BaseActivity, so log lines identify the
	 * concrete screen.
	 */
	protected final String tag = getClass().getSimpleName();
	/**
	 * Set to this in onCreate, so it is null until then.
	 */
	public Activity activity ;
	private SystemBarTintManager systemBarManager;

	private void initSystemBar() {
		// The translucent status flag is applied only from KitKat onward, but the tint manager
		// below is created on every version.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			// 透明状态栏
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			window.setAttributes(attributes);
		}
		systemBarManager = new SystemBarTintManager(this);
		systemBarManager.setStatusBarTintEnabled(true);
	}

	public void jump(Class<?> cls) {
		// Delegates with an empty string, and jumpWithData adds its extra only when
		// StringUtil.isEmpty rejects the value.
		jumpWithData(cls, "");
	}
	protected void jumpWithMap(Class<?> cls, IntentMapBean data) {		
		Intent intent = new Intent(this, cls);
		if (data != null) {
			// jumpWithLogin uses the same key, so the target activity must know which bean type
			// the extra holds.
			intent.putExtra("key_intent_jump_mode", data);
		}
		startActivity(intent);
	}
	public void jumpWithLogin(Class<?> cls, LoginThreeBean data) {
		Intent intent = new Intent(this, cls);
		if (data != null) {
			intent.putExtra("key_intent_jump_mode", data);
		}
		startActivity(intent);
	}
	public void jumpWithData(Class<?> cls, String data) {
		Intent intent = new Intent(this, cls);
		if (!StringUtil.isEmpty(data)) {
			intent.putExtra("key_intent_jump_base_data", data);
		}
		startActivity(intent);
	}
	/**
	 * 是否开启点击隐藏输入框
	 */
	protected boolean isHideKeyboardEnabled(){
		// dispatchTouchEvent reads this on every touch, so an override that returns false turns
		// keyboard hiding off for that screen.
		return true;
	}
	/**
	 * 是否设置沉浸式状态栏
	 */
	protected boolean isSystemBarEnabled() {
		// Checked once in onCreate, and returning false skips initSystemBar, which leaves
		// systemBarManager null.
		return true;
	}

	@Override
	// 编辑框失去焦点时重要方法---隐藏键盘，将焦点从editText移去
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!isHideKeyboardEnabled())
			return super.dispatchTouchEvent(ev);
		else
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View view = getCurrentFocus();
			if (UIUtil.isOutsideEditText(view, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		} else {
			// Other actions go to the window first and fall back to onTouchEvent when no view
			// consumed them, the same order the framework's own dispatch uses.
			if (getWindow().superDispatchTouchEvent(ev)) {
				return true;
			}
			return onTouchEvent(ev);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish so that it sets the closing transition: no animation for the
		// screen underneath and push_right_out for this one.
		this.overridePendingTransition(0, R.anim.push_right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.logDebug(tag, tag + "-->onCreate()");
		// Sets the opening transition: push_right_in for this screen and none for the one it
		// covers.
		this.overridePendingTransition(R.anim.push_right_in, 0);
		this.activity = this;
		app = (LgzApp) this.getApplication();
		// The same reference object stays in activityRef so that onDestroy can pass it back to
		// removeActivity.
		activityRef = new WeakReference<Activity>(this);
		app.pushActivity(activityRef);
		// Paired with EventHelper.unregister in onDestroy.
		EventHelper.register(this);
		if (isSystemBarEnabled())
			initSystemBar();
	}

	@Override
	protected void onDestroy() {
		LogUtil.logDebug(tag, tag + "-->onDestroy()");
		EventHelper.unregister(this);
		// Removes the reference pushed in onCreate, before super.onDestroy runs.
		app.removeActivity(activityRef);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		LogUtil.logDebug(tag, tag + "-->onPause()");
		super.onPause();
		if (!Configs.isOn) {
		}
	}

	@Override
	protected void onRestart() {
		LogUtil.logDebug(tag, tag + "-->onRestart()");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		LogUtil.logDebug(tag, tag + "-->onResume()");
		super.onResume();
		if (!Configs.isOn) {
		}
	}

	@Override
	protected void onStart() {
		LogUtil.logDebug(tag, tag + "-->onStart()");
		super.onStart();
	}

	@Override
	protected void onStop() {
		LogUtil.logDebug(tag, tag + "-->onStop()");
		super.onStop();
	}
}

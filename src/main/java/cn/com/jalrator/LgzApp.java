/*
 * Holds process-wide state for the application. onCreate publishes the instance, a main-thread
 * Handler and the main thread id through static getters, and runs setup that depends on
 * Configs.isOn. It then starts a background task that initialises device info and clears a temp
 * directory. Activities are tracked in a stack of weak references that callers push and remove
 * themselves, and the finish methods walk that stack to close activities.
 */
package cn.com.jalrator;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.AsyncTask;
import android.os.Process;

import cn.com.jalrator.common.Configs;
import cn.com.jalrator.common.DeviceInfo;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.manager.net.OkHttpClientWrap;
import cn.com.jalrator.util.StorageUtil;

import com.facebook.stetho.Stetho;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class LgzApp extends Application {

	private static final String TAG = LgzApp.class.getSimpleName();
	public static LgzApp getInstance() {
		return instance;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static int getMainTid() {
		return mainTid;
	}

	private static Looper mainLooper;
	private static Thread mainThread;
	private static int mainTid;
	private static Handler handler;
	static LgzApp instance;

	/**
	 * Entries whose activity has been collected are skipped by the finish methods but stay in the
	 * stack until removed.
	 */
	private final Stack<WeakReference<Activity>> activityStack = new Stack<>();

	private void initPlaceholder() {

	}

	private void initStetho() {
		if (Configs.isOn) {
			Stetho.initialize(Stetho
					.newInitializerBuilder(this).enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
					.enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this)).build());
		}
	}


	public void removeActivityAt(int index) {
		// Indexes at or past the end are ignored; for example, with three entries, index 3 returns
		// without change.
		if (activityStack.size() <= index) {
			return;
		}

		activityStack.remove(index);
	}

	public void finishActivitiesOf(Class<? extends Activity> cls) {
		// Walks from the top down so that removing entry i does not shift entries not yet visited.
		// Matching is by simple class name only.
		for (int i = activityStack.size() - 1; i >= 0; i--) {

			Activity a = activityStack.get(i).get();
			if (a != null && a.getClass().getSimpleName().equals(cls.getSimpleName())
					&& !a.isFinishing()) {
				a.finish();
				removeActivityAt(i);
			}
		}

	}

	public void pushActivity(WeakReference<Activity> a) {
		activityStack.push(a);
	}

	/**
	 * Stack.remove(Object) compares with equals, which WeakReference inherits from Object, so only
	 * the same reference object that was pushed is removed.
	 */
	public void removeActivity(WeakReference<Activity> a) {
		activityStack.remove(a);
	}

	/**
	 * Finishes every activity not already finishing (entries already collected are passed over), but leaves all
	 * entries in the stack.
	 */
	public void finishAllActivities() {
		for (final WeakReference<Activity> a : activityStack) {
			Activity activity = a.get();
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	@Override
	public void onCreate() {

		super.onCreate();

		// Set first because LoadInitDataTask reads LgzApp.instance rather than its app field.
		instance = this;

		// onCreate runs on the main thread, so this no-argument Handler posts to the main looper.
		handler = new Handler();
		mainLooper = getMainLooper();
		mainThread = Thread.currentThread();
		mainTid = Process.myTid();

		URLConstant.init();

		initPlaceholder();

		initStetho();

		// Runs only when Configs.isOn is false, the opposite case from the Stetho setup above.
		if (!Configs.isOn) {

			OkHttpClientWrap.getInstance().init();
		}

		new LoadInitDataTask(this).execute((Void) null);

	}

	static class LoadInitDataTask extends AsyncTask<Void, Void, Boolean> {

		final LgzApp app;

		LoadInitDataTask(final LgzApp lgzApplication) {
			app = lgzApplication;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return loadInitData(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onInitDataLoaded(result);
		}

		protected Boolean loadInitData(Void... params) {

			DeviceInfo.init(LgzApp.instance);

			StorageUtil.clearTempDir(LgzApp.instance);
			return true;
		}

		protected void onInitDataLoaded(Boolean result) {

		}
	}

}

/*
 * Service root that logs onCreate, onDestroy and the legacy onStart under the subclass's simple
 * name and then delegates each one to Service.
 */
package cn.com.jalrator.base;

import android.app.Service;
import android.content.Intent;

import cn.com.jalrator.util.LogUtil;

public abstract class BaseService extends Service {
	public final String className = getClass().getSimpleName();

	@Override
	public void onCreate() {
		LogUtil.logDebug(className, className + "-->onCreate()");
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		LogUtil.logDebug(className, className + "-->onDestroy()");
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		LogUtil.logDebug(className, className + "-->onStart()");
		super.onStart(intent, startId);
	}
}

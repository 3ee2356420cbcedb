/*
 * Root for broadcast receivers that supplies className, the concrete subclass's simple name.
 */
package cn.com.jalrator.base;

import android.content.BroadcastReceiver;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
	protected final String className = getClass().getSimpleName();
}

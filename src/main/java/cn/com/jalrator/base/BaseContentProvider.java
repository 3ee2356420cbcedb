/*
 * Root for content providers that supplies className, the concrete subclass's simple name.
 */
package cn.com.jalrator.base;

import android.content.ContentProvider;

public abstract class BaseContentProvider extends ContentProvider {
	protected final String className = getClass().getSimpleName();
}

/*
 * Serializable root for data beans, with className holding the concrete subclass's simple name.
 */
package cn.com.jalrator.base;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {
	protected final String className = getClass().getSimpleName();
}

/*
 * Caches child views in a SparseArray stored as the view's tag, so later lookups of the same id
 * skip findViewById.
 */
package cn.com.jalrator.util;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder
{
	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(View view, int id)
	{
		// The tag must be unset or must already hold this cache; any other tag object makes this
		// cast throw.
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();

		if (viewHolder == null)
		{
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);
		}

		View childView = viewHolder.get(id);
		if (childView == null)
		{
			childView = view.findViewById(id);
			viewHolder.put(id, childView);
		}

		return (T) childView;
	}
}

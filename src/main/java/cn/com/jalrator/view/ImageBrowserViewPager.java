/*
 * Wraps ViewPager's intercept in a try, so an event that makes it throw returns false instead of
 * crashing.
 */
package cn.com.jalrator.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable pictures: a pinch can make ViewPager's intercept throw
 * IllegalArgumentException (pointer index out of range); that event is then not intercepted.
 */
public class ImageBrowserViewPager extends ViewPager {

	public ImageBrowserViewPager(Context context) {
		super(context);
	}

	public ImageBrowserViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// Returning false leaves the event with the child, which keeps handling the pinch.
			return false;
		}
	}
}

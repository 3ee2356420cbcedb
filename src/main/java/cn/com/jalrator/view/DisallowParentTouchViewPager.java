/*
 * Decides per touch who owns the gesture. Down claims it at once, each move compares the
 * horizontal and vertical distance from the down point, and up or cancel releases it. Requests go
 * to the parent of the view given to setNestParent, and nothing happens until one is set. The
 * event is always passed on to ViewPager.
 */
package cn.com.jalrator.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Banner pager inside scrolling and pull-to-refresh containers: while a finger drags it sideways,
 * the parent of the view given to setNestParent is told not to intercept, so the swipe stays with
 * the pager; an up-and-down drag is left to that parent.
 */
public class DisallowParentTouchViewPager extends ViewPager {

	private ViewGroup nestParent;
	private float downX;
	private float downY;

	public DisallowParentTouchViewPager(Context context) {
		super(context);
	}

	public DisallowParentTouchViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNestParent(ViewGroup nestParent) {
		this.nestParent = nestParent;
	}

	private void disallowParent(boolean disallow) {
		ViewParent parent = nestParent != null ? nestParent.getParent() : null;
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(disallow);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				disallowParent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				// With dx 30 and dy 10 the pager keeps the swipe, while dx 5 and dy 20 lets the
				// parent intercept. Equal distances count as horizontal.
				disallowParent(Math.abs(ev.getX() - downX) >= Math.abs(ev.getY() - downY));
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				disallowParent(false);
				break;
		}
		return super.dispatchTouchEvent(ev);
	}
}

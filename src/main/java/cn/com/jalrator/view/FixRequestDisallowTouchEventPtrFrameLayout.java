/*
 * Records whether a child has asked its parents not to intercept touch events. While that request
 * holds, each event goes to dispatchTouchEventSupper; otherwise it goes to PtrFrameLayout's own
 * dispatchTouchEvent. requestDisallowInterceptTouchEvent sets the flag.
 */
package cn.com.jalrator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FixRequestDisallowTouchEventPtrFrameLayout extends PtrFrameLayout {
	
	private boolean disallowIntercept = false;

	public FixRequestDisallowTouchEventPtrFrameLayout(Context context) {
		super(context);
	}
	
	public FixRequestDisallowTouchEventPtrFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public FixRequestDisallowTouchEventPtrFrameLayout(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
    }


	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		// The flag starts false, so events go through PtrFrameLayout's own dispatch until a child
		// requests true. The request lasts until its gesture ends.
		if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
			// The flag is cleared before dispatch, so the closing UP or CANCEL itself takes the
			// normal path.
			disallowIntercept = false;
		}
		return disallowIntercept?dispatchTouchEventSupper(e):super.dispatchTouchEvent(e);
	}
	
	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		// The flag is stored before the request is passed up, so later events in the gesture use
		// the flag.
		this.disallowIntercept = disallowIntercept;
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}
	
}

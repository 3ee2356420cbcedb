/*
 * Shows or hides left and right arrow images around a horizontally scrolling strip of columns,
 * based on how far it has scrolled. setup must be called before any scroll event, since
 * updateArrows and onScrollChanged use the activity without a null check. On each scroll,
 * updateArrows sets the arrows first from the view's measured size, then onScrollChanged sets them
 * again from the scroll offset. The later settings win.
 */
package cn.com.jalrator.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

public class ColumnHorizontalScrollView extends HorizontalScrollView {
	private View contentView;
	private View spacerView;
	private View lastItemView;
	private ImageView leftArrow;
	private ImageView rightArrow;
	private Activity activity;
	private int screenWidth = 0;
	
	public ColumnHorizontalScrollView(Context context) {
		super(context);
	}
	
	public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ColumnHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void updateArrows() {
		if(!activity.isFinishing() && contentView != null){
			// A measure spec of 0 is UNSPECIFIED with size 0, so the measured width is the strip's
			// unconstrained width.
			this.measure(0, 0);
			if(screenWidth >= this.getMeasuredWidth()){
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.GONE);
			}
			// getLeft and getRight give this view's position in its parent, not the scroll offset.
			// onScrollChanged then sets the arrows again from the offset l.
			if(this.getLeft() == 0){
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.VISIBLE);
			}else if(this.getRight() == (this.getMeasuredWidth()-screenWidth)){
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.GONE);
			}else{
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * screenWidth is the visible width that content width and scroll positions are compared
	 * against.
	 */
	public void setup(Activity activity,int screenWidth,View contentView,ImageView leftArrow,ImageView rightArrow,View spacerView,View lastItemView){
		this.activity = activity;
		this.screenWidth = screenWidth;
		this.contentView = contentView;
		this.leftArrow = leftArrow;
		this.rightArrow = rightArrow;
		this.spacerView = spacerView;
		this.lastItemView = lastItemView;
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateArrows();
		if(activity.isFinishing() || contentView == null || leftArrow == null || rightArrow == null || spacerView == null || lastItemView == null){
			return;
		}
		if(contentView.getWidth() <= screenWidth){
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.GONE);
		}
		if(l == 0){
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.VISIBLE);
		} else if(contentView.getWidth() - l + spacerView.getWidth() + lastItemView.getLeft() == screenWidth){
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.GONE);
		} else{
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.VISIBLE);
		}
	}
	
}

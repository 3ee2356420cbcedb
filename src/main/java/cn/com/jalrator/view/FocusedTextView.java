/*
 * Reports itself as always focused, so TextView behaviour that depends on focus, such as marquee
 * scrolling, acts as if it had focus.
 */
package cn.com.jalrator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可以状态栏进行自动滚动的textView
 * 
 *
 */
public class FocusedTextView extends TextView 
{
	public FocusedTextView(Context context,AttributeSet attrs,int defStyle)
	{
		super(context, attrs, defStyle);
	}
	public FocusedTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	@Override
	public boolean isFocused()
	{
		return true;
	}
}

/*
 * Measures the list with an almost unbounded AT_MOST height, so it takes the full height of all
 * its rows.
 */
package cn.com.jalrator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 非滚动的ListView
 * 
 */
public class CustomListView extends ListView 
{
	public CustomListView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
	}

	public CustomListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CustomListView(Context context) 
	{
		super(context);
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
        // The shift by 2 keeps the size inside MeasureSpec's 30 size bits, since the top two bits
        // hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

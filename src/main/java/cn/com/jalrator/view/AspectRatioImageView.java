/*
 * Sets the measured height from the width so the view keeps its drawable's intrinsic aspect ratio.
 * Without a drawable it measures normally.
 */
package cn.com.jalrator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 成比例显示的ImageView
 * 
 */
public class AspectRatioImageView extends ImageView
{
	public AspectRatioImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (getDrawable() != null)
		{
			int width = MeasureSpec.getSize(widthMeasureSpec);
			// Integer arithmetic truncates: a width of 1080 with a 400x300 drawable gives 1080 *
			// 300 / 400 = 810.
			setMeasuredDimension(width, width * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth());
		}
		else
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}

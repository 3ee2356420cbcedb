/*
 * Clips the ImageView's normal drawing to a rounded rectangle covering the whole view; the corner
 * radius follows the view's current size on every draw.
 */
package cn.com.jalrator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with rounded corners (the avatar): the picture is clipped to a rounded rectangle.
 */
public class RoundRectImageView extends ImageView {

	private final Path clipPath = new Path();
	private final RectF rect = new RectF();

	public RoundRectImageView(Context context) {
		super(context);
	}

	public RoundRectImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 圆角半径取短边的八分之一
		float radius = Math.min(getWidth(), getHeight()) / 8f;
		// For a 200 by 120 view the radius is 120 / 8 = 15 px.
		rect.set(0, 0, getWidth(), getHeight());
		// The path is reused between draws, so it is reset first; otherwise each draw would add
		// another rectangle to it.
		clipPath.reset();
		clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		// Restoring removes the clip, so anything the canvas draws after onDraw is not clipped.
		canvas.restore();
	}
}

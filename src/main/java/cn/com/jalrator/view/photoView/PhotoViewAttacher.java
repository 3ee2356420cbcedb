/*
 * Routes the view's touch events into a GestureDetector. When a single tap is confirmed, the
 * detector scales the tap point by the view's size before calling the listener.
 */
package cn.com.jalrator.view.photoView;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Watches an ImageView's touches and reports each single tap to its OnPhotoTapListener, with the
 * tap's place as a fraction (0..1) of the view's width and height.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	private final ImageView imageView;
	private final GestureDetector gestureDetector;
	private OnPhotoTapListener photoTapListener;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Accepting the down event makes onTouch return true for it, so the view keeps
				// receiving the rest of the gesture and a single tap can be confirmed.
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (photoTapListener == null) {
					// With no listener the tap is not consumed.
					return false;
				}
				View view = PhotoViewAttacher.this.imageView;
				// A tap at x = 270 on a 540 px wide view gives 0.5. A view not yet laid out (width
				// 0) gives 0 instead of dividing by zero.
				float x = view.getWidth() > 0 ? e.getX() / view.getWidth() : 0;
				float y = view.getHeight() > 0 ? e.getY() / view.getHeight() : 0;
				photoTapListener.onPhotoTap(view, x, y);
				return true;
			}
		});
		imageView.setOnTouchListener(this);
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		this.photoTapListener = listener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}

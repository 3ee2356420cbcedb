/*
 * An ImageView fitted to the centre whose constructor attaches a PhotoViewAttacher; tap listeners
 * set on the view are passed on to that attacher.
 */
package cn.com.jalrator.view.photoView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Full-screen picture in the image browsers: centred in the page, and a tap is reported through
 * its PhotoViewAttacher.
 */
public class PhotoView extends ImageView {

	private final PhotoViewAttacher attacher;

	public PhotoView(Context context) {
		// Goes through the two-argument constructor, so the attacher is created on every path.
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
		// The attacher makes itself the view's OnTouchListener, so a later setOnTouchListener on
		// this view would replace it and taps would stop being reported.
		attacher = new PhotoViewAttacher(this);
	}

	public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
		attacher.setOnPhotoTapListener(listener);
	}
}

package cn.com.jalrator.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import cn.com.jalrator.R;

/**
 * Loops a Movie on the uptime clock. It schedules a redraw every frame while visible and not
 * paused.
 */
@SuppressWarnings("ALL")
public class GifView extends View {

    private Movie movie;
    private int scaledWidth;
    private int scaledHeight;
    private int resourceId;
    private long startTime;
    private int movieTime = 0;
    private float scale;
    private float offsetX;
    private float offsetY;
    private volatile boolean paused = false;
    private boolean visible = true;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void invalidateView() {
        if (visible) {
            // postInvalidateOnAnimation needs API 16 and ties the redraw to the next display
            // frame.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    private void init(Context context, AttributeSet attr, int defStyle) {
        // Inform system that view must draw self's content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray arr = context.obtainStyledAttributes(attr, R.styleable.CDGifView, defStyle,
                R.style.CDGifView);
        // Get resource ID for Movie
        resourceId = arr.getResourceId(R.styleable.CDGifView_gif, -1);
        paused = arr.getBoolean(R.styleable.CDGifView_paused, false);
        arr.recycle();
        if (resourceId != -1) {
            try {
                // A failure is printed and leaves movie null, so nothing is drawn.
                movie = getResources().getMovie(resourceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draw frame every frame.
     *
     * @param canvas The canvas on which the Movie will be drawn.
     */
    private void drawFrame(Canvas canvas) {
        movie.setTime(movieTime); // Set what time move will be drawn
        // Save canvas to restore after scale
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.scale(scale, scale);
        // Offsets are divided by scale because the canvas is already scaled. For example, offsetX
        // 30 at scale 0.5 becomes 60, which lands 30px on screen.
        movie.draw(canvas, offsetX / scale, offsetY / scale); // Draw to position of view
        canvas.restore();
    }

    private void updateTime() {
        long curTime = SystemClock.uptimeMillis();
        // When movie is first displayed set its start time.
        if (startTime == 0) {
            startTime = curTime;
        }
        // Fall back to one second when the movie has no duration.
        int dur = movie.duration();
        if (dur == 0) {
            dur = 1000;
        }
        // Calculate current frame time by:
        //  -Get total play time = curTime - startTime.
        //  -Position in current loop = totalPlayTime % dur.
        movieTime = (int) ((curTime - startTime) % dur);
    }

    /**
     * Get the Movie being displayed.
     * @return Movie
     */
    public Movie getMovie() {
        return movie;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            // While paused, the frame at the frozen movieTime is drawn and no next frame is
            // scheduled.
            if (!paused) {
                updateTime();
                drawFrame(canvas);
                invalidateView();
            } else {
                drawFrame(canvas);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Calculate the scaled offset for (width, height) of Movie
        offsetX = (getWidth() - scaledWidth) / 2.0f;
        offsetY = (getHeight() - scaledHeight) / 2.0f;
        visible = getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            // Calculate horizontal scaling
            float scaleH = 1f;
            int measureModeWidth = MeasureSpec.getMode(widthMeasureSpec);
            // UNSPECIFIED sets no limit, so no shrinking is needed.
            if (measureModeWidth != MeasureSpec.UNSPECIFIED) {
                int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
                if (movieWidth > maximumWidth) {
                    scaleH = (float) movieWidth / (float) maximumWidth;
                }
            }
            // Calculate vertical scaling
            float scaleV = 1f;
            int measureModeHeight = MeasureSpec.getMode(heightMeasureSpec);
            if (measureModeHeight != MeasureSpec.UNSPECIFIED) {
                int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > maximumHeight) {
                    scaleV = (float) movieHeight / (float) maximumHeight;
                }
            }
            // Calculate overall scale
            scale = 1f / Math.max(scaleH, scaleV);
            scaledWidth = (int) (movieWidth * scale);
            scaledHeight = (int) (movieHeight * scale);
            setMeasuredDimension(scaledWidth, scaledHeight);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(),
                    getSuggestedMinimumHeight());
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // A false visible stops the redraw loop. invalidateView restarts it once visible is true.
        visible = screenState == SCREEN_STATE_ON;
        invalidateView();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        invalidateView();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        invalidateView();
    }

    /**
     * Sets the Movie instance for the view to display.
     *
     * @param movie the Movie instance for the view to display
     */
    public void setMovie(Movie movie) {
        this.movie = movie;
        requestLayout(); // Layout the current View again
    }

    /**
     * Sets the Movie resource ID for the view to display.
     *
     * @param movieResId the Movie resource ID for the view to display
     */
    public void setMovieResource(int movieResId) {
        this.resourceId = movieResId;
        try {
            movie = getResources().getMovie(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestLayout(); // Layout the current View again
    }

    /**
     * Sets the custom movie time for the view to display.
     *
     * @param movieTime the custom movie time
     */
    public void setMovieTime(int movieTime) {
        // This holds only while paused, since updateTime overwrites it on the next unpaused frame.
        this.movieTime = movieTime;
        invalidate();
    }

    /**
     * To request the current animation be paused.
     *
     * @param isPaused whether animation should be paused
     */
    public void setPaused(boolean isPaused) {
        this.paused = isPaused;
        if (!isPaused) {
            // Rebases startTime so playback resumes from the paused frame. For example, movieTime
            // 400 at uptime 20000 gives a startTime of 19600.
            startTime = SystemClock.uptimeMillis() - movieTime;
        }
        invalidate();
    }
}

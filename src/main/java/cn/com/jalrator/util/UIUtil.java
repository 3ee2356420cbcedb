/*
 * Static UI helpers built on the application instance from LgzApp. They give access to resources,
 * the main-thread Handler, dp-to-px conversion, custom toasts and a touch test for EditText
 * bounds. The toast helpers run through runOnUiThread, so they can be called from any thread.
 * Class loading reads the app package name and loads its generated R inner classes by reflection.
 */
package cn.com.jalrator.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalrator.LgzApp;

/**
 * UI相关
 *
 */
public class UIUtil
{
    private static final String TAG = UIUtil.class.getSimpleName();
    /**
     * Set when the class loads, so LgzApp.getInstance() must already return the application by
     * then. Otherwise the static block below fails on null.
     */
    private static Context context = UIUtil.getAppContext();
    private static Class<?> drawableClass = null;
    private static Class<?> layoutClass = null;
    private static Class<?> idClass = null;
    private static Class<?> animClass = null;
    private static Class<?> styleClass = null;
    private static Class<?> stringClass = null;
    private static Class<?> arrayClass = null;
    /**
     * The lookups run in order inside one try block. If one class is missing, that field and every
     * field after it stay null. For example, a missing R$anim leaves animClass, styleClass,
     * stringClass and arrayClass null.
     */
    static
    {
        try
        {
            drawableClass = Class.forName(context.getPackageName() + ".R$drawable");
            layoutClass = Class.forName(context.getPackageName() + ".R$layout");
            idClass = Class.forName(context.getPackageName() + ".R$id");
            animClass = Class.forName(context.getPackageName() + ".R$anim");
            styleClass = Class.forName(context.getPackageName() + ".R$style");
            stringClass = Class.forName(context.getPackageName() + ".R$string");
            arrayClass = Class.forName(context.getPackageName() + ".R$array");
        }
        catch (ClassNotFoundException ex)
        {
            Log.e(TAG, ex.getMessage());
        }
    }

    /**
     * 屏幕分辨率(宽)
     */
    public static final int getScreenWidth(Activity activity)
    {
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        return localDisplayMetrics.widthPixels;
    }

    public static Context getAppContext() {
        return  LgzApp.getInstance();
    }

    /**
     * Fixes the corner radius at 10 and passes everything else through.
     */
    private static Toast makeToast(String message, int duration, final String color, final int textSize) {
        return makeStyledToast(message, duration, color, textSize, 10);
    }

    /**
     * Builds a centred toast with white text and 5dp padding. Its background is a rounded
     * rectangle filled and outlined with color at alpha 180 of 255. color must be a format
     * Color.parseColor accepts, or an IllegalArgumentException is thrown.
     */
    @SuppressLint("ShowToast")
    private static Toast makeStyledToast(String message, int duration, final String color,
            final int textSize, final int cornerRadius) {
        Toast newtoast = new Toast(getAppContext());
        newtoast.setDuration(duration);
        newtoast.setGravity(Gravity.CENTER, 0, 0);

        TextView tv = new TextView(getAppContext());
        int p = dpToPx(5);
        tv.setPadding(p, p, p, p);
        tv.setGravity(Gravity.CENTER);
        tv.setText(message);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        LinearLayout l = new LinearLayout(getAppContext());
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(color));
        gd.setCornerRadius(cornerRadius);
        gd.setStroke(1, Color.parseColor(color));
        gd.setAlpha(180);
        l.setBackgroundDrawable(gd);
        l.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        l.setLayoutParams(params);
        l.setGravity(Gravity.CENTER);
        l.addView(tv);

        newtoast.setView(l);
        return newtoast;
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    /**
     * Can be called from any thread, since the toast is built and shown on the main thread.
     */
    public static void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = makeDefaultToast(message, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    /**
     * Returns true only for an EditText when the event's x and y fall outside its window-relative
     * bounds. Edge points count as outside because the tests are strict. For example, with left
     * 100 and width 200, only x between 101 and 299 is inside. A null view or any view that is not
     * an EditText gives false.
     */
    public static boolean isOutsideEditText(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public static boolean post(Runnable task) {
        return getMainHandler().post(task);
    }

    public static boolean postDelayed(Runnable task, long delay) {
        return getMainHandler().postDelayed(task, delay);
    }

    public static long getMainThreadId() {
        return LgzApp.getMainTid();
    }

    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }

    /**
     * Default style: a black background and 16sp text.
     */
    static Toast makeDefaultToast(String message, int duration) {
        return makeToast(message, duration, "#000000", 16);
    }

    public static void removeCallbacks(Runnable r) {
        getMainHandler().removeCallbacks(r);
    }

    public static void showBottomToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast newtoast = makeBottomToast(message);
                newtoast.show();
            }
        });
    }

    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    public static Handler getMainHandler() {
        return LgzApp.getHandler();
    }

    /**
     * On the main thread the task runs at once and finishes before this returns. From any other
     * thread it is queued on the main Handler.
     */
    public static void runOnUiThread(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            post(task);
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 5dp at density 1.5
     * gives 7.5 + 0.5, which is 8px.
     */
    public static int dpToPx(int dp) {
        float density = getAppContext().getResources().getDisplayMetrics().density;
        int px = (int) (dp * density + 0.5f);
        return px;
    }

    /**
     * Places the toast at the bottom, 275px up, with 10sp text and 7dp by 4dp padding. Its black
     * background has a corner radius of 15 and alpha 125.
     */
    @SuppressLint("ShowToast")
    private static Toast makeBottomToast(String message) {
        Toast newtoast = new Toast(getAppContext());
        newtoast.setDuration(Toast.LENGTH_SHORT);
        newtoast.setGravity(Gravity.BOTTOM, 0, 275);

        TextView tv = new TextView(getAppContext());
        tv.setPadding(dpToPx(7), dpToPx(4), dpToPx(7), dpToPx(4));
        tv.setGravity(Gravity.CENTER);
        tv.setText(message);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        LinearLayout l = new LinearLayout(getAppContext());
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#000000"));
        gd.setCornerRadius(15);
        gd.setStroke(1, Color.parseColor("#000000"));
        gd.setAlpha(125);
        l.setBackgroundDrawable(gd);
        l.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        l.setLayoutParams(params);
        l.setGravity(Gravity.CENTER);
        l.addView(tv);

        newtoast.setView(l);
        return newtoast;
    }

    /**
     * Compares the calling thread's id with the main-thread id stored by LgzApp.
     */
    public static boolean isMainThread() {
        return android.os.Process.myTid() == getMainThreadId();
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

}

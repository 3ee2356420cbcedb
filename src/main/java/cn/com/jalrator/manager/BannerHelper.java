/*
 * Drives a looping image banner that switches pages on its own. Only one shared instance exists.
 * attach stores the Activity, bindView looks up the pager, dot indicator, title and progress
 * views, and setData fills the adapter, dots and listeners, then starts a LoopShowTask that moves
 * to the next page every 6 seconds. A finger on the pager pauses the loop until the touch ends.
 * release stops the loop and drops the views, so the next screen must call attach and bindView
 * again before setData.
 */
package cn.com.jalrator.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.HouseBannerBean.BannerEntity;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.DisallowParentTouchViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerHelper {

    /**
     * Created eagerly and shared by every screen; attach only replaces the static activity, so
     * banners and other state carry over until they are replaced.
     */
    private static volatile BannerHelper instance = new BannerHelper();
    /**
     * When true, the title view is shown and set from getPageTitle. The adapter below does not
     * override that method, so PagerAdapter returns null and the title text is never changed.
     */
    static volatile boolean showTitle = false;
    static Activity activity;
    private View rootView;
    DisallowParentTouchViewPager viewPager;
    private ProgressBar progressBar;
    LinearLayout indicatorLayout;
    TextView titleView;
    LoopShowTask loopTask;
    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL.
     */
    boolean paused;
    OnItemClickListener itemClickListener;
    ViewGroup.LayoutParams itemLayoutParams;

    List<BannerEntity> banners = new ArrayList<>();
    /**
     * Index of the enabled indicator dot, always a banner index from 0 to banners.size()-1, never
     * a raw pager position.
     */
    int currentIndex = 0;

    private BannerHelper() {
    }

    public static BannerHelper attach(Activity context) {
        activity = context;
        return instance;
    }


    public void setData(List<BannerEntity> data, OnItemClickListener listener) {
        // Does nothing before bindView or when given empty data; the previous banners stay in that
        // case.
        if (rootView == null || data == null || data.size() == 0) return;
        banners.clear();
        banners.addAll(data);
        itemClickListener = listener;
        viewPager.setAdapter(new BannerPicturePagerAdapter(this));
        // Removing the listener first keeps repeated setData calls from stacking duplicate
        // listeners.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setOnTouchListener(touchListener);

        //轮播点
        indicatorLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View v = new View(activity);
            v.setBackgroundResource(R.drawable.banner_indicator_circle);
            // Each dot is 15×15 pixels, with a 10 pixel gap before every dot except the first. All
            // dots start disabled, and the enabled one marks the current page.
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(15, 15);
            if (i != 0) {
                l.leftMargin = 10;
            }
            v.setLayoutParams(l);
            v.setEnabled(false);
            indicatorLayout.addView(v);
        }
        progressBar.setVisibility(View.GONE);
        // With a single banner, no dots are shown and the loop is not started; the adapter count
        // is also 1 then.
        if (indicatorLayout.getChildCount() > 1) {
            indicatorLayout.setVisibility(View.VISIBLE);

            //show title
            currentIndex = 0;
            indicatorLayout.getChildAt(currentIndex).setEnabled(true);
            if (showTitle) {
                CharSequence title = viewPager.getAdapter().getPageTitle(0);
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }
            // While a finger is down (paused), the restart is left to ACTION_UP or ACTION_CANCEL.
            if (loopTask == null) {
                loopTask = new LoopShowTask(this);
                loopTask.start();
            } else {
                if (!paused) {
                    // Stopping and starting resets the 6 second delay for the new data.
                    loopTask.stop();
                    loopTask.start();
                }
            }
        } else {
            indicatorLayout.removeAllViews();
            indicatorLayout.setVisibility(View.GONE);

        }
    }


    public void startLoop() {
        // Does nothing with fewer than two dots, the same rule setData uses, or after release.
        if (indicatorLayout != null && indicatorLayout.getChildCount() > 1) {
            if (loopTask == null)
                loopTask = new LoopShowTask(this);
            loopTask.start();
        }
    }

    public void stopLoop() {
        if (indicatorLayout != null && (indicatorLayout.getChildCount() > 1)
                && loopTask != null) {
            loopTask.stop();
        }
    }

    /**
     * removeCallbacksAndMessages(null) also clears any pending post. loopTask itself is kept, and
     * with indicatorLayout null, startLoop and stopLoop do nothing until bindView runs again.
     */
    public void release() {
        if (loopTask != null) {
            loopTask.stop();
            loopTask.removeCallbacksAndMessages(null);
        }
        if (indicatorLayout != null) {
            indicatorLayout.removeAllViews();
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.removeAllViews();
        }
        itemClickListener = null;
        // The released screen's activity and views are let go; a later attach and bindView bind
        // the next screen's.
        activity = null;
        rootView = null;
        viewPager = null;
        indicatorLayout = null;
        titleView = null;
        progressBar = null;
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // loopTask is non-null here, because setData creates it whenever there is more than
            // one dot.
            if (indicatorLayout.getChildCount() > 1) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        paused = true;
                        loopTask.stop();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        paused = false;
                        loopTask.start();
                        break;
                }
            }
            // Returning false lets the pager still handle the swipe itself.
            return false;
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (indicatorLayout.getChildCount() == 0) return;
            // Pager positions run up to Integer.MAX_VALUE, so the modulo maps them to a banner;
            // for example, 3 banners and position 7 give dot 1.
            int newPosition = position % indicatorLayout.getChildCount();
            // The old dot is disabled through currentIndex before the new one is enabled, so
            // exactly one dot is lit.
            indicatorLayout.getChildAt(currentIndex).setEnabled(false);
            indicatorLayout.getChildAt(newPosition).setEnabled(true);
            if (showTitle) {
                CharSequence title = viewPager.getAdapter().getPageTitle(newPosition);
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }
            currentIndex = newPosition;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void bindView(View view) {
        rootView = view;
        viewPager = (DisallowParentTouchViewPager) rootView.findViewById(R.id.schome_banner);
        viewPager.setNestParent(viewPager);
        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.schome_banner_indicator);
        titleView = (TextView) rootView.findViewById(R.id.schome_banner_title);
        progressBar = (ProgressBar) rootView.findViewById(R.id.schome_banner_progress);
        progressBar.setVisibility(View.GONE);
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // Every page is full width and 180 dp high, and all image views share this single
        // LayoutParams object.
        itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dpToPx(180));
    }

    public interface OnItemClickListener {
        void onItemClick(BannerEntity entity);
    }

    /**
     * Acts as both the Handler and the Runnable it posts to itself. The no-argument Handler
     * constructor binds to the creating thread's Looper, so it must be built on a thread that has
     * one, such as the main thread.
     */
    @SuppressLint("HandlerLeak")
    static class LoopShowTask extends Handler implements Runnable {
        final BannerHelper helper;

        LoopShowTask(BannerHelper helper) {
            this.helper = helper;
        }

        public void start() {
            // Cancelling first keeps at most one pending run queued.
            stop();
            helper.loopTask.postDelayed(helper.loopTask, 6000);
        }

        public void stop() {
            helper.loopTask.removeCallbacks(helper.loopTask);
        }

        @Override
        public void run() {
            // Advances by one page modulo the adapter count, for example from 4 to 5, then reposts
            // itself, so it repeats every 6 seconds until stop removes it.
            int currentItem = helper.viewPager.getCurrentItem();
            helper.viewPager.setCurrentItem(++currentItem % helper.viewPager.getAdapter().getCount(), true);
            postDelayed(helper.loopTask, 6000);
        }
    }

    class BannerPicturePagerAdapter extends PagerAdapter {
        final BannerHelper helper;

        BannerPicturePagerAdapter(BannerHelper helper) {
            this.helper = helper;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // One banner gives one page. Otherwise Integer.MAX_VALUE pages allow effectively
            // endless forward paging, each page mapped back to a banner by modulo.
            return helper.banners.size() == 1 ? 1 : Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imgView = new ImageView(helper.activity);
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            imgView.setLayoutParams(helper.itemLayoutParams);
            // For example, with 3 banners, position 5 shows banners[2].
            BannerEntity entity = helper.banners.get(position % helper.banners.size());
            Util.loadImage(URLConstant.IMAGE_BASE_URL + entity.getA_image(), imgView, R.mipmap.bg_banner_default);
            // The entity is stored on the view's tag so that the single shared click listener can
            // tell which banner was tapped.
            imgView.setTag(R.id.banner_rootlayout, entity);
            imgView.setOnClickListener(clickListener);
            container.addView(imgView);
            return imgView;
        }

        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerEntity e = (BannerEntity) v.getTag(R.id.banner_rootlayout);
                // The listener is null after release, or when setData was given none.
                if (e != null && helper.itemClickListener != null) {
                    helper.itemClickListener.onItemClick(e);
                }
            }
        };

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison
            // matches a page to its view.
            return view == object;
        }
    }


}

/*
 * Drives an auto-advancing banner carousel through one shared instance. bindActivity stores the
 * Activity used to build views and returns that instance. bindView finds the pager, dot row, title
 * and progress bar in a layout, and setData then loads the banners and starts the loop. The
 * adapter reports Integer.MAX_VALUE pages for two or more banners and maps each page to a banner
 * by modulo, so paging seems endless. LoopShowTask is a Handler that reposts itself every 3000 ms;
 * touches, pauseLoop and startLoop stop and restart it, and release lets go of the views and the
 * activity.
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
import cn.com.jalrator.bean.HouseBannerBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.DisallowParentTouchViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner控制器
 */
public class BannerHouseHelper {

    /**
     * Created eagerly once, so every bindActivity call returns the same object and all screens
     * share its views, data and loop state.
     */
    private static volatile BannerHouseHelper instance = new BannerHouseHelper();
    /**
     * Static and shared; dot views and page images are built with it, so bindActivity must set it
     * before setData runs.
     */
    static Activity activity;

    private View rootView;
    DisallowParentTouchViewPager viewPager;
    LinearLayout indicatorLayout;
    TextView titleView;
    private ProgressBar progressBar;

    ViewGroup.LayoutParams layoutParams;

    /**
     * Banner使用信息
     */
    List<HouseBannerBean.BannerEntity> bannerList = new ArrayList<>();

    LoopShowTask loopTask;
    /**
     * setData checks this so that new data does not restart the loop under the user's finger.
     */
    boolean userTouching; // 用户触摸中
    /**
     * 是否显示title
     */
    static volatile boolean showTitle = false;

    /**
     * 当前显示的图片位置(动态改变)
     */
    int currentIndex = 0;

    OnItemClickListener itemClickListener;


    private BannerHouseHelper() {
    }

    /**
     * Only stores the activity and returns the shared instance; call it before bindView and
     * setData for each screen.
     */
    public static BannerHouseHelper bindActivity(Activity myactivity) {
        activity = myactivity;
        return instance;
    }

    public void setData(List<HouseBannerBean.BannerEntity> bannerList, OnItemClickListener listener) {
        // Without a prior bindView, or with a null or empty list, nothing changes and the banners
        // shown before stay in place.
        if (rootView == null || bannerList == null || bannerList.size() == 0) {
            return;
        }
        this.bannerList.clear(); // 先清空
        this.bannerList.addAll(bannerList);
        this.itemClickListener = listener;

        viewPager.setAdapter(new BannerPicturePagerAdapter(this));
        // Removing before adding keeps a single registration when setData runs more than once.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setOnTouchListener(touchListener);

        // 初始化固定图点
        indicatorLayout.removeAllViews();
        for (int i = 0; i < bannerList.size(); i++) {
            View dotView = new View(activity);
            dotView.setBackgroundResource(R.drawable.icon_slide_dot);
            // These sizes are raw pixels, not dp: each dot is 15 by 15 with a gap of 10 between
            // dots.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            if (i != 0) {
                params.leftMargin = 10;
            }
            dotView.setLayoutParams(params);
            dotView.setEnabled(false);
            indicatorLayout.addView(dotView);
        }

        progressBar.setVisibility(View.GONE); // 此处去掉进度条
        // There is one dot per banner, so this branch runs for two or more banners; with one
        // banner the dots are dropped and no loop starts.
        if (indicatorLayout.getChildCount() > 1) { // 图片多于一张开启轮播
            indicatorLayout.setVisibility(View.VISIBLE);
            currentIndex = 0;
            indicatorLayout.getChildAt(currentIndex).setEnabled(true); // 设置第一张图片的选中状态
            if (showTitle) {
                CharSequence pageTitle = viewPager.getAdapter().getPageTitle(0);
                if (!TextUtils.isEmpty(pageTitle)) {
                    titleView.setText(pageTitle);
                }
            }
            // 设置轮播参数
            if (loopTask == null) {
                // On the first multi-banner load the task is created on the calling thread's
                // looper and posts its first advance 3000 ms out.
                loopTask = new LoopShowTask(this);
                loopTask.start();
            } else if (!userTouching) {
                // While the user is touching, the loop is left stopped and ACTION_UP or
                // ACTION_CANCEL restarts it.
                loopTask.stop();
                loopTask.start();
            }
        } else {
            indicatorLayout.removeAllViews();
            indicatorLayout.setVisibility(View.GONE); // 关闭轮播
        }

    }

    public interface OnItemClickListener {
        void onItemClick(HouseBannerBean.BannerEntity selectedBanner);
    }

    /**
     * 每3秒切换图片
     */
    @SuppressLint("HandlerLeak")
    static class LoopShowTask extends Handler implements Runnable {
        final BannerHouseHelper helper;

        LoopShowTask(BannerHouseHelper helper) {
            this.helper = helper;
        }

        /**
         * Stopping first leaves at most one pending advance; without it, two calls would start two
         * self-reposting chains and the pages would advance twice per period.
         */
        public void start() {
            stop();
            helper.loopTask.postDelayed(helper.loopTask, 3000);
        }

        public void stop() {
            helper.loopTask.removeCallbacks(helper.loopTask);
        }

        @Override
        public void run() {
            int nSize = helper.viewPager.getAdapter().getCount();
            int pos = helper.viewPager.getCurrentItem();
            // Wraps to page 0 past the last page: with a count of Integer.MAX_VALUE, page 5 goes
            // to 6 and page Integer.MAX_VALUE - 1 goes to 0.
            pos = (pos + 1) % nSize;
            helper.viewPager.setCurrentItem(pos, true);
            postDelayed(helper.loopTask, 3000);
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        // 当该页显示时
        public void onPageSelected(int pos) {
            if (indicatorLayout.getChildCount() == 0) {
                return;
            }
            // Maps the endless page index back to a dot: with 3 banners, page 7 lights dot 7 % 3 =
            // 1, the same banner that instantiateItem chose.
            int i = pos % indicatorLayout.getChildCount(); // 获取循环列表中对应位置
            // Only the previously lit dot is turned off, so currentIndex has to name the one
            // enabled dot.
            indicatorLayout.getChildAt(currentIndex).setEnabled(false);
            indicatorLayout.getChildAt(i).setEnabled(true);
            if (showTitle) {
                CharSequence pageTitle = viewPager.getAdapter().getPageTitle(i);
                if (!TextUtils.isEmpty(pageTitle)) {
                    titleView.setText(pageTitle);
                }
            }
            currentIndex = i; // 记录当前的选中点
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // With one banner or none there is no loop to pause, and loopTask may not have been
            // created yet.
            if (indicatorLayout.getChildCount() > 1) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        userTouching = true;
                        loopTask.stop();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        userTouching = false;
                        loopTask.start();
                        break;
                }
            }
            // Returning false leaves the event to the pager, so swiping still works.
            return false;
        }
    };

    /**
     * 图片适配器
     */
    static class BannerPicturePagerAdapter extends PagerAdapter {
        final BannerHouseHelper helper;

        BannerPicturePagerAdapter(BannerHouseHelper helper) {
            this.helper = helper;
        }

        @Override
        public int getCount() { // 返回一个很大的整数，以实现循环效果
            // One banner gives a single fixed page; two or more give Integer.MAX_VALUE pages, so
            // forward paging never reaches an end.
            return helper.bannerList.size() == 1 ? 1 : Integer.MAX_VALUE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setLayoutParams(helper.layoutParams);
            // Position modulo list size picks the banner: with 4 banners, page 10 shows index 2.
            HouseBannerBean.BannerEntity banner = helper.bannerList
                    .get(position % helper.bannerList.size());
            Util.loadImage(URLConstant.IMAGE_BASE_URL + banner.getA_image(), image, R.drawable.image_loading);
            image.setTag(R.id.itemTag, banner); // 绑定图片信息到View
            image.setOnClickListener(clickListener); // 点击监听器
            container.addView(image);
            return image;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseBannerBean.BannerEntity banner = (HouseBannerBean.BannerEntity) v.getTag(R.id.itemTag);
                if (banner != null && helper.itemClickListener != null) {
                    helper.itemClickListener.onItemClick(banner);
                }
            }
        };
    }

    /**
     * Resumes paging with the first advance 3000 ms away, but only when more than one dot exists;
     * before setData it does nothing.
     */
    public void startLoop() {
        if (indicatorLayout != null && indicatorLayout.getChildCount() > 1) {
            if (loopTask == null) {
                loopTask = new LoopShowTask(this);
            }
            loopTask.start();
        }
    }

    /**
     * Must run before setData, which returns early without a root view; the progress bar stays
     * visible until data arrives.
     */
    public void bindView(View rootView) {
        this.rootView = rootView;
        viewPager = (DisallowParentTouchViewPager) this.rootView.findViewById(R.id.viewPager);
        indicatorLayout = (LinearLayout) this.rootView.findViewById(R.id.indicatorLayout);
        titleView = (TextView) this.rootView.findViewById(R.id.titleView);
        progressBar = (ProgressBar) this.rootView.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        layoutParams =  new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dpToPx(180));
    }

    public void pauseLoop() {
        if (indicatorLayout != null && indicatorLayout.getChildCount() > 1) {
            if (loopTask != null) loopTask.stop();
        }
    }

    /**
     * After this, bindActivity, bindView and setData must run again; the task object is kept and
     * reused by the next setData or startLoop.
     */
    public void release() {
        if (loopTask != null) {
            loopTask.stop();
            loopTask.removeCallbacksAndMessages(null);
        }
        if (indicatorLayout != null) indicatorLayout.removeAllViews();
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.removeAllViews();
        }
        itemClickListener = null;
        // The released screen's activity and views are let go; a later bindActivity and bindView
        // bind the next screen's.
        activity = null;
        rootView = null;
        viewPager = null;
        indicatorLayout = null;
        titleView = null;
        progressBar = null;
    }
}

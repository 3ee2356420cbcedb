/*
 * Drives an auto-scrolling image banner. One shared instance is bound to a layout, given a banner
 * list, and then pages through the pictures with a row of indicator dots and an optional title.
 * getInstance records the activity used to build page and dot views. bindView looks up the views
 * and must run before setBanners, which rebuilds the adapter, dots and listeners. Page positions
 * map onto the list by modulo so the pager can run far past its length. The page-change, touch and
 * loop handlers share currentIndex, touching and loopShowTask, and stopLoop, startLoop and release
 * let the host pause, resume and tear down the cycle.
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

public class BannerZiXunHelper
{
    /**
     * Created eagerly, so every getInstance call returns this same object together with its bound
     * views and banner state.
     */
    private volatile static BannerZiXunHelper instance = new BannerZiXunHelper();

    private BannerZiXunHelper()
    {
    }

    /**
     * Overwritten on every getInstance call, so pages and dots are built with whichever activity
     * was passed last.
     */
    static Activity activity;
    /**
     * Read in bindView and before each title update; when false the title view is hidden and never
     * given text.
     */
    static volatile boolean showTitle = true;

    /**
     * Records the activity before returning, so pass the hosting activity before setBanners builds
     * any views.
     */
    public static BannerZiXunHelper getInstance(Activity activity)
    {
        BannerZiXunHelper.activity = activity;
        return instance;
    }

    private View rootView;
    TextView titleView;
    DisallowParentTouchViewPager viewPager;
    LinearLayout indicatorLayout;
    private ProgressBar progressBar;

    /**
     * Must run before setBanners, which returns early while rootView is null; the layout needs all
     * four looked-up views, or a later call on a null view fails here.
     */
    public void bindView(View view)
    {
        rootView = view;
        viewPager = (DisallowParentTouchViewPager) rootView.findViewById(R.id.vp_banner);
        viewPager.setNestParent(viewPager);
        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.ll_indicator);
        titleView = (TextView) rootView.findViewById(R.id.tv_banner_title);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // Full width, and 180 dp high in pixels. Every page reuses this one
        // params object, so pages cannot be built before bindView runs.
        pageLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dpToPx(180));
    }

    public interface OnItemClickListener
    {
        void onItemClick(HouseBannerBean.BannerEntity item);
    }

    /**
     * The helper's own copy of the last list given to setBanners; the adapter and the click
     * handler read from it, so later changes to the caller's list do not reach the pager.
     */
    List<HouseBannerBean.BannerEntity> bannerList = new ArrayList<HouseBannerBean.BannerEntity>();
    OnItemClickListener itemClickListener;
    /**
     * Index of the dot currently enabled; onPageSelected disables this dot before enabling the new
     * one.
     */
    int currentIndex = 0;

    public void setBanners(List<HouseBannerBean.BannerEntity> list, OnItemClickListener listener)
    {
        // An early return keeps whatever banners were already showing.
        if ((rootView == null) || (list == null) || (list.size() == 0))
        {
            return;
        }

        bannerList.clear();
        bannerList.addAll(list);
        itemClickListener = listener;
        viewPager.setAdapter(new BannerPicturePagerAdapter());
        // Removing before adding keeps the listener registered only once when setBanners is called
        // repeatedly.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setOnTouchListener(touchListener);
        indicatorLayout.removeAllViews();
        // Builds one disabled dot per banner, sized in raw pixels: 15 by 15, with a 10 px left
        // margin on every dot except the first.
        for (int i = 0; i < list.size(); i++)
        {
            View indicatorView = new View(activity);
            indicatorView.setBackgroundResource(R.drawable.main_banner_point_selector);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
            if (i != 0)
            {
                layoutParams.leftMargin = 10;
            }
            indicatorView.setLayoutParams(layoutParams);
            indicatorView.setEnabled(false);
            indicatorLayout.addView(indicatorView);
        }
        progressBar.setVisibility(View.GONE);
        // A single banner gets no dots and no new loop, because its adapter reports exactly one
        // page.
        if (indicatorLayout.getChildCount() > 1)
        {
            indicatorLayout.setVisibility(View.VISIBLE);
            currentIndex = 0;
            indicatorLayout.getChildAt(currentIndex).setEnabled(true);
            if (showTitle)
            {
                CharSequence title = viewPager.getAdapter().getPageTitle(0);
                if (!TextUtils.isEmpty(title))
                {
                    titleView.setText(title);
                }
            }
            // An existing task is restarted so the 3-second delay counts from the new data. While
            // a finger is down it stays stopped, and ACTION_UP or ACTION_CANCEL restarts it.
            if (loopShowTask == null)
            {
                loopShowTask = new LoopShowTask();
                loopShowTask.start();
            } else if (!touching)
            {
                loopShowTask.stop();
                loopShowTask.start();
            }
        } else
        {
            indicatorLayout.removeAllViews();
            indicatorLayout.setVisibility(View.GONE);
        }
    }

    ViewGroup.LayoutParams pageLayoutParams;

    /**
     * Maps each pager position to a banner by position modulo list size; with 3 banners, positions
     * 1, 4 and 7 all show the second banner.
     */
    private class BannerPicturePagerAdapter extends PagerAdapter
    {
        public CharSequence getPageTitle(int position)
        {
            return bannerList.get(position % bannerList.size()).getText();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pos)
        {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(pageLayoutParams);
            HouseBannerBean.BannerEntity banner = bannerList.get(pos % bannerList.size());
            Util.loadImage(URLConstant.IMAGE_BASE_URL + banner.getA_image(), imageView, R.mipmap.bg_banner_default);
            // The banner is stored on the view so that one shared click listener can tell which
            // item was tapped.
            imageView.setTag(R.id.tve_banner, banner);
            imageView.setOnClickListener(clickListener);
            container.addView(imageView);
            return imageView;
        }

        // More than one banner: report a huge count so the pager can scroll endlessly
        @Override
        public int getCount()
        {
            return (bannerList.size() != 1) ? Integer.MAX_VALUE : 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object o)
        {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int pos, Object object)
        {
            container.removeView((View) object);
        }

        private View.OnClickListener clickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                HouseBannerBean.BannerEntity item = (HouseBannerBean.BannerEntity) v.getTag(R.id.tve_banner);
                // Does nothing if the view has no banner tag or no listener was given.
                if ((item != null) && (itemClickListener != null))
                {
                    itemClickListener.onItemClick(item);
                }
            }
        };
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }

        @Override
        public void onPageSelected(int position)
        {
            // With no dots (one banner, or after release) there is nothing to highlight.
            if (indicatorLayout.getChildCount() == 0)
            {
                return;
            }

            // Reduces the endless position to a dot index; with 4 banners, position 9 selects dot
            // 1.
            int newIndex = position % indicatorLayout.getChildCount();
            indicatorLayout.getChildAt(currentIndex).setEnabled(false);
            indicatorLayout.getChildAt(newIndex).setEnabled(true);
            if (showTitle)
            {
                // newIndex is already below the list size, so the adapter's own modulo leaves it
                // unchanged.
                CharSequence title = viewPager.getAdapter().getPageTitle(newIndex);
                if (!TextUtils.isEmpty(title))
                {
                    titleView.setText(title);
                }
            }
            currentIndex = newIndex;
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }
    };

    LoopShowTask loopShowTask;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; setBanners checks it so new data
     * does not restart the loop under a finger.
     */
    boolean touching;

    // Advances the pager to the next page every 3 seconds
    @SuppressLint("HandlerLeak")
    private class LoopShowTask extends Handler implements Runnable
    {
        /**
         * Calls stop first so at most one callback is pending, then schedules run after 3000 ms.
         * It posts through the loopShowTask field, so that field must already point at this task.
         */
        public void start()
        {
            stop();
            loopShowTask.postDelayed(loopShowTask, 3000);
        }

        public void stop()
        {
            loopShowTask.removeCallbacks(loopShowTask);
        }

        @Override
        public void run()
        {
            int currentItem = viewPager.getCurrentItem();
            // Moves one page forward with animation; since the count is Integer.MAX_VALUE, the
            // modulo only wraps at the very end of that range.
            viewPager.setCurrentItem((currentItem + 1) % viewPager.getAdapter().getCount(), true);
            // Reposting from inside run keeps the cycle going until stop removes the callback.
            this.postDelayed(loopShowTask, 3000);
        }
    }

    /**
     * Pauses only when more than one banner is shown; the task is kept so startLoop can reuse it.
     */
    public void stopLoop()
    {
        if (indicatorLayout.getChildCount() > 1 && loopShowTask != null)
        {
            loopShowTask.stop();
        }
    }

    /**
     * Creates the task if needed and starts it; does nothing for a single banner or after release,
     * which removes all dots.
     */
    public void startLoop()
    {
        if (indicatorLayout.getChildCount() > 1)
        {
            if (loopShowTask == null)
            {
                loopShowTask = new LoopShowTask();
            }
            loopShowTask.start();
        }
    }

    /**
     * Cancels every pending post on the task's handler, clears the dots and pager pages, and drops
     * the click listener. The banner list and the static activity are kept, and setBanners must
     * run again before the loop can restart.
     */
    public void release()
    {
        if (loopShowTask != null)
        {
            loopShowTask.stop();
            loopShowTask.removeCallbacksAndMessages(null);
        }
        if (indicatorLayout != null)
        {
            indicatorLayout.removeAllViews();
        }
        if (viewPager != null)
        {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.removeAllViews();
        }
        itemClickListener = null;
    }

    /**
     * Pauses the loop while a finger is on the pager and resumes it on lift or cancel. Returning
     * false still lets the pager handle the swipe. loopShowTask is non-null here, because more
     * than one dot exists only after setBanners has created it.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener()
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            if (indicatorLayout.getChildCount() > 1)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        loopShowTask.stop();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        touching = false;
                        loopShowTask.start();
                        break;
                }
            }

            return false;
        }
    };

}

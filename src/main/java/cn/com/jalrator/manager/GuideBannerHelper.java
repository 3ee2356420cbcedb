/*
 * Runs a looping image banner with indicator dots. One shared instance is bound to a layout, given
 * a banner list, and then advances through the pictures every 3 seconds. getInstance records the
 * activity used to build views, bindView finds the views and must come first, and setBanners
 * rebuilds the adapter, dots and listeners. Pager positions map to banners by modulo so the page
 * range can run far past the list. The page-change, touch and loop handlers share currentIndex,
 * touching and loopShowTask.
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

import java.util.ArrayList;
import java.util.List;

public class GuideBannerHelper
{
    /**
     * Created eagerly; every getInstance call returns this one object and its state.
     */
    private volatile static GuideBannerHelper instance = new GuideBannerHelper();

    private GuideBannerHelper()
    {
    }

    static Activity activity;
    /**
     * False by default, so the title is hidden and the title branches are skipped. The adapter
     * does not override getPageTitle, which therefore returns null.
     */
    static volatile boolean showTitle = false;

    /**
     * Replaces the stored activity on each call, then returns the shared instance.
     */
    public static GuideBannerHelper getInstance(Activity activity)
    {
        GuideBannerHelper.activity = activity;
        return instance;
    }

    private View rootView;
    TextView titleView;
    ViewPager viewPager;
    LinearLayout indicatorLayout;
    private ProgressBar progressBar;

    /**
     * Needed before setBanners, which returns early while rootView is null; every looked-up view
     * must exist in the layout.
     */
    public void bindView(View view)
    {
        rootView = view;
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_banner);
        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.ll_indicator);
        titleView = (TextView) rootView.findViewById(R.id.tv_banner_title);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // Full width, and 180 dp high in pixels. This one object is shared by
        // every page.
        pageLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dpToPx(180));
    }

    public interface OnItemClickListener
    {
        void onItemClick(HouseBannerBean.BannerEntity item);
    }

    /**
     * Copied from each setBanners list, so the adapter is unaffected by later changes to the
     * caller's list.
     */
    List<HouseBannerBean.BannerEntity> bannerList = new ArrayList<HouseBannerBean.BannerEntity>();
    OnItemClickListener itemClickListener;
    int currentIndex = 0;

    /**
     * A null or empty list, or a call before bindView, is ignored and leaves the previous banners
     * in place.
     */
    public void setBanners(List<HouseBannerBean.BannerEntity> list, OnItemClickListener listener)
    {
        if ((rootView == null) || (list == null) || (list.size() == 0))
        {
            return;
        }

        bannerList.clear();
        bannerList.addAll(list);
        itemClickListener = listener;
        viewPager.setAdapter(new BannerPicturePagerAdapter());
        // Removing first prevents duplicate registration across repeated setBanners calls.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setOnTouchListener(touchListener);
        indicatorLayout.removeAllViews();
        // Dots are 10 by 10 raw pixels, with a 10 px left margin on every dot except the first;
        // all start disabled.
        for (int i = 0; i < list.size(); i++)
        {
            View indicatorView = new View(activity);
            indicatorView.setBackgroundResource(R.drawable.main_banner_point_selector);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
            if (i != 0)
            {
                layoutParams.leftMargin = 10;
            }
            indicatorView.setLayoutParams(layoutParams);
            indicatorView.setEnabled(false);
            indicatorLayout.addView(indicatorView);
        }
        progressBar.setVisibility(View.GONE);
        // With one banner the dots are removed and hidden and no loop is started, since there is
        // only one page.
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
            // An existing task is restarted so the delay counts from the new data. During a touch
            // it stays stopped until ACTION_UP or ACTION_CANCEL.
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
     * Picks the banner for a position by modulo; with 2 banners, position 5 gives index 1, the
     * second banner.
     */
    private class BannerPicturePagerAdapter extends PagerAdapter
    {
        @Override
        public Object instantiateItem(ViewGroup container, int pos)
        {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(pageLayoutParams);
            HouseBannerBean.BannerEntity banner = bannerList.get(pos % bannerList.size());
            Util.loadImage(URLConstant.IMAGE_BASE_URL + banner.getA_image(), imageView, R.mipmap.start_img_banner);
            // Tagging the view with its banner lets the shared click listener find which item was
            // tapped.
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
                // Ignored when the tag is missing or no listener was set.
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
            // Zero dots means a single banner, so there is no indicator to move.
            if (indicatorLayout.getChildCount() == 0)
            {
                return;
            }

            // With 3 banners, position 10 becomes dot 1; the previous dot is disabled first.
            int newIndex = position % indicatorLayout.getChildCount();
            indicatorLayout.getChildAt(currentIndex).setEnabled(false);
            indicatorLayout.getChildAt(newIndex).setEnabled(true);
            if (showTitle)
            {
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
     * Set between ACTION_DOWN and ACTION_UP or ACTION_CANCEL, so setBanners does not restart the
     * loop during a touch.
     */
    boolean touching;

    // Advances the pager to the next page every 3 seconds
    @SuppressLint("HandlerLeak")
    private class LoopShowTask extends Handler implements Runnable
    {
        /**
         * Clears any pending callback before posting, so only one run is scheduled. Relies on the
         * loopShowTask field already referring to this object.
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
            // Advances one page with animation; the modulo against Integer.MAX_VALUE wraps only at
            // the end of the range.
            viewPager.setCurrentItem((currentItem + 1) % viewPager.getAdapter().getCount(), true);
            // Each run schedules the next one 3000 ms later until stop removes it.
            this.postDelayed(loopShowTask, 3000);
        }
    }

    /**
     * Stops the loop on touch-down and restarts it on lift or cancel. It returns false so the
     * pager still scrolls, and it acts only when more than one dot exists, which guarantees the
     * task was created.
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

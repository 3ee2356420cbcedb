/*
 * Pages a ViewPager over a fragment list supplied by the caller and kept by reference, so the
 * caller can change the list and then call notifyDataSetChanged. Count and items come straight
 * from that list. Identity-based ids together with POSITION_NONE make the pager drop every page
 * after a change and look each one up again.
 */
package cn.com.jalrator.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * FragmentPagerAdapter能很好的管理Fragment，当不需要Fragment的时候，FragmentPagerAdapter
 * 会调用detach方法释放掉该Fragment的视图资源，而实例实际上并未释放掉，这样就不用重复很多次地去创建Fragment了。
 */
public class ItemFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments ;
    private FragmentManager fragmentManager ;

    public ItemFragmentPagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
        super(fm);
        this.fragmentManager=fm;
        this.fragments=fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own instance. FragmentPagerAdapter calls this only when no fragment
        // carrying the tag built from getItemId is already in the manager.
        return fragments.get(position);
    }

    /** The fragment's own id names its tag, so a fragment put in another's place is not taken for the old one. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // 必须返回POSITION_NONE，不然notifyDataSetChanged失效
        return FragmentPagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Delegates unchanged: the superclass finds the fragment by the tag built from getItemId
        // and reattaches it, or adds the one from getItem.
        return super.instantiateItem(container, position);

    }
}

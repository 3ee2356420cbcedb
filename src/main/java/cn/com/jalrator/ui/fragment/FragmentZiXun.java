/*
 * Builds a category pager once. The view is inflated and kept, and onViewCreated makes one page
 * fragment and one tab label per category, joined by the pager adapter. Tapping a label moves the
 * pager, and each page change recolours the labels through selectTab, so the label colours always
 * follow the pager.
 */
package cn.com.jalrator.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.ItemFragmentPagerAdapter;
import cn.com.jalrator.base.BaseFragment;
import cn.com.jalrator.util.UIUtil;

import java.util.ArrayList;

/**
 * The news tab: one FragmentItemZiXun page per news category (argument "id" = category id), with
 * a row of category titles above the pager.
 */
public class FragmentZiXun extends BaseFragment {

    /** The server's news categories: ids and titles in tab order. */
    private static final String[] CATEGORY_IDS = {"1", "2", "3"};
    /**
     * Must be the same length as CATEGORY_IDS, because the loop indexes both with the ids' length.
     */
    private static final String[] CATEGORY_NAMES = {"楼市", "政策", "导购"};
    private View rootView;
    private ViewPager viewPager;
    private LinearLayout tabsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept view is returned detached from its old parent, since a view can have only one
        // parent.
        if (rootView != null) {
            ViewGroup vp = (ViewGroup) rootView.getParent();
            if (vp != null) {
                vp.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_zixun_tabs, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On a later onViewCreated with the kept view, the pager and the tabs already exist.
        // Building them again would add a second set of three labels to the same row.
        if (viewPager != null) {
            return;
        }
        viewPager = (ViewPager) view.findViewById(R.id.mViewPager);
        tabsLayout = (LinearLayout) view.findViewById(R.id.ll_tabs);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < CATEGORY_IDS.length; i++) {
            FragmentItemZiXun item = new FragmentItemZiXun();
            Bundle args = new Bundle();
            args.putString("id", CATEGORY_IDS[i]);
            item.setArguments(args);
            fragments.add(item);

            TextView tab = new TextView(getActivity());
            tab.setText(CATEGORY_NAMES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            // The loop index is copied into a final local so the listener can capture it.
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            // Width 0 with weight 1 splits the row evenly, so three labels get a third each.
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // The child fragment manager makes the pages children of this fragment.
        viewPager.setAdapter(new ItemFragmentPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The listener fires only on changes, so the first page's label is coloured here.
        selectTab(0);
    }

    /** The selected category's title is drawn in the primary colour, the others in black. */
    private void selectTab(int position) {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            ((TextView) tabsLayout.getChildAt(i)).setTextColor(UIUtil.getColor(
                    i == position ? R.color.main_colorPrimary : R.color.text_black_color));
        }
    }
}

package cn.com.jalrator.ui.fragment;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseFragment;
import cn.com.jalrator.ui.activity.MineActivity;

/**
 * The mine tab. It is the same screen as MineActivity, so it runs MineActivity embedded (a
 * LocalActivityManager child of the host activity) and shows its window content; the back arrow,
 * which would close the host, is hidden.
 */
public class FragmentMine extends BaseFragment {

    private LocalActivityManager activityManager;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityManager = new LocalActivityManager(getActivity(), true);
        activityManager.dispatchCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup vp = (ViewGroup) rootView.getParent();
            if (vp != null) {
                vp.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
            View mine = activityManager.startActivity("mine", new Intent(getActivity(), MineActivity.class)).getDecorView();
            mine.findViewById(R.id.universal_navigation_bar_iv_back).setVisibility(View.GONE);
            ((ViewGroup) rootView).addView(mine);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        activityManager.dispatchResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        activityManager.dispatchPause(getActivity().isFinishing());
    }

    @Override
    public void onDestroy() {
        activityManager.dispatchDestroy(getActivity().isFinishing());
        super.onDestroy();
    }
}

/*
 * Hosts the news fragment directly in the window's content view, with no layout of its own.
 */
package cn.com.jalrator.ui.activity;

import android.os.Bundle;

import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.ui.fragment.FragmentZiXun;

/**
 * The news screen opened from the house list and map tab bars: it hosts FragmentZiXun as its
 * whole content.
 */
public class ZiXunActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On a restore the fragment manager re-creates the fragment itself, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new FragmentZiXun())
					.commit();
		}
	}
}

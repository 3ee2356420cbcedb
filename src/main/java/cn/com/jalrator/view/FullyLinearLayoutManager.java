/*
 * Adds no behaviour to LinearLayoutManager. It offers only the three-argument constructor, so
 * orientation and reverse layout must always be given.
 */
package cn.com.jalrator.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for a RecyclerView inside a ScrollView: the RecyclerView wraps all its
 * children. Support library 28's LinearLayoutManager measures its children itself (auto-measure),
 * and inside a ScrollView it lays them all out, so only the constructor is needed here.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

	public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}
}

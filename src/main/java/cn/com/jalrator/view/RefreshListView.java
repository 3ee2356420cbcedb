/*
 * Adds a load-more footer and an empty header to a ListView and watches its own scrolling. Each
 * onScroll works out whether the last data row is on screen. It calls the listener only on the
 * scroll where that row first appears, and only while load-more is on and no load is running. The
 * loading flag is set here and cleared only by stopLoadMore, so calls to the listener and to
 * stopLoadMore must alternate. The progress spinner and the footer text are switched at both ends
 * of a load.
 */
package cn.com.jalrator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with a load-more footer. When the last row scrolls into view, it shows "正在加载..."
 * and calls IListViewRefreshListener.onLoadMore once; stopLoadMore puts the default text back.
 * While load-more is off the footer is hidden and nothing is called. An empty header row comes
 * first, so the callers' item positions are one ahead of their adapter indexes.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

	public interface IListViewRefreshListener {
		void onLoadMore();
	}

	private IListViewRefreshListener refreshListener;
	private LinearLayout footerView;
	private ProgressBar footerProgress;
	private TextView footerText;
	/**
	 * Text shown in the footer whenever no load is running; setDefaultText replaces it.
	 */
	private String defaultText = "下拉加载更多";
	private boolean loadMoreEnable = true;
	/**
	 * True from the moment onLoadMore is called until stopLoadMore runs; while true no further
	 * onLoadMore is made.
	 */
	private boolean loading = false;
	/**
	 * Whether the last data row was on screen at the previous onScroll, kept so only a change from
	 * hidden to shown starts a load.
	 */
	private boolean lastItemVisible = false;

	public RefreshListView(Context context) {
		super(context);
		initFooter(context);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooter(context);
	}

	public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFooter(context);
	}

	/**
	 * Every constructor calls this, so the footer, the header and the scroll listener always
	 * exist. Setting another OnScrollListener would replace this one and stop load-more.
	 */
	private void initFooter(Context context) {
		// Twelve dp in pixels, e.g. 24 px at a density of 2.0; used for the footer's padding and
		// the gap between spinner and text.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
		footerView = new LinearLayout(context);
		footerView.setOrientation(LinearLayout.HORIZONTAL);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(padding, padding, padding, padding);
		footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		footerProgress.setVisibility(View.GONE);
		footerView.addView(footerProgress);
		footerText = new TextView(context);
		footerText.setPadding(padding, 0, 0, 0);
		footerText.setText(defaultText);
		footerView.addView(footerText);
		// The footer row is the wrapper, not footerView, so setLoadMoreEnable can hide footerView
		// with GONE while the wrapper stays in the list.
		LinearLayout footerWrapper = new LinearLayout(context);
		footerWrapper.addView(footerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Both extra rows are added with isSelectable false, so tapping them selects nothing.
		addHeaderView(new View(context), null, false);
		addFooterView(footerWrapper, null, false);
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(IListViewRefreshListener listener) {
		this.refreshListener = listener;
	}

	public void setLoadMoreEnable(boolean enable) {
		this.loadMoreEnable = enable;
		// Only the inner footerView is hidden; the wrapper row stays in the list and still counts
		// in getFooterViewsCount.
		footerView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/**
	 * The footer text while not loading, e.g. "没有更多啦".
	 */
	public void setDefaultText(String text) {
		this.defaultText = text;
		// During a load the text stays "正在加载..."; the new text appears when stopLoadMore restores
		// the default.
		if (!loading) {
			footerText.setText(text);
		}
	}

	/**
	 * 加载结束，恢复底部文字
	 */
	public void stopLoadMore() {
		loading = false;
		footerProgress.setVisibility(View.GONE);
		footerText.setText(defaultText);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// With one header, ten data rows and one footer, totalItemCount is 12 and lastDataPosition
		// is 12 - 1 - 1 = 10. If firstVisibleItem is 5 and six rows show, the last shown position
		// is 10, so visible is true.
		int lastDataPosition = totalItemCount - getFooterViewsCount() - 1;
		// The header check keeps an empty list from loading: with no data, totalItemCount is 2 and
		// lastDataPosition is 0, which is below the header count of 1.
		boolean visible = lastDataPosition >= getHeaderViewsCount() && firstVisibleItem + visibleItemCount - 1 >= lastDataPosition;
		// Only the moment the last row comes into view counts, so a row that stays in view asks
		// once.
		if (visible && !lastItemVisible && loadMoreEnable && !loading && refreshListener != null) {
			// The flag is set before the listener runs, so a scroll event fired from inside
			// onLoadMore cannot start a second load.
			loading = true;
			footerProgress.setVisibility(View.VISIBLE);
			footerText.setText("正在加载...");
			refreshListener.onLoadMore();
		}
		// Updated even when no load starts. A last row that is already on screen when load-more is
		// switched on therefore loads only after it leaves the screen and comes back.
		lastItemVisible = visible;
	}
}

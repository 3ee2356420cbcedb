/*
 * Implements the pull-to-refresh library's UI callbacks on a header built in code: a small spinner
 * and a label in a centred row. The frame calls reset, prepare, begin and complete, and each sets
 * the spinner's visibility and the label. Position changes update the label while pulling and
 * drive the optional title bar's alpha.
 */
package cn.com.jalrator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh header: a spinner and a line of text that follow the pull. Given a title bar,
 * it also fades that bar out while the header is pulled down and back in when it goes back.
 */
public class PtrMDHeader extends FrameLayout implements PtrUIHandler {

	private ProgressBar progressBar;
	private TextView textView;
	private View titleBar;

	public PtrMDHeader(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Only this constructor sets a title bar. The others leave it null, so no fading happens.
	 */
	public PtrMDHeader(Context context, View titleBar) {
		super(context);
		this.titleBar = titleBar;
		initViews(context);
	}

	public PtrMDHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		// 15 dp converted to pixels, used for the row padding and for the gap between spinner and
		// label.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.HORIZONTAL);
		content.setGravity(Gravity.CENTER);
		content.setPadding(padding, padding, padding, padding);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		// INVISIBLE rather than GONE keeps the spinner's space, so the label does not shift when
		// the spinner appears.
		progressBar.setVisibility(View.INVISIBLE);
		content.addView(progressBar);
		textView = new TextView(context);
		textView.setPadding(padding, 0, 0, 0);
		textView.setText("下拉刷新");
		content.addView(textView);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	@Override
	public void onUIReset(PtrFrameLayout frame) {
		progressBar.setVisibility(View.INVISIBLE);
		textView.setText("下拉刷新");
		if (titleBar != null) {
			// Alpha follows the pull, so reset brings the title bar back to full opacity.
			titleBar.setAlpha(1f);
		}
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
		progressBar.setVisibility(View.INVISIBLE);
		textView.setText("下拉刷新");
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		progressBar.setVisibility(View.VISIBLE);
		textView.setText("正在刷新...");
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		progressBar.setVisibility(View.INVISIBLE);
		textView.setText("刷新完成");
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
		// Capped at 1 so alpha never goes negative. At 0.4 the bar's alpha is 0.6 and the label
		// reads 下拉刷新, and from 1 on it reads 松开刷新.
		float percent = Math.min(1f, ptrIndicator.getCurrentPercent());
		// The label follows the pull only while the finger is down in the prepare state, so the
		// begin and complete texts are not overwritten during refresh.
		if (status == PtrFrameLayout.PTR_STATUS_PREPARE && isUnderTouch) {
			textView.setText(percent < 1f ? "下拉刷新" : "松开刷新");
		}
		if (titleBar != null) {
			titleBar.setAlpha(1f - percent);
		}
	}
}

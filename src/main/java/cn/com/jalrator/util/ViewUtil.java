/*
 * Switches a screen between a shared placeholder layout and its main content by toggling their
 * visibility. The placeholder can show loading, empty or error. In the empty and error states an
 * optional listener becomes a retry: a tap first puts the screen back into the loading state and
 * then calls the caller's listener, so progress shows before the reload starts. The three shorter
 * overloads call the full method with icon 0, null text and no listener.
 */
package cn.com.jalrator.util;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.jalrator.R;

public class ViewUtil {

	/**
	 * viewState 0 is loading, 1 is no data, 2 is error (with its retry tap) and 3 is complete. Any other value throws.
	 * A loadingIconResId of 0 or less and a null loadingText select per-state defaults.
	 * loadingLayout must contain loadingIconIV, loadingPB and loadingTV.
	 */
	public static void setViewState(int viewState,View loadingLayout,View mainLayout,int loadingIconResId,String loadingText,OnClickListener listener){
		ImageView loadingIconIV = (ImageView)loadingLayout.findViewById(R.id.loadingIconIV);
		ProgressBar loadingPB = (ProgressBar)loadingLayout.findViewById(R.id.loadingPB);
		TextView loadingTV = (TextView)loadingLayout.findViewById(R.id.loadingTV);
		switch (viewState) {
		case 0:{// loading
			mainLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIconIV.setBackgroundResource(loadingIconResId>0?loadingIconResId:R.mipmap.bg_default_image);
			loadingPB.setVisibility(View.VISIBLE);
			loadingTV.setText(loadingText==null?loadingLayout.getContext().getString(R.string.view_state_loading):loadingText);
			break;
		}
		case 1:{// no data
			mainLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIconIV.setBackgroundResource(loadingIconResId>0?loadingIconResId:R.mipmap.bg_default_image);
			loadingPB.setVisibility(View.GONE);
			loadingTV.setText(loadingText==null?loadingLayout.getContext().getString(R.string.view_state_empty):loadingText);
			if(listener!=null){
				final View finalLoadingLayout = loadingLayout;
				final View finalMainLayout = mainLayout;
				final OnClickListener finalListener = listener;
				final int finalLoadingIconResId = loadingIconResId;
				// The handler goes on the view with id loadingLayout. findViewById also matches
				// the view it is called on, so this can be the placeholder itself. When the
				// listener is null, a handler set by an earlier call stays in place.
				finalLoadingLayout.findViewById(R.id.loadingLayout).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The retry keeps the same icon but passes null text and no listener, so
						// the loading text comes from view_state_loading. State 0 sets no click
						// handler, so passing none loses nothing.
						setViewState(0, finalLoadingLayout, finalMainLayout, finalLoadingIconResId, null, null);
						finalListener.onClick(v);
					}
				});
			}
			break;
		}
		case 2:{// load error
			mainLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIconIV.setBackgroundResource(loadingIconResId>0?loadingIconResId:R.mipmap.bg_default_image);
			loadingPB.setVisibility(View.GONE);
			loadingTV.setText(loadingText==null?loadingLayout.getContext().getString(R.string.view_state_error):loadingText);
			if(listener!=null){
				final View finalLoadingLayout = loadingLayout;
				final View finalMainLayout = mainLayout;
				final OnClickListener finalListener = listener;
				final int finalLoadingIconResId = loadingIconResId;
				finalLoadingLayout.findViewById(R.id.loadingLayout).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						setViewState(0, finalLoadingLayout, finalMainLayout, finalLoadingIconResId, null, null);
						finalListener.onClick(v);
					}
				});
			}
			break;
		}
		case 3:{// load complete
			// Only visibility changes here. The icon, text and any click handler stay as the last
			// state set them until a later call overwrites them.
			loadingLayout.setVisibility(View.GONE);
			mainLayout.setVisibility(View.VISIBLE);
			break;
		}
		default:
			throw new IllegalArgumentException("viewState wrong!");
		}
	}
	
	public static void setViewState(int viewState,View loadingLayout,View mainLayout){
		setViewState(viewState, loadingLayout, mainLayout, 0, null, null);
	}
	
	public static void setViewState(int viewState,View loadingLayout,View mainLayout,OnClickListener listener){
		setViewState(viewState, loadingLayout, mainLayout, 0, null, listener);
	}
	
	public static void setViewState(int viewState,View loadingLayout,View mainLayout,String loadingText){
		setViewState(viewState, loadingLayout, mainLayout, 0, loadingText, null);
	}
	

}

/*
 * Shows image-category tags in a RecyclerView. The selected tag gets a drawable background and the
 * others a transparent one, while the indicator view shows only on the last tag, whatever the
 * selection. The selection starts at the constructor index and moves through setSelectedIndex,
 * which rebinds just the old and new rows. Clicks go to an optional listener with the adapter
 * position.
 */
package cn.com.jalrator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageBrowserTagAdapter extends RecyclerView.Adapter {

	private List<String> tags = new ArrayList<>();
	public onRecyclerViewItemClickListener listener = null;
	private Context context;
	private View itemView;
	private ViewHolder holder;
	private int selectedIndex;

	public interface onRecyclerViewItemClickListener {
		void onItemClick(View v, int position);
	}

	public ImageBrowserTagAdapter(Context context, List<String> items, int index) {
		this.context = context;
		this.selectedIndex = index;
		// Kept by reference; a null list gives a count of 0.
		this.tags = items;
	}

	@Override
	public int getItemCount() {
		int itemCount = 0;
		if (tags != null && tags.size() > 0) {
			itemCount += tags.size();
		}
		return itemCount;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		itemView = View.inflate(
				context, R.layout.item_cell_class_activity_com_shop_right_catedetail_view_pager_indicator_text_title,
				null);
		holder = new ViewHolder(itemView);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder myViewHolder = (ViewHolder) holder;
		myViewHolder.textView.setText(tags.get(position));

		// The indicator follows the last position, not the selection: with four tags only position
		// 3 shows it.
		myViewHolder.indicator.setVisibility(position == tags.size() - 1 ? View.VISIBLE
                : View.GONE);

		// Both branches set a background, so a recycled holder that was selected loses its
		// highlight when rebound to another position.
		if (selectedIndex == position) {
			myViewHolder.textView.setBackground(UIUtil
                    .getDrawable(R.drawable.image_browser_trending_layerlist_selector));
		} else {
			myViewHolder.textView.setBackgroundColor(UIUtil
					.getColor(R.color.transparent));
		}
	}

	public void setOnItemClickListener(onRecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

    /**
     * Order matters: notifyItemChanged() must receive the old index before selectedIndex is overwritten, then the
     * new one.
     */
    public void setSelectedIndex(final int index){
        // For example, moving from 2 to 5 rebinds rows 2 and 5 only, and every other row keeps its
        // background.
        notifyItemChanged(selectedIndex);
        selectedIndex = index;
        notifyItemChanged(selectedIndex);
    }

	class ViewHolder extends RecyclerView.ViewHolder {

		public View itemView;
		public TextView textView;
		public View indicator;

		public ViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			this.textView = (TextView) itemView
					.findViewById(R.id.id_res_item_cell_class_activity_com_shop_right_catedetail_view_pager_indicator_text_title);
			this.indicator = itemView.findViewById(R.id.id_res_item_cell_class_activity_com_shop_right_catedetail_view_pager_indicator_click_anim_view);

			this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking only notifies the listener and never changes the selection itself;
                    // the highlight moves only if the listener calls setSelectedIndex.
                    if (listener != null) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
		}

	}

}

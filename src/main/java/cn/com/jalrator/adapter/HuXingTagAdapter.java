/*
 * Renders text tags in a RecyclerView. The tag at the index given to the constructor gets green
 * text and a visible indicator, and the rest get red text with no indicator. Clicks go to an
 * optional listener with the adapter position. Only the constructor sets the selected index, so
 * the highlight does not move on its own.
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

public class HuXingTagAdapter extends RecyclerView.Adapter {

	private List<String> tags = new ArrayList<>();
	public onRecyclerViewItemClickListener listener = null;
	private Context context;
	private View itemView;
	private ViewHolder holder;
	private int selectedIndex;

	public interface onRecyclerViewItemClickListener {
		void onItemClick(View v, int position);
	}

	public HuXingTagAdapter(Context context, List<String> items, int index) {
		this.context = context;
		this.selectedIndex = index;
		// The caller's list is kept by reference and may be null, in which case getItemCount
		// returns 0.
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
				context,
				R.layout.class_activity_com_shop_right_category_detail_toggle_tag_item,
				null);
		holder = new ViewHolder(itemView);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder myViewHolder = (ViewHolder) holder;
		myViewHolder.textView.setText(tags.get(position));

		// Both the text colour and the indicator visibility are set on every bind, because
		// recycled holders keep whatever an earlier position set.
		if (selectedIndex == position) {
			myViewHolder.textView.setTextColor(UIUtil
					.getColor(R.color.text_color_green_main));
		} else {
			myViewHolder.textView.setTextColor(UIUtil
					.getColor(R.color.text_color_red_main));

		}
		myViewHolder.indicator.setVisibility((selectedIndex == position) ? View.VISIBLE
				: View.GONE);
	}

	public void setOnItemClickListener(onRecyclerViewItemClickListener listener) {
		this.listener = listener;
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		public View itemView;
		public TextView textView;
		public View indicator;

		public ViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			this.textView = (TextView) itemView
					.findViewById(R.id.id_tag_text_view);
			this.indicator = itemView.findViewById(R.id.id_tag_indicator);

			this.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemClick(v, getAdapterPosition());
					}
				}
			});
		}

	}

}

/*
 * Shows housing entries in a RecyclerView with a name, price and image per row. setItems replaces
 * the list. Each ViewHolder forwards clicks to the optional listener with its adapter position, so
 * the caller decides what a click does.
 */
package cn.com.jalrator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.LouPanBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.Util;

import java.util.ArrayList;
import java.util.List;

public class HuXingListAdapter extends RecyclerView.Adapter {

	private List<LouPanBean.HsAllSellListEntity> items = new ArrayList<>();
	/**
	 * Read at click time rather than bind time, so a listener set after rows exist still receives
	 * their clicks.
	 */
	public onRecyclerViewItemClickListener listener = null;
	private Context context;
	private View itemView;
	private ViewHolder holder;

	public interface onRecyclerViewItemClickListener{
		void onItemClick(View v, int position);
	}

	public HuXingListAdapter(Context context){
		this.context = context;
	}

	@Override
	public int getItemCount() {
		if (items.size() != 0){
			return items.size();
		}else {
			return 0;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The itemView and holder fields are overwritten by every call and refer only to the most
		// recently created row.
		itemView = View.inflate(context, R.layout.item_layout_hu_xing_list, null);
		holder = new ViewHolder(itemView);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder myViewHolder = (ViewHolder)holder;
		myViewHolder.nameView.setText(items.get(position).getLya_name());
		myViewHolder.priceView.setText(items.get(position).getLya_price() + "万元/套");
		// The whole image field is appended to IMAGE_BASE_URL without splitting, unlike
		// HuXingContentAdapter.
		Util.loadImage(URLConstant.IMAGE_BASE_URL + items.get(position).getLya_img(), myViewHolder.imageView, R.mipmap.loupanscreening);
	}

	public void setOnItemClickListener(onRecyclerViewItemClickListener listener){
		this.listener = listener;
	}

	public void setItems(List<LouPanBean.HsAllSellListEntity> items){
		// Null or empty input leaves the current items in place, but notifyDataSetChanged still
		// runs, so rows rebind with unchanged data.
		if (items != null && items.size() > 0){
			this.items.clear();
			this.items.addAll(items);
		}
		this.notifyDataSetChanged();
	}

   class ViewHolder extends RecyclerView.ViewHolder {

		public View itemView;
		public TextView nameView;
		public TextView priceView;
		public ImageView imageView;

		public ViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			this.nameView = (TextView)itemView.findViewById(R.id.id_hu_xing_list_item_name_view);
			this.priceView = (TextView)itemView.findViewById(R.id.id_hu_xing_list_item_price_view);
			this.imageView = (ImageView)itemView.findViewById(R.id.id_hu_xing_list_item_image_view);

			this.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null){
						// getAdapterPosition gives the row's current position and can be
						// RecyclerView.NO_POSITION while the row is being removed; the listener
						// receives it as is.
						listener.onItemClick(v, getAdapterPosition());
					}
				}
			});
		}

	}

}

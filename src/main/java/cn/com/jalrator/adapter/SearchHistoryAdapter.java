/*
 * Lists saved search history entries, each with a delete icon, and keeps the list in step with a
 * database reached through SHistoryOpenDbHelper.SHistoryDbHelper. Each row stores its HistoryBean
 * on the delete icon as a tag. The shared click listener reads that tag back, deletes the entry
 * from the database and reloads the list through updateItems. updateItems either clears everything
 * or replaces the list with a non-empty one.
 */
package cn.com.jalrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.HistoryBean;
import cn.com.jalrator.helper.SHistoryOpenDbHelper;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

	private List<HistoryBean> historyItems;
	Context context;

	public SearchHistoryAdapter(Context context) {
		historyItems = new ArrayList<>();
		this.context = context;
	}

	public HistoryBean getItemAt(int position) {
		return historyItems.get(position);
	}

	/**
	 * With clear true the list is emptied whatever is passed; with clear false a null or empty
	 * list is ignored, so the old entries stay on screen.
	 */
	public void updateItems(boolean clear, List<HistoryBean> historyItems) {
		if (clear) {
			this.historyItems.clear();
			notifyDataSetChanged();
		} else if (historyItems != null && historyItems.size() > 0) {
			this.historyItems.clear();
			this.historyItems.addAll(historyItems);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return historyItems.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_search_history, null);
		}
		TextView tvLeft = ViewHolder.findView(convertView,
				R.id.item_title);
		ImageView imgIV = ViewHolder.findView(convertView,
				R.id.item_delete);
		HistoryBean item = getItemAt(position);
		// The bean is tagged under the item_title id as key, which the click listener uses to find
		// the entry to delete; the tag is reset on each bind so a recycled row points at its
		// current entry.
		imgIV.setTag(R.id.item_title, item);
		tvLeft.setText(item.getText());
		imgIV.setOnClickListener(clearListener);
		return convertView;
	}

	private View.OnClickListener clearListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// When only one row remains, the whole table is wiped and the list cleared, without
			// reading the tag.
			if (getCount() == 1) {
				SHistoryOpenDbHelper.SHistoryDbHelper.getInstance(context)
						.deleteAll();
				updateItems(true, null);
			} else {
				HistoryBean bean = (HistoryBean) v
						.getTag(R.id.item_title);
				// An entry whose text is empty is not deleted from the database, but the list is
				// still reloaded from it.
				if (!StringUtil.isEmpty(bean.getText())) {
					SHistoryOpenDbHelper.SHistoryDbHelper.getInstance(context)
							.deleteHistory(bean.getText());
				}
				
				List<HistoryBean> items = SHistoryOpenDbHelper.SHistoryDbHelper
						.getInstance(context).queryAll();
				// A non-null empty result clears the list; a null result reaches
				// updateItems(false, null), which leaves the list unchanged.
				if (items != null && items.size() <= 0) {
					updateItems(true, null);
				}else{
					updateItems(false, items);
				}
			}
		}
	};

}

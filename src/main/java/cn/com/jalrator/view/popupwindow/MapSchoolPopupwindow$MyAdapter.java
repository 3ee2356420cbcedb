package cn.com.jalrator.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.jalrator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list. The row whose position equals the selection is drawn in the highlight color.
 */
public class MapSchoolPopupwindow$MyAdapter extends BaseAdapter {
	private List<String> items = new ArrayList<String>();
	final MapSchoolPopupwindow popupWindow;
	private int selectedPosition = -1;
	private Context context;

	public MapSchoolPopupwindow$MyAdapter(MapSchoolPopupwindow poupupwindow,
			Context context_) {
		super();
		popupWindow = poupupwindow;
		context = context_;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int paramInt) {
		return getItemText(paramInt);
	}

	/**
	 * Ids equal positions, so they are not stable across data changes.
	 */
	public long getItemId(int paramInt) {
		return paramInt;
	}

	public String getItemText(int paramInt) {
		return items.get(paramInt);
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		MapSchoolPopupwindow$MyAdapter$ViewHolder viewHolder;
		if (paramView == null) {
			paramView = View.inflate(context, R.layout.list_item_single_current, null);
			viewHolder = new MapSchoolPopupwindow$MyAdapter$ViewHolder(this);
			viewHolder.textView = ((TextView) paramView
					.findViewById(R.id.select_select));
			paramView.setTag(viewHolder);
		} else {
			viewHolder = (MapSchoolPopupwindow$MyAdapter$ViewHolder) paramView.getTag();
		}
		viewHolder.textView.setText(items.get(paramInt));
		// Both branches set the color because recycled rows keep whatever color they were last
		// given.
		if (paramInt == selectedPosition) {
			viewHolder.textView.setTextColor(context.getResources().getColor(
					R.color.main_green_color));
		} else {
			viewHolder.textView.setTextColor(context.getResources().getColor(
					R.color.text_black_color));
		}
		return paramView;
	}

	/**
	 * Copies the entries into the adapter's own list, so edits to the caller's list show only
	 * after another call. A null or empty list keeps the current entries, but the selection still
	 * updates.
	 */
	public void setData(List<String> paramList, int paramInt) {
		if ((paramList != null) && (paramList.size() > 0)) {
			items.clear();
			items.addAll(paramList);
		}
		selectedPosition = paramInt;
		notifyDataSetChanged();
	}
}

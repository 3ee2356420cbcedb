/*
 * Shows a drop-down list of seven fixed bank names under an anchor view and reports the picked
 * bank when the window closes. The constructor inflates the layout, wires the dismiss and
 * item-click listeners, and gives the adapter the items list. showAnchored calls onShow and then
 * shows the window below the anchor, shifted left. A row tap highlights that row, stores its
 * position and name, and dismisses. Every dismissal passes the stored position and name to
 * onDismissed.
 */
package cn.com.jalrator.view.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class MoneyCodeCheckBankPopupwindow extends PopupWindow {
	
	private Activity activity;
    StateChangeListener stateChangeListener;
    List<String> items = new ArrayList<String>();
    private final ListView listView;
    final MyAdapter adapter;
    /**
     * selectedIndex starts at -1, so no row is highlighted until a tap; selectedPosition starts at
     * 0, so closing before any tap reports position 0 with empty text.
     */
    int selectedIndex = -1;
    int selectedPosition = 0;
    String selectedText = "";   
    
    public MoneyCodeCheckBankPopupwindow(Activity activity_) {
        activity = activity_;
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popupwindow_money_code_check_bank, null);
        setContentView(popupView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // With focus, outside touches and a background set, touching outside or pressing back
        // dismisses the window and so reports the current selection.
        setOutsideTouchable(true);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();

        setOnDismissListener(new SelectionDismissListener(this));
        listView = (ListView) popupView.findViewById(R.id.listView);
        initItems();
        adapter = new MyAdapter(this, activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // items is already filled here; an empty list would leave the adapter's list null and its
        // count at 0.
        adapter.setData(items, selectedIndex);
    }

    private void initItems(){
        items.add("中国银行");
        items.add("建设银行");
        items.add("农业银行");
        items.add("深圳农村商业银行");
        items.add("工商银行");
        items.add("长沙银行");
        items.add("交通银行");
    }
    
    /**
     * Initialized before the constructor body runs, so it is ready when the constructor passes it
     * to the ListView.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    public void showAnchored(View view) {
        if (isShowing()) {
            dismiss();
        }

        if (stateChangeListener != null) {
            stateChangeListener.onShow();
        }
        // The negated value UIUtil.dpToPx returns for 105 is the x offset, moving the window left
        // of the anchor's left edge; the y offset of 0 puts it right under the anchor.
        showAsDropDown(view, -UIUtil.dpToPx(105), 0);
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener_) {
        stateChangeListener = stateChangeListener_;
    }

    public interface StateChangeListener {
		public abstract void onDismissed(int position, String bankName);

		public abstract void onShow();
    }

	private static class SelectionDismissListener implements PopupWindow.OnDismissListener {

		final MoneyCodeCheckBankPopupwindow popupWindow;

		SelectionDismissListener(MoneyCodeCheckBankPopupwindow popupWindow) {
			super();
			this.popupWindow = popupWindow;
		}

		/**
		 * Only reports the selection; nothing else is restored, because showAnchored changes no
		 * window state.
		 */
		public void onDismiss() {
			if (popupWindow.stateChangeListener != null)
				popupWindow.stateChangeListener.onDismissed(popupWindow.selectedPosition, popupWindow.selectedText);
		}
	}

	private static class ItemClickListener implements AdapterView.OnItemClickListener {

		final MoneyCodeCheckBankPopupwindow popupWindow;

		ItemClickListener(MoneyCodeCheckBankPopupwindow popupWindow) {
			super();
			this.popupWindow = popupWindow;
		}

		/**
		 * Rows map one to one to positions, so tapping row 4 reports (4, "工商银行") once dismiss
		 * runs.
		 */
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			popupWindow.selectedIndex = position;
			popupWindow.adapter.setData(popupWindow.items,
					popupWindow.selectedIndex);
			popupWindow.selectedPosition = position;
			popupWindow.selectedText = popupWindow.adapter.getItemText(position);
			popupWindow.dismiss();
		}
	}

	public static class MyAdapter extends BaseAdapter {
	
		private Context context;
		final MoneyCodeCheckBankPopupwindow popupWindow;
		/**
		 * Holds the same list object passed to setData, not a copy, so it stays null until setData
		 * gets a non-empty list.
		 */
		private List<String> items;
		private int selectedPosition;

		public MyAdapter(MoneyCodeCheckBankPopupwindow popupWindow, Context context) {
			super();
			selectedPosition = -1;
			this.popupWindow = popupWindow;
			this.context = context;
		}

		public String getItemText(int position) {
			return items.get(position);
		}

		public void setData(List<String> items, int selectedPosition) {
			if ((items != null) && (items.size() > 0)) {
				this.items = items;
			}
			this.selectedPosition = selectedPosition;
			notifyDataSetChanged();
		}

		/**
		 * Returns 0 while items is null, so the ListView asks getView for no rows before the first
		 * setData.
		 */
		public int getCount() {
			if ((items != null) && (items.size() > 0)) {
				return items.size();
			} else {
				return 0;
			}
		}

		public Object getItem(int position) {
			return getItemText(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup paramViewGroup) {
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.list_money_code_checkbank_item, null);
				viewHolder = new ViewHolder(this);
				viewHolder.textView = ((TextView) convertView
						.findViewById(R.id.select_select));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.textView.setText(items.get(position));

			// The selected row gets red text on a highlight background; every other row resets
			// both colors, which matters because views are recycled.
			if (position == selectedPosition) {
				viewHolder.textView.setTextColor(context.getResources().getColor(
						R.color.i_red));
				viewHolder.textView.setBackgroundColor(context.getResources().getColor(
						R.color.main_bt_bg_color));
			} else {
				viewHolder.textView.setTextColor(context.getResources().getColor(
						R.color.text_black_color));
				viewHolder.textView.setBackgroundColor(context.getResources().getColor(
						R.color.g));
			}
			return convertView;
		}

		static class ViewHolder {
			public TextView textView;
			final MyAdapter adapter;

			ViewHolder(MyAdapter adapter) {
				super();
				this.adapter = adapter;
			}
		}
	}
}

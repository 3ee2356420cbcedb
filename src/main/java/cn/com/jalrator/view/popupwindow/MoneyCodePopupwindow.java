/*
 * Shows a list of eight fixed order-status labels in a window sized to match its parent in both
 * directions, and reports the picked label with a numeric code when the window closes. The
 * constructor inflates the layout, makes the title close the window, and gives the adapter the
 * items list. showAnchored calls onShow and shows the window below the anchor. A row tap
 * highlights that row, maps its position to a code, stores the code and label, and dismisses.
 * Every dismissal, including a title tap or an outside touch, passes the stored code and label to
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

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class MoneyCodePopupwindow extends PopupWindow {
	
	private Activity activity;
	private final TextView titleView;
	StateChangeListener stateChangeListener;
	List<String> items = new ArrayList<String>();
	private final ListView listView;
    final MyAdapter adapter;
    /**
     * selectedIndex starts at -1, so no row is highlighted at first; selectedCode starts at 0, the
     * same code row 0 maps to, so a close before any tap reports 0 with empty text.
     */
    int selectedIndex = -1;
    int selectedCode = 0;
    String selectedText = "";
    
    
    public MoneyCodePopupwindow(Activity activity_) {
        activity = activity_;
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popupwindow_moneycode, null);
        setContentView(popupView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();

        setOnDismissListener(new SelectionDismissListener(this));
        titleView = (TextView) popupView.findViewById(R.id.title);
        listView = (ListView) popupView.findViewById(R.id.listView);
        // Tapping the title closes the window without changing the selection, so onDismissed
        // repeats the stored code and label.
        titleView.setOnClickListener(new CloseClickListener(this));
        initItems();
        adapter = new MyAdapter(this, activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // items is filled before this call, because setData ignores an empty list and would leave
        // the adapter's list null.
        adapter.setData(items, selectedIndex);
    }

    private void initItems(){
        items.add("我的订单");
        items.add("待提现");
        items.add("购房待审核");
        items.add("提现待审核");
        items.add("购房审核失败");
        items.add("提现审核失败");
        items.add("已完成");
        items.add("已失效");
    }
    
    /**
     * Runs before the constructor body, so the listener exists when it is set on the ListView.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    public void showAnchored(View view) {
        if (isShowing()) {
            dismiss();
        }

        if (stateChangeListener != null) {
            stateChangeListener.onShow();
        }
        // The x offset is half the anchor's declared layout width, not its measured width: 300
        // gives 150, while MATCH_PARENT (-1) gives 0 and WRAP_CONTENT (-2) gives -1 by integer
        // division.
        showAsDropDown(view, view.getLayoutParams().width / 2, 0);
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener_) {
        stateChangeListener = stateChangeListener_;
    }

    public interface StateChangeListener {
		public abstract void onDismissed(int code, String label);

		public abstract void onShow();
    }

	private static class SelectionDismissListener implements PopupWindow.OnDismissListener {

		final MoneyCodePopupwindow popupWindow;

		SelectionDismissListener(MoneyCodePopupwindow popupWindow) {
			super();
			this.popupWindow = popupWindow;
		}

		/**
		 * Called on every dismissal, including the one in showAnchored before a re-show, and
		 * reports the last stored pair even when no row was tapped.
		 */
		public void onDismiss() {
			if (popupWindow.stateChangeListener != null) {
				popupWindow.stateChangeListener.onDismissed(popupWindow.selectedCode, popupWindow.selectedText);
			}
		}
	}

	private static class CloseClickListener implements View.OnClickListener {

		final MoneyCodePopupwindow popupWindow;

		CloseClickListener(MoneyCodePopupwindow popupWindow) {
			super();
			this.popupWindow = popupWindow;
		}

		public void onClick(View paramView) {
			popupWindow.dismiss();
		}
	}

	private static class ItemClickListener implements AdapterView.OnItemClickListener {

		final MoneyCodePopupwindow popupWindow;

		ItemClickListener(MoneyCodePopupwindow popupWindow) {
			super();
			this.popupWindow = popupWindow;
		}

		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The highlight is updated before the code is chosen; the label comes from the
			// adapter, so it always matches the tapped row's text.
			popupWindow.selectedIndex = position;
			popupWindow.adapter.setData(popupWindow.items,
					popupWindow.selectedIndex);
			// Fixed position-to-code table: rows 0 to 7 give 0, 12, 8, 9, 11, 17, 18 and 44, so
			// tapping row 5 stores code 17 with its label. A position outside 0 to 7 would keep
			// the previous code.
			if (position == 0) {
				popupWindow.selectedCode = 0;
			} else if (position == 1) {
				popupWindow.selectedCode = 12;
			} else if (position == 2) {
				popupWindow.selectedCode = 8;
			} else if (position == 3) {
				popupWindow.selectedCode = 9;
			} else if (position == 4) {
				popupWindow.selectedCode = 11;
			} else if (position == 5) {
				popupWindow.selectedCode = 17;
			} else if (position == 6) {
				popupWindow.selectedCode = 18;
			} else if (position == 7) {
				popupWindow.selectedCode = 44;
			}
			popupWindow.selectedText = popupWindow.adapter.getItemText(position);
			popupWindow.dismiss();
		}
	}

	public static class MyAdapter extends BaseAdapter {
	
		private Context context;
		final MoneyCodePopupwindow popupWindow;
		/**
		 * Shares the list object given to setData rather than copying it, and stays null until a
		 * non-empty list arrives.
		 */
		private List<String> items;
		private int selectedPosition;

		public MyAdapter(MoneyCodePopupwindow popupWindow, Context context) {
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
		 * Returns 0 while no list has been set, so the ListView asks getView for no rows before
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

		/**
		 * Rows reuse the checkbank item layout and a ViewHolder kept in the view's tag. The
		 * selected row gets red text on a highlight background, and every other row resets both
		 * colors, since recycled views may still carry the highlight.
		 */
		public View getView(int position, View convertView, ViewGroup paramViewGroup) {
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.list_money_code_checkbank_item,
						null);
				viewHolder = new ViewHolder(this);
				viewHolder.textView = ((TextView) convertView
						.findViewById(R.id.select_select));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.textView.setText(items.get(position));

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

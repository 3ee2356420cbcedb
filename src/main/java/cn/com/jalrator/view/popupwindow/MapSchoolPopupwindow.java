/*
 * Shows a full-width list of fixed category labels at the bottom of the anchor's window and
 * reports the user's choice when the window closes. The type given to the constructor picks one of
 * two label sets. The constructor inflates the layout, wires the listeners, fills items and hands
 * them to the adapter. showAt calls onShow, shows the window and dims the activity to 0.8 alpha.
 * Any dismissal, whether by row tap, backdrop tap or outside touch, restores full alpha and passes
 * the stored selectedText and selectedPosition to onDismissed; the nested listeners read and write
 * these popup fields directly.
 */
package cn.com.jalrator.view.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.jalrator.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class MapSchoolPopupwindow extends PopupWindow {
	
	Activity activity;
    StateChangeListener stateChangeListener;
    /**
     * The activity window's attribute object, fetched once in the constructor; showAt and the
     * dismiss listener change its alpha and write this same object back to the window.
     */
    WindowManager.LayoutParams layoutParams; 
    List<String> items = new ArrayList<String>();
    private int type; // 0:学校类别 1:周边项目
    private final ListView listView;
    private final LinearLayout container;
    final MyAdapter adapter;
    private int visibleCount = 4;
    /**
     * selectedIndex drives the row highlight and starts at 0, so the first row is green on first
     * show; selectedPosition starts at -1, so closing before any tap reports -1 with empty text,
     * and later closings without a tap repeat the last pick.
     */
    int selectedIndex = 0;
    int selectedPosition = -1;
    String selectedText = "";   

    public MapSchoolPopupwindow(Activity activity_, int type_) {
        activity = activity_;
        this.type = type_;
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popupwindow_map_school, null);
        setContentView(popupView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focus, outside touches and a set background let a touch outside the window, or the back
        // key, dismiss it; the transparent drawable leaves the look to the inflated layout.
        setOutsideTouchable(true);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();
        layoutParams = activity.getWindow().getAttributes();

        setOnDismissListener(new SelectionDismissListener(this));
        
        listView = (ListView) popupView.findViewById(R.id.listView);
        container = (LinearLayout) popupView.findViewById(R.id.container);
        // Tapping the container closes the window without touching the selection, so onDismissed
        // gets the previous values.
        container.setOnClickListener(new CloseClickListener(this));
        // Items must be filled before setData, because setData keeps its old empty list when it is
        // handed an empty one.
        initItems();
        adapter = new MyAdapter(this, activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        adapter.setData(items, selectedIndex);
    }

    private void initItems(){
    	if(type == 0){
    		items.add("不限");
            items.add("幼儿园");
            items.add("小学");
            items.add("初中");
            items.add("高中");
            items.add("九年一贯制(小+初)");
    	}else{
    		items.add("地铁");
            items.add("公交");
            items.add("商场");
            items.add("美食");
            items.add("学校");
            items.add("医院");
            items.add("银行");
    	}
        
    }
    
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor passes it to the ListView.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this); 

    public void showAt(View view) {
        // Closing an open window first fires onDismissed before onShow, so listeners see a
        // close-then-show pair.
        if (isShowing()) {
            dismiss();
        }

        if (stateChangeListener != null) {
            stateChangeListener.onShow();
        }
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        layoutParams.alpha = 0.8f;
        activity.getWindow().setAttributes(layoutParams);
    }
    

    public void setStateChangeListener(StateChangeListener stateChangeListener_) {
        stateChangeListener = stateChangeListener_;
    }

    public interface StateChangeListener {
		public abstract void onDismissed(String text, int position);

		public abstract void onShow();
    }

	private static class SelectionDismissListener implements PopupWindow.OnDismissListener {

		final MapSchoolPopupwindow popupWindow;

		SelectionDismissListener(MapSchoolPopupwindow popupWindow) {
			super();
			this.popupWindow = popupWindow;
		}

		public void onDismiss() {
			popupWindow.layoutParams.alpha = 1.0F;
			popupWindow.activity.getWindow()
					.setAttributes(popupWindow.layoutParams);
			if (popupWindow.stateChangeListener != null) {
				popupWindow.stateChangeListener.onDismissed(
						popupWindow.selectedText,
						popupWindow.selectedPosition);
			}
		}
	}

	private static class CloseClickListener implements View.OnClickListener {

		final MapSchoolPopupwindow popupWindow;

		CloseClickListener(MapSchoolPopupwindow popupWindow) {
			super();
			this.popupWindow = popupWindow;
		}

		public void onClick(View paramView) {
			popupWindow.dismiss();
		}
	}

	private static class ItemClickListener implements AdapterView.OnItemClickListener {
		final MapSchoolPopupwindow popupWindow;

		ItemClickListener(MapSchoolPopupwindow popupWindow) {
			super();
			this.popupWindow = popupWindow;
		}

		/**
		 * Highlights the tapped row, stores its text and position, then dismisses, which fires
		 * onDismissed; for type 0, tapping row 2 reports ("小学", 2).
		 */
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			popupWindow.selectedIndex = position;
			popupWindow.adapter.setData(popupWindow.items,
					popupWindow.selectedIndex);
			popupWindow.selectedText = popupWindow.adapter.getItemText(position);
			popupWindow.selectedPosition = position;
			popupWindow.dismiss();
		}
	}

	public static class MyAdapter extends BaseAdapter {
		private List<String> items = new ArrayList<String>();
		final MapSchoolPopupwindow popupWindow;
		private int selectedPosition = -1;
		private Context context;

		public MyAdapter(MapSchoolPopupwindow popupWindow,
				Context context_) {
			super();
			this.popupWindow = popupWindow;
			context = context_;
		}

		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return getItemText(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public String getItemText(int position) {
			return items.get(position);
		}

		/**
		 * Rows are recycled through a ViewHolder kept in the view's tag; the row equal to
		 * selectedPosition is drawn green and all others black, so a reused view always gets its
		 * color reset.
		 */
		public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
			ViewHolder viewHolder;
			if (paramView == null) {
				paramView = View.inflate(context, R.layout.list_item_single_current, null);
				viewHolder = new ViewHolder(this);
				viewHolder.textView = ((TextView) paramView
						.findViewById(R.id.select_select));
				paramView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) paramView.getTag();
			}
			viewHolder.textView.setText(items.get(paramInt));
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
		 * Copies the given list into the adapter's own list; a null or empty list keeps the old
		 * items, but the selection still changes and the list still refreshes.
		 */
		public void setData(List<String> items, int selectedPosition) {
			if ((items != null) && (items.size() > 0)) {
				this.items.clear();
				this.items.addAll(items);
			}
			this.selectedPosition = selectedPosition;
			notifyDataSetChanged();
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

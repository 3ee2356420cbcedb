package cn.com.jalrator.view.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.jalrator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen list of fixed labels. On close, the listener receives a numeric code for the chosen
 * row and its label.
 */
@SuppressLint("InflateParams")
public class MoneyCodePopupwindow extends PopupWindow {
	
	private Activity activity;
	private final TextView titleView;
	StateChangeListener stateChangeListener;
	List<String> items = new ArrayList<String>();
	private final ListView listView;
    final MoneyCodePopupwindow$MyAdapter adapter;
    int selectedIndex = -1;
    /**
     * Code of the first entry. It is reported with empty text if the window closes without a
     * click.
     */
    int selectedCode = 0;
    String selectedText = "";
    
    
    public MoneyCodePopupwindow(Activity activity_) {
        activity = activity_;
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popupwindow_moneycode, null);
        setContentView(popupView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The window fills the screen, so the title view wired below is the tap target for
        // closing.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);

        setBackgroundDrawable(new ColorDrawable(0x00000000));
        update();

        setOnDismissListener(new MoneyCodePopupwindow$1(this));
        titleView = (TextView) popupView.findViewById(R.id.title);
        listView = (ListView) popupView.findViewById(R.id.listView);
        titleView.setOnClickListener(new MoneyCodePopupwindow$2(this));
        initItems();
        adapter = new MoneyCodePopupwindow$MyAdapter(this, activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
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
    
    private AdapterView.OnItemClickListener itemClickListener = new MoneyCodePopupwindow$3(this);

    /**
     * A showing instance is closed first, firing onDismissed, then onShow runs. The x offset is
     * half the anchor's declared layout width: 200 gives 100. MATCH_PARENT (-1) gives 0 and
     * WRAP_CONTENT (-2) gives -1, not a measured width.
     */
    public void showAnchored(View view) {
        if (isShowing()) {
            dismiss();
        }

        if (stateChangeListener != null) {
            stateChangeListener.onShow();
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        showAsDropDown(view, params.width / 2, 0);
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener_) {
        stateChangeListener = stateChangeListener_;
    }

    /**
     * onShow fires before the window appears. onDismissed gets the mapped code first, then the label.
     */
    public interface StateChangeListener {
		public abstract void onDismissed(int paramInt, String paramString);

		public abstract void onShow();
    }
}

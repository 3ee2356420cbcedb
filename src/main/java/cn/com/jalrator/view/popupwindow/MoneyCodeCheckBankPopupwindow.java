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

import cn.com.jalrator.R;
import cn.com.jalrator.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Dropdown list of bank names. The clicked position and name go to the listener when the window
 * closes.
 */
@SuppressLint("InflateParams")
public class MoneyCodeCheckBankPopupwindow extends PopupWindow {
	
	private Activity activity;
    StateChangeListener stateChangeListener;
    List<String> items = new ArrayList<String>();
    private final ListView listView;
    final MoneyCodeCheckBankPopupwindow$MyAdapter adapter;
    /**
     * -1 means no row is highlighted at first.
     */
    int selectedIndex = -1;
    /**
     * Reported as 0, with empty text, if the window closes before any row is clicked.
     */
    int selectedPosition = 0;
    String selectedText = "";   
    
    public MoneyCodeCheckBankPopupwindow(Activity activity_) {
        activity = activity_;
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(2130968772, null);
        setContentView(popupView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        // A background is needed so outside touches and the back key can dismiss; this one is
        // fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        update();

        setOnDismissListener(new MoneyCodeCheckBankPopupwindow$1(this));
        listView = (ListView) popupView.findViewById(R.id.listView);
        initItems();
        adapter = new MoneyCodeCheckBankPopupwindow$MyAdapter(this, activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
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
    
    private AdapterView.OnItemClickListener itemClickListener = new MoneyCodeCheckBankPopupwindow$2(this);

    /**
     * A showing instance is closed first, firing onDismissed, then onShow runs. The window drops
     * below the anchor, shifted left by UIUtil.dpToPx(105).
     */
    public void showAnchored(View view) {
        if (isShowing()) {
            dismiss();
        }

        if (stateChangeListener != null) {
            stateChangeListener.onShow();
        }
        showAsDropDown(view, -UIUtil.dpToPx(105), 0);
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener_) {
        stateChangeListener = stateChangeListener_;
    }

    /**
     * onShow fires before the window appears. onDismissed gets the position first, then the bank name.
     */
    public interface StateChangeListener {
		public abstract void onDismissed(int paramInt, String paramString);

		public abstract void onShow();
    }
}

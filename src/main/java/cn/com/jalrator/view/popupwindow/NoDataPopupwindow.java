/*
 * Shows a single-choice list of strings in a popup below an anchor and dims the activity window
 * while it is open. A tap highlights the row through NoDataAdapter, records its text and position,
 * and dismisses. The dismiss listener then restores full window opacity and passes the text and
 * position to the StateChangeListener. Row 0 reports an empty text, and a dismissal without a tap
 * repeats the last choice, or "" and -99 if none was made.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.com.jalrator.R;
import cn.com.jalrator.adapter.NoDataAdapter;

import java.util.List;

@SuppressLint("InflateParams")
public class NoDataPopupwindow extends PopupWindow {
    /**
     * The activity window's attributes, captured once: showAnchored sets alpha to 0.8 and the
     * dismiss listener sets it to 1, each reapplying them to the window.
     */
    WindowManager.LayoutParams windowParams;

    NoDataAdapter adapter;
    Activity activity;

    /**
     * 选中的后的文本字符串（如果第一个选项就是默认 属性 则 selectedText 为 "" ）
     */
    String selectedText = "";
    int selectedValue = -99;

    private ListView listView;
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectedPosition = position;
            adapter.updateItems(items, selectedPosition);
            // Row 0 reports "" as text while selectedValue still becomes 0, so a listener can tell
            // it apart from the -99 of no choice.
            if(position==0){
                selectedText = "";
            }else{
                selectedText = adapter.getText(position);
            }
            selectedValue = position;
            NoDataPopupwindow.this.dismiss();
        }
    };
    /* 选中position*/
    int selectedPosition = 0;
    List<String> items;

    public NoDataPopupwindow(Activity activity, List<String> items) {
        this.items = items;
        this.activity = activity;
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.filter_layout, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();
        windowParams = this.activity.getWindow().getAttributes();
        /*消失监听*/
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                windowParams.alpha = 1f;
                NoDataPopupwindow.this.activity.getWindow().setAttributes(windowParams);
                if (stateListener != null) {
                    stateListener.onDismissed(selectedText,selectedValue);
                }
            }
        });
        listView = (ListView) view.findViewById(R.id.listView);
        listView.setOnItemClickListener(itemClickListener);
        adapter = new NoDataAdapter(this.activity, items);
        listView.setAdapter(adapter);
        // Highlights row 0 at start, since selectedPosition begins at 0.
        adapter.updateItems(items, selectedPosition);

    }

    /* 设置 状态切换的监听*/
    public void setStateChangeListener(StateChangeListener listener) {
        this.stateListener = listener;
    }

    /**
     * 状态切换 回调
     */
    StateChangeListener stateListener;


    public interface StateChangeListener {
        public void onShow();

        public void onDismissed(String text,int value);
    }

    /**
     * The x offset is half the anchor's layout width, which is 0 when that width is MATCH_PARENT.
     */
    public void showAnchored(View anchor) {
        if (this.isShowing()) {
            this.dismiss();
        }
        if (stateListener != null) {
            stateListener.onShow();
        }
        // Shown before dimming. If the popup was open, the dismiss above already restored alpha 1,
        // and the lines below set it back to 0.8.
        this.showAsDropDown(anchor, anchor.getLayoutParams().width / 2, 0);
        //虚化背景

        windowParams.alpha = 0.8f;
        activity.getWindow().setAttributes(windowParams);
    }


}

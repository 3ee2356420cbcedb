/*
 * Shows a full-screen popup list of five fixed floor entries and reports the picked floor when the
 * popup closes. The constructor fills floors, hands that same list to MyAdapter and highlights row
 * 0. A row click stores a code, id, name and derived key in this popup and then dismisses, and the
 * dismiss listener passes those fields to StateChangeListener.onFloorSelected. showAt calls onShow
 * before showing the list under an anchor.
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

import java.util.ArrayList;
import java.util.List;

import cn.com.jalrator.R;

@SuppressLint("InflateParams")
public class ZaiShouLouCengPopupwindow extends PopupWindow {

    private final TextView closeView;
    private final ListView listView;
    final MyAdapter adapter;
    List<String> floors;
    int selectedPosition = 0;
    private Activity activity;

    StateChangeListener stateChangeListener;

    /**
     * Stored floor selection. The -99 and empty defaults are reported if the popup closes before
     * any row is clicked.
     */
    int floorCode = -99;
    int floorId = -99;
    String floorName = "";
    String floorKey = "";

    @SuppressWarnings("deprecation")
    public ZaiShouLouCengPopupwindow(Activity activity) {
        super();
        this.floors = new ArrayList<String>();
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popwindow_list, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();
        //监听popupwindow的消失事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (stateChangeListener != null) {
                    //将选择回调给监听器
                    stateChangeListener.onFloorSelected(floorCode, floorId, floorName, floorKey);
                }
            }
        });
        closeView = (TextView) view.findViewById(R.id.tv_close);
        listView = (ListView) view.findViewById(R.id.listview);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // floors must be filled before the adapter receives the list, because updateData ignores
        // an empty list.
        loadFloors();
        adapter = new MyAdapter(this, activity);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        adapter.updateData(floors, selectedPosition);

    }

    /**
     * 加载内容列表
     */
    private void loadFloors() {
        // Five entries, so valid positions run from 0 to 4.
        floors.add("");
        floors.add("");
        floors.add("");
        floors.add("");
        floors.add("");

    }

    /**
     * 当列表项被点击时进行回调
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The highlight and selection are updated before dismiss(), since dismiss triggers the
            // listener that reads them.
            selectedPosition = position;
            adapter.updateData(floors, selectedPosition);

            // Row 0 means all and reports id 0 with an empty name. Other rows use the row position
            // as the id, so row 2 reports id 2 with that row's text.
            if (position == 0) {
                //选了全部
                setSelectedFloor(0, 0, "");
            } else {
                setSelectedFloor(0, position, adapter.getFloorName(position));
            }
            dismiss();
        }
    };

    final void setSelectedFloor(int floorCode, int floorId, String floorName) {
        this.floorCode = floorCode;
        this.floorId = floorId;
        this.floorName = floorName;
        // Numeric addition runs before concatenation, so code 0 and id 2 produce 2 followed by the
        // floor name.
        this.floorKey = floorCode + floorId + floorName;
    }

    /**
     * Dismissing an open popup first fires onFloorSelected. The horizontal offset is half the
     * anchor's layout-params width, so MATCH_PARENT (-1) yields 0 and WRAP_CONTENT (-2) yields -1.
     */
    public void showAt(View anchor) {
        if (this.isShowing()) {
            this.dismiss();
        }
        if (stateChangeListener != null) {
            stateChangeListener.onShow();
        }
        //将pop放在控件的下方
        this.showAsDropDown(anchor, anchor.getLayoutParams().width / 2, 0);
    }

    public void setStateChangeListener(StateChangeListener l) {
        this.stateChangeListener = l;
    }

    public interface StateChangeListener {
        void onShow();

        void onFloorSelected(int floorCode,int floorId,String floorName,String floorKey);
    }


    /**
     * Adapter that shares the popup's floors list. updateData stores the same list reference,
     * while getFloorName and getCount read popupWindow.floors directly.
     */
    public static class MyAdapter extends BaseAdapter {

        final ZaiShouLouCengPopupwindow popupWindow;
        private List<String> floors;

        private int selectedPosition = -1;
        private Context context;

        public MyAdapter(ZaiShouLouCengPopupwindow popupWindow, Context context) {
            this.popupWindow = popupWindow;
            this.context = context;
        }

        public String getFloorName(int position){
            return popupWindow.floors.get(position);
        }

        /**
         * A null or empty list is ignored and the previous one kept, but the highlight and redraw
         * still happen.
         */
        public void updateData(List<String> floors, int selectedLine) {
            if (floors != null && floors.size() > 0)
                this.floors = floors;
            this.selectedPosition = selectedLine;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Requires updateData to have set the adapter's own reference, then counts the popup's
            // list, which is the same object after the constructor runs.
            return floors != null && popupWindow.floors.size() > 0 ? popupWindow.floors.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getFloorName(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and then reused through the holder kept in the view tag.
            if (convertView == null) {

                convertView = View.inflate(context, R.layout.popwindow_list_item, null);
                holder = new ViewHolder(this);
                holder.textView = (TextView) convertView
                        .findViewById(R.id.TextView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(floors.get(position));

            // Both branches set the text color because recycled rows may carry the other state.
            // Only the text color marks the selected floor.
            if (position == selectedPosition) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.ppw_list_text_color_selected));
            } else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.ppw_list_text_color_normal));
            }


            return convertView;
        }

        static class ViewHolder {
            public TextView textView;
            final MyAdapter adapter;

            ViewHolder(MyAdapter adapter) {
                this.adapter = adapter;
            }
        }
    }

}

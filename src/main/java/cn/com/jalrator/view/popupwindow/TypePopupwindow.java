/*
 * Shows a full-screen popup list of types read from a JSON string stored through SPUtil under
 * sp_tag_type, and reports the chosen type when the popup closes. The constructor builds the view,
 * parses the stored JSON into a SeachTypeBean and hands it to MyAdapter, which draws one row per
 * data entry and highlights the selected row. A row click stores a code, id, name and derived key
 * in this popup's fields and then dismisses. The dismiss listener is the only place these fields
 * reach StateChangeListener.onTypeSelected, and showAt calls onShow before the list appears under
 * an anchor.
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

import cn.com.jalrator.bean.SeachTypeBean;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;

import com.alibaba.fastjson.JSON;

@SuppressLint("InflateParams")
public class TypePopupwindow extends PopupWindow {

    private final TextView closeView;
    private final ListView listView;
    final MyAdapter adapter;
    SeachTypeBean typeBean;
    int selectedPosition = 0;
    private Activity activity;
    private int type = -1;

    StateChangeListener stateChangeListener;

    /**
     * Stored selection. The -99 and empty defaults are what the listener receives if the popup
     * closes before any row is clicked.
     */
    int typeCode = -99;
    int typeId = -99;
    String typeName = "";
    String typeKey = "";

    @SuppressWarnings("deprecation")
    public TypePopupwindow(Activity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(cn.com.jalrator.R.layout.popwindow_list, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The non-null background, together with focus and outside touch, lets touches outside the
        // popup and the back key dismiss it. Each of these dismissals also fires the listener
        // below.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();
        //监听popupwindow的消失事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (stateChangeListener != null) {
                    //将选择回调给监听器
                    stateChangeListener.onTypeSelected(typeCode, typeId, typeName, typeKey);
                }
            }
        });
        closeView = (TextView) view.findViewById(cn.com.jalrator.R.id.tv_close);
        listView = (ListView) view.findViewById(cn.com.jalrator.R.id.listview);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This may be null when nothing is stored or the parse fails. The adapter then keeps no
        // data and shows zero rows.
        typeBean = loadTypeBean();
        adapter = new MyAdapter(this, activity);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        // Passing selectedPosition 0 highlights the first row before the user picks anything.
        adapter.updateData(typeBean, selectedPosition);
    }

    /**
     * 加载内容列表
     */
    private SeachTypeBean loadTypeBean() {
        SeachTypeBean bean = null;
        // The stored string is read twice. A missing or empty value skips parsing, and any parse
        // exception is swallowed, so the method returns null instead of throwing.
        if (!StringUtil.isEmpty(SPUtil.getString("sp_tag_type", null))){
            try{
                bean = JSON.parseObject(SPUtil.getString("sp_tag_type", null),SeachTypeBean.class);
            }catch (Exception e){}
        }
        return bean;
    }

    /**
     * 当列表项被点击时进行回调
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            // The highlight is redrawn and the selection stored before dismiss(), because dismiss
            // runs the listener that reads these fields.
            selectedPosition = position;
            adapter.updateData(typeBean, selectedPosition);

            // Row 0 counts as all types and reports id -1 with an empty name, whatever entry 0
            // holds. Other rows report the entry's own id and item name, and the code is always 0.
            if (position == 0){
                //选了全部
                setSelectedType(0,-1,"");
            }else {
                setSelectedType(0,adapter.getDataEntity(position).getId(),adapter.getDataEntity(position).getItem_name());
            }
            dismiss();
        }
    };

    final void setSelectedType(int typeCode,int typeId,String typeName){
        this.typeCode = typeCode;
        this.typeId = typeId;
        this.typeName = typeName;
        // Int addition runs before string concatenation, so the key is the sum of code and id
        // followed by the name. For example, code 0, id 5 and name A give 5A.
        this.typeKey = typeCode + typeId + typeName;
    }

    /**
     * If the popup is already showing, dismissing it first fires onTypeSelected, and onShow
     * follows. The horizontal offset is half the anchor's layout-params width rather than its
     * measured width, so MATCH_PARENT (-1) gives 0 and WRAP_CONTENT (-2) gives -1.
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

    /**
     * onShow fires from showAt before the popup appears, and onTypeSelected fires from every
     * dismiss with the stored selection.
     */
    public interface StateChangeListener {
        void onShow();

        void onTypeSelected(int typeCode,int typeId,String typeName,String typeKey);
    }


    /**
     * Adapter over a SeachTypeBean's data list. It keeps its own bean reference and highlight
     * position, and both change only through updateData.
     */
    public static class MyAdapter extends BaseAdapter {

        final TypePopupwindow popupWindow;
        private SeachTypeBean typeBean;

        private int selectedPosition = -1;
        private Context context;

        public MyAdapter(TypePopupwindow popupWindow, Context context) {
            this.popupWindow = popupWindow;
            this.context = context;
        }

        /**
         * Indexes straight into the bean's data list, so the position must be below getCount.
         */
        public SeachTypeBean.DataEntity getDataEntity(int position){
            return typeBean.getData().get(position);
        }

        public void updateData(SeachTypeBean typeBean, int selectedLine) {
            // A null or empty bean is ignored and the previous data kept, but the highlight
            // position and the redraw still apply.
            if (typeBean != null && typeBean.getData().size() > 0)
                this.typeBean = typeBean;
            this.selectedPosition = selectedLine;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns zero rows when no bean has been accepted or its data list is null or empty.
            return typeBean != null && typeBean.getData() != null && typeBean.getData().size() > 0 ? typeBean.getData().size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getDataEntity(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the holder stored in the view's tag, so findViewById runs only
            // once per inflated row.
            if (convertView == null) {

                convertView = View.inflate(context, cn.com.jalrator.R.layout.popwindow_list_item, null);
                holder = new ViewHolder(this);
                holder.textView = (TextView) convertView
                        .findViewById(cn.com.jalrator.R.id.TextView);
                holder.divider = convertView
                        .findViewById(cn.com.jalrator.R.id.itemDivider);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(typeBean.getData().get(position).getItem_name());

            // Both branches set the background, text color and divider, because a recycled row may
            // still carry the other state. The selected row hides its divider.
            if (position == selectedPosition) {
                holder.textView.setBackgroundColor(context.getResources().getColor(cn.com.jalrator.R.color.ppw_list_bg_selected));
                holder.textView.setTextColor(context.getResources().getColor(cn.com.jalrator.R.color.ppw_list_text_color_selected));
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
                holder.textView.setBackgroundColor(context.getResources().getColor(cn.com.jalrator.R.color.ppw_list_bg_normal));
                holder.textView.setTextColor(context.getResources().getColor(cn.com.jalrator.R.color.ppw_list_text_color_normal));
            }


            return convertView;
        }

        static class ViewHolder {
            public TextView textView;
            public View divider;
            final MyAdapter adapter;

            ViewHolder(MyAdapter adapter) {
                this.adapter = adapter;
            }
        }
    }

}

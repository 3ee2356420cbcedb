package cn.com.jalrator.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.SeachPiceBean;
import cn.com.jalrator.bean.SeachPiceBean.ItemEntity;

public class PricePopupwindow$MyAdapter extends BaseAdapter {

    private SeachPiceBean bean;
    private Context context;
    private int selectedPosition = -1;
    final PricePopupwindow popupWindow;

    public PricePopupwindow$MyAdapter(PricePopupwindow pricePopupwindow, Context context) {
    	super();
        popupWindow = pricePopupwindow;
        this.context = context;
    }

    public SeachPiceBean.ItemEntity getItemEntity(int position) {
        return (SeachPiceBean.ItemEntity) bean.getItem().get(position);
    }

    public void updateData(SeachPiceBean bean, int selectedPosition) {
        if (bean != null && bean.getItem().size() > 0)
            this.bean = bean;
        else
            this.bean = null;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bean != null && bean.getItem() != null && bean.getItem().size() > 0 ? bean.getItem().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getItemEntity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PricePopupwindow$MyAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.popup_window_item_income, null);
            holder = new PricePopupwindow$MyAdapter$ViewHolder(this);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_income_name);
            holder.rootView = convertView.findViewById(R.id.view_bottom_line);
            convertView.setTag(holder);

        } else {
            holder = (PricePopupwindow$MyAdapter$ViewHolder) convertView.getTag();
        }
        holder.textView.setText(((SeachPiceBean.ItemEntity) bean.getItem().get(position)).getItem_name());
        if (position == selectedPosition) {
            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.textView.setTextColor(context.getResources().getColor(R.color.selected_text_color));
            holder.rootView.setVisibility(View.GONE);

        } else {
            holder.rootView.setVisibility(View.VISIBLE);
            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.normal_button_bg));
            holder.textView.setTextColor(context.getResources().getColor(R.color.unselected_text_color));
        }
        return convertView;
    }

}

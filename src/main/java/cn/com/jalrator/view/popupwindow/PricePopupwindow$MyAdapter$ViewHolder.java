package cn.com.jalrator.view.popupwindow;

import android.view.View;
import android.widget.TextView;

class  PricePopupwindow$MyAdapter$ViewHolder{
    public TextView textView;
    public View rootView;

    final PricePopupwindow$MyAdapter adapter;

    PricePopupwindow$MyAdapter$ViewHolder(PricePopupwindow$MyAdapter myAdapter) {
        adapter = myAdapter;
    }
}

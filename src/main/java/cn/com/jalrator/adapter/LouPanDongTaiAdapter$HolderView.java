package cn.com.jalrator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.R;

/**
 * Looks up the four child views once per inflated row. getView keeps it in the row's tag and
 * reuses it when the row is recycled.
 */
class LouPanDongTaiAdapter$HolderView {
    ImageView iconView;
    TextView titleView;
    TextView contentView;
    TextView timeView;

    public LouPanDongTaiAdapter$HolderView(LouPanDongTaiAdapter adapter, View view) {
        this.adapter = adapter;
        iconView = (ImageView) view.findViewById(R.id.item_lou_pan_news_icon_iv);
        titleView = (TextView) view.findViewById(R.id.item_lou_pan_news_title_tv);
        contentView = (TextView) view.findViewById(R.id.item_lou_pan_news_content_tv);
        timeView = (TextView) view.findViewById(R.id.item_lou_pan_news_time_tv);
    }

    final LouPanDongTaiAdapter adapter;
}

package cn.com.jalrator.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row's views so getView can refill a recycled row without looking them up again.
 */
class PreferenceListAdapter$ViewHolder {
    TextView name;
    TextView cityArea;
    TextView area;
    TextView price;
    TextView makeMoney;
    TextView estate;
    TextView archType;
    TextView decorate;
    ImageView image;
    final PreferenceListAdapter adapter;

    PreferenceListAdapter$ViewHolder(PreferenceListAdapter adapter) {
        this.adapter = adapter;
    }
}

package cn.com.jalrator.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the five row views that getView refills on every bind.
 */
class ZiXunAdapter$ViewHolder {
    public ImageView icon;
    public TextView name;
    public TextView title;
    public TextView date;
    public TextView source;
    final ZiXunAdapter adapter;

    ZiXunAdapter$ViewHolder(ZiXunAdapter adapter) {
        this.adapter = adapter;
    }
}

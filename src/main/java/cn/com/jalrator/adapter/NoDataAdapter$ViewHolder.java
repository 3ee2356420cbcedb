package cn.com.jalrator.adapter;

import android.widget.TextView;

/**
 * Holds the single text view of a row. getView keeps it in the row's tag.
 */
class NoDataAdapter$ViewHolder {
    public TextView textView;

    NoDataAdapter$ViewHolder(NoDataAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    final NoDataAdapter adapter;
}

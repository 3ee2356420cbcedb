package cn.com.jalrator.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached views of one money-code row. container takes the status background and actionText the
 * status button.
 */
class MyMoneyCodeAdapter$ViewHolder {
    public LinearLayout container;
    public TextView orderNoText;
    public TextView houseInfoText;
    public TextView overdueText;
    public TextView actionText;

    MyMoneyCodeAdapter$ViewHolder(MyMoneyCodeAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    final MyMoneyCodeAdapter adapter;
}

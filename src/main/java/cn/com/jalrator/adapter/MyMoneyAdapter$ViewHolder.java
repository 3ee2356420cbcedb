package cn.com.jalrator.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Child views of one balance-record row, kept in the row's tag so recycled rows skip findViewById.
 */
class MyMoneyAdapter$ViewHolder {
    TextView buyCodeText;
    TextView untreatedText;
    LinearLayout untreatedContainer;
    TextView unusedCountText;
    TextView createTimeText;
    View divider;

    MyMoneyAdapter$ViewHolder(MyMoneyAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    final MyMoneyAdapter adapter;
}

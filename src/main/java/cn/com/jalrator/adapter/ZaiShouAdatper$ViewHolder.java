package cn.com.jalrator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalrator.view.CustomListView;

/**
 * Per-row view cache built from the inflated layout. The adapter's getView uses only thumbnail,
 * name, price and count.
 */
class ZaiShouAdatper$ViewHolder {
    public ImageView image;
    public ImageView thumbnail;
    private TextView extraText;
    final ZaiShouAdatper adapter;
    public LinearLayout layout;
    public CustomListView listView;
    TextView name;
    TextView price;
    TextView count;

    /**
     * findViewById yields null for an id not in the layout, so any of these fields may be null.
     */
    public ZaiShouAdatper$ViewHolder(ZaiShouAdatper adapter, View view) {
        this.adapter = adapter;
        listView = (CustomListView) view.findViewById(2131558961);
        layout = (LinearLayout) view.findViewById(2131558958);
        image = (ImageView) view.findViewById(2131558960);
        thumbnail = (ImageView) view.findViewById(2131558887);
        name = (TextView) view.findViewById(2131558888);
        price = (TextView) view.findViewById(2131558890);
        extraText = (TextView) view.findViewById(2131558957);
        count = (TextView) view.findViewById(2131558959);
    }


}

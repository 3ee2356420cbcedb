/*
 * Shows news entries as rows of icon, name, title, date and source, with each row's views cached
 * in a holder kept as the row tag. updateItems fills or extends the list and redraws it. getView
 * binds the entry at a position, loading the icon from the image base URL and cutting the creation
 * time down to a date. The list starts empty.
 */
package cn.com.jalrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.ZiXunContentBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.DateTimeUtil;
import cn.com.jalrator.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZiXunAdapter extends BaseAdapter {

    private List<ZiXunContentBean.DataEntity> items;
    private Context context;

    public ZiXunAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public ZiXunContentBean.DataEntity getItemAt(int position) {
        return this.items.get(position);
    }

    /**
     * When append is false the old items are dropped first. When it is true the new ones are
     * appended. A null or empty list changes nothing.
     */
    public void updateItems(boolean append, List<ZiXunContentBean.DataEntity> items) {
        if (items != null && items.size() > 0) {
            if (!append) {
                this.items.clear();
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Counts only the stored entries; this adapter adds no header or footer rows of its own.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when a non-append update replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row finds its five child views once and stores them in the holder; later binds of
        // a recycled row read them back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_zixun, null);
            holder = new ViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_icom);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.title = (TextView) convertView.findViewById(R.id.tv_item_context);
            holder.date = (TextView) convertView.findViewById(R.id.tv_item_time);
            holder.source = (TextView) convertView.findViewById(R.id.tv_item_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The icon path is appended to the image base URL, with bg_banner_default as the
        // placeholder resource.
        Util.loadImage(URLConstant.IMAGE_BASE_URL + items.get(position).getIn_icon_url(),
                holder.icon, R.mipmap.bg_banner_default);
        holder.name.setText(items.get(position).getIn_name());
        holder.title.setText(items.get(position).getIn_title());
        // The creation time is parsed with the full date-and-time pattern and then formatted with
        // the date part only, so the time of day is dropped from the display.
        Date date = DateTimeUtil.parseDate(items.get(position).getIn_create_time(),
                "yyyy-MM-dd HH:mm:ss");
        holder.date.setText(DateTimeUtil.formatDate(date, "yyyy-MM-dd"));
        // The source is shown after the label "来自:".
        holder.source.setText("来自:" + items.get(position).getIn_come());
        return convertView;
    }

    /**
     * Holds the five child views of a row so findViewById runs only when the row is inflated.
     */
    static class ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView title;
        public TextView date;
        public TextView source;
        final ZiXunAdapter adapter;

        ViewHolder(ZiXunAdapter adapter) {
            this.adapter = adapter;
        }
    }
}

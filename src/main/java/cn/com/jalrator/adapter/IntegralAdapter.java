/*
 * Feeds a list of rows, each with a top header, a middle material block and three icon cells, from
 * a list of strings. The strings only decide how many rows there are: the text and images bound to
 * each row are fixed values chosen by whether its position is even or odd. addItems fills the list
 * and refreshes the view. getView inflates a row or recycles one through ViewHolder, then gives
 * four of its containers the shared PartClickListener, with the row position stored in a tag keyed
 * by that container's own id.
 */
package cn.com.jalrator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends BaseAdapter {
    /**
     * Used only to inflate row layouts in getView.
     */
    private Context context;
    private List<String> items = new ArrayList<String>();

    public IntegralAdapter(Context context) {
        this.context = context;
    }

    /**
     * Like List.get, throws IndexOutOfBoundsException for a position outside 0..getCount()-1.
     */
    public String getItemText(int position) {
        return items.get(position);
    }

    /**
     * append false replaces the list and true appends to it. A null or empty posts list is ignored,
     * so it neither clears the list nor refreshes the view.
     */
    public void addItems(boolean append, List<String> posts) {
        if (posts != null && posts.size() > 0) {
            if (!append) {
                items.clear();
            }
            items.addAll(posts);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up once per inflated row and kept in the view's tag, so a
        // recycled row skips every findViewById call.
        if (convertView == null) {
            convertView = View.inflate(context,
                    R.layout.item_list_integral_layout,
                    null);
            holder = new ViewHolder(this);
            holder.topBadge = (ImageView) convertView.findViewById(R.id.item_integral_top_badge_iv);
            holder.topTitle = (TextView) convertView.findViewById(R.id.item_integral_top_tv);
            holder.topIcon = (ImageView) convertView.findViewById(R.id.item_integral_top_icon_tv);
            holder.topContainer = (RelativeLayout) convertView.findViewById(R.id.item_integral_top_rl);

            holder.materialImage = (ImageView) convertView.findViewById(R.id.item_integral_material_cover_iv);
            holder.materialTitle = (TextView) convertView.findViewById(R.id.item_integral_material_title_tv);
            holder.materialSubtitle = (TextView) convertView.findViewById(R.id.item_integral_material_subtitle_tv);
            holder.materialContainer = (LinearLayout) convertView.findViewById(R.id.item_integral_material_ll);

            holder.iconOne = (ImageView) convertView.findViewById(R.id.item_integral_one_icon_iv);
            holder.labelOne = (TextView) convertView.findViewById(R.id.item_integral_one_label_tv);
            holder.subtitleOne = (TextView) convertView.findViewById(R.id.item_integral_one_subtitle_tv);
            holder.containerOne = (LinearLayout) convertView.findViewById(R.id.item_integral_one_ll);

            holder.iconTwo = (ImageView) convertView.findViewById(R.id.item_integral_two_icon_iv);
            holder.labelTwo = (TextView) convertView.findViewById(R.id.item_integral_two_label_tv);
            holder.subtitleTwo = (TextView) convertView.findViewById(R.id.item_integral_two_subtitle_tv);
            holder.containerTwo = (LinearLayout) convertView.findViewById(R.id.item_integral_two_ll);

            holder.iconThree = (ImageView) convertView.findViewById(R.id.item_integral_three_icon_iv);
            holder.labelThree = (TextView) convertView.findViewById(R.id.item_integral_three_label_tv);
            holder.subtitleThree = (TextView) convertView.findViewById(R.id.item_integral_three_subtitle_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Even positions (0, 2, …) hide the badge, show the icon and use the first set of texts
        // and cover image. Odd positions (1, 3, …) do the reverse. Both branches set every field
        // they touch, because a recycled view may come from a row of the other parity.
        if (position % 2 == 0){

            holder.topBadge.setVisibility(View.GONE);
            holder.topIcon.setVisibility(View.VISIBLE);
            holder.topTitle.setText("热门商品");

            holder.materialImage.setImageDrawable(UIUtil.getDrawable(R.drawable.grey_bg));
            holder.materialTitle.setText("精致欧式简约沙发套件");

            holder.iconOne.setImageDrawable(UIUtil.getDrawable(R.drawable.pic_dianshiji));
            holder.iconTwo.setImageDrawable(UIUtil.getDrawable(R.drawable.pic_gufen_));
            holder.iconThree.setImageDrawable(UIUtil.getDrawable(R.drawable.pic_tuan));
        }else{

            holder.topBadge.setVisibility(View.VISIBLE);
            holder.topIcon.setVisibility(View.GONE);
            holder.topTitle.setText("建材钢铁");

            holder.materialImage.setImageDrawable(UIUtil.getDrawable(R.drawable.grey_bg_document));
            holder.materialTitle.setText("建筑用钢条");

            holder.iconOne.setImageDrawable(UIUtil.getDrawable(R.drawable.pic_dianshiji));
            holder.iconTwo.setImageDrawable(UIUtil.getDrawable(R.drawable.pic_gufen_));
            holder.iconThree.setImageDrawable(UIUtil.getDrawable(R.drawable.pic_tuan));
        }
        // The position is tagged with setTag(int, Object), keyed by the container's own id, so the
        // listener can read it back with the same key. It is set on every bind because a recycled
        // container may still hold an older position.
        holder.topContainer.setTag(R.id.item_integral_top_rl,position);
        holder.topContainer.setOnClickListener(clickListener);

        holder.materialContainer.setTag(R.id.item_integral_material_ll,position);
        holder.materialContainer.setOnClickListener(clickListener);

        holder.containerOne.setTag(R.id.item_integral_one_ll,position);
        holder.containerOne.setOnClickListener(clickListener);

        holder.containerTwo.setTag(R.id.item_integral_two_ll,position);
        holder.containerTwo.setOnClickListener(clickListener);

        return convertView;
    }
    /**
     * One listener instance is shared by all rows and all four containers; onClick tells them
     * apart by view id, not by instance.
     */
    private View.OnClickListener clickListener=new PartClickListener(this);

    static class ViewHolder {
        ImageView topBadge;
        TextView topTitle;
        ImageView topIcon;
        ImageView materialImage;
        TextView materialTitle;
        TextView materialSubtitle;
        ImageView iconOne;
        TextView labelOne;
        TextView subtitleOne;
        ImageView iconTwo;
        TextView labelTwo;
        TextView subtitleTwo;
        ImageView iconThree;
        TextView labelThree;
        TextView subtitleThree;
        RelativeLayout topContainer;
        LinearLayout materialContainer;
        LinearLayout containerOne;
        LinearLayout containerTwo;
        final IntegralAdapter adapter;

        ViewHolder(IntegralAdapter adapter) {
            super();
            this.adapter = adapter;
        }
    }

    /**
     * Being a static nested class, it has no outer instance, so it holds the adapter through an
     * explicit field.
     */
    private static class PartClickListener implements View.OnClickListener {

        PartClickListener(IntegralAdapter adapter) {
            this.adapter = adapter;
        }

        final IntegralAdapter adapter;

        @Override
        public void onClick(View v) {
            // Branches on which container was clicked. Each case reads the position that getView
            // saved under that container's id.
            switch (v.getId()) {
                case R.id.item_integral_top_rl:// 顶部
                    int position = (Integer) v.getTag(R.id.item_integral_top_rl);
                    break;
                case R.id.item_integral_material_ll:// 中间
                    int position2 = (Integer) v.getTag(R.id.item_integral_material_ll);
                    break;
                case R.id.item_integral_one_ll:// 最下面1
                    int position3 = (Integer) v.getTag(R.id.item_integral_one_ll);
                    break;
                case R.id.item_integral_two_ll:// 最下面2
                    int position4 = (Integer) v.getTag(R.id.item_integral_two_ll);
                    break;
            }
        }
    }
}

package cn.com.jalrator.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.LouPanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs dynamicList. Unlike LMyAdapter, it keeps every entry it is given, with no cap on count.
 */
public class PreferentiaFragmentLuoPan$NewAdapter extends BaseAdapter {
	final PreferentiaFragmentLuoPan fragment;
    private List<LouPanBean.HsDynamicListEntity> entities;
    private Context context;

	public PreferentiaFragmentLuoPan$NewAdapter(PreferentiaFragmentLuoPan fragment, Context context) {
		super();
		this.fragment = fragment;
        entities = new ArrayList<LouPanBean.HsDynamicListEntity>();
        this.context = context;
	}

	/**
	 * index must be within 0..getCount()-1; List.get throws otherwise.
	 */
	public LouPanBean.HsDynamicListEntity getEntity(int index) {
        return this.entities.get(index);
    }

    /**
     * Null or empty input leaves the current entries in place. The view is notified either way.
     */
    public void setEntities(List<LouPanBean.HsDynamicListEntity> entity) {
        if (entity != null && entity.size() > 0) {
            this.entities.clear();
            this.entities.addAll(entity);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.entities.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	PreferentiaFragmentLuoPan$NewAdapter$ViewHolder viewholder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.old_new_item_layout, null);
            viewholder = new PreferentiaFragmentLuoPan$NewAdapter$ViewHolder(this);
            viewholder.title = (TextView) convertView.findViewById(R.id.title);
            viewholder.createTime = (TextView) convertView.findViewById(R.id.create_time);
            convertView.setTag(viewholder);
        } else {
        	viewholder = (PreferentiaFragmentLuoPan$NewAdapter$ViewHolder) convertView.getTag();
        }

        // Title and create time are shown exactly as received, with no formatting.
        viewholder.title.setText(entities.get(position).getHd_title());
        viewholder.createTime.setText(entities.get(position).getHd_create_time());

        return convertView;
    }
}

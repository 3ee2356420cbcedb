package cn.com.jalrator.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the child views of one integral row so recycled rows skip findViewById. Only the top,
 * material, one and two containers are held, matching the parts getView makes clickable.
 */
class IntegralAdapter$ViewHolder {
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

    IntegralAdapter$ViewHolder(IntegralAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}

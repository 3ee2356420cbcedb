package cn.com.jalrator.adapter;

import android.view.View;

import cn.com.jalrator.R;

/**
 * Click handler shared by the four clickable parts of an integral row. Each case must read the tag
 * with the same key getView used, or the tag comes back null and the Integer cast fails when
 * unboxed.
 */
class IntegralAdapter$1 implements View.OnClickListener {

    IntegralAdapter$1(IntegralAdapter adapter) {
        this.adapter = adapter;
    }

    final IntegralAdapter adapter;

    @Override
    public void onClick(View v) {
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

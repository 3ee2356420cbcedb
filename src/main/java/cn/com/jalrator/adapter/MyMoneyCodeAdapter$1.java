package cn.com.jalrator.adapter;

import android.content.Intent;
import android.view.View;

import cn.com.jalrator.ui.activity.MyMoneycodeEditActivity;
import cn.com.jalrator.ui.activity.MyMoneycodeReadActivity;
import cn.com.jalrator.util.LogUtil;

/**
 * Routes a tap on a row's action button using the status and position captured when the row was
 * bound.
 */
class MyMoneyCodeAdapter$1 implements View.OnClickListener {
    MyMoneyCodeAdapter$1(MyMoneyCodeAdapter adapter, int status, int position) {
        this.adapter = adapter;
        this.status = status;
        this.position = position;
    }

    final MyMoneyCodeAdapter adapter;
    final int status;
    final int position;

    @Override
    public void onClick(View v) {
        int type = status;
        LogUtil.logWarnStub("-----------", "-------type-----" + type);
        // 17 and 12 open the edit screen with the order number and the status as a text mode, e.g.
        // status 17 gives "17". 44, 18 and 9 open the read-only screen with the order number only.
        // Any other status does nothing.
        if (type == 17 || type == 12) {
            Intent intent = new Intent(adapter.context, MyMoneycodeEditActivity.class);
            intent.putExtra("key_intent_jump_base_data", adapter.items.get(position).getOrder_no());
            intent.putExtra("key_intent_jump_mode", type + "");
            adapter.context.startActivity(intent);
        } else if (type == 44 || type == 18 || type == 9) {
            // 查看信息
            Intent intent = new Intent(adapter.context, MyMoneycodeReadActivity.class);
            intent.putExtra("key_intent_jump_base_data", adapter.items.get(position).getOrder_no());
            adapter.context.startActivity(intent);

        }
    }
}

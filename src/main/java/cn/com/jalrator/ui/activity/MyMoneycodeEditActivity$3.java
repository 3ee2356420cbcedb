package cn.com.jalrator.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.com.jalrator.R;
import cn.com.jalrator.util.UIUtil;

/**
 * Places a call to the customer service number from resources. ACTION_CALL dials directly and
 * needs the CALL_PHONE permission.
 */
class MyMoneycodeEditActivity$3 implements DialogInterface.OnClickListener {
    final MyMoneycodeEditActivity activity;

    MyMoneycodeEditActivity$3(final MyMoneycodeEditActivity myMoneycodeEditActivity) {
        this.activity = myMoneycodeEditActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + UIUtil.getString(R.string.max_customer_service_phone))));
        dialog.dismiss();
    }
}

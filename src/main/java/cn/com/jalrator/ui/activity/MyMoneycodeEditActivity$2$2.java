package cn.com.jalrator.ui.activity;

import android.content.DialogInterface;

class MyMoneycodeEditActivity$2$2 implements DialogInterface.OnClickListener {
    final MyMoneycodeEditActivity$2 callback;

    MyMoneycodeEditActivity$2$2(MyMoneycodeEditActivity$2 arg) {
        this.callback = arg;
    }

    /**
     * Success choice: closes this form and opens the read view for the same order number.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.callback.activity.finish();
        this.callback.activity.jumpWithData(MyMoneycodeReadActivity.class, this.callback.activity.orderNo);
    }
}

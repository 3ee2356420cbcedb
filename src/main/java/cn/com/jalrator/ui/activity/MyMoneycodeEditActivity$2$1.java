package cn.com.jalrator.ui.activity;

import android.content.DialogInterface;

/**
 * Close button of the failure dialog. It only dismisses, so the form stays open for another try.
 */
class MyMoneycodeEditActivity$2$1 implements DialogInterface.OnClickListener {
    final MyMoneycodeEditActivity$2 callback;

    MyMoneycodeEditActivity$2$1(MyMoneycodeEditActivity$2 arg) {
        this.callback = arg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

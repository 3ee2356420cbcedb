package cn.com.jalrator.ui.activity;

import android.content.DialogInterface;

class MyMoneycodeEditActivity$4 implements DialogInterface.OnClickListener {
    final MyMoneycodeEditActivity activity;

    MyMoneycodeEditActivity$4(final MyMoneycodeEditActivity myMoneycodeEditActivity) {
        this.activity = myMoneycodeEditActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the help dialog, and no call is made.
        dialog.dismiss();
    }
}

package cn.com.jalrator.ui.activity;

import android.content.DialogInterface;

import cn.com.jalrator.LgzApp;

class MyMoneycodeEditActivity$2$3 implements DialogInterface.OnClickListener {
    final MyMoneycodeEditActivity$2 callback;

    MyMoneycodeEditActivity$2$3(MyMoneycodeEditActivity$2 arg) {
        this.callback = arg;
    }

    /**
     * The "返回首页" choice: closes every MyMomeyCodeActivity and this form, then opens MainActivity.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LgzApp.getInstance().finishActivitiesOf(MyMomeyCodeActivity.class);
        this.callback.activity.finish();
        this.callback.activity.jump(MainActivity.class);
    }
}

package cn.com.jalrator.ui.activity;

import cn.com.jalrator.R;
import cn.com.jalrator.util.StringUtil;

/**
 * Posted to the UI thread each tick because views cannot be changed from the Timer thread.
 */
class MyMoneycodeEditActivity$7$1 implements Runnable {
    final MyMoneycodeEditActivity$7 task;

    MyMoneycodeEditActivity$7$1(MyMoneycodeEditActivity$7 arg) {
        this.task = arg;
    }

    @Override
    public void run() {
        this.task.activity.sendCodeButton.setText(StringUtil.formatString(this.task.activity.getString(R.string.cws_sending_verify_code_countdown), this.task.activity.countdownSeconds));
        // Keeps the button disabled for the whole countdown.
        this.task.activity.sendCodeButton.setEnabled(false);
    }
}

package cn.com.jalrator.ui.activity;

import cn.com.jalrator.R;

class MyMoneycodeEditActivity$7$2 implements Runnable {
    final MyMoneycodeEditActivity$7 task;

    MyMoneycodeEditActivity$7$2(MyMoneycodeEditActivity$7 arg) {
        this.task = arg;
    }

    @Override
    public void run() {
        // Resets the count so the next send starts again from 60 seconds.
        this.task.activity.countdownSeconds = 60;
        this.task.activity.sendCodeButton.setText(this.task.activity.getString(R.string.cws_send_verify_code));
        this.task.activity.sendCodeButton.setEnabled(true);
    }
}

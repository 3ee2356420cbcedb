package cn.com.jalrator.ui.activity;

import cn.com.jalrator.util.UIUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs every 1000 ms from zero delay, so from 60 it finishes after about 60 ticks.
 */
class MyMoneycodeEditActivity$7 extends TimerTask {
    final MyMoneycodeEditActivity activity;
    final Timer timer;

    MyMoneycodeEditActivity$7(final MyMoneycodeEditActivity myMoneycodeEditActivity, Timer timer) {
        this.activity = myMoneycodeEditActivity;
        this.timer = timer;
    }

    @Override
    public void run() {
        // The first tick runs at once, so the button is disabled as soon as the send succeeds.
        UIUtil.post(new MyMoneycodeEditActivity$7$1(this));
        MyMoneycodeEditActivity myMoneycodeEditActivity = this.activity;
        myMoneycodeEditActivity.countdownSeconds--;
        // At zero, both the task and the Timer are cancelled so the timer thread ends, then the
        // button is restored.
        if (this.activity.countdownSeconds == 0) {
            cancel();
            this.timer.cancel();
            this.timer.purge();
            UIUtil.post(new MyMoneycodeEditActivity$7$2(this));
        }
    }
}

/*
 * Shows the splash layout with a translucent status bar, then after 800 ms opens one of two guide
 * screens chosen by a stored flag and closes itself.
 */
package cn.com.jalrator.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.UIUtil;

/**
 * @title: 启动页面
 */
public class SplashActivity extends BaseActivity{

    @Override
    protected boolean isSystemBarEnabled() {
        // Answers false to the BaseActivity hook; the status bar flags are set directly in
        // onCreate instead.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Add this flag if you need to change the status bar color
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_splash);
        UIUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The sp_isguide flag defaults to false, so a run where it was never stored goes
                // to GuideActivity; true goes to GuideCityActivity.
                boolean isGuide=SPUtil.getBoolean("sp_isguide",false);
                if(isGuide)
                    jump(GuideCityActivity.class);
                else
                    jump(GuideActivity.class);
                // Finishing after the jump keeps the splash out of the back stack, so Back from
                // the next screen does not return here.
                finish();
            }
        },800);
    }
}

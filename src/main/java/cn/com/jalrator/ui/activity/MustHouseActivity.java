/*
 * Shows a static page under a translucent status bar, with a back button that closes it. onCreate
 * sets the window flags, inflates the layout, and sizes a spacer view to the status bar's height
 * so the content starts below it.
 */
package cn.com.jalrator.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;

public class MustHouseActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Reads the platform's "status_bar_height" dimension by name. It returns 0 when the resource
     * is not found, and the cast drops any fractional pixels.
     */
    private int  getStatusBarHeight(){
        int result = 0;
        int resId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resId > 0) {
            result = (int) getResources().getDimension(resId);
        }
        return result;
    }

    @Override
    protected boolean isSystemBarEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.universal_navigation_bar_iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The layout must be set before findViewById, or the spacer and the back button would not be
     * found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_must_house);
        View statusBar = findViewById(R.id.v_statue);
        ViewGroup.LayoutParams statusBarParams = statusBar.getLayoutParams();
        statusBarParams.height = getStatusBarHeight();
        statusBar.setLayoutParams(statusBarParams);
        findViewById(R.id.universal_navigation_bar_iv_back).setOnClickListener(this);
    }
}

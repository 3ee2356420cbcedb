package cn.com.jalrator.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.ui.fragment.FragmentMine;

/**
 * Shows the saved user's avatar and masked phone number, or a login prompt when no login bean is
 * saved: the screen is FragmentMine, the same one as MainActivity's mine tab.
 */
public class MineActivity extends BaseActivity {

    @Override
    protected boolean isSystemBarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From KitKat on, content is drawn under a translucent status bar. FragmentMine gives its
        // status bar view the status bar's height so the page starts beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentMine()).commit();
        }
    }

}

/*
 * The main screen, where a bottom RadioGroup switches among four tab fragments held in one
 * container. Each fragment is created once, kept under its tag and reused after the screen is made
 * again. onCreate starts an update check, takes back existing tabs and picks the first tab from an
 * intent extra. Tabs can also be switched by a bus event. Back pressed twice within two seconds
 * closes all activities.
 */
package cn.com.jalrator.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.com.jalrator.LgzApp;
import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.UpdateBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.event.MainForRefreshEvent;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.service.DownloadApkService;
import cn.com.jalrator.ui.fragment.FragmentMine;
import cn.com.jalrator.ui.fragment.FragmentShouYe;
import cn.com.jalrator.ui.fragment.FragmentZhuanQian;
import cn.com.jalrator.ui.fragment.FragmentZiXun;
import cn.com.jalrator.util.PackageManagerUtil;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.dialog.CustomDialog;

import com.alibaba.fastjson.JSON;
import com.squareup.otto.Subscribe;

/**
 * 应用主界面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Tags for home, earn, consult and mine, in that order. selectInitialTab compares the intent
     * extra against them, and onCheckedChanged adds each fragment under the tag at the same index.
     */
    private static final String[] fragmentTags = new String[] { "fragment_tag_shouye",
            "fragment_tag_zhuanqian", "fragment_tag_zixun", "fragment_tag_mine" };
    private View headerView;
    private RelativeLayout bottomLayout;
    private RadioGroup tabGroup;
    private ImageView yiyuanButton;
    /**
     * Starts at 0, so the first back press always shows the exit tip rather than closing.
     */
    private long lastBackPressTime = 0;
    private FragmentShouYe homeFragment;
    private FragmentZhuanQian earnFragment;
    private FragmentZiXun consultFragment;
    private FragmentMine mineFragment;
    private FragmentManager fragmentManager;
    private int currentTab = -1;
    private boolean refreshing = false;
    UpdateBean updateBean;
    CustomDialog updateDialog;

    private void hideFragments(FragmentManager mFragmentManager, FragmentTransaction transaction) {
        for (String tag : fragmentTags) {
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            if (fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
    }

    private void initViews() {
        headerView = findViewById(R.id.main_header_rl);
        bottomLayout = (RelativeLayout) findViewById(R.id.main_activity_bottom);
        tabGroup = (RadioGroup) findViewById(R.id.main_bottom_title_rg);
        tabGroup.setOnCheckedChangeListener(this);

        yiyuanButton = (ImageView) findViewById(R.id.iv_main_yiyuan);
        yiyuanButton.setOnClickListener(this);
        selectInitialTab();
    }

    /**
     * Maps the intent extra to a tab, defaulting to home for a missing or unknown value; for
     * example "fragment_tag_mine" selects the mine tab. onCheckedChanged is called directly
     * because check does not notify when that id is already checked. When check does change the
     * selection, the listener has already run once, and the second run only hides and shows the
     * same fragment again.
     */
    private void selectInitialTab() {
        int checkedId = R.id.main_bottom_title_home;
        String intentTag = getIntent().getStringExtra("key_intent_jump_base_data");
        if (fragmentTags[0].equals(intentTag)) {
            // 首页即默认选中项
        } else if (fragmentTags[1].equals(intentTag)) {
            checkedId = R.id.main_bottom_title_earn;
        } else if (fragmentTags[2].equals(intentTag)) {
            checkedId = R.id.main_bottom_title_consult;
        } else if (fragmentTags[3].equals(intentTag)) {
            checkedId = R.id.main_bottom_title_mine;
        }
        tabGroup.check(checkedId);
        onCheckedChanged(tabGroup, checkedId);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override protected boolean isSystemBarEnabled() {
        return false;
    }
    /**
     * Runs asynchronously. A new dialog appears only when the server's version is above the
     * installed version code. Any exception while parsing, such as a non-JSON body or missing
     * data, is caught and nothing is shown.
     */
    public void checkForUpdate() {
        NetHelper.request(URLConstant.CHECK_UPDATE,new IRequestCallback<String>(){
            @Override public void onStart() {
            }
            @Override public void onError(Exception e) {
            }
            @Override public void onSuccess(String s) {
                try {
                    updateBean = JSON.parseObject(s, UpdateBean.class);
                    int version = updateBean.getData().getVersion();
                    if ( PackageManagerUtil.getVersionCode(activity) < version) {
                        // The dialog is built once and reused, so later checks show the same
                        // instance.
                        if (updateDialog == null){
                            updateDialog = new CustomDialog.AlertBuilder(activity)
                                    .setTitleBackgroundResource(R.mipmap.shape_alert_title_hongbao)
                                    .setTitle(UIUtil.getString(R.string.update_new_version_discover))
                                    .setMessage(UIUtil.getString(R.string.update_new_version_content))
                                    .setMessageGravity(Gravity.CENTER)
                                    .setPositiveButton(UIUtil.getString(R.string.update_manager_cancle), new DialogInterface.OnClickListener() {
                                        @Override public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton(UIUtil.getString(R.string.update_manager_confirm), new DialogInterface.OnClickListener() {
                                        @Override public void onClick(DialogInterface dialog, int which) {
                                            if(!SPUtil.getBoolean("key_update_forcing_downloading",false)){
                                                Intent dApk = new Intent(activity,DownloadApkService.class);
                                                dApk.putExtra("key_intent_jump_base_data",updateBean.getData().getUrl());
                                                activity.startService(dApk);
                                                UIUtil.showToast(UIUtil.getString(R.string.update_new_version_downloading)+"正在后台下载");
                                            }else {
                                                UIUtil.showToast(UIUtil.getString(R.string.update_new_version_downloading)+"已在后台下载");
                                            }

                                            dialog.dismiss();
                                        }
                                    }).create();
                        }
                        updateDialog.show();
                    }
                }catch (Exception e){
                }
            }
        });


    }

    /**
     * Hides every tagged fragment, then shows the checked tab's fragment, adding it on first use.
     * Any other id hides every tab and shows nothing.
     */
    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(fragmentManager, transaction);
        switch (checkedId) {
            case R.id.main_bottom_title_home:
                if (homeFragment == null) {
                    homeFragment = new FragmentShouYe();
                    transaction.add(R.id.main_activity_content, homeFragment, fragmentTags[0]);
                }
                transaction.show(homeFragment);
                break;
            case R.id.main_bottom_title_earn:
                if (earnFragment == null) {
                    earnFragment = new FragmentZhuanQian();
                    transaction.add(R.id.main_activity_content, earnFragment, fragmentTags[1]);
                }
                transaction.show(earnFragment);
                break;
            case R.id.main_bottom_title_consult:
                if (consultFragment == null) {
                    consultFragment = new FragmentZiXun();
                    transaction.add(R.id.main_activity_content, consultFragment, fragmentTags[2]);
                }
                transaction.show(consultFragment);
                break;
            case R.id.main_bottom_title_mine:
                if (mineFragment == null) {
                    mineFragment = new FragmentMine();
                    transaction.add(R.id.main_activity_content, mineFragment, fragmentTags[3]);
                }
                transaction.show(mineFragment);
                break;
        }
        // Allowing state loss lets a switch go through even after state is saved, for example when
        // a bus event arrives while the screen is stopped. A switch made then may not be restored.
        transaction.commitAllowingStateLoss();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_main_yiyuan:
                // The yiyuan screen opens only when a saved login exists; otherwise the register
                // dialog is shown.
                if(Util.loadSavedLoginBean()!=null){
                    jumpWithData(YiYuanActivity.class,"main");
                }else{
                    Util.showRegisterDialog(activity);
                }
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_main);

        // Starts before fragmentManager is set, but the callback uses only the dialog and
        // updateBean.
        checkForUpdate();
        fragmentManager = getSupportFragmentManager();
        // A screen made again (rotation, process restore) takes back the tabs it had, by their tags.
        homeFragment = (FragmentShouYe) fragmentManager.findFragmentByTag(fragmentTags[0]);
        earnFragment = (FragmentZhuanQian) fragmentManager.findFragmentByTag(fragmentTags[1]);
        consultFragment = (FragmentZiXun) fragmentManager.findFragmentByTag(fragmentTags[2]);
        mineFragment = (FragmentMine) fragmentManager.findFragmentByTag(fragmentTags[3]);
        initViews();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            // Example: a press at 10000 ms stores that time and shows the tip. A press at 11500 ms
            // is 1500 ms later, under 2000, so all activities close. A press at 12500 ms instead
            // would show the tip again and store the new time.
            if (currentTime - lastBackPressTime < 2000) {
                LgzApp.getInstance().finishAllActivities();
            } else {
                UIUtil.showToast(getString(R.string.exit_system_tip));
                lastBackPressTime = currentTime;
            }
            return true;
        }
        // Back is always consumed, while every other key returns false.
        return false;
    }

    /**
     * Event type 0 selects earn, 1 consult and 2 mine; any other type, or a null event, changes
     * nothing. The handler calls onCheckedChanged itself, as selectInitialTab does, so the
     * fragment switch happens even when the tab was already checked.
     */
    @Subscribe public void onMainForRefreshEvent(MainForRefreshEvent event) {
        if (event != null) {
            switch (event.type) {
                case 0:
                    tabGroup.check(R.id.main_bottom_title_earn);
                    onCheckedChanged(tabGroup, R.id.main_bottom_title_earn);
                    break;
                case 1:
                    tabGroup.check(R.id.main_bottom_title_consult);
                    onCheckedChanged(tabGroup, R.id.main_bottom_title_consult);
                    break;
                case 2:
                    tabGroup.check(R.id.main_bottom_title_mine);
                    onCheckedChanged(tabGroup, R.id.main_bottom_title_mine);
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * A login screen that offers two in-page forms, phone and password, and QQ or WeChat sign-in
 * through ShareSDK. Tab clicks flip usePhoneLogin, and showFragment then hides both forms and
 * shows or adds the chosen one under its tag. A third-party click runs authorize, and the platform
 * listener fills pendingLoginBean and posts message 88 to the handler. The handler then calls
 * thirdPartyLogin, which sends the openid and token to the server. What happens next depends on
 * error_code: the screen finishes, the register screen opens, or a toast is shown.
 */
package cn.com.jalrator.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.LoginBean;
import cn.com.jalrator.bean.LoginThreeBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.ui.fragment.FragmentLoginPassWord;
import cn.com.jalrator.ui.fragment.FragmentLoginPhone;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.view.dialog.CustomDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by the QQ or WeChat click just before authorize, and read later by the handler's toasts
     * and the bean's type. It keeps the last choice until another third-party button is clicked.
     */
    boolean isQqLogin = true;
    private static int qqType = 1;
    private static int wechatType = 6;
    /**
     * Index 1 is the phone form's tag and index 0 the password form's tag. showFragment and
     * initViews rely on that pairing, and hideFragments walks both tags.
     */
    private static final String[] fragmentTags =
            new String[] { "fragment_tag_rementuiji", "fragment_tag_kaipanyushou" };
    private ImageView backButton;
    private TextView agreementText;
    private LinearLayout wechatLayout;
    private LinearLayout qqLayout;

    private TextView phoneTab;
    private ImageView tabIcon;
    private TextView passwordTab;
    private TextView registerText;

    private FragmentLoginPhone phoneFragment;
    private FragmentLoginPassWord passwordFragment;
    private FragmentManager fragmentManager;
    CustomDialog loadingDialog;
    LoginThreeBean pendingLoginBean;
    /**
     * Built with no looper, so it is bound to the thread that constructs the activity. Messages
     * from the platform listener are therefore handled there, and toasts and the login request
     * start on that thread.
     */
    Handler handler = new Handler() {

        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 88:
                    // 已获取授权信息，进行第三方登录
                    thirdPartyLogin(pendingLoginBean);
                    break;
                case 101:
                    // 未安装客户端
                    UIUtil.showToast(isQqLogin ? "手机为安装QQ，请安装QQ" : "手机为安装微信，请安装微信");
                    break;
                case 102:
                    // 授权取消
                    UIUtil.showToast(isQqLogin ? "QQ授权取消" : "微信授权取消");
                    break;
                case 103:
                    // 授权失败
                    UIUtil.showToast(isQqLogin ? "QQ授权失败,请重试" : "微信授权失败,请重试");
                    break;
                case 104:
                    // 授权完成，开始处理用户信息
                    break;
            }
        }
    };
    /**
     * 权限实现回调
     */
    public PlatformActionListener platformListener = new PlatformActionListener() {
        // Only the user-info action, which showUser triggers, is handled; completions for any
        // other action are ignored.
        @Override public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            if (action== Platform.ACTION_USER_INFOR){
                // Message 104 is sent first, but the handler does nothing for it.
                handler.sendEmptyMessage(104);
                pendingLoginBean = new LoginThreeBean();
                pendingLoginBean.setType(isQqLogin ? "qq" : "weixin");

                // The login goes on only when both the user id and the token are non-empty. If
                // either is empty, message 88 is never sent and the user sees no message at all.
                if(!StringUtil.isEmpty(platform.getDb().getUserId()) && !StringUtil.isEmpty(platform.getDb().getToken())){
                    pendingLoginBean.setOpenid(platform.getDb().getUserId());
                    pendingLoginBean.setAccess_token(platform.getDb().getToken());
                    handler.sendEmptyMessage(88);
                }
            }
        }
        @Override public void onCancel(Platform platform, int action) {
            Log.e("onCancel", "登录取消");
            // Sends 102, and the handler shows the cancel toast for whichever platform isQqLogin
            // names.
            handler.sendEmptyMessage(102);
        }
        @Override public void onError(Platform platform, int action, Throwable throwable) {
            Log.e("onError", "登录失败"+throwable.toString());
            // Sends 103, which shows the failure toast for whichever platform isQqLogin names.
            handler.sendEmptyMessage(103);
        }
    };

    /**
     * Adds hide operations to the caller's transaction without committing it. Fragments that are
     * already hidden, or not yet added, are skipped; one taken back on a screen made again is
     * hidden too, though it has no view yet.
     */
    private void hideFragments(FragmentManager mFragmentManager, FragmentTransaction transaction) {
        for (String tag : fragmentTags) {
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            if (fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * Posts the third-party credentials and branches on the response's error_code. The loading
     * dialog is shown on start and dismissed on every outcome.
     */
    private void thirdPartyLogin(final LoginThreeBean bean) {

        // The JSON is built by string concatenation. For example, token "t" and openid "o" give
        // {"access_token":"t","openid":"o"}.
        String authinfo = "{\"access_token\":\""+ bean.getAccess_token() + "\",\"openid\":\"" + bean.getOpenid() + "\"" + "}";

        Map<String, String> params = new HashMap<>();
        params.put("type", bean.getType());
        // Uses the saved city id, or 1 when none is stored.
        params.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
        params.put("authinfo", authinfo);

        NetHelper.request(URLConstant.LOGIN_THIRD_PARTY, params, new IRequestCallback<String>() {
            @Override public void onStart() {
                // Depends on initViews having created loadingDialog before any login can start.
                loadingDialog.show();
            }

            @Override public void onError(Exception e) {
                loadingDialog.dismiss();
                UIUtil.showToast("登录失败");
            }

            @Override public void onSuccess(String s) {
                loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A response without error_code gives -1, which falls into default and shows
                    // "登录失败".
                    int errCode = jsonObject.optInt("error_code", -1);
                    switch (errCode) {
                        case 0:
                            s = jsonObject.optString("data", "");
                            // The data string is parsed only to check that it yields a bean. The
                            // raw string itself is what gets stored under "loginbean".
                            LoginBean loginBean = JSON.parseObject(s, LoginBean.class);
                            if (loginBean != null) {
                                SPUtil.putString("loginbean", s);
                                UIUtil.showToast(jsonObject.optString("msg", ""));
                                finish();
                            } else {
                                // A null parse result is treated like a network error and shows
                                // the same failure toast.
                                onError(null);
                            }
                            break;
                        case 1:
                            UIUtil.showToast(jsonObject.optString("msg", ""));
                            break;
                        // Code 10001 opens RegisterActivity and passes the same bean, so that
                        // screen receives the openid and token.
                        case 10001:
                            jumpWithLogin(RegisterActivity.class,bean);
                            break;
                        default:
                            onError(null);
                            break;
                    }
                } catch (JSONException e) {
                    // A body that is not JSON also ends in the failure toast.
                    onError(e);
                }
            }
        });

    }

    /**
     * isLeft true highlights phoneTab, false highlights passwordTab. Which fragment appears
     * depends on usePhoneLogin, which the tab clicks pass as isLeft.
     */
    private void setTabSelected(boolean isLeft) {
        if (isLeft) {
            phoneTab.setBackground(UIUtil.getDrawable(R.drawable.icon_login_tab1_selected));
            phoneTab.setTextColor(UIUtil.getColor(R.color.green));
            tabIcon.setImageDrawable(UIUtil.getDrawable(R.mipmap.ic_login_input_password));

            passwordTab.setBackground(UIUtil.getDrawable(R.drawable.icon_login_tab2));
            passwordTab.setTextColor(UIUtil.getColor(R.color.black_text_777777));
            showFragment();
        } else {
            passwordTab.setBackground(UIUtil.getDrawable(R.drawable.icon_login_tab2_selected));
            passwordTab.setTextColor(UIUtil.getColor(R.color.green));
            tabIcon.setImageDrawable(UIUtil.getDrawable(R.mipmap.ic_login_input_peizi));
            phoneTab.setTextColor(UIUtil.getColor(R.color.black_text_777777));
            phoneTab.setBackground(UIUtil.getDrawable(R.drawable.icon_login_tab1));
            showFragment();
        }
    }

    @Override protected boolean isSystemBarEnabled() {
        return false;
    }

    /**
     * Takes back any forms the fragment manager still holds, finds the views and wires every click
     * to onClick. It ends by showing the form for the current usePhoneLogin value. setTabSelected
     * is not called here, so the tabs look as inflated until the first tab switch.
     */
    private void initViews() {

        fragmentManager = getSupportFragmentManager();
        // A screen made again (rotation, process restore) takes back the forms it had, by their tags.
        phoneFragment = (FragmentLoginPhone) fragmentManager.findFragmentByTag(fragmentTags[1]);
        passwordFragment = (FragmentLoginPassWord) fragmentManager.findFragmentByTag(fragmentTags[0]);

        backButton = (ImageView) findViewById(R.id.iv_back);
        agreementText = (TextView) findViewById(R.id.login_content_tv);
        wechatLayout = (LinearLayout) findViewById(R.id.login_answer_weixin_ll);
        qqLayout = (LinearLayout) findViewById(R.id.login_answer_qq_ll);

        registerText = (TextView) findViewById(R.id.login_register_tv);
        registerText.setOnClickListener(this);
        phoneTab = (TextView) findViewById(R.id.login_tab_1);
        tabIcon = (ImageView) findViewById(R.id.login_tab_icon);
        passwordTab = (TextView) findViewById(R.id.login_tab_2);

        phoneTab.setOnClickListener(this);
        passwordTab.setOnClickListener(this);

        backButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        // The dialog cannot be cancelled by back or by an outside touch, so it stays up until the
        // request callback dismisses it.
        loadingDialog =
                new CustomDialog.AlertBuilder(activity).setCancelable(false).setAnimationStyle(-2).setCanceledOnTouchOutside(false).createLoadingDialog();
        // usePhoneLogin starts true, including on a screen made again, so the phone form shows
        // first.
        showFragment();
    }
    /**
     * true selects the phone form and false the password form. Only the tab clicks change it, and
     * they change it before calling setTabSelected.
     */
    private boolean usePhoneLogin = true;
    /**
     * 根据usePhoneLogin控制切换fragment
     */
    private void showFragment() {
        // A form is added only the first time it is needed; later calls reuse the stored instance
        // and just hide and show. For example, switching phone, then password, then phone adds two
        // fragments in all.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(fragmentManager, transaction);
        if (usePhoneLogin) {
            if (phoneFragment == null) {
                phoneFragment = new FragmentLoginPhone();
                transaction.add(R.id.fl_login_content, phoneFragment, fragmentTags[1]);
            }
            transaction.show(phoneFragment);
        } else {
            if (passwordFragment == null) {
                passwordFragment = new FragmentLoginPassWord();
                transaction.add(R.id.fl_login_content, passwordFragment, fragmentTags[0]);
            }
            transaction.show(passwordFragment);
        }
        // Plain commit is used here, and callers run it from onCreate and from tab clicks.
        transaction.commit();
    }

    /**
     * If the app's client is not installed, message 101 is sent and no authorization starts.
     * Otherwise the listener is attached and user info is requested.
     */
    public void authorize(String plat, int type) {
        if (ShareSDK.getPlatform(plat).isClientValid()) {
            Platform platform = ShareSDK.getPlatform(plat);
            if (platform.isValid()) {
                // 如果已授权，先移除授权后再授权
                platform.removeAccount();
            }
            //设置授权回调函数
            platform.setPlatformActionListener(platformListener);
            // Requests the user's own info (null means the authorized user). Its completion
            // arrives in onComplete with ACTION_USER_INFOR.
            platform.showUser(null);
        } else {
            handler.sendEmptyMessage(101);
        }
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.login_answer_weixin_ll:
                // Must be set before authorize, because the listener and handler read it to label
                // the bean and pick toasts.
                isQqLogin = false;
                authorize(Wechat.NAME, wechatType);
                break;
            case R.id.login_answer_qq_ll:
                isQqLogin = true;
                authorize(QQ.NAME, qqType);
                break;
            case R.id.login_content_tv:
                Intent intent = new Intent(this, CommonWebPageActivity.class);
                intent.putExtra("key_intent_jump_base_data",URLConstant.BASE_URL+"/html/user.html");
                intent.putExtra("key_intent_jump_mode","用户协议");
                startActivity(intent);
                break;
            case R.id.login_tab_1:
                // Acts only when the tab actually changes, so tapping the tab already selected
                // runs no transaction.
                if(!usePhoneLogin) {
                    usePhoneLogin = true;
                    setTabSelected(usePhoneLogin);
                }
                break;
            case R.id.login_tab_2:
                if(usePhoneLogin) {
                    usePhoneLogin = false;
                    setTabSelected(usePhoneLogin);
                }
                break;
            case R.id.login_register_tv:
                // The register link opens GetBackPasswordActivity and passes "register" as its
                // data.
                jumpWithData(GetBackPasswordActivity.class, "register");
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and above, the status bar is made translucent and the window draws the system
        // bar background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_login);
        // The SDK is started before any click can call authorize and is stopped again in
        // onDestroy.
        ShareSDK.initSDK(activity);

        initViews();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(activity);
    }


}

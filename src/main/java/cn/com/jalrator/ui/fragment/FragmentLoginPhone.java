/*
 * Runs the SMS-code login. The get-code button sends the mobile number to the server, and on
 * success a one-second timer counts the button down before it is enabled again. The login button
 * checks the mobile number and the code, then hands a request map to the inherited sendLogin. The
 * view is inflated once and kept, so later onCreateView calls return the same views detached from
 * their old parent, and onViewCreated binds the fields, the listeners and the inherited loading
 * dialog.
 */
package cn.com.jalrator.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.dialog.CustomDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Login by mobile number and SMS code, the sibling of FragmentLoginPassWord. The code comes from
 * SEND_SMS_CODE; LOGIN_URL is sent with type "mobilecode" through FragmentLoginPassWord's sendLogin,
 * which keeps the answer and closes the activity.
 */
public class FragmentLoginPhone extends FragmentLoginPassWord {

    /**
     * Sent as "type" to LOGIN_URL to choose the SMS code login method.
     */
    private static final String PHONE_CODE_TYPE = "mobilecode";
    /**
     * Kept across view re-creation so the typed text and the countdown label survive.
     */
    private View rootView;
    private EditText etMobile;
    private EditText etCode;
    private TextView tvGetCode;
    /**
     * Seconds left on the countdown. It is decremented on the timer thread, shown from posted UI
     * runnables, and reset to 60 on the UI thread once it reaches 0.
     */
    int countdownSeconds = 60;

    private void sendVerifyCode(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // The city id comes from preferences, with 1 used when none is saved.
        map.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
        NetHelper.request(URLConstant.SEND_SMS_CODE, map, new IRequestCallback<String>() {
            @Override
            public void onStart() {
                // Disabling at start keeps a second tap from sending another request while this
                // one runs.
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onError(Exception e) {
                tvGetCode.setEnabled(true);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing error_code reads as -1 and falls to default. Case 0 leaves the
                    // button disabled for the countdown, and case 1 shows the server's message and
                    // enables the button for a retry.
                    switch (object.optInt("error_code", -1)) {
                        case 0:
                            UIUtil.showToast(object.optString("msg", ""));
                            startCountdown();
                            break;
                        case 1:
                            UIUtil.showToast(object.optString("msg", ""));
                            tvGetCode.setEnabled(true);
                            break;
                        default:
                            // Any other code, like a parse failure below, goes through onError,
                            // which enables the button again so the user can retry.
                            onError(null);
                            break;
                    }
                } catch (JSONException e) {
                    onError(e);
                }
            }
        });
    }

    /**
     * Same countdown as RegisterActivity: the button stays disabled for 60 seconds and shows the
     * remaining seconds.
     */
    final void startCountdown() {
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so view changes are posted to
                // the main thread.
                UIUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        tvGetCode.setText(String.format(
                                UIUtil.getString(R.string.fs_sign_up_gain_verify_code_button2), countdownSeconds));
                        tvGetCode.setEnabled(false);
                    }
                });
                countdownSeconds--;
                // Starting from 60, the 60th tick brings the count to 0. The task and the timer
                // are then cancelled, so no further ticks run.
                if (countdownSeconds == 0) {
                    cancel();
                    timer.cancel();
                    timer.purge();
                    UIUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reset to 60 so the next countdown starts full.
                            countdownSeconds = 60;
                            tvGetCode.setText(UIUtil.getString(R.string.fs_sign_up_gain_verify_code_button));
                            tvGetCode.setEnabled(true);
                        }
                    });
                }
            }
        };
        // The first tick runs at once, then one every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    private void login(String number, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("type", PHONE_CODE_TYPE);
        map.put("mobile", number);
        map.put("verify_code", code);
        sendLogin(map);
    }

    @Override
    public void onClick(View v) {
        // Read before the switch because both buttons need the mobile number.
        String mobile = etMobile.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_getcode:
                // Getting a code shows one toast for both an empty and a malformed number.
                if (StringUtil.isEmpty(mobile) || !Util.isPhoneNumber(mobile)) {
                    UIUtil.showToast("请输入正确手机号码");
                    break;
                }
                sendVerifyCode(mobile);
                break;
            case R.id.bt_login:
                String code = etCode.getText().toString().trim();
                // The login checks run in order (empty number, number format, empty code), and the
                // first that fails shows its toast and stops.
                if (StringUtil.isEmpty(mobile)) {
                    UIUtil.showToast("手机号码不可为空");
                    break;
                }
                if (!Util.isPhoneNumber(mobile)) {
                    UIUtil.showToast("手机号码格式不正确");
                    break;
                }
                if (StringUtil.isEmpty(code)) {
                    UIUtil.showToast("请输入验证码");
                    break;
                }
                login(mobile, code);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup vp = (ViewGroup) rootView.getParent();
            if (vp != null) {
                vp.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_login_phone, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        etMobile = (EditText) view.findViewById(R.id.ed_phone);
        etCode = (EditText) view.findViewById(R.id.ed_verification_code);
        tvGetCode = (TextView) view.findViewById(R.id.tv_getcode);
        view.findViewById(R.id.bt_login).setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        // A new loading dialog is built on every view creation and stored in the inherited
        // loadingDialog field.
        loadingDialog = new CustomDialog.AlertBuilder(getActivity())
                .setCancelable(false)
                .setAnimationStyle(-2)
                .setCanceledOnTouchOutside(false)
                .createLoadingDialog();
    }
}

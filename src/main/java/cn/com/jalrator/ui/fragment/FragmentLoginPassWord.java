/*
 * Logs a user in with a mobile number and a password. onViewCreated binds the inputs and builds a
 * loading dialog that cannot be cancelled. A tap on the login icon validates both fields, and then
 * login puts the number, the password and type "mobilepassword" into a map for sendLogin.
 * sendLogin shows the dialog while the request runs. On error_code 0 it stores the raw "data" JSON
 * under "loginbean" and finishes the host activity; on code 1 it shows the server's message; every
 * other outcome shows a failure toast.
 */
package cn.com.jalrator.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseFragment;
import cn.com.jalrator.bean.LoginBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.ui.activity.GetBackPasswordActivity;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.dialog.CustomDialog;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class FragmentLoginPassWord extends BaseFragment implements View.OnClickListener {

    /**
     * Sent as the "type" parameter to mark a password login.
     */
    private static final String PASS_WORD_TYPE = "mobilepassword";
    private View rootView;
    private EditText etMobile;
    private EditText etPassword;
    private ImageView ivLogin;
    private TextView tvForgetPassword;
    CustomDialog loadingDialog;

    private void login(String number, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("type", PASS_WORD_TYPE);
        map.put("mobile", number);
        map.put("password", password);
        sendLogin(map);
    }

    /**
     * Sends LOGIN_URL with these values and keeps a successful answer as "loginbean". The SMS-code
     * login (FragmentLoginPhone) logs in through it too.
     */
    final void sendLogin(Map<String, String> map) {
        NetHelper.request(URLConstant.LOGIN_URL, map,
                new IRequestCallback<String>() {

                    @Override
                    public void onStart() {
                        // loadingDialog is created in onViewCreated, so sendLogin must not run
                        // before the view exists.
                        loadingDialog.show();
                    }

                    @Override
                    public void onError(Exception e) {
                        loadingDialog.dismiss();
                        UIUtil.showToast("登录失败");
                    }

                    @Override
                    public void onSuccess(String data) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(data);
                            // A missing error_code reads as -1 and falls to the failure branch.
                            switch (object.optInt("error_code", -1)) {
                                case 0:
                                    String info = object.optString("data", "");
                                    try {
                                        // The raw string is saved only after it parses into a
                                        // non-null LoginBean. A parse exception shows the failure
                                        // toast. A null bean does nothing further, since the
                                        // dialog is already dismissed.
                                        LoginBean bean = JSON.parseObject(info, LoginBean.class);
                                        if (bean != null) {
                                            SPUtil.putString("loginbean", info);
                                            UIUtil.showToast(object.optString("msg", ""));
                                            // Ends the host activity, which closes the login
                                            // screen after a successful login.
                                            getActivity().finish();
                                        }
                                    } catch (Exception e) {
                                        onError(null);
                                    }
                                    break;
                                case 1:
                                    // Code 1 shows the server's own message and leaves the screen
                                    // open for another try.
                                    UIUtil.showToast(object.optString("msg", ""));
                                    break;
                                default:
                                    onError(null);
                                    break;
                            }

                        } catch (JSONException e) {
                            onError(e);
                        }
                    }
                }
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_password:
                openActivity(GetBackPasswordActivity.class);
                break;
            case R.id.login_icon_password:
                // Both inputs are trimmed before the checks. The checks run in order and stop at
                // the first failure, so each tap shows at most one toast.
                String mobile = etMobile.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (StringUtil.isEmpty(mobile)) {
                    UIUtil.showToast("手机号码不可为空");
                    break;
                }
                if (!Util.isPhoneNumber(mobile)) {
                    UIUtil.showToast("手机号码格式不正确");
                    break;
                }
                if (StringUtil.isEmpty(password)) {
                    UIUtil.showToast("请输入登录密码");
                    break;
                }
                login(mobile, password);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view lifetimes and detached from its old parent before
        // it is returned again, since a view can have only one parent.
        if (rootView != null) {
            ViewGroup vp = (ViewGroup) rootView.getParent();
            if (vp != null) {
                vp.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_login_password, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        etMobile = (EditText) view.findViewById(R.id.et_mobile);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        tvForgetPassword = (TextView) view.findViewById(R.id.tv_forget_password);
        ivLogin = (ImageView) view.findViewById(R.id.login_icon_password);
        ivLogin.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        // The dialog ignores the back key and touches outside it, so it stays up until the
        // request's callback dismisses it.
        loadingDialog = new CustomDialog.AlertBuilder(getActivity())
                .setCancelable(false)
                .setAnimationStyle(-2)
                .setCanceledOnTouchOutside(false)
                .createLoadingDialog();
    }
}

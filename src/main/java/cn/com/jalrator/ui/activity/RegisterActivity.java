/*
 * Completes account setup after a third-party login by collecting a phone number, an SMS code, an
 * optional password and an invite code. onCreate reads the third-party credentials from the
 * launching intent and wires the views. The send-code button calls sendVerifyCode, which asks the
 * server for an SMS and, on success, starts a 60-second countdown on that button. The register
 * button leads to onClick, which validates the form and then calls register. register posts the
 * credentials plus the form and, on success, stores the login data and closes this screen and any
 * LoginActivity. Both requests share one loading dialog.
 */
package cn.com.jalrator.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.LgzApp;
import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.LoginBean;
import cn.com.jalrator.bean.LoginThreeBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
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
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set once in onCreate from the intent extra. register reads its type, access token and
	 * openid.
	 */
	private LoginThreeBean thirdPartyInfo;
	/**
	 * Overwritten with the trimmed phone field by both sendVerifyCode and the register branch of
	 * onClick.
	 */
	private String phoneNumber;

	private EditText phoneEdit;
	private EditText verifyCodeEdit;
	private EditText passwordEdit;
	private EditText inviteCodeEdit;
	/**
	 * Bound to the R.id.protocolImage view in initViews, so onClick handles its taps under that
	 * id.
	 */
	private ImageView registerButton;

	TextView sendCodeButton;

	/**
	 * Created in initViews. Every onStart of both requests shows it, and each onError or onSuccess
	 * dismisses it, so initViews must run before any request starts.
	 */
	CustomDialog progressDialog;

	private void register(String mobile, String verifyCode, String inviteCode, String password) {

		// authinfo is JSON text built by plain concatenation. For example, token abc and openid x1
		// give {"access_token":"abc","openid":"x1"}.
		String authInfo = "{\"access_token\":\"" + thirdPartyInfo.getAccess_token() + "\",\"openid\":\"" + thirdPartyInfo.getOpenid() + "\"}";

		Map<String, String> params = new HashMap<String, String>();
		params.put("type", thirdPartyInfo.getType());
		params.put("authinfo", authInfo);
		// City id comes from preferences and falls back to 1, so with no stored city the request
		// sends "1".
		params.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
		params.put("mobile", mobile);
		params.put("verify_code", verifyCode);
		// The password is sent only when it is non-empty, but invite_code is always sent, even as
		// an empty string.
		if (!StringUtil.isEmpty(password)) {
			params.put("password", password);
		}
		params.put("invite_code", inviteCode);

		NetHelper.request(URLConstant.THIRD_REGISTER, params, new IRequestCallback<String>() {
			@Override
			public void onStart() {
				progressDialog.show();
			}

			@Override
			public void onError(Exception e) {
				progressDialog.dismiss();
			}

			@Override
			public void onSuccess(String response) {
				progressDialog.dismiss();
				try {
					JSONObject object = new JSONObject(response);
					// A missing error_code reads as -1 and falls to the default branch.
					// onError(null) there only dismisses the dialog, with no message.
					int status = object.optInt("error_code", -1);
					switch (status) {
						case 0:
							String data = object.optString("data", "");
							// The data field is parsed only to check that it forms a LoginBean.
							// The raw data string is what gets stored under "loginbean".
							LoginBean bean = JSON.parseObject(data, LoginBean.class);
							if (bean != null) {
								SPUtil.putString("loginbean", data);
								UIUtil.showToast(object.optString("msg", ""));
								LgzApp.getInstance().finishActivitiesOf(LoginActivity.class);
								finish();
							} else {
								// this is the anonymous callback, so this calls its own onError
								// and dismisses the dialog again.
								this.onError(null);
							}
							break;
						// Code 1 is a server-side refusal. Its message is shown and the user stays
						// on the form.
						case 1:
							UIUtil.showToast(object.optString("msg", ""));
							break;
						default:
							this.onError(null);
							break;
					}
				} catch (JSONException e) {
					this.onError(e);
				}
			}
		});

	}

	private void initViews() {
		phoneEdit = (EditText) findViewById(R.id.phoneEdit);
		sendCodeButton = (TextView) findViewById(R.id.sendCodeButton);
		verifyCodeEdit = (EditText) findViewById(R.id.verifyCodeEdit);
		passwordEdit = (EditText) findViewById(R.id.passwordEdit);
		inviteCodeEdit = (EditText) findViewById(R.id.inviteCodeEdit);
		registerButton = (ImageView) findViewById(R.id.protocolImage);

		sendCodeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);

		// Loading dialog that a touch outside cannot dismiss. It is shown and hidden only by the
		// request callbacks.
		progressDialog = new CustomDialog.AlertBuilder(activity)
				.setAnimationStyle(-2)
				.setCanceledOnTouchOutside(false)
				.createLoadingDialog();
	}

	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}

	/**
	 * Looks up the platform dimen "status_bar_height" and returns its pixel size truncated to int.
	 * It returns 0 when the resource id is not found.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = (int) getResources().getDimension(resourceId);
		}
		return result;
	}

	private void sendVerifyCode() {

		phoneNumber = phoneEdit.getText().toString().trim();

		// An empty or malformed number stops here with a toast, and no request is sent.
		if (StringUtil.isEmpty(phoneNumber) || !Util.isPhoneNumber(phoneNumber)) {
			UIUtil.showToast("请输入正确手机号码");
			return;
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("mobile", phoneNumber);
		params.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
		NetHelper.request(URLConstant.SEND_SMS_CODE, params, new IRequestCallback<String>() {

			@Override
			public void onStart() {
				progressDialog.show();
			}

			@Override
			public void onError(Exception e) {
				progressDialog.dismiss();
				// Re-enables the send button on failure so the user can retry.
				sendCodeButton.setEnabled(true);
			}

			@Override
			public void onSuccess(String response) {
				progressDialog.dismiss();
				try {
					JSONObject object = new JSONObject(response);
					int status = object.optInt("error_code", -1);
					switch (status) {
						case 0:
							UIUtil.showToast(object.optString("msg", ""));
							// The countdown starts only when the server accepts the request with
							// code 0.
							startCountdown();
							break;
						case 1:
							UIUtil.showToast(object.optString("msg", ""));
							break;
						default:
							this.onError(null);
							break;
					}
				} catch (JSONException e) {
					this.onError(e);
				}
			}

		});
	}

	/**
	 * Seconds left on the send-code countdown. The timer thread decrements it and a posted UI
	 * runnable resets it to 60.
	 */
	int countdownSeconds = 60;

	/**
	 * Ticks every 1000 ms, starting at once. Each tick posts a UI update that shows the current
	 * value and disables the button, then decrements. First tick: the button shows 60 and the
	 * value drops to 59. On the 60th tick the value reaches 0, the timer stops, and a posted
	 * runnable restores the original text, resets the value to 60 and enables the button.
	 */
	final void startCountdown() {
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				UIUtil.post(new Runnable() {
					@Override
					public void run() {
						sendCodeButton.setText(String.format(
								getString(R.string.fs_sign_up_gain_verify_code_button2), countdownSeconds));
						sendCodeButton.setEnabled(false);
					}
				});
				countdownSeconds--;
				if (countdownSeconds == 0) {
					// Cancels both the task and its Timer, and purges the Timer, so no further
					// ticks run.
					cancel();
					timer.cancel();
					timer.purge();
					UIUtil.post(new Runnable() {
						@Override
						public void run() {
							countdownSeconds = 60;
							sendCodeButton.setText(getString(R.string.fs_sign_up_gain_verify_code_button));
							sendCodeButton.setEnabled(true);
						}
					});
				}
			}
		};
		timer.schedule(task, 0, 1000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_image:
				finish();
				break;
			case R.id.sendCodeButton:
				sendVerifyCode();
				break;
			// A tap on registerButton starts registration. Only the phone number and the SMS code
			// are checked here. The password and invite code go through as entered.
			case R.id.protocolImage: {
				phoneNumber = phoneEdit.getText().toString().trim();
				String verifyCode = verifyCodeEdit.getText().toString().trim();
				String password = passwordEdit.getText().toString().trim();
				String inviteCode = inviteCodeEdit.getText().toString().trim();

				if (StringUtil.isEmpty(phoneNumber) || !Util.isPhoneNumber(phoneNumber)) {
					UIUtil.showToast("请输入正确手机号码");
					return;
				}

				// The SMS code is only checked for emptiness. Its format and length are left to
				// the server.
				if (StringUtil.isEmpty(verifyCode)) {
					UIUtil.showToast("请输入短信验证码");
					return;
				}

				register(phoneNumber, verifyCode, inviteCode, password);
			}
			break;
			default:
				break;
		}
	}

	/**
	 * On API 19 and above the status bar is made translucent. The statusBar spacer view is then
	 * sized to the status bar height so the title bar sits below it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = this.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_signup);

		View statusBar = findViewById(R.id.statusBar);
		ViewGroup.LayoutParams statusBarLayoutParams = statusBar.getLayoutParams();
		statusBarLayoutParams.height = getStatusBarHeight();
		statusBar.setLayoutParams(statusBarLayoutParams);

		findViewById(R.id.back_image).setOnClickListener(this);
		TextView titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText("完善账号信息");

		// The extra "key_intent_jump_mode" carries the serialized LoginThreeBean from the previous
		// screen.
		thirdPartyInfo = (LoginThreeBean) getIntent().getSerializableExtra("key_intent_jump_mode");

		// Without credentials, registration cannot build authinfo, so the user gets an error toast
		// and the screen finishes.
		if (thirdPartyInfo == null) {
			UIUtil.showToast("系统错误");
			finish();
		}

		initViews();
	}

}

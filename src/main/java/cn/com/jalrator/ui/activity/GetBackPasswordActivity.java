/*
 * Lets a user either reset a password or register with a phone number, SMS code and password.
 * Register mode is chosen when the intent extra "key_intent_jump_base_data" is non-empty. onCreate
 * sets that mode before initViews, which decides whether the invite field shows and builds the
 * loading dialog that every request uses. The send-code button posts the phone number to one of
 * two code endpoints and, on error_code 0, starts a 60-tick countdown that disables the button.
 * Submit checks the inputs and then calls register or resetPassword, and both close the screen on
 * error_code 0.
 */
package cn.com.jalrator.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.dialog.CustomDialog;
import cn.com.jalrator.view.dialog.CustomDialog.AlertBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class GetBackPasswordActivity extends BaseActivity implements View.OnClickListener{

	private LinearLayout inviteLayout;
	private EditText inviteEditText;
	
	private EditText passwordEditText;
	private EditText phoneEditText;
	private EditText codeEditText;
	private ImageView submitButton;
	private String phoneNumber;
	
	/**
	 * Stays false unless onCreate finds a non-empty jump extra; it must be set before initViews
	 * and the title text read it.
	 */
	private boolean isRegister = false;
	
	CustomDialog loadingDialog;
	
	TextView sendCodeButton;
	/**
	 * Decremented on the Timer thread and reset to 60 inside a Runnable handed to UIUtil.post, so
	 * it is shared across threads; 60 is the first count shown.
	 */
	volatile int countdown = 60;// 倒计时
	private String jumpData;
	
	/**
	 * Posts the form to RESET_PASSWORD. error_code 0 shows the server msg and closes the screen,
	 * and 1 shows msg and stays. Anything else, such as 2 or a missing code read as -1, takes the
	 * failure toast.
	 */
	private void resetPassword(String username,String verifycode,String password){
		Map<String, String> params = new HashMap<>();
		params.put("username", username);
		params.put("verify_code", verifycode);
		params.put("password", password);
		NetHelper.post(URLConstant.RESET_PASSWORD, params, new IRequestCallback<String>() {
			
			@Override
			public void onStart() {
				loadingDialog.show();
			}
			
			@Override
			public void onSuccess(String result) {
				loadingDialog.dismiss();
				try {
					JSONObject object = new JSONObject(result);
					int resultCode = object.optInt("error_code", -1);
					switch (resultCode) {
					case 0:
						UIUtil.showToast(object.optString("msg", ""));
						finish();
						break;
					case 1:
						UIUtil.showToast(object.optString("msg", ""));
						break;
					default:
						// Reuses this callback's own failure path with no exception, so the dialog
						// is dismissed once and the generic toast shows.
						onError(null);
						break;
					}
				} catch (JSONException e) {
					onError(e);
				}
			}
			
			@Override
			public void onError(Exception e) {
				loadingDialog.dismiss();
				UIUtil.showToast("找回密码失败");
			}
		});
	}
	
	/**
	 * Same response handling as resetPassword, but against REGISTER and with invite_code added;
	 * the invite is sent as read, so it can be an empty string.
	 */
	private void register(String username,String verifycode,String password,String invite){
		Map<String, String> params = new HashMap<>();
		params.put("username", username);
		params.put("verify_code", verifycode);
		params.put("password", password);
		params.put("invite_code", invite);
		NetHelper.post(URLConstant.REGISTER, params, new IRequestCallback<String>() {
			
			@Override
			public void onStart() {
				loadingDialog.show();
			}
			
			@Override
			public void onSuccess(String result) {
				loadingDialog.dismiss();
				try {
					JSONObject object = new JSONObject(result);
					int resultCode = object.optInt("error_code", -1);
					switch (resultCode) {
					case 0:
						UIUtil.showToast(object.optString("msg", ""));
						finish();
						break;
					case 1:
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
			
			@Override
			public void onError(Exception e) {
				loadingDialog.dismiss();
				UIUtil.showToast("注册失败");
			}
		});
	}
	
	/**
	 * Runs after isRegister is settled; the invite row is only made visible in register mode and
	 * otherwise keeps the layout's own visibility.
	 */
	private void initViews(){
		inviteLayout = (LinearLayout) findViewById(R.id.ll_invite);
		if (isRegister) {
			inviteLayout.setVisibility(View.VISIBLE);
		}
		inviteEditText = (EditText) findViewById(R.id.et_invite);
		phoneEditText = (EditText) findViewById(R.id.et_phone);
		sendCodeButton = (TextView) findViewById(R.id.tv_sendcode);
		codeEditText = (EditText) findViewById(R.id.et_code);
		passwordEditText = (EditText) findViewById(R.id.et_psw);
		submitButton = (ImageView) findViewById(R.id.iv_toggle);
		sendCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		// Created here once; the send-code, register and reset callbacks all show and dismiss this
		// same dialog.
		loadingDialog = new AlertBuilder(activity).setAnimationStyle(-2).setCanceledOnTouchOutside(false).createLoadingDialog();
	}
	
	/**
	 * Looks up the platform's status_bar_height dimension and returns 0 when it is not found,
	 * which leaves the spacer view with zero height.
	 */
	private int getStatusBarHeight() {      
		  int result = 0;      
		  int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");      
		  if (resourceId > 0) {          
			  result = (int) getResources().getDimension(resourceId);      
			  }     
		  return result;  
	}

	/**
	 * Stores the trimmed phone in phoneNumber and sends nothing unless it is non-empty and passes
	 * Util.isPhoneNumber; the endpoint follows the mode.
	 */
	private void sendVerifyCode() {
		phoneNumber = phoneEditText.getText().toString().trim();
		if (!StringUtil.isEmpty(phoneNumber) && Util.isPhoneNumber(phoneNumber)) {
			Map<String, String> params = new HashMap<>();
			params.put("mobile", phoneNumber);
			NetHelper.post(isRegister? URLConstant.REGISTER_CODE:URLConstant.RESET_CODE, params, new IRequestCallback<String>() {

				@Override
				public void onStart() {
					loadingDialog.show();
				}

				@Override
				public void onSuccess(String result) {
					loadingDialog.dismiss();
					try {
						JSONObject object = new JSONObject(result);
						int resultCode = object.optInt("error_code", -1);
						switch (resultCode) {
						case 0:
							UIUtil.showToast(object.optString("msg", ""));
							// Only a 0 result starts the countdown, so a rejected request leaves
							// the button usable.
							startCountdown();
							break;
						case 1:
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
				
				@Override
				public void onError(Exception e) {
					loadingDialog.dismiss();
					// Unlike the other requests, failure here shows no toast; it only re-enables
					// the send button.
					sendCodeButton.setEnabled(true);
				}
			});
		}else {
			UIUtil.showToast("请输入正确手机号码");
		}
	}

	/**
	 * Ticks every 1000 ms, starting at once; each tick posts the current count to the button and
	 * disables it, then decrements. Starting from 60, the ticks show 60 down to 1. The tick that
	 * brings the count to 0 stops the timer and posts a reset, so the button comes back after
	 * about 59 seconds.
	 */
	final void startCountdown() {
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				UIUtil.post(new Runnable() {
					@Override
					public void run() {
						sendCodeButton.setText(String.format(getString(R.string.fragment_mine_countdown_format), countdown));
						sendCodeButton.setEnabled(false);
					}
				});
				countdown--;
				if (countdown == 0) {
					// cancel stops this task, timer.cancel ends the timer thread and purge drops
					// the cancelled task, so no further ticks run.
					cancel();
					timer.cancel();
					timer.purge();
					UIUtil.post(new Runnable() {
						@Override
						public void run() {
							// Resetting to 60 here lets the next successful send start a full
							// countdown.
							countdown = 60;
							sendCodeButton.setText(getString(R.string.fragment_mine_sendcode));
							sendCodeButton.setEnabled(true);
						}
					});
				}
			}
		}, 0, 1000);
	}

	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}
	
	/**
	 * iv_back is wired in onCreate; tv_sendcode and the iv_toggle submit image are wired in
	 * initViews.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_sendcode:
			sendVerifyCode();
			break;
		case R.id.iv_toggle:
			phoneNumber = phoneEditText.getText().toString().trim();
			String code = codeEditText.getText().toString().trim();
			String password = passwordEditText.getText().toString().trim();
			String invite = inviteEditText.getText().toString().trim();
			// Checks the phone, then the code, then the password, and stops at the first problem
			// with a toast; the invite is never checked.
			if (!StringUtil.isEmpty(phoneNumber) && Util.isPhoneNumber(phoneNumber)) {
				if (StringUtil.isEmpty(code)) {
					UIUtil.showToast("请输入短信验证码");
				}else if (StringUtil.isEmpty(password)) {
					UIUtil.showToast("请输入密码");
				}else {
					if (isRegister) {
						register(phoneNumber, code, password, invite);
					}else {
						resetPassword(phoneNumber, code, password);
					}
				}
			}else {
				UIUtil.showToast("请输入正确手机号码");
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On KitKat and later the status bar turns translucent so content draws beneath it; the
		// view_statusbar spacer sized below takes back that height.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
		setContentView(R.layout.ui_getbackpassword);
		jumpData = getIntent().getStringExtra("key_intent_jump_base_data");
		View statusbar = findViewById(R.id.view_statusbar);
		ViewGroup.LayoutParams params = statusbar.getLayoutParams();
		params.height = getStatusBarHeight();
		statusbar.setLayoutParams(params);
		findViewById(R.id.iv_back).setOnClickListener(this);
		TextView titleText = (TextView) findViewById(R.id.tv_title);
		// Any non-empty extra means register mode; null or empty keeps reset mode.
		if (!StringUtil.isEmpty(jumpData)) {
			isRegister = true;
		}
		titleText.setText(isRegister? "注册" : "找回密码");
		initViews();
	}
}

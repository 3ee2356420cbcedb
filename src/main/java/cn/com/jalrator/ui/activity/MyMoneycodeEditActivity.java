/*
 * Shows a form for one order, whose number arrives as an intent extra, where the user enters
 * contract, bank account, identity and phone details and sends them to the server. At creation the
 * screen requests the order's summary, and a successful reply fills three read-only views; submit
 * treats those views as proof that the order has loaded. The send-code button requests an SMS
 * code, and on success a Timer thread counts down from 60 while posting label updates to the main
 * thread through the shared volatile counter. Submit checks the fields in order, posts them with
 * the token and city id, and then shows a result dialog whose buttons lead to the home screen or
 * to the read-only view of the order. The static nested callbacks and listeners reach the activity
 * through a stored reference and read its package-private fields.
 */
package cn.com.jalrator.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalrator.LgzApp;
import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.MyMoneyCodeSimBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.EditTextWithDel;
import cn.com.jalrator.view.dialog.CustomDialog;
import cn.com.jalrator.view.popupwindow.MoneyCodeCheckBankPopupwindow;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MyMoneycodeEditActivity extends BaseActivity implements View.OnClickListener{

	private ImageView helpIcon;
	private TextView hsNameView;
	private TextView hsTypeView;
	private TextView markMoneyView;
	private EditTextWithDel contractNumberInput;
	private ImageView bankArrow;
	private EditTextWithDel bankBranchInput;
	private EditTextWithDel accountNameInput;
	private EditTextWithDel idNumInput;
	private EditTextWithDel bankCardInput;
	private EditTextWithDel mobileInput;
	private EditTextWithDel verifyCodeInput;
	private LinearLayout submitLayout;
	private int selectedBankIndex = -1;
	
	
	/**
	 * Set in onCreate from the intent extra; onCreate finishes before initViews when it is null,
	 * so the requests below only run with a non-null value.
	 */
	String orderNo;
	/**
	 * Built in initViews; each network callback shows it in onStart and dismisses it on every
	 * outcome, including parse failures.
	 */
	CustomDialog loadingDialog;
	private MoneyCodeCheckBankPopupwindow bankPopup;
	
	/**
	 * Called only by OrderInfoCallback when error_code is 0; the "元" suffix means markMoneyView is
	 * non-empty after any successful fill, even if the amount itself is empty.
	 */
	void fillOrderInfo(MyMoneyCodeSimBean bean){
		hsNameView.setText(bean.getData().getOdtl_hs_name());
		hsTypeView.setText(bean.getData().getOdtl_hs_type());
		markMoneyView.setText(bean.getData().getOdtl_mark_money()+"元");
	}
	
	/**
	 * Must run after setContentView and after orderNo is set, because the last step fires the
	 * first order request, which uses orderNo.
	 */
	private void initViews(){
		helpIcon = (ImageView)findViewById(R.id.icon_help);
		helpIcon.setOnClickListener(this);
		hsNameView = (TextView)findViewById(R.id.tv_order_item_hs_name);
		hsTypeView = (TextView)findViewById(R.id.tv_order_item_hs_type);
		markMoneyView  = (TextView)findViewById(R.id.tv_order_item_markop);
		contractNumberInput = (EditTextWithDel)findViewById(R.id.et_hs_contract_number);
		bankNameView = (TextView)findViewById(R.id.tv_bank_name);
		bankArrow = (ImageView)findViewById(R.id.area_arrow);
		bankBranchInput = (EditTextWithDel)findViewById(R.id.et_bank_branch_name);
		accountNameInput = (EditTextWithDel)findViewById(R.id.et_bank_account_name);
		idNumInput = (EditTextWithDel)findViewById(R.id.et_bank_id_num);
		bankCardInput = (EditTextWithDel)findViewById(R.id.et_bank_card_num);
		mobileInput = (EditTextWithDel)findViewById(R.id.et_bank_mobile);
		sendCodeButton = (TextView)findViewById(R.id.tv_bank_send_code);
		verifyCodeInput = (EditTextWithDel)findViewById(R.id.et_verify_code);
		submitLayout = (LinearLayout)findViewById(R.id.linear_submit);
		submitLayout.setOnClickListener(this);
		bankArrow.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		loadingDialog = new CustomDialog.AlertBuilder(activity)
						.setAnimationStyle(-2)
						.setCanceledOnTouchOutside(false).createLoadingDialog();
		loadOrderInfo();
	}
	
	private void loadOrderInfo(){
		Map<String,String> params = new HashMap<>();
		// The city id comes from preferences with 1 as the default; the token comes from the saved
		// login bean.
		params.put("city_id",""+SPUtil.getInt("sp_city_id", 1));
		params.put("token", Util.loadSavedLoginBean().getToken());
		params.put("order_no", orderNo);
		
		NetHelper.request(URLConstant.MONEY_CODE_ORDER_INFO, params, new OrderInfoCallback(this));
	}

	// 校验参数，并发出请求
	private void submit(){
		// The three order views stay empty until fillOrderInfo runs, so submit refuses to send
		// anything before the order summary has loaded. Each check returns at the first empty
		// field, so one attempt shows only one toast.
		if(StringUtil.isEmpty(hsNameView.getText().toString().trim())
				|| StringUtil.isEmpty(hsTypeView.getText().toString().trim())
				|| StringUtil.isEmpty(markMoneyView.getText().toString().trim())){
			UIUtil.showToast("请加载订单信息");
			return;
		}
		String hsContractNumber = contractNumberInput.getText().toString().trim();
		if(StringUtil.isEmpty(hsContractNumber)){
			UIUtil.showToast("请填写合同号");
			return;
		}
		String bankName = bankNameView.getText().toString().trim();
		// "选择银行" is the placeholder shown until BankPickedListener writes a chosen bank name, so
		// it counts as no selection.
		if(StringUtil.isEmpty(bankName) || bankName.equals("选择银行")){
			UIUtil.showToast("请选择银行");
			return;
		}
		String bankBranchName = bankBranchInput.getText().toString().trim();
		if(StringUtil.isEmpty(bankBranchName)){
			UIUtil.showToast("请填写支行名称");
			return;
		}
		String bankAccountName = accountNameInput.getText().toString().trim();
		if(StringUtil.isEmpty(bankAccountName)){
			UIUtil.showToast("请填写开户人");
			return;
		}
		String idNum = idNumInput.getText().toString().trim();
		if(StringUtil.isEmpty(idNum)){
			UIUtil.showToast("请填写您的身份证号码");
			return;
		}
		String bankCardNum = bankCardInput.getText().toString().trim();
		if(StringUtil.isEmpty(bankCardNum)){
			UIUtil.showToast("请填写银行卡号");
			return;
		}
		String mobile = mobileInput.getText().toString().trim();
		if(StringUtil.isEmpty(mobile)){
			UIUtil.showToast("输入您手机号码");
			return;
		}
		String verifyCode = verifyCodeInput.getText().toString().trim();
		if(StringUtil.isEmpty(verifyCode)){
			UIUtil.showToast("输入您手机获取的验证码");
			return;
		}
		// Values are read from the inputs at submit time; the phone number here is read again from
		// the field rather than taken from the send-code request.
		Map<String,String> params = new HashMap<>();
		params.put("city_id",""+SPUtil.getInt("sp_city_id", 1));
		params.put("token", Util.loadSavedLoginBean().getToken());
		params.put("order_no", orderNo);
		params.put("contract_number", hsContractNumber);
		params.put("bank_name", bankName);
		params.put("bank_branch_name", bankBranchName);
		params.put("bank_account_name", bankAccountName);
		params.put("id_num", idNum);
		params.put("bank_card_num", bankCardNum);
		params.put("mobile", mobile);
		params.put("verify_code", verifyCode);
		
		NetHelper.request(URLConstant.MONEY_CODE_SUBMIT, params, new SubmitCallback(this));
	}
	
	/**
	 * Package-private so BankPickedListener can change its text and colour.
	 */
	TextView bankNameView;
	// 发送验证码
		private void sendVerifyCode(){
			String mobile = mobileInput.getText().toString().trim();
			this.mobile = mobile;
			// An empty value or one that Util.isPhoneNumber rejects stops before any request, so
			// no loading dialog appears.
			if(StringUtil.isEmpty(mobile) 
					|| !Util.isPhoneNumber(mobile)){
				UIUtil.showToast("请输入正确手机号码");
				return;
			}
			Map<String,String> params = new HashMap<>();
			
			// Unlike the other two requests, this one carries no order number.
			params.put("token", Util.loadSavedLoginBean().getToken());
			params.put("mobile", mobile);
			params.put("city_id",""+SPUtil.getInt("sp_city_id", 1));
			NetHelper.request(URLConstant.MONEY_CODE_SEND_VERIFY_CODE, params, new SendCodeCallback(this));
		}
		
		private String mobile;
		TextView sendCodeButton;
		/**
		 * Volatile because CountdownTask changes it on the Timer thread while CountdownTick and
		 * CountdownEnd read or reset it on the main thread.
		 */
		volatile int countdownSeconds = 60;
		// 启动倒计时
		final void startCountdown(){
			// Each call creates its own Timer, which cancels itself once the counter hits zero.
			// Starting from 60, the first run fires at once, and the sixtieth run, about 59
			// seconds later, brings the counter to 0 and ends it.
			Timer timer = new Timer();
			
			timer.schedule(new CountdownTask(this, timer), 0L, 1000L);
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// From KitKat on, the status bar is translucent and the layout draws behind it, so top_bar
		// is stretched below to the status bar's height to keep content clear of it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activiy_my_money_code_edit);
		View statusBar = findViewById(R.id.top_bar);
		ViewGroup.LayoutParams sbParams = statusBar.getLayoutParams();
		sbParams.height = getStatusBarHeight();
		statusBar.setLayoutParams(sbParams);
		findViewById(R.id.back_button_7003).setOnClickListener(this);
		// A missing order number shows an error toast and closes the screen; the return keeps
		// initViews, and so every request, from running.
		orderNo = getIntent().getStringExtra("key_intent_jump_base_data");
		if(orderNo == null){
			UIUtil.showToast("系统错误");
			finish();
			return;
		}
		initViews();
	}
	
	/**
	 * Looks up the platform's status_bar_height dimension by name; if it is not found, the result
	 * stays 0 and top_bar collapses.
	 */
	private int getStatusBarHeight() {  
	    int result = 0;  
	    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");  
	    if (resourceId > 0) {  
	        result = (int)getResources().getDimension(resourceId);  
	    }  
	    return result;  
	}  

	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}
	
	/**
	 * Replaced by each submit response rather than reused, see SubmitCallback.
	 */
	CustomDialog resultDialog;
	private CustomDialog callDialog;

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_button_7003:
			finish();
			break;
			
		case R.id.linear_submit:
			submit();
			break;
			
		case R.id.icon_help:
			// Created on first tap and reused afterwards; the positive button only closes the
			// dialog and the negative button places the service call.
			if(callDialog == null){
				callDialog = new CustomDialog.AlertBuilder(activity)
				.setTitleBackgroundResource(R.drawable.solid_gradient_red)
				.setTitle(UIUtil.getString(R.string.cws_warn))
				.setMessage(UIUtil.getString(R.string.cws_talk_now))
				.setMessageGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL) 
				.setPositiveButton(UIUtil.getString(R.string.cws_yes), new CloseHelpListener(this))
				.setNegativeButton(UIUtil.getString(R.string.cws_no), new CallServiceListener(this))
				.create();
			}
			callDialog.show();
			break;
			
		case R.id.tv_bank_send_code:
			sendVerifyCode();
			break;
			 
		case R.id.area_arrow:
			// Built once and reused; its dismissal listener writes the chosen bank into
			// bankNameView.
			if(bankPopup == null){
				bankPopup = new MoneyCodeCheckBankPopupwindow(activity);
				bankPopup.setStateChangeListener(new BankPickedListener(this));
			}
			bankPopup.showAnchored(bankArrow);
			break;
		}
	}

	/**
	 * Holds the activity so it can reach the loading dialog and fillOrderInfo. An error_code of 0
	 * is parsed with fastjson, 1 shows the server's msg, and any other code (or a missing one,
	 * which reads as -1) or invalid JSON goes to onError.
	 */
	private static class OrderInfoCallback extends IRequestCallback<String> {
		final MyMoneycodeEditActivity activity;

		OrderInfoCallback(final MyMoneycodeEditActivity myMoneycodeEditActivity) {
			this.activity = myMoneycodeEditActivity;
		}

		@Override
		public void onStart() {
			this.activity.loadingDialog.show();
		}

		@Override
		public void onError(Exception e) {
			this.activity.loadingDialog.dismiss();
			UIUtil.showToast("获取失败");
		}

		@Override
		public void onSuccess(String response) {
			this.activity.loadingDialog.dismiss();
			try {
				JSONObject object = new JSONObject(response);
				switch (object.optInt("error_code", -1)) {
					case 0:
						try {
							this.activity.fillOrderInfo(JSON.parseObject(response, MyMoneyCodeSimBean.class));
							return;
						} catch (Exception e) {
							// onError ignores its argument, so passing null is fine; it dismisses
							// the already dismissed loading dialog again and shows the failure
							// toast.
							onError(null);
							return;
						}
					case 1:
						UIUtil.showToast(object.optString("msg", ""));
						return;
					default:
						onError(null);
				}
			} catch (JSONException e2) {
				onError(e2);
			}
		}
	}

	/**
	 * Uses the same error_code rules as OrderInfoCallback, but turns success and failure into
	 * dialogs stored in resultDialog.
	 */
	private static class SubmitCallback extends IRequestCallback<String> {
		final MyMoneycodeEditActivity activity;

		SubmitCallback(MyMoneycodeEditActivity myMoneycodeEditActivity) {
			this.activity = myMoneycodeEditActivity;
		}

		@Override
		public void onStart() {
			this.activity.loadingDialog.show();
		}

		@Override
		public void onError(Exception e) {
			this.activity.loadingDialog.dismiss();
			// Built anew each time so a cached success dialog is never shown for a failure
			this.activity.resultDialog = new CustomDialog.AlertBuilder(this.activity.activity).setTitleBackgroundResource(R.drawable.solid_gradient_red).setTitle(UIUtil.getString(R.string.cws_warn)).setMessage("提交失败").setMessageGravity(Gravity.CENTER).setButtonVisibility(View.GONE).setNegativeButton(UIUtil.getString(R.string.cws_no), new SubmitFailedCloseListener(this)).create();
			this.activity.resultDialog.show();
		}

		@Override
		public void onSuccess(String response) {
			this.activity.loadingDialog.dismiss();
			try {
				JSONObject object = new JSONObject(response);
				switch (object.optInt("error_code", -1)) {
					case 0:
						// Built anew each time so a cached failure dialog is never shown for a success
						this.activity.resultDialog = new CustomDialog.AlertBuilder(this.activity.activity).setTitleBackgroundResource(R.drawable.solid_gradient_red).setTitle(UIUtil.getString(R.string.cws_warn)).setMessage("提交成功").setMessageGravity(Gravity.CENTER).setPositiveButton("返回首页", new BackToHomeListener(this)).setNegativeButton(UIUtil.getString(R.string.cws_no), new ViewSubmittedOrderListener(this)).create();
						this.activity.resultDialog.show();
						return;
					case 1:
						UIUtil.showToast(object.optString("msg", ""));
						return;
					default:
						onError(null);
				}
			} catch (JSONException e2) {
				onError(e2);
			}
		}
	}

	/**
	 * Holds the callback only to match its siblings; the click just closes the failure dialog.
	 */
	private static class SubmitFailedCloseListener implements DialogInterface.OnClickListener {
		final SubmitCallback callback;

		SubmitFailedCloseListener(SubmitCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}

	private static class ViewSubmittedOrderListener implements DialogInterface.OnClickListener {
		final SubmitCallback callback;

		ViewSubmittedOrderListener(SubmitCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// This screen closes before the read-only order screen opens with the same order
			// number, so Back from there does not return to the form.
			dialog.dismiss();
			this.callback.activity.finish();
			this.callback.activity.jumpWithData(MyMoneycodeReadActivity.class, this.callback.activity.orderNo);
		}
	}

	private static class BackToHomeListener implements DialogInterface.OnClickListener {
		final SubmitCallback callback;

		BackToHomeListener(SubmitCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			// Closes any open instance of MyMomeyCodeActivity through the application object, then
			// this screen, then opens MainActivity, so the order screens are removed from the back
			// stack.
			LgzApp.getInstance().finishActivitiesOf(MyMomeyCodeActivity.class);
			this.callback.activity.finish();
			this.callback.activity.jump(MainActivity.class);
		}
	}

	private static class CallServiceListener implements DialogInterface.OnClickListener {
		final MyMoneycodeEditActivity activity;

		CallServiceListener(final MyMoneycodeEditActivity myMoneycodeEditActivity) {
			this.activity = myMoneycodeEditActivity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// ACTION_CALL dials the service number at once, without the dialer step, which Android
			// only allows when the app holds the call-phone permission.
			this.activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + UIUtil.getString(R.string.max_customer_service_phone))));
			dialog.dismiss();
		}
	}

	private static class CloseHelpListener implements DialogInterface.OnClickListener {
		final MyMoneycodeEditActivity activity;

		CloseHelpListener(final MyMoneycodeEditActivity myMoneycodeEditActivity) {
			this.activity = myMoneycodeEditActivity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}

	private static class BankPickedListener implements MoneyCodeCheckBankPopupwindow.StateChangeListener {
		final MyMoneycodeEditActivity activity;

		BankPickedListener(final MyMoneycodeEditActivity myMoneycodeEditActivity) {
			this.activity = myMoneycodeEditActivity;
		}

		@Override
		public void onShow() {
		}

		/**
		 * The index is ignored and only the text is used; an empty selection leaves the previous
		 * text, and the placeholder colour is replaced with the normal one once a bank is picked.
		 */
		@Override
		public void onDismissed(int selectedIndex, String selectedText) {
			if (!StringUtil.isEmpty(selectedText)) {
				this.activity.bankNameView.setTextColor(UIUtil.getColor(R.color.cDarkerGrey));
				this.activity.bankNameView.setText(selectedText);
			}
		}
	}

	private static class SendCodeCallback extends IRequestCallback<String> {
		final MyMoneycodeEditActivity activity;

		SendCodeCallback(final MyMoneycodeEditActivity myMoneycodeEditActivity) {
			this.activity = myMoneycodeEditActivity;
		}

		@Override
		public void onStart() {
			this.activity.loadingDialog.show();
		}

		@Override
		public void onError(Exception e) {
			this.activity.loadingDialog.dismiss();
			// Error replies leave the button enabled so the user can retry; an error_code of 1
			// also leaves it enabled, because only code 0 starts the countdown.
			this.activity.sendCodeButton.setEnabled(true);
		}

		@Override
		public void onSuccess(String response) {
			this.activity.loadingDialog.dismiss();
			try {
				JSONObject object = new JSONObject(response);
				switch (object.optInt("error_code", -1)) {
					case 0:
						UIUtil.showToast(object.optString("msg", ""));
						this.activity.startCountdown();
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
	}

	/**
	 * Runs once per second on the Timer thread, so it changes the counter directly but hands every
	 * view update to the main thread through UIUtil.post.
	 */
	private static class CountdownTask extends TimerTask {
		final MyMoneycodeEditActivity activity;
		final Timer timer;

		CountdownTask(final MyMoneycodeEditActivity myMoneycodeEditActivity, Timer timer) {
			this.activity = myMoneycodeEditActivity;
			this.timer = timer;
		}

		@Override
		public void run() {
			// The tick is posted before the decrement, but it reads the counter when it runs on
			// the main thread, not when it was posted.
			UIUtil.post(new CountdownTick(this));
			this.activity.countdownSeconds--;
			// With a start of 60 and one decrement per run, the sixtieth run reaches 0; cancelling
			// the task and its Timer stops the thread, and CountdownEnd restores the button.
			if (this.activity.countdownSeconds == 0) {
				cancel();
				this.timer.cancel();
				this.timer.purge();
				UIUtil.post(new CountdownEnd(this));
			}
		}
	}

	private static class CountdownTick implements Runnable {
		final CountdownTask task;

		CountdownTick(CountdownTask task) {
			this.task = task;
		}

		@Override
		public void run() {
			// Fills the countdown format string with the current counter and keeps the button
			// disabled, so codes cannot be requested while it runs.
			this.task.activity.sendCodeButton.setText(String.format(this.task.activity.getString(R.string.cws_sending_verify_code_countdown), this.task.activity.countdownSeconds));
			this.task.activity.sendCodeButton.setEnabled(false);
		}
	}

	private static class CountdownEnd implements Runnable {
		final CountdownTask task;

		CountdownEnd(CountdownTask task) {
			this.task = task;
		}

		@Override
		public void run() {
			// Resets the counter to 60 so the next successful send starts a full countdown.
			this.task.activity.countdownSeconds = 60;
			this.task.activity.sendCodeButton.setText(this.task.activity.getString(R.string.cws_send_verify_code));
			this.task.activity.sendCodeButton.setEnabled(true);
		}
	}
}

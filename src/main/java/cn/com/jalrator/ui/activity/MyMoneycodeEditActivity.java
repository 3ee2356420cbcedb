package cn.com.jalrator.ui.activity;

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

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.MyMoneyCodeSimBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.EditTextWithDel;
import cn.com.jalrator.view.dialog.CustomDialog;
import cn.com.jalrator.view.popupwindow.MoneyCodeCheckBankPopupwindow;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * Form for entering the contract and bank details of a money-code order. The order number comes
 * from the intent, and every request also sends the saved token and city id.
 */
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
	
	
	String orderNo;
	CustomDialog loadingDialog;
	private MoneyCodeCheckBankPopupwindow bankPopup;
	
	/**
	 * Called only from the order-info callback, which catches any exception thrown here (such as
	 * null data) and reports it as a load failure.
	 */
	void fillOrderInfo(MyMoneyCodeSimBean bean){
		hsNameView.setText(bean.getData().getOdtl_hs_name());
		hsTypeView.setText(bean.getData().getOdtl_hs_type());
		// Shows the amount with a 元 suffix, for example 1200 becomes "1200元". Submit only checks
		// that this text is non-empty.
		markMoneyView.setText(bean.getData().getOdtl_mark_money()+"元");
	}
	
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
		// This must be created before loadOrderInfo, because that request's onStart shows this
		// dialog straight away.
		loadingDialog = new CustomDialog.AlertBuilder(activity)
						.setAnimationStyle(-2)
						.setCanceledOnTouchOutside(false).createLoadingDialog();
		// Runs last, because the response writes into the views looked up above.
		loadOrderInfo();
	}
	
	private void loadOrderInfo(){
		Map<String,String> params = new HashMap<>();
		// City id falls back to 1 when none is stored.
		params.put("city_id",""+SPUtil.getInt2("sp_city_id", 1));
		params.put("token", Util.loadSavedLoginBean().getToken());
		params.put("order_no", orderNo);
		
		NetHelper.request(URLConstant.MONEY_CODE_ORDER_INFO, params, new MyMoneycodeEditActivity$1(this));
	}

	// 校验参数，并发出请求
	private void submit(){
		// These views are filled by fillOrderInfo, so empty text here means the order info never
		// loaded.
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
		// Until a bank is picked, the view holds the placeholder "选择银行", so that text counts as no
		// selection.
		String bankName = bankNameView.getText().toString().trim();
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
		// Fields are only trimmed and checked for emptiness. The format of the ID, card and mobile
		// numbers is not checked here.
		Map<String,String> params = new HashMap<>();
		params.put("city_id",""+SPUtil.getInt2("sp_city_id", 1));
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
		
		NetHelper.request(URLConstant.MONEY_CODE_SUBMIT, params, new MyMoneycodeEditActivity$2(this));
	}
	
	TextView bankNameView;
	// 发送验证码
		private void sendVerifyCode(){
			String mobile = mobileInput.getText().toString().trim();
			// Stored before validation, so this field holds the last number tried, even an invalid
			// one.
			this.mobile = mobile;
			if(StringUtil.isEmpty(mobile) 
					|| !Util.isPhoneNumber(mobile)){
				UIUtil.showToast("请输入正确手机号码");
				return;
			}
			Map<String,String> params = new HashMap<>();
			
			params.put("token", Util.loadSavedLoginBean().getToken());
			params.put("mobile", mobile);
			params.put("city_id",""+SPUtil.getInt2("sp_city_id", 1));
			NetHelper.request(URLConstant.MONEY_CODE_SEND_VERIFY_CODE, params, new MyMoneycodeEditActivity$6(this));
		}
		
		private String mobile;
		TextView sendCodeButton;
		/**
		 * Seconds left before the send button is enabled again. The timer task counts it down and
		 * resets it to 60 at zero.
		 */
		volatile int countdownSeconds = 60;
		// 启动倒计时
		final void startCountdown(){
			// A new Timer is made for each countdown. The task cancels it itself when the count
			// reaches zero.
			Timer timer = new Timer();
			
			timer.schedule(new MyMoneycodeEditActivity$7(this, timer), 0L, 1000L);
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Makes the status bar translucent. top_bar is then sized to the status bar height so
		// content starts below it.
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
		// With no order number nothing can be loaded or submitted, so the screen closes before
		// initViews runs.
		orderNo = getIntent().getStringExtra("key_intent_jump_base_data");
		if(orderNo == null){
			UIUtil.showToast("系统错误");
			finish();
			return;
		}
		initViews();
	}
	
	private int getStatusBarHeight() {  
	    int result = 0;  
	    // Returns 0 if the platform dimension is not found.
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
			// The help dialog is built on first use and reused afterwards.
			if(callDialog == null){
				callDialog = new CustomDialog.AlertBuilder(activity)
				.setTitleBackgroundResource(R.drawable.solid_gradient_red)
				.setTitle(UIUtil.getString3(R.string.cws_warn))
				.setMessage(UIUtil.getString3(R.string.cws_talk_now))
				.setMessageGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL) 
				.setPositiveButton(UIUtil.getString3(R.string.cws_yes), new MyMoneycodeEditActivity$4(this))
				.setNegativeButton(UIUtil.getString3(R.string.cws_no), new MyMoneycodeEditActivity$3(this))
				.create();
			}
			callDialog.show();
			break;
			
		case R.id.tv_bank_send_code:
			sendVerifyCode();
			break;
			 
		case R.id.area_arrow:
			// Created once. Its listener copies the chosen bank name into bankNameView.
			if(bankPopup == null){
				bankPopup = new MoneyCodeCheckBankPopupwindow(activity);
				bankPopup.setStateChangeListener(new MyMoneycodeEditActivity$5(this));
			}
			bankPopup.showAnchored(bankArrow);
			break;
		}
	}

}

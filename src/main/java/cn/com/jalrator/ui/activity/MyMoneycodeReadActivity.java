/*
 * Shows the details of one order's money code. onCreate makes the status bar translucent, sizes
 * the title area to the status bar height, and reads the order number from the launching intent,
 * closing the screen if it is missing. It then calls initViews, which binds the text views, builds
 * the loading dialog and calls requestData. requestData sends the city, login token and order
 * number to the money-code endpoint. On a success code the response is parsed into
 * MyMoneyCodeInfoBean, and fillView copies its fields into the views. The callbacks use the shared
 * dialog and view fields, so these must be set before the request starts.
 */
package cn.com.jalrator.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.MyMoneyCodeInfoBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.dialog.CustomDialog;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MyMoneycodeReadActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView houseName;
    private TextView houseType;
    private TextView makeMoney;
    private TextView contractNumber;
    private TextView bankName;
    private TextView bankBranchName;
    private TextView bankAccountName;
    private TextView idNumberAlt;
    private TextView idNumber;
    private TextView mobile;
    private TextView statusText;
    /**
     * Set only from the intent in onCreate, and checked there to be non-null before any request is
     * sent.
     */
    private String orderNo;
    /**
     * Created in initViews before requestData runs, because every request callback shows or
     * dismisses it.
     */
    CustomDialog loadingDialog;


    @Override
    protected boolean isSystemBarEnabled() {
        // Returns false; this screen draws under the status bar through the window flags set in
        // onCreate.
        return false;
    }

    /**
     * Every value comes from getData(). If the parsed bean has no data object, the exception is
     * caught in onSuccess and reported as a failed fetch.
     */
    private void fillView(MyMoneyCodeInfoBean myMoneyCodeInfoBean) {
        houseName.setText(myMoneyCodeInfoBean.getData().getOdtl_hs_name());
        houseType.setText(myMoneyCodeInfoBean.getData().getOdtl_hs_type());
        // Adds the yuan suffix, so an amount of 5000 shows as "5000元".
        makeMoney.setText(myMoneyCodeInfoBean.getData().getOdtl_make_money() + "元");
        contractNumber.setText(myMoneyCodeInfoBean.getData().getOdtl_contract_number());
        bankName.setText(myMoneyCodeInfoBean.getData().getOdtl_bank_name());
        bankBranchName.setText(myMoneyCodeInfoBean.getData().getOdtl_bank_branch_name());
        bankAccountName.setText(myMoneyCodeInfoBean.getData().getOdtl_bank_account_name());
        idNumber.setText(myMoneyCodeInfoBean.getData().getOdtl_id_number());
        // The same ID number is written to both ID views.
        idNumberAlt.setText(myMoneyCodeInfoBean.getData().getOdtl_id_number());
        mobile.setText(myMoneyCodeInfoBean.getData().getOdtl_mobile());
        statusText.setText(myMoneyCodeInfoBean.getData().getOdtl_status_text());
    }

    /**
     * Binds the views, builds the loading dialog and starts the request, so it must run after
     * setContentView.
     */
    private void initViews() {
        houseName = (TextView) findViewById(R.id.tv_item_readmycode_houseName);
        houseType = (TextView) findViewById(R.id.tv_item_readmycode_houseKind);
        makeMoney = (TextView) findViewById(R.id.tv_item_readmycode_makeMoney);
        backButton = (ImageView) findViewById(R.id.goback);
        backButton.setOnClickListener(this);
        contractNumber = (TextView) findViewById(R.id.tv_moneycodeInfo_contractNumber);
        bankName = (TextView) findViewById(R.id.tv_moneycodeInfo_bankName);
        bankBranchName = (TextView) findViewById(R.id.tv_moneycodeInfo_bankBranchName);
        bankAccountName = (TextView) findViewById(R.id.tv_moneycodeInfo_bankAccountName);
        idNumberAlt = (TextView) findViewById(R.id.tv_moneycodeInfo_idNumberAlt);
        idNumber = (TextView) findViewById(R.id.tv_moneycodeInfo_idNumber);
        mobile = (TextView) findViewById(R.id.tv_moneycodeInfo_mobile);
        statusText = (TextView) findViewById(R.id.tv_moneycodeInfo_statusText);
        loadingDialog = new CustomDialog.AlertBuilder(activity)
                .setAnimationStyle(-2)
                .setCanceledOnTouchOutside(false)
                .createLoadingDialog();
        requestData();
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's own dimension by name. An identifier of 0 means it was not
        // found, and the method then returns 0, which leaves the title area with no height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // getDimension returns pixels as a float, and the cast truncates it; for example, 73.5
            // becomes 73.
            result = (int) getResources().getDimension(resourceId);
        }
        return result;
    }

    private void requestData() {
        Map<String, String> params = new HashMap<>();
        // Uses the stored city id as a string, with 1 when no city has been saved.
        params.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
        params.put("token", Util.loadSavedLoginBean().getToken());
        params.put("order_no", orderNo);
        NetHelper.request(URLConstant.MONEY_CODE_INFO, params, new IRequestCallback<String>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onError(Exception e) {
                loadingDialog.dismiss();
                UIUtil.showToast("获取失败");
            }

            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    // A missing error_code becomes -1, which falls to the default branch and is
                    // treated as a failure.
                    int errorCode = json.optInt("error_code", -1);
                    switch (errorCode) {
                        case 0:
                            try {
                                MyMoneyCodeInfoBean myMoneyCodeInfoBean = JSON.parseObject(response, MyMoneyCodeInfoBean.class);
                                fillView(myMoneyCodeInfoBean);
                            } catch (Exception e) {
                                // Calling onError from here dismisses the dialog again and shows
                                // the "获取失败" (fetch failed) toast, so a bad body looks the same as
                                // a network error.
                                onError(null);
                            }
                            break;
                        case 1:
                            // Code 1 shows the server's own message, or an empty toast when msg is
                            // absent. The views are left unfilled.
                            UIUtil.showToast(json.optString("msg", ""));
                            break;
                        default:
                            onError(null);
                            break;
                    }
                } catch (JSONException e) {
                    // A body that is not JSON at all, such as an HTML error page, ends up here.
                    onError(e);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat, so older devices keep the normal status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_moneycode_read);
        // Pads the title area by the status bar height under the translucent status bar
        View view = findViewById(R.id.ll_title);
        ViewGroup.LayoutParams titleParams = view.getLayoutParams();
        titleParams.height = getStatusBarHeight();
        view.setLayoutParams(titleParams);
        findViewById(R.id.goback).setOnClickListener(this);
        orderNo = getIntent().getStringExtra("key_intent_jump_base_data");
        if (orderNo == null) {
            UIUtil.showToast("系统错误");
            // The return stops initViews from running, so no request is ever sent with a null
            // order number.
            finish();
            return;
        }
        initViews();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.goback:
                finish();
                break;
        }
    }


}

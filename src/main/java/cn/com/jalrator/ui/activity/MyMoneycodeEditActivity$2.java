package cn.com.jalrator.ui.activity;

import cn.com.jalrator.R;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.view.dialog.CustomDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submit callback. Success and failure each get a dialog, while error_code 1 only shows the server
 * message as a toast.
 */
class MyMoneycodeEditActivity$2 extends IRequestCallback<String> {
    final MyMoneycodeEditActivity activity;

    MyMoneycodeEditActivity$2(MyMoneycodeEditActivity myMoneycodeEditActivity) {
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
        this.activity.resultDialog = new CustomDialog.AlertBuilder(this.activity.activity).setTitleBackgroundResource(R.drawable.solid_gradient_red).setTitle(UIUtil.getString(R.string.cws_warn)).setMessage("提交失败").setMessageGravity(17).setButtonVisibility(8).setNegativeButton(UIUtil.getString(R.string.cws_no), new MyMoneycodeEditActivity$2$1(this)).create();
        this.activity.resultDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        this.activity.loadingDialog.dismiss();
        try {
            // A response that is not JSON is treated like a network failure and shows the failure
            // dialog.
            JSONObject object = new JSONObject(response);
            // A missing error_code becomes -1 and falls to default, which shows the failure
            // dialog.
            switch (object.optInt("error_code", -1)) {
                case 0:
                    // Built anew each time so a cached failure dialog is never shown for a success
                    this.activity.resultDialog = new CustomDialog.AlertBuilder(this.activity.activity).setTitleBackgroundResource(R.drawable.solid_gradient_red).setTitle(UIUtil.getString(R.string.cws_warn)).setMessage("提交成功").setMessageGravity(17).setPositiveButton("返回首页", new MyMoneycodeEditActivity$2$3(this)).setNegativeButton(UIUtil.getString(R.string.cws_no), new MyMoneycodeEditActivity$2$2(this)).create();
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

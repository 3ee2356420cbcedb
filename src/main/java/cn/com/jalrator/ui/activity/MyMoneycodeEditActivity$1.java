package cn.com.jalrator.ui.activity;

import cn.com.jalrator.bean.MyMoneyCodeSimBean;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.util.UIUtil;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the order-info request. On success it fills the order views.
 */
class MyMoneycodeEditActivity$1 extends IRequestCallback<String> {
    final MyMoneycodeEditActivity activity;

    MyMoneycodeEditActivity$1(final MyMoneycodeEditActivity myMoneycodeEditActivity) {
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
            // A missing error_code reads as -1. 0 means success, 1 shows the server message, and
            // any other value gives the generic failure toast.
            switch (object.optInt("error_code", -1)) {
                case 0:
                    try {
                        // If the bean fails to parse or fill, this gives the same failure toast as
                        // a network error.
                        this.activity.fillOrderInfo(JSON.parseObject(response, MyMoneyCodeSimBean.class));
                        return;
                    } catch (Exception e) {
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

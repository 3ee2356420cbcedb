package cn.com.jalrator.ui.activity;

import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.util.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the send-code request. The countdown, and so the disabled button, starts only on
 * error_code 0.
 */
class MyMoneycodeEditActivity$6 extends IRequestCallback<String> {
    final MyMoneycodeEditActivity activity;

    MyMoneycodeEditActivity$6(final MyMoneycodeEditActivity myMoneycodeEditActivity) {
        this.activity = myMoneycodeEditActivity;
    }

    @Override
    public void onStart() {
        this.activity.loadingDialog.show();
    }

    @Override
    public void onError(Exception e) {
        this.activity.loadingDialog.dismiss();
        // Makes sure the button can be used again after a failed send.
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
                // The server refused the request, so its message is shown and the button stays
                // usable with no countdown.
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

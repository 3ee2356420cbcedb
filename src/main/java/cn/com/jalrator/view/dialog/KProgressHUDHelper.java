/*
 * Builds an indeterminate spinning KProgressHUD for an activity, cancellable by the user, and
 * returns it.
 */
package cn.com.jalrator.view.dialog;

import android.app.Activity;

import com.kaopiz.kprogresshud.KProgressHUD;

public class KProgressHUDHelper {

    public static KProgressHUD createSpinnerHud(Activity activity) {
        return KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
    }

}

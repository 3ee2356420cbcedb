package cn.com.jalrator.view.dialog;

import android.app.Activity;
import android.app.Dialog;

public class CustomDialog extends Dialog {

    /**
     * Passes the style resource straight to Dialog; the builder always supplies it.
     */
    public CustomDialog(Activity context, int style) {
        super(context, style);
    }
}

package cn.com.jalrator.view.dialog;

import android.view.View;

class CustomDialog$AlertBuilder$1
        implements View.OnClickListener {
    final CustomDialog.AlertBuilder builder;

    CustomDialog$AlertBuilder$1(CustomDialog.AlertBuilder builder) {
        this.builder = builder;
    }

    /**
     * Reports the positive click as button -1 (BUTTON_POSITIVE). The dialog stays open unless the
     * listener dismisses it.
     */
    public void onClick(View view) {
        if (this.builder.positiveListener != null) {
            this.builder.positiveListener.onClick(this.builder.dialog, -1);
        }
    }
}

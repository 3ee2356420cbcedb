package cn.com.jalrator.view.dialog;

import android.view.View;

class CustomDialog$AlertBuilder$2
        implements View.OnClickListener {
    final CustomDialog.AlertBuilder builder;

    CustomDialog$AlertBuilder$2(CustomDialog.AlertBuilder builder) {
        this.builder = builder;
    }

    public void onClick(View view) {
        if (this.builder.negativeListener != null) {
            this.builder.negativeListener.onClick(this.builder.dialog, -2);
        }
        // Cancels after notifying, so the dialog closes even with no listener. -2 is
        // BUTTON_NEGATIVE.
        this.builder.dialog.cancel();
    }
}

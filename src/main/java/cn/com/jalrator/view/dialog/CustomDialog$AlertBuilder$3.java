package cn.com.jalrator.view.dialog;

import android.view.View;

class CustomDialog$AlertBuilder$3
        implements View.OnClickListener {
    final CustomDialog.AlertBuilder builder;

    CustomDialog$AlertBuilder$3(CustomDialog.AlertBuilder builder) {
        this.builder = builder;
    }

    public void onClick(View view) {
        // create() attaches this only when closeButtonListener is set. The close icon is reported
        // as a negative click (-2) before cancelling.
        this.builder.closeButtonListener.onClick(this.builder.dialog, -2);
        this.builder.dialog.cancel();
    }
}

package cn.com.jalrator.ui.activity;

import cn.com.jalrator.R;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.view.popupwindow.MoneyCodeCheckBankPopupwindow;

class MyMoneycodeEditActivity$5 implements MoneyCodeCheckBankPopupwindow.StateChangeListener {
    final MyMoneycodeEditActivity activity;

    MyMoneycodeEditActivity$5(final MyMoneycodeEditActivity myMoneycodeEditActivity) {
        this.activity = myMoneycodeEditActivity;
    }

    @Override
    public void onShow() {
    }

    /**
     * An empty selection leaves bankNameView unchanged, so the placeholder stays and submit
     * rejects it. The index argument is not used.
     */
    @Override
    public void onDismissed(int selectedIndex, String selectedText) {
        if (!StringUtil.isEmpty(selectedText)) {
            this.activity.bankNameView.setTextColor(UIUtil.getColor(R.color.cDarkerGrey));
            this.activity.bankNameView.setText(selectedText);
        }
    }
}

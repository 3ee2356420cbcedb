package cn.com.jalrator.view.dialog;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class CustomDialog$AlertBuilder$4
        implements CompoundButton.OnCheckedChangeListener {
    final CustomDialog.AlertBuilder builder;
    final RadioGroup group;

    CustomDialog$AlertBuilder$4(CustomDialog.AlertBuilder builder, RadioGroup group) {
        this.builder = builder;
        this.group = group;
    }

    /**
     * One listener is shared by all RadioButtons. Exclusivity is done by hand: every child is
     * unchecked, then the changed button gets its state back.
     */
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int i = 0;
        while (i < this.builder.items.length) {
            RadioButton radioButton = (RadioButton) this.group.getChildAt(i);
            if (radioButton != null) {
                radioButton.setChecked(false);
            }
            i += 1;
        }
        button.setChecked(isChecked);
        if (this.builder.itemClickListener != null) {
            // The tag holds the item index set when the button was created.
            this.builder.itemClickListener.onClick(this.builder.dialog, ((Integer) button.getTag()).intValue());
        }
    }
}

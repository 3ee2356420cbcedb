package cn.com.jalrator.view.dialog;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import java.util.List;

class CustomDialog$AlertBuilder$5
        implements CompoundButton.OnCheckedChangeListener {
    final CustomDialog.AlertBuilder builder;
    final List checkedList;
    final RadioGroup group;

    CustomDialog$AlertBuilder$5(CustomDialog.AlertBuilder builder, List checkedList, RadioGroup group) {
        this.builder = builder;
        this.checkedList = checkedList;
        this.group = group;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The state list is rebuilt from every CheckBox on each change, so the array handed on
        // matches the current boxes in item order.
        this.checkedList.clear();
        int i = 0;
        while (i < this.builder.multiItems.length) {
            CheckBox checkBox = (CheckBox) this.group.getChildAt(i);
            if (checkBox != null) {
                this.checkedList.add(Boolean.valueOf(checkBox.isChecked()));
            }
            i += 1;
        }
        button.setChecked(isChecked);
        if (this.builder.multiChoiceListener != null) {
            // which comes from the tag. checkedItems has one entry per CheckBox found, including
            // the one just changed.
            this.builder.multiChoiceListener.onMultiChoiceClick(((Integer) button.getTag()).intValue(), isChecked,
                    (Boolean[]) this.checkedList.toArray(new Boolean[this.checkedList.size()]));
        }
    }
}

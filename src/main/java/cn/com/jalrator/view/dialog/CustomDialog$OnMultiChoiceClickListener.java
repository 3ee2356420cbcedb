package cn.com.jalrator.view.dialog;

public abstract interface CustomDialog$OnMultiChoiceClickListener
{
  /**
   * which is the item index. checkedItems holds every box's state in item order.
   */
  public abstract void onMultiChoiceClick(int which, boolean isChecked, Boolean[] checkedItems);
}

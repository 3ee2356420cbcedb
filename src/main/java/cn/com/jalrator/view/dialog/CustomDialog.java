/*
 * Builds styled Android dialogs: AlertBuilder collects title, message, button, choice-list and
 * window settings in fields, and create() or createLoadingDialog() inflates a layout, applies
 * those settings over the layout's defaults, and returns a new CustomDialog. In create() the
 * content area gets exactly one kind of body, chosen in the order message, single-choice items,
 * multi-choice items, custom view, GIF. The click and check listeners keep a reference to the
 * builder, not to a dialog. They read its current dialog and listener fields when they fire, so
 * they act on the dialog from the most recent create call.
 */
package cn.com.jalrator.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.common.DeviceInfo;
import cn.com.jalrator.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds no behavior to Dialog; the builder creates it with R.style.ui_common_dialog and sets up its
 * window after setting the content view.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Activity context, int style) {
        super(context, style);
    }

    /**
     * Receives the toggled check box's index (its tag) and its new state. It also gets a freshly
     * built array of every check box's state in display order, read after the change.
     */
    public static interface OnMultiChoiceClickListener
    {
      public abstract void onMultiChoiceClick(int which, boolean isChecked, Boolean[] checkedItems);
    }

    /**
     * Fluent builder: each setter stores one value and returns this, and no view is touched until
     * create() or createLoadingDialog() runs. A builder can be reused, but every create call
     * replaces the dialog and view fields, and listeners of earlier dialogs then report and cancel
     * the newer one.
     */
    @SuppressWarnings("ALL")
    public static class AlertBuilder {

        private Activity activity;

        private LayoutInflater inflater;

        private CharSequence title;

        private CharSequence message;

        private CharSequence positiveButtonText;

        private CharSequence negativeButtonText;

        /**
         * Set by each create call; the click and check listeners read it when an event arrives and
         * pass it to user callbacks or cancel it.
         */
        CustomDialog dialog;

        /**
         * -1 means unset for this field and the other int resource, color and size fields below;
         * create() skips them and keeps the layout's own values. The background resource wins over
         * the background color when both are set.
         */
        private int backgroundResource = -1;

        private int backgroundColor = -1;

        private int titleVisibility = View.VISIBLE;

        private int titleBackgroundResource = -1;

        private int iconResource = -1;

        private int titleColor = -1;

        /**
         * Applied to the v_divider2 view in create(); hidden by default.
         */
        private int dividerVisibility = View.GONE;

        /**
         * Drives both the positive button and the v_divider view; the negative button ignores it,
         * and an empty positive text hides that button regardless.
         */
        private int buttonVisibility = View.VISIBLE;

        private float messageTextSize = -1;

        private int messageColor = -1;

        /**
         * Applied to the message view on every create() that shows a message, so this default is
         * used when it is never set.
         */
        private int messageGravity = Gravity.START | Gravity.TOP;

        private int positiveColor = -1;

        private int positiveBackgroundResource = -1;

        private int negativeColor = -1;

        private int negativeBackgroundResource = -1;

        private boolean canceledOnTouchOutside = true;

        private boolean cancelable = true;

        private int animationStyle = -1;

        private ImageView iconView;

        private TextView titleView;

        private TextView messageView;

        private View contentView;

        private View customView;

        private View divider;

        private LinearLayout contentContainer;

        OnMultiChoiceClickListener multiChoiceListener;

        DialogInterface.OnClickListener positiveListener;

        DialogInterface.OnClickListener negativeListener;

        DialogInterface.OnClickListener closeButtonListener;

        DialogInterface.OnClickListener itemClickListener;

        private int gifResource = -1;

        /**
         * 2.0f is the unset marker; create() uses a value only when it lies between 0 and 1, so
         * anything else leaves the window's default dim.
         */
        private float dimAmount = 2.0f;

        /**
         * Passed to Window.setGravity to place the dialog on screen.
         */
        private int gravity = Gravity.CENTER;

        /**
         * Single-choice labels; when message is null, create() builds one radio button per entry,
         * and checkedItem is the preselected index, -1 for none.
         */
        CharSequence[] items = null;

        private int checkedItem = -1;

        /**
         * Multi-choice labels; whenever these are used, create() needs multiCheckedItems to be
         * non-null, with entries matched to boxes by index.
         */
        CharSequence[] multiItems = null;

        private Boolean[] multiCheckedItems = null;

        private ImageView loadingView;

        /**
         * 构造函数
         *
         * @param activity Activity
         */
        public AlertBuilder(Activity activity) {
            // Keeps the Activity for the dialog, the GIF view and drawable lookup, and fetches its
            // LayoutInflater once for both layouts.
            this.activity = activity;
            inflater = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * 创建单选选择框
         * @return View
         */
        private View createSingleChoiceView() {
            // 采用单选框
            RadioGroup radioGroup = new RadioGroup(contentView.getContext());
            // Needs contentView from create(), which supplies the Context. Each radio button's tag
            // holds its index, which the listener reports as the item position.
            radioGroup.setOrientation(LinearLayout.VERTICAL);
            SingleChoiceCheckListener oncc = new SingleChoiceCheckListener(this, radioGroup);
            //添加内容列表
            int count = items.length;
            for (int i = 0; i < count; i++) {
                RadioButton radio = new RadioButton(contentView.getContext());
                radio.setText(items[i]);
                radio.setChecked(false);
                radio.setTag(i);
                // The listener is attached before the preselect below, so checking checkedItem
                // already runs it during create() and reports that index to itemClickListener if
                // one is set. At that moment the button is not yet in the group, so the clearing
                // loop skips it.
                radio.setOnCheckedChangeListener(oncc);
                // 初始化选中的项
                if (i == checkedItem) {
                    radio.setChecked(true);
                }
                radioGroup.addView(radio, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            }
            return radioGroup;
        }

        /**
         * 创建多选选择框
         * @return View
         */
        private View createMultiChoiceView() {
            // A fresh list for each view; MultiChoiceCheckListener refills it on every change and
            // hands callers a copy as an array.
            List<Boolean> isCheckList = new ArrayList<>();
            // The RadioGroup serves here only as a vertical container; its one-checked handling
            // concerns RadioButton children, so these check boxes toggle independently.
            RadioGroup radioGroup = new RadioGroup(contentView.getContext());
            radioGroup.setOrientation(LinearLayout.VERTICAL);
            MultiChoiceCheckListener occl = new MultiChoiceCheckListener(this, isCheckList, radioGroup);

            radioGroup.removeAllViews();
            //添加内容列表
            int mcount = multiItems.length;
            for (int i = 0; i < mcount; i++) {
                CheckBox checkBox = new CheckBox(contentView.getContext());
                checkBox.setText(multiItems[i]);
                checkBox.setChecked(false);
                checkBox.setTag(i);
                checkBox.setOnCheckedChangeListener(occl);
                radioGroup.addView(checkBox, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            }

            // Initial states are applied after the listeners are attached, so each true entry
            // fires MultiChoiceCheckListener during create(). Entries beyond the box count find no
            // child and are skipped; a null entry fails when unboxed.
            for (int i = 0; i < multiCheckedItems.length; i++) {
                CheckBox cb = (CheckBox) radioGroup.getChildAt(i);
                if (cb != null) {
                    cb.setChecked(multiCheckedItems[i]);
                }
            }
            return radioGroup;
        }

        /**
         * 设置对话框标题背景资源
         * @param titleBackgroundResource int
         * @return AlertBuilder
         */
        public AlertBuilder setTitleBackgroundResource(
                int titleBackgroundResource) {
            this.titleBackgroundResource = titleBackgroundResource;
            return this;
        }

        /**
         * 设置标题
         * @param title CharSequence
         * @return AlertBuilder
         */
        public AlertBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * 设置确定按钮
         * @param text CharSequence
         * @param listener OnClickListener
         * @return AlertBuilder
         */
        public AlertBuilder setPositiveButton(CharSequence text,
                                             DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            positiveListener = listener;
            return this;
        }

        /**
         * 触摸外面是否可用
         * @param canceledOnTouchOutside boolean
         * @return AlertBuilder
         */
        public AlertBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * 创建
         * @return CustomDialog
         */
        @SuppressLint("InflateParams")
        public CustomDialog create() {
            // Every call builds a new dialog and view tree from cd_dialog_layout and replaces the
            // builder's dialog field.
            dialog = new CustomDialog(activity, R.style.ui_common_dialog);
            contentView = inflater.inflate(R.layout.cd_dialog_layout, null);
            LinearLayout dialogLayout = (LinearLayout) contentView.findViewById(R.id.ll_dialog);
            // 设置对话框背景资源
            if (backgroundResource != -1) {
                dialogLayout.setBackgroundResource(backgroundResource);
            } else if (backgroundColor != -1) {
                dialogLayout.setBackgroundColor(backgroundColor);
            }
            // 定义宽度后可用于适配对话框一行文字过多,适应不同宽度的机型
            int dialogWidth = DeviceInfo.screenWidth - UIUtil.dpToPx(60);
            if (dialogWidth < 0) {
                dialogWidth = DeviceInfo.screenWidth - 50;
            }
            // A fixed width here, together with the window's WRAP_CONTENT below, makes this layout
            // decide the dialog width.
            dialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(dialogWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
            // 对话框标题框
            LinearLayout titleLayout = (LinearLayout) contentView.findViewById(R.id.ll_dialog_title);
            // titleVisibility is always applied; it defaults to VISIBLE.
            titleLayout.setVisibility(titleVisibility);
            // 设置对话框标题背景资源
            if (titleBackgroundResource != -1) {
                titleLayout.setBackgroundResource(titleBackgroundResource);
            }
            iconView = (ImageView) contentView.findViewById(R.id.iv_dialog_icon);
            divider = contentView.findViewById(R.id.v_divider);
            // The v_divider line shares buttonVisibility with the positive button, so hiding the
            // buttons hides it too.
            divider.setVisibility(buttonVisibility);
            // The icon is made visible only when a resource is set; otherwise it keeps the
            // layout's visibility.
            if (iconResource != -1) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(iconResource);
            }
            titleView = (TextView) contentView
                    .findViewById(R.id.tv_dialog_title);
            // A null or empty title leaves the layout's own title text.
            if (title != null && title.length() > 0) {
                titleView.setText(title);
            }
            if (titleColor != -1) {
                titleView.setTextColor(titleColor);
            }
            contentView.findViewById(R.id.v_divider2).setVisibility(dividerVisibility);
            contentContainer = (LinearLayout) contentView
                    .findViewById(R.id.ll_dialog_content);
            // Exactly one body is placed: a non-null message wins even if items, multiItems,
            // customView or a GIF are also set. Each later branch is tried only when all earlier
            // ones are unset, and if none applies the content area keeps what the layout defines.
            if (message != null) {
                messageView = (TextView) contentView
                        .findViewById(R.id.tv_dialog_message);
                messageView.setText(message);
                if (messageTextSize != -1) {
                    messageView.setTextSize(messageTextSize);
                }
                if (messageColor != -1) {
                    messageView.setTextColor(messageColor);
                }
                messageView.setGravity(messageGravity);
            } else if (items != null) {    // 添加单选框
                // Clears whatever the layout put in the content area before adding the radio list;
                // the later branches do the same.
                contentContainer.removeAllViews();
                contentContainer.addView(createSingleChoiceView(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            } else if (multiItems != null) {    // 添加多选框
                contentContainer.removeAllViews();
                contentContainer.addView(createMultiChoiceView(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            } else if (customView != null) {//自定义布局
                contentContainer.removeAllViews();
                contentContainer.addView(customView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            } else if (gifResource != -1) {
                GifView gifView = new GifView(activity);
                gifView.setMovieResource(gifResource);
                contentContainer.removeAllViews();
                contentContainer.setGravity(Gravity.CENTER);
                contentContainer.addView(gifView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            }
            TextView positiveButton = (TextView) contentView
                    .findViewById(R.id.tv_dialog_positive_button);
            // Visibility comes from buttonVisibility first, then is forced to GONE below when
            // there is no text, so an empty label always hides the button.
            positiveButton.setVisibility(buttonVisibility);
            if (positiveButtonText != null && positiveButtonText.length() > 0) {
                positiveButton.setText(positiveButtonText);
                if (positiveColor != -1) {
                    positiveButton.setTextColor(positiveColor);
                }
                if (positiveBackgroundResource != -1) {
                    positiveButton.setBackgroundResource(positiveBackgroundResource);
                }
                positiveButton
                        .setOnClickListener(new PositiveClickListener(this));
            } else {
                positiveButton.setVisibility(View.GONE);
            }
            TextView negativeButton = (TextView) contentView
                    .findViewById(R.id.tv_dialog_negative_button);
            // Unlike the positive button, this button's visibility depends only on its text, not
            // on buttonVisibility.
            if (negativeButtonText != null && negativeButtonText.length() > 0) {
                negativeButton.setText(negativeButtonText);
                if (negativeColor != -1) {
                    negativeButton.setTextColor(negativeColor);
                }
                if (negativeBackgroundResource != -1) {
                    negativeButton
                            .setBackgroundResource(negativeBackgroundResource);
                }
                negativeButton
                        .setOnClickListener(new NegativeClickListener(this));
            } else {
                negativeButton.setVisibility(View.GONE);
            }
            ImageView closeButton = (ImageView) contentView.findViewById(R.id.btn_close);
            // The close icon is shown only when closeButtonListener is set; otherwise it is hidden
            // and gets no click handler.
            if (closeButtonListener != null) {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(new CloseButtonClickListener(this));
            } else {
                closeButton.setVisibility(View.GONE);
            }
            dialog.setContentView(contentView);
            // 设置是否触摸外面可用
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            // FLAG_DIM_BEHIND darkens the activity behind the dialog; the dim level stays the
            // window default unless dimAmount is in range.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            // WRAP_CONTENT lets the window take the size of its content, whose width was fixed
            // above.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            if (dimAmount != 2.0f && dimAmount >= 0 && dimAmount <= 1.0f) {
                params.dimAmount = dimAmount;
            }
            window.setGravity(gravity); // 此处可以设置dialog显示的位置
            // 设置动画
            if (animationStyle != -1) {
                window.setWindowAnimations(animationStyle);
            } else {
                // Without an explicit style, ui_interpolator_dialog_style supplies the enter and
                // exit animations.
                window.setWindowAnimations(R.style.ui_interpolator_dialog_style); // 添加动画
            }
            return dialog;
        }

        /**
         * 创建LoadingDialog
         *
         * @return CustomDialog
         */
        @SuppressLint("InflateParams")
        public CustomDialog createLoadingDialog() {
            // Builds a spinner-only dialog from cd_loading_dialog_layout. Background, cancel
            // flags, dim, gravity and animation settings apply as in create(), while title,
            // message, buttons and choice lists are ignored.
            dialog = new CustomDialog(activity, R.style.ui_common_dialog);
            contentView = inflater.inflate(R.layout.cd_loading_dialog_layout, null);
            LinearLayout dialogLayout = (LinearLayout) contentView.findViewById(R.id.ll_loading_dialog);
            // 设置对话框背景资源
            if (backgroundResource != -1) {
                dialogLayout.setBackgroundResource(backgroundResource);
            } else if (backgroundColor != -1) {
                dialogLayout.setBackgroundColor(backgroundColor);
            }
            int dialogWidth = DeviceInfo.screenWidth - UIUtil.dpToPx(60);
            if (dialogWidth < 0) {
                dialogWidth = DeviceInfo.screenWidth - 50;
            }

            // Unlike create(), the loading layout wraps its content in both directions.
            dialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            loadingView = (ImageView) contentView.findViewById(R.id.iv_loading);
            // The cd_loading drawable must be an animation-list, since it is cast to
            // AnimationDrawable; its frames start here, before the dialog is shown.
            AnimationDrawable imageAnimation = (AnimationDrawable) activity.getResources().getDrawable(R.drawable.cd_loading);
            loadingView.setImageDrawable(imageAnimation);
            imageAnimation.start();

            dialog.setContentView(contentView);
            // 设置是否触摸外面可用
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);

            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            if (dimAmount != 2.0f && dimAmount >= 0 && dimAmount <= 1.0f) {
                params.dimAmount = dimAmount;
            }
            window.setGravity(gravity); // 此处可以设置dialog显示的位置

            // 设置动画
            if (animationStyle != -1) {
                window.setWindowAnimations(animationStyle);
            } else {
                window.setWindowAnimations(R.style.ui_interpolator_dialog_style); // 添加动画
            }

            return dialog;
        }

        /**
         * 提示内容布局
         *
         * @param messageGravity int
         * @return CustomDialog.AlertBuilder
         */
        public AlertBuilder setMessageGravity(int messageGravity) {
            this.messageGravity = messageGravity;
            return this;
        }

        /**
         * 中间按钮是否可见
         * @param buttonVisibility int
         * @return AlertBuilder
         */
        public AlertBuilder setButtonVisibility(int buttonVisibility) {
            // Takes View.VISIBLE, INVISIBLE or GONE; create() applies it to the positive button
            // and the v_divider line.
            this.buttonVisibility = buttonVisibility;
            return this;
        }

        /**
         * 设置动画
         * @param animationStyle int
         * @return AlertBuilder
         */
        public AlertBuilder setAnimationStyle(int animationStyle) {
            // A window animation style resource; -1 brings back the default style in both create
            // methods.
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * 设置提示框内容
         * @param message CharSequence
         * @return AlertBuilder
         */
        public AlertBuilder setMessage(CharSequence message) {
            // A non-null message takes precedence over every other body type in create().
            this.message = message;
            return this;
        }

        /**
         * 设置取消监听
         * @param text CharSequence
         * @param listener OnClickListener
         * @return AlertBuilder
         */
        public AlertBuilder setNegativeButton(CharSequence text,
                                             DialogInterface.OnClickListener listener) {

            this.negativeButtonText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * 是否可以取消
         * @param cancelable boolean
         * @return AlertBuilder
         */
        public AlertBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        private static class PositiveClickListener
                implements View.OnClickListener {
            final CustomDialog.AlertBuilder builder;

            PositiveClickListener(CustomDialog.AlertBuilder builder) {
                this.builder = builder;
            }

            /**
             * Reports the positive click as DialogInterface.BUTTON_POSITIVE. The dialog stays open unless the
             * listener dismisses it.
             */
            public void onClick(View view) {
                if (this.builder.positiveListener != null) {
                    this.builder.positiveListener.onClick(this.builder.dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
        }

        /**
         * Handles clicks on the negative button; cancel() rather than dismiss() means any
         * OnCancelListener set on the dialog also runs.
         */
        private static class NegativeClickListener
                implements View.OnClickListener {
            final CustomDialog.AlertBuilder builder;

            NegativeClickListener(CustomDialog.AlertBuilder builder) {
                this.builder = builder;
            }

            public void onClick(View view) {
                if (this.builder.negativeListener != null) {
                    this.builder.negativeListener.onClick(this.builder.dialog, DialogInterface.BUTTON_NEGATIVE);
                }
                // Cancels after notifying with DialogInterface.BUTTON_NEGATIVE, so the dialog closes even
                // with no listener.
                this.builder.dialog.cancel();
            }
        }

        /**
         * Ends like the negative button, and both report BUTTON_NEGATIVE, so a listener shared by
         * the two cannot tell them apart by the which value.
         */
        private static class CloseButtonClickListener
                implements View.OnClickListener {
            final CustomDialog.AlertBuilder builder;

            CloseButtonClickListener(CustomDialog.AlertBuilder builder) {
                this.builder = builder;
            }

            public void onClick(View view) {
                // create() attaches this only when closeButtonListener is set. The close icon is reported
                // as a DialogInterface.BUTTON_NEGATIVE click before cancelling.
                this.builder.closeButtonListener.onClick(this.builder.dialog, DialogInterface.BUTTON_NEGATIVE);
                this.builder.dialog.cancel();
            }
        }

        /**
         * Keeps at most one radio button checked by clearing the whole group on every change and
         * then restoring the changed button's new state.
         */
        private static class SingleChoiceCheckListener
                implements CompoundButton.OnCheckedChangeListener {
            final CustomDialog.AlertBuilder builder;
            final RadioGroup group;

            SingleChoiceCheckListener(CustomDialog.AlertBuilder builder, RadioGroup group) {
                this.builder = builder;
                this.group = group;
            }

            /**
             * itemClickListener receives the changed button's tag index, and it can fire for an
             * uncheck as well, since this method runs on any state change.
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
                    this.builder.itemClickListener.onClick(this.builder.dialog, ((Integer) button.getTag()).intValue());
                }
            }
        }

        /**
         * Reports the full set of check states after each toggle.
         */
        private static class MultiChoiceCheckListener
                implements CompoundButton.OnCheckedChangeListener {
            final CustomDialog.AlertBuilder builder;
            final List<Boolean> checkedList;
            final RadioGroup group;

            MultiChoiceCheckListener(CustomDialog.AlertBuilder builder, List<Boolean> checkedList, RadioGroup group) {
                this.builder = builder;
                this.checkedList = checkedList;
                this.group = group;
            }

            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Rebuilds the snapshot from the views on each call, so it shows every box's
                // current state, including the one just toggled. Example: boxes [on, off, off],
                // and the user checks the second, giving onMultiChoiceClick(1, true, [true, true,
                // false]).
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
                    // toArray copies the list, so callers may keep the array while the shared list
                    // is refilled on the next change.
                    this.builder.multiChoiceListener.onMultiChoiceClick(((Integer) button.getTag()).intValue(), isChecked,
                            this.checkedList.toArray(new Boolean[this.checkedList.size()]));
                }
            }
        }
    }
}

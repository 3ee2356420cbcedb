/*
 * Shows a clear icon in the right compound-drawable slot only while the field is focused and not
 * empty. Text changes and focus changes both re-run updateDeleteDrawable, and a touch released
 * over the icon's area empties the field.
 */
package cn.com.jalrator.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带删除按钮的输入框: while it has focus and text, a "×" shows on the right; touching it empties
 * the field.
 */
public class EditTextWithDel extends EditText {

	private Drawable deleteDrawable;

	public EditTextWithDel(Context context) {
		super(context);
		init();
	}

	public EditTextWithDel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		deleteDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
		// The icon is a square 1.2 times the text size, so 40 px text gives a 48 px icon.
		int size = (int) (getTextSize() * 1.2f);
		deleteDrawable.setBounds(0, 0, size, size);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateDeleteDrawable();
			}
		});
		// Sets the first state, normally hidden since a new field has no focus.
		updateDeleteDrawable();
	}

	private void updateDeleteDrawable() {
		Drawable[] drawables = getCompoundDrawables();
		boolean show = isFocused() && length() > 0;
		// Only the right slot changes, and the other three compound drawables are kept as they
		// were.
		setCompoundDrawables(drawables[0], drawables[1], show ? deleteDrawable : null, drawables[3]);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateDeleteDrawable();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The icon must be showing, and the release must land in the rightmost strip. With width
		// 600, right padding 20 and a 48 px icon, x must be above 532.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getPaddingRight() - deleteDrawable.getBounds().width()) {
			setText("");
		}
		// The event still reaches EditText, so focus and cursor handling stay normal.
		return super.onTouchEvent(event);
	}
}

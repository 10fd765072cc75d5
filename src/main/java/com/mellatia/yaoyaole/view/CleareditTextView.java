/*
 * Keeps a clear icon in the right compound-drawable slot, recomputed whenever focus or text
 * changes, and treats a touch release over that icon's horizontal band as a request to empty the
 * field. The left, top and bottom drawables are passed through unchanged on each update.
 */
package com.mellatia.yaoyaole.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.mellatia.yaoyaole.R;

/** An EditText with a clear button at its right end, shown while it has focus and text; a tap on it empties the field. */
public class CleareditTextView extends EditText {
	private Drawable mClearDrawable;

	public CleareditTextView(Context context) {
		super(context);
		init();
	}

	public CleareditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CleareditTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mClearDrawable = getResources().getDrawable(R.drawable.icon_shanchu_focused);
		// setCompoundDrawables draws with the bounds already set, so they must be set first; the
		// intrinsic size draws the icon at its natural size.
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
		updateClearIcon();
	}

	private void updateClearIcon() {
		if (mClearDrawable == null) {
			return; // called by TextView's constructor, before init
		}
		boolean show = isFocused() && isEnabled() && getText().length() > 0;
		Drawable[] d = getCompoundDrawables();
		// Slot 2 is the right end; the other three slots keep what they hold.
		setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateClearIcon();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		updateClearIcon();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The icon occupies the band between the total right padding, which includes the drawable,
		// and the plain padding: width 300, total right padding 60, padding 10 gives x from 240 to
		// 290.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() >= getWidth() - getTotalPaddingRight() && event.getX() <= getWidth() - getPaddingRight()) {
			// Emptying the text runs onTextChanged, which hides the icon again.
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}
}

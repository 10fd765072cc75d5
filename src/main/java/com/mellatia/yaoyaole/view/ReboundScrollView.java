/*
 * Lets the single child be dragged past either end by changing its translation, not the scroll
 * position, and animates that translation back to 0 on release.
 */
package com.mellatia.yaoyaole.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/** A ScrollView whose content follows the finger past its top or bottom by half the drag and springs back on release. */
public class ReboundScrollView extends ScrollView {
	private float mStartY;
	private boolean mPulling;

	public ReboundScrollView(Context context) {
		super(context);
	}

	public ReboundScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View content = getChildAt(0);
		if (content == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			boolean atTop = getScrollY() == 0;
			// When the content is no taller than the view, both edges are true at once.
			boolean atBottom = getScrollY() >= content.getHeight() - getHeight();
			if (!mPulling && (atTop || atBottom)) {
				mPulling = true;
				// The pull is measured from where the edge was first reached, so the content
				// starts moving from 0.
				mStartY = ev.getY();
			}
			if (mPulling) {
				float dy = (ev.getY() - mStartY) / 2;
				// Dragging back toward the content ends the pull and clears the translation, so
				// normal scrolling resumes.
				if ((atTop && dy >= 0) || (atBottom && dy <= 0)) {
					content.setTranslationY(dy);
					return true;
				}
				mPulling = false;
				content.setTranslationY(0);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mPulling = false;
			if (content.getTranslationY() != 0) {
				content.animate().translationY(0).setDuration(300);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}

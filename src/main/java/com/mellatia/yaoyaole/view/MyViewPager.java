/*
 * Watches each touch sequence in dispatchTouchEvent before the pager sees it: the down point is
 * stored, and on release the listener is called if the finger moved less than the system touch
 * slop on both axes. Every event still passes on to ViewPager, so swiping works as usual.
 */
package com.mellatia.yaoyaole.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/** A ViewPager that tells its OnSingleTouchListener of a tap (a touch that doesn't move), not of a swipe. */
public class MyViewPager extends ViewPager {
	private OnSingleTouchListener onSingleTouchListener;
	private float downX;
	private float downY;
	private int touchSlop;

	public MyViewPager(Context context) {
		super(context);
		// The platform distance, in pixels for this screen, below which movement isn't a drag.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// Example: slop 16, down at (100, 50), up at (110, 60): both offsets are 10, so it
			// counts as a tap.
			if (Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop
					&& onSingleTouchListener != null) {
				onSingleTouchListener.onSingleTouch();
			}
			break;
		}
		// Always forwarded, so the tap check never consumes an event the pager needs.
		return super.dispatchTouchEvent(ev);
	}

	public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
		this.onSingleTouchListener = onSingleTouchListener;
	}

	public interface OnSingleTouchListener {
		public void onSingleTouch();
	}
}

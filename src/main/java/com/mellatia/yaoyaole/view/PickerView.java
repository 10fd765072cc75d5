/*
 * Draws each item of mDataList at an offset from the centre set by mScrollY, shrinking and fading
 * it by its distance from the centre. Touch moves change mScrollY, and a release rounds it to a
 * whole row, which becomes mCurrentSelected and is reported to the listener.
 */
package com.mellatia.yaoyaole.view;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical wheel of strings: the selected one sits in the middle, its neighbours smaller and
 * fainter above and below. Dragging moves the wheel; on release it settles on the nearest item and
 * tells the onSelectListener. setData selects the first item.
 */
public class PickerView extends View {
	private static final float ITEM_HEIGHT_DP = 40;
	private static final float TEXT_SIZE_SP = 20;
	private static final int SELECTED_COLOR = 0xFF333333;
	private static final int OTHER_COLOR = 0xFF999999;

	private List<String> mDataList = new ArrayList<String>();
	private int mCurrentSelected = 0;
	private float mScrollY = 0; // how far the wheel is moved from the first item, in pixels
	private float mLastDownY;
	private boolean mMoved;
	private Paint mPaint;
	/**
	 * Pixel height of one row: 40 dp times the screen density, so 120 px at density 3. Every
	 * position and distance below is measured in these rows.
	 */
	private float mItemHeight;
	private float mTextSize;
	private onSelectListener mSelectListener;

	public PickerView(Context context) {
		this(context, null);
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mItemHeight = ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density;
		mTextSize = TEXT_SIZE_SP * getResources().getDisplayMetrics().scaledDensity;
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setTextAlign(Align.CENTER);
	}

	public void setOnSelectListener(onSelectListener listener) {
		mSelectListener = listener;
	}

	public void setData(List<String> datas) {
		mDataList = datas;
		mCurrentSelected = 0;
		mScrollY = 0;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize((int) (mItemHeight * 5), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerY = getHeight() / 2f;
		for (int i = 0; i < mDataList.size(); i++) {
			// Item i sits i rows below the centre, shifted up by the scroll: with 120 px rows and
			// mScrollY 120, item 1 lands on the centre.
			float y = centerY + i * mItemHeight - mScrollY;
			float distance = Math.abs(y - centerY) / mItemHeight;
			if (y < -mItemHeight || y > getHeight() + mItemHeight) {
				continue;
			}
			// Size drops 20% per row down to 40%, and alpha drops 30% per row down to 20%, so one
			// row away gives scale 0.8 and alpha 178.
			float scale = Math.max(1f - 0.2f * distance, 0.4f);
			mPaint.setTextSize(mTextSize * scale);
			mPaint.setColor(distance < 0.5f ? SELECTED_COLOR : OTHER_COLOR);
			mPaint.setAlpha((int) (255 * Math.max(1f - 0.3f * distance, 0.2f)));
			Paint.FontMetrics fm = mPaint.getFontMetrics();
			// Moving the baseline by half of ascent plus descent centres the glyphs on y instead
			// of standing them on it.
			canvas.drawText(mDataList.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastDownY = event.getY();
			mMoved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float max = Math.max(mDataList.size() - 1, 0) * mItemHeight;
			// Dragging down lowers mScrollY, which is kept between 0 and the last item's offset;
			// an empty list gives a range of 0.
			mScrollY = Math.min(Math.max(mScrollY - (event.getY() - mLastDownY), 0), max);
			mLastDownY = event.getY();
			mMoved = true;
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A tap without a move changes nothing, and an empty list is skipped so get() is never
			// called on it.
			if (mMoved && !mDataList.isEmpty()) {
				// Rounds to the nearest row, so 170 / 120 = 1.42 picks item 1, then snaps the
				// scroll exactly onto that row.
				mCurrentSelected = Math.round(mScrollY / mItemHeight);
				mScrollY = mCurrentSelected * mItemHeight;
				invalidate();
				if (mSelectListener != null) {
					mSelectListener.onSelect(mDataList.get(mCurrentSelected));
				}
			}
			break;
		}
		return true;
	}

	public interface onSelectListener {
		void onSelect(String text);
	}
}

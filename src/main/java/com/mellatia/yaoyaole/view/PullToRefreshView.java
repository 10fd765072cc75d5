/*
 * Lays the header out above its own top and the footer below its bottom, with the content filling
 * the view, and brings them into sight by scrolling this whole layout. onInterceptTouchEvent
 * steals a drag once decidePull finds a pull toward an edge the content has reached and that has a
 * listener. onTouchEvent then scrolls by half the drag. On release it either parks at the header
 * or footer height and calls the listener, or returns to 0. While mRefreshing is set no touch is
 * taken until a ...Complete method clears it.
 */
package com.mellatia.yaoyaole.view;

import java.text.SimpleDateFormat;
import java.util.Date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellatia.yaoyaole.R;

/**
 * Holds one AdapterView (a grid or list) between a refresh header above it and a load footer
 * below it. Pulling the content down at its top, or up at its end, past the header's (footer's)
 * height and letting go calls onHeaderRefresh (onFooterRefresh); the caller ends it with
 * onHeaderRefreshComplete (onFooterRefreshComplete).
 */
public class PullToRefreshView extends LinearLayout {
	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private View mHeaderView;
	private View mFooterView;
	private TextView mHeaderTextView;
	private TextView mHeaderUpdateTextView;
	private View mHeaderImageView;
	private View mHeaderProgressBar;
	private TextView mFooterTextView;
	private View mFooterImageView;
	private View mFooterProgressBar;
	/**
	 * Finger travel in pixels that a drag must exceed before it counts as a pull in either
	 * direction.
	 */
	private int mTouchSlop;
	private float mDownY;
	private int mPullState = PULL_NONE;
	/**
	 * Set on a release past the threshold and cleared only by onHeaderRefreshComplete or
	 * onFooterRefreshComplete. Meanwhile the header or footer stays in view and every touch goes
	 * to the children or to the plain LinearLayout handling.
	 */
	private boolean mRefreshing = false;
	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private OnFooterRefreshListener mOnFooterRefreshListener;

	public PullToRefreshView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		LayoutInflater inflater = LayoutInflater.from(context);
		mHeaderView = inflater.inflate(R.layout.refresh_header, this, false);
		mHeaderTextView = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_text);
		mHeaderUpdateTextView = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_updated_at);
		mHeaderImageView = mHeaderView.findViewById(R.id.pull_to_refresh_image);
		mHeaderProgressBar = mHeaderView.findViewById(R.id.pull_to_refresh_progress);
		mFooterView = inflater.inflate(R.layout.refresh_footer, this, false);
		mFooterTextView = (TextView) mFooterView.findViewById(R.id.pull_to_load_text);
		mFooterImageView = mFooterView.findViewById(R.id.pull_to_load_image);
		mFooterProgressBar = mFooterView.findViewById(R.id.pull_to_load_progress);
		// placed by onLayout above and below the content, whatever their index
		addView(mHeaderView);
		addView(mFooterView);
	}

	/**
	 * The first child that is neither header nor footer, at whatever index it was added. Returns
	 * null when there is none, which the edge checks treat as at the top and not at the bottom.
	 */
	private View getContentView() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != mHeaderView && child != mFooterView) {
				return child;
			}
		}
		return null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(w, h);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Header and footer are measured unbounded to get their natural height, while the
			// content gets exactly this view's height.
			int hs = child == mHeaderView || child == mFooterView ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
					: MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
			child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), hs);
		}
	}

	/** The header sits just above the view and the footer just below it; pulling scrolls them in. */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int w = r - l;
		int h = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int ch = child.getMeasuredHeight();
			// The header's top is minus its height and the footer's top is this view's height, so
			// scrollY -ch shows the whole header and +ch the whole footer.
			int top = child == mHeaderView ? -ch : child == mFooterView ? h : 0;
			child.layout(0, top, w, top + ch);
		}
	}

	private boolean isContentAtTop() {
		View content = getContentView();
		if (!(content instanceof AdapterView)) {
			return content == null || content.getScrollY() == 0;
		}
		AdapterView<?> av = (AdapterView<?>) content;
		View first = av.getChildAt(0);
		// An empty adapter with no first child counts as at the top; otherwise item 0 must be
		// visible and not pushed above the top padding.
		return first == null || (av.getFirstVisiblePosition() == 0 && first.getTop() >= av.getPaddingTop());
	}

	private boolean isContentAtBottom() {
		View content = getContentView();
		if (!(content instanceof AdapterView)) {
			// Content that is not an AdapterView never counts as at the bottom, so pulling up
			// works only on a grid or list.
			return false;
		}
		AdapterView<?> av = (AdapterView<?>) content;
		View last = av.getChildAt(av.getChildCount() - 1);
		return last != null && av.getLastVisiblePosition() == av.getCount() - 1
				&& last.getBottom() <= av.getHeight() - av.getPaddingBottom();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (mRefreshing) {
			return false;
		}
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = e.getRawY();
			mPullState = PULL_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			// Once decidePull picks a direction the gesture is taken from the child, and later
			// events arrive at onTouchEvent.
			return decidePull(e);
		}
		return false;
	}

	private boolean decidePull(MotionEvent e) {
		float dy = e.getRawY() - mDownY;
		if (dy > mTouchSlop && mOnHeaderRefreshListener != null && isContentAtTop()) {
			mPullState = PULL_DOWN;
		} else if (dy < -mTouchSlop && mOnFooterRefreshListener != null && isContentAtBottom()) {
			mPullState = PULL_UP;
		}
		// mPullState is reset only on the next down or release, so a direction, once chosen, holds
		// for the rest of the gesture.
		return mPullState != PULL_NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (mRefreshing) {
			return super.onTouchEvent(e);
		}
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			// no child took the touch: follow it here
			mDownY = e.getRawY();
			mPullState = PULL_NONE;
			return true;
		}
		// Until a direction is found, each event retries decidePull and is consumed without moving
		// anything.
		if (mPullState == PULL_NONE && !decidePull(e)) {
			return true;
		}
		// Half of the finger travel since the down: a 300 px drag scrolls 150 px.
		int pulled = (int) ((e.getRawY() - mDownY) / 2);
		switch (e.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (mPullState == PULL_DOWN) {
				// A negative scroll brings the header in; the max keeps a drag back above the
				// start from showing the footer.
				scrollTo(0, -Math.max(pulled, 0));
				mHeaderTextView.setText(-getScrollY() >= mHeaderView.getHeight()
						? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
			} else {
				scrollTo(0, Math.max(-pulled, 0));
				mFooterTextView.setText(getScrollY() >= mFooterView.getHeight()
						? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Released at or past the full header height, it locks the scroll at exactly that
			// height, swaps the arrow for the progress bar and calls the listener, which
			// decidePull already required to be set.
			if (mPullState == PULL_DOWN && -getScrollY() >= mHeaderView.getHeight()) {
				mRefreshing = true;
				scrollTo(0, -mHeaderView.getHeight());
				setBusy(mHeaderImageView, mHeaderProgressBar, true);
				mHeaderTextView.setText(R.string.xlistview_header_hint_loading);
				mOnHeaderRefreshListener.onHeaderRefresh(this);
			} else if (mPullState == PULL_UP && getScrollY() >= mFooterView.getHeight()) {
				mRefreshing = true;
				scrollTo(0, mFooterView.getHeight());
				setBusy(mFooterImageView, mFooterProgressBar, true);
				mFooterTextView.setText(R.string.xlistview_header_hint_loading);
				mOnFooterRefreshListener.onFooterRefresh(this);
			} else {
				scrollTo(0, 0);
			}
			mPullState = PULL_NONE;
			return true;
		}
		return true;
	}

	private void setBusy(View image, View progress, boolean busy) {
		image.setVisibility(busy ? View.GONE : View.VISIBLE);
		progress.setVisibility(busy ? View.VISIBLE : View.GONE);
	}

	public void onHeaderRefreshComplete() {
		mRefreshing = false;
		scrollTo(0, 0);
		setBusy(mHeaderImageView, mHeaderProgressBar, false);
		mHeaderTextView.setText(R.string.xlistview_header_hint_normal);
		mHeaderUpdateTextView.setVisibility(View.VISIBLE);
		// Appends the current hour and minute, in 24-hour form, to the label prefix.
		mHeaderUpdateTextView.setText(getResources().getString(R.string.xlistview_header_last_time)
				+ new SimpleDateFormat("HH:mm").format(new Date()));
	}

	public void onFooterRefreshComplete() {
		mRefreshing = false;
		scrollTo(0, 0);
		setBusy(mFooterImageView, mFooterProgressBar, false);
		mFooterTextView.setText(R.string.xlistview_footer_hint_normal);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
		mOnHeaderRefreshListener = headerRefreshListener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
		mOnFooterRefreshListener = footerRefreshListener;
	}

	public interface OnHeaderRefreshListener {
		public void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		public void onFooterRefresh(PullToRefreshView view);
	}
}

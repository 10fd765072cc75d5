/*
 * Shows XListView's pull-up distance as the bottom margin of the inner content, with a hint text
 * or a progress bar chosen by state.
 */
package com.mellatia.yaoyaole.view.xlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellatia.yaoyaole.R;

/** The footer of XListView: "load more", "release to load" or a progress bar while loading. */
public class XListViewFooter extends LinearLayout {
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	private View mContentView;
	private View mProgressBar;
	private TextView mHintView;
	private int mState = STATE_NORMAL;

	public XListViewFooter(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.xlistview_footer, this, true);
		mContentView = findViewById(R.id.xlistview_footer_content);
		mProgressBar = findViewById(R.id.xlistview_footer_progressbar);
		mHintView = (TextView) findViewById(R.id.xlistview_footer_hint_textview);
	}

	public void setState(int state) {
		mState = state;
		// While loading, the progress bar replaces the hint. INVISIBLE keeps both views' space, so
		// the footer does not change height when the state changes.
		mProgressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		mHintView.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		mHintView.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
	}

	public int getState() {
		return mState;
	}

	/** How far the list is pulled up past its end (the footer's bottom margin). */
	public void setBottomMargin(int height) {
		LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
		// Negative heights clamp to 0, since XListView adds signed drag deltas to the current
		// margin.
		lp.bottomMargin = Math.max(height, 0);
		mContentView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		return ((LayoutParams) mContentView.getLayoutParams()).bottomMargin;
	}

	public void show() {
		mContentView.setVisibility(View.VISIBLE);
	}

	public void hide() {
		// GONE takes the content out of the layout, so the footer collapses while pull-load is
		// off.
		mContentView.setVisibility(View.GONE);
	}
}

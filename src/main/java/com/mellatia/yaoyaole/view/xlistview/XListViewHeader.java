package com.mellatia.yaoyaole.view.xlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mellatia.yaoyaole.R;

/** The header of XListView: shown as tall as the list is pulled down, with the hint of its state. */
public class XListViewHeader extends LinearLayout {
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	private View mContainer;
	private View mContent;
	private ImageView mArrowImageView;
	private ProgressBar mProgressBar;
	private TextView mHintTextView;
	private TextView mTimeTextView;
	private int mState = -1;

	public XListViewHeader(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.xlistview_header, this, true);
		mContainer = getChildAt(0);
		mContent = findViewById(R.id.xlistview_header_content);
		mArrowImageView = (ImageView) findViewById(R.id.xlistview_header_arrow);
		mProgressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
		mHintTextView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		mTimeTextView = (TextView) findViewById(R.id.xlistview_header_time);
		setState(STATE_NORMAL);
		setVisibleHeight(0);
	}

	public void setState(int state) {
		if (state == mState) {
			return;
		}
		mState = state;
		mArrowImageView.setVisibility(state == STATE_REFRESHING ? View.INVISIBLE : View.VISIBLE);
		mArrowImageView.setRotation(state == STATE_READY ? 180 : 0);
		mProgressBar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.INVISIBLE);
		mHintTextView.setText(state == STATE_REFRESHING ? R.string.xlistview_header_hint_loading
				: state == STATE_READY ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
	}

	public int getState() {
		return mState;
	}

	/** The height at which the header counts as pulled far enough (its content's own height). */
	public int getContentHeight() {
		return mContent.getLayoutParams().height;
	}

	/** The list measures its header unbounded, so the shown height is held by the container inside. */
	public void setVisibleHeight(int height) {
		LayoutParams params = (LayoutParams) mContainer.getLayoutParams();
		params.height = Math.max(height, 0);
		mContainer.setLayoutParams(params);
	}

	public int getVisibleHeight() {
		return mContainer.getLayoutParams().height;
	}

	public void setRefreshTime(String time) {
		mTimeTextView.setText(time);
	}
}

/*
 * Draws a horizontal line a third of the way down the view with mNodeCount evenly spaced circles
 * and labels, coloring nodes and the line up to mProgress as done. Subclasses choose the node
 * count and label format through the protected constructor; setProgressByNode stores the clamped
 * value and redraws.
 */
package com.mellatia.yaoyaole.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of nodes on a line, VIP1 to VIP9, filled up to the node given to setProgressByNode (0
 * fills none; a fraction fills the line part way to the next node).
 */
public class NodeProgressBar extends View {
	private static final int DONE_COLOR = 0xFFFF8800;
	private static final int TODO_COLOR = 0xFFCCCCCC;
	private static final int TEXT_COLOR = 0xFF333333;

	private final int mNodeCount;
	private final String mLabelFormat;
	private double mProgress = 0;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mDensity;

	public NodeProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 9, "VIP%d");
	}

	protected NodeProgressBar(Context context, AttributeSet attrs, int nodeCount, String labelFormat) {
		super(context, attrs);
		mNodeCount = nodeCount;
		mLabelFormat = labelFormat;
		mDensity = getResources().getDisplayMetrics().density;
		mPaint.setTextAlign(Paint.Align.CENTER);
		// Label size is 12sp, scaled by the user's font-size setting.
		mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	/** Fills the nodes 1..node (clamped to 0..the node count). */
	public void setProgressByNode(double node) {
		// Example with 9 nodes: 12 becomes 9 and -1 becomes 0.
		mProgress = Math.max(0, Math.min(node, mNodeCount));
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height defaults to 48dp unless the parent sets an exact size or a smaller limit.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize((int) (48 * mDensity), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = 6 * mDensity;
		float margin = 20 * mDensity;
		float lineY = getHeight() / 3f;
		// The max with 1 keeps a single node from dividing by zero.
		float step = (getWidth() - 2 * margin) / Math.max(mNodeCount - 1, 1);
		// Node i sits at margin + (i-1)*step, so progress 3.5 with step 40 ends the done segment
		// at margin + 100, halfway between nodes 3 and 4.
		float doneX = mProgress < 1 ? margin : margin + (float) (mProgress - 1) * step;

		mPaint.setStrokeWidth(3 * mDensity);
		mPaint.setColor(TODO_COLOR);
		canvas.drawLine(margin, lineY, getWidth() - margin, lineY, mPaint);
		if (mProgress > 1) {
			mPaint.setColor(DONE_COLOR);
			canvas.drawLine(margin, lineY, doneX, lineY, mPaint);
		}
		for (int i = 1; i <= mNodeCount; i++) {
			float x = margin + (i - 1) * step;
			// A node counts as done when its index is at or below progress, so 3.5 fills nodes 1
			// to 3.
			mPaint.setColor(i <= mProgress ? DONE_COLOR : TODO_COLOR);
			canvas.drawCircle(x, lineY, radius, mPaint);
			mPaint.setColor(TEXT_COLOR);
			// Baseline below the circle: its bottom edge, plus one text height, plus a 2dp gap.
			canvas.drawText(String.format(mLabelFormat, i), x, lineY + radius + mPaint.getTextSize() + 2 * mDensity, mPaint);
		}
	}
}

/*
 * Clips the ImageView's normal drawing to a circle centered in the view, then strokes a ring
 * around it; the ring's width and color come from XML attributes, 0 and opaque black by default.
 */
package com.mellatia.yaoyaole.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mellatia.yaoyaole.R;

/** An ImageView drawn as a circle, ringed by a border (attributes border_width, border_color). */
public class CircleImageView extends ImageView {
	private final Path mClipPath = new Path();
	private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mBorderWidth;

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
		mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
		mBorderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, 0xFF000000));
		a.recycle();
		mBorderPaint.setStyle(Paint.Style.STROKE);
		mBorderPaint.setStrokeWidth(mBorderWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// The circle fits the shorter side: a 100x60 view gives radius 30.
		float radius = Math.min(cx, cy);
		mClipPath.reset();
		// The image is inset by the full border width so the ring never covers it.
		mClipPath.addCircle(cx, cy, radius - mBorderWidth, Path.Direction.CW);
		// Save and restore keep the clip from cutting off the border drawn afterwards.
		canvas.save();
		canvas.clipPath(mClipPath);
		super.onDraw(canvas);
		canvas.restore();
		if (mBorderWidth > 0) {
			// A stroke is centered on its path, so radius minus half the width puts the ring's
			// outer edge at radius: with radius 30 and width 4 it runs from 26 to 30, meeting the
			// image's edge at 26.
			canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
		}
	}
}

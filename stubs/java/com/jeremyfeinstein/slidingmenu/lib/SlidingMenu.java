package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library (no registry serves it), written from its callers in this app:
 * a menu behind the content, on the left. toggle() opens and closes it, showContent() closes it; the content
 * slides right by the menu's width (the view's width less the behind offset). With TOUCHMODE_MARGIN a drag
 * from the content's left edge opens it; while it is open a tap on the content closes it.
 * Only the members the app calls, and those its activity stand-in needs.
 */
public class SlidingMenu extends ViewGroup {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_MARGIN = 0;
	private static final int TOUCHMODE_NONE = 2;

	private final FrameLayout behind;
	private final FrameLayout above;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_NONE;
	private int behindOffset = 0;
	private int shadowWidth = 0;
	private Drawable shadowDrawable = null;
	private float fadeDegree = 0f;
	private float behindScrollScale = 0f;

	private boolean menuShowing = false;
	/** 0 = content shown, 1 = menu fully open. */
	private float openFraction = 0f;
	private ValueAnimator animator;

	private final Paint fadePaint = new Paint();
	private final int touchSlop;
	private final int marginWidth;
	private float downX;
	private float downOpenFraction;
	private boolean dragging;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		behind.setVisibility(View.INVISIBLE);
		fadePaint.setColor(Color.BLACK);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		marginWidth = (int) (48 * context.getResources().getDisplayMetrics().density);
	}

	/** The content (above) view. */
	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The menu (behind) view. */
	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Only LEFT (menu on the left) exists. */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	/** null draws no shadow. */
	public void setShadowDrawable(Drawable d) {
		shadowDrawable = d;
		invalidate();
	}

	/** How much of the content stays visible when the menu is open. */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	/** How dark the menu is when closed (0..1); it lightens as it opens. */
	public void setFadeDegree(float f) {
		fadeDegree = f;
		invalidate();
	}

	public void setTouchModeAbove(int i) {
		touchModeAbove = i;
	}

	/** How far the menu moves (0 = stays, 1 = moves with the content) as it opens. */
	public void setBehindScrollScale(float f) {
		behindScrollScale = f;
		applyPosition();
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void toggle() {
		if (menuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	public void showContent() {
		menuShowing = false;
		animateTo(0f);
	}

	private void showMenu() {
		menuShowing = true;
		animateTo(1f);
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void animateTo(float target) {
		if (animator != null) {
			animator.cancel();
		}
		animator = ValueAnimator.ofFloat(openFraction, target);
		animator.setDuration(250);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator a) {
				setOpenFraction((Float) a.getAnimatedValue());
			}
		});
		animator.start();
	}

	private void setOpenFraction(float f) {
		openFraction = Math.max(0f, Math.min(1f, f));
		applyPosition();
	}

	private void applyPosition() {
		int w = menuWidth();
		above.setTranslationX(w * openFraction);
		behind.setTranslationX(-w * (1f - openFraction) * behindScrollScale);
		behind.setVisibility(openFraction > 0f ? View.VISIBLE : View.INVISIBLE);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		above.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), h);
		behind.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - behindOffset), MeasureSpec.EXACTLY), h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		above.layout(0, 0, r - l, b - t);
		behind.layout(0, 0, behind.getMeasuredWidth(), b - t);
		applyPosition();
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean more = super.drawChild(canvas, child, drawingTime);
		if (child == behind && openFraction > 0f) {
			fadePaint.setAlpha((int) (255 * fadeDegree * (1f - openFraction)));
			canvas.drawRect(0, 0, getWidth(), getHeight(), fadePaint);
		} else if (child == above && openFraction > 0f && shadowDrawable != null && shadowWidth > 0) {
			int left = (int) above.getTranslationX();
			shadowDrawable.setBounds(left - shadowWidth, 0, left, getHeight());
			shadowDrawable.draw(canvas);
		}
		return more;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downOpenFraction = openFraction;
			dragging = false;
			// While open, a touch on the content belongs to the menu (it closes it).
			return menuShowing && downX >= above.getTranslationX();
		case MotionEvent.ACTION_MOVE:
			if (!menuShowing && touchModeAbove == TOUCHMODE_MARGIN && mode == LEFT
					&& downX <= marginWidth && ev.getX() - downX > touchSlop) {
				dragging = true;
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int w = menuWidth();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return menuShowing || (touchModeAbove == TOUCHMODE_MARGIN && ev.getX() <= marginWidth);
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
				dragging = true;
			}
			if (dragging && w > 0) {
				if (animator != null) {
					animator.cancel();
				}
				setOpenFraction(downOpenFraction + (ev.getX() - downX) / w);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				if (openFraction > 0.5f) {
					showMenu();
				} else {
					showContent();
				}
			} else if (menuShowing) {
				showContent();
			}
			dragging = false;
			return true;
		default:
			return true;
		}
	}
}

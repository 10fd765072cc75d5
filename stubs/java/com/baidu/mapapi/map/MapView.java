/*
 * Draws a flat placeholder where the Baidu SDK's MapView shows map tiles: a grid, the centre's
 * coordinates and the markers at a fixed scale, with no zoom or drag. A tap still reports its
 * point to the click listener.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * Stand-in for the Baidu map SDK's map view (plain stand-in for the map service, no tiles): a plain
 * placeholder (light ground, grid, the centre's coordinates) with the markers of its BaiduMap drawn at their
 * positions. The view shows a fixed span around the centre (SCALE degrees a pixel); a tap reports the point
 * under it to the map's OnMapClickListener.
 */
public class MapView extends View {

	private static final double SCALE = 0.00005;

	private final BaiduMap map = new BaiduMap(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private float downX, downY;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
		setClickable(true);
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * Empty here, as are onPause and onDestroy; the Baidu SDK's MapView uses these calls to run
	 * and free its map.
	 */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	private float x(LatLng p) {
		return (float) (getWidth() / 2.0 + (p.longitude - map.center.longitude) / SCALE);
	}

	private float y(LatLng p) {
		return (float) (getHeight() / 2.0 - (p.latitude - map.center.latitude) / SCALE);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE0));
		paint.setColor(Color.rgb(0xD0, 0xCC, 0xC0));
		paint.setStrokeWidth(1);
		float step = 48 * density;
		for (float gx = 0; gx < getWidth(); gx += step) {
			canvas.drawLine(gx, 0, gx, getHeight(), paint);
		}
		for (float gy = 0; gy < getHeight(); gy += step) {
			canvas.drawLine(0, gy, getWidth(), gy, paint);
		}
		paint.setColor(Color.rgb(0x33, 0x33, 0x33));
		paint.setTextSize(14 * density);
		canvas.drawText(String.format(Locale.US, "地图（占位） %.6f, %.6f", map.center.latitude,
				map.center.longitude), 8 * density, 20 * density, paint);
		for (Overlay o : map.overlays) {
			if (o.options.position == null) {
				continue;
			}
			float px = x(o.options.position);
			float py = y(o.options.position);
			Drawable d = o.options.icon == null ? null : getResources().getDrawable(o.options.icon.resourceId);
			if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
				int w = d.getIntrinsicWidth();
				int h = d.getIntrinsicHeight();
				d.setBounds((int) px - w / 2, (int) py - h, (int) px + w / 2, (int) py);
				d.draw(canvas);
			} else {
				paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
				canvas.drawCircle(px, py, 8 * density, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_UP:
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (Math.abs(ev.getX() - downX) <= slop && Math.abs(ev.getY() - downY) <= slop) {
				performClick();
				if (map.clickListener != null) {
					map.clickListener.onMapClick(new LatLng(map.center.latitude - (ev.getY() - getHeight() / 2.0) * SCALE,
							map.center.longitude + (ev.getX() - getWidth() / 2.0) * SCALE));
				}
			}
			return true;
		default:
			return true;
		}
	}
}

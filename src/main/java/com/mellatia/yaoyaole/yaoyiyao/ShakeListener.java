/*
 * Detects a shake from the accelerometer and tells one registered callback about it. start()
 * registers this object for accelerometer readings and stop() unregisters it. Each reading is
 * scaled to multiples of gravity, and readings with a magnitude under SHAKE_G are dropped. A
 * reading that passes is reported only if at least SHAKE_GAP_MS has gone by since the last
 * reported shake.
 */
package com.mellatia.yaoyaole.yaoyiyao;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Tells when the phone is shaken: the accelerometer reads more than SHAKE_G times gravity. One
 * shake is reported at most once per SHAKE_GAP_MS. start() listens, stop() stops listening.
 */
public class ShakeListener implements SensorEventListener {

	public interface OnShakeListener {
		void onShake();
	}

	private static final float SHAKE_G = 2.0f;
	private static final long SHAKE_GAP_MS = 1000;

	private final SensorManager sensorManager;
	private OnShakeListener onShakeListener;
	/**
	 * Starts one gap in the past so that a shake in the first second of uptime is still reported.
	 */
	private long lastShake = -SHAKE_GAP_MS;

	public ShakeListener(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		onShakeListener = listener;
	}

	public void start() {
		// Does nothing when there is no sensor service or no accelerometer, so callers may call
		// start() on any device.
		Sensor sensor = sensorManager == null ? null
				: sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void stop() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Example: readings (0, 0, 9.81) give magnitude 1 and are dropped; (19.6, 0, 9.81) give
		// about sqrt(4 + 1) = 2.24 and count as a shake.
		float x = event.values[0] / SensorManager.GRAVITY_EARTH;
		float y = event.values[1] / SensorManager.GRAVITY_EARTH;
		float z = event.values[2] / SensorManager.GRAVITY_EARTH;
		if (Math.sqrt(x * x + y * y + z * z) < SHAKE_G) {
			return;
		}
		// Uses uptime, which never goes back, so a change to the wall clock cannot break the gap
		// test.
		long now = SystemClock.uptimeMillis();
		if (now - lastShake < SHAKE_GAP_MS) {
			return;
		}
		lastShake = now;
		// The gap is used up even when no callback is set.
		if (onShakeListener != null) {
			onShakeListener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}

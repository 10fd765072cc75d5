/*
 * Checks that ShakeListener calls onShake for a strong accelerometer reading, not for a small one,
 * and not at all after stop. A shadow accelerometer is registered first so that start has a sensor
 * to listen to, and readings are then pushed to listeners through the shadow sensor manager.
 */
package com.mellatia.yaoyaole.yaoyiyao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ShakeListenerTest {

	/**
	 * Set in the test and used by event to build readings for this sensor.
	 */
	private Sensor accelerometer;

	@Test
	public void firesOnAShakeButNotOnASmallMove() {
		Context context = RuntimeEnvironment.getApplication();
		ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Adding the sensor before start lets the listener find an accelerometer to register with.
		sensors.addSensor(accelerometer);
		final int[] shakes = { 0 };
		ShakeListener listener = new ShakeListener(context);
		listener.setOnShakeListener(new ShakeListener.OnShakeListener() {
			public void onShake() {
				shakes[0]++;
			}
		});
		listener.start();

		// A small reading must not count as a shake; the large one after it must count exactly
		// once.
		sensors.sendSensorEventToListeners(event(1.5f, 0.5f, 9.8f));
		assertEquals(0, shakes[0]);
		sensors.sendSensorEventToListeners(event(18f, 12f, 9.8f));
		assertEquals(1, shakes[0]);

		// After stop the same large reading must be ignored.
		listener.stop();
		sensors.sendSensorEventToListeners(event(18f, 12f, 9.8f));
		assertEquals(1, shakes[0]);
	}

	private SensorEvent event(float x, float y, float z) {
		return SensorEventBuilder.newBuilder(accelerometer, new float[] { x, y, z }).build();
	}
}

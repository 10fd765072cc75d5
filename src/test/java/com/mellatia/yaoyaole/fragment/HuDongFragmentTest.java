/*
 * Robolectric tests of the lottery screen opened from the side menu, each starting the stub server
 * and logging in first. The first test adds an accelerometer, sends one strong reading, waits for
 * the result popup and checks its texts and the last draw stored on the server. The second moves
 * the stub lotto's start and end into the future and checks the countdown, then restores the old
 * values in finally. The third allows only one draw, expects the shake to be refused, then points
 * the app at an unreachable server address; its finally block restarts the server and sets
 * drawsPerUser back to 3. Background jobs are settled after every test.
 */
package com.mellatia.yaoyaole.fragment;

import static com.mellatia.yaoyaole.newspager.NewsJobsTest.state;
import static com.mellatia.yaoyaole.newspager.NewsJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.network.ServerAddress;
import com.mellatia.yaoyaole.newspager.NewsJobsTest;
import com.mellatia.yaoyaole.stub.TestServer;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

/** The shake-to-win lottery from the side menu: awards, countdown, a shake, the draw and its result. */
@RunWith(RobolectricTestRunner.class)
public class HuDongFragmentTest {

	@After
	public void settle() throws Exception {
		// Lets background jobs from the screen finish so that they don't run into the next test.
		NewsJobsTest.settleAll();
	}

	@Test
	public void shakeDrawsAndShowsThePointsWon() throws Exception {
		TestServer.start();
		TestServer.login("13800000001", "123456");
		final MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The accelerometer is added before the screen opens, and the same sensor object is used
		// later to build the events sent to the listeners.
		ShadowSensorManager sensors = shadowOf((SensorManager) main.getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		ListView awards = (ListView) MenuScreens.open(main, R.id.tvMyComments, R.id.run_listview);
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_head_lotto).getVisibility());
		assertEquals("距离活动结束还有", ((TextView) main.findViewById(R.id.daotime)).getText().toString());
		View first = awards.getAdapter().getView(0, null, awards);
		assertEquals("一等奖", ((TextView) first.findViewById(R.id.hudong_name)).getText().toString());
		assertEquals("由好运小店赞助", ((TextView) first.findViewById(R.id.hudong_num)).getText().toString());

		// A single reading with large x and y values is sent as the shake.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 18f, 12f, 9.8f }).build());
		// The web view is visible right after the shake, before the draw's result arrives.
		assertEquals(View.VISIBLE, main.findViewById(R.id.runWebView).getVisibility());
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				PopupWindow pop = shadowOf(main.getApplication()).getLatestPopupWindow();
				return pop != null && pop.isShowing();
			}
		}));
		View pop = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("恭喜", ((TextView) pop.findViewById(R.id.pop_title)).getText().toString());
		assertEquals("获得10积分", ((TextView) pop.findViewById(R.id.tv_1)).getText().toString());
		assertEquals("当前排名:2", ((TextView) pop.findViewById(R.id.userid)).getText().toString());
		assertEquals("当前总积分:20", ((TextView) pop.findViewById(R.id.time)).getText().toString());
		// The newest entry in lottoDraws belongs to u1 and holds award A2.
		JSONArray draws = state().list("lottoDraws");
		JSONObject last = draws.getJSONObject(draws.length() - 1);
		assertEquals("u1", last.getString("uid"));
		assertEquals("A2", last.getString("awardCode"));
	}

	@Test
	public void beforeTheStartItCountsDownToIt() throws Exception {
		TestServer.start();
		TestServer.login("13800000002", "654321");
		JSONObject lotto = state().find("lotto", "lottoID", "L1");
		// The original values are kept so that the finally block can put them back even when an
		// assertion fails.
		Object start = lotto.opt("startMs");
		Object end = lotto.opt("endMs");
		// Start = now + 24h + 61min + 30s = 25h 1min 30s ahead, so the hour field shows "25" and
		// the minute field "01"; the 30 s leaves room for the time the screen takes to open.
		lotto.put("startMs", System.currentTimeMillis() + (24 * 3600 + 61 * 60 + 30) * 1000L);
		// The end is set 27 hours ahead, after the new start.
		lotto.put("endMs", System.currentTimeMillis() + 27 * 3600 * 1000L);
		try {
			final MainActivity main = Robolectric.setupActivity(MainActivity.class);
			MenuScreens.open(main, R.id.tvMyComments, R.id.run_listview);
			assertEquals("距离活动开始还有", ((TextView) main.findViewById(R.id.daotime)).getText().toString());
			assertEquals("25", ((TextView) main.findViewById(R.id.shi)).getText().toString());
			assertEquals("01", ((TextView) main.findViewById(R.id.fen)).getText().toString());
		} finally {
			lotto.put("startMs", start);
			lotto.put("endMs", end);
		}
	}

	@Test
	public void aShakeOverTheUsersDrawsIsRefusedAndShakingGoesOn() throws Exception {
		TestServer.start();
		TestServer.login("13800000002", "654321");
		JSONObject lotto = state().find("lotto", "lottoID", "L1");
		// A limit of one draw is used for this test.
		lotto.put("drawsPerUser", 1);
		try {
			final MainActivity main = Robolectric.setupActivity(MainActivity.class);
			ShadowSensorManager sensors = shadowOf((SensorManager) main.getSystemService(Context.SENSOR_SERVICE));
			Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
			sensors.addSensor(accelerometer);
			MenuScreens.open(main, R.id.tvMyComments, R.id.run_listview);
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 18f, 12f, 9.8f }).build());
			assertTrue(waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return "您的摇奖次数已用完".equals(ShadowToast.getTextOfLatestToast());
				}
			}));
			// After the refusal the picture shows and the web view stays hidden.
			assertEquals(View.VISIBLE, main.findViewById(R.id.runPic).getVisibility());
			assertEquals(View.GONE, main.findViewById(R.id.runWebView).getVisibility());
			// The listener is still registered, so further shakes are heard.
			assertEquals(1, sensors.getListeners().size());

			// No answer to a shake: it says so, and shaking goes on too.
			System.setProperty(ServerAddress.PROPERTY, "http://127.0.0.1:1");
			// Port 1 on loopback gives the shake request nothing to connect to; the screen then
			// shows the R.string.kong toast and keeps listening.
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 18f, 12f, 9.8f }).build());
			assertTrue(waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return main.getString(R.string.kong).equals(ShadowToast.getTextOfLatestToast());
				}
			}));
			assertEquals(View.GONE, main.findViewById(R.id.runWebView).getVisibility());
			assertEquals(1, sensors.getListeners().size());
		} finally {
			// TestServer.start runs again before drawsPerUser is put back to 3, even if the test
			// failed midway.
			TestServer.start();
			lotto.put("drawsPerUser", 3);
		}
	}
}

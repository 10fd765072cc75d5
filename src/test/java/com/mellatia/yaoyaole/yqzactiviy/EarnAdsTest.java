/*
 * Checks earning points from ads against the stub server: the category screen that opens an ad or
 * says its points are gone, and an ad's screen with its pick, quiz and favourite button. Points
 * are read from the server's user record before and after, and delayed steps such as the quiz
 * popup are reached by advancing the main looper's clock. Each test starts with the server
 * running, a signed-in user and a fixed device id.
 */
package com.mellatia.yaoyaole.yqzactiviy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Earning points from ads: the categories (查康哥) and one ad's pick, quiz and favourite. */
@RunWith(RobolectricTestRunner.class)
public class EarnAdsTest {
	/**
	 * Kept so tests can read and change the server's users, ads, awards and favourites.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		TestServer.login("13800000001", "123456");
		// The device's id, which the pick sends as its machine code.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
	}

	/**
	 * Unlike the news tests, this wait does not move the looper clock; tests advance it themselves
	 * where a delay matters.
	 */
	private static boolean waitFor(Callable<Boolean> condition) throws Exception {
		return TestServer.waitFor(condition);
	}

	@Test
	public void categoryOpensItsAdOrSaysItsPointsAreGone() throws Exception {
		// The controller is kept so the screen's lifecycle can be replayed later in the test.
		ActivityController<ChaKanggDetailActivity> controller = Robolectric.buildActivity(ChaKanggDetailActivity.class).setup();
		final ChaKanggDetailActivity screen = controller.get();
		// 推荐 holds a1; 最新 (the next page, made too) starts with a2, whose points are gone.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Both buttons are enabled once their ads have loaded.
				return screen.findViewById(R.id.tuijian_iv).isEnabled() && screen.findViewById(R.id.zuixin_iv).isEnabled();
			}
		}));
		screen.findViewById(R.id.zuixin_iv).performClick();
		assertEquals("该广告福豆已捡完！", ShadowToast.getTextOfLatestToast());

		screen.findViewById(R.id.tuijian_iv).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(JianYinyuanDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("a1", next.getStringExtra("adidStr"));
		// The ad's points are passed on as JianMoney 1.
		assertEquals(1, next.getIntExtra("JianMoney", 0));

		// a1 earned from, back on 推荐: none left, and a tap asks again instead of opening a1 once more
		server.state.list("adAwards").put(new JSONObject().put("uid", "u1").put("adid", "a1"));
		App.getInstance().TuiJian = true;
		// Going back through stop, restart and resume with TuiJian set makes the screen load its
		// list again.
		controller.pause().stop().restart().start().resume();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "".equals(App.getInstance().TuiJianId);
			}
		}));
		// Reset to null, so the poll below can only pass once the tap has set it again.
		App.getInstance().TuiJianId = null;
		screen.findViewById(R.id.tuijian_iv).performClick();
		// No activity is started by this tap.
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "".equals(App.getInstance().TuiJianId);
			}
		}));
	}

	@Test
	public void pickAndRightAnswerGiveTheAdsPointsTimesMulti() throws Exception {
		// The poll and final check read this record, so it must be the one the server updates.
		final JSONObject user = server.state.find("users", "uid", "u1");
		double before = user.getDouble("yinyuan");
		// Ad a3 with JianMoney 2.
		Intent intent = new Intent().putExtra("adidStr", "a3").putExtra("JianMoney", 2);
		final JianYinyuanDetailActivity screen = Robolectric.buildActivity(JianYinyuanDetailActivity.class, intent).setup().get();
		final View pick = screen.findViewById(R.id.activity_jian_yinyuan_detail_tv_jianyinyuan);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The pick button is enabled once the ad has loaded.
				return pick.isEnabled();
			}
		}));
		assertEquals("周末果蔬节", ((TextView) screen.findViewById(R.id.activity_jian_yinyuan_detail_iv_title)).getText().toString());

		// a3 is a favourite: the tap takes it out, on the server too.
		screen.findViewById(R.id.activity_jian_yinyuan_detail_tv_shoucang).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "取消收藏！".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		assertFalse(server.state.list("adFavorites").toString().contains("\"a3\""));

		// The pick shows +3 in the red label.
		pick.performClick();
		final TextView red = (TextView) screen.findViewById(R.id.tv_red);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return red.getVisibility() == View.VISIBLE;
			}
		}));
		assertEquals("+3福豆", red.getText().toString());
		// Two seconds after the pick the quiz popup is shown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		View quiz = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("周六", ((TextView) quiz.findViewById(R.id.jyy_pop_check1)).getText().toString());
		// jyy_pop_cancle is tapped with the options as shown; the label moving to +6 marks the
		// answer as right.
		quiz.findViewById(R.id.jyy_pop_cancle).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "+6福豆".equals(red.getText().toString());
			}
		}));
		// Two more seconds and the screen finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(screen.isFinishing());
		// Both awards land on the account: 3 for the pick plus 6 for the answer is 9.
		assertEquals(before + 9, user.getDouble("yinyuan"), 0.001);
	}

	@Test
	public void leavingWhileThePickShowsItsPointsDoesNotCrash() throws Exception {
		// The test works on a copy of a3 named a3copy, so its pick does not touch a3's own
		// records.
		JSONArray ads = server.state.list("ads").put(new JSONObject(server.state.find("ads", "adid", "a3").toString()).put("adid", "a3copy"));
		try {
			ActivityController<JianYinyuanDetailActivity> controller = Robolectric.buildActivity(JianYinyuanDetailActivity.class,
					new Intent().putExtra("adidStr", "a3copy").putExtra("JianMoney", 2)).setup();
			final View pick = controller.get().findViewById(R.id.activity_jian_yinyuan_detail_tv_jianyinyuan);
			assertTrue(waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return pick.isEnabled();
				}
			}));
			pick.performClick();
			final TextView red = (TextView) controller.get().findViewById(R.id.tv_red);
			assertTrue(waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return red.getVisibility() == View.VISIBLE;
				}
			}));
			// The screen is destroyed while the label shows, and two seconds of clock run its
			// delayed steps anyway; the test passes if nothing throws.
			controller.pause().stop().destroy();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		} finally {
			ads.remove(ads.length() - 1);// the other tests count each merchant's ads
		}
	}

	@Test
	public void wrongAnswerGivesNoMoreAndAQuizWithTwoOptionsHidesTheThird() throws Exception {
		final JSONObject user = server.state.find("users", "uid", "u1");
		// a5 has a quiz with two options.
		Intent intent = new Intent().putExtra("adidStr", "a5").putExtra("JianMoney", 2);
		final JianYinyuanDetailActivity screen = Robolectric.buildActivity(JianYinyuanDetailActivity.class, intent).setup().get();
		final View pick = screen.findViewById(R.id.activity_jian_yinyuan_detail_tv_jianyinyuan);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return pick.isEnabled();
			}
		}));
		pick.performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.findViewById(R.id.tv_red).getVisibility() == View.VISIBLE;
			}
		}));
		// Taken after the pick's award, so only a change from the answer would show.
		double afterPick = user.getDouble("yinyuan");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		View quiz = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// With only two options the third choice is hidden.
		assertEquals(View.GONE, quiz.findViewById(R.id.jyy_pop_check3).getVisibility());
		// Choosing the first option and confirming is a wrong answer for a5.
		quiz.findViewById(R.id.jyy_pop_check1).performClick();
		quiz.findViewById(R.id.jyy_pop_cancle).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "回答问题错误，再接再厉".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		assertTrue(screen.isFinishing());
		// A wrong answer adds nothing beyond the pick.
		assertEquals(afterPick, user.getDouble("yinyuan"), 0.001);
		JSONArray awards = server.state.list("adAwards");
		// The pick itself was still recorded as an award for a5.
		assertTrue(awards.toString().contains("\"a5\""));
	}
}

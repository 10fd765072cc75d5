/*
 * Drives the 悠米 VIP and 感恩果 purchase screens under Robolectric, clicking through to the payment
 * confirmation and then reading back the order the server recorded. Before each test a new test
 * server is started and a user is logged in. Each purchase goes from VipDetailActivity or
 * ThanksFruitActivity to a payment intent, then through pay(), which confirms on
 * ToRapidWayActivity and builds the WXPayEntryActivity that screen starts. The tests then check
 * that the last entry in the server's "wxorders" list is unpaid. App.getInstance() holds the VIP
 * level and coin count that the screens read, so some tests set them before building a screen.
 */
package com.mellatia.yaoyaole.yqzactiviy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.fragment.home.lebi.GouMaiLeBiActivity;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;
import com.mellatia.yaoyaole.wxapi.ToRapidWayActivity;
import com.mellatia.yaoyaole.wxapi.WXPayEntryActivity;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 悠米: buying VIP levels and 感恩果 up to the payment, which the WeChat stand-in leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
public class EarnVipTest {
	/**
	 * Set in setUp for each test; its state holds the "wxorders" and "users" collections that the
	 * purchase tests read after paying.
	 */
	private StubServer server;

	/**
	 * Runs before every test, so each test gets a newly started server with the user already
	 * logged in.
	 */
	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		TestServer.login("13800000001", "123456");
	}

	/**
	 * Reads a view's text from a whole activity; the tests need the screen-level lookup here
	 * rather than a row-level one.
	 */
	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Confirms on the payment screen and opens the result the WeChat stand-in answers with. */
	private WXPayEntryActivity pay(Intent payment) throws Exception {
		// The payment intent becomes the starting intent of ToRapidWayActivity, so that screen
		// gets the "rapidPrice" and "upgradeto" extras the purchase screen put in.
		final ToRapidWayActivity screen = Robolectric.buildActivity(ToRapidWayActivity.class, payment).setup().get();
		screen.findViewById(R.id.to_rapid_recharge_btn_ok).performClick();
		// Waits until the confirmation screen is finishing before reading the activity it started;
		// reading earlier could miss that activity.
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing();
			}
		}));
		// The activity ToRapidWayActivity started is built from its own intent, so the result
		// screen receives exactly what the confirmation passed on.
		return Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
	}

	/**
	 * Opens the VIP detail screen with the given "VipDetail" extra and waits until the buy button
	 * is enabled, so that later clicks and text reads happen on a ready screen.
	 */
	private VipDetailActivity vip(int vipDetail) throws Exception {
		final VipDetailActivity screen = Robolectric.buildActivity(VipDetailActivity.class, new Intent().putExtra("VipDetail", vipDetail))
				.setup().get();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.findViewById(R.id.vip_goumai).isEnabled();
			}
		}));
		return screen;
	}

	@Test
	public void buyingTwoVipLevelsEndsUnpaid() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.radiobutton_select_youqianzhuan).performClick();
		// Waits for App to hold VIP level "1" for the logged-in user before opening the privileges
		// tab.
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "1".equals(App.getInstance().getVipLevel());
			}
		}));
		main.findViewById(R.id.tab2).performClick();
		YongHuDetailActivity privileges = Robolectric.buildActivity(YongHuDetailActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
		privileges.findViewById(R.id.goumai_vip).performClick();
		// Buying from the privileges screen opens the VIP detail screen with VipDetail 1.
		assertEquals(1, shadowOf(privileges).getNextStartedActivity().getIntExtra("VipDetail", 0));

		VipDetailActivity screen = vip(1);
		assertEquals("VIP1", text(screen, R.id.vip_dengji));
		assertEquals("仅需￥30.0", text(screen, R.id.vip_jiage));
		// One press of vip_jia raises the purchase from one level to two. The hint therefore names
		// VIP3 (level 1 + 2) at 60.0, which is 2 × the 30.0 shown, and the intent carries
		// upgradeto 2.
		screen.findViewById(R.id.vip_jia).performClick();
		assertEquals("成为VIP3，赠送60.0福豆", text(screen, R.id.vip_jiagetishi));
		screen.findViewById(R.id.vip_goumai).performClick();
		Intent payment = shadowOf(screen).getNextStartedActivity();
		assertEquals(2, payment.getIntExtra("upgradeto", 0));
		assertEquals("60.0", payment.getStringExtra("rapidPrice"));

		// The result screen reads 支付失败, and the newest order carries paytype 1, body VIP3 and
		// price 60.0. It is unpaid, and the user's stored level is still "1".
		assertEquals("支付失败", text(pay(payment), R.id.wxpay_rapid));
		JSONArray orders = server.state.list("wxorders");
		JSONObject order = orders.getJSONObject(orders.length() - 1);
		assertEquals(1, order.getInt("paytype"));
		assertEquals("VIP3", order.getString("body"));
		assertEquals("60.0", order.getString("price"));
		assertFalse(order.getBoolean("paid"));
		assertEquals("1", server.state.find("users", "uid", "u1").getString("vipLevel"));
	}

	@Test
	public void comingBackToTheVipScreenStartsAgainAtOneLevel() throws Exception {
		App.getInstance().setVipLevel("1");
		ActivityController<VipDetailActivity> controller = Robolectric.buildActivity(VipDetailActivity.class,
				new Intent().putExtra("VipDetail", 1)).setup();
		final VipDetailActivity screen = controller.get();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.findViewById(R.id.vip_goumai).isEnabled();
			}
		}));
		screen.findViewById(R.id.vip_jia).performClick();
		// After the screen is paused, stopped, restarted and resumed, the earlier vip_jia press is
		// gone. The hint is back at VIP2 for 30.0, and buying asks for upgradeto 1.
		controller.pause().stop().restart().start().resume();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "成为VIP2，赠送30.0福豆".equals(text(screen, R.id.vip_jiagetishi));
			}
		}));
		screen.findViewById(R.id.vip_goumai).performClick();
		assertEquals(1, shadowOf(screen).getNextStartedActivity().getIntExtra("upgradeto", 0));
	}

	@Test
	public void thanksFruitPaysForTheLayersChosen() throws Exception {
		ThanksFruitActivity screen = Robolectric.setupActivity(ThanksFruitActivity.class);
		assertEquals("5层", text(screen, R.id.thanks_fruit_layer));
		// The screen starts at 5层; one press of vip_jian lowers it and sets the amount due to
		// 1400.0.
		screen.findViewById(R.id.vip_jian).performClick();
		assertEquals("应付金额￥ 1400.0", text(screen, R.id.thanks_fruit_pay));
		screen.findViewById(R.id.thanks_fruit_ok).performClick();
		// The amount chosen reaches the payment (it used to open with no extras).
		Intent payment = shadowOf(screen).getNextStartedActivity();
		assertEquals("1400.0", payment.getStringExtra("rapidPrice"));

		assertEquals("支付失败", text(pay(payment), R.id.wxpay_rapid));
		JSONArray orders = server.state.list("wxorders");
		JSONObject order = orders.getJSONObject(orders.length() - 1);
		// This order has paytype 0, where the VIP order has 1.
		assertEquals(0, order.getInt("paytype"));
		assertEquals("1400.0", order.getString("price"));
		assertFalse(order.getBoolean("paid"));
	}

	@Test
	public void straightToVip9CostsTheLevelsMissingAndVip9WithoutLebiMayActivate() throws Exception {
		// At level 3 with VipDetail 2, the screen offers VIP9 directly. upgradeto is 6 (9 − 3) and
		// the price is 180.0, that is 6 × the 30.0 per level seen in the first test.
		App.getInstance().setVipLevel("3");
		VipDetailActivity screen = vip(2);
		assertEquals("仅需￥180.0", text(screen, R.id.vip_jiage));
		assertEquals("成为VIP9，赠送180.0福豆", text(screen, R.id.vip_jiagetishi));
		screen.findViewById(R.id.vip_goumai).performClick();
		assertEquals(6, shadowOf(screen).getNextStartedActivity().getIntExtra("upgradeto", 0));

		// A VIP9 user with no 乐币 who presses vip_jihuo is sent to the 乐币 purchase screen.
		App.getInstance().setVipLevel("9");
		App.getInstance().setJinbi(0);
		screen = Robolectric.buildActivity(VipDetailActivity.class, new Intent().putExtra("VipDetail", 1)).setup().get();
		screen.findViewById(R.id.vip_jihuo).performClick();
		assertEquals(GouMaiLeBiActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}

/*
 * Drives the 乐币 purchase from the amount screen through the payment screen to the result screen,
 * and checks the order the stub server records. The pay helper builds each next screen from the
 * intent the previous one started; one test follows an order that comes back unpaid, the other an
 * empty amount the server turns down.
 */
package com.mellatia.yaoyaole.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.fragment.home.lebi.GouMaiLeBiActivity;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Buying 乐币: the server makes a WeChat order, WeChat (the stand-in) answers unpaid, the result screen says so. */
@RunWith(RobolectricTestRunner.class)
public class ToRapidWayActivityTest {
	/**
	 * Kept so tests can read the orders the server recorded.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		TestServer.login("13800000001", "123456");
	}

	/** Types the amount on the 乐币 screen, buys, and confirms on the payment screen. */
	private ToRapidWayActivity pay(String amount) throws Exception {
		GouMaiLeBiActivity buy = Robolectric.setupActivity(GouMaiLeBiActivity.class);
		((EditText) buy.findViewById(R.id.lebi_goumai_jine)).setText(amount);
		// The buy button starts the payment screen with the amount in its intent.
		buy.findViewById(R.id.lebi_goumai_goumai).performClick();
		Intent next = shadowOf(buy).getNextStartedActivity();
		final ToRapidWayActivity screen = Robolectric.buildActivity(ToRapidWayActivity.class, next).setup().get();
		screen.findViewById(R.id.to_rapid_recharge_btn_ok).performClick();
		// The wait's result is not checked here; each test asserts which of the two endings it
		// expects.
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing() || ShadowToast.getTextOfLatestToast() != null;
			}
		});
		return screen;
	}

	@Test
	public void unpaidOrderShowsPaymentFailed() throws Exception {
		ToRapidWayActivity screen = pay("10");
		// After a confirmed order the payment screen finishes and starts the result screen.
		assertTrue(screen.isFinishing());
		Intent answer = shadowOf(screen).getNextStartedActivity();
		WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
		assertEquals("支付失败", ((TextView) result.findViewById(R.id.wxpay_rapid)).getText().toString());
		// The newest order is the last one in the list.
		JSONArray orders = server.state.list("wxorders");
		JSONObject order = orders.getJSONObject(orders.length() - 1);
		// The price is stored as the text typed on the amount screen.
		assertEquals("10", order.getString("price"));
		assertEquals(2, order.getInt("paytype"));
		assertFalse(order.getBoolean("paid"));
	}

	@Test
	public void emptyAmountIsRefusedByTheServer() throws Exception {
		// An empty amount reaches the server, which answers with an error toast, and the payment
		// screen stays open.
		ToRapidWayActivity screen = pay("");
		assertEquals("金额错误", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
	}
}

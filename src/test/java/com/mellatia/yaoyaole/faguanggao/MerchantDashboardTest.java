/*
 * Tests the approved merchant's side of the 发广告 tab: the dashboard filled from the server,
 * confirming an on-site order by QR code and by typing, buying the VIP privilege, the how-to page
 * and an expired login. openDashboard logs in merchant 13800000002, then waits for
 * App.getShangJia() to be 1 and for the dashboard to show the shop name. MerchantAdsTest reuses
 * it, along with text. Each screen after the dashboard is reached through MerchantApplyTest.next,
 * from the intent the previous screen started.
 */
package com.mellatia.yaoyaole.faguanggao;

import static com.mellatia.yaoyaole.faguanggao.MerchantApplyTest.clickRow;
import static com.mellatia.yaoyaole.faguanggao.MerchantApplyTest.next;
import static com.mellatia.yaoyaole.faguanggao.MerchantApplyTest.type;
import static com.mellatia.yaoyaole.faguanggao.MerchantApplyTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.device.CameraStandIn;
import com.mellatia.yaoyaole.faguanggao.gggl.activity.FieldExchangeActivity;
import com.mellatia.yaoyaole.faguanggao.gggl.activity.MipcaActivityCapture;
import com.mellatia.yaoyaole.faguanggao.gggl.activity.SjTqActivity;
import com.mellatia.yaoyaole.faguanggao.gggl.activity.YyGgActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.FbYyGgActivity;
import com.mellatia.yaoyaole.fragment.home.GuangGaoGLFragment;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;
import com.mellatia.yaoyaole.wxapi.ToRapidWayActivity;
import com.mellatia.yaoyaole.wxapi.WXPayEntryActivity;
import com.qualezo.yyl.protocol.MerGetSpotOrderList.OrdersResponsePayload;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.DuiHuanActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The approved merchant's 发广告 tab: dashboard, on-site orders, VIP privilege, the how-to page. */
@RunWith(RobolectricTestRunner.class)
public class MerchantDashboardTest {
	/**
	 * Read to count the merchant's ads and to check order states after each action.
	 */
	private StubServer server;
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		main = openDashboard();
	}

	/** Logs the merchant in and opens the 发广告 tab, which shows the dashboard once the server answered. */
	static MainActivity openDashboard() throws Exception {
		TestServer.login("13800000002", "654321");
		final MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Waits for status 1 before the tab is clicked, so the tab opens on the dashboard
		// fragment.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return App.getInstance().getShangJia() == 1;
			}
		});
		main.findViewById(R.id.radiobutton_select_faguanggao).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The shop name is checked too, so the activity handed back already shows the
				// server's data.
				return main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof GuangGaoGLFragment
						&& "好运小店".equals(text(main, R.id.glname));
			}
		});
		return main;
	}

	/**
	 * The text of a TextView on any screen, as a String; other tests use it as well.
	 */
	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Confirms an order on the on-site exchange screen and waits for the toast. */
	private static void awaitToast(final String toast) throws Exception {
		// It only waits until the latest toast equals the given text, and clicks nothing; it polls
		// because the toast follows a server answer.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return toast.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void dashboardShowsTheMerchantFromTheServer() throws Exception {
		// Counts the server's ads whose merid is m2: the number the dashboard's glyy field must
		// show.
		int ads = 0;
		for (int i = 0; i < server.state.list("merchantAds").length(); i++) {
			ads += "m2".equals(server.state.list("merchantAds").getJSONObject(i).optString("merid")) ? 1 : 0;
		}
		assertEquals(String.valueOf(ads), text(main, R.id.glyy));
		assertEquals(View.GONE, main.findViewById(R.id.glimg1).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.glimg3).getVisibility());
		assertEquals("好运小店", App.getInstance().getMerchantName());
		main.findViewById(R.id.gl_zhitou).performClick();
		assertEquals("功能正在研发中...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void confirmsAnOnSiteOrderByScanningItsQrCodeThenRefusesItTyped() throws Exception {
		clickRow(main, R.id.gl_listview, 0);
		FieldExchangeActivity exchange = next(main, FieldExchangeActivity.class);
		// The order code is drawn as a 200x200 QR picture, black and white per module, and saved
		// as PNG; CameraStandIn is pointed to that file through PROPERTY_IMAGE.
		BitMatrix qr = new QRCodeWriter().encode("SO20150601001", BarcodeFormat.QR_CODE, 200, 200);
		Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 200; x++) {
			for (int y = 0; y < 200; y++) {
				picture.setPixel(x, y, qr.get(x, y) ? 0xff000000 : 0xffffffff);
			}
		}
		File png = File.createTempFile("order", ".png");
		FileOutputStream out = new FileOutputStream(png);
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.setProperty(CameraStandIn.PROPERTY_IMAGE, png.getPath());
		try {
			exchange.findViewById(R.id.activity_field_exchange_scanner).performClick();
			// The scanner is built from the intent the exchange screen started for result; once it
			// finishes, its result code and intent are passed back by hand.
			final Intent scan = shadowOf(exchange).getNextStartedActivityForResult().intent;
			final MipcaActivityCapture scanner = Robolectric.buildActivity(MipcaActivityCapture.class, scan).setup().get();
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return scanner.isFinishing();
				}
			});
			shadowOf(exchange).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
		} finally {
			// Cleared in finally so the picture does not reach later tests.
			System.clearProperty(CameraStandIn.PROPERTY_IMAGE);
		}
		awaitToast("现场兑换成功");
		// State 5 proves the server stored the exchange; the toast alone does not.
		assertEquals(5, server.state.find("orders", "orderCode", "SO20150601001").getInt("state"));

		// The same order typed again: it is done already, and the screen says so.
		type(exchange, R.id.select_field_exchage_input, "SO20150601001");
		exchange.findViewById(R.id.activity_field_exchange_input_ok).performClick();
		awaitToast("订单不存在或已兑换");

		// The merchant's exchange orders: only the one still waiting is listed there (between the
		// list's header and footer).
		exchange.findViewById(R.id.select_field_exchage_all).performClick();
		final DuiHuanActivity orders = next(exchange, DuiHuanActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the lists refresh a second after they open
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) orders.findViewById(R.id.dengdaiduihuan_listview);
				// A count of 3 is the header, the one waiting order and the footer, so item 1 is
				// that order.
				return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 3;
			}
		});
		ListView waiting = (ListView) orders.findViewById(R.id.dengdaiduihuan_listview);
		assertEquals("到店体验券", ((OrdersResponsePayload) waiting.getAdapter().getItem(1)).getTitle());
	}

	@Test
	public void vipPrivilegeLeadsToAnUnpaidPayment() throws Exception {
		// Row 2 of the dashboard list opens the privilege screen.
		clickRow(main, R.id.gl_listview, 2);
		SjTqActivity privilege = next(main, SjTqActivity.class);
		assertEquals("好运小店", text(privilege, R.id.sjtq_name));
		privilege.findViewById(R.id.sjtq_goumai).performClick();
		ToRapidWayActivity pay = next(privilege, ToRapidWayActivity.class);
		// The privilege screen passes paytype 3 and the price 3600 on to payment.
		assertEquals(3, pay.getIntent().getIntExtra("paytype", 0));
		assertEquals("3600", pay.getIntent().getStringExtra("rapidPrice"));
		pay.findViewById(R.id.to_rapid_recharge_btn_ok).performClick();
		final ToRapidWayActivity paying = pay;
		// Polls for the activity the payment screen starts after its request; the reply screen
		// then shows 支付失败.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(paying).peekNextStartedActivity() != null;
			}
		});
		WXPayEntryActivity answer = next(pay, WXPayEntryActivity.class);
		assertEquals("支付失败", text(answer, R.id.wxpay_rapid));
	}

	@Test
	public void howToPageOpensFromTheAdsHub() throws Exception {
		main.findViewById(R.id.gl_yinyuan).performClick();
		YyGgActivity hub = next(main, YyGgActivity.class);
		hub.findViewById(R.id.fbyygg_rh).performClick();
		FbYyGgActivity howTo = next(hub, FbYyGgActivity.class);
		assertEquals("如何发布福豆广告", text(howTo, R.id.include_yqz_text));
		// The help text is the first child of the scroll view's first child.
		TextView help = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) howTo.findViewById(R.id.fragkan_sv)).getChildAt(0)).getChildAt(0);
		assertTrue(help.getText().toString().startsWith("发布福豆广告"));
	}

	@Test
	public void anExpiredLoginSendsTheMerchantToLogIn() throws Exception {
		clickRow(main, R.id.gl_listview, 0);
		final FieldExchangeActivity exchange = next(main, FieldExchangeActivity.class);
		// With an expired token, confirming a typed order leaves the token as an empty string and
		// opens LoginActivity.
		App.getInstance().setAut("expired");
		type(exchange, R.id.select_field_exchage_input, "SO20150601002");
		exchange.findViewById(R.id.activity_field_exchange_input_ok).performClick();
		awaitToast("登录失效，请重新登录");
		assertEquals("", App.getInstance().getAut());
		next(exchange, com.mellatia.yaoyaole.login.LoginActivity.class);
		// The order keeps state 4: nothing was exchanged.
		assertEquals(4, server.state.find("orders", "orderCode", "SO20150601002").getInt("state"));
	}
}

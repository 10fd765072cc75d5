/*
 * Covers the mall's address book, mail orders and on-site exchanges against the test server, which
 * setUp starts with one logged-in account. Screens are built from intents, with the extras the app
 * passes or with those the previous screen started. Results are checked both on screen and in
 * server.state. Three helpers do the shared work: rowWith finds a row by its text, confirm presses
 * a dialog's positive button, and toast polls for an expected toast. All of them rebuild rows from
 * the adapter instead of reading on-screen children.
 */
package com.mellatia.yaoyaole.yqzactiviy;

import static com.mellatia.yaoyaole.yqzactiviy.EarnScreens.count;
import static com.mellatia.yaoyaole.yqzactiviy.EarnScreens.filled;
import static com.mellatia.yaoyaole.yqzactiviy.EarnScreens.row;
import static com.mellatia.yaoyaole.yqzactiviy.EarnScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;
import com.mellatia.yaoyaole.view.xlistview.XListView;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.DiZhiActivity;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.DuiHuanActivity;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.DuiHuanDetailedActivity;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.JiaDiZhiActivity;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.YouJiDingDanActivity;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The mall's addresses, mail orders and on-site exchanges with their QR code. */
@RunWith(RobolectricTestRunner.class)
public class EarnOrdersTest {
	/**
	 * Kept so tests can look up the stored addresses, orders and user balance directly.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		TestServer.login("13800000001", "123456");
	}

	/** The row of the list whose view with this id shows the text. */
	private static View rowWith(ListView list, int id, String value) {
		// Rows are rebuilt from the adapter on each pass, so a list that has reloaded is read as
		// it is now. When no row matches, the loop falls through to null, which the delete test
		// waits for.
		for (int i = 0; i < count(list); i++) {
			if (value.equals(text(row(list, i), id))) {
				return row(list, i);
			}
		}
		return null;
	}

	/**
	 * Presses the positive button of the newest dialog, then idles the main looper so the work the
	 * button posts has run before the caller checks anything.
	 */
	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns whether the latest toast reaches this exact text while waitFor polls. Callers assert
	 * the result, because saving and cancelling answer asynchronously.
	 */
	private static boolean toast(final String text) throws Exception {
		return TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void addressIsCheckedSavedAndDeleted() throws Exception {
		DiZhiActivity screen = Robolectric.setupActivity(DiZhiActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.sc_wode_dizhi_listview);
		assertTrue(filled(list, 1));
		assertEquals("张三", text(row(list, 0), R.id.item_sc_wode_name));
		screen.findViewById(R.id.sc_wode_dizhi_xinzeng).performClick();
		JiaDiZhiActivity add = Robolectric.buildActivity(JiaDiZhiActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		View save = add.findViewById(R.id.include_yqz_sjxq);
		// Checks run in order: recipient, then phone, then province. Each save shows only the
		// first failing check.
		save.performClick();
		assertEquals("收件人不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.sc_wode_dizhi_xz_shouhuo_tishi)).setText("李四");
		((EditText) add.findViewById(R.id.sc_wode_dizhi_xz_haoma_tishi)).setText("123");
		save.performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.sc_wode_dizhi_xz_haoma_tishi)).setText("13900001111");
		((EditText) add.findViewById(R.id.sc_wode_dizhi_xz_dizhi_tishi)).setText("科技园1号");
		save.performClick();
		assertEquals("所在省份不能为空", ShadowToast.getTextOfLatestToast());
		// What the area picker leaves in App.
		App app = App.getInstance();
		// Province, city and district are filled by setting these App fields directly, as the area
		// picker would leave them.
		app.sheng = "广东省";
		app.shengid = 44;
		app.shi = "深圳市";
		app.shiid = 4403;
		app.qu = "南山区";
		app.quid = 440305;
		save.performClick();
		// Saving goes to the server, so the test waits for the toast before checking that the
		// screen finished.
		assertTrue(toast("保存成功！"));
		assertTrue(add.isFinishing());
		JSONObject saved = server.state.find("addresses", "linkman", "李四");
		assertEquals("13900001111", saved.getString("linkphone"));
		assertEquals("深圳市", saved.getString("cityName"));

		// A fresh list screen reloads from the server, so the saved address now appears next to
		// 张三's.
		screen = Robolectric.setupActivity(DiZhiActivity.class);
		list = (ListView) screen.findViewById(R.id.sc_wode_dizhi_listview);
		assertTrue(filled(list, 2));
		// Deleting asks for confirmation first, which confirm() then accepts.
		rowWith(list, R.id.item_sc_wode_name, "李四").findViewById(R.id.item_sc_wode_shanchu).performClick();
		confirm();
		final ListView shown = list;
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rowWith(shown, R.id.item_sc_wode_name, "李四") == null;
			}
		}));
		assertEquals(null, server.state.find("addresses", "linkman", "李四"));
	}

	@Test
	public void orderNotYetSentIsCancelledAndItsPointsComeBack() throws Exception {
		JSONObject user = server.state.find("users", "uid", "u1");
		double before = user.getDouble("yinyuan");
		final YouJiDingDanActivity screen = Robolectric.buildActivity(YouJiDingDanActivity.class, new Intent().putExtra("YouJi", 1))
				.setup().get();
		ListView list = (ListView) screen.findViewById(R.id.youji_listview);
		assertTrue(filled(list, 1));
		// The row is picked by its name, so the number of orders listed does not matter.
		View rice = rowWith(list, R.id.duihuan_name, "有机大米5kg");
		rice.performClick();
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals("o1", detail.getStringExtra("oid"));
		// The order detail is opened with DuiHuan set to 2.
		assertEquals(2, detail.getIntExtra("DuiHuan", 0));

		// This header button turns on the rows' edit controls. The row is fetched again
		// afterwards, because the view found earlier was built before the switch.
		screen.findViewById(R.id.include_yqz_sjxq).performClick();
		rice = rowWith(list, R.id.duihuan_name, "有机大米5kg");
		assertEquals(View.VISIBLE, rice.findViewById(R.id.duihuan_bianji).getVisibility());
		rice.findViewById(R.id.duihuan_bianji).performClick();
		confirm();
		assertTrue(toast("取消成功"));
		assertEquals(6, server.state.find("orders", "oid", "o1").getInt("state"));
		// Cancelling returns the rice's 200 points to the balance.
		assertEquals(before + 200, user.getDouble("yinyuan"), 0.001);
	}

	@Test
	public void waitingExchangeShowsItsCodeQrAndExchangePoint() throws Exception {
		// Waiting and done exchanges sit in two lists on one screen, and each fills on its own, so
		// both are awaited.
		Activity screen = Robolectric.buildActivity(DuiHuanActivity.class, new Intent().putExtra("DuiHuan", 1)).setup().get();
		ListView waiting = (ListView) screen.findViewById(R.id.dengdaiduihuan_listview);
		ListView done = (ListView) screen.findViewById(R.id.duihuanok_listview);
		assertTrue(filled(waiting, 1));
		assertTrue(filled(done, 1));
		assertEquals("健身体验卡", text(row(done, 0), R.id.duihuan_name));
		// The waiting row is found by its exchange time, which picks out o3.
		View card = rowWith(waiting, R.id.duihuan_time, "2026-12-05 15:00");
		card.performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals("o3", next.getStringExtra("oid"));

		final DuiHuanDetailedActivity detail = Robolectric.buildActivity(DuiHuanDetailedActivity.class, next).setup().get();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(detail.getWindow().getDecorView(), R.id.duihuan_hao).length() > 0;
			}
		}));
		assertEquals("200003", text(detail.getWindow().getDecorView(), R.id.duihuan_hao));
		assertEquals("待兑换", text(detail.getWindow().getDecorView(), R.id.duihuan_zhuangtai));
		// The QR code image is set once the detail has loaded.
		assertNotNull(((ImageView) detail.findViewById(R.id.erweima_iv)).getDrawable());
		ListView points = (ListView) detail.findViewById(R.id.mlv);
		assertEquals("0571-1234", text(row(points, 0), R.id.duihuan_phone));
	}

	@Test
	public void tabsSurviveBeingRecreatedAndAPullUpBeforeTheirFirstPage() throws Exception {
		// the system may recreate the screen (a turn of the phone) before anything shows
		DuiHuanActivity screen = Robolectric.buildActivity(DuiHuanActivity.class, new Intent().putExtra("DuiHuan", 1)).setup().recreate().get();
		// Every tab is cast to the list listener, so each fragment the manager holds must
		// implement it. A pull-up is fired on each one before its first page has arrived.
		for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
			((XListView.IXListViewListener) tab).onLoadMore();
		}
		// Runs whatever the recreation and the pull-ups posted, so that the done list can fill.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(filled((ListView) screen.findViewById(R.id.duihuanok_listview), 1));
	}
}

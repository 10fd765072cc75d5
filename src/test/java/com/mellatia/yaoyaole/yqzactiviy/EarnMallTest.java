/*
 * Exercises the points mall against the test server, which setUp starts with one logged-in
 * account, and reads and edits the server's in-memory JSON state directly. Browsing and search run
 * inside MallActivity, whose content_frame swaps between fragments. Goods detail, checkout and the
 * address picker are built straight from the intents that earlier screens start, so each step is
 * fed the exact extras the previous one sent. Tests that change the user's balance restore it in
 * finally. The static SettlementActivity.Raid carries the chosen address between screens and
 * tests.
 */
package com.mellatia.yaoyaole.yqzactiviy;

import static com.mellatia.yaoyaole.yqzactiviy.EarnScreens.count;
import static com.mellatia.yaoyaole.yqzactiviy.EarnScreens.filled;
import static com.mellatia.yaoyaole.yqzactiviy.EarnScreens.row;
import static com.mellatia.yaoyaole.yqzactiviy.EarnScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.RadioButton;

import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoCityActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoZoneActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.GouWuFragment;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.SouSuoFragment;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.CommodityDetailsActivity;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.DiZhiActivity;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.JiaDiZhiActivity;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.PayCompletionActivity;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.SettlementActivity;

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
import org.robolectric.shadows.ShadowToast;

/** The points mall (福豆商城): browsing, searching, a goods' page, checkout and the account page. */
@RunWith(RobolectricTestRunner.class)
public class EarnMallTest {
	/**
	 * Rebuilt in setUp; grid() and the account-page test read its views.
	 */
	private MallActivity mall;
	/**
	 * Kept so tests can read and change server.state, the JSON records the server answers from.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		TestServer.login("13800000001", "123456");
		mall = Robolectric.setupActivity(MallActivity.class);
	}

	/**
	 * Browsing and search both show their results in this grid id, so the same lookup serves
	 * whichever fragment is in content_frame.
	 */
	private GridView grid() {
		return (GridView) mall.findViewById(R.id.pull_refresh_grid);
	}

	@Test
	public void mallBrowsesTheGoodsAndOpensOne() throws Exception {
		// The mall opens on the browsing fragment without any tap.
		assertTrue(mall.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof GouWuFragment);
		assertTrue(filled(grid(), 4));
		View rice = row(grid(), 0);
		assertEquals("有机大米5kg", text(rice, R.id.item_frg_mallexchang_name));
		// The points price is shown as a double, so 200 reads "200.0".
		assertEquals("200.0", text(rice, R.id.item_frg_mallexchang_money));
		assertEquals(View.VISIBLE, rice.findViewById(R.id.select_mall_baoyou_iv).getVisibility());
		assertEquals(View.VISIBLE, row(grid(), 1).findViewById(R.id.select_mall_xianchang_iv).getVisibility());
		rice.performClick();
		Intent next = shadowOf(mall).getNextStartedActivity();
		assertEquals(CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("g1", next.getStringExtra("gid"));
	}

	@Test
	public void searchKeepsTheGoodsTheFiltersChoose() throws Exception {
		// The search fragment replaces the browsing one asynchronously, hence the wait before
		// reading the grid.
		mall.findViewById(R.id.mall_sousuo).performClick();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return mall.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SouSuoFragment;
			}
		}));
		assertTrue(filled(grid(), 4));
		((RadioButton) mall.findViewById(R.id.sousuo_way_youji)).setChecked(true);
		((EditText) mall.findViewById(R.id.sousuo_min)).setText("100");
		mall.findViewById(R.id.sousuo_ok).performClick();
		// Advances the main looper clock by a second so that work the search button posts with a
		// delay runs before the grid is polled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Of the four goods, only two match the 邮寄 choice with a minimum of 100.
				return count(grid()) == 2;
			}
		}));
		assertEquals("有机大米5kg", text(row(grid(), 0), R.id.item_frg_mallexchang_name));
		assertEquals("食用油1.8L", text(row(grid(), 1), R.id.item_frg_mallexchang_name));
	}

	@Test
	public void searchWithARegionPickedListsOnlyThatRegionsGoods() throws Exception {
		JiaDiZhiActivity.nameList = null;// the search asks for the regions itself, whether or not an address was edited before
		mall.findViewById(R.id.mall_sousuo).performClick();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				View region = mall.findViewById(R.id.sousuo_diqu);
				return region != null && region.isClickable();
			}
		}));
		assertTrue(filled(grid(), 4));
		mall.findViewById(R.id.sousuo_diqu).performClick();
		Activity area = mall;
		int[] picks = { 0, 0, 1 };// 广东省, 深圳市, 福田区
		int i = 0;
		for (Class<? extends Activity> step : new Class[] { AreaInfoActivity.class, AreaInfoCityActivity.class, AreaInfoZoneActivity.class }) {
			// Each picker step is built from the intent the previous screen started: the mall for
			// the province, then province for city, then city for zone. Picking a row in one step
			// is what starts the next.
			area = Robolectric.buildActivity(step, shadowOf(area).getNextStartedActivity()).setup().get();
			ListView list = (ListView) area.findViewById(R.id.lv);
			list.getAdapter().getView(picks[i++], null, list).performClick();
		}
		// The chosen region is held by the search fragment, so confirming now sends it with the
		// query.
		mall.findViewById(R.id.sousuo_ok).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return count(grid()) == 1;
			}
		}));
		assertEquals("健身体验卡", text(row(grid(), 0), R.id.item_frg_mallexchang_name));
	}

	/**
	 * Reads the content of the most recently shown popup window in the application, which is where
	 * the quantity picker lives.
	 */
	private static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/**
	 * Builds the detail screen for one goods id and waits until its title is filled in, since the
	 * details load asynchronously. Callers can then read any field.
	 */
	private CommodityDetailsActivity goods(String gid) throws Exception {
		final CommodityDetailsActivity screen = Robolectric.buildActivity(CommodityDetailsActivity.class, new Intent().putExtra("gid", gid))
				.setup().get();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(screen.getWindow().getDecorView(), R.id.commodity_title).length() > 0;
			}
		}));
		return screen;
	}

	@Test
	public void goodsDetailTakesAFavouriteAndAQuantityWithinTheLimitsToCheckout() throws Exception {
		final CommodityDetailsActivity screen = goods("g1");
		View page = screen.getWindow().getDecorView();
		assertEquals("有机大米5kg", text(page, R.id.commodity_title));
		assertEquals("已兑出:2", text(page, R.id.commodity_details_yiduihuan_num));
		// This is the live array in server state, not a copy of it, so the polls below see the
		// favourite being added and removed.
		final JSONArray favorites = server.state.list("goodsFavorites");
		screen.findViewById(R.id.activity_jian_yinyuan_detail_tv_shoucang).performClick();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return favorites.toString().contains("\"g1\"");
			}
		}));
		// A second tap on the same control removes the favourite again.
		screen.findViewById(R.id.activity_jian_yinyuan_detail_tv_shoucang).performClick();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !favorites.toString().contains("\"g1\"");
			}
		}));

		screen.findViewById(R.id.activity_jian_yinyuan_detail_tv_jianyinyuan).performClick();
		View pop = popup();
		assertEquals("每名用户最多可兑换3个，每天可兑2个", text(pop, R.id.pop_commodity_details_duiyhuanshu));
		// The count starts at 1. The first tap makes it 2, and the second would exceed the daily
		// limit of 2, so a toast appears and the count stays at 2.
		pop.findViewById(R.id.pop_commodity_details_jia).performClick();
		pop.findViewById(R.id.pop_commodity_details_jia).performClick();
		assertEquals("超过兑换上限", ShadowToast.getTextOfLatestToast());
		assertEquals("2", text(pop, R.id.pop_commodity_details_geshu));
		// The total is count × unit price: 2 × 200.0 = 400.0.
		assertEquals("400.0", text(pop, R.id.pop_commodity_details_needmoney));
		// A number typed in counts too, kept within the limits.
		((EditText) pop.findViewById(R.id.pop_commodity_details_geshu)).setText("9");
		// Despite its id, this popup button starts checkout.
		pop.findViewById(R.id.pop_commodity_details_cancle).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(SettlementActivity.class.getName(), next.getComponent().getClassName());
		// The typed 9 was clamped to the daily limit, so checkout receives 2.
		assertEquals(2, next.getIntExtra("numInt", 0));
		assertEquals(1, next.getIntExtra("duihuan", 0));
		// fudou carries the unit price, not the 400.0 total.
		assertEquals(200.0, next.getDoubleExtra("fudou", 0), 0.001);

		// Goods with none left can't be exchanged.
		assertEquals("无可兑换商品", text(goods("g3").getWindow().getDecorView(), R.id.activity_jian_yinyuan_detail_tv_jianyinyuan));
	}

	/**
	 * Starts checkout directly with the same extras the detail screen sends. name, img and Merid
	 * hold fixed values that no test checks.
	 */
	private SettlementActivity checkout(String gid, int num, int duihuan, double fudou) {
		Intent intent = new Intent().putExtra("name", "x").putExtra("img", "").putExtra("gid", gid).putExtra("numInt", num)
				.putExtra("duihuan", duihuan).putExtra("fudou", fudou).putExtra("Merid", "m");
		return Robolectric.buildActivity(SettlementActivity.class, intent).setup().get();
	}

	/**
	 * Waits for any toast starting with 支付, which covers both 支付成功 and 支付失败, and leaves it to the
	 * caller to assert which one appeared.
	 */
	private void pay(final SettlementActivity screen) throws Exception {
		screen.findViewById(R.id.sc_settlement_zhifu).performClick();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("支付");
			}
		}));
	}

	@Test
	public void mailCheckoutNeedsAnAddressAndPaysWithPoints() throws Exception {
		// The live user record, so a balance change made by the server shows up here without a new
		// lookup.
		JSONObject user = server.state.find("users", "uid", "u1");
		double before = user.getDouble("yinyuan");
		SettlementActivity screen = checkout("g4", 3, 1, 30.0);
		screen.findViewById(R.id.sc_settlement_zhifu).performClick();
		// With no address picked yet, the check happens at once and no request is sent.
		assertEquals("请选择收货联系人", ShadowToast.getTextOfLatestToast());

		screen.findViewById(R.id.sc_settlement_ren).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivity();
		// The picker is opened in choose-one mode, flagged by onePerson 11.
		assertEquals(11, pick.getIntExtra("onePerson", 0));
		DiZhiActivity addresses = Robolectric.buildActivity(DiZhiActivity.class, pick).setup().get();
		ListView list = (ListView) addresses.findViewById(R.id.sc_wode_dizhi_listview);
		assertTrue(filled(list, 1));
		row(list, 0).performClick();
		// Picking a row finishes the picker and leaves the address id in the static
		// SettlementActivity.Raid, which the checkout reads when paying.
		assertTrue(addresses.isFinishing());
		assertEquals("r1", SettlementActivity.Raid);

		((EditText) screen.findViewById(R.id.sc_settlement_geshu)).setText("2");
		// The count typed just before paying (2) overrides the 3 passed in.
		pay(screen);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals(PayCompletionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// The charge is 2 × 30.0 = 60 points.
		assertEquals(before - 60, user.getDouble("yinyuan"), 0.001);
		JSONArray orders = server.state.list("orders");
		// The new order is appended, so it is the last one in the list.
		JSONObject order = orders.getJSONObject(orders.length() - 1);
		assertEquals("g4", order.getString("gid"));
		assertEquals(2, order.getInt("count"));
		assertEquals("r1", order.getString("raid"));
	}

	@Test
	public void tooFewPointsFailsThePaymentAndTheNextTapTriesAgain() throws Exception {
		JSONObject user = server.state.find("users", "uid", "u1");
		double before = user.getDouble("yinyuan");
		// 10 points is less than the 50.0 price, so the first payment must fail.
		user.put("yinyuan", 10);
		try {
			SettlementActivity screen = checkout("g2", 1, 2, 50.0);
			pay(screen);
			assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
			user.put("yinyuan", 60);
			// Clears the failure toast; otherwise pay() would see 支付失败 at once and return before
			// the retry finished.
			ShadowToast.reset();
			pay(screen);
			assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
			// 60 − 50 = 10 left after the retried payment.
			assertEquals(10, user.getDouble("yinyuan"), 0.001);
		} finally {
			// Restores the balance even when an assertion above has failed.
			user.put("yinyuan", before);
		}
	}

	@Test
	public void aTypedCountTooLongForANumberBuysAllThatAreLeft() throws Exception {
		JSONObject user = server.state.find("users", "uid", "u1");
		double before = user.getDouble("yinyuan");
		try {
			SettlementActivity screen = checkout("g2", 1, 2, 50.0);
			((EditText) screen.findViewById(R.id.sc_settlement_geshu)).setText("99999999999");
			pay(screen);
			assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
			// Only 50 is taken, one unit at 50.0, so the oversized count ends up buying the single
			// unit this test expects to be left.
			assertEquals(before - 50, user.getDouble("yinyuan"), 0.001);
		} finally {
			user.put("yinyuan", before);
		}
	}

	@Test
	public void anExpiredLoginOnAMailOrderAsksForLogin() throws Exception {
		// Setting an address lets the mail order get past the 请选择收货联系人 check to the server call.
		SettlementActivity.Raid = "r1";
		// Sets the stored login token to a value other than the one setUp's login produced, so the
		// payment runs without the valid login.
		App.getInstance().setAut("expired");
		SettlementActivity screen = checkout("g4", 1, 1, 30.0);
		screen.findViewById(R.id.sc_settlement_zhifu).performClick();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "登录失效，请重新登录".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		// The app clears the stored token on that answer before opening the login screen.
		assertEquals("", App.getInstance().getAut());
		assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// Cleared so a later test that expects the no-address prompt does not find r1 left over.
		SettlementActivity.Raid = null;
	}

	@Test
	public void accountPageShowsTheUserAndOpensOrdersAndExchanges() throws Exception {
		// Set before opening the account page, because the page reads them when it is shown.
		App.getInstance().setNickname("测试用户");
		App.getInstance().setVipLevel("0");
		mall.findViewById(R.id.mall_mall).performClick();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return mall.findViewById(R.id.sc_wode_nicheng) != null;
			}
		}));
		TextView name = (TextView) mall.findViewById(R.id.sc_wode_nicheng);
		assertEquals("测试用户", name.getText().toString());
		// VIP level 0 is no VIP: no mark.
		assertEquals(null, name.getCompoundDrawables()[2]);
		mall.findViewById(R.id.sc_wode_fu).performClick();
		// Orders open with YouJi set to 1 and exchanges with DuiHuan set to 1; both extras default
		// to −1 here so a missing extra fails.
		assertEquals(1, shadowOf(mall).getNextStartedActivity().getIntExtra("YouJi", -1));
		mall.findViewById(R.id.sc_wode_duihuan).performClick();
		assertEquals(1, shadowOf(mall).getNextStartedActivity().getIntExtra("DuiHuan", -1));
		mall.findViewById(R.id.sc_wode_dizhi).performClick();
		assertEquals(DiZhiActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
	}
}

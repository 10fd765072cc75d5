/*
 * Covers favourites lists, nearby merchants and a merchant's page against the test server, which
 * setUp starts with one logged-in account. Each screen is built with Robolectric, and the test
 * waits until its lists fill from the server. It then opens rows or buttons and checks the intent
 * that the screen starts. The nearby test feeds a position through system properties, and tearDown
 * clears them so later tests see none.
 */
package com.mellatia.yaoyaole.yqzactiviy;

import static com.mellatia.yaoyaole.yqzactiviy.EarnScreens.filled;
import static com.mellatia.yaoyaole.yqzactiviy.EarnScreens.rows;
import static com.mellatia.yaoyaole.yqzactiviy.EarnScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.stub.TestServer;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.CommodityDetailsActivity;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Favourites (收藏/足迹), nearby merchants (商家) and a merchant's page. */
@RunWith(RobolectricTestRunner.class)
public class EarnMerchantsTest {

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		TestServer.login("13800000001", "123456");
	}

	/**
	 * Clears the properties set by the nearby test, so no other test inherits its position.
	 */
	@After
	public void tearDown() {
		System.clearProperty("stub.location.latitude");
		System.clearProperty("stub.location.longitude");
	}

	@Test
	public void favouriteAdsAndGoodsListOpenTheirScreens() throws Exception {
		// ShouCang 1 opens the favourite ads list; ShouCang 2, further down, opens the favourite
		// goods list.
		AdvertisingCollectionActivity ads = Robolectric.buildActivity(AdvertisingCollectionActivity.class,
				new Intent().putExtra("ShouCang", 1)).setup().get();
		ListView list = (ListView) ads.findViewById(R.id.activity_advertising_collection_xlv);
		ads.onLoadMore();// a pull-up before the first page has nothing to follow
		assertTrue(filled(list, 1));
		int a1 = -1;
		// The row is found by its name and not by its position, because only that ad's row is
		// needed here.
		for (int i = 0; i < rows(list).getCount(); i++) {
			if ("康乐超市春季特惠".equals(text(rows(list).getView(i, null, list), R.id.activity_advertising_collection_name))) {
				a1 = i;
			}
		}
		rows(list).getView(a1, null, list).performClick();
		Intent next = shadowOf(ads).getNextStartedActivity();
		assertEquals(JianYinyuanDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("a1", next.getStringExtra("adidStr"));
		// The empty-list background stays hidden once rows are present.
		assertEquals(View.GONE, ads.findViewById(R.id.nonebac).getVisibility());

		AdvertisingCollectionActivity goods = Robolectric.buildActivity(AdvertisingCollectionActivity.class,
				new Intent().putExtra("ShouCang", 2)).setup().get();
		list = (ListView) goods.findViewById(R.id.activity_advertising_collection_xlv);
		assertTrue(filled(list, 1));
		View row = rows(list).getView(0, null, list);
		assertEquals("精装笔记本", text(row, R.id.activity_advertising_collection_name));
		row.performClick();
		next = shadowOf(goods).getNextStartedActivity();
		assertEquals(CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("g4", next.getStringExtra("gid"));
	}

	@Test
	public void nearbyMerchantsComeNearestFirstWithDistances() throws Exception {
		// The position is read from these system properties, and setting them before the activity
		// is built makes its first query use them.
		System.setProperty("stub.location.latitude", "30.2741");
		System.setProperty("stub.location.longitude", "120.1551");
		NearbyBusinessesActivity screen = Robolectric.setupActivity(NearbyBusinessesActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.activity_nearby_businesses_xlv);
		assertTrue(filled(list, 3));
		View first = rows(list).getView(0, null, list);
		assertEquals("康乐超市", text(first, R.id.item_activity_nearby_businesses_xlv_name));
		// The first merchant sits at exactly the given position, so it sorts first and its
		// distance is zero. The second merchant is farther away and its distance is shown in km.
		assertEquals("0.0m", text(first, R.id.item_activity_nearby_businesses_xlv_juli));
		assertEquals("杭州市西湖区", text(first, R.id.item_activity_nearby_businesses_xlv_didian));
		assertEquals(View.VISIBLE, first.findViewById(R.id.sjdetial_vip).getVisibility());
		View second = rows(list).getView(1, null, list);
		assertEquals("阳光健身房", text(second, R.id.item_activity_nearby_businesses_xlv_name));
		assertTrue(text(second, R.id.item_activity_nearby_businesses_xlv_juli).endsWith("km"));
		second.performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(SJdetialActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("m12", next.getStringExtra("merid"));
	}

	/**
	 * Builds a merchant page for one id and waits for the name, which is filled when the page's
	 * data arrives.
	 */
	private SJdetialActivity merchant(String merid) throws Exception {
		final SJdetialActivity screen = Robolectric.buildActivity(SJdetialActivity.class, new Intent().putExtra("merid", merid)).setup().get();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((TextView) screen.findViewById(R.id.sjdetial_name)).getText().length() > 0;
			}
		}));
		return screen;
	}

	@Test
	public void merchantPageShowsItsAdsAndGoodsAndCallsIt() throws Exception {
		SJdetialActivity screen = merchant("m11");
		ListView ads = (ListView) screen.findViewById(R.id.sjdetial_lv);
		ListView goods = (ListView) screen.findViewById(R.id.sjdetial_sp);
		assertEquals(2, rows(ads).getCount());
		View rice = rows(goods).getView(0, null, goods);
		assertEquals("有机大米5kg", text(rice, R.id.item_sjxq_lv_name));
		// The goods price is shown as it is everywhere else (was ×100).
		assertEquals("需要：200.0福豆", text(rice, R.id.item_sjxq_lv_concent));
		rice.performClick();
		assertEquals("g1", shadowOf(screen).getNextStartedActivity().getStringExtra("gid"));

		screen.findViewById(R.id.sjdetial_call).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Calling goes through a confirm dialog, and only the positive button starts the call.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the work posted by the dialog click run before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13912345678", call.getDataString());

		// A number that is no mobile number is refused.
		merchant("m12").findViewById(R.id.sjdetial_call).performClick();
		// m12's stored number fails the mobile-number check, so a toast appears and no dialog
		// opens.
		assertEquals("电话号码有误", ShadowToast.getTextOfLatestToast());
	}
}

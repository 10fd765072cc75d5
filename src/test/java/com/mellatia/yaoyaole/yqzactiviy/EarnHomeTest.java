/*
 * Drives the earn tab of MainActivity against the test server. setUp starts the server, logs in
 * one test account, builds the activity and taps the tab's radio button, so the test starts while
 * the tab's content is loading. The test waits until both grids have adapters and the banner
 * indicator has two children. It then checks counts and the 福豆 price suffix, checks that 换一组
 * changes the first goods name, and checks that taps start the goods detail screen and a browser
 * link.
 */
package com.mellatia.yaoyaole.yqzactiviy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.stub.TestServer;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.CommodityDetailsActivity;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The earn tab (有钱赚) from the app's start: banner, goods, build-in ad, merchants and its entries. */
@RunWith(RobolectricTestRunner.class)
public class EarnHomeTest {
	/**
	 * Rebuilt in setUp before each test; the helpers below look up views in it, so they see
	 * whatever the tab shows at the time they run.
	 */
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		TestServer.login("13800000001", "123456");
		main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.radiobutton_select_youqianzhuan).performClick();
	}

	private GridView grid(int id) {
		return (GridView) main.findViewById(id);
	}

	/**
	 * Builds a fresh row view for position 0 from the adapter instead of reading an on-screen
	 * child, so it works without a layout pass.
	 */
	private String firstName() {
		GridView goods = grid(R.id.fragkan_gv);
		return ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.fragkan_gv_item_name)).getText().toString();
	}

	@Test
	public void earnTabShowsBannerGoodsAndMerchantsAndOpensAProduct() throws Exception {
		// Loading is asynchronous, so the test polls until the goods grid exists and both grids
		// have adapters and the indicator holds two children. The assertion fails if waitFor
		// returns false.
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return grid(R.id.fragkan_gv) != null && grid(R.id.fragkan_gv).getAdapter() != null
						&& grid(R.id.fragkan_gv_button).getAdapter() != null
						&& ((LinearLayout) main.findViewById(R.id.indicator)).getChildCount() == 2;
			}
		}));
		GridView goods = grid(R.id.fragkan_gv);
		assertEquals(4, goods.getAdapter().getCount());
		assertEquals(2, grid(R.id.fragkan_gv_button).getAdapter().getCount());
		TextView price = (TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.fragkan_gv_item_money);
		assertTrue(price.getText().toString().endsWith("福豆"));

		// 换一组 asks again: the stand-in gives the next group.
		final String before = firstName();
		// The name is captured before the tap and the wait only needs it to change, so any new
		// group passes, not one fixed name.
		main.findViewById(R.id.huanyizu).performClick();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !before.equals(firstName());
			}
		}));

		goods.getAdapter().getView(0, null, goods).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
		// Only the "g" prefix is checked, because after 换一组 the first item is whatever the new
		// group put first.
		assertTrue(next.getStringExtra("gid").startsWith("g"));

		// The build-in ad below opens its link in the browser.
		main.findViewById(R.id.pic_upongenduo).performClick();
		assertEquals("https://example.com/gym", shadowOf(main).getNextStartedActivity().getDataString());
	}
}

/*
 * Tests the personal tab (radiobutton_select_geren) for a logged-in user. The server's user record
 * is edited directly through state.find on "users" and restored in a finally block, so later tests
 * see vipLevel "1" and no yinyuan or jinbi. personalTab starts the server, logs in the first user,
 * opens the tab and waits until frag_geren_jinbi_num shows an expected string, the sign that the
 * refresh reached the screen. open clicks a view, checks the recorded intent's target class and
 * builds that activity. shows returns whether a TextView came to display some text.
 */
package com.mellatia.yaoyaole.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.fragment.home.lebi.MyLeBiActivity;
import com.mellatia.yaoyaole.geren.pager.GeRenGuanYuActivity;
import com.mellatia.yaoyaole.geren.pager.GeRenJinBiActivity;
import com.mellatia.yaoyaole.geren.pager.GeRenYinYuanActivity;
import com.mellatia.yaoyaole.geren.pager.activity.FuDouShuoMingActivity;
import com.mellatia.yaoyaole.geren.pager.activity.LeBiShuoMingActivity;
import com.mellatia.yaoyaole.geren.pager.activity.ListDataActivity;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * The personal tab of a logged-in user: the profile and balances refreshed from the server; the
 * 福豆 breakdown, the 乐币 account behind the VIP gate, about us.
 */
@RunWith(RobolectricTestRunner.class)
public class GeRenFragmentTest {

	@Test
	public void showsTheServersBalances() throws Exception {
		// The returned server's state is edited before login, so the tab's refresh reads the new
		// values.
		StubServer server = TestServer.start();
		JSONObject user = server.state.find("users", "phonenum", "13800000001");
		// yinyuan 12.5 is shown as "12.5", and the integer jinbi 3 is shown as "3.0".
		user.put("yinyuan", 12.5);
		user.put("jinbi", 3);
		// The refresh copies vipLevel into App, as the assert on getVipLevel checks.
		user.put("vipLevel", "9");
		try {
			TestServer.login("13800000001", "123456");
			final MainActivity main = Robolectric.setupActivity(MainActivity.class);
			main.findViewById(R.id.radiobutton_select_geren).performClick();
			// The null check covers the time before the tab's views exist.
			assertTrue(TestServer.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					TextView fudou = (TextView) main.findViewById(R.id.frag_geren_yinyuan_num);
					return fudou != null && "12.5".equals(fudou.getText().toString());
				}
			}));
			// For a logged-in user, frag_geren_yidenglu is shown and frag_geren_denglu is hidden.
			assertEquals(View.VISIBLE, main.findViewById(R.id.frag_geren_yidenglu).getVisibility());
			assertEquals(View.GONE, main.findViewById(R.id.frag_geren_denglu).getVisibility());
			assertEquals("3.0", ((TextView) main.findViewById(R.id.frag_geren_jinbi_num)).getText().toString());
			assertEquals("9", App.getInstance().getVipLevel());
		} finally {
			// Restores the record for later tests. vipLevel is put back to "1", not removed.
			user.remove("yinyuan");
			user.remove("jinbi");
			user.put("vipLevel", "1");
		}
	}

	/** The personal tab of the logged-in first user, once its refresh shows the server's 乐币. */
	private static MainActivity personalTab(final String jinbi) throws Exception {
		TestServer.start();
		TestServer.login("13800000001", "123456");
		final MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.radiobutton_select_geren).performClick();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				TextView lebi = (TextView) main.findViewById(R.id.frag_geren_jinbi_num);
				// jinbi is "0.0" when the record has no jinbi and "28.0" after jinbi 28 is put.
				return lebi != null && jinbi.equals(lebi.getText().toString());
			}
		}));
		return main;
	}

	/** Clicks the view and sets up the screen it opens, which must be of that type. */
	private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
		// The click must start an activity. The earliest unread recorded intent is the one taken.
		from.findViewById(id).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static boolean shows(final Activity screen, final int id, final String text) throws Exception {
		// Returns waitFor's result; the caller asserts it.
		return TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(((TextView) screen.findViewById(id)).getText().toString());
			}
		});
	}

	@Test
	public void fudouBreakdownBySource() throws Exception {
		MainActivity main = personalTab("0.0");
		GeRenYinYuanActivity fudou = open(main, R.id.frag_geren_yinyuan, GeRenYinYuanActivity.class);
		// The server-backed fensi value is awaited first. The other three labels are then read at
		// once, as filled by the same refresh.
		assertTrue(shows(fudou, R.id.frag_geren_yy_fensi, "7.5"));
		assertEquals("12.0", ((TextView) fudou.findViewById(R.id.frag_geren_yy_kan)).getText().toString());
		assertEquals("10.0", ((TextView) fudou.findViewById(R.id.frag_geren_yy_xitong)).getText().toString());
		assertEquals("4.0", ((TextView) fudou.findViewById(R.id.frag_geren_yy_xiaohao)).getText().toString());
		// Both links are clicked on the same fudou screen, and each open consumes its own recorded
		// intent.
		open(fudou, R.id.include_yqz_sjxq, FuDouShuoMingActivity.class);
		open(fudou, R.id.frag_geren_yy_xiaohao_view, ListDataActivity.class);
	}

	@Test
	public void lebiAccountOnlyForVip9() throws Exception {
		// At the default vipLevel, frag_geren_jinbi opens GeRenJinBiActivity titled "我的乐币".
		GeRenJinBiActivity plain = open(personalTab("0.0"), R.id.frag_geren_jinbi, GeRenJinBiActivity.class);
		assertEquals("我的乐币", ((TextView) plain.findViewById(R.id.include_yqz_text)).getText().toString());

		// TestServer.start is called again to reach the server state. With vipLevel "9", the same
		// click opens MyLeBiActivity instead.
		JSONObject user = TestServer.start().state.find("users", "phonenum", "13800000001");
		user.put("vipLevel", "9");
		user.put("jinbi", 28);
		try {
			MyLeBiActivity lebi = open(personalTab("28.0"), R.id.frag_geren_jinbi, MyLeBiActivity.class);
			// "25.0" is awaited first, then the balance "28.0" and "3.0" are read.
			assertTrue(shows(lebi, R.id.frag_geren_jinbi_num, "25.0"));
			assertEquals("28.0", ((TextView) lebi.findViewById(R.id.frag_geren_lebi_yue)).getText().toString());
			assertEquals("3.0", ((TextView) lebi.findViewById(R.id.frag_geren_yinyuan_num)).getText().toString());
			open(lebi, R.id.include_yqz_sjxq, LeBiShuoMingActivity.class);
		} finally {
			// Restores vipLevel "1" and drops jinbi, matching the other test's cleanup.
			user.put("vipLevel", "1");
			user.remove("jinbi");
		}
	}

	@Test
	public void aboutUs() throws Exception {
		// The about screen is identified by its include_yqz_text title "关于我们".
		GeRenGuanYuActivity about = open(personalTab("0.0"), R.id.frag_geren_guanyu, GeRenGuanYuActivity.class);
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.include_yqz_text)).getText().toString());
	}
}

/*
 * Tests the prize list (LottoShootResultListActivity), the points leaderboard
 * (JiFenResultListActivity) and the prize detail (LottoShootAwardsMsgActivity). Each test starts
 * with the server running and the first user logged in. filled waits until a list's adapter has at
 * least one entry beyond its header and footer views, then returns the list. Rows are built with
 * adapter.getView at getHeaderViewsCount, the first data position. An expired auth value must
 * clear the login and start LoginActivity on both list screens.
 */
package com.mellatia.yaoyaole.fragment.hudongact;

import static com.mellatia.yaoyaole.newspager.NewsJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.newspager.NewsJobsTest;
import com.mellatia.yaoyaole.stub.TestServer;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The lottery's header link: my prizes (a row opens its detail page), the points leaderboard; a prize's detail page. */
@RunWith(RobolectricTestRunner.class)
public class LottoResultsTest {

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		TestServer.login("13800000001", "123456");
	}

	/**
	 * The adapter count includes headers and footers. With one header and no footer, for example,
	 * the count must reach 2.
	 */
	static ListView filled(final Activity activity, int id) throws Exception {
		final ListView list = (ListView) activity.findViewById(id);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
			}
		}));
		return list;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@After
	public void settle() throws Exception {
		NewsJobsTest.settleAll();
	}

	@Test
	public void myPrizesThenLeaderboard() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Clicks the tvMyComments menu entry, then main_head_lotto, which starts the prize list.
		main.findViewById(R.id.tvMyComments).performClick();
		main.findViewById(R.id.main_head_lotto).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(LottoShootResultListActivity.class.getName(), next.getComponent().getClassName());
		LottoShootResultListActivity prizes = Robolectric.buildActivity(LottoShootResultListActivity.class, next).setup().get();
		ListView list = filled(prizes, R.id.dianbolistview);
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("恭喜你获得：二等奖", text(row, R.id.awardTitle));
		assertEquals("本奖品提供方：城市公园", text(row, R.id.sponsorMsg));
		// The row click only records an intent. Its "LottoAwardCode" extra "A2" is checked, but
		// the detail screen is not built here.
		row.performClick();
		Intent detail = shadowOf(prizes).getNextStartedActivity();
		assertEquals(LottoShootAwardsMsgActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("A2", detail.getStringExtra("LottoAwardCode"));

		// On the prize list, include_yqz_sjxq opens the leaderboard.
		prizes.findViewById(R.id.include_yqz_sjxq).performClick();
		JiFenResultListActivity board = Robolectric.buildActivity(JiFenResultListActivity.class, shadowOf(prizes).getNextStartedActivity()).setup().get();
		list = filled(board, R.id.dianbolistview);
		row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		// The first data row ranks "1", with a masked phone "138****0002" and "积分:50".
		assertEquals("1", text(row, R.id.userNum));
		assertEquals("138****0002", text(row, R.id.userid));
		assertEquals("积分:50", text(row, R.id.time));
		// Looks up userid on the screen itself, not on a built row, and finds the user's own rank
		// line.
		assertEquals("我的排名:2", ((TextView) board.findViewById(R.id.userid)).getText().toString());
	}

	@Test
	public void anExpiredLoginAsksForLoginInsteadOfAnEmptyList() throws Exception {
		// Set before setupActivity, so the list's request carries the expired value.
		App.getInstance().setAut("expired");
		LottoShootResultListActivity prizes = Robolectric.setupActivity(LottoShootResultListActivity.class);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "登录失效，请重新登录".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		assertEquals("", App.getInstance().getAut());
		// The login screen is the next intent the prize list started.
		assertEquals(LoginActivity.class.getName(), shadowOf(prizes).getNextStartedActivity().getComponent().getClassName());

		// the points ranking too, instead of an empty board
		App.getInstance().setAut("expired");
		JiFenResultListActivity board = Robolectric.setupActivity(JiFenResultListActivity.class);
		// The waitFor checks the cleared auth value rather than the toast: the latest toast
		// already reads "登录失效，请重新登录" from the first half, so a toast check would pass at once.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "".equals(App.getInstance().getAut());
			}
		}));
		assertEquals(LoginActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void prizeDetail() throws Exception {
		// The detail page is built straight from an intent with code "A1", without going through
		// the list.
		final LottoShootAwardsMsgActivity page = Robolectric.buildActivity(LottoShootAwardsMsgActivity.class,
				new Intent().putExtra("LottoAwardCode", "A1")).setup().get();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The code arrives with the server's reply, so the test waits for it before
				// reading the other labels.
				return "A1".equals(((TextView) page.findViewById(R.id.awardCode)).getText().toString());
			}
		}));
		assertEquals("一等奖", ((TextView) page.findViewById(R.id.awardTitle)).getText().toString());
		assertEquals("摇一摇赢积分", ((TextView) page.findViewById(R.id.lottoTitle)).getText().toString());
		assertEquals("中奖率:1%", ((TextView) page.findViewById(R.id.awardRate)).getText().toString());
	}
}

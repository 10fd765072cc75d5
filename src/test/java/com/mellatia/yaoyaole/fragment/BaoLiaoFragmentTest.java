/*
 * One Robolectric test that logs in to the stub server, opens the tips list from the side menu
 * through MenuScreens.open, and finds the row titled 早高峰路口拥堵. It taps the like icon twice and
 * checks the shown count, the server's agree count and its agreedBy list. It then checks that the
 * comment icon and the row itself start NewsGentie and NewsContent with the expected extras. After
 * each test, settle waits on NewsJobsTest.settleAll.
 */
package com.mellatia.yaoyaole.fragment;

import static com.mellatia.yaoyaole.newspager.NewsJobsTest.state;
import static com.mellatia.yaoyaole.newspager.NewsJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.newspager.NewsJobsTest;
import com.mellatia.yaoyaole.newspager.NewsContent;
import com.mellatia.yaoyaole.newspager.NewsGentie;
import com.mellatia.yaoyaole.stub.TestServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Community tips from the side menu: the list, a like (sent once), a tip's page and its comments. */
@RunWith(RobolectricTestRunner.class)
public class BaoLiaoFragmentTest {

	@After
	public void settle() throws Exception {
		// Lets the background jobs the screen started finish before the next test.
		NewsJobsTest.settleAll();
	}

	@Test
	public void tipsListLikeAndOpen() throws Exception {
		TestServer.start();
		TestServer.login("13800000001", "123456");
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		final ListView list = (ListView) MenuScreens.open(main, R.id.tvMySettings, R.id.frag_baoliao_xlv);
		assertEquals(View.GONE, main.findViewById(R.id.nonebac).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_head_fabiao).getVisibility());
		// The loop ends at the first row whose title matches, because at becomes its index; rows
		// without a title view or with another title leave at at -1.
		int at = -1;
		for (int i = 0; i < list.getAdapter().getCount() && at < 0; i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView title = (TextView) row.findViewById(R.id.items_baoliao_title);
			at = title != null && "早高峰路口拥堵".equals(title.getText().toString()) ? i : -1;
		}
		View row = list.getAdapter().getView(at, null, list);
		assertEquals("商家用户", ((TextView) row.findViewById(R.id.items_baoliao_username)).getText().toString());
		// Two taps in a row; the count shows 3 after both, the same value the server's agree
		// reaches.
		row.findViewById(R.id.items_baoliao_zanPic).performClick();
		row.findViewById(R.id.items_baoliao_zanPic).performClick();
		assertEquals("3", ((TextView) row.findViewById(R.id.items_baoliao_zanNum)).getText().toString());
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return state().find("baoliao", "blid", "bl1").optInt("agree") == 3;
			}
		}));
		assertTrue(state().find("baoliao", "blid", "bl1").getJSONArray("agreedBy").toString().contains("u1"));

		row.findViewById(R.id.items_baoliao_pinlunPic).performClick();
		Intent comments = shadowOf(main).getNextStartedActivity();
		assertEquals(NewsGentie.class.getName(), comments.getComponent().getClassName());
		// Classification 2 is the value the comments screen is started with for tips.
		assertEquals(2, comments.getIntExtra("Classification", 0));
		row.performClick();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(NewsContent.class.getName(), page.getComponent().getClassName());
		// The tip's page is opened by its id, bl1.
		assertEquals("bl1", page.getStringExtra("newsID"));
	}
}

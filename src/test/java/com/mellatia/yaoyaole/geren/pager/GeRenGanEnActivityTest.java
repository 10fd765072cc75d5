/*
 * Tests the gratitude screen. A user thanks their inviter by phone number on GanEnQueRenActivity,
 * and the status screen then shows who was thanked and disables the action. A second test opens
 * the tips screen and the fans list. text returns whether a view came to show some text.
 * thanksTheInviterOnce removes the record's "thanked" field in a finally block, so the second user
 * starts unthanked each run.
 */
package com.mellatia.yaoyaole.geren.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.geren.pager.ganen.GanEnQueRenActivity;
import com.mellatia.yaoyaole.geren.pager.ganen.WoDeFenSiActivity;
import com.mellatia.yaoyaole.geren.pager.ganen.XiaoJiQiaoActivity;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;
import com.qualezo.yyl.protocol.UserGetFans.UserGetFansResponsePayloadFasn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Gratitude: thanking the inviter once (not oneself), the thanked number shown; the fans list. */
@RunWith(RobolectricTestRunner.class)
public class GeRenGanEnActivityTest {

	/**
	 * Returns waitFor's result; callers assert it.
	 */
	private static boolean text(final android.app.Activity screen, final int id, final String text) throws Exception {
		return TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(((TextView) screen.findViewById(id)).getText().toString());
			}
		});
	}

	@Test
	public void thanksTheInviterOnce() throws Exception {
		StubServer server = TestServer.start();
		// The record is held so the stored "thanked" value can be checked and removed afterwards.
		JSONObject user = server.state.find("users", "phonenum", "13800000002");
		try {
			TestServer.login("13800000002", "654321");
			// App's phone number is set to the logged-in number, the same one typed first below.
			App.getInstance().setPhonenum("13800000002");
			GeRenGanEnActivity status = Robolectric.setupActivity(GeRenGanEnActivity.class);
			// Before any thanks: "未感恩" and an enabled fensi_ganen.
			assertTrue(text(status, R.id.fensi_ganen_num, "未感恩"));
			assertTrue(status.findViewById(R.id.fensi_ganen).isEnabled());
			status.findViewById(R.id.fensi_ganen).performClick();
			GanEnQueRenActivity thank = Robolectric.buildActivity(GanEnQueRenActivity.class,
					shadowOf(status).getNextStartedActivity()).setup().get();
			((EditText) thank.findViewById(R.id.ganen_et)).setText("13800000002");
			// The user's own number is refused at once with "不能感恩自己", with no waiting.
			thank.findViewById(R.id.ganen_queding).performClick();
			assertEquals("不能感恩自己", ShadowToast.getTextOfLatestToast());
			((EditText) thank.findViewById(R.id.ganen_et)).setText("13800000001");
			// A different number goes to the server, so success is awaited by its toast.
			thank.findViewById(R.id.ganen_queding).performClick();
			assertTrue(TestServer.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return "感恩成功".equals(ShadowToast.getTextOfLatestToast());
				}
			}));
			assertTrue(thank.isFinishing());
			// The server record now stores the thanked number.
			assertEquals("13800000001", user.getString("thanked"));

			// A freshly set-up status screen shows the masked "138****0001" and a disabled button,
			// so thanking happens only once.
			GeRenGanEnActivity again = Robolectric.setupActivity(GeRenGanEnActivity.class);
			assertTrue(text(again, R.id.fensi_ganen_num, "138****0001"));
			assertFalse(again.findViewById(R.id.fensi_ganen).isEnabled());
		} finally {
			user.remove("thanked");
		}
	}

	@Test
	public void listsMyFansAndOpensTheTips() throws Exception {
		TestServer.start();
		TestServer.login("13800000001", "123456");
		GeRenGanEnActivity status = Robolectric.setupActivity(GeRenGanEnActivity.class);
		status.findViewById(R.id.fensi_fazhan).performClick();
		// The fensi_fazhan tips link is checked only by its target class.
		assertEquals(XiaoJiQiaoActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
		status.findViewById(R.id.fensi_wode).performClick();
		final WoDeFenSiActivity fans = Robolectric.buildActivity(WoDeFenSiActivity.class,
				shadowOf(status).getNextStartedActivity()).setup().get();
		// Moves the main looper's clock one second and runs what falls due on the fans screen.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// nonebac is hidden once the list has fans.
				return fans.findViewById(R.id.nonebac).getVisibility() == View.GONE;
			}
		}));
		ListView list = (ListView) fans.findViewById(R.id.kehu_listview);
		ListAdapter adapter = list.getAdapter();
		int rows = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Only items of type UserGetFansResponsePayloadFasn are counted. Exactly one is
			// expected, named "粉丝用户" and shown as "用户:138****0003".
			if (adapter.getItem(i) instanceof UserGetFansResponsePayloadFasn) {
				View row = adapter.getView(i, null, list);
				assertEquals("粉丝用户", ((TextView) row.findViewById(R.id.name)).getText().toString());
				assertEquals("用户:138****0003", ((TextView) row.findViewById(R.id.fensi)).getText().toString());
				rows++;
			}
		}
		assertEquals(1, rows);
	}
}

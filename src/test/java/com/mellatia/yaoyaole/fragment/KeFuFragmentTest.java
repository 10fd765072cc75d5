/*
 * Tests the customer-service screen opened from the main window's side menu. Before each test the
 * server is started and the first user is logged in. setUp opens the menu entry and keeps its
 * filled list in `list`, and rowTitled searches that list by each row's kehuname text. The tests
 * click rows or buttons, take the intent Robolectric recorded, and build the next activity from
 * that intent themselves. Background work is awaited with waitFor, and server-side effects are
 * checked through state().find on the "custom" collection.
 */
package com.mellatia.yaoyaole.fragment;

import static com.mellatia.yaoyaole.newspager.NewsJobsTest.state;
import static com.mellatia.yaoyaole.newspager.NewsJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.newspager.NewsJobsTest;
import com.mellatia.yaoyaole.kefu.activity.KehuTwActivity;
import com.mellatia.yaoyaole.kefu.activity.KehuXqActivity;
import com.mellatia.yaoyaole.kefu.activity.KehuZjActivity;
import com.mellatia.yaoyaole.stub.TestServer;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Customer service from the side menu: my questions, asking one, a question's detail and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class KeFuFragmentTest {
	/**
	 * Built fresh in every setUp. Each test clicks inside it and reads the intents it started.
	 */
	private MainActivity main;
	/**
	 * MenuScreens.open waits until this list has an adapter, so rowTitled can read it as soon as
	 * setUp returns.
	 */
	private ListView list;

	@Before
	public void setUp() throws Exception {
		// The login happens before MainActivity is set up, so the menu screen opened below runs as
		// that user.
		TestServer.start();
		TestServer.login("13800000001", "123456");
		main = Robolectric.setupActivity(MainActivity.class);
		// Clicks the tvkefu entry and waits until kehu_listview exists and has an adapter.
		list = (ListView) MenuScreens.open(main, R.id.tvkefu, R.id.kehu_listview);
	}

	/**
	 * Asks the adapter to build a fresh view for every position (convertView null) and compares
	 * its kehuname text exactly. Rows without a kehuname view are skipped, the first match wins,
	 * and null means no row has that title. Built rows are not children of the ListView, so
	 * clicking one reaches only listeners set on the row itself.
	 */
	private View rowTitled(String title) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView name = (TextView) row.findViewById(R.id.kehuname);
			if (name != null && title.equals(name.getText().toString())) {
				return row;
			}
		}
		return null;
	}

	@After
	public void settle() throws Exception {
		NewsJobsTest.settleAll();
	}

	@Test
	public void myQuestionsShowOnlyMineWithTheirState() throws Exception {
		View answered = rowTitled("积分怎么兑换");
		// The kehubj field gives each question's state: the question "积分怎么兑换" reads "已回复" and
		// "摇奖没反应" reads "未回复". "商家入驻" must be absent from this user's list.
		assertEquals("已回复", ((TextView) answered.findViewById(R.id.kehubj)).getText().toString());
		assertEquals("未回复", ((TextView) rowTitled("摇奖没反应").findViewById(R.id.kehubj)).getText().toString());
		assertNull(rowTitled("商家入驻"));
		answered.performClick();
		// The detail screen gets the question only through this intent, so it is built from
		// exactly what the row put into it.
		Intent detail = shadowOf(main).getNextStartedActivity();
		KehuXqActivity page = Robolectric.buildActivity(KehuXqActivity.class, detail).setup().get();
		assertEquals("在积分商城里选择商品兑换。", ((TextView) page.findViewById(R.id.huifu)).getText().toString());
		// For an answered question the reply text is in huifu and its container huifu_ll is
		// visible. Compare the GONE case in deleteAQuestion.
		assertEquals(View.VISIBLE, page.findViewById(R.id.huifu_ll).getVisibility());
		// 追加 asks a follow-up question.
		page.findViewById(R.id.zhuijiabtn).performClick();
		// Only the target class of the follow-up screen is checked. That screen is never built.
		assertEquals(KehuZjActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void askAQuestion() throws Exception {
		main.findViewById(R.id.tiwen).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(KehuTwActivity.class.getName(), next.getComponent().getClassName());
		final KehuTwActivity ask = Robolectric.buildActivity(KehuTwActivity.class, next).setup().get();
		((EditText) ask.findViewById(R.id.EditTextbiaoti)).setText("怎么绑定手机");
		((EditText) ask.findViewById(R.id.EditTextneirong)).setText("换了新手机号");
		// On the ask screen include_yqz_sjxq submits. The submission finishes asynchronously, so
		// the test waits for the activity to finish before reading the toast.
		ask.findViewById(R.id.include_yqz_sjxq).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ask.isFinishing();
			}
		}));
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// The new question now exists in the server's "custom" records under its title.
		assertTrue(state().find("custom", "title", "怎么绑定手机") != null);
	}

	@Test
	public void deleteAQuestion() throws Exception {
		// "旧问题" is an unanswered question of this user. Its detail shows "未回复" in jiejue and hides
		// huifu_ll.
		rowTitled("旧问题").performClick();
		final KehuXqActivity page = Robolectric.buildActivity(KehuXqActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals("未回复", ((TextView) page.findViewById(R.id.jiejue)).getText().toString());
		assertEquals(View.GONE, page.findViewById(R.id.huifu_ll).getVisibility());
		// On the detail screen the same include_yqz_sjxq id deletes, but only after the
		// confirmation dialog's positive button is clicked.
		page.findViewById(R.id.include_yqz_sjxq).performClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return page.isFinishing();
			}
		}));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// After deletion, find returns null for that title.
		assertNull(state().find("custom", "title", "旧问题"));
	}

	@Test
	public void anExpiredLoginIsClearedAndLoginOpens() throws Exception {
		// Replaces the stored auth value with one the server does not accept.
		App.getInstance().setAut("expired");
		// Switches to tvToday and back to tvkefu, so the customer-service entry is clicked again
		// and requests with the expired value.
		main.findViewById(R.id.tvToday).performClick();
		main.findViewById(R.id.tvkefu).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "登录失效，请重新登录".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		// The expired value is cleared to an empty string, not to null.
		assertEquals("", App.getInstance().getAut());
		Intent next;
		// Pops recorded intents until one targets LoginActivity. Other screens may have been
		// started first, and a null intent means the queue ran out without finding it.
		do {
			next = shadowOf(main).getNextStartedActivity();
		} while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
		assertTrue(next != null);
	}
}

/*
 * Checks the news screens end to end against the stub server that setUp starts and signs in before
 * each test: the channel lists and their turning banner, an article page with its ad, hot comments
 * and comment box, the all-comments screen with like, report, copy and reply, the photo galleries,
 * sharing, and a tip page. Screens do their work on background requests, so each check polls with
 * waitFor, which also moves the main looper's clock forward so delayed posts run. Tests read and
 * change the server's records through state(), and settle runs after every test so late answers
 * land before the next one starts.
 */
package com.mellatia.yaoyaole.newspager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.stub.StubState;
import com.mellatia.yaoyaole.stub.TestServer;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.json.JSONArray;
import org.json.JSONObject;

/** News: a channel's list, an article with its ad and hot comments, commenting, all comments, photos, share. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

	@Before
	public void setUp() throws Exception {
		// Each test begins with the server running and a user signed in; the login tests below
		// swap App's aut for a while and put it back.
		TestServer.start();
		TestServer.login("13800000001", "123456");
	}

	/** Waits as TestServer.waitFor does, the screens' clock running 0.1 s a round (lists refresh after 1 s). */
	public static boolean waitFor(final Callable<Boolean> condition) throws Exception {
		// Each poll first advances the main looper by 100 ms, so ten polls move the screens' clock
		// one second, enough for the delayed list refresh to fire.
		return TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				return condition.call();
			}
		});
	}

	static NewsContent article(String nid, int classification) throws Exception {
		// NewsOrNews is set to 1 here, and the missing-article test sets it the same way.
		Intent intent = new Intent().putExtra("newsID", nid).putExtra("Classification", classification).putExtra("NewsOrNews", 1);
		// The wait below ends once the WebView has been given HTML through loadDataWithBaseURL, so
		// callers can read the body right away.
		final NewsContent page = Robolectric.buildActivity(NewsContent.class, intent).setup().get();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null;
			}
		}));
		return page;
	}

	@Test
	public void channelListOpensAnArticle() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		final ListView list = (ListView) main.findViewById(R.id.newslist);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// More than five entries means the channel's rows have arrived, not only the
				// header rows.
				return list.getAdapter() != null && list.getAdapter().getCount() > 5;
			}
		}));
		ListAdapter adapter = list.getAdapter();
		// The adapter here is the header-wrapped one, so the position equal to the header count is
		// the first story row.
		View row = adapter.getView(list.getHeaderViewsCount(), null, list);
		assertEquals("本周天气以晴为主", ((TextView) row.findViewById(R.id.newsitem_biaoti)).getText().toString());
		// This row view is not attached to the list, so the click only starts an activity if the
		// adapter put a click listener on the row itself.
		row.performClick();
		// getNextStartedActivity hands back the intent the click started, which carries the
		// story's id.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(NewsContent.class.getName(), next.getComponent().getClassName());
		assertEquals("n103", next.getStringExtra("newsID"));

		// The next tab, 本地, shows its own channel.
		((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
		final ListView local = (ListView) main.findViewById(R.id.newslistredian);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return local.getAdapter() != null && local.getAdapter().getCount() > local.getHeaderViewsCount() + 1;
			}
		}));
		row = local.getAdapter().getView(local.getHeaderViewsCount(), null, local);
		assertEquals("新建小学秋季招生", ((TextView) row.findViewById(R.id.newsitem_biaoti)).getText().toString());
	}

	@Test
	public void bannerTurnsEveryThreeSeconds() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		final ListView list = (ListView) main.findViewById(R.id.newslist);
		final ViewPager[] banner = new ViewPager[1];
		// The plain TestServer.waitFor leaves the looper clock still, so the one-second refresh
		// cannot fire before the first banner adapter is captured.
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				if (list.getAdapter() != null) {
					// The entry at position 1 holds the banner's pager.
					banner[0] = (ViewPager) list.getAdapter().getView(1, null, list).findViewById(R.id.images_viewpagexinwen);
				}
				return banner[0] != null && banner[0].getAdapter() != null;
			}
		}));
		// The list's refresh, a second after the start, loads the banner again.
		final Object loaded = banner[0].getAdapter();
		// Exactly one second of screen time sets off the list's refresh.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return banner[0].getAdapter() != loaded;
			}
		}));
		int first = banner[0].getCurrentItem();
		// Each three seconds of screen time moves the banner one page on; two steps show the
		// turning repeats.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(first + 1, banner[0].getCurrentItem());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(first + 2, banner[0].getCurrentItem());
		// Two entries: the page shown and both beside it each hold a picture of their own.
		assertTrue(banner[0].getChildCount() >= 3);
	}

	@Test
	public void articleShowsBodyAdHotCommentsAndTakesAComment() throws Exception {
		// Classification 1 with id n103 is the article used by several tests here.
		final NewsContent page = article("n103", 1);
		String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("本周天气以晴为主") && html.contains("周末有小雨"));
		assertEquals("新闻", ((TextView) page.findViewById(R.id.include_yqz_text)).getText().toString());
		final TextView count = (TextView) page.findViewById(R.id.gente_text);
		// The server holds two comments for n103, so the header reads 2跟帖; a successful send below
		// raises it to 3.
		assertEquals("2跟帖", count.getText().toString());
		ListView hot = (ListView) page.findViewById(R.id.news_listview);
		View first = hot.getAdapter().getView(0, null, hot);
		assertEquals("终于可以出门踏青了", ((TextView) first.findViewById(R.id.news_content)).getText().toString());
		// The ad's link comes back as the data of the started intent.
		page.findViewById(R.id.news_guanggao).performClick();
		assertEquals("http://ads.example/spring", shadowOf(page).getNextStartedActivity().getDataString());

		// Tapping edit_layout opens the writing box that the send button belongs to.
		page.findViewById(R.id.edit_layout).performClick();
		EditText text = (EditText) page.findViewById(R.id.news_detail_writecontent_et);
		// Text of only spaces is refused with a toast, before any request.
		text.setText("  ");
		page.findViewById(R.id.select_news_detail_write_commit).performClick();
		assertEquals("回复的内容不能为空", ShadowToast.getTextOfLatestToast());
		text.setText("防晒");
		// Deleting one character still leaves text, so the send button must stay enabled.
		text.getText().delete(0, 1);// the box still holds text, so sending stays possible
		assertTrue(page.findViewById(R.id.select_news_detail_write_commit).isEnabled());
		text.setText("出门记得防晒");
		// The first send goes out with an expired login, which must keep the typed text; the same
		// text is then sent again with the login restored.
		sendWithAnExpiredLogin(page, text);
		page.findViewById(R.id.select_news_detail_write_commit).performClick();
		// The count only changes once the server has answered, so it is polled.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "3跟帖".equals(count.getText().toString());
			}
		}));
		assertEquals("评论新闻成功", ShadowToast.getTextOfLatestToast());
		// After a successful send the box is emptied.
		assertEquals("", text.getText().toString());

		// Tapping the count opens the all-comments screen for the same article id.
		count.performClick();
		Intent all = shadowOf(page).getNextStartedActivity();
		assertEquals(NewsGentie.class.getName(), all.getComponent().getClassName());
		assertEquals("n103", all.getStringExtra("newsID"));
	}

	/** Sends the typed comment while the login has run out: login is asked for and the text stays; then the login is back. */
	private static void sendWithAnExpiredLogin(Activity page, EditText text) throws Exception {
		// Kept so the test can check that a refused send does not clear the box.
		String typed = text.getText().toString();
		// The real aut is saved so the signed-in state can be put back for the following sends.
		String aut = App.getInstance().getAut();
		// A value the server does not accept, so the send is refused as an expired login.
		App.getInstance().setAut("expired");
		page.findViewById(R.id.select_news_detail_write_commit).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "登录失效，请重新登录".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		assertEquals(typed, text.getText().toString());
		App.getInstance().setAut(aut);
	}

	private static View row(ListView list, int index) {
		// Unwrapping the header adapter makes index 0 the first comment, whatever header rows the
		// list has.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(index, null, list);
	}

	@Test
	public void pullingUpBeforeTheFirstPageOfCommentsDoesNothing() throws Exception {
		// Twenty-one comments for target many give more than a single page of them.
		for (int i = 0; i < 21; i++) {
			state().list("newsComments").put(new JSONObject().put("coid", "many" + i).put("target", "many").put("content", "第" + i + "条").put("time", "2026-01-01 08:00:00"));
		}
		final NewsGentie page = Robolectric.buildActivity(NewsGentie.class,
				new Intent().putExtra("newsID", "many").putExtra("Classification", 1)).setup().get();
		// onLoadMore is called right after setup, before the first page has come back; the header
		// must still settle on all 21.
		page.onLoadMore();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "21跟帖".equals(((TextView) page.findViewById(R.id.gente_text)).getText().toString());
			}
		}));
	}

	@Test
	public void allCommentsLikeReportAndReply() throws Exception {
		Intent intent = new Intent().putExtra("newsID", "n104").putExtra("Classification", 1);
		final NewsGentie page = Robolectric.buildActivity(NewsGentie.class, intent).setup().get();
		final ListView list = (ListView) page.findViewById(R.id.gentie_listview);
		// The list wraps its adapter in a HeaderViewListAdapter because it has header or footer
		// views, so the wait ends once the adapter is set.
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() instanceof HeaderViewListAdapter;
			}
		}));
		assertEquals("2跟帖", ((TextView) page.findViewById(R.id.gente_text)).getText().toString());
		// Most recent first: c6 (with its reply), then c5.
		View c6 = row(list, 0);
		assertTrue(c6.findViewById(R.id.news_gentie).getVisibility() == View.VISIBLE);
		View c5 = row(list, 1);
		// The like count on the row goes from the server's value to 2 at once, before the server
		// answers.
		c5.findViewById(R.id.news_dianzan).performClick();
		assertEquals("2", ((TextView) c5.findViewById(R.id.news_number)).getText().toString());
		// The poll below reads this same object, so it can only pass if find returns the record
		// the server changes rather than a snapshot.
		final JSONObject liked = state().find("newsComments", "coid", "c5");
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return liked.optInt("agree") == 2;
			}
		}));

		// A tap on c6 opens its popup; the later taps reuse this popup object, so they expect the
		// same window to be shown again.
		list.performItemClick(c6, 2, 0);
		PopupWindow pop = shadowOf(page.getApplication()).getLatestPopupWindow();
		// pop4 reports the comment, which the server counts in its reports field.
		pop.getContentView().findViewById(R.id.pop4).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "举报新闻评论成功！".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		assertEquals(1, state().find("newsComments", "coid", "c6").optInt("reports"));

		list.performItemClick(c6, 2, 0);
		// pop3 copies the comment's text to the clipboard, checked against the server's copy of
		// that text.
		pop.getContentView().findViewById(R.id.pop3).performClick();
		ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(state().find("newsComments", "coid", "c6").getString("content"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		list.performItemClick(c6, 2, 0);
		// pop2 starts a reply to c6 in the writing box.
		pop.getContentView().findViewById(R.id.pop2).performClick();
		EditText text = (EditText) page.findViewById(R.id.news_detail_writecontent_et);
		text.setText("工作日也想去");
		sendWithAnExpiredLogin(page, text);
		page.findViewById(R.id.edit_layout).performClick();// the box opens again, still a reply
		// The reply is sent with the login restored by sendWithAnExpiredLogin.
		page.findViewById(R.id.select_news_detail_write_commit).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "评论新闻成功".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		JSONArray all = state().list("newsComments");
		// New comments are appended, so the last entry is the reply, and its replyTo names c6.
		JSONObject last = all.getJSONObject(all.length() - 1);
		assertEquals("工作日也想去", last.optString("content"));
		assertEquals("c6", last.optString("replyTo"));
	}

	/** Lets requests a test's last step set off answer within the test, so nothing reaches the next one. */
	@After
	public void settle() throws Exception {
		settleAll();
	}

	public static void settleAll() throws Exception {
		// Fifteen rounds move the screens' clock 1.5 s and sleep about 0.6 s of real time, giving
		// background requests both time to answer and looper turns to deliver their results.
		for (int i = 0; i < 15; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(40);
		}
	}

	public static StubState state() throws Exception {
		// Tests read and change the returned state's lists directly, and the checks run against
		// that same state.
		return TestServer.start().state;
	}

	@Test
	public void tappedPhotoOpensTheGalleryThere() throws Exception {
		NewsContent page = article("n103", 1);
		// The object the page registered under imagelistner is called as the page's JavaScript
		// would call it.
		NewsContent.JavascriptInter bridge = (NewsContent.JavascriptInter) shadowOf((WebView) page.findViewById(R.id.webView))
				.getJavascriptInterface("imagelistner");
		bridge.openImage("file:///android_asset/dou.gif");
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(NewsPicViewPagerActivity.class.getName(), next.getComponent().getClassName());
		NewsPicViewPagerActivity gallery = Robolectric.buildActivity(NewsPicViewPagerActivity.class, next).setup().get();
		assertEquals("新闻图集", ((TextView) gallery.findViewById(R.id.include_yqz_text)).getText().toString());
		// The tapped picture is the second of the article's two, so the gallery opens on it and
		// shows its caption.
		assertEquals("2/2", ((TextView) gallery.findViewById(R.id.contentimages_num)).getText().toString());
		assertEquals("公园里的游人", ((TextView) gallery.findViewById(R.id.contentimages_neirong)).getText().toString());
	}

	@Test
	public void shareShowsTheArticleLink() throws Exception {
		NewsContent page = article("n103", 1);
		// The title bar's icon opens the share dialog, whose message holds the article's link.
		page.findViewById(R.id.include_yqz_icon).performClick();
		AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(shadowOf(shown).getMessage().toString().contains("http://news.example/n103"));
	}

	@Test
	public void tipPageTakesACommentAndOpensItsPhotos() throws Exception {
		// Classification 2 with id bl1 loads a tip instead of a news article, with its own title,
		// ad, body and comment count.
		NewsContent page = article("bl1", 2);
		assertEquals("小茶馆", ((TextView) page.findViewById(R.id.include_yqz_text)).getText().toString());
		page.findViewById(R.id.news_guanggao).performClick();
		assertEquals("http://ads.example/tea", shadowOf(page).getNextStartedActivity().getDataString());
		assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("人民路口信号灯坏了"));
		assertEquals("1跟帖", ((TextView) page.findViewById(R.id.gente_text)).getText().toString());
		page.findViewById(R.id.edit_layout).performClick();
		((EditText) page.findViewById(R.id.news_detail_writecontent_et)).setText("已经修好了");
		// A comment on a tip is stored in the same newsComments list, with bl1 as its target.
		page.findViewById(R.id.select_news_detail_write_commit).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "评论爆料成功".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		JSONArray all = state().list("newsComments");
		assertEquals("bl1", all.getJSONObject(all.length() - 1).getString("target"));

		((NewsContent.JavascriptInter) shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("imagelistner"))
				.openImage("file:///android_asset/yaoyiyao.gif");
		// The tip's photos open in BaoLiaoViewPagerActivity, not the news gallery.
		Intent next = shadowOf(page).getNextStartedActivity();
		BaoLiaoViewPagerActivity gallery = Robolectric.buildActivity(BaoLiaoViewPagerActivity.class, next).setup().get();
		assertEquals("1/1", ((TextView) gallery.findViewById(R.id.contentimages_num)).getText().toString());
	}

	@Test
	public void missingArticleSaysSoAndASignedOutCommentAsksForLogin() throws Exception {
		// An empty aut leaves the user signed out for the rest of this test.
		App.getInstance().setAut("");
		// n999 is not on the server, so loading the article fails with a toast.
		Intent intent = new Intent().putExtra("newsID", "n999").putExtra("Classification", 1).putExtra("NewsOrNews", 1);
		NewsContent page = Robolectric.buildActivity(NewsContent.class, intent).setup().get();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "服务器无响应，请稍后再试".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		page.findViewById(R.id.edit_layout).performClick();
		((EditText) page.findViewById(R.id.news_detail_writecontent_et)).setText("看不到内容");
		page.findViewById(R.id.select_news_detail_write_commit).performClick();
		// Signed out, sending opens the login screen at once, without waiting for any request.
		assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}
}

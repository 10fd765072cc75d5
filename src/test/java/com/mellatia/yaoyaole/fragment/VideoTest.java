/*
 * Tests the on-demand and live video screens opened from the main window's side menu, without a
 * login. Before each test, ShadowMediaPlayer is given the duration of every URL the test will
 * play. surfaceAppears calls surfaceCreated on each callback registered with a SurfaceView's
 * holder; the player's work starts from that call. Time labels are checked as formatted text:
 * durations in alltime, and the playback position in nowtime, advanced with the main looper's
 * clock.
 */
package com.mellatia.yaoyaole.fragment;

import static com.mellatia.yaoyaole.newspager.NewsJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.MySurfaceViewAll;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.newspager.NewsJobsTest;
import com.mellatia.yaoyaole.stub.TestServer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Video from the side menu: on-demand list and player; live channel with its schedule. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
	/**
	 * setUp starts the server but logs no one in.
	 */
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		// setupActivity runs the full create/start/resume lifecycle before any menu click.
		main = Robolectric.setupActivity(MainActivity.class);
	}

	/** The player's surface appears (the host's part), as on a device once the window shows. */
	static void surfaceAppears(SurfaceView view) {
		// Only callbacks already registered get the call, so the player view must be set up before
		// this runs. Each callback receives the view's own holder.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(view.getHolder());
		}
	}

	@After
	public void settle() throws Exception {
		NewsJobsTest.settleAll();
	}

	@Test
	public void onDemandListPlaysAVideo() throws Exception {
		// MediaInfo(duration, preparationDelay): 65000 ms long and prepared with no delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://video.example/vod/city.mp4"), new ShadowMediaPlayer.MediaInfo(65000, 0));
		ListView list = (ListView) MenuScreens.open(main, R.id.tvLastlist, R.id.dianbolistview);
		// The third data row, past any header views. Its play button toasts "请检查网络连接" instead of
		// starting a screen.
		View row = list.getAdapter().getView(list.getHeaderViewsCount() + 2, null, list);
		row.findViewById(R.id.videoplay).performClick();
		assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
		// The first data row holds "城市宣传片", whose URL is the one registered above.
		row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("城市宣传片", ((TextView) row.findViewById(R.id.dianbotitle)).getText().toString());
		row.findViewById(R.id.videoplay).performClick();
		Intent play = shadowOf(main).getNextStartedActivity();
		// The player reads the URL from the "myUrl" extra. It must equal the registered data
		// source for the duration to be known.
		assertEquals("http://video.example/vod/city.mp4", play.getStringExtra("myUrl"));

		final MySurfaceViewAll player = Robolectric.buildActivity(MySurfaceViewAll.class, play).setup().get();
		assertEquals("城市宣传片", ((TextView) player.findViewById(R.id.btnplayname)).getText().toString());
		surfaceAppears((SurfaceView) player.findViewById(R.id.surfaceView));
		// 65000 ms is 1 min 5 s, shown as hh:mm:ss "00:01:05".
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "00:01:05".equals(((TextView) player.findViewById(R.id.alltime)).getText().toString());
			}
		}));
	}

	@Test
	public void liveChannelScheduleAndReplay() throws Exception {
		// Live source 3600000 ms = one hour, replay source 1800000 ms = 30 min. On this screen
		// alltime carries a leading slash: "/01:00:00", "/00:30:00".
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://video.example/live/v1.m3u8"), new ShadowMediaPlayer.MediaInfo(3600000, 0));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://video.example/replay/v1-yesterday.mp4"), new ShadowMediaPlayer.MediaInfo(1800000, 0));
		// Waits only for surfaceView to exist, so zhibo_list may still lack an adapter. The
		// waitFor below also checks the adapter.
		MenuScreens.open(main, R.id.tvDiscussMeeting, R.id.surfaceView);
		surfaceAppears((SurfaceView) main.findViewById(R.id.surfaceView));
		final ListView list = (ListView) main.findViewById(R.id.zhibo_list);
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && "/01:00:00".equals(((TextView) main.findViewById(R.id.alltime)).getText().toString());
			}
		}));
		assertEquals("城市综合频道", ((TextView) main.findViewById(R.id.zhibo_name)).getText().toString());
		// zhibo_text6 shows today's date as "MM月dd日", built here from the same clock.
		assertEquals(new SimpleDateFormat("MM月dd日").format(new Date()), ((TextView) main.findViewById(R.id.zhibo_text6)).getText().toString());
		assertEquals("早间新闻", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.zb_name)).getText().toString());

		// zhibo_text5 switches the schedule to the other day. Row 0 is built again afterwards and
		// shows "城市新闻" with a "回放" replay button.
		main.findViewById(R.id.zhibo_text5).performClick();
		View yesterday = list.getAdapter().getView(0, null, list);
		assertEquals("城市新闻", ((TextView) yesterday.findViewById(R.id.zb_name)).getText().toString());
		assertEquals("回放", ((TextView) yesterday.findViewById(R.id.zb_huikan)).getText().toString());
		// Starts the 30-minute replay. Its duration confirms the replay URL was loaded.
		yesterday.findViewById(R.id.zb_huikan).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "/00:30:00".equals(((TextView) main.findViewById(R.id.alltime)).getText().toString());
			}
		}));

		// Paused a minute in, the replay asked for again starts from its beginning, not from the pause.
		final TextView now = (TextView) main.findViewById(R.id.nowtime);
		// idleFor moves the main looper's clock 65 s forward and runs what falls due, so playback
		// advances to about 00:01:05 before btnplay is clicked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
		main.findViewById(R.id.btnplay).performClick();
		// A position from 00:00:00 to 00:00:09 would match this prefix. 65 s in must not.
		assertFalse(now.getText().toString().startsWith("00:00:0"));// well into it
		yesterday.findViewById(R.id.zb_huikan).performClick();
		assertTrue(waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Matches 00:00:01 to 00:00:09: restarted near zero rather than resumed at about
				// 00:01:05.
				return now.getText().toString().matches("00:00:0[1-9]");
			}
		}));
	}
}

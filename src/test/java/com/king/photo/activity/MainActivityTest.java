/*
 * Tests the tip-posting screen end to end against a stub server. setUp starts the server, logs in
 * a test user and opens MainActivity. Each test presses send, then checks the latest toast and the
 * tips the server stored under "baoliao".
 */
package com.king.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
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

import android.os.Looper;
import android.widget.EditText;

import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private StubServer server;
	private MainActivity screen;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		TestServer.login("13800000001", "123456");
		screen = Robolectric.setupActivity(MainActivity.class);
	}

	@Test
	public void postsTheTipAfterUploadingItsPhoto() throws Exception {
		// Writes four bytes, so the photo is a real file that the upload can read. The assertions
		// later check only that a saved file exists, not what it contains.
		File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tip.png");
		FileOutputStream out = new FileOutputStream(photo);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		out.close();
		ImageItem item = new ImageItem();
		item.setImagePath(photo.getPath());
		Bimp.tempSelectBitmap.add(item);
		((EditText) screen.findViewById(R.id.selectimg_content)).setText("路口积水");
		screen.findViewById(R.id.selectimg_send).performClick();
		// Posting is not finished when performClick returns, so the test waits for the screen to
		// start finishing before it asserts anything.
		TestServer.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return screen.isFinishing();
			}
		});

		assertTrue(screen.isFinishing());
		assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Bimp.tempSelectBitmap.size());
		JSONArray tips = server.state.list("baoliao");
		// The new tip is taken as the last entry of the list, so tips stored before the test do
		// not affect the checks.
		JSONObject tip = tips.getJSONObject(tips.length() - 1);
		assertEquals("路口积水", tip.getString("content"));
		assertEquals("u1", tip.getString("uid"));
		assertEquals(1, tip.getJSONArray("images").length());
		assertTrue(new File(server.state.uploadDir, tip.getJSONArray("images").getString(0)).isFile());
	}

	@Test
	public void refusesATipWithoutText() throws Exception {
		// Counts the stored tips first so the test can show that the empty post added none. The
		// looper is then idled so the toast has been posted before it is read.
		int before = server.state.list("baoliao").length();
		screen.findViewById(R.id.selectimg_send).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("请输入爆料内容", ShadowToast.getTextOfLatestToast());
		assertEquals(before, server.state.list("baoliao").length());
	}
}

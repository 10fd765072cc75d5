/*
 * Tests the verification status screen and the real-name check in RenZhengShiActivity against the
 * first user's server record. setUp keeps the server and that record, and tearDown removes every
 * verification field, so each test starts with none. photograph takes the recorded
 * ACTION_IMAGE_CAPTURE intent, writes a JPEG at its EXTRA_OUTPUT path and returns RESULT_OK with
 * null data, so the screen must read the photo from the path it chose. toast returns whether the
 * latest toast came to read some text.
 */
package com.mellatia.yaoyaole.geren.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.geren.pager.activity.RenZhengShiActivity;
import com.mellatia.yaoyaole.faguanggao.MerchantApplyTest;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** Verifications: the status screen, and the real-name check with two ID photos. */
@RunWith(RobolectricTestRunner.class)
public class GeRenRenZhengActivityTest {

	/**
	 * The server from setUp; its state.uploadDir is checked for the stored photos.
	 */
	private StubServer server;
	/**
	 * The first user's record. Tests put fields into it, and the real-name check writes into it.
	 */
	private JSONObject user;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		user = server.state.find("users", "phonenum", "13800000001");
		TestServer.login("13800000001", "123456");
	}

	@After
	public void tearDown() {
		// Covers both the fields put by tests and the ones the real-name check stores.
		for (String key : new String[] { "phoneNumAuthenStatu", "authPhonenum", "relNameAuthenStatu", "relName",
				"idCard", "idCardPositive", "idCardNegative" }) {
			user.remove(key);
		}
	}

	private static boolean toast(final String text) throws Exception {
		return TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void showsAVerifiedPhoneAndAnOpenRealNameCheck() throws Exception {
		// With phoneNumAuthenStatu 1, authPhonenum is shown and the phone row is disabled while
		// the real-name row stays enabled.
		user.put("phoneNumAuthenStatu", 1);
		user.put("authPhonenum", "13900000022");
		final GeRenRenZhengActivity status = Robolectric.setupActivity(GeRenRenZhengActivity.class);
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "13900000022".equals(((TextView) status.findViewById(R.id.frag_geren_rz_shouji)).getText().toString());
			}
		}));
		assertFalse(status.findViewById(R.id.frag_geren_rz_shouji_view).isEnabled());
		assertTrue(status.findViewById(R.id.frag_geren_rz_shiming_view).isEnabled());
	}

	/** Taps the photo row; the camera "writes" its picture; the result goes back to the screen. */
	private static void photograph(RenZhengShiActivity screen, int row) throws Exception {
		screen.findViewById(row).performClick();
		Intent capture = shadowOf(screen).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The Uri's path is used directly as a file path, so the screen must pass a file-based
		// Uri.
		File photo = new File(((android.net.Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		FileOutputStream out = new FileOutputStream(photo);
		// An 80×50 bitmap is saved as a JPEG at quality 90.
		Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// The result carries no data. Only the file written above holds the picture.
		shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
	}

	@Test
	public void realNameCheckUploadsBothPhotosAndCanBeRetried() throws Exception {
		GeRenRenZhengActivity status = Robolectric.setupActivity(GeRenRenZhengActivity.class);
		status.findViewById(R.id.frag_geren_rz_shiming_view).performClick();
		RenZhengShiActivity screen = Robolectric.buildActivity(RenZhengShiActivity.class,
				shadowOf(status).getNextStartedActivity()).setup().get();
		// With empty fields, the first message asks for the real name.
		screen.findViewById(R.id.frag_geren_rz_shiming_ok).performClick();
		assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
		((EditText) screen.findViewById(R.id.frag_geren_rz_shiming_name)).setText("张三");
		((EditText) screen.findViewById(R.id.frag_geren_rz_shiming_num)).setText("11010519491231002");
		// With name and number filled but no photos, the front of the ID card is asked for.
		screen.findViewById(R.id.frag_geren_rz_shiming_ok).performClick();
		assertEquals("请用相机拍下你的身份证正面", ShadowToast.getTextOfLatestToast());
		photograph(screen, R.id.frag_geren_rz_shiming_image_z_view);
		photograph(screen, R.id.frag_geren_rz_shiming_image_f_view);

		// The shared uploadFails helper is given the submit button before the tries below.
		MerchantApplyTest.uploadFails(screen.findViewById(R.id.frag_geren_rz_shiming_ok));

		// the server refuses the short ID number; the corrected one goes through on a second try
		screen.findViewById(R.id.frag_geren_rz_shiming_ok).performClick();
		// "11010519491231002" has 17 characters and is refused. Adding the "X" makes 18, which is
		// accepted.
		assertTrue(toast("姓名或身份证号码有误"));
		((EditText) screen.findViewById(R.id.frag_geren_rz_shiming_num)).setText("11010519491231002X");
		screen.findViewById(R.id.frag_geren_rz_shiming_ok).performClick();
		assertTrue(toast("实名认证成功"));
		assertEquals("张三", user.getString("relName"));
		assertEquals("11010519491231002X", user.getString("idCard"));
		for (String key : new String[] { "idCardPositive", "idCardNegative" }) {
			// The text after the last '/' of each stored URL names a file that must exist in
			// uploadDir.
			String url = user.getString(key);
			assertTrue(new File(server.state.uploadDir, url.substring(url.lastIndexOf('/') + 1)).isFile());
		}
		// The two sides are stored under different URLs.
		assertFalse(user.getString("idCardPositive").equals(user.getString("idCardNegative")));
		assertTrue(screen.isFinishing());
		// On success the screen finishes and starts GeRenRenZhengActivity again.
		assertEquals(GeRenRenZhengActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}

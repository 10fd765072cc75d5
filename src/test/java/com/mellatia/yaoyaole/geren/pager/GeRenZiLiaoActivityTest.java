/*
 * Drives GeRenZiLiaoActivity, the profile editor, under Robolectric with the test server: taking
 * an avatar through the camera and crop screens, picking a region through three list screens, and
 * saving, then checking the server's user record and App's copies of the values. setUp resets
 * static state the activity keeps across tests (the selected bitmaps and
 * GeRenZiLiaoActivity.filename), reports a camera, logs in and opens a fresh profile screen.
 * Screens are chained by building each activity from the intent the previous one started. Tests
 * that save restore the user record in finally blocks, the last one from a JSON snapshot taken
 * beforehand.
 */
package com.mellatia.yaoyaole.geren.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.king.photo.util.BimpLogo;
import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.clippicture.ClipPictureActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoCityActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoZoneActivity;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** Editing the profile: a new avatar from the camera (cropped, uploaded) and a region saved with the fields. */
@RunWith(RobolectricTestRunner.class)
public class GeRenZiLiaoActivityTest {

	/**
	 * Fresh profile screen built by setUp for each test; the first test replaces it with a
	 * reopened one near its end.
	 */
	private GeRenZiLiaoActivity profile;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		TestServer.login("13800000001", "123456");
		App.getInstance().setPhonenum("13800000001");
		// The save is expected to send this second number: it is asserted on the server record
		// afterwards and cleared again in finally.
		App.getInstance().setOtherPhonenum("13911112222");
		// Makes the package manager report a camera, so a check for one finds it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		// Static state outlives a single test; clearing the bitmap list and the file name keeps a
		// photo from an earlier test from being picked up or uploaded.
		BimpLogo.tempSelectBitmap.clear();
		GeRenZiLiaoActivity.filename = null;
		profile = Robolectric.setupActivity(GeRenZiLiaoActivity.class);
	}

	/** The "拍照" button of the avatar popup just shown. */
	private static android.view.View camera() {
		// Reads the newest popup window, so it must be called right after the avatar row is
		// clicked, while that popup is the latest.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.item_popupwindows_camera);
	}

	@Test
	public void savesTheCroppedAvatarAndTheFields() throws Exception {
		// start is called again here only to get the server handle for reading the user record.
		StubServer server = TestServer.start();
		JSONObject user = server.state.find("users", "phonenum", "13800000001");
		try {
			profile.findViewById(R.id.frag_geren_zh_touxiang).performClick();
			camera().performClick();
			Intent capture = shadowOf(profile).getNextStartedActivity();
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
			// EXTRA_OUTPUT names the file the camera would write; the test writes a 60 by 40 PNG
			// there itself, then reports RESULT_OK so the screen goes on to cropping.
			File photo = new File(((android.net.Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
			FileOutputStream out = new FileOutputStream(photo);
			Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, null);
			Intent clip = shadowOf(profile).getNextStartedActivity();
			assertEquals(ClipPictureActivity.class.getName(), clip.getComponent().getClassName());
			ClipPictureActivity crop = Robolectric.buildActivity(ClipPictureActivity.class, clip).setup().get();
			// Confirming the crop gives the profile its new avatar; filename is asserted null once
			// the save has uploaded it.
			crop.findViewById(R.id.sure).performClick();
			// A retake given up keeps the cropped avatar.
			profile.findViewById(R.id.frag_geren_zh_touxiang).performClick();
			camera().performClick();
			// The second capture intent is answered with RESULT_CANCELED; the saved head later
			// shows the cropped avatar was kept.
			shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

			// The region row is used only after it accepts clicks.
			assertTrue(TestServer.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return profile.findViewById(R.id.frag_geren_zh_diqu).isClickable();
				}
			}));
			profile.findViewById(R.id.frag_geren_zh_diqu).performClick();
			Activity area = profile;
			// Each step builds the next area screen from the intent the previous one started and
			// clicks its first row; after province, city and zone the last screen is expected to
			// return to the profile.
			for (Class<? extends Activity> step : new Class[] { AreaInfoActivity.class, AreaInfoCityActivity.class, AreaInfoZoneActivity.class }) {
				area = Robolectric.buildActivity(step, shadowOf(area).getNextStartedActivity()).setup().get();
				ListView list = (ListView) area.findViewById(R.id.lv);
				list.getAdapter().getView(0, null, list).performClick();
			}
			assertEquals(GeRenZiLiaoActivity.class.getName(), shadowOf(area).getNextStartedActivity().getComponent().getClassName());
			// quid holds the zone picked; it is compared with the saved district and with App's
			// district below.
			int district = App.getInstance().quid;

			profile.findViewById(R.id.frag_geren_zh_xingbie).performClick();
			// The gender popup's button; the save then stores 男.
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
					.findViewById(R.id.xinzeng_wan).performClick();
			((EditText) profile.findViewById(R.id.frag_geren_zh_name_for)).setText("新昵称");
			((EditText) profile.findViewById(R.id.frag_geren_zh_qq)).setText("10001");
			// Save button; the test waits for the success toast because the reply arrives
			// asynchronously.
			profile.findViewById(R.id.include_yqz_sjxq).performClick();
			assertTrue(TestServer.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return "修改成功！".equals(ShadowToast.getTextOfLatestToast());
				}
			}));
			assertTrue(profile.isFinishing());
			assertEquals("新昵称", user.getString("nickname"));
			assertEquals("10001", user.getString("qq"));
			assertEquals("男", user.getString("sex"));
			assertEquals("13911112222", user.getString("otherPhonenum"));
			assertTrue(district != 0);
			assertEquals(district, user.getInt("district"));
			assertEquals(district, App.getInstance().getDistrict().intValue());
			String head = user.getString("head");
			// Only the file name is kept: a head ending in "x/abc.png" gives "abc.png", which must
			// exist in the server's upload directory.
			assertTrue(new File(server.state.uploadDir, head.substring(head.lastIndexOf('/') + 1)).isFile());
			assertEquals(head, App.getInstance().getHeadUrl());
			assertNull(GeRenZiLiaoActivity.filename);

			// The personal tab's refresh brings the region's name back, and the profile shows it on reopening.
			MainActivity main = Robolectric.setupActivity(MainActivity.class);
			main.findViewById(R.id.radiobutton_select_geren).performClick();
			assertTrue(TestServer.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return "广东省-深圳市-南山区".equals(App.getInstance().getZoneString());
				}
			}));
			// Reopened so it reads the zone string App now holds.
			profile = Robolectric.setupActivity(GeRenZiLiaoActivity.class);
			assertEquals("广东省-深圳市-南山区", ((TextView) profile.findViewById(R.id.frag_geren_zh_diqu_for)).getText().toString());
		} finally {
			// Removes every field the save may add and resets nickname and head, so later tests
			// see the seeded user.
			for (String key : new String[] { "qq", "otherPhonenum", "sex", "birthday", "weibo", "weixin", "province", "city", "district", "zoneString" }) {
				user.remove(key);
			}
			user.put("nickname", "测试用户");
			user.put("head", "");
			// Clears the second number set in setUp so it does not reach other saves.
			App.getInstance().setOtherPhonenum("");
		}
	}

	@Test
	public void cancelledPhotoLeavesNothingToUpload() {
		profile.findViewById(R.id.frag_geren_zh_touxiang).performClick();
		camera().performClick();
		Intent capture = shadowOf(profile).getNextStartedActivity();
		// Cancelling the first photo must leave no file name and start no crop screen.
		shadowOf(profile).receiveResult(capture, Activity.RESULT_CANCELED, null);
		assertNull(GeRenZiLiaoActivity.filename);
		assertNull(shadowOf(profile).getNextStartedActivity());
	}

	@Test
	public void anotherProvinceAloneKeepsNoCityOfTheOldOne() throws Exception {
		JSONObject user = TestServer.start().state.find("users", "phonenum", "13800000001");
		// Snapshot of the whole record, used in finally to put each listed field back as it was.
		String before = user.toString();
		App.getInstance().setProvince(44);
		App.getInstance().setCity(4403);
		// An old full region in App, which picking only a new province must not carry into the
		// save.
		App.getInstance().setDistrict(440305);
		try {
			assertTrue(TestServer.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return profile.findViewById(R.id.frag_geren_zh_diqu).isClickable();
				}
			}));
			profile.findViewById(R.id.frag_geren_zh_diqu).performClick();
			AreaInfoActivity province = Robolectric.buildActivity(AreaInfoActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
			ListView list = (ListView) province.findViewById(R.id.lv);
			list.getAdapter().getView(1, null, list).performClick();// 北京市, then back from its cities
			profile.findViewById(R.id.include_yqz_sjxq).performClick();
			assertTrue(TestServer.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return "修改成功！".equals(ShadowToast.getTextOfLatestToast());
				}
			}));
			// Only the province is saved; optInt yields 0 when city or district is absent, so
			// these pass whether the fields are missing or zero.
			assertEquals(11, user.getInt("province"));
			assertEquals(0, user.optInt("city"));
			assertEquals(0, user.optInt("district"));
		} finally {
			JSONObject was = new JSONObject(before);
			for (String key : new String[] { "qq", "otherPhonenum", "sex", "birthday", "weibo", "weixin", "province", "city", "district", "zoneString", "nickname", "head" }) {
				user.remove(key);
				// putOpt does nothing for a null value, so a key missing from the snapshot, such
				// as qq if it was never set, is removed and stays absent.
				user.putOpt(key, was.opt(key));
			}
		}
	}
}

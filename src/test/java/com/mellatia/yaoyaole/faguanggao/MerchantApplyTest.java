/*
 * Covers becoming a merchant: from the status text on the 发广告 tab, through the location map, the
 * trade grid, the application form and its area pickers, to the merchant record and user status
 * the server ends with. It also holds helpers the other merchant tests import. next builds the
 * activity a screen just started, and clickRow, type, takePhoto and uploadFails play the user, the
 * camera and a lost connection. setUp logs in user u1 and sets the location through system
 * properties. tearDown resets u1's merchantStatus and clears those properties, because the server
 * state and the properties outlive a single test.
 */
package com.mellatia.yaoyaole.faguanggao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.SpGlDescriptionActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.ApplyingMerchantActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.IndustryTypeActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoCityActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoZoneActivity;
import com.mellatia.yaoyaole.fragment.home.FaGuangGaoFragment;
import com.mellatia.yaoyaole.map.LocationMap;
import com.mellatia.yaoyaole.network.ServerAddress;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Becoming a merchant: the status screen of the 发广告 tab, then map, trade and the application form. */
@RunWith(RobolectricTestRunner.class)
public class MerchantApplyTest {
	/**
	 * Kept so tests can edit and read the server's state, such as u1's merchantStatus.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		TestServer.login("13800000001", "123456");
		System.setProperty("stub.location.latitude", "22.54");
		System.setProperty("stub.location.longitude", "113.93");
	}

	@After
	public void tearDown() throws Exception {
		// Tests change merchantStatus; putting it back to 0 gives the next test's status screen
		// its starting value.
		server.state.find("users", "uid", "u1").put("merchantStatus", 0);
		System.clearProperty("stub.location.latitude");
		System.clearProperty("stub.location.longitude");
	}

	/**
	 * Takes the next intent the from screen started and asserts that it names type. It then runs
	 * the full lifecycle of a new activity of that type with the intent. Each intent is used up,
	 * so a second call sees the one after it.
	 */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen opened", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Polls condition through TestServer.waitFor and fails the test if it never holds in time.
	 */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		assertTrue(TestServer.waitFor(condition));
	}

	/** Clicks the row of a list or grid (the row's own listener, else the list's) once its adapter shows it. */
	static void clickRow(final Activity screen, final int listId, final int row) throws Exception {
		// Waits until the adapter holds the row, since lists are filled from server answers after
		// the screen opens.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AbsListView list = (AbsListView) screen.findViewById(listId);
				return list.getAdapter() != null && list.getAdapter().getCount() > row;
			}
		});
		AbsListView list = (AbsListView) screen.findViewById(listId);
		View view = list.getAdapter().getView(row, null, list);
		// performClick returns false when the row view has no click listener; the click then goes
		// through the list's item listener, with row as both position and id.
		if (!view.performClick()) {
			list.performItemClick(view, row, row);
		}
	}

	/** With no connection the upload fails: its error shows and the progress dialog closes. */
	public static void uploadFails(View submit) throws Exception {
		// The current address is saved and put back in finally; meanwhile requests go to port 1 on
		// the loopback address, where the connection fails.
		String address = System.getProperty(ServerAddress.PROPERTY);
		System.setProperty(ServerAddress.PROPERTY, "http://127.0.0.1:1");
		try {
			submit.performClick();
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传失败");
				}
			});
			// The progress dialog must be closed again after the failure.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			System.setProperty(ServerAddress.PROPERTY, address);
		}
	}

	/**
	 * Sets the text directly; no key events are sent.
	 */
	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Plays the camera app: writes a picture where the screen asked and answers RESULT_OK. */
	static void takePhoto(Activity screen) throws Exception {
		// Reads the capture intent the screen started for result and writes a 40x30 JPEG at its
		// EXTRA_OUTPUT path. It then hands the same intent back with RESULT_OK and no data, so the
		// picture travels only through the file.
		Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		File file = new File(((android.net.Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		out.close();
		shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
	}

	/**
	 * Opens the grid's first cell, picks the camera item in the latest popup window and answers
	 * the capture; it is called once for each of the form's four photo grids.
	 */
	private static void photo(ApplyingMerchantActivity form, int grid) throws Exception {
		AbsListView list = (AbsListView) form.findViewById(grid);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.item_popupwindows_camera).performClick();
		takePhoto(form);
	}

	@Test
	public void appliesFromTheStatusScreenThroughMapTradeAndForm() throws Exception {
		final MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Waits until status 0 from the server has reached the App before the tab is opened, so
		// the tab shows the not-applied text.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return App.getInstance().getShangJia() == 0;
			}
		});
		main.findViewById(R.id.radiobutton_select_faguanggao).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FaGuangGaoFragment;
			}
		});
		TextView status = (TextView) main.findViewById(R.id.activity_apply_merchant_tobemerchant);
		assertEquals("未申请为商家", status.getText().toString());
		status.performClick();

		final LocationMap map = next(main, LocationMap.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return true;
			}
		});
		map.findViewById(R.id.location_ok).performClick();
		// The latitude set in setUp's system properties reaches the App once the map is confirmed.
		assertEquals(22.54, App.getInstance().getLatitude(), 1e-9);

		IndustryTypeActivity trades = next(map, IndustryTypeActivity.class);
		// Row 1 of the trade grid shows on the form as 休闲娱乐 and is stored as trade 2.
		clickRow(trades, R.id.activity_industry_type_gv, 1);
		final ApplyingMerchantActivity form = next(trades, ApplyingMerchantActivity.class);
		assertEquals("休闲娱乐", ((TextView) form.findViewById(R.id.title_activity_applying_merchant_hangyedetial)).getText().toString());
		type(form, R.id.title_activity_applying_merchant_name_tv, "阿明茶馆");
		form.findViewById(R.id.activity_applying_merchant_jianjie).performClick();
		SpGlDescriptionActivity desc = next(form, SpGlDescriptionActivity.class);
		type(desc, R.id.dh_xinzeng_miaoshu_canshu, "老街上的茶馆");
		desc.findViewById(R.id.include_yqz_sjxq).performClick();
		type(form, R.id.title_activity_applying_merchant_tese_tv, "好茶");
		type(form, R.id.title_activity_applying_merchant_gonghao_tv, "007");
		type(form, R.id.title_activity_applying_merchant_lianxiren_tv, "阿明");
		type(form, R.id.activity_applying_merchant_hangye_yinyezhizhao, "L123");
		type(form, R.id.title_activity_applying_merchant_phone_tv, "13900000009");
		type(form, R.id.title_activity_applying_merchant_jiedao_tv, "科技路1号");
		// The area row becomes clickable only later, so it is polled before the click.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return form.findViewById(R.id.activity_applying_merchant_hangye_diqu).isClickable();
			}
		});
		form.findViewById(R.id.activity_applying_merchant_hangye_diqu).performClick();
		AreaInfoActivity province = next(form, AreaInfoActivity.class);
		// Row 0 at each of the three area levels; the county code 440305 checked at the end comes
		// from these picks.
		clickRow(province, R.id.lv, 0);
		AreaInfoCityActivity city = next(province, AreaInfoCityActivity.class);
		clickRow(city, R.id.lv, 0);
		AreaInfoZoneActivity zone = next(city, AreaInfoZoneActivity.class);
		clickRow(zone, R.id.lv, 0);
		// The zone screen returns by starting the form again, not by setting a result.
		assertEquals(ApplyingMerchantActivity.class.getName(), shadowOf(zone).getNextStartedActivity().getComponent().getClassName());
		shadowOf(form.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		photo(form, R.id.activity_applying_merchant_logo_gv);
		photo(form, R.id.activity_applying_merchant_zuzhijigou_gv);
		photo(form, R.id.activity_applying_merchant_suiwudengji_gv);
		photo(form, R.id.activity_applying_merchant_zizhi_gv);
		// A failed upload comes first; the form must recover from it before the server refusals
		// below.
		uploadFails(form.findViewById(R.id.include_yqz_sjxq));
		// The server refuses the first try (ret 500): the form says so and stays for a second try.
		server.state.find("users", "uid", "u1").put("merchantStatus", 4);
		form.findViewById(R.id.include_yqz_sjxq).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return form.getString(R.string.kong).equals(ShadowToast.getTextOfLatestToast());
			}
		});
		server.state.find("users", "uid", "u1").put("merchantStatus", 0);
		// The login has run out: login is asked for, and the form is free again for when it is back.
		String aut = App.getInstance().getAut();
		App.getInstance().setAut("expired");
		form.findViewById(R.id.include_yqz_sjxq).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "登录失效，请重新登录".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// The progress dialog is closed after the refusal, so the form can be sent again.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		App.getInstance().setAut(aut);
		// Earlier starts, such as the zone screen's, are cleared so the poll below sees only what
		// the successful submit starts.
		shadowOf(form).clearNextStartedActivities();
		form.findViewById(R.id.include_yqz_sjxq).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(form).peekNextStartedActivity() != null;
			}
		});
		// Success returns to MainActivity; the server then holds the merchant under u1, with trade
		// 2, county 440305 and merchantStatus 2.
		assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		JSONObject merchant = server.state.find("merchantContents", "name", "阿明茶馆");
		assertEquals("u1", merchant.getString("uid"));
		assertEquals(2, merchant.getJSONArray("trades").getInt(0));
		assertEquals(440305, merchant.getJSONObject("address").getInt("county"));
		assertEquals(2, server.state.find("users", "uid", "u1").getInt("merchantStatus"));
	}

	@Test
	public void formNamesWhatIsMissingInOrder() throws Exception {
		// Built directly with its trade extras, so each submit runs the checks in order: every
		// step fills one missing item and the next toast names the one after it.
		Intent intent = new Intent().putExtra("hangye", "餐饮美食").putExtra("tid", 1);
		ApplyingMerchantActivity form = Robolectric.buildActivity(ApplyingMerchantActivity.class, intent).setup().get();
		View submit = form.findViewById(R.id.include_yqz_sjxq);
		submit.performClick();
		assertEquals("商家名称不能为空", ShadowToast.getTextOfLatestToast());
		type(form, R.id.title_activity_applying_merchant_name_tv, "阿明茶馆");
		submit.performClick();
		assertEquals("商家简介不能为空", ShadowToast.getTextOfLatestToast());
		// The description and the file names are public static fields, set directly here instead
		// of through their screens.
		ApplyingMerchantActivity.merchant_jianjie_tv = "简介";
		for (int id : new int[] { R.id.title_activity_applying_merchant_tese_tv, R.id.title_activity_applying_merchant_gonghao_tv,
				R.id.title_activity_applying_merchant_lianxiren_tv, R.id.title_activity_applying_merchant_phone_tv,
				R.id.activity_applying_merchant_hangye_yinyezhizhao }) {
			type(form, id, "x");
		}
		submit.performClick();
		assertEquals("商家所在区域填写不完整", ShadowToast.getTextOfLatestToast());
		// Province, city and district live in the App singleton; the area check needs them along
		// with the street.
		App.getInstance().sheng = "广东省";
		App.getInstance().shi = "深圳市";
		App.getInstance().qu = "南山区";
		type(form, R.id.title_activity_applying_merchant_jiedao_tv, "科技路1号");
		// The logo and organization photos are set together, so the first missing item reported is
		// the tax certificate.
		ApplyingMerchantActivity.filename = "/logo.jpg";
		ApplyingMerchantActivity.filenamezuzhi = "/org.jpg";
		submit.performClick();
		assertEquals("商家的税务登记证不能为空", ShadowToast.getTextOfLatestToast());
		ApplyingMerchantActivity.filenamesuiwu = "/tax.jpg";
		submit.performClick();
		assertEquals("商家营业执照照片不能为空", ShadowToast.getTextOfLatestToast());
		// The back view clears the static filename, so later tests do not inherit it.
		form.findViewById(R.id.include_yqz_back).performClick();
		assertEquals(null, ApplyingMerchantActivity.filename);
	}

	@Test
	public void statusScreenSurvivesBeingRecreated() throws Exception {
		// Status 2 is set on the server before the activity starts, so the tab shows the in-review
		// text.
		server.state.find("users", "uid", "u1").put("merchantStatus", 2);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		final MainActivity main = controller.get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return App.getInstance().getShangJia() == 2;
			}
		});
		main.findViewById(R.id.radiobutton_select_faguanggao).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "正在审核中".equals(((TextView) main.findViewById(R.id.activity_apply_merchant_tobemerchant)).getText().toString());
			}
		});
		// the system recreates the tab's fragment (no-arg constructor) before the app shows its home again
		MainActivity again = controller.recreate().get();
		// The recreated activity is a new instance, so the assertion reads its own fragment
		// manager.
		assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.content_frame)
				instanceof com.mellatia.yaoyaole.fragment.home.HomeFragment);
	}
}

/*
 * Robolectric tests that drive the merchant's exchange-goods screens through their widgets against
 * a stub server, then read the server's stored records to check what was saved. setUp starts the
 * server, walks from the dashboard through the hub to the goods screen and sets two stub location
 * system properties, which tearDown clears. The first test adds an exchange point: it marks the
 * map, picks an area, chooses days and hours, saves, checks the stored record, and then deletes
 * the point from the list. The second test fills a new-goods form, checks two validation toasts,
 * sets limits and a point, and submits the good for review. The static popup and scroll helpers
 * are package-visible so that other tests can share them.
 */
package com.mellatia.yaoyaole.faguanggao;

import static com.mellatia.yaoyaole.faguanggao.MerchantApplyTest.clickRow;
import static com.mellatia.yaoyaole.faguanggao.MerchantApplyTest.next;
import static com.mellatia.yaoyaole.faguanggao.MerchantApplyTest.type;
import static com.mellatia.yaoyaole.faguanggao.MerchantApplyTest.waitFor;
import static com.mellatia.yaoyaole.faguanggao.MerchantDashboardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.faguanggao.gggl.activity.YyGgActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.SpGlActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.SpGlExchangePointActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.SpGlExchangePointDuiHuanDianActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoCityActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoZoneActivity;
import com.mellatia.yaoyaole.map.LocationMap;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;
import com.mellatia.yaoyaole.view.PickerView;

import static org.junit.Assert.assertTrue;
import android.content.pm.PackageManager;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.SpGlDescriptionActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.SpGlNewExchangeActivity;
import org.robolectric.shadows.ShadowToast;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Exchange goods and the exchange points they are handed out at. */
@RunWith(RobolectricTestRunner.class)
public class MerchantGoodsTest {
	/**
	 * Both tests query this stub's state after saving, to check what the screens sent.
	 */
	private StubServer server;
	/**
	 * Each test starts from this goods screen, which setUp opens.
	 */
	private SpGlActivity goods;

	@Before
	public void setUp() throws Exception {
		// The server starts before the dashboard is opened, and the goods screen is reached by
		// clicking the same buttons a user would.
		server = TestServer.start();
		MainActivity main = MerchantDashboardTest.openDashboard();
		main.findViewById(R.id.gl_yinyuan).performClick();
		YyGgActivity hub = next(main, YyGgActivity.class);
		hub.findViewById(R.id.fbyygg_dh).performClick();
		goods = next(hub, SpGlActivity.class);
		// Set after the screens open; the saved point's position "lag" later reads "22.5", which
		// comes from this property.
		System.setProperty("stub.location.latitude", "22.5");
		System.setProperty("stub.location.longitude", "113.9");
	}

	@After
	public void tearDown() {
		// Cleared so that the stub location does not leak into other test classes run in the same
		// JVM.
		System.clearProperty("stub.location.latitude");
		System.clearProperty("stub.location.longitude");
	}

	/** The popup's root view (the last popup the screen showed). */
	static View popup() {
		// Reads whichever popup window the application shadow recorded last, so callers call it
		// again after each click that shows a new popup instead of keeping an old view.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Scrolls a picker wheel down by some rows (40 px each) as a finger would. */
	static void scroll(PickerView picker, int rows) {
		// The finger goes down at y=1000 and lifts at 1000 - rows*40, with one move 10 px short of
		// the end; for 9 rows it lifts at y=640 (360 px), and for 21 rows at y=160 (840 px).
		// Events are spaced 10 ms apart.
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 1000, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 1000 - rows * 40 + 10, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 1000 - rows * 40, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 1000 - rows * 40, 0));
	}

	/**
	 * Blocks through waitFor until the point list has an adapter holding exactly count rows, and
	 * returns count unchanged.
	 */
	private static int rows(final SpGlExchangePointActivity points, final int count) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) points.findViewById(R.id.sc_wode_dizhi_listview);
				return list.getAdapter() != null && list.getAdapter().getCount() == count;
			}
		});
		return count;
	}

	@Test
	public void addsAnExchangePointWithAreaMapDaysAndHoursThenDeletesIt() throws Exception {
		// The listing is built from the started intent with buildActivity so that the test holds
		// its controller and can cycle its lifecycle later, when it needs the list to reload.
		goods.findViewById(R.id.dh_duihuandian).performClick();
		Intent intent = shadowOf(goods).getNextStartedActivity();
		ActivityController<SpGlExchangePointActivity> listing = Robolectric.buildActivity(SpGlExchangePointActivity.class, intent).setup();
		final SpGlExchangePointActivity points = listing.get();
		// One stored point is expected before the new one is added.
		rows(points, 1);
		points.findViewById(R.id.sc_wode_dizhi_xinzeng).performClick();
		// The form is also built by hand, so its pause, stop and restart can be driven while the
		// map and area screens are in front.
		ActivityController<SpGlExchangePointDuiHuanDianActivity> adding = Robolectric.buildActivity(
				SpGlExchangePointDuiHuanDianActivity.class, shadowOf(points).getNextStartedActivity()).setup();
		final SpGlExchangePointDuiHuanDianActivity form = adding.get();
		assertEquals("增加兑换点", text(form, R.id.include_yqz_text));
		type(form, R.id.gl_xinzeng_xuanze_name, "好运小店二号店");
		type(form, R.id.gl_xinzeng_xuanze_people, "李店长");
		type(form, R.id.gl_xinzeng_xuanze_phone, "13912345678");
		type(form, R.id.gl_xinzeng_xuanze_dizhi, "科技路9号");

		// mark the map first, then pick the area: leaving for the picker keeps the mark
		form.findViewById(R.id.gl_xinzeng_xuanze_time_detailed_baidu).performClick();
		// Pausing and stopping the form stands in for it going to the background while LocationMap
		// is shown; restart, start and resume bring it back to show the mark.
		adding.pause().stop();
		final LocationMap map = next(form, LocationMap.class);
		map.findViewById(R.id.location_ok).performClick();
		// Confirming the map starts no further screen.
		assertNull(shadowOf(map).getNextStartedActivity());
		adding.restart().start().resume();
		assertEquals("已标记", text(form, R.id.gl_xinzeng_xuanze_time_detailed_baidu));
		// The test waits until the area field becomes clickable before tapping it.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return form.findViewById(R.id.gl_xinzeng_xuanze_ditu).isClickable();
			}
		});
		form.findViewById(R.id.gl_xinzeng_xuanze_ditu).performClick();
		adding.pause().stop();
		// Province row 1, then city row 0, then zone row 0 give "北京市-北京市-朝阳区", which is saved as
		// county 110105.
		AreaInfoActivity province = next(form, AreaInfoActivity.class);
		clickRow(province, R.id.lv, 1);
		AreaInfoCityActivity city = next(province, AreaInfoCityActivity.class);
		clickRow(city, R.id.lv, 0);
		AreaInfoZoneActivity zone = next(city, AreaInfoZoneActivity.class);
		clickRow(zone, R.id.lv, 0);
		adding.restart().start().resume();
		assertEquals("北京市-北京市-朝阳区", text(form, R.id.gl_xinzeng_xuanze_ditu_for));

		form.findViewById(R.id.gl_xinzeng_xuanze_time).performClick();
		// This list view is reused after the popup is opened again below, and it still takes the
		// clicks.
		ListView days = (ListView) popup().findViewById(R.id.xinzeng_listview);
		days.performItemClick(days.getAdapter().getView(1, null, days), 1, 1);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss(); // the Back key: 周二 isn't kept
		form.findViewById(R.id.gl_xinzeng_xuanze_time).performClick();
		// Picking positions 0 and 2 and confirming shows "[周一, 周三]", the same text the server
		// stores as workday.
		for (int day : new int[] { 0, 2 }) {
			days.performItemClick(days.getAdapter().getView(day, null, days), day, day);
		}
		popup().findViewById(R.id.xinzeng_wan).performClick();
		assertEquals("[周一, 周三]", text(form, R.id.gl_xinzeng_xuanze_time_for));
		// Confirming the hours popup without turning either wheel is refused with a toast.
		form.findViewById(R.id.gl_xinzeng_xuanze_time_detailed).performClick();
		popup().findViewById(R.id.xinzeng_wan).performClick();
		assertEquals("请选择兑换详细时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// Nine rows on the left wheel give 09:00, and 21 rows on the right give 21:00.
		scroll((PickerView) popup().findViewById(R.id.pickerviewleft), 9);
		scroll((PickerView) popup().findViewById(R.id.pickerviewright), 21);
		popup().findViewById(R.id.xinzeng_wan).performClick();
		assertEquals("09:00-21:00", text(form, R.id.gl_xinzeng_xuanze_time_detailed));
		form.findViewById(R.id.gl_xinzeng_xuanze_time_detailed).performClick(); // again: both wheels start at 00:00
		// Only the right wheel is turned here, so the start stays 00:00.
		scroll((PickerView) popup().findViewById(R.id.pickerviewright), 21);
		popup().findViewById(R.id.xinzeng_wan).performClick();
		assertEquals("00:00-21:00", text(form, R.id.gl_xinzeng_xuanze_time_detailed));

		// The form finishing is taken as the sign that the save reached the server.
		form.findViewById(R.id.gl_xinzeng_xuanze_baocun).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return form.isFinishing();
			}
		});
		JSONObject point = server.state.find("merchantPoints", "pointName", "好运小店二号店");
		assertEquals("m2", point.getString("merid"));
		assertEquals("[周一, 周三]", point.getString("workday"));
		assertEquals("22.5", point.getJSONObject("position").getString("lag"));
		assertEquals(110105, point.getInt("county"));
		// The app-wide latitude is still 0, while the stored lag is the 22.5 from the stub
		// property.
		assertEquals(0, App.getInstance().getLatitude(), 0);

		// Stopping and restarting the listing makes it show the new point, so it now has two rows.
		listing.pause().stop().restart().start().resume();
		rows(points, 2);
		ListView list = (ListView) points.findViewById(R.id.sc_wode_dizhi_listview);
		// Row 1 is the new point; its delete button opens a confirm dialog, and the positive
		// button removes it both from the list and from the server.
		list.getAdapter().getView(1, null, list).findViewById(R.id.item_sc_wode_shanchu).performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("是否删除", shadowOf(confirm).getTitle().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		rows(points, 1);
		assertNull(server.state.find("merchantPoints", "pointName", "好运小店二号店"));
	}

	@Test
	public void addsAnOnSiteExchangeGoodForReview() throws Exception {
		goods.findViewById(R.id.dh_xinzeng).performClick();
		final SpGlNewExchangeActivity form = next(goods, SpGlNewExchangeActivity.class);
		View submit = form.findViewById(R.id.dh_xinzeng_tijiao);
		type(form, R.id.dh_xinzeng_name_shuoming, "矿泉水两箱");
		// The camera is reported as present before the first grid cell is tapped and the camera
		// option is chosen; takePhoto then supplies the one picture that is later stored in
		// images.
		shadowOf(form.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		AbsListView grid = (AbsListView) form.findViewById(R.id.noScrollgridview);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		popup().findViewById(R.id.item_popupwindows_camera).performClick();
		MerchantApplyTest.takePhoto(form);
		// With only a name and a photo, the submit is refused for the missing description.
		submit.performClick();
		assertEquals("商品描述不能为空", ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.dh_xinzeng_miaoshu).performClick();
		SpGlDescriptionActivity desc = next(form, SpGlDescriptionActivity.class);
		type(desc, R.id.dh_xinzeng_miaoshu_canshu, "48瓶, 门店自提");
		// This header button on the description screen is used to leave it.
		desc.findViewById(R.id.include_yqz_sjxq).performClick();
		// A price of just "." counts as empty.
		type(form, R.id.dh_xinzeng_jiage_dengyu, ".");
		submit.performClick();
		assertEquals("商品价格不能为空", ShadowToast.getTextOfLatestToast());
		type(form, R.id.dh_xinzeng_jiage_dengyu, "55.5");
		type(form, R.id.dh_xinzeng_shuliang, "10");

		form.findViewById(R.id.dh_xinzeng_xianzhi).performClick();
		View limits = popup();
		EditText perDay = (EditText) limits.findViewById(R.id.dh_xinzeng_pop_day_geshu);
		perDay.setText("99999999999");// too long for a number: not taken
		perDay.setText("2");
		// Minus takes the per-day count from 2 to 1; plus then brings it back to 2, which is the
		// dayLimit the server stores.
		limits.findViewById(R.id.dh_xinzeng_pop_day_jian).performClick();
		assertEquals("1", ((EditText) limits.findViewById(R.id.dh_xinzeng_pop_day_geshu)).getText().toString());
		limits.findViewById(R.id.dh_xinzeng_pop_day_jia).performClick();
		((EditText) limits.findViewById(R.id.dh_xinzeng_pop_all_geshu)).setText("100");
		// Even the cancel button keeps the values: the field reads 已设置, and the server later gets
		// 2 and 100.
		limits.findViewById(R.id.dh_xinzeng_pop_cancle).performClick();
		assertEquals("已设置", text(form, R.id.dh_xinzeng_xianzhi_shezhi));

		form.findViewById(R.id.dh_xinzeng_fanghsi_xianchang).performClick();
		assertTrue(((Checkable) form.findViewById(R.id.dh_xinzeng_fanghsi_xianchang)).isChecked());
		// The test waits for the point list to hold as many rows as the server has points; row 0
		// then sets the static PointId to p901.
		form.findViewById(R.id.dh_xinzeng).performClick();
		SpGlExchangePointActivity points = next(form, SpGlExchangePointActivity.class);
		rows(points, server.state.list("merchantPoints").length());
		clickRow(points, R.id.sc_wode_dizhi_listview, 0);
		assertEquals("p901", SpGlNewExchangeActivity.PointId);
		MerchantApplyTest.uploadFails(submit);
		submit.performClick();
		// The success toast marks the end of the submit; the stored good has state 0, point p901
		// and one image, and the form finishes.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "提交审核成功！".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		JSONObject good = server.state.find("merchantGoods", "title", "矿泉水两箱");
		assertEquals(0, good.getInt("state"));
		assertEquals("p901", good.getString("convert_point"));
		assertEquals(2, good.getInt("dayLimit"));
		assertEquals(100, good.getInt("allLimit"));
		assertEquals(55.5, good.getDouble("price"), 0);
		assertEquals(1, new org.json.JSONArray(good.getString("images")).length());
		assertTrue(form.isFinishing());
	}
}

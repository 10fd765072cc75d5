/*
 * Walks a merchant through creating a 福豆 ad. The path runs from the dashboard into the ad hub,
 * then the first form (photo, texts, description), then the second form (bound good, region,
 * limits, times, quiz). It ends by checking the ad record the server stored. It reuses the
 * navigation helpers of MerchantApplyTest and MerchantDashboardTest, so each step takes the intent
 * the last screen started and builds that activity by hand. A second test covers the audience age
 * picker and the static fields of GgGlNewExchangeTwoActivity that hold the chosen range.
 */
package com.mellatia.yaoyaole.faguanggao;

import static com.mellatia.yaoyaole.faguanggao.MerchantApplyTest.clickRow;
import static com.mellatia.yaoyaole.faguanggao.MerchantApplyTest.next;
import static com.mellatia.yaoyaole.faguanggao.MerchantApplyTest.type;
import static com.mellatia.yaoyaole.faguanggao.MerchantApplyTest.waitFor;
import static com.mellatia.yaoyaole.faguanggao.MerchantGoodsTest.popup;
import static com.mellatia.yaoyaole.faguanggao.MerchantGoodsTest.scroll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AbsListView;

import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.faguanggao.gggl.activity.YyGgActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.AuditSuccessActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.GgGlActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.GgGlNewExchangeActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.GgGlNewExchangeTwoActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.GgGlNewExchangeTwoTouActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.GgGlNewExchangeTwoUserActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.SpGlDescriptionActivity;
import com.mellatia.yaoyaole.stub.StubServer;
import com.mellatia.yaoyaole.stub.TestServer;
import com.mellatia.yaoyaole.view.PickerView;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Publishing a 福豆 ad in two steps, bound to one of the merchant's goods. */
@RunWith(RobolectricTestRunner.class)
public class MerchantAdsTest {

	@Test
	public void publishesAnAdBoundToAGoodForReview() throws Exception {
		// The returned server is kept so the stored ad can be read from server.state at the end.
		StubServer server = TestServer.start();
		MainActivity main = MerchantDashboardTest.openDashboard();
		// Set after the dashboard opens; the stored ad's ad_phone below must match this number.
		App.getInstance().setPhonenum("13800000002");
		main.findViewById(R.id.gl_yinyuan).performClick();
		YyGgActivity hub = next(main, YyGgActivity.class);
		hub.findViewById(R.id.fbyygg_yy).performClick();
		GgGlActivity ads = next(hub, GgGlActivity.class);
		ads.findViewById(R.id.gl_xinzeng).performClick();

		GgGlNewExchangeActivity one = next(ads, GgGlNewExchangeActivity.class);
		// The camera feature is switched on before the photo row is clicked, so the capture intent
		// that takePhoto reads can be started.
		shadowOf(one.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		AbsListView grid = (AbsListView) one.findViewById(R.id.noScrollgridview);
		// Row 0 of the photo grid opens the popup; its camera item starts the capture that
		// takePhoto answers.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		popup().findViewById(R.id.item_popupwindows_camera).performClick();
		MerchantApplyTest.takePhoto(one);
		type(one, R.id.gg_xinzeng_name, "周末特饮");
		type(one, R.id.gg_xinzeng_yu, "第二杯半价");
		type(one, R.id.gg_xinzeng_wangzhi, "http://shop.example/drinks");
		// Submitted before any description is given, to check that the missing description is
		// reported.
		one.findViewById(R.id.gg_xinzeng_next).performClick();
		assertEquals("广告简介不能为空", ShadowToast.getTextOfLatestToast());
		one.findViewById(R.id.gg_xinzeng_jian).performClick();
		// The description is typed on its own screen, and the first form is used again after that
		// screen's confirm view is clicked.
		SpGlDescriptionActivity desc = next(one, SpGlDescriptionActivity.class);
		type(desc, R.id.dh_xinzeng_miaoshu_canshu, "周六周日全天");
		desc.findViewById(R.id.include_yqz_sjxq).performClick();
		// the address is left out of the ad: its empty row no longer stops the form
		one.findViewById(R.id.gg_xinzeng_dizhi_image).performClick();
		one.findViewById(R.id.gg_xinzeng_next).performClick();

		// two is final because the polling Callable after the submit reads the activities it
		// started.
		final GgGlNewExchangeTwoActivity two = next(one, GgGlNewExchangeTwoActivity.class);
		two.findViewById(R.id.gg_xinzeng_next_xuan).performClick();
		AuditSuccessActivity bind = next(two, AuditSuccessActivity.class);
		// Row 0 of the goods list is the good the ad gets bound to; it shows as 15.50乐币 and is
		// stored as g902 in ad_gids.
		clickRow(bind, R.id.spgl_success_listview, 0);
		assertEquals("15.50乐币", MerchantDashboardTest.text(bind, R.id.spgl_success_yuan));
		bind.findViewById(R.id.spgl_success_ok).performClick();
		// Reopened to check that the chosen good and its price survive a second visit to the
		// binding screen.
		two.findViewById(R.id.gg_xinzeng_next_xuan).performClick();
		assertEquals("15.50乐币", MerchantDashboardTest.text(next(two, AuditSuccessActivity.class), R.id.spgl_success_yuan));
		two.findViewById(R.id.gg_xinzeng_next_qu).performClick();
		GgGlNewExchangeTwoTouActivity where = next(two, GgGlNewExchangeTwoTouActivity.class);
		where.findViewById(R.id.gg_xinzeng_next_qu_guo).performClick();
		// The nationwide choice is held in the App singleton's isQuanGuo, not in the activity, and
		// reaches the stored ad as nation true.
		assertTrue(App.getInstance().isQuanGuo);
		two.findViewById(R.id.gg_xinzeng_next_qu).performClick();
		next(two, GgGlNewExchangeTwoTouActivity.class); // opened again, 全国 stays chosen
		assertTrue(App.getInstance().isQuanGuo);
		// This field is stored as daylimit (2 below); an eleven-digit value is refused with a
		// toast.
		type(two, R.id.gg_xinzeng_next_all, "99999999999");
		two.findViewById(R.id.gg_xinzeng_tijiao).performClick();
		assertEquals("输入的数字过大", ShadowToast.getTextOfLatestToast());
		type(two, R.id.gg_xinzeng_next_all, "2");
		type(two, R.id.gg_xinzeng_next_day, "10");
		// The start-time picker is confirmed unchanged; the end-time picker's left wheel is moved
		// one step before it is confirmed.
		two.findViewById(R.id.gg_xinzeng_next_time_qi).performClick();
		popup().findViewById(R.id.xinzeng_wan).performClick();
		two.findViewById(R.id.gg_xinzeng_next_time_zhong).performClick();
		scroll((PickerView) popup().findViewById(R.id.pickerviewleft), 1);
		popup().findViewById(R.id.xinzeng_wan).performClick();
		type(two, R.id.gg_xinzeng_next_wenti1, "第二杯半价");
		type(two, R.id.gg_xinzeng_next_wenti2, "买一送一");
		type(two, R.id.gg_xinzeng_next_wenti3, "全场免费");
		View submit = two.findViewById(R.id.gg_xinzeng_tijiao);
		submit.performClick();
		assertEquals("请选择问题答案", ShadowToast.getTextOfLatestToast());
		// Ticking the first answer marks 第二杯半价 as the right one; ad_memory.selected below is its
		// index, 0.
		two.findViewById(R.id.gg_xinzeng_next_wenti1_check).performClick();
		// One failed upload comes first, with no server reachable, so the real submit also proves
		// the form recovered.
		MerchantApplyTest.uploadFails(submit);
		shadowOf(two).clearNextStartedActivities(); // the camera's intent (the list is the app's)
		submit.performClick();
		// The success path starts GgGlActivity, so polling for any started activity waits until
		// the upload has been answered.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(two).peekNextStartedActivity() != null;
			}
		});
		Intent back = shadowOf(two).getNextStartedActivity();
		assertEquals(GgGlActivity.class.getName(), back.getComponent().getClassName());
		assertEquals("发布商品成功！", ShadowToast.getTextOfLatestToast());

		// The stored ad is found by title and checked field by field: state 0, the bound good,
		// both limits, the chosen answer, nationwide, the phone, no address and one image.
		JSONObject ad = server.state.find("merchantAds", "ad_title", "周末特饮");
		assertEquals(0, ad.getInt("state"));
		assertEquals("[\"g902\"]", ad.getJSONArray("ad_gids").toString());
		assertEquals(2, ad.getInt("daylimit"));
		assertEquals(10, ad.getInt("maxlimit"));
		assertEquals(0, ad.getJSONObject("ad_memory").getInt("selected"));
		assertTrue(ad.getBoolean("nation"));
		assertEquals("13800000002", ad.getString("ad_phone"));
		assertTrue(!ad.has("ad_address"));
		assertEquals(1, ad.getJSONArray("imageList").length());
	}

	@Test
	public void audienceAgeKeptWhenItsPickerIsCancelled() throws Exception {
		// Built on its own, without the screens before it, since only the age picker and its
		// static fields are under test.
		GgGlNewExchangeTwoUserActivity audience = Robolectric.buildActivity(GgGlNewExchangeTwoUserActivity.class).setup().get();
		audience.findViewById(R.id.gg_xinzeng_next_shuxing_duan).performClick();
		// Four steps on the left wheel and nine on the right give the range 05-30 asserted below.
		scroll((PickerView) popup().findViewById(R.id.pickerviewleft), 4);
		scroll((PickerView) popup().findViewById(R.id.pickerviewright), 9);
		popup().findViewById(R.id.xinzeng_wan).performClick();
		assertEquals("05-30", MerchantDashboardTest.text(audience, R.id.gg_xinzeng_next_shuxing_duan_for));
		audience.findViewById(R.id.gg_xinzeng_next_shuxing_duan).performClick();
		// Cancelling the reopened picker keeps the earlier range in the static niandi and niangao.
		popup().findViewById(R.id.xinzeng_qu).performClick();
		assertEquals("05", GgGlNewExchangeTwoActivity.niandi);
		assertEquals("30", GgGlNewExchangeTwoActivity.niangao);
		audience.findViewById(R.id.include_yqz_back).performClick();
		// The static fields are reset so other tests start without a chosen range.
		GgGlNewExchangeTwoActivity.niandi = null;
		GgGlNewExchangeTwoActivity.niangao = null;
	}
}

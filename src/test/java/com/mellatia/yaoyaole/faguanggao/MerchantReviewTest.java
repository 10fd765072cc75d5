/*
 * Robolectric tests that open the merchant's ad and goods management screens from the hub and read
 * each audit list as text rows. setUp starts the stub server, opens the dashboard and enters the
 * hub; each test then taps one audit-state button and checks the rows that rows() builds. rows()
 * waits only until the list has an adapter, then joins four fields of each freshly rendered row
 * with " | ", writing "-" for any field that is missing or not visible.
 */
package com.mellatia.yaoyaole.faguanggao;

import static com.mellatia.yaoyaole.faguanggao.MerchantApplyTest.next;
import static com.mellatia.yaoyaole.faguanggao.MerchantApplyTest.waitFor;
import static com.mellatia.yaoyaole.faguanggao.MerchantDashboardTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.faguanggao.gggl.activity.YyGgActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.AuditActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.AuditFailureActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.AuditSuccessActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.GgGlActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.SpGlActivity;
import com.mellatia.yaoyaole.stub.TestServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The merchant reviews their ads and exchange goods by audit state. */
@RunWith(RobolectricTestRunner.class)
public class MerchantReviewTest {
	/**
	 * Both tests start from this hub, which setUp opens.
	 */
	private YyGgActivity hub;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		MainActivity main = MerchantDashboardTest.openDashboard();
		main.findViewById(R.id.gl_yinyuan).performClick();
		hub = next(main, YyGgActivity.class);
	}

	/** "name | time | result | reason" of each row the audit screen shows, once the server answered. */
	static List<String> rows(final Activity screen) throws Exception {
		// Only the presence of an adapter is awaited, not a row count, so the rows are whatever
		// the adapter holds at that moment.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) screen.findViewById(R.id.spgl_success_listview);
				return list.getAdapter() != null;
			}
		});
		ListView list = (ListView) screen.findViewById(R.id.spgl_success_listview);
		List<String> rows = new ArrayList<String>();
		// Each row is rendered anew with getView(i, null, list) instead of being read from the
		// views on screen.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			StringBuilder texts = new StringBuilder();
			for (int id : new int[] { R.id.audit_name, R.id.audit_time, R.id.audit_result, R.id.audit_reason }) {
				View v = row.findViewById(id);
				// The separator goes before every field but the first; for example "香烟 | 一条 | 审核失败
				// | 不能兑换烟草".
				texts.append(texts.length() == 0 ? "" : " | ").append(v != null && v.getVisibility() == View.VISIBLE ? text(row, id) : "-");
			}
			rows.add(texts.toString());
		}
		return rows;
	}

	private static String text(View row, int id) {
		// Called only after rows() has checked that the view exists and is visible.
		return ((android.widget.TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void adsByAuditState() throws Exception {
		hub.findViewById(R.id.fbyygg_yy).performClick();
		GgGlActivity ads = next(hub, GgGlActivity.class);
		ads.findViewById(R.id.gl_shenhechenggong).performClick();
		assertEquals("[夜宵八折 | 每晚十点后全场八折 | 审核成功 | -]", rows(next(ads, AuditSuccessActivity.class)).toString());
		// the refused ad has no picture and no reason of its own: it shows without its desc as reason
		ads.findViewById(R.id.gl_shenheshibai).performClick();
		AuditFailureActivity failed = next(ads, AuditFailureActivity.class);
		assertEquals("[开业大酬宾 | 图片不清晰 | 审核失败 | -]", rows(failed).toString());
		// The failed-ads screen has a row, so its nonebac view stays hidden.
		assertEquals(View.GONE, failed.findViewById(R.id.nonebac).getVisibility());
	}

	@Test
	public void goodsByAuditState() throws Exception {
		hub.findViewById(R.id.fbyygg_dh).performClick();
		SpGlActivity goods = next(hub, SpGlActivity.class);
		goods.findViewById(R.id.dh_shenhechenggong).performClick();
		List<String> passed = rows(next(goods, AuditSuccessActivity.class));
		// Only the first passed good is checked, so other rows may follow it.
		assertEquals("矿泉水一箱 | 24瓶装 | 审核成功 | -", passed.get(0));
		goods.findViewById(R.id.dh_shenheshibai).performClick();
		assertEquals("[香烟 | 一条 | 审核失败 | 不能兑换烟草]", rows(next(goods, AuditFailureActivity.class)).toString());
		goods.findViewById(R.id.dh_shenhezhong).performClick();
		final AuditActivity pending = next(goods, AuditActivity.class);
		// With nothing pending in the stub data, the test waits until the pending screen shows its
		// nonebac view.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return pending.findViewById(R.id.nonebac).getVisibility() == View.VISIBLE;
			}
		});
	}
}

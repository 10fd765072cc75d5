package com.mellatia.yaoyaole.yqzactiviy;

import static com.mellatia.yaoyaole.yqzactiviy.EarnScreens.filled;
import static com.mellatia.yaoyaole.yqzactiviy.EarnScreens.row;
import static com.mellatia.yaoyaole.yqzactiviy.EarnScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;

import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.stub.TestServer;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.GouWuFragment;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.SouSuoFragment;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.CommodityDetailsActivity;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The points mall (福豆商城): browsing and searching the goods to exchange. */
@RunWith(RobolectricTestRunner.class)
public class EarnMallTest {
	private MallActivity mall;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		TestServer.login("13800000001", "123456");
		mall = Robolectric.setupActivity(MallActivity.class);
	}

	private GridView grid() {
		return (GridView) mall.findViewById(R.id.pull_refresh_grid);
	}

	@Test
	public void mallBrowsesTheGoodsAndOpensOne() throws Exception {
		assertTrue(mall.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof GouWuFragment);
		assertTrue(filled(grid(), 4));
		View rice = row(grid(), 0);
		assertEquals("有机大米5kg", text(rice, R.id.item_frg_mallexchang_name));
		assertEquals("200.0", text(rice, R.id.item_frg_mallexchang_money));
		assertEquals(View.VISIBLE, rice.findViewById(R.id.select_mall_baoyou_iv).getVisibility());
		assertEquals(View.VISIBLE, row(grid(), 1).findViewById(R.id.select_mall_xianchang_iv).getVisibility());
		rice.performClick();
		Intent next = shadowOf(mall).getNextStartedActivity();
		assertEquals(CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("g1", next.getStringExtra("gid"));
	}

	@Test
	public void searchKeepsTheGoodsTheFiltersChoose() throws Exception {
		mall.findViewById(R.id.mall_sousuo).performClick();
		assertTrue(TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return mall.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SouSuoFragment;
			}
		}));
		assertTrue(filled(grid(), 4));
		((RadioButton) mall.findViewById(R.id.sousuo_way_youji)).setChecked(true);
		((EditText) mall.findViewById(R.id.sousuo_min)).setText("100");
		mall.findViewById(R.id.sousuo_ok).performClick();
		assertTrue(filled(grid(), 2));
		assertEquals("有机大米5kg", text(row(grid(), 0), R.id.item_frg_mallexchang_name));
		assertEquals("食用油1.8L", text(row(grid(), 1), R.id.item_frg_mallexchang_name));
	}
}

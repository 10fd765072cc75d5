package com.mellatia.yaoyaole.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.mellatia.yaoyaole.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * An on-site good's exchange point on the map, opened with the extras the goods page passes (its
 * position as strings; empty when the good names none).
 */
@RunWith(RobolectricTestRunner.class)
public class GeoCoderDemoTest {

	@Test
	public void showsThePointAndSaysSoWithoutOne() throws Exception {
		GeoCoderDemo map = Robolectric.buildActivity(GeoCoderDemo.class,
				new Intent().putExtra("Lag", "30.3000").putExtra("Lng", "120.1600")).setup().get();
		assertEquals("地图", ((TextView) map.findViewById(R.id.include_yqz_text)).getText().toString());
		assertNull(ShadowToast.getTextOfLatestToast());

		Robolectric.buildActivity(GeoCoderDemo.class, new Intent().putExtra("Lag", "").putExtra("Lng", "")).setup();
		assertEquals("没有位置信息", ShadowToast.getTextOfLatestToast());
	}
}

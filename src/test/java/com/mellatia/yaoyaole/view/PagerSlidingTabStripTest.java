/*
 * Puts a PagerSlidingTabStrip above a three-page ViewPager and checks that the tabs take the
 * adapter's page titles, that the selected tab follows the pager's current page, and that tapping
 * a tab moves the pager to its page. The looper is idled after each change so posted layout and
 * selection updates run before checking.
 */
package com.mellatia.yaoyaole.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagerSlidingTabStripTest {

	@Test
	public void tabsFollowThePagerAndATabTapShowsItsPage() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity);
		ViewPager pager = new ViewPager(activity);
		pager.setId(android.R.id.list);
		root.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
		root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
		activity.setContentView(root);
		// The titles come from getPageTitle of the adapter shared with the MyViewPager test.
		pager.setAdapter(new MyViewPagerTest.TitlePagerAdapter("新闻", "视频", "图片"));
		// The adapter is set before setViewPager, so the strip can build its tabs from the titles.
		strip.setViewPager(pager);
		shadowOf(Looper.getMainLooper()).idle();

		// The strip's first child holds one TextView per tab, in page order.
		ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
		assertEquals("视频", ((TextView) tabs.getChildAt(1)).getText().toString());
		assertTrue(tabs.getChildAt(0).isSelected());

		// Changing the page in code moves the selection from the first tab to the third.
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(tabs.getChildAt(2).isSelected());
		assertFalse(tabs.getChildAt(0).isSelected());

		// Tapping the second tab sets the pager to page 1 and selects that tab.
		tabs.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
		assertTrue(tabs.getChildAt(1).isSelected());
	}
}

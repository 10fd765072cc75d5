/*
 * Checks that MyViewPager reports a tap to its OnSingleTouchListener but not a swipe, by sending
 * raw touch events to a two-page pager shown in an activity. TitlePagerAdapter, a minimal adapter
 * whose pages are TextViews showing their titles, is shared with the tab strip test in this
 * package.
 */
package com.mellatia.yaoyaole.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyViewPagerTest {
	/**
	 * Counts calls to onSingleTouch.
	 */
	private int taps;

	/** Pages showing their titles, as the screens' pagers do. */
	static class TitlePagerAdapter extends PagerAdapter {
		/**
		 * One page per title; getCount, getPageTitle and instantiateItem all read from it.
		 */
		private final String[] titles;

		TitlePagerAdapter(String... titles) {
			this.titles = titles;
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The TextView itself is both the page and its key, which isViewFromObject compares by
			// identity.
			TextView page = new TextView(container.getContext());
			page.setText(titles[position]);
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	@Test
	public void aTapCallsOnSingleTouchAndASwipeDoesNot() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyViewPager pager = new MyViewPager(activity);
		pager.setAdapter(new TitlePagerAdapter("a", "b"));
		pager.setOnSingleTouchListener(new MyViewPager.OnSingleTouchListener() {
			@Override
			public void onSingleTouch() {
				taps++;
			}
		});
		activity.setContentView(pager);
		// Running the main looper lets the pager lay out its pages before the touches arrive.
		shadowOf(Looper.getMainLooper()).idle();

		// Down at x 200 and up at x 201 after 50 ms is a one-pixel move, which must count as a
		// tap.
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 201, 100, 0));
		assertEquals(1, taps);

		// From x 300 through 200 to 50 is a 250-pixel drag, a swipe that must not add a tap.
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_DOWN, 300, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_MOVE, 200, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 140, MotionEvent.ACTION_UP, 50, 100, 0));
		assertEquals(1, taps);
	}
}

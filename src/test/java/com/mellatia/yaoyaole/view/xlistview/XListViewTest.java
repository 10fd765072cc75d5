/*
 * Checks XListView's pull-to-refresh header and pull-up loading with a three-row list in an
 * activity, counting calls to its listener's onRefresh and onLoadMore. setUp builds a fresh list,
 * adapter and listener for each test.
 */
package com.mellatia.yaoyaole.view.xlistview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mellatia.yaoyaole.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {
	private XListView list;
	/**
	 * Counts calls to onRefresh; the pull-up test expects it to stay at zero.
	 */
	private int refreshes;
	/**
	 * Counts calls to onLoadMore.
	 */
	private int loadMores;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new XListView(activity);
		// Three short rows leave the list's end in view, which pullUp needs.
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b", "c" }));
		list.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				refreshes++;
			}

			@Override
			public void onLoadMore() {
				loadMores++;
			}
		});
		activity.setContentView(list);
		// Idling lays out the list before any test touches it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startRefreshShowsHeaderRefreshingAndCallsOnRefresh() {
		// onRefresh must be called during startRefresh itself, since the count is checked before
		// the looper runs.
		list.startRefresh();
		assertEquals(1, refreshes);
		TextView hint = (TextView) list.findViewById(R.id.xlistview_header_hint_textview);
		assertEquals(list.getResources().getString(R.string.xlistview_header_hint_loading), hint.getText().toString());
		shadowOf(Looper.getMainLooper()).idle();
		// The header is the list's first child; once the looper runs it has been opened to a
		// height above zero.
		assertTrue(list.getChildAt(0).getHeight() > 0);

		// Refreshed: the header folds away again.
		list.stopRefresh();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getChildAt(0).getHeight());
	}

	/** Pulls the list up from its end, which the three short rows leave in sight. */
	private void pullUp() {
		// Starts at y 400 and drags 300 pixels up in two moves before lifting.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 400, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 300, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, 100, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 50, 100, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pullingUpAtTheEndLoadsMoreOnlyWhileEnabled() {
		// Pull-up loading is off until setPullLoadEnable(true), so the first pull must not load.
		pullUp();
		assertEquals(0, loadMores);
		list.setPullLoadEnable(true);
		pullUp();
		assertEquals(1, loadMores);
		// Pulling up must never set off a refresh.
		assertEquals(0, refreshes);
	}
}

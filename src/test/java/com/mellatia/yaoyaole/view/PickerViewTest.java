/*
 * Checks that PickerView reports the item a drag settles on and reports nothing after a tap, using
 * four month labels and raw touch events.
 */
package com.mellatia.yaoyaole.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import android.app.Application;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PickerViewTest {
	/**
	 * Stays null until onSelect is called, which the tap check relies on.
	 */
	private String selected;

	@Test
	public void reportsTheItemScrolledToAndNothingOnATap() {
		PickerView picker = new PickerView(RuntimeEnvironment.getApplication());
		picker.setData(new ArrayList<String>(Arrays.asList("1月", "2月", "3月", "4月")));
		picker.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				selected = text;
			}
		});
		// Down and up at the same point is a tap, which must not call onSelect.
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 150, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 50, 150, 0));
		assertNull(selected);

		// two rows (40dp each, at density 1) and a bit: settles on the third item
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 50, 150, 0));
		// From y 150 to 110 and then to 65 is 85 pixels: two 40-pixel rows and 5 more. No looper
		// idling follows, so the choice must be reported while ACTION_UP is handled.
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 50, 110, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, 50, 65, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50, 65, 0));
		assertEquals("3月", selected);
	}
}

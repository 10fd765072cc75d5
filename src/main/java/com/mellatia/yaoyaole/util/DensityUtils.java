/*
 * Converts dp to whole pixels by the display density; adding 0.5 before truncating rounds, e.g.
 * 3dp at 1.5 gives 4.5 + 0.5 -> 5.
 */
package com.mellatia.yaoyaole.util;

import android.content.Context;

/**
 * Unit conversion.
 */
public class DensityUtils {

	/** dp to pixels, rounded. */
	public static int dp2px(Context context, float dpValue) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * density + 0.5f);
	}
}

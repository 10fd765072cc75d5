package com.mellatia.yaoyaole.util;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Small checks and formats the screens share.
 */
public class CommonUtility {

	/** Two touches closer than this count as one double click. */
	private static final long DOUBLE_CLICK_INTERVAL = 500;
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	private static long lastClickTime = -DOUBLE_CLICK_INTERVAL;

	/** True when called again within DOUBLE_CLICK_INTERVAL ms of the last call. */
	public static synchronized boolean isFastDoubleClick() {
		long now = android.os.SystemClock.uptimeMillis();
		long since = now - lastClickTime;
		lastClickTime = now;
		return since < DOUBLE_CLICK_INTERVAL;
	}

	/** A mainland mobile number: 11 digits starting with 13 to 19. */
	public static boolean isPhoneNumber(String number) {
		return number != null && MOBILE.matcher(number.trim()).matches();
	}

	/** The amount with two decimals, e.g. 3.5 -> "3.50"; null -> "0.00". */
	public static String DoubleToDouble2(Double value) {
		return new DecimalFormat("0.00").format(value == null ? 0d : value);
	}
}

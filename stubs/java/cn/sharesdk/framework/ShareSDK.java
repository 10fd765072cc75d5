package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK's entry point (plain stand-in for the sharing service): initSDK only records that
 * it ran; nothing is ever sent anywhere.
 */
public class ShareSDK {

	private static volatile boolean initialized = false;

	public static void initSDK(Context context) {
		initialized = true;
	}
}

package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's initializer (plain stand-in for the map service): it only records that it
 * ran; the stand-in map needs no set-up.
 */
public class SDKInitializer {

	private static volatile boolean initialized = false;

	public static void initialize(Context context) {
		initialized = true;
	}
}

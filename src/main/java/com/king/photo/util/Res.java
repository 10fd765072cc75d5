package com.king.photo.util;

import android.content.Context;

/**
 * Keeps the application context for the picker (its callers call init first in onCreate).
 */
public class Res {
	private static Context context;

	public static void init(Context c) {
		context = c.getApplicationContext();
	}
}

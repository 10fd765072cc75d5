package com.king.photo.util;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;

/**
 * Shared picker state: the screens that use the picker, and how many photos a list may hold.
 */
public class PublicWay {
	public static List<Activity> activityList = new ArrayList<Activity>();

	/** Most photos in Bimp; callers set it before opening AlbumActivity. */
	public static int num = 9;

	/** Most photos in each certificate list, and for the avatar. */
	public static int numApplyMerchant = 1;
}

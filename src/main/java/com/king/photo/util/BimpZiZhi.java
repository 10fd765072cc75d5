package com.king.photo.util;

import java.util.ArrayList;

/**
 * Photos chosen for the business licence, and ID card back.
 */
public class BimpZiZhi {
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}

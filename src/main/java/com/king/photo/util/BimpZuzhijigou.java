package com.king.photo.util;

import java.util.ArrayList;

/**
 * Photos chosen for the organisation code certificate.
 */
public class BimpZuzhijigou {
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}

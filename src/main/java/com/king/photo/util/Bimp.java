package com.king.photo.util;

import java.util.ArrayList;

/**
 * Photos chosen for the ad and goods photos, and the tip screen's.
 */
public class Bimp {
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}

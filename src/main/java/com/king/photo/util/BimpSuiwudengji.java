package com.king.photo.util;

import java.util.ArrayList;

/**
 * Photos chosen for the tax registration certificate, and ID card front.
 */
public class BimpSuiwudengji {
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}

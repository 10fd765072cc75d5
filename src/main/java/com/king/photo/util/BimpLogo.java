package com.king.photo.util;

import java.util.ArrayList;

/**
 * Photos chosen for the merchant logo and user avatar.
 */
public class BimpLogo {
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}

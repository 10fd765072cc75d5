package com.mellatia.yaoyaole.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for the device camera: each frame it gives is the picture in the image file that the
 * system property "yaoyaole.camera.image" names, or null when no camera picture is set.
 */
public class CameraStandIn {
	public static final String PROPERTY_IMAGE = "yaoyaole.camera.image";

	public static Bitmap nextFrame() {
		String path = System.getProperty(PROPERTY_IMAGE);
		return path == null ? null : BitmapFactory.decodeFile(path);
	}
}

package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's marker image factory (plain stand-in for the map service).
 */
public class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}

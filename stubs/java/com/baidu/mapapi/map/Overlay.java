package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's overlay on a map (plain stand-in for the map service): a marker shown
 * until removed or the map is cleared.
 */
public class Overlay {

	private final BaiduMap map;
	final MarkerOptions options;

	Overlay(BaiduMap map, MarkerOptions options) {
		this.map = map;
		this.options = options;
	}

	public void remove() {
		map.remove(this);
	}
}

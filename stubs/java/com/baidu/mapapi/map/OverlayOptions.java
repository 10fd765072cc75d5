package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's overlay description (plain stand-in for the map service); markers are
 * the only overlay.
 */
public abstract class OverlayOptions {
}

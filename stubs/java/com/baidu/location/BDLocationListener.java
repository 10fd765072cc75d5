package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener (plain stand-in for the location service): called on the
 * main thread with each fix that LocationClient delivers. Only the member the app implements.
 */
public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}

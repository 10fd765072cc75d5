package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client (plain stand-in for the location service, no device or
 * network): start() delivers one fix to the registered listeners on the main thread, whose latitude and
 * longitude are the Java system properties "stub.location.latitude" and "stub.location.longitude", read at
 * delivery. When either is unset or not a number there is no fix and nothing is delivered. stop() drops a
 * delivery not yet made.
 */
public class LocationClient {

	private static final String LATITUDE_PROPERTY = "stub.location.latitude";
	private static final String LONGITUDE_PROPERTY = "stub.location.longitude";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started = false;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location;
			try {
				location = new BDLocation(Double.parseDouble(System.getProperty(LATITUDE_PROPERTY, "")),
						Double.parseDouble(System.getProperty(LONGITUDE_PROPERTY, "")));
			} catch (NumberFormatException e) {
				return; // no position set: no fix
			}
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
				l.onReceiveLocation(location);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unregisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		handler.post(deliver);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(deliver);
	}
}

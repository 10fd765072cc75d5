package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's map (plain stand-in for the map service): a centre, the markers on it and
 * a listener for taps, shown by its MapView.
 */
public class BaiduMap {

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	private final MapView view;
	final List<Overlay> overlays = new ArrayList<Overlay>();
	LatLng center = new LatLng(0, 0);
	OnMapClickListener clickListener;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = new Overlay(this, (MarkerOptions) options);
		overlays.add(overlay);
		view.invalidate();
		return overlay;
	}

	void remove(Overlay overlay) {
		overlays.remove(overlay);
		view.invalidate();
	}

	public void clear() {
		overlays.clear();
		view.invalidate();
	}

	public void setMapStatus(MapStatusUpdate update) {
		center = update.target;
		view.invalidate();
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		clickListener = listener;
	}
}

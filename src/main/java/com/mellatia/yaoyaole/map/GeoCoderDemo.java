/*
 * Shows one place on a Baidu map: the "Lag" and "Lng" string extras become a LatLng, the map is
 * centred there and a map_mark marker is added. If either extra is missing or not a number, a
 * toast is shown and the map stays as it loaded.
 */
package com.mellatia.yaoyaole.map;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;

/**
 * 在地图上显示 extra "Lag" / "Lng" 给出的位置.
 */
public class GeoCoderDemo extends BaseActivity {
	private MapView bmapView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geocoder);
		init();
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		bmapView = (MapView) findViewById(R.id.bmapView);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("地图");
		try {
			// A missing extra comes back null, and Double.parseDouble(null) throws
			// NullPointerException; text like "abc" throws NumberFormatException. Both reach the
			// catch before the map is touched. "31.2" and "121.5" give LatLng(31.2, 121.5).
			LatLng point = new LatLng(Double.parseDouble(getIntent().getStringExtra("Lag")),
					Double.parseDouble(getIntent().getStringExtra("Lng")));
			BaiduMap baiduMap = bmapView.getMap();
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
			baiduMap.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_mark)));
		} catch (NullPointerException | NumberFormatException e) {
			showToast("没有位置信息");
		}
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.include_yqz_back) {
			finish();
		}
	}
}

/*
 * Lets the user mark a shop's place on a Baidu map. A one-shot location fix in gcj02 coordinates
 * centres the map and places a first marker, and each map tap moves that single marker. The OK
 * button stores the marked latitude and longitude in App. With the extra "duihuandian" true the
 * screen just closes; otherwise it opens IndustryTypeActivity first. setMyViewClick uses baiduMap
 * and location_ok, so onInitData must run before it.
 */
package com.mellatia.yaoyaole.map;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.IndustryTypeActivity;

/**
 * 地图标记: 从定位结果开始, 点地图标出店铺位置, 确定后存入 App; 兑换点 (extra duihuandian) 返回调用者, 否则去选行业.
 */
public class LocationMap extends BaseActivity implements BDLocationListener, BaiduMap.OnMapClickListener {
	private MapView bmapView = null;
	private TextView location_ok = null;
	private BaiduMap baiduMap = null;
	private LocationClient locationClient = null;
	/**
	 * The marked point. It is null until the first fix or tap, and OK refuses to go on while it is
	 * null.
	 */
	private LatLng point = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location);
		init();
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		bmapView = (MapView) findViewById(R.id.bmapView);
		location_ok = (TextView) findViewById(R.id.location_ok);
		baiduMap = bmapView.getMap();
		locationClient = new LocationClient(getApplicationContext());
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("gcj02");
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(this);
		locationClient.start();
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("地图标记");
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		location_ok.setOnClickListener(this);
		baiduMap.setOnMapClickListener(this);
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Stopping on the first callback makes the fix one-shot. The null check below keeps a fix
		// that arrives after the user has already tapped from moving their marker.
		locationClient.stop();
		if (point == null) {
			LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(here));
			onMapClick(here);
		}
	}

	@Override
	public void onMapClick(LatLng latLng) {
		point = latLng;
		// clear removes the previous marker, so the map holds only the latest point.
		baiduMap.clear();
		baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_mark)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:
			finish();
			break;
		case R.id.location_ok:
			if (point == null) {
				showToast("请在地图上标出位置");
				break;
			}
			App.getInstance().setLatitude(point.latitude);
			App.getInstance().setLontitude(point.longitude);
			// A missing extra reads as false, so the default path goes on to choosing an industry.
			if (!getIntent().getBooleanExtra("duihuandian", false)) {
				openActivity(IndustryTypeActivity.class);
			}
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the client even when no fix ever came, since onReceiveLocation is the only other
		// place it is stopped.
		locationClient.stop();
		super.onDestroy();
	}
}

/*
 * Lists merchants near the device. On create, if a network is present, a Baidu LocationClient
 * starts; MyLocationListener stores each fix in nlatitude and nlontitude and asks the XListView to
 * start refreshing. onRefresh and onLoadMore set index and isLoadMore, then
 * sendGetNearbyMerchantListAsyn runs getNearbyMerchantListAction on a new thread, which posts its
 * result to handlerlist. The handler appends to or replaces mtemplist, which LvBatervadapter
 * shares by reference, and each row opens SJdetialActivity with the merchant's merid.
 */
package com.mellatia.yaoyaole.yqzactiviy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetNearbyMerchantList.GetNearbyMerchantListRequest;
import com.qualezo.yyl.protocol.GetNearbyMerchantList.GetNearbyMerchantListRequestParameter;
import com.qualezo.yyl.protocol.GetNearbyMerchantList.GetNearbyMerchantListResponse;
import com.qualezo.yyl.protocol.GetNearbyMerchantList.GetNearbyMerchantListResponsePayload;
import com.qualezo.yyl.protocol.GetNearbyMerchantList.NearbyMerchantPayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.view.xlistview.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/** 附近商家界面**/
public class NearbyBusinessesActivity extends BaseActivity implements
		XListView.IXListViewListener {

	private XListView activity_nearby_businesses_xlv;
	
	private LvBatervadapter lvadapter;
	/**
	 * Shared by reference with LvBatervadapter: the handler changes this list and then notifies or
	 * replaces the adapter, and onLoadMore reads its size for the next index.
	 */
	private List<NearbyMerchantPayload> mtemplist = null;
	private Handler listHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby_businesses);	
		
		initJyyTop();
		
		init();
		
		// Location, and so the first list request, starts only when a network is present;
		// otherwise mLocationClient stays null, which onStop and onDestroy check for.
		if(NetUtil.checkNet(this)){
			getNowLocation();
		}else{
			showToast("没有网络,请稍后再试");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:
			finish();
			break;
		}
	}
	
	private LocationClient mLocationClient = null;
	public MyLocationListener mMyLocationListener ;
	@Override
	protected void onStop() {
		super.onStop();
		if(NetUtil.checkNet(this) && mLocationClient != null){
			mLocationClient.stop();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the listener and stops the client so no further fixes reach this activity after
		// it is destroyed.
		if(mLocationClient != null){
			mLocationClient.unregisterLocationListener(mMyLocationListener);
			mLocationClient.stop();
		}
	}
	public void getNowLocation(){
		//定位初始化
		mLocationClient = new LocationClient(getApplicationContext());
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);	
		mLocationClient.start();
		InitLocation();
	}
	/**初始化定位参数设置*/
	private void InitLocation(){
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(tempMode);//设置定位模式
		option.setCoorType(tempcoor);//设置坐标类型
		mLocationClient.setLocOption(option);
	}

	@Override
	protected void onInitData() {
		mtemplist = new ArrayList<NearbyMerchantPayload>();
		listHandler = new Handler();
		
		activity_nearby_businesses_xlv = (XListView) findViewById(
				R.id.activity_nearby_businesses_xlv);
		activity_nearby_businesses_xlv.setPullLoadEnable(true);
		activity_nearby_businesses_xlv.setXListViewListener(this);
		
		// Formats distances with exactly one decimal place; getView relies on it, which holds
		// because the adapter is only built after a response arrives.
		df = new DecimalFormat("0.0");
	}
	private DecimalFormat df = null;
	@Override
	protected void onResload() {
		include_yqz_text.setText("附近商家");
		
		activity_nearby_businesses_xlv.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		
	}
	
	
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETMERCHANTLISTACTION: 
				@SuppressWarnings("unchecked")
				List<NearbyMerchantPayload> result = (List<NearbyMerchantPayload>) msg.obj;
				// arg1 of 1 marks a load-more result and appends; anything else, or no adapter
				// yet, clears the list and sets a new adapter over it. E.g. 10 rows plus a
				// load-more page of 10 gives 20 rows on the same adapter.
				if (msg.arg1 == 1 && lvadapter != null) {
					mtemplist.addAll(result);
					lvadapter.notifyDataSetChanged();
				} else {
					mtemplist.clear();
					mtemplist.addAll(result);
					lvadapter = new LvBatervadapter(
							NearbyBusinessesActivity.this, mtemplist);
					activity_nearby_businesses_xlv.setAdapter(lvadapter);
				}
				
				// nonebac is shown only while the merged list is empty.
				if(mtemplist.size() != 0){
					nonebac.setVisibility(View.GONE);
				} else {
					nonebac.setVisibility(View.VISIBLE);
				}
				break;
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			// The stored token is reset with setAut before LoginActivity opens.
			case 5011:
				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			default:
				break;
			}
		}
	};

	/** 加载完毕后显示的就是你下拉刷新的时间**/
	private void onLoad() {
		// Called right after the request thread starts, not when the response arrives, so the pull
		// indicators stop while the request may still be running.
		activity_nearby_businesses_xlv.stopRefresh();
		activity_nearby_businesses_xlv.stopLoadMore();
		activity_nearby_businesses_xlv.setRefreshTime("刚刚");
	}


	private int index = 0;
	private boolean isLoadMore = false;
	@Override
	public void onRefresh() {
		listHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// A refresh restarts from index 0 and clears isLoadMore, so its response replaces
				// the list.
				index = 0;
				isLoadMore = false;
				sendGetNearbyMerchantListAsyn();
				onLoad();
			}
		}, ONREFRESH);

	}

	@Override
	public void onLoadMore() {
		listHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				/** lvadapter.getCount()刚刚好就是当前的应显示数**/
				index = mtemplist.size() + 1;
				isLoadMore = true;
				
				sendGetNearbyMerchantListAsyn();
				onLoad();
			}
		}, ONLAODMORE);		
	}
	private Thread thread = null;
	public void sendGetNearbyMerchantListAsyn() {
		// Each call starts a new thread and the field keeps only the latest; nothing here stops an
		// earlier request, so two responses can both reach the handler.
		thread = new Thread(){
			public void run() {
				getNearbyMerchantListAction();
			};
		};
		thread.start();
	}
	/**
	 * Page size sent with every request.
	 */
	private int count = 10;
	private int arrow = 0;
	private final int GETMERCHANTLISTACTION = 1;
	private double nlatitude = 0;
	private double nlontitude = 0;
	private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private String tempcoor="gcj02";
	public void getNearbyMerchantListAction() {
		
		// Snapshot taken when the thread begins, so a later refresh or load-more that changes
		// isLoadMore does not alter how this response is merged.
		final boolean loadMore = isLoadMore;
		GetNearbyMerchantListRequest request = new GetNearbyMerchantListRequest();
		GetNearbyMerchantListRequestParameter parameter = new GetNearbyMerchantListRequestParameter();
		// Token from App; a reply with ret 5011 routes to the handler's re-login branch.
		request.setAuthenticationToken(App.getInstance().getAut());
		parameter.setCount(count);
		parameter.setIndex(index);
		parameter.setLag(nlatitude);
		parameter.setLng(nlontitude);
		
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		int ret;
		// 构造请求发送对象
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		// 发送请求
		try {
			// A JSON or missing-field exception while building or sending leaves responseObject
			// null, which falls to the final else and sends message 10.
			responseObject = sender.send(new JSONObject(request
					.toJSONString()));

		} catch (com.qualezo.protocol.json.JSONException e1) {

			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e1) {
			e1.printStackTrace();
		}

		// 显示返回消息
		if (responseObject != null) {
			try {
				// The cast expects ret to be an Integer; a JSONException here is only printed and
				// no message is sent.
				ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				if (ret == 0) {
					GetNearbyMerchantListResponse response = new GetNearbyMerchantListResponse();

					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					GetNearbyMerchantListResponsePayload payload = (GetNearbyMerchantListResponsePayload) response
							.getPayload();
					// arg1 carries the load-more snapshot and obj the merchant list, both unpacked
					// by the GETMERCHANTLISTACTION case.
					handlerlist.obtainMessage(GETMERCHANTLISTACTION, loadMore ? 1 : 0, 0,
							payload.getMerchantList()).sendToTarget();
				}else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);//登陆过期
				}else if(ret == 500){
					handlerlist.sendEmptyMessage(10);
				} else {
					// handlerlist has no case for 5004, so any other ret reaches its default
					// branch and nothing changes on screen.
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (com.qualezo.protocol.json.JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	class LvBatervadapter extends BaseAdapter {

		private Context mContext;
		private List<NearbyMerchantPayload> list = null;

		public LvBatervadapter(Context c, List<NearbyMerchantPayload> blist) {
			this.mContext = c;
			this.list = blist;
		}

		@Override
		public int getCount() {

			return list != null ? list.size() : 0;
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			
			ViewHolder holder;
			// A recycled row is reused only if it carries a ViewHolder tag; otherwise a new row is
			// inflated and tagged.
			if (convertView != null && convertView.getTag() != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_nearby_businesses, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}	 
			  
			ImageLoader.getInstance()
					.displayImage(list.get(position).getUrl(),
							holder.item_activity_nearby_businesses_xlv_icon,
							options);
			   
			holder.item_activity_nearby_businesses_xlv_name.setText(list.get(
					position).getName() != null ? list.get(position).getName():"银河系");
			
			// A missing distance counts as 0, and values are taken as metres: 1534 becomes 1.534
			// and shows 1.5km, 820 shows 820.0m, null shows 0.0m.
			Double distance =list.get(
					position).getDistance() != null ?list.get(
							position).getDistance().doubleValue() : 0;
			if (distance >= 1000) {
				distance /= 1000;
				holder.item_activity_nearby_businesses_xlv_juli.setText(df.format(distance)+"km");
			} else {
				holder.item_activity_nearby_businesses_xlv_juli.setText(df.format(distance)+"m");
			}
			// Each badge is set both ways because recycled rows keep the visibility from their
			// previous merchant; only a value of 1 shows it.
			if (list.get(position).getVip() == 1) {
				holder.sjdetial_vip.setVisibility(View.VISIBLE);
			}else{
				holder.sjdetial_vip.setVisibility(View.GONE);
			}
			if (list.get(position).getSilver() == 1) {
				holder.sjdetial_silver.setVisibility(View.VISIBLE);
			}else{
				holder.sjdetial_silver.setVisibility(View.GONE);
			}
			if (list.get(position).getGolden() == 1) {
				holder.sjdetial_golden.setVisibility(View.VISIBLE);
			}else{
				holder.sjdetial_golden.setVisibility(View.GONE);
			}
			// City and county names are joined with no separator, each replaced by a fixed
			// fallback when null.
			holder.item_activity_nearby_businesses_xlv_didian.setText((list.get(position).getCityName()!= null ? list.get(position).getCityName():"火星球")+(list.get(position).getCountyName() != null ? list.get(position).getCountyName():"火星"));

			// The listener is set on every bind so the captured position matches the merchant now
			// shown in this row.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("merid", list.get(position).getMerid());
					openActivityIn(SJdetialActivity.class, bundle);
					
				}
			});
			
			return convertView;
		}

		class ViewHolder {
			ImageView item_activity_nearby_businesses_xlv_icon;
			TextView item_activity_nearby_businesses_xlv_name;//名字
			TextView item_activity_nearby_businesses_xlv_juli;//距离
			TextView item_activity_nearby_businesses_xlv_didian;//地点
			
			private ImageView sjdetial_vip = null;
			private ImageView sjdetial_silver = null;
			private ImageView sjdetial_golden = null;

			public ViewHolder(View view) {
				item_activity_nearby_businesses_xlv_icon = (ImageView) view
						.findViewById(R.id.item_activity_nearby_businesses_xlv_icon);
				item_activity_nearby_businesses_xlv_name = (TextView) view
						.findViewById(R.id.item_activity_nearby_businesses_xlv_name);
				item_activity_nearby_businesses_xlv_juli = (TextView) view
						.findViewById(R.id.item_activity_nearby_businesses_xlv_juli);
				item_activity_nearby_businesses_xlv_didian = (TextView) view
						.findViewById(R.id.item_activity_nearby_businesses_xlv_didian);
				
				sjdetial_vip = (ImageView) view
						.findViewById(R.id.sjdetial_vip);
				sjdetial_silver = (ImageView) view
						.findViewById(R.id.sjdetial_silver);
				sjdetial_golden = (ImageView) view
						.findViewById(R.id.sjdetial_golden);
			}
		}
	}
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location  ){
			// Every fix overwrites the stored coordinates and asks the list to start refreshing,
			// so requests use the latest position.
			nlatitude = location.getLatitude();
			nlontitude = location.getLongitude();
			System.out.println("经度：" + nlatitude + "\n纬度：" + nlontitude);
			activity_nearby_businesses_xlv.startRefresh();
		}
	}
}

/*
 * Shows the logged-in user's favorites in a pull-to-refresh list, either ads or goods depending on
 * the ShouCang extra. Refresh and load-more callbacks run on listHandler, set index and
 * isLoadMore, and start a worker thread that posts a paged request with the stored authentication
 * token. The worker stores the returned page in mlist or mSlist and signals handlerlist, which on
 * the main thread either replaces or extends the displayed list and toggles the empty view. Code
 * 5011 clears the token and opens the login screen, and each row opens a detail screen when
 * tapped.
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

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.yyl.protocol.GetUserFavorAdsList.GetUserFavorAdsListRequest;
import com.qualezo.yyl.protocol.GetUserFavorAdsList.GetUserFavorAdsListRequestParameter;
import com.qualezo.yyl.protocol.GetUserFavorAdsList.GetUserFavorAdsListResponse;
import com.qualezo.yyl.protocol.GetUserFavorAdsList.GetUserFavorAdsListResponsePayload;
import com.qualezo.yyl.protocol.GetUserFavorAdsList.GetUserFavorAdsListResponsePayloadListItem;
import com.qualezo.yyl.protocol.GetUserFavorGoodsList.GetUserFavorGoodsListRequest;
import com.qualezo.yyl.protocol.GetUserFavorGoodsList.GetUserFavorGoodsListRequestParameter;
import com.qualezo.yyl.protocol.GetUserFavorGoodsList.GetUserFavorGoodsListResponse;
import com.qualezo.yyl.protocol.GetUserFavorGoodsList.GetUserFavorGoodsListResponsePayload;
import com.qualezo.yyl.protocol.GetUserFavorGoodsList.GetUserFavorGoodsListResponsePayloadListItem;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.view.xlistview.XListView;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.CommodityDetailsActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/*
 * 广告/商品收藏
 */
public class AdvertisingCollectionActivity extends BaseActivity implements XListView.IXListViewListener {
	/**
	 * Latest ad page written by the worker thread; handlerlist copies it into mtemplist.
	 */
	private ArrayList<GetUserFavorAdsListResponsePayloadListItem> mlist = null;
	/**
	 * The ad list the adapter is bound to; it grows with each load-more page and is cleared on
	 * refresh.
	 */
	private ArrayList<GetUserFavorAdsListResponsePayloadListItem> mtemplist = null;
	/**
	 * Goods counterparts of mlist and mtemplist, used the same way when ShouCang is 2.
	 */
	private ArrayList<GetUserFavorGoodsListResponsePayloadListItem> mSlist = null;
	private ArrayList<GetUserFavorGoodsListResponsePayloadListItem> mtempSlist = null;	
	private LvBatervadapter mAdapter;
	private LvSBatervadapter mSAdapter;
	private Handler listHandler;
	private XListView  mlistView;
	/**
	 * Set before each request and read by handlerlist: true appends the new page, false replaces
	 * the rows.
	 */
	private boolean isLoadMore = false;
	/**
	 * Read in onResload; any value other than 1 or 2 leaves the title unset and starts no request.
	 */
	private int ShouCang=0;
	/**
	 * Most recent worker; onLoadMore checks isAlive so a second page is not requested while one is
	 * loading.
	 */
	private Thread thread = null;
	/**
	 * Paging parameters sent with every request: index is the start position, and count asks for
	 * 10 items.
	 */
	private int index = 0;
	private int count = 10;
	
	/**
	 * Used as msg.what values matching cases 1 and 2 in handlerlist.
	 */
	private final int GETVIDEOVODLISTACTION = 1;
	private final int GETUSERFAVORGOODSLISTACTION = 2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advertising_collection);
		initJyyTop();
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		// Created on the main thread, so the delayed refresh and load-more runnables run there
		// too.
		listHandler = new Handler();
		mlist = new ArrayList<GetUserFavorAdsListResponsePayloadListItem>();
		mtemplist = new ArrayList<GetUserFavorAdsListResponsePayloadListItem>();
		mSlist = new ArrayList<GetUserFavorGoodsListResponsePayloadListItem>();
		mtempSlist = new ArrayList<GetUserFavorGoodsListResponsePayloadListItem>();
		mlistView = (XListView) findViewById(R.id.activity_advertising_collection_xlv);
	}

	@Override
	protected void onResload() {
		ShouCang = getIntent().getExtras().getInt("ShouCang");//1:广告收藏，2：商品收藏
		if (ShouCang == 1) {
			include_yqz_text.setText("广告收藏");
		} else if (ShouCang == 2) {
			include_yqz_text.setText("商品收藏");
		}
		//添加底部加载
		mlistView.setPullLoadEnable(true);
		//添加监听
		mlistView.setXListViewListener(this);
	};

	@Override
	protected void onStart() {
		super.onStart();
		// Checked on every start; without a network only a toast appears and the list keeps its
		// current rows.
		if (NetUtil.checkNet(this)) {
			mlistView.startRefresh();
		}else {
			showToast("没有网络,请稍后再试");
		}		
	}
	
	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}
	
	/**
	 * Built as a field, so it is tied to the main thread's looper; workers send only msg.what, and
	 * the data travels through the mlist and mSlist fields.
	 */
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1://广告
				// The adapter holds mtemplist itself, so notifying is enough: a first page of 10
				// followed by another of 10 shows 20 rows.
				if (isLoadMore) {
					mtemplist.addAll(mlist);
					mAdapter.notifyDataSetChanged();
				}else {
					// Refresh drops the old rows and binds a new adapter over the same mtemplist.
					mtemplist.clear();
					mtemplist.addAll(mlist);
					mAdapter = new LvBatervadapter(AdvertisingCollectionActivity.this, mtemplist);
					mlistView.setAdapter(mAdapter);
				}
				// The empty-state view is shown only when no rows are left after the merge.
				if (mtemplist.size() != 0) {
					nonebac.setVisibility(View.GONE);	
				} else {
					nonebac.setVisibility(View.VISIBLE);
				}
				break;
			case 2://商品
				if (isLoadMore) {
					mtempSlist.addAll(mSlist);
					mSAdapter.notifyDataSetChanged();
				}else {
					mtempSlist.clear();
					mtempSlist.addAll(mSlist);
					mSAdapter = new LvSBatervadapter(AdvertisingCollectionActivity.this, mtempSlist);
					mlistView.setAdapter(mSAdapter);
				}
				if (mtempSlist.size() != 0) {
					nonebac.setVisibility(View.GONE);	
				} else {
					nonebac.setVisibility(View.VISIBLE);
				}
				break;
			case 10://网络错误
				showToast(getResources().getString(R.string.kong));
				break;
			case 5011://在其他设备登录需更新登录信息，重新登录
				showToast("登录失效，请重新登录");
				// Clearing the token means the next request after login carries the new one.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			default:
				break;
			}
		}
	};
	
	/*
	 * 获取用户收藏广告全部信息
	 */	public void sendGetUserFavorAdsListAsyn() {
		// Kept in the thread field so onLoadMore can tell whether a load is still running.
		thread = new Thread(){
			@Override
			public void run() {
				getUserFavorAdsListAction();
			}
		};
		thread.start();
	}	
	/**
	 * Runs on the worker thread. ret 0 stores the payload list and sends 1, 5011 sends 5011, 500
	 * and a null response send 10, and any other ret or a parse failure sends 5004.
	 */
	public void getUserFavorAdsListAction(){
		GetUserFavorAdsListRequest request = new GetUserFavorAdsListRequest();
		GetUserFavorAdsListRequestParameter parameter = new GetUserFavorAdsListRequestParameter();
		// 设置请求参数
		request.setAuthenticationToken(App.getInstance().getAut());
		parameter.setCount(count);      
		parameter.setIndex(index);     //下一页起始数据索引
		request.setParameter(parameter);
		
		// 建立请求的JSON发送器
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		com.qualezo.protocol.json.JSONObject requestObject = null;
		// 获取服务器响应的JSON对象
		com.qualezo.protocol.json.JSONObject responseObject = null;
		// If building or sending the request throws, responseObject stays null and the
		// network-error branch below runs.
		try{
			requestObject = new com.qualezo.protocol.json.JSONObject(request.toJSONString());
			responseObject = sender.send(requestObject);
		}catch (com.qualezo.protocol.json.JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if(responseObject != null){
			// 获取返回结果  
			try {
				// A JSONException while reading ret is only printed, and no message reaches the
				// handler.
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret="+ret);
				if (ret == 0){
					// 将返回的JSON数据转为协议对象
					GetUserFavorAdsListResponse response = new GetUserFavorAdsListResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(5004);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(5004);
						return;
					}
					// 获取协议用户对象
					GetUserFavorAdsListResponsePayload payload = (GetUserFavorAdsListResponsePayload) response.getPayload();					
					// 返回请求
					mlist = payload.getList();	
					handlerlist.sendEmptyMessage(GETVIDEOVODLISTACTION);
				} else if(ret == 5011) { //在其他设备登录需更新登录信息
					handlerlist.sendEmptyMessage(5011); 
				}else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else {
					handlerlist.sendEmptyMessage(5004); //错误
				}
			} catch (com.qualezo.protocol.json.JSONException e1) {
				e1.printStackTrace();
			}	
		}else{
			handlerlist.sendEmptyMessage(10);
		}
	}
	
	
	
	/*
	 * 获取用户收藏商品全部信息
	 */	public void sendGetUserFavorGoodsListAsyn() {
		thread = new Thread(){
			@Override
			public void run() {
				getUserFavorGoodsListAction();
			}
		};
		thread.start();
	}
	/**
	 * Same flow as getUserFavorAdsListAction, but for goods: the page goes into mSlist and success
	 * sends 2.
	 */
	public void getUserFavorGoodsListAction(){
		GetUserFavorGoodsListRequest request = new GetUserFavorGoodsListRequest();
		GetUserFavorGoodsListRequestParameter parameter = new GetUserFavorGoodsListRequestParameter();
		// 设置请求参数
		request.setAuthenticationToken(App.getInstance().getAut());
		parameter.setCount(count);      
		parameter.setIndex(index);     //下一页起始数据索引
		request.setParameter(parameter);
		
		// 建立请求的JSON发送器
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		com.qualezo.protocol.json.JSONObject requestObject = null;
		// 获取服务器响应的JSON对象
		com.qualezo.protocol.json.JSONObject responseObject = null;
		try{
			requestObject = new com.qualezo.protocol.json.JSONObject(request.toJSONString());
			responseObject = sender.send(requestObject);
		}catch (com.qualezo.protocol.json.JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if(responseObject != null){
			// 获取返回结果  
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret="+ret);
				if (ret == 0){
					// 将返回的JSON数据转为协议对象
					GetUserFavorGoodsListResponse response = new GetUserFavorGoodsListResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(5004);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(5004);
						return;
					}
					// 获取协议用户对象
					GetUserFavorGoodsListResponsePayload payload = (GetUserFavorGoodsListResponsePayload) response.getPayload();					
					// 返回请求
					mSlist = payload.getList();	
					handlerlist.sendEmptyMessage(GETUSERFAVORGOODSLISTACTION);
					
				} else if(ret == 5011) { //在其他设备登录需更新登录信息
					handlerlist.sendEmptyMessage(5011); 
				}else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else {
					handlerlist.sendEmptyMessage(5004); //错误
				}
			} catch (com.qualezo.protocol.json.JSONException e1) {
				e1.printStackTrace();
			}	
		}else{
			handlerlist.sendEmptyMessage(10);
		}
	}
	
	
	
	/**
	 * Resets both list indicators and the refresh-time label; the callers run it right after
	 * starting the worker.
	 */
	private void onLoad() {
		mlistView.stopRefresh(); //停止下拉刷新
		mlistView.stopLoadMore();//停止上拉加载更多	
		mlistView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// After the ONREFRESH delay, resets to the first page with replace mode so handlerlist
		// rebuilds the list.
		listHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				index = 0;  //赋参数
				isLoadMore = false;
				if (ShouCang == 1) {
					sendGetUserFavorAdsListAsyn();
				}else if (ShouCang == 2) {
					sendGetUserFavorGoodsListAsyn();
				}
				onLoad();
			}
		}, ONREFRESH);
	}
	
	@Override
	public void onLoadMore() {
		listHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (thread != null && thread.isAlive() || (ShouCang == 1 ? mAdapter : mSAdapter) == null) {// nothing to follow while one loads or before a first page
					onLoad();
					return;
				}
				// The index comes from the rows already shown: with 10 ad rows, getCount() is 10
				// and index becomes 11.
				isLoadMore = true;
				if (ShouCang == 1) {
					index = mAdapter.getCount()+1 ;  //赋参数
					sendGetUserFavorAdsListAsyn();					
				}else if (ShouCang == 2) {
					index = mSAdapter.getCount()+1;
					sendGetUserFavorGoodsListAsyn();
				}
				onLoad();
			}
		}, ONLAODMORE);		
	}
	
	
	
	/**
	 * Binds ad items. Its list is the same ArrayList as mtemplist, so appended pages appear after
	 * notifyDataSetChanged.
	 */
	private class LvBatervadapter extends BaseAdapter {
		private Context mContext;
		private ArrayList<GetUserFavorAdsListResponsePayloadListItem> list = null;
				
		public LvBatervadapter(Context context, ArrayList<GetUserFavorAdsListResponsePayloadListItem> list) {
			super();
			this.mContext = context;
			this.list = list;
		}

		class ViewHolder{
			ImageView activity_advertising_collection_icon;
			TextView activity_advertising_collection_name;
			TextView activity_advertising_collection_content;

			public ViewHolder(View view) {
				activity_advertising_collection_icon =  (ImageView) view.findViewById(R.id.activity_advertising_collection_icon);
				activity_advertising_collection_name = (TextView) view.findViewById(R.id.activity_advertising_collection_name);
				activity_advertising_collection_content = (TextView) view.findViewById(R.id.activity_advertising_collection_content);
			}			
		}
		@Override
		public int getCount() {
			// A null list gives zero rows.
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			//提高listView加载的效率
			if (convertView == null || convertView.getTag() == null) {			
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_advertising_collection, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Universal Image Loader fills the icon from the item URL using the shared options.
			ImageLoader.getInstance().displayImage(list.get(position).getUrl(), holder.activity_advertising_collection_icon, options);
			holder.activity_advertising_collection_name.setText(list.get(position).getTitle());
			holder.activity_advertising_collection_content.setText(list.get(position).getDesc());
			
			// The listener is set again on every bind and captures the final position, so a
			// recycled row opens the item it currently shows, passing its adid under "adidStr".
			convertView.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("adidStr", list.get(position).getAdid());
					openActivityIn(JianYinyuanDetailActivity.class,bundle);
				}
			});
			return convertView;
		}
	}
	
	
	/**
	 * Same row layout as the ad adapter, but shows the goods intro and opens
	 * CommodityDetailsActivity with the item's gid.
	 */
	private class LvSBatervadapter extends BaseAdapter {
		private Context mContext;
		private ArrayList<GetUserFavorGoodsListResponsePayloadListItem> Slist = null;
				
		public LvSBatervadapter(Context context, ArrayList<GetUserFavorGoodsListResponsePayloadListItem> list) {
			super();
			this.mContext = context;
			this.Slist = list;
		}

		class ViewHolder{
			ImageView activity_advertising_collection_icon;
			TextView activity_advertising_collection_name;
			TextView activity_advertising_collection_content;

			public ViewHolder(View view) {
				activity_advertising_collection_icon =  (ImageView) view.findViewById(R.id.activity_advertising_collection_icon);
				activity_advertising_collection_name = (TextView) view.findViewById(R.id.activity_advertising_collection_name);
				activity_advertising_collection_content = (TextView) view.findViewById(R.id.activity_advertising_collection_content);
			}			
		}
		@Override
		public int getCount() {
			// A null list gives zero rows.
			return Slist != null ? Slist.size() : 0;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			//提高listView加载的效率
			if (convertView == null || convertView.getTag() == null) {			
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_advertising_collection, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Image, title and intro are read from the goods item at this position in the shared
			// mtempSlist.
			ImageLoader.getInstance().displayImage(Slist.get(position).getUrl(), holder.activity_advertising_collection_icon, options);
			holder.activity_advertising_collection_name.setText(Slist.get(position).getTitle());
			holder.activity_advertising_collection_content.setText(Slist.get(position).getIntro());
			
			convertView.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("gid", Slist.get(position).getGid());
					openActivityIn(CommodityDetailsActivity.class,bundle);
				}
			});
			return convertView;
		}
	}
}

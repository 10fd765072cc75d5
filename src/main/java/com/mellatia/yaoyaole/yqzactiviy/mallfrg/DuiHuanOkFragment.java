/*
 * Shows a pull-to-refresh, pull-to-load-more list of orders, choosing one of two server queries by
 * the DuiHuan value (1 or 2) given at construction. Each refresh or load-more request runs on a
 * new background thread, which stores the fetched page in mlist or mMerlist and signals
 * handlerlist with a message code. handlerlist, on the main thread, copies that page into the
 * shown list (mtemplist or mMertemplist), either replacing it on refresh or appending to it on
 * load-more, as decided by isLoadMore. The paging fields index, count, arrow and state are read by
 * both query methods to build each request.
 */
package com.mellatia.yaoyaole.yqzactiviy.mallfrg;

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
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.LookUpSpotOrders.LookUpSpotOrdersRequest;
import com.qualezo.yyl.protocol.LookUpSpotOrders.LookUpSpotOrdersRequestParameter;
import com.qualezo.yyl.protocol.LookUpSpotOrders.LookUpSpotOrdersResponse;
import com.qualezo.yyl.protocol.LookUpSpotOrders.LookUpSpotOrdersResponsePayload;
import com.qualezo.yyl.protocol.LookUpSpotOrders.OrdersResponsePayload;
import com.qualezo.yyl.protocol.MerGetSpotOrderList.MerGetSpotOrderListRequest;
import com.qualezo.yyl.protocol.MerGetSpotOrderList.MerGetSpotOrderListRequestParameter;
import com.qualezo.yyl.protocol.MerGetSpotOrderList.MerGetSpotOrderListResponse;
import com.qualezo.yyl.protocol.MerGetSpotOrderList.MerGetSpotOrderListResponsePayload;
import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.view.xlistview.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing the list view's listener lets pull-down and pull-up gestures call onRefresh and
 * onLoadMore.
 */
public class DuiHuanOkFragment extends BaseFragment implements XListView.IXListViewListener{
	private ImageView nonebac=null;
	private XListView mlistView=null;
	private MyListAdpter mAdapter=null;
	private MyMerListAdpter mMerAdapter=null;
	private Handler listHandler = null;
	/**
	 * Set before each request; handlerlist reads it to decide between appending the new page and
	 * replacing the whole list.
	 */
	private boolean isLoadMore = false;
	/**
	 * 1 selects the LookUpSpotOrders query and MyListAdpter, 2 selects MerGetSpotOrderList and
	 * MyMerListAdpter; any other value sends no request, though the loading indicators are still
	 * stopped.
	 */
	private int DuiHuan=0;//兑换界面所接受的参数
	/**
	 * The worker thread replaces this reference with each response page; handlerlist then copies
	 * its contents into mtemplist on the main thread.
	 */
	private List<OrdersResponsePayload> mlist=null;//已完成兑换界面请求下来的数据
	private List<OrdersResponsePayload> mtemplist=null;//mtemplist用来保存上拉上拉的数据
	private List<com.qualezo.yyl.protocol.MerGetSpotOrderList.OrdersResponsePayload> mMerlist=null;//已完成兑换界面请求下来的数据
	private List<com.qualezo.yyl.protocol.MerGetSpotOrderList.OrdersResponsePayload> mMertemplist=null;//mtemplist用来保存上拉上拉的数据
	private Thread thread=null;
	/**
	 * Reset to 0 on refresh and set from the adapter's item count on load-more, so it always
	 * reflects the last gesture before the request starts.
	 */
	private int index=0;//下标
	private int count=10;//一页显示的数量
	private int arrow=0;//0 表示下标向下+，1表示向上加，默认向下加
	/**
	 * Sent unchanged with every request; nothing in this class reassigns it.
	 */
	private int state=5;//1初始化未进行兑换，2生产中待领取，3已完成兑换，4各种原因取消兑换 5订单管理界面
	/**
	 * action
	 */
	private final int LOOKUPSPOTORDERSACTION=1;
	private final int MERGETSPOTORDERLISTACTION=2;
	
	/**
	 * Storing DuiHuan in the arguments Bundle lets onCreate restore it when the system recreates
	 * the fragment through the no-argument constructor.
	 */
	public DuiHuanOkFragment(int DuiHuan){
		this.DuiHuan=DuiHuan;
		Bundle arguments = new Bundle();
		arguments.putInt("DuiHuan", DuiHuan);
		setArguments(arguments);
	}

	/** For the system, which recreates the fragment from its arguments after a restart. */
	public DuiHuanOkFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are null only when the no-argument constructor ran without arguments being
		// set; DuiHuan then stays 0 and no query is ever sent.
		if (getArguments() != null) {
			DuiHuan = getArguments().getInt("DuiHuan");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_shangcheng_duihuanok, container, false);
		
	}
	@Override
	protected void onInitData() {
		// The lists start empty here, so handlerlist can call clear and addAll on them before any
		// response has arrived.
		nonebac=(ImageView) getView().findViewById(R.id.nonebac);
		listHandler=new Handler();
		mlist=new ArrayList<OrdersResponsePayload>();
		mtemplist=new ArrayList<OrdersResponsePayload>();
		mMerlist=new ArrayList<com.qualezo.yyl.protocol.MerGetSpotOrderList.OrdersResponsePayload>();
		mMertemplist=new ArrayList<com.qualezo.yyl.protocol.MerGetSpotOrderList.OrdersResponsePayload>();
		mlistView=(XListView) getActivity().findViewById(R.id.duihuanok_listview);
	}
	@Override
	protected void onResload() {
		// Enables the pull-up gesture that leads to onLoadMore; this listener registration is what
		// connects the list view to this fragment.
		mlistView.setPullLoadEnable(true);
		mlistView.setXListViewListener(this);
		mlistView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}
	@Override
	public void onStart() {
		super.onStart();
		// 自动刷新一次界面
		if(NetUtil.checkNet(getActivity())){
			mlistView.startRefresh();
		}else{
			showToast("没有网络,请稍后再试");
		}
	}
	
	@Override
	protected void setMyViewClick() {
		
	}
	@Override
	public void onClick(View v) {
		
	}	
	
	/**
	 *兑换界面，已完成兑换界面 请求网络得到添值
	 */
	public void sendLookUpSpotOrdersAsyn() {
		thread = new Thread() {// 创建线程
			@Override
			public void run() {
				lookUpSpotOrdersAction();// 执行查询请求
			}
		};
		thread.start();// 执行线程任务
	}
	/**
	 * Runs on the worker thread started by sendLookUpSpotOrdersAsyn, so it touches no views and
	 * reports only through handlerlist message codes.
	 */
	public void lookUpSpotOrdersAction(){
		
		LookUpSpotOrdersRequest request = new LookUpSpotOrdersRequest();
		LookUpSpotOrdersRequestParameter parameter = new LookUpSpotOrdersRequestParameter();
		request.setAuthenticationToken(App.getInstance().getAut());//放入登录得到的秘钥
		parameter.setCount(count);//一页显示的数量
		parameter.setIndex(index);//下标
		parameter.setArrow(arrow);//0 表示下标向下+，1表示向上加，默认向下加
		parameter.setState(state);//2生产中待领取，3已完成兑换，4各种原因取消兑换 5订单管理界面
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/Main";// 请求地址
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;// 响应的json数据对象
		try {
			// Any exception from building or sending the request leaves responseObject null, which
			// falls through to message 10.
			responseObject = sender.send(new JSONObject(request.toJSONString()));// 发送json格式字符串数据，返回后台json格式的数据
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (responseObject != null) {// 判断json不为null，进行下一步处理
			try {
				// 0 means success and leads to message 1; 500 leads to 10; 5011 (login no longer
				// valid) leads to 5011; any other code leads to 5004.
				int ret = (Integer) responseObject.get("ret");// 返回结果，根据返回的数字判断操作是否成功
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					LookUpSpotOrdersResponse response = new LookUpSpotOrdersResponse();
					try {
						// A malformed or incomplete response body is reported as message 10 and
						// stops here, so mlist keeps its previous page.
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e1) {
						e1.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					LookUpSpotOrdersResponsePayload payload=(LookUpSpotOrdersResponsePayload) response.getPayload();
					mlist=payload.getOrdersList();
					handlerlist.sendEmptyMessage(1);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);//失败
				} else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);
				} else {
					// handlerlist has no case for 5004, so this outcome shows nothing to the user.
					handlerlist.sendEmptyMessage(5004);//失败
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			handlerlist.sendEmptyMessage(10);//失败
		}
	}
	/**
	 *商品管理界面,已完成兑换界面 请求网络得到添值
	 */
	public void sendMerGetSpotOrderListAsyn() {
		thread = new Thread() {// 创建线程
			@Override
			public void run() {
				merGetSpotOrderListAction();// 执行查询请求
			}
		};
		thread.start();// 执行线程任务
	}
	/**
	 * Same flow as lookUpSpotOrdersAction, but for the MerGetSpotOrderList types; success fills
	 * mMerlist and sends message 2 instead of 1.
	 */
	public void merGetSpotOrderListAction(){
		
		MerGetSpotOrderListRequest request = new MerGetSpotOrderListRequest();
		MerGetSpotOrderListRequestParameter parameter = new MerGetSpotOrderListRequestParameter();
		request.setAuthenticationToken(App.getInstance().getAut());//放入登录得到的秘钥
		parameter.setCount(count);//一页显示的数量
		parameter.setIndex(index);//下标
		parameter.setArrow(arrow);//0 表示下标向下+，1表示向上加，默认向下加
		parameter.setState(state);//2生产中待领取，3已完成兑换，4各种原因取消兑换 5订单管理界面
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/Main";// 请求地址
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;// 响应的json数据对象
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));// 发送json格式字符串数据，返回后台json格式的数据
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (responseObject != null) {// 判断json不为null，进行下一步处理
			try {
				int ret = (Integer) responseObject.get("ret");// 返回结果，根据返回的数字判断操作是否成功
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					MerGetSpotOrderListResponse response = new MerGetSpotOrderListResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e1) {
						e1.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					MerGetSpotOrderListResponsePayload payload=(MerGetSpotOrderListResponsePayload) response.getPayload();
					mMerlist=payload.getOrdersList();
					handlerlist.sendEmptyMessage(2);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);//失败
				} else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);
				} else {
					handlerlist.sendEmptyMessage(5004);//失败
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			handlerlist.sendEmptyMessage(10);//失败
		}
	}


	@SuppressLint("HandlerLeak") 
	Handler handlerlist= new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Load-more appends in place; the adapter keeps a reference to mtemplist itself,
				// so notifying it is enough to show the new rows.
				if(isLoadMore){
					mtemplist.addAll(mlist);
					mAdapter.notifyDataSetChanged();
				}else{
				
					// Refresh empties the shown list and attaches a new adapter, which also resets
					// the list to the first page's rows.
					mtemplist.clear();
					mtemplist.addAll(mlist);
					mAdapter=new MyListAdpter(getActivity(), mtemplist);
					mlistView.setAdapter(mAdapter);
				}
				// The empty-state image is only hidden here; nothing in this class makes it
				// visible again.
				if(mtemplist.size()!=0){
					nonebac.setVisibility(View.GONE);
				}
				break;
			case 2:
				if(isLoadMore){
					mMertemplist.addAll(mMerlist);
					mMerAdapter.notifyDataSetChanged();
				}else{
				
					mMertemplist.clear();
					mMertemplist.addAll(mMerlist);
					mMerAdapter=new MyMerListAdpter(getActivity(), mMertemplist);
					mlistView.setAdapter(mMerAdapter);
				}
				if(mMertemplist.size()!=0){
					nonebac.setVisibility(View.GONE);
				}
				break;
			case 10:
				if (getActivity() != null) {
					// Guarded because the fragment may have been detached by the time a late
					// failure message arrives.
					showToast(getActivity().getResources().getString(R.string.kong));
				}
				break;
			// 登录失效
			case 5011:
				showToast("登录失效，请重新登录");
				// Clearing the stored token before opening the login screen keeps later requests
				// from reusing the one the server rejected.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			}
		};
	};
	
	/**
	 * 显示停止加载
	 */
	private void onLoad() {
		// Stops both the pull-down and pull-up indicators, whichever gesture started the request.
		mlistView.stopRefresh();
		mlistView.stopLoadMore();
		mlistView.setRefreshTime("刚刚");
	}
	@Override
	public void onRefresh() {
		// Posted to listHandler after the ONREFRESH delay, so the runnable runs on the main thread
		// and can safely reset index and isLoadMore.
		listHandler.postDelayed(new Runnable() {
			public void run() {
				index=0;
				isLoadMore = false;
				if(DuiHuan==1){
					sendLookUpSpotOrdersAsyn();
				}else if (DuiHuan==2) {
					sendMerGetSpotOrderListAsyn();
				}
				// Runs right after the request thread starts, so the indicators stop without
				// waiting for the response.
				onLoad();
			}
		}, ONREFRESH);
	}

	@Override
	public void onLoadMore() {
		listHandler.postDelayed(new Runnable() {
			public void run() {
				// Before a first page there is no adapter to count from, so the gesture just stops
				// its indicator.
				if ((DuiHuan == 1 ? mAdapter : mMerAdapter) == null) {// nothing to follow before a first page
					onLoad();
					return;
				}
				isLoadMore = true;
				if(DuiHuan==1){
					// With 10 rows shown, index becomes 10 + 1 = 11, and the next request asks for
					// count 10 from that index with arrow 0.
					index=mAdapter.getCount()+1;
					sendLookUpSpotOrdersAsyn();
				}else if (DuiHuan==2) {
					index=mMerAdapter.getCount()+1;
					sendMerGetSpotOrderListAsyn();
				}
				onLoad();
			}
		}, ONLAODMORE);
	}
	/**
	 * 已完成兑换界面适配器
	 */
	public class MyListAdpter extends BaseAdapter {
		private Context context = null;
		private List<OrdersResponsePayload> list = null;
		public MyListAdpter(Context context, List<OrdersResponsePayload> list) {
			this.context = context;
			this.list = list;
		}
		public int getCount() {
			return list.size();
		}
		public Object getItem(int position) {
			return list.get(position);
		}
		public long getItemId(int position) {
			return position;
		}
		/**
		 * Reuses recycled rows through the ViewHolder stored in each row's tag, so findViewById
		 * runs only when a row is first inflated.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_sc_duihuan, null);
				viewHolder = new ViewHolder();
				viewHolder.duihuan_image = (ImageView) convertView.findViewById(R.id.duihuan_image);
				viewHolder.duihuan_name = (TextView) convertView.findViewById(R.id.duihuan_name);
				viewHolder.duihuan_time = (TextView) convertView.findViewById(R.id.duihuan_time);
				viewHolder.duihuan_yinyuan = (TextView) convertView.findViewById(R.id.duihuan_yinyuan);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.duihuan_name.setText(list.get(position).getTitle());
			viewHolder.duihuan_time.setText(list.get(position).getUpdateDate());
			// The price is passed through getDouble before being turned into text, so the shown
			// string comes from that conversion rather than the raw value.
			viewHolder.duihuan_yinyuan.setText(String.valueOf(getDouble(list.get(position).getPrice())));
			// 商品图片
			ImageLoader.getInstance().displayImage(list.get(position).getGoodsImageUrl(),
					viewHolder.duihuan_image, options);
			
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					

					
				}
			});
			return convertView;
		}
		private class ViewHolder {
			private ImageView duihuan_image=null;
			private TextView duihuan_name=null,duihuan_time=null,duihuan_yinyuan=null;
		}
	}
	/**
	 * 商品管理界面适配器
	 */
	public class MyMerListAdpter extends BaseAdapter {
		private Context context = null;
		private List<com.qualezo.yyl.protocol.MerGetSpotOrderList.OrdersResponsePayload> list = null;
		public MyMerListAdpter(Context context, List<com.qualezo.yyl.protocol.MerGetSpotOrderList.OrdersResponsePayload> list) {
			this.context = context;
			this.list = list;
		}
		public int getCount() {
			return list.size();
		}
		public Object getItem(int position) {
			return list.get(position);
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_sc_duihuan, null);
				viewHolder = new ViewHolder();
				viewHolder.duihuan_image = (ImageView) convertView.findViewById(R.id.duihuan_image);
				viewHolder.duihuan_name = (TextView) convertView.findViewById(R.id.duihuan_name);
				viewHolder.duihuan_time = (TextView) convertView.findViewById(R.id.duihuan_time);
				viewHolder.duihuan_yinyuan = (TextView) convertView.findViewById(R.id.duihuan_yinyuan);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.duihuan_name.setText(list.get(position).getTitle());
			viewHolder.duihuan_time.setText(list.get(position).getUpdateDate());
			viewHolder.duihuan_yinyuan.setText(String.valueOf(getDouble(list.get(position).getPrice())));
			// 商品图片
			ImageLoader.getInstance().displayImage(list.get(position).getGoodsImageUrl(),
					viewHolder.duihuan_image, options);
			
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					

					
				}
			});
			return convertView;
		}
		private class ViewHolder {
			private ImageView duihuan_image=null;
			private TextView duihuan_name=null,duihuan_time=null,duihuan_yinyuan=null;
		}
	}
	
}

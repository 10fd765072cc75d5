/*
 * Ranking list screen. Each time the activity starts, the XListView is asked to refresh; onRefresh
 * then resets paging and starts a background request, and getLottoShootResultListAction posts its
 * outcome to handlerlist. On success the handler copies the received rows into mtemplist, which
 * backs MyListAdapter, and shows the user's own rank and score from the payload. The worker thread
 * hands data to the main thread through the mlist and payload fields, which it sets before sending
 * the success message. An expired login clears the stored token and opens LoginActivity.
 */
package com.mellatia.yaoyaole.fragment.hudongact;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.UserGetLottoIntegralList.UserGetLottoIntegralIntegralListResponsePayload;
import com.qualezo.yyl.protocol.UserGetLottoIntegralList.UserGetLottoIntegralListRequest;
import com.qualezo.yyl.protocol.UserGetLottoIntegralList.UserGetLottoIntegralListRequestParameter;
import com.qualezo.yyl.protocol.UserGetLottoIntegralList.UserGetLottoIntegralListResponse;
import com.qualezo.yyl.protocol.UserGetLottoIntegralList.UserGetLottoIntegralListResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.CommonUtility;
import com.mellatia.yaoyaole.view.xlistview.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分排名
 */
public class JiFenResultListActivity extends BaseActivity implements XListView.IXListViewListener{
	private XListView mlistView;
	/**
	 * mlist holds the page from the latest response and is replaced, not appended to, by the
	 * worker thread. mtemplist is the list the adapter displays, and it accumulates rows when
	 * loading more.
	 */
	private List<UserGetLottoIntegralIntegralListResponsePayload> mlist = null;
	private List<UserGetLottoIntegralIntegralListResponsePayload> mtemplist = null;
	private Handler listHandler;
	private MyListAdapter mAdapter;
	/**
	 * Decides how handlerlist merges a response: true appends to mtemplist, while false replaces
	 * it and rebuilds the adapter; onRefresh sets it to false.
	 */
	private boolean isLoadMore = false;				//是否上拉加载 为true 加载更多 为false刷新
	private TextView userid = null;
	private TextView time = null;
	private UserGetLottoIntegralListResponsePayload payload = null;
	private LinearLayout ll = null;
	private Thread thread = null;
	
	private int index = 0;
	private int count = 10;
	private int arrow = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lotto_shoot_result_list);
		initJyyTop();
		init();
	}

	@Override
	protected void onInitData() {
		// Plain Handler on the main thread, used only to delay the refresh and load-more
		// callbacks.
		listHandler = new Handler();
		mlist = new ArrayList<UserGetLottoIntegralIntegralListResponsePayload>();
		mtemplist = new ArrayList<UserGetLottoIntegralIntegralListResponsePayload>();
		mlistView = (XListView) this.findViewById( R.id.dianbolistview );	
		userid = (TextView) this.findViewById( R.id.userid );
		time = (TextView) this.findViewById( R.id.time );
		ll = (LinearLayout) this.findViewById( R.id.ll );
		ll.setVisibility( View.VISIBLE );
		
	}
	
	
	@Override
	protected void onResload() {
		include_yqz_text.setText("积分排行");
        mlistView.setPullLoadEnable(true);
        mlistView.setXListViewListener(this);
        mlistView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// A refresh is requested every time the activity becomes visible, so returning from
		// another screen such as LoginActivity reloads the ranking.
		mlistView.startRefresh();
	}
	
	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		include_yqz_sjxq.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:		finish();		break;
		default:break;
		}
	}
	
	
	
	/**
	 * 在后台线程中获取积分排行列表
	 */
	public void sendGetLottoShootResultListAsyn(){
		thread = new Thread(){
			@Override
			public void run() {
				getLottoShootResultListAction();
			}
		};
		thread.start();
	}
	
	/*
	 * 发送积分排行列表的请求
	 */
	public void getLottoShootResultListAction(){
		UserGetLottoIntegralListRequest request = new UserGetLottoIntegralListRequest();
		UserGetLottoIntegralListRequestParameter userGetLottoIntegralListRequestParameter = new UserGetLottoIntegralListRequestParameter();
		request.setParameter(userGetLottoIntegralListRequestParameter);
		request.setAuthenticationToken(App.getInstance().getAut());
		String requestString = null;
		try {
			requestString = request.toJSONString();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(requestString));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (responseObject != null) {
			try {
				// 0 parses the response, 5011 forces a new login, and 500 and parse errors post
				// 10. Any other code posts 5004, which falls to the handler's default branch and
				// changes nothing on screen.
				int ret = (Integer)responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					//解析积分排行列表响应
					UserGetLottoIntegralListResponse userGetLottoIntegralListResponse = new UserGetLottoIntegralListResponse();
					try {
						userGetLottoIntegralListResponse.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					
					//保存积分排行数据并通知界面
					payload = (UserGetLottoIntegralListResponsePayload) userGetLottoIntegralListResponse.getPayload();
					mlist = payload.getIntegralList();
					
					handlerlist.sendEmptyMessage(GETINTEGRALLISTACTION);
				} else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);
				}else if(ret == 500){
					handlerlist.sendEmptyMessage(10);
				} else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}
	/**
	 * 加载数据列表
	 */
	private final int GETINTEGRALLISTACTION = 1;	//积分列表显示
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETINTEGRALLISTACTION:
				if(isLoadMore){//判断是加载还是下拉刷新，如果是下拉刷新的话，去掉原先的，添加新的
					mtemplist.addAll(mlist);
					// The adapter holds a reference to mtemplist itself, so appending to that list
					// and notifying is enough to show the new rows.
					mAdapter.notifyDataSetChanged();
				}else{
					// On refresh, mtemplist is emptied and refilled from the new page, then a
					// fresh adapter is set over it.
					mtemplist.clear();
					mtemplist.addAll(mlist);		
					mAdapter = new MyListAdapter(JiFenResultListActivity.this,mtemplist);
					mlistView.setAdapter(mAdapter);
				}
				// The server index is zero-based: a myindex of 0 is shown as rank 1, and 9 as rank
				// 10.
				int numint = payload.getMyindex()+1;
				userid.setText("我的排名:"+numint);
				time.setText("我的积分:"+payload.getMyintegral());
				// nonebac is hidden once any row exists; nothing here shows it again if the list
				// later comes back empty.
				if( mtemplist.size() != 0 ){
					nonebac.setVisibility(View.GONE);
				}
				break;
			case 10: showToast( getResources().getString( R.string.kong ) ); break;
			case 5011:	//登录失效，需要重新登录
				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			default:break;
			}
		};
	};
	private void onLoad() {
		mlistView.stopRefresh();
		mlistView.stopLoadMore();
		mlistView.setRefreshTime("刚刚");
	}

	// 下拉发生
	@Override
	public void onRefresh() {
		listHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				index = 0;
				isLoadMore = false;
				sendGetLottoShootResultListAsyn();
				// onLoad runs right after the request thread starts, so the indicator stops before
				// the response arrives; the rows appear later, when handlerlist gets the message.
				onLoad();
			}
		}, ONREFRESH);
	}

	// 上拉发生
	@Override
	public void onLoadMore() {
		// After the delay this only stops the indicators; it starts no request and leaves
		// isLoadMore unchanged.
		listHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onLoad();
			}
		}, ONLAODMORE);
	}
	
	/*
	 * 适配器区域
	 */
	public class MyListAdapter extends BaseAdapter {
		private Context mContext;
		private List<UserGetLottoIntegralIntegralListResponsePayload> list = null;
	
		/**
		 * The adapter keeps the list it is given rather than a copy, so changes to mtemplist show
		 * after notifyDataSetChanged.
		 */
		public MyListAdapter(Context context, List<UserGetLottoIntegralIntegralListResponsePayload> list) {
			mContext = context;
			this.list = list;
		}
	
		@Override
		public int getCount() {
			return list.size();
		}
	
		@Override
		public Object getItem(int position) {
			return list.get(position);
		}
	
		@Override
		public long getItemId(int position) {
			return position;
		}
	
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;	
			// Each row is inflated once and its child views are cached in a ViewHolder stored as
			// the tag, so recycled rows skip the findViewById lookups.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jifenlist, null);
				holder = new ViewHolder();	
				holder.userid = (TextView) convertView.findViewById(R.id.userid);
				holder.userNum = (TextView) convertView.findViewById(R.id.userNum);
				holder.usericon = (ImageView) convertView.findViewById(R.id.usericon);
				holder.time = (TextView) convertView.findViewById(R.id.time);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Rank is index plus one, as for the user's own rank: an index of 0 shows 1.
			int numint = list.get(position).getIndex()+1;
			holder.userNum.setText(""+numint);
			String name = list.get(position).getUsername();
			
			// 手机号用户名中间四位打码显示
			if (CommonUtility.isPhoneNumber(name)) {
				// Keeps the first three characters and everything from index 7 on, with four
				// asterisks between them; for example, 12345678901 becomes 123****8901.
				String phone = name.substring(0, 3)+"****"+name.substring(7, name.length());
				holder.userid.setText(phone);
			}else {
				holder.userid.setText("用户名:"+list.get(position).getUsername());
			}
			
			holder.time.setText("积分:"+list.get(position).getIntegral());
			// Universal Image Loader loads the avatar URL into the row's ImageView using the
			// options field.
			ImageLoader.getInstance().displayImage(list.get(position).getUrl(), holder.usericon,options);
			return convertView;
		}
	}
	static class ViewHolder {
		private TextView userid;
		private ImageView usericon;
		private TextView time;
		private TextView userNum;
	}

}

/*
 * Shows the signed-in user's questions to customer service in a pull-to-refresh list, fetched from
 * the server one page at a time. onStart asks the list to refresh when the device is online and a
 * token is stored. onRefresh and onLoadMore post delayed runnables that set index and isLoadMore,
 * and then sendUserGetCustomListAsyn runs userGetCustomListAction on a new thread. That thread
 * stores the parsed page in mlist and posts a code to handlerlist. On the main thread, handlerlist
 * then replaces or extends mtemplist, shows an error toast, or sends the user to log in again.
 */
package com.mellatia.yaoyaole.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.qualezo.yyl.protocol.UserGetCustomList.UserGetCustomListRequest;
import com.qualezo.yyl.protocol.UserGetCustomList.UserGetCustomListRequestParameter;
import com.qualezo.yyl.protocol.UserGetCustomList.UserGetCustomListResponse;
import com.qualezo.yyl.protocol.UserGetCustomList.UserGetCustomListResponsePayload;
import com.qualezo.yyl.protocol.UserGetCustomList.UserGetCustomListResponsePayloadCustom;
import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.kefu.activity.KehuTwActivity;
import com.mellatia.yaoyaole.kefu.activity.KehuXqActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.GetTimeUtil;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.util.SPUtils;
import com.mellatia.yaoyaole.view.xlistview.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KeFuFragment extends BaseFragment implements XListView.IXListViewListener{
	
	/**
	 * 下拉刷新listview
	 */
	private XListView mlistView = null;
	/**
	 * Created on the first non-load-more result and null until then, which onLoadMore checks
	 * before computing the next index.
	 */
	private MyListAdpter mAdapter = null;
	/**
	 * Created in onInitData on the main thread and used only to delay the refresh and load-more
	 * work.
	 */
	private Handler listHandler = null;
	/**
	 * 向客服提问控件
	 */
	private TextView tiwen = null;
	
	/**
	 * mlist holds just the latest page written by the worker thread; mtemplist accumulates the
	 * rows shown and is the same list object the adapter reads.
	 */
	private List<UserGetCustomListResponsePayloadCustom> mlist = null;
	private List<UserGetCustomListResponsePayloadCustom> mtemplist = null;
	/**
	 * Set by the delayed runnables before the request thread starts, and read by handlerlist to
	 * choose between appending and replacing.
	 */
	private boolean isLoadMore = false;
	private Thread thread = null;
	/**
	 * Paging offset sent as the request index; refresh resets it to 0, and load more sets it from
	 * the adapter's row count.
	 */
	private int index = 0;
	private int count = 10;
	/**
	 * Message code that handlerlist treats as a successfully parsed page now waiting in mlist.
	 */
	private final int GETCUSTOMLISTACTION= 1;
	
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {//客服列表对应Handler
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETCUSTOMLISTACTION:
				if(isLoadMore){
					// Load more: the adapter already wraps mtemplist, so appending and notifying
					// is enough to show the new rows.
					mtemplist.addAll(mlist);
					mAdapter.notifyDataSetChanged();
				}else{
					// Refresh: drops the old rows and binds a new adapter to the same mtemplist.
					mtemplist.clear();
					mtemplist.addAll(mlist);
					mAdapter = new MyListAdpter(getActivity(), mtemplist);	
					mlistView.setAdapter(mAdapter);
				}
				// The empty background is only hidden here; nothing in this handler shows it
				// again.
				if(mtemplist.size() != 0){
					nonebac.setVisibility(View.GONE);
				}
				// The activity can be gone by the time the message arrives; the stored time falls
				// back to the given default text.
				if(getActivity() != null){
					mlistView.setRefreshTime((String)SPUtils.get(getActivity(), "KefuFragmentRefreshTime", "未刷新状态"));
				}
				break;
			// Sent for a parse failure, a ret of 500, or no response at all.
			case 10:
				if(getActivity() != null){
					showToast(getActivity().getResources().getString(R.string.kong));
				}
				break;

			case 5011:
				showToast("登录失效，请重新登录");
				// Clearing the token makes the later isEmpty checks skip requests until the user
				// logs in again.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_kefu, container, false);
	}

	@Override
	protected void onInitData() {
		initHeader();
		listHandler = new Handler();
		mlist = new ArrayList<UserGetCustomListResponsePayloadCustom>();
		mtemplist = new ArrayList<UserGetCustomListResponsePayloadCustom>();
		// Both views are looked up through the activity's view hierarchy, so the fragment's layout
		// must already be attached.
		tiwen = (TextView) getActivity().findViewById(R.id.tiwen);
		mlistView = (XListView) getActivity().findViewById(R.id.kehu_listview);
	}

	@Override
	protected void onResload() {
		// Enables pull-up loading and makes this fragment receive the onRefresh and onLoadMore
		// callbacks.
		mlistView.setPullLoadEnable(true);
		mlistView.setXListViewListener(this);
		mlistView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	/*
	 * 每次onStart时刷新数据
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (NetUtil.checkNet(getActivity())) {
			if (!TextUtils.isEmpty(App.getInstance().getAut())) {
				// Nothing is requested without a token, and nothing is requested while offline.
				mlistView.startRefresh();
			}
		} else {
			showToast("没有网络,请稍后再试");
		}
	}
	
	@Override
	protected void setMyViewClick() {
		tiwen.setOnClickListener(this);
		// Marks the home tab as selected whenever this fragment sets up its clicks.
		radiobutton_select_home.setChecked(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tiwen:
			// Asking a question needs both a network connection and a login; without a token the
			// user is sent to the login screen.
			if (NetUtil.checkNet(getActivity())) {
				if (!TextUtils.isEmpty(App.getInstance().getAut())) {
					openActivity(KehuTwActivity.class);
				} else {
					openActivity(LoginActivity.class);
				}
			} else {
				showToast("没有网络,请稍后再试");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 开启线程请求用户获得联系列表数据子线程
	 */
	public void sendUserGetCustomListAsyn() {
		/**
		 * 开启子线程去请求
		 */
		thread = new Thread() {
			@Override
			public void run() {
				// 用户获得联系列表数据
				userGetCustomListAction();
			}
		};
		thread.start();
	}

	/**
	 * 用户获得联系列表
	 */
	public void userGetCustomListAction() {
		/**
		 * 用户获得联系列表数据协议（UserGetCustomList）：
		 */
		// （1）请求对象
		UserGetCustomListRequest request = new UserGetCustomListRequest();
		// 创建请求数据对象
		UserGetCustomListRequestParameter parameter = new UserGetCustomListRequestParameter();
		// 对请求对象的authToken字段赋值
		request.setAuthenticationToken(App.getInstance().getAut());
		// (1)对请求对象的count字段赋值
		parameter.setCount(count);
		// (2)对请求对象的index字段赋值
		parameter.setIndex(index);
		// 对请求对象的parameter字段赋值
		request.setParameter(parameter);

		// （2）服务器地址
		String requestUrl = "http://203.0.113.10:8088/Main";
		// （3）创建请求发送器
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		// Stays null if sending throws, which the else branch turns into code 10.
		JSONObject responseObject = null;
		try {
			// sender.send(new JSONObject(request.toJSONString()))的返回值responseObject即为服务器发回的JSON对象
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		/*
		 * （4）根据响应对象获取返回码
		 */
		if (responseObject != null) {
			try {
				// 从responseObject获取返回码ret
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {// 如果ret=0，访问成功
					UserGetCustomListResponse response = new UserGetCustomListResponse();
					/**
					 * 解析JSON数据包
					 */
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
					/**
					 * 获取payload
					 */
					UserGetCustomListResponsePayload payload = (UserGetCustomListResponsePayload) response
							.getPayload();
					// Assigned before the message is sent, so handlerlist reads this page once the
					// message is handled.
					mlist = payload.getCustom();
					handlerlist.sendEmptyMessage(GETCUSTOMLISTACTION);
				} else if (ret == 500) {
					handlerlist
							.sendEmptyMessage(10);
				} else if (ret == 5011) {
					handlerlist
							.sendEmptyMessage(5011);
				} else {
					handlerlist
							.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			// 如果responseObject为null，则说明与服务器连接失败或网络问题
			handlerlist.sendEmptyMessage(10);
		}
	}

	private void onLoad() {
		// Stops both indicators right after the request thread starts, without waiting for the
		// response.
		mlistView.stopRefresh();
		mlistView.stopLoadMore();
		mlistView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		String time = new Date().toLocaleString();
		// Saved under the same key that handlerlist reads back as the list's refresh time.
		SPUtils.put(getActivity(), "KefuFragmentRefreshTime", time);
		mlistView.setRefreshTime(time);
		listHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				index = 0;
				isLoadMore = false;
				if (!TextUtils.isEmpty(App.getInstance().getAut())) {
					sendUserGetCustomListAsyn();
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
				if (mAdapter == null) {// nothing to follow before a first page
					onLoad();
					return;
				}
				// With 10 rows shown, the next request asks for index 11.
				index = mAdapter.getCount()+1;
				isLoadMore = true;
				if (!TextUtils.isEmpty(App.getInstance().getAut())) {
					sendUserGetCustomListAsyn();
				}
				onLoad();
			}
		}, ONLAODMORE);
	}
	
	/**
	 * Wraps the list it is given rather than a copy, so changes to mtemplist show up after
	 * notifyDataSetChanged.
	 */
	public class MyListAdpter extends BaseAdapter {
		private Context context = null;
		private List<UserGetCustomListResponsePayloadCustom> list = null;

		public MyListAdpter(Context context,
				List<UserGetCustomListResponsePayloadCustom> list) {
			super();
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			// A null list counts as empty, giving 0 rows.
			return null == list ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		private class ViewHolder {
			private ImageView kehutouxiang;
			private TextView kehubj;
			private TextView kehuname;
			private TextView kehuneirong;
			private TextView kehutime;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder holder;
			if(convertView == null){
				// Only new rows are inflated; recycled rows reuse the holder stored in their tag.
				convertView = LayoutInflater.from(context).inflate(R.layout.item_kehu, null);
				holder = new ViewHolder();
				holder.kehutouxiang = (ImageView) convertView.findViewById(R.id.kehutouxiang);
				holder.kehubj = (TextView) convertView.findViewById(R.id.kehubj);
				holder.kehuname = (TextView) convertView.findViewById(R.id.kehuname);
				holder.kehuneirong = (TextView) convertView.findViewById(R.id.kehuneirong);
				holder.kehutime = (TextView) convertView.findViewById(R.id.kehutime);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			// Resets visibility because a recycled row may have been hidden for a state 2 item.
			convertView.setVisibility(View.VISIBLE);
			// State 0 shows red unanswered text, 1 green answered text, and 2 hides the row; any
			// other value leaves the label as it was.
			if(list.get(position).getState()==0){
				holder.kehubj.setText("未回复");
				holder.kehubj.setTextColor(getResources().getColor(R.color.red));
			}else if(list.get(position).getState()==1){
				holder.kehubj.setText("已回复");
				holder.kehubj.setTextColor(getResources().getColor(R.color.green));
			}else if(list.get(position).getState()==2){
				convertView.setVisibility(View.GONE);
			}
			holder.kehuname.setText(list.get(position).getTitle());
			holder.kehuneirong.setText(list.get(position).getAsk());
			/**
			 *  显示提问时间
			 */
			holder.kehutime.setText(GetTimeUtil.getTime(list.get(position).getAsktime()));
			/**
			 * 显示客户头像
			 */
			ImageLoader.getInstance().displayImage(App.getInstance().getHeadUrl(),
					holder.kehutouxiang, options);
			
			
			// Passes each field of the tapped item to the detail screen under fixed keys such as
			// idStr and state.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putInt("idStr", list.get(position).getId());
					bundle.putString("title", list.get(position).getTitle());
					bundle.putString("ask", list.get(position).getAsk());
					bundle.putString("reply", list.get(position).getReply());
					bundle.putString("asktime", list.get(position).getAsktime());
					bundle.putString("replytime", list.get(position).getReplytime());
					bundle.putInt("state", list.get(position).getState());
					openActivityIn(KehuXqActivity.class, bundle);
				}
			});
			
			
			return convertView;
		}

	}

}

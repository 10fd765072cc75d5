/*
 * Lists the user's won prizes in pages in an XListView that supports pull-to-refresh and
 * load-more. Each refresh or load-more posts a delayed runnable that sets index and isLoadMore and
 * then starts a worker thread. That thread requests a page of count items with lottoStatus 1 and
 * stores it in mlist. handlerlist, on the main thread, either replaces mtempList with the page and
 * installs a new adapter, or appends to mtempList and notifies the existing adapter. Tapping a row
 * opens LottoShootAwardsMsgActivity for that row's award code; ret 5011 clears the token and opens
 * the login screen.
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
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetLottoShootResultList.GetLottoShootResultListRequest;
import com.qualezo.yyl.protocol.GetLottoShootResultList.GetLottoShootResultListRequestParameter;
import com.qualezo.yyl.protocol.GetLottoShootResultList.GetLottoShootResultListResponse;
import com.qualezo.yyl.protocol.GetLottoShootResultList.GetLottoShootResultListResponsePayload;
import com.qualezo.yyl.protocol.GetLottoShootResultList.LottoShootResultResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.view.xlistview.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LottoShootResultListActivity extends BaseActivity implements XListView.IXListViewListener {

	/**
	 * This main-thread handler is used only to delay refresh and load-more work by ONREFRESH and
	 * ONLAODMORE.
	 */
	private Handler listHandler;
	private XListView mlistView;
	private MyListAdapter mAdapter;
	/**
	 * Holds the latest page from the server and is replaced wholesale by the worker thread; it is
	 * never bound to the list directly.
	 */
	private List<LottoShootResultResponsePayload> mlist = null;
	/**
	 * These are the accumulated rows backing the adapter; the adapter holds this same list object,
	 * so changing it and then notifying updates the view.
	 */
	private List<LottoShootResultResponsePayload> mtempList = null;
	/**
	 * Chooses between append and replace in handlerlist, and is set before each request starts.
	 */
	private boolean isLoadMore = false;
	private Thread thread = null;
	
	/**
	 * index, count and arrow are sent as paging parameters; index is reset to 0 on refresh and
	 * count stays 10.
	 */
	private int index = 0;
	private int count = 10;
	private int arrow = 0;

	/**
	 * Message code for a page that is ready to display.
	 */
	private final int GETRESULTLISTACTION = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lotto_shoot_result_list);
		initJyyTop();
		init();
	}
	
	@Override
	protected void onInitData() {

		listHandler = new Handler();
		mlist = new ArrayList<LottoShootResultResponsePayload>();
		mtempList = new ArrayList<LottoShootResultResponsePayload>();

		mlistView = (XListView) findViewById(R.id.dianbolistview);
		
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("中奖列表");
		// Enables the footer so load-more can fire; this activity listens for both refresh and
		// load-more.
		mlistView.setPullLoadEnable(true);
		mlistView.setXListViewListener(this);
		mlistView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
		// Shows the second header button, which onClick uses to open JiFenResultListActivity.
		include_yqz_sjxq.setVisibility(View.VISIBLE);
		include_yqz_sjxq.setText("积分排行");
	}
	
	
	
	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		include_yqz_sjxq.setOnClickListener(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// This runs on every return to the screen, not only the first launch, so coming back from
		// a detail page asks the list to refresh again.
		mlistView.startRefresh();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:
			finish();
			break;
		case R.id.include_yqz_sjxq:
			openActivity(JiFenResultListActivity.class);
			break;
		default:
			break;
		}

	}
	
	
	
	public void sendGetLottoShootResultListAsyn(){
		thread = new Thread(){

			public void run() {
				getLottoShootResultListAction();
			}
			
		};
		thread.start();
	}

	/**
	 * This runs on the worker thread and sends the paged request synchronously. It maps the
	 * outcome to message codes: 1 for a parsed page, 5011 for an expired login, 10 for no
	 * response, ret 500 or a parse failure, and 5004 otherwise.
	 */
	public void getLottoShootResultListAction() {

		GetLottoShootResultListRequest request = new GetLottoShootResultListRequest();
		GetLottoShootResultListRequestParameter parameter = new GetLottoShootResultListRequestParameter();
		parameter.setIndex(index);
		parameter.setCount(count);
		parameter.setArrow(arrow);
		parameter.setLottoStatus(1);
		request.setParameter(parameter);
		request.setAuthenticationToken(App.getInstance().getAut());

		String requestString = null;
		try {
			requestString = request.toJSONString();
		} catch (ProtocolMissingFieldException e1) {
			e1.printStackTrace();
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
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {

					GetLottoShootResultListResponse response = new GetLottoShootResultListResponse();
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
					GetLottoShootResultListResponsePayload payload = (GetLottoShootResultListResponsePayload) response
							.getPayload();
					// mlist is replaced rather than merged; merging into mtempList happens later
					// in handlerlist.
					mlist = payload.getList();
					handlerlist.sendEmptyMessage(GETRESULTLISTACTION);
				} else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);

				} else {
					handlerlist
							.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			handlerlist.sendEmptyMessage(10);

		}
	}

	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETRESULTLISTACTION:
				// On load-more the page is appended: 10 rows shown plus a 10-row page gives 20,
				// and the existing adapter is notified. Otherwise the list is cleared and refilled
				// and a new adapter is set, which also covers the first load while mAdapter is
				// still null.
				if (isLoadMore == true) {
					mtempList.addAll(mlist);
					mAdapter.notifyDataSetChanged();
				} else {
					mtempList.clear();
					mtempList.addAll(mlist);
					mAdapter = new MyListAdapter(
							LottoShootResultListActivity.this, mtempList);
					mlistView.setAdapter(mAdapter);
				}
				// nonebac is hidden once mtempList has rows; nothing in this handler makes it
				// visible again.
				if(mtempList.size() != 0){
					nonebac.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			// Code 10 shows the string resource kong as a toast.
			case 10:
				// server error or no response
				showToast(getResources().getString(R.string.kong));
				break;
			case 5011:	//登录失效，需要重新登录
				showToast("登录失效，请重新登录");
				// The saved token is cleared so later requests stop sending the expired one, and
				// then LoginActivity is opened.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			}

		}
	};

	/**
	 * Ends both the refresh and load-more indicators and sets the refresh label. Callers invoke it
	 * right after starting the worker, so the indicators stop before the data arrives.
	 */
	private void onLoad() {
		mlistView.stopRefresh();
		mlistView.stopLoadMore();
		mlistView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		listHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				index = 0;
				isLoadMore = false;
				sendGetLottoShootResultListAsyn();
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
				// The next index is derived from the rows already shown; with 10 rows it becomes
				// 11.
				index = mAdapter.getCount() + 1;
				isLoadMore = true;
				sendGetLottoShootResultListAsyn();
				onLoad();
			}
		}, ONLAODMORE);
	}

	/**
	 * Adapts the list it is given, which here is mtempList itself, so appended rows appear after
	 * notifyDataSetChanged.
	 */
	public class MyListAdapter extends BaseAdapter {
		private Context mContext;
		private List<LottoShootResultResponsePayload> list = null;

		public MyListAdapter(Context context, List<LottoShootResultResponsePayload> list) {
			this.mContext = context;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_lottolist, null);
				holder = new ViewHolder();
				holder.sponsorMsgTv = (TextView) convertView.findViewById(R.id.sponsorMsg);
				holder.awardDescriptionTv = (TextView) convertView.findViewById(R.id.awardDescription);
				holder.awardTitleTv = (TextView) convertView.findViewById(R.id.awardTitle);
				holder.urlIv = (ImageView) convertView.findViewById(R.id.urlIv);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
				holder.sponsorMsgTv.setText("本奖品提供方：" + list.get(position).getLottoShootAwardsMsg().getSponsorMsg());
				holder.awardDescriptionTv.setText("奖品名称：" + list.get(position).getLottoShootAwardsMsg().getAwardDescription());
				holder.awardTitleTv.setText("恭喜你获得：" + list.get(position).getLottoShootAwardsMsg().getAwardTitle());
				ImageLoader.getInstance().displayImage(list.get(position).getLottoShootAwardsMsg().getUrl() ,holder.urlIv, options);
				// The listener is set again on every bind so a recycled row opens the award at its
				// current position. The award code is passed under LottoAwardCode, the key the
				// detail screen reads.
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("LottoAwardCode", list.get(position).getLottoShootAwardsMsg().getAwardCode());
						openActivityIn(LottoShootAwardsMsgActivity.class, bundle);
					}
				});
			return convertView;
		}
	}

	/**
	 * Caches a row's views so recycled rows skip findViewById; getView fills only sponsorMsgTv,
	 * awardDescriptionTv, awardTitleTv and urlIv.
	 */
	static class ViewHolder {
		private TextView lottoDescriptionTv;
		private TextView lottoTitleTv;
		private TextView startTimeTv;
		private TextView endTimeTv;
		private TextView sponsorMsgTv;
		private TextView awardDescriptionTv;
		private TextView awardTitleTv;
		private ImageView urlIv;
	}

}

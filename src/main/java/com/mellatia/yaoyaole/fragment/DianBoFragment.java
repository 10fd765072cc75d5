/*
 * Shows a pull-to-refresh list of video-on-demand entries and opens a player screen when an
 * entry's play button is tapped. A refresh or load-more gesture sets the paging fields and starts
 * a background thread. That thread builds a GetVideoVodList request, posts it as JSON and sends
 * the result list or an error code to handlerlist. handlerlist runs the UI updates: it either
 * replaces the shown list with a new adapter or appends to it. onInitData must run before
 * onResload and before the list callbacks, because it creates the list view, the delayed-task
 * handler and the backing lists they use.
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

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetVideoVodList.GetVideoVodListRequest;
import com.qualezo.yyl.protocol.GetVideoVodList.GetVideoVodListRequestParameter;
import com.qualezo.yyl.protocol.GetVideoVodList.GetVideoVodListRequestParameterFilter;
import com.qualezo.yyl.protocol.GetVideoVodList.GetVideoVodListRequestParameterOrder;
import com.qualezo.yyl.protocol.GetVideoVodList.GetVideoVodListResponse;
import com.qualezo.yyl.protocol.GetVideoVodList.GetVideoVodListResponseListItemVideoContentAttribute;
import com.qualezo.yyl.protocol.GetVideoVodList.GetVideoVodListResponsePayload;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.MySurfaceViewAll;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.view.xlistview.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class DianBoFragment extends BaseFragment implements XListView.IXListViewListener {
	private MyListAdapter mAdapter;
	private XListView mlistView;
	private Handler listHandler;
	/**
	 * Holds the page most recently delivered to handlerlist; it is reassigned from each success
	 * message, so it never holds the accumulated rows.
	 */
	private ArrayList<QualezoBaseListItem> mlist = null;
	/**
	 * Accumulated rows. The adapter keeps this same list object, so appending here and then
	 * calling notifyDataSetChanged is enough to show new rows.
	 */
	private ArrayList<QualezoBaseListItem> mtemplist = null;
	/**
	 * Read once when a request starts, and sent back as msg.arg1 to choose between append (1) and
	 * replace (0).
	 */
	private boolean isLoadMore = false;
	// 请求线程
	private Thread thread = null;
	// 请求索引
	private int index = 0;
	/**
	 * Page size sent with every request; index is the start position, 0 for a refresh.
	 */
	private int count = 10;
	private int arrow = 0;
	private final int GETVIDEOVODLISTACTION = 1;

	/**
	 * Bound to the Looper of the thread that creates the fragment, so handleMessage runs there
	 * even though requests finish on a worker thread. Codes other than GETVIDEOVODLISTACTION and
	 * 10, such as 5004, fall to default and change nothing.
	 */
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETVIDEOVODLISTACTION:
				mlist = (ArrayList<QualezoBaseListItem>) msg.obj;
				// A nonzero arg1 means the request was a load-more. The page is appended to the
				// existing adapter's list. mAdapter is non-null here, because load-more only
				// starts after a first page has created it.
				if (msg.arg1 != 0) {
					mtemplist.addAll(mlist);
					mAdapter.notifyDataSetChanged();
				} else {
					// On a refresh the rows are replaced and a new adapter is set, which also
					// makes mAdapter non-null for later load-more calls.
					mtemplist.clear();
					mtemplist.addAll(mlist);
					mAdapter = new MyListAdapter(getActivity(), mtemplist);
					mlistView.setAdapter(mAdapter);
				}
				// The empty-state view is only hidden here. An empty result leaves its visibility
				// as it was.
				if (mtemplist.size() != 0) {
					nonebac.setVisibility(View.GONE);
				}
				break;
			case 10:
				// The message can arrive after the fragment has left its activity, in which case
				// getActivity() is null and the toast is skipped.
				if (getActivity() != null) {
					showToast(getActivity().getResources().getString(
							R.string.kong));
				}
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_dianbo, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Must run before onResload, which dereferences mlistView, and before onRefresh, which posts
	 * to listHandler.
	 */
	protected void onInitData() {
		initHeader();
		listHandler = new Handler();
		mlist = new ArrayList<>();
		mtemplist = new ArrayList<>();
		mlistView = (XListView) getActivity().findViewById(R.id.dianbolistview);
	}

	protected void onResload() {
		mlistView.setPullLoadEnable(true);
		mlistView.setXListViewListener(this);
		mlistView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// With a network, startRefresh leads to the onRefresh callback, which loads the first
		// page. Without one, nothing is requested.
		if (NetUtil.checkNet(getActivity())) {
			mlistView.startRefresh();
		} else {
			showToast("没有网络,请稍后再试");
		}
	}

	protected void setMyViewClick() {
		radiobutton_select_home.setChecked(true);
	}

	@Override
	public void onClick(View v) {

	}

	// 获得VOD列表列表
	public void sendGetVideoVodListAsyn() {
		// Each call starts a new thread. thread only keeps a reference to the latest one, and
		// nothing waits for or cancels it.
		thread = new Thread() {
			public void run() {
				GetVideoVodListAction();
			}
		};
		thread.start();
	}

	public void GetVideoVodListAction() {
		// This copy is taken at the start so the reply is tagged with the mode that was active
		// when the request was built, even if isLoadMore changes while the call is in flight.
		boolean loadMore = isLoadMore;
		GetVideoVodListRequest getVideoVodListRequest = new GetVideoVodListRequest();
		getVideoVodListRequest
				.setAuthenticationToken(App.getInstance().getAut());
		GetVideoVodListRequestParameter parameter = new GetVideoVodListRequestParameter();
		parameter.setCtype(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		parameter.setArrow(arrow);
		parameter.setCount(count);
		parameter.setIndex(index);
		GetVideoVodListRequestParameterFilter filter = new GetVideoVodListRequestParameterFilter();
		filter.setFilterKeyword("敏感词汇");
		filter.setFilterType(0);
		GetVideoVodListRequestParameterOrder order = new GetVideoVodListRequestParameterOrder();
		order.setOrderMethod(0);
		order.setOrderType(0);
		parameter.setOrder(order);
		parameter.setFilter(filter);
		getVideoVodListRequest.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			// If building or sending the request throws, responseObject stays null and the else
			// branch below reports code 10.
			responseObject = sender.send(new JSONObject(
					getVideoVodListRequest.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (responseObject != null) {
			try {
				// The cast assumes "ret" is an Integer. A missing key raises JSONException, which
				// is caught below and also reports code 10.
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					GetVideoVodListResponse getVideoVodListResponse = new GetVideoVodListResponse();
					try {
						getVideoVodListResponse.fromJSONString(responseObject
								.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					GetVideoVodListResponsePayload payload = (GetVideoVodListResponsePayload) getVideoVodListResponse
							.getPayload();
					// arg1 carries the load-more flag. obj carries the payload's result list,
					// which handleMessage casts back to ArrayList.
					handlerlist.obtainMessage(GETVIDEOVODLISTACTION,
							loadMore ? 1 : 0, 0, payload.getResultList())
							.sendToTarget();
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				handlerlist.sendEmptyMessage(10);
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	/**
	 * Renders the rows of the shared mtemplist. getItemId simply returns the row position.
	 */
	public class MyListAdapter extends BaseAdapter {
		private Context mContext;
		private ArrayList<QualezoBaseListItem> list = null;

		public MyListAdapter(Context context,
				ArrayList<QualezoBaseListItem> mlist) {
			this.mContext = context;
			this.list = mlist;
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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The ViewHolder is stored as the row view's tag, so recycled views skip the
			// findViewById lookups.
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_dianbo, null);
				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.videoimage);
				holder.videoplay = (ImageView) convertView
						.findViewById(R.id.videoplay);
				holder.title = (TextView) convertView
						.findViewById(R.id.dianbotitle);
				holder.jianjie = (TextView) convertView
						.findViewById(R.id.dianbocontent);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Assumes every item's attribute is a VideoContentAttribute; any other type throws
			// ClassCastException here.
			final GetVideoVodListResponseListItemVideoContentAttribute movierattribute = (GetVideoVodListResponseListItemVideoContentAttribute) list
					.get(position).getItemAttribute();
			// The listener is set again on every bind because recycled views would otherwise keep
			// the previous row's attribute.
			holder.videoplay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle b = new Bundle();
					b.putString("myUrl", movierattribute.getUrl());
					b.putString("myTitle", movierattribute.getTitle());
					// The player is opened only when the entry has a non-empty URL; otherwise a
					// toast is shown.
					if (!TextUtils.isEmpty(movierattribute.getUrl())) {
						openActivityIn(MySurfaceViewAll.class, b);
					} else {
						showToast("请检查网络连接");
					}
				}
			});
			holder.title.setText(movierattribute.getTitle());
			holder.jianjie.setText(movierattribute.getIntro());
			ImageLoader.getInstance().displayImage(movierattribute.getCover(),
					holder.imageView, options);
			return convertView;
		}
	}

	static class ViewHolder {
		private ImageView imageView;
		private ImageView videoplay;
		private TextView title;
		private TextView jianjie;
	}

	/**
	 * Ends both the refresh and the load-more indicators and labels the refresh time.
	 */
	private void onLoad() {
		mlistView.stopRefresh();
		mlistView.stopLoadMore();
		mlistView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		listHandler.postDelayed(new Runnable() {
			public void run() {
				index = 0;
				isLoadMore = false;
				sendGetVideoVodListAsyn();
				// Called right after the thread starts, so the indicator stops before the response
				// arrives rather than when it does.
				onLoad();
			}
		}, ONREFRESH);
	}

	@Override
	public void onLoadMore() {
		listHandler.postDelayed(new Runnable() {
			public void run() {
				if (mAdapter == null) {// nothing to follow before a first page
					onLoad();
					return;
				}
				// The next request starts one past the current row count. For example, with 10
				// rows shown, index becomes 11 with count 10.
				index = mAdapter.getCount() + 1;
				isLoadMore = true;
				sendGetVideoVodListAsyn();
				onLoad();
			}
		}, ONLAODMORE);
	}

}

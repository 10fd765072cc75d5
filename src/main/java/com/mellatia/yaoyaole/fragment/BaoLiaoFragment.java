/*
 * Shows a paged, pull-to-refresh list of reports with a like action, loading each page on a worker
 * thread and binding it on the thread that owns handlerlist. A refresh or load-more gesture posts
 * a Runnable that sets index and starts a thread running GetBaoLiaoListAction. That method either
 * reuses the first page cached in mCache or asks the server, then sends the page or an error code
 * to handlerlist. The handler replaces or extends templist, which MyListAdpter shares by
 * reference. onResload uses mListView, which onInitData assigns, so onInitData must run first.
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
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.AgreeBaoliao.AgreeBaoliaoRequest;
import com.qualezo.yyl.protocol.AgreeBaoliao.AgreeBaoliaoRequestParameter;
import com.qualezo.yyl.protocol.AgreeBaoliao.AgreeBaoliaoResponse;
import com.qualezo.yyl.protocol.AgreeBaoliao.AgreeBaoliaoResponsePayload;
import com.qualezo.yyl.protocol.GetBaoliaoList.GetBaoliaoListRequest;
import com.qualezo.yyl.protocol.GetBaoliaoList.GetBaoliaoListRequestParameter;
import com.qualezo.yyl.protocol.GetBaoliaoList.GetBaoliaoListRequestParameterFilter;
import com.qualezo.yyl.protocol.GetBaoliaoList.GetBaoliaoListRequestParameterOrder;
import com.qualezo.yyl.protocol.GetBaoliaoList.GetBaoliaoListResponse;
import com.qualezo.yyl.protocol.GetBaoliaoList.GetBaoliaoListResponsePayload;
import com.qualezo.yyl.protocol.GetBaoliaoList.GetBaoliaoListResponsePayloadListItemImageText;
import com.qualezo.yyl.protocol.GetBaoliaoList.GetBaoliaoListResponsePayloadListItemImageTextAttribute;
import com.qualezo.yyl.protocol.GetBaoliaoList.GetBaoliaoListResponsePayloadListItemImageTextAttributeUser;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.newspager.NewsContent;
import com.mellatia.yaoyaole.newspager.NewsGentie;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.view.xlistview.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.afinal.simplecache.ACache;

/**
 * Receives the list view's pull-to-refresh and load-more callbacks through onRefresh and
 * onLoadMore.
 */
public class BaoLiaoFragment extends BaseFragment implements
		XListView.IXListViewListener {
	/**
	 * Stays null until handlerlist binds a first page; onLoadMore returns early while it is null.
	 */
	private MyListAdpter mListAdapter;
	private XListView mListView;
	private Handler listHandler;
	/**
	 * The same list object is handed to each new adapter, so appending to it and calling
	 * notifyDataSetChanged is enough to show a further page.
	 */
	private ArrayList<QualezoBaseListItem> templist = null;
	/**
	 * Set by a like click just before AgreeBaoliaoAsyn, which copies it into a final local when it
	 * starts its thread.
	 */
	private String newsID;
	/**
	 * Holds the raw first-page response under the key "BaoLiaoListResponseObject" so a later first
	 * load can skip the network.
	 */
	private ACache mCache = null;
	/**
	 * Passed as the refresh flag, so the first load after start may use the cache; it becomes true
	 * once any load has run, and later loads then go to the network.
	 */
	private boolean isRefresh = false;
	private boolean isLoadMore = false;// 标记是否加载了更多内容
	private View headerLayout = null;

	private Thread thread = null;
	/**
	 * Request window: index is the start offset (0 on refresh, set from the adapter on load-more),
	 * count is the page size sent, and arrow is sent as 0.
	 */
	private int index = 0;
	private int count = 20;
	private int arrow = 0;

	/** 获取在线曝料列表 */
	private final int GETNEWSLISTACTION = 1;

	/** 给在线曝料点赞 */
	private final int GETNEWSTOPBANNERLISTACTION = 2;

	/**
	 * GetBaoLiaoListAction reads mCache without a null check, so the cache must be obtained here
	 * before any load.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mCache = ACache.get(getActivity());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null root, the layout attributes on the root element of frag_baoliao are not
		// applied against container.
		View view = inflater.inflate(R.layout.frag_baoliao, null);
		return view;
	}

	@Override
	protected void onInitData() {
		initHeader();
		templist = new ArrayList<QualezoBaseListItem>();
		// Looked up in the activity's view tree, not the fragment's own view, so the list must
		// already be attached when this runs.
		mListView = (XListView) getActivity().findViewById(
				R.id.frag_baoliao_xlv);
		// Created on the calling thread; onRefresh and onLoadMore post their delayed Runnables to
		// it.
		listHandler = new Handler();
		isRefresh = false;
		isLoadMore = false;
	}

	@Override
	protected void onResload() {
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
		headerLayout = LayoutInflater.from(getActivity()).inflate(
				R.layout.header_guanming, null, true);
		// The header is added here, before handlerlist ever calls setAdapter.
		mListView.addHeaderView(headerLayout);
		mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		main_head_fabiao.setVisibility(View.VISIBLE);
		main_head_share.setVisibility(View.GONE);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Loading starts only with a network connection and a non-empty auth token; with no token
		// nothing is requested and no toast is shown.
		if (NetUtil.checkNet(getActivity()) == true) {
			if (TextUtils.isEmpty(App.getInstance().getAut()) == false) {
				mListView.startRefresh();
			}

		} else {
			showToast("没有网络,请稍后再试");
		}
	}

	@Override	
	protected void setMyViewClick() {

		radiobutton_select_home.setChecked(true);
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Each call starts a new thread and overwrites the thread field; earlier threads keep running.
	 */
	public void sendGetBaoLiaoListAsyn(final boolean refresh) {

		thread = new Thread() {
			public void run() {
				GetBaoLiaoListAction(refresh);
			}
		};
		thread.start();
	}

	public void GetBaoLiaoListAction(boolean refresh) {
		// Reads the cached first page, if any; it is used only when it has a pld.list, refresh is
		// false, and that list is non-empty.
		JSONObject responseObjectCash = mCache
				.getAsJSONObject("BaoLiaoListResponseObject");
		JSONArray array = null;
		if (responseObjectCash != null) {
			try {
				@SuppressWarnings("unused")
				JSONObject tempOBJECT = responseObjectCash
						.getJSONObject("pld");
				array = new JSONArray();
				array = responseObjectCash.getJSONObject("pld").getJSONArray(
						"list");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// A forced refresh or an empty cached list drops the cache, so the branch below goes
			// to the network.
			if (refresh || (array.length() == 0))
				responseObjectCash = null;
		}

		JSONObject responseObject = null;
		if (responseObjectCash == null) {
			GetBaoliaoListRequest request = new GetBaoliaoListRequest();
			request.setAuthenticationToken(App.getInstance().getAut());
			GetBaoliaoListRequestParameter parameter = new GetBaoliaoListRequestParameter();
			GetBaoliaoListRequestParameterFilter filter = new GetBaoliaoListRequestParameterFilter();
			filter.setFilterKeyword("敏感词汇");
			GetBaoliaoListRequestParameterOrder order = new GetBaoliaoListRequestParameterOrder();
			order.setOrderMethod(0);
			order.setOrderType(0);
			parameter.setFilter(filter);
			parameter.setOrder(order);
			parameter.setCtype(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
			// arrow, count and index are read when the worker thread runs, after the posted
			// Runnable has set index.
			parameter.setArrow(arrow);
			parameter.setCount(count);
			parameter.setIndex(index);
			request.setParameter(parameter);
			String requestUrl = "http://203.0.113.10:8088/Main";

			JSONRequestSender sender = new JSONRequestSender(requestUrl);

			try {
				responseObject = sender
						.send(new JSONObject(request.toJSONString()));
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (ProtocolMissingFieldException e) {
				e.printStackTrace();
			}

		} else {
			// Reads the cached response again rather than reusing the object checked above.
			responseObject = mCache.getAsJSONObject("BaoLiaoListResponseObject");
		}
		// Outcome codes: ret 0 with a parsable body yields message 1 carrying the page; a parse
		// failure, ret 500 or no response sends 10; any other ret sends 5004.
		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					GetBaoliaoListResponse response = new GetBaoliaoListResponse();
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
					GetBaoliaoListResponsePayload payload = (GetBaoliaoListResponsePayload) response
							.getPayload();
					ArrayList<QualezoBaseListItem> pageList = payload.getList();

					// An empty page sends no message, so the shown list and indicators stay as
					// they are and no toast appears.
					if (pageList.size() != 0) {
						if (index == 0) {// only the first page is what the next start shows
							mCache.put("BaoLiaoListResponseObject", responseObject);
						}
						// The page travels in msg.obj, so templist itself is changed only inside
						// handlerlist.
						handlerlist.obtainMessage(GETNEWSLISTACTION, pageList).sendToTarget();
					}
				} else {
					if (ret == 500) {
						handlerlist.sendEmptyMessage(10);
					} else {
						handlerlist.sendEmptyMessage(5004);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	/** 曝料点赞 */
	public void AgreeBaoliaoAsyn(final boolean zan) {
		// Copied now, so a later click that changes newsID cannot alter the id this request sends.
		final String blid = newsID;

		thread = new Thread() {
			public void run() {
				AgreeBaoliaoAction(zan, blid);
			}
		};
		thread.start();
	}

	/**
	 * Sends a like or unlike for one report id, with zan as the agree flag, and reports the result
	 * through handlerlist.
	 */
	public void AgreeBaoliaoAction(final boolean zan, String blid) {
		AgreeBaoliaoRequest request = new AgreeBaoliaoRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		AgreeBaoliaoRequestParameter parameter = new AgreeBaoliaoRequestParameter();
		parameter.setBlid(blid);
		parameter.setIsAgree(zan);

		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender
					.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				// Message 2 is sent whenever ret is 0; a parse exception below is only printed.
				if (ret == 0) {
					AgreeBaoliaoResponse response = new AgreeBaoliaoResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}

					@SuppressWarnings("unused")
					AgreeBaoliaoResponsePayload payload = (AgreeBaoliaoResponsePayload) response
							.getPayload();
					handlerlist.sendEmptyMessage(GETNEWSTOPBANNERLISTACTION);
				} else {
					// Errors follow the list request: 500 or no response sends 10, any other
					// non-zero ret sends 5004.
					if (ret == 500) {
						handlerlist.sendEmptyMessage(10);
					} else {
						handlerlist.sendEmptyMessage(5004);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	/**
	 * Runs on the looper of the thread that builds the fragment; it dispatches on msg.what using
	 * the codes set by the two worker methods.
	 */
	Handler handlerlist = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETNEWSLISTACTION:
				@SuppressWarnings("unchecked")
				ArrayList<QualezoBaseListItem> page = (ArrayList<QualezoBaseListItem>) msg.obj;
				// isLoadMore is set by the Runnable that started the request, so it picks append
				// for load-more and replace for refresh.
				if (isLoadMore) {
					templist.addAll(page);
					mListAdapter.notifyDataSetChanged();
				} else {
					templist.clear();
					templist.addAll(page);
					// A fresh adapter is bound over the same templist each time the list is
					// replaced.
					mListAdapter = new MyListAdpter(getActivity(), templist);
					mListView.setAdapter(mListAdapter);
				}
				// The empty-state view is hidden once any item is present; nothing in this handler
				// shows it again.
				if (templist.size() != 0) {
					nonebac.setVisibility(View.GONE);
				}
				break;
			case GETNEWSTOPBANNERLISTACTION:
				showToast("点赞成功");
				break;
			case 5004:
			// Both error codes show the same toast, and only while the fragment still has an
			// activity.
			case 10:
				if (getActivity() != null) {
					showToast(getActivity().getResources().getString(
							R.string.kong));
				}
				break;
			}
		};
	};

	/**
	 * Adapts templist to rows; every item must be a
	 * GetBaoliaoListResponsePayloadListItemImageText, since getView casts to it.
	 */
	@SuppressLint({ "ViewHolder", "InflateParams" })
	public class MyListAdpter extends BaseAdapter {

		private ArrayList<QualezoBaseListItem> list = null;
		private Context context;

		public MyListAdpter(Context context, ArrayList<QualezoBaseListItem> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// A row is inflated when there is no recycled view or the recycled view carries no
			// holder tag, so the tag always holds a ViewHolder below.
			if (convertView == null || convertView.getTag() == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.items_baoliao_lv, null);
				ViewHolder holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			viewHolder.items_baoliao_shipin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					  showToast("视频");
				}
			});
			GetBaoliaoListResponsePayloadListItemImageText item = (GetBaoliaoListResponsePayloadListItemImageText) list
					.get(position);

			// Only item type 1 is bound; for other types the row is returned as inflated or
			// recycled, without new text, images or listeners.
			if (item.getItemType() == 1) {

				GetBaoliaoListResponsePayloadListItemImageTextAttribute attribute = (GetBaoliaoListResponsePayloadListItemImageTextAttribute) item
						.getItemAttribute();
				ImageLoader.getInstance().displayImage(attribute.getImage(),
						viewHolder.items_baoliao_shipin, options);
				viewHolder.items_baoliao_title.setText(attribute.getTitle());
				viewHolder.items_baoliao_time.setText(attribute.getTime());
				viewHolder.items_baoliao_wenzi.setText(attribute.getContent());
				viewHolder.items_baoliao_zanNum.setText(attribute.getAgree()
						+ "");
				viewHolder.items_baoliao_pinlunNum.setText(attribute
						.getComment() + "");
				// uagre is compared as the string "true", so getUagre must not return null here.
				if (attribute.getUagre().equals("true")) {
					viewHolder.items_baoliao_zanPic
							.setBackgroundResource(R.drawable.brokenews_zan_c);
				} else {
					viewHolder.items_baoliao_zanPic.setBackgroundResource(R.drawable.brokenews_zan_n);
				}
				GetBaoliaoListResponsePayloadListItemImageTextAttributeUser attributeUser = attribute
						.getUser();
				viewHolder.items_baoliao_username.setText(attributeUser
						.getName());
				ImageLoader.getInstance().displayImage(attributeUser.getHead(),
						viewHolder.items_baoliao_userpic, options);

				System.out.println("HeadHead" + attributeUser.getHead());

				// The listener looks up list.get(position) at click time, so it acts on whatever
				// item is at that position then.
				viewHolder.items_baoliao_zanPic
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								GetBaoliaoListResponsePayloadListItemImageText item = (GetBaoliaoListResponsePayloadListItemImageText) list
										.get(position);
								GetBaoliaoListResponsePayloadListItemImageTextAttribute attribute = (GetBaoliaoListResponsePayloadListItemImageTextAttribute) item
										.getItemAttribute();
								// Acts only if not yet liked. Example: agree 5 shows 6 at once,
								// the request is sent, and the model becomes agree 6, uagre
								// "true", so a rebind keeps the state and a second click does
								// nothing.
								if (attribute.getUagre().equals("true") == false) {
									// newsID must be set before AgreeBaoliaoAsyn, which reads it.
									newsID = attribute.getBlid();
									viewHolder.items_baoliao_zanPic
											.setBackgroundResource(R.drawable.brokenews_zan_c);
									viewHolder.items_baoliao_zanNum
											.setText(attribute.getAgree() + 1
													+ "");
									AgreeBaoliaoAsyn(true);
									attribute.setAgree(attribute.getAgree() + 1);
									attribute.setUagre("true");
								}

							}
						});

				// The comment icon and the row body both pass the report id and Classification 2;
				// the icon opens NewsGentie and the row opens NewsContent.
				viewHolder.items_baoliao_pinlunPic
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								GetBaoliaoListResponsePayloadListItemImageText item = (GetBaoliaoListResponsePayloadListItemImageText) list
										.get(position);
								GetBaoliaoListResponsePayloadListItemImageTextAttribute attribute = (GetBaoliaoListResponsePayloadListItemImageTextAttribute) item
										.getItemAttribute();
								Bundle bundle = new Bundle();
								bundle.putString("newsID", attribute.getBlid());
								bundle.putInt("Classification", 2);
								openActivityIn(NewsGentie.class, bundle);

							}
						});

				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						GetBaoliaoListResponsePayloadListItemImageText item = (GetBaoliaoListResponsePayloadListItemImageText) list
								.get(position);
						GetBaoliaoListResponsePayloadListItemImageTextAttribute attribute = (GetBaoliaoListResponsePayloadListItemImageTextAttribute) item
								.getItemAttribute();
						Bundle bundle = new Bundle();
						bundle.putString("newsID", attribute.getBlid());
						bundle.putInt("Classification", 2);
						openActivityIn(NewsContent.class, bundle);
					}
				});
			}

			return convertView;
		}

		// Holds the views found once per inflated row, so recycled rows skip the lookups.
		class ViewHolder {
			ImageView items_baoliao_userpic;
			TextView items_baoliao_username, items_baoliao_time,
					items_baoliao_wenzi, items_baoliao_title,
					items_baoliao_pinlunNum, items_baoliao_zanNum;
			ImageView items_baoliao_shipin, items_baoliao_pinlunPic,
					items_baoliao_zanPic;

			public ViewHolder(View view) {
				items_baoliao_userpic = (ImageView) view
						.findViewById(R.id.items_baoliao_userpic);
				items_baoliao_username = (TextView) view
						.findViewById(R.id.items_baoliao_username);
				items_baoliao_time = (TextView) view
						.findViewById(R.id.items_baoliao_time);
				items_baoliao_wenzi = (TextView) view
						.findViewById(R.id.items_baoliao_wenzi);
				items_baoliao_shipin = (ImageView) view
						.findViewById(R.id.items_baoliao_shipin);
				items_baoliao_title = (TextView) view
						.findViewById(R.id.items_baoliao_title);
				items_baoliao_pinlunPic = (ImageView) view
						.findViewById(R.id.items_baoliao_pinlunPic);
				items_baoliao_pinlunNum = (TextView) view
						.findViewById(R.id.items_baoliao_pinlunNum);
				items_baoliao_pinlunNum = (TextView) view
						.findViewById(R.id.items_baoliao_pinlunNum);
				items_baoliao_zanPic = (ImageView) view
						.findViewById(R.id.items_baoliao_zanPic);
				items_baoliao_zanNum = (TextView) view
						.findViewById(R.id.items_baoliao_zanNum);
			}

		}

	}

	// 停止刷新和加载更多的状态显示
	private void onLoad() {
		// Called right after the worker thread starts, so the indicators stop before the response
		// arrives.
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// The one-second delay runs on listHandler; index 0 asks for the first page, and the old
		// isRefresh value is passed, so only the first load can come from cache.
		listHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				index = 0;
				sendGetBaoLiaoListAsyn(isRefresh);
				isRefresh = true;
				// Refresh always replaces the list in handlerlist.
				isLoadMore = false;
				onLoad();
			}
		}, 1000);
	}

	@Override
	public void onLoadMore() {
		listHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mListAdapter == null) {// nothing to follow before a first page
					onLoad();
					return;
				}
				// The next start offset is derived from the rows shown. Example: 20 rows give
				// index 21, and since it is not 0 that page is never cached.
				index = mListAdapter.getCount() + 1;
				sendGetBaoLiaoListAsyn(isRefresh);
				isRefresh = true;
				// Marks the coming page to be appended to templist rather than replacing it.
				isLoadMore = true;
				onLoad();
			}
		}, 0);
	}
}

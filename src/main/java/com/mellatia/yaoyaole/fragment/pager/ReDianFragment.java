/*
 * Shows a hot-news list under a header carousel of banner pictures, filling both from two
 * background requests that first try an ACache copy. onInitData builds the list and header through
 * initList, then starts sendGetNewsTopBinnerAsyn and sendGetNewsListAsyn; each worker thread
 * parses its reply into toplist or list and posts a message to handlerlist, which rebuilds or
 * extends the list adapter, or rebuilds the banner pages and indicator dots. ImageHandler advances
 * the banner every MSG_DELAY milliseconds and, on each page change, highlights a dot, rewrites the
 * header text and stores the item index in downId, which the banner tap listener opens.
 * Pull-to-refresh resets index to 0 and refetches both, while load-more moves index past the shown
 * rows and appends the next page; isRefresh decides whether the cache is bypassed and isLoadMore
 * whether rows are appended or replaced.
 */
package com.mellatia.yaoyaole.fragment.pager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListRequest;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListRequestParameter;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListRequestParameterFilter;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListRequestParameterOrder;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponse;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayload;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayloadListItemHilightText;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayloadListItemHilightTextAttribute;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayloadListItemImagesNews;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayloadListItemImagesNewsAttribute;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayloadListItemTextImage;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayloadListItemTextImageAttribute;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.newspager.NewsContent;
import com.mellatia.yaoyaole.newspager.NewsImages;
import com.mellatia.yaoyaole.util.SPUtils;
import com.mellatia.yaoyaole.view.MyViewPager;
import com.mellatia.yaoyaole.view.xlistview.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.afinal.simplecache.ACache;

public class ReDianFragment extends BaseFragment implements XListView.IXListViewListener,
		ViewPager.OnPageChangeListener {

	private MyViewPager viewPager = null;// 图片滚动
	private PagerAdapter pagerAdapter = null;// 图片适配器
	private LinearLayout indicatorLayout = null;// 图片下面的点点
	private ArrayList<View> views = null;// 存放显示的图片
	private ImageView[] indicators = null;// 存放点点
	private ArrayList<String> imagesUrl = null;// 图片的地址
	private ArrayList<String> imagesTitle = null;// 图片的标题
	private ArrayList<String> imagesContent = null;// 图片的简介
	/**
	 * Drives the banner carousel; every MSG_UPDATE_IMAGE posted in this class goes through it, and
	 * onDestroy empties its queue.
	 */
	private ImageHandler handler = new ImageHandler(
			new WeakReference<ReDianFragment>(this));

	private XListView mListView = null;// 列表展示内容数据
	private MyListAdpter mListAdapter = null;// 适配器
	private Handler listHandler = null;

	private int pos = 0;// 图片的计数
	/**
	 * Banner page number reduced modulo the dot count by ImageHandler; it indexes both indicators
	 * and toplist.
	 */
	private int currentItemTem = 0;
	/**
	 * Index into toplist of the banner page now shown, set on each page change and read by the
	 * banner tap listener; onRefresh puts it back to 0.
	 */
	private int downId = 0;

	private ArrayList<QualezoBaseListItem> list = null;// 存放从服务器得到的数据
	private ArrayList<QualezoBaseListItem> templist = null;// 存放从list中得到数据，统一用于列表显示即，可能是list也可能是list+templist
	private ArrayList<QualezoBaseListItem> toplist = null;// 存放滚动图片的数据
	private View headerLayout = null;
	private LinearLayout headerParent = null;
	private TextView headerjianjie = null;
	private TextView headertitle = null;

	/**
	 * Holds the last successful replies under ReDianListResponseObject and
	 * ReDianTopListResponseObject, so a fetch without refresh can skip the network.
	 */
	private ACache mCache = null;
	/**
	 * Passed to the fetch methods as their refresh argument: while false a non-empty cached reply
	 * is used, once true the server is always asked. It becomes true after the first list message
	 * is handled or once a refresh or load-more runs.
	 */
	private boolean isRefresh = false;
	/**
	 * Tells handlerlist to append the next page to templist instead of replacing it.
	 */
	private boolean isLoadMore = false;
	/**
	 * Only the most recently started fetch thread is kept; each send method overwrites it.
	 */
	private Thread thread = null;
	private int index = 0;// 索引
	/**
	 * Page size sent with both the list and the banner request.
	 */
	private int count = 20;// 个数
	/**
	 * Sent as the request's arrow parameter; nothing in this class changes it from 0.
	 */
	private int arrow = 0;
	private int newsFlag = 0;// 定义新闻类型

	/**
	 * The two codes handlerlist acts on; the fetch methods also post 10 and 5004 on failure, which
	 * fall to its default case and change nothing.
	 */
	private final int GETNEWSLISTACTION = 1;
	private final int GETNEWSTOPBANNERLISTACTION = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 得到缓存实例
		mCache = ACache.get(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_redian, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// Drops pending carousel messages so the self-rescheduling 3000 ms timer stops once the
		// fragment is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onInitData() {
		imagesUrl = new ArrayList<String>();
		imagesTitle = new ArrayList<String>();
		imagesContent = new ArrayList<String>();
		views = new ArrayList<View>();
		// Both flags start false, so the first two fetches may be served from the cache.
		isRefresh = false;// 是否刷新
		isLoadMore = false;// 是否加载更多
		// initList must run first: it creates list, templist and toplist and the header views that
		// the posted messages fill.
		initList();
		sendGetNewsTopBinnerAsyn(isRefresh);// 获取轮播图片
		sendGetNewsListAsyn(isRefresh);// 获取数据展示
	}

	@Override
	protected void onResload() {
		// Restarts the auto-advance after one delay; duplicate pending updates collapse because
		// ImageHandler removes queued updates whenever it handles one.
		handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE,
				ImageHandler.MSG_DELAY);
	}

	@Override
	protected void setMyViewClick() {
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * init ListView
	 */
	private void initList() {
		listHandler = new Handler();
		list = new ArrayList<QualezoBaseListItem>();
		templist = new ArrayList<QualezoBaseListItem>();
		toplist = new ArrayList<QualezoBaseListItem>();
		// Looked up through the activity, so the fragment's layout must already be attached when
		// onInitData runs.
		mListView = (XListView) getActivity().findViewById(R.id.newslistredian);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
		mListView.startRefresh();
		headerLayout = LayoutInflater.from(getActivity()).inflate(
				R.layout.header_frg_news, null, true);
		headertitle = (TextView) headerLayout
				.findViewById(R.id.newsitem_biaoti);
		headerjianjie = (TextView) headerLayout
				.findViewById(R.id.newsitem_jianjie);
		headerParent = new LinearLayout(getActivity());
		headerParent.addView(headerLayout);
		viewPager = (MyViewPager) headerLayout
				.findViewById(R.id.images_viewpagexinwen);
		indicatorLayout = (LinearLayout) headerLayout
				.findViewById(R.id.indicatorxinwen);
		mListView.addHeaderView(headerParent);
		// 关闭越界滚动效果
		mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	/**
	 * 页面滚动状态变化：0 闲置，1 拖拽中。
	 * 拖拽时暂停自动轮播，回到闲置后重新开始自动轮播。
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		// State 2, settling, is ignored, so after a drag the timer stays stopped until the idle
		// state arrives.
		switch (state) {
		case 0:
			handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE,
					ImageHandler.MSG_DELAY);
			break;
		case 1:
			// KEEP_SILENT does nothing itself; ImageHandler clears the pending update before its
			// switch, which is what halts the carousel during a drag.
			handler.sendEmptyMessage(ImageHandler.MSG_KEEP_SILENT);
			break;

		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// 页面切换后传递当前编号，更新圆点
		handler.sendMessage(Message.obtain(handler,
				ImageHandler.MSG_PAGE_CHANGED, arg0, 0));
	}

	/**
	 * Created with no Looper argument, so it runs on the thread that builds the fragment; the
	 * worker threads hand their results over through it.
	 */
	Handler handlerlist = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETNEWSLISTACTION:
				// Append path: mListAdapter wraps templist itself, so adding the new page and
				// notifying shows it; this needs an adapter from an earlier first page, which
				// onLoadMore checks.
				if (isLoadMore) {
					templist.addAll(list);
					mListAdapter.notifyDataSetChanged();
				} else {
					// Replace path after a start or refresh: templist is emptied and a fresh
					// adapter set around it.
					templist.clear();
					templist.addAll(list);
					mListAdapter = new MyListAdpter(getActivity(), templist);
					mListView.setAdapter(mListAdapter);
				}
				// From here on, refresh and load-more requests bypass the cache.
				isRefresh = true;// 记录刷新完成
				if (getActivity() != null) {
					// Shows the time onRefresh stored, or the given placeholder string if none has
					// been saved yet.
					mListView.setRefreshTime((String) SPUtils.get(
							getActivity(), "ReDianFragmentRefreshTime",
							"未刷新状态"));
				}
				break;
			case GETNEWSTOPBANNERLISTACTION:
				// All four lists are cleared first; views is the same list object the current
				// BasePagerAdapter holds, so the old adapter loses its pages at this moment too.
				imagesUrl.clear();
				imagesTitle.clear();
				imagesContent.clear();
				views.clear();
				// Builds URL, title and intro lists in parallel: text-image items give thumbnail,
				// title and intro, picture-only items give their first URL and title with an empty
				// intro.
				for (int i = 0; i < toplist.size(); i++) {
					if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == toplist
							.get(i).getItemType()) {
						GetNewsListResponsePayloadListItemTextImage imageItem = (GetNewsListResponsePayloadListItemTextImage) toplist
								.get(i);
						GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) imageItem
								.getItemAttribute();
						imagesUrl.add(attribute.getNewsThumbUrl());
						imagesTitle.add(attribute.getNewsTitle());
						imagesContent.add(attribute.getNewsIntroduce());
					} else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == toplist
							.get(i).getItemType()) {
						GetNewsListResponsePayloadListItemImagesNews imageItem = (GetNewsListResponsePayloadListItemImagesNews) toplist
								.get(i);
						GetNewsListResponsePayloadListItemImagesNewsAttribute attribute = (GetNewsListResponsePayloadListItemImagesNewsAttribute) imageItem
								.getItemAttribute();
						// A picture-only item with no URLs still gets an empty URL so the three
						// lists stay the same length as toplist.
						imagesUrl.add(attribute.getUrls().isEmpty() ? "" : attribute.getUrls().get(0));
						imagesTitle.add(attribute.getTitle());
						imagesContent.add("");
					} else {
						// i is stepped back so the element that slides into slot i is still
						// examined.
						toplist.remove(i--);// keeps page numbers in step with the list
					}
				}
				// Until a page change arrives, the header shows the first banner item; an empty
				// intro hides the intro line.
				if (imagesTitle.size() != 0 && imagesContent.size() != 0) {
					headertitle.setText(imagesTitle.get(0));
					headerjianjie.setText(imagesContent.get(0));
					headerjianjie.setVisibility(View.VISIBLE);// an earlier picture-only banner hid it
					if (TextUtils.isEmpty(imagesContent.get(0))) {
						headerjianjie.setVisibility(View.GONE);
					}
				}
				indicatorLayout.removeAllViews();
				// One dot per banner URL; indicators.length is the modulus ImageHandler uses to
				// map pager positions back to toplist indices.
				indicators = new ImageView[imagesUrl.size()];
				for (int i = 0; i < imagesUrl.size(); i++) {
					// If the fragment has lost its activity mid-loop the message ends here, with
					// no new adapter set and no carousel timer started.
					if (getActivity() == null) {
						return;
					} else {

						ImageView imageView = new ImageView(getActivity());
						ImageLoader.getInstance().displayImage(
								imagesUrl.get(i), imageView,
								options);
						imageView.setScaleType(ImageView.ScaleType.FIT_XY);// 高，宽都填充
						views.add(imageView);
						indicators[i] = new ImageView(getActivity());
						// point_s marks unselected dots and point_n the current one, the same pair
						// ImageHandler sets on page change.
						indicators[i].setBackgroundResource(R.drawable.point_s);
						if (i == 0) {
							indicators[i]
									.setBackgroundResource(R.drawable.point_n);
						}
						indicatorLayout.addView(indicators[i]);
					}
				}

				addBannerCopies(views, imagesUrl);
				// With no supported banner items no adapter is set, though the timer below is
				// still started.
				if (views.size() != 0) {
					pagerAdapter = new BasePagerAdapter(views);
					viewPager.setAdapter(pagerAdapter);
					viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
					/**
					 * 设置页面改变监听
					 */
					viewPager.setOnPageChangeListener(ReDianFragment.this);
					// Starting at a large multiple of the page count lets the user swipe backward
					// from the first page; with 3 pages the start is 300, and 300 % 3 = 0 maps to
					// the first picture. Any resulting onPageSelected hands that position to
					// ImageHandler so auto-advance continues from it.
					viewPager.setCurrentItem((views.size()) * 100);
				}
				handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE,
						ImageHandler.MSG_DELAY);
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Endless pager over a fixed list of ImageViews: positions wrap modulo the list size and the
	 * same View object is reused for every position that maps to it.
	 */
	public class BasePagerAdapter extends PagerAdapter {

		/**
		 * Replaced by the very list passed in, shared with the fragment's views field.
		 */
		private List<View> views = new ArrayList<View>();

		public BasePagerAdapter(List<View> views) {
			super();
			this.views = views;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself, so key and view are compared by
			// identity.
			return arg0 == arg1;
		}

		@Override
		public int getCount() {
			// More than one page reports Integer.MAX_VALUE so swiping never reaches an end; zero
			// or one page reports the real count and does not wrap.
			return views.size() > 1 ? Integer.MAX_VALUE : views.size();
		}

		/**
		 * Pages are not removed here; instantiateItem detaches a reused view from its old parent
		 * instead.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
		}

		/**
		 * load image
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			// Example: position 301 with 3 views gives index 2; the negative branch only matters
			// for a negative position.
			int index = position % views.size();
			if (index < 0) {
				index += views.size();
			}

			// 想要显示的对象
			final ImageView view = (ImageView) views.get(index);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// 如果父对象不为空，先从父对象中移除
			ViewParent vp = view.getParent();
			if (vp != null) {
				ViewGroup parent = (ViewGroup) vp;
				parent.removeView(view);
			}
			// The tap listener is replaced on every page build but reads downId at tap time, so it
			// opens whichever banner item the last page change recorded.
			viewPager
					.setOnSingleTouchListener(new MyViewPager.OnSingleTouchListener() {
						@Override
						public void onSingleTouch() {
							// Text-image banners open NewsContent with the same extras as text
							// rows in the list; picture-only banners open NewsImages only when
							// their first URL is non-empty.
							if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == toplist
									.get(downId).getItemType()) {
								GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) toplist
										.get(downId).getItemAttribute();
								String newsID = attribute.getNewsID();
								Bundle bundle = new Bundle();
								bundle.putString("newsID", newsID);
								bundle.putInt("Classification", 1);
								bundle.putInt("NewsOrNews", 4);
								openActivityIn(NewsContent.class, bundle);
							} else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == toplist
									.get(downId).getItemType()) {
								GetNewsListResponsePayloadListItemImagesNewsAttribute attribute = (GetNewsListResponsePayloadListItemImagesNewsAttribute) toplist
										.get(downId).getItemAttribute();
								String newsID = attribute.getNid();
								Bundle bundle = new Bundle();
								if (attribute.getUrls().size() != 0
										&& !TextUtils.isEmpty(attribute
												.getUrls().get(0))) {
									bundle.putString("newsID", newsID);
									openActivityIn(NewsImages.class, bundle);
								}
							}
						}
					});
			((ViewGroup) container).addView(view);
			return view;
		}
	}

	// 发送网络请求
	public void sendGetNewsListAsyn(final boolean refresh) {
		// Runs GetNewsListAction with news flag 1 on a new thread; the result reaches the screen
		// only through handlerlist.
		thread = new Thread() {
			@Override
			public void run() {
				GetNewsListAction(1, refresh);
			}
		};
		thread.start();
	}

	public void sendGetNewsTopBinnerAsyn(final boolean refresh) {
		// Same as sendGetNewsListAsyn but with news flag 0, which is what this class uses for the
		// banner items.
		thread = new Thread() {
			@Override
			public void run() {
				GetNewsTopListAction(0, refresh);
			}
		};
		thread.start();
	}

	// 获取要展示的数据
	public void GetNewsListAction(int newsFlag, boolean refresh) {
		JSONObject responseObjectCash = mCache
				.getAsJSONObject("ReDianListResponseObject");
		JSONArray array = null;
		JSONObject responseObject = null;
		// 读取缓存
		if (responseObjectCash != null) {
			try {
				responseObjectCash.getJSONObject("pld");
				array = new JSONArray();
				array = responseObjectCash.getJSONObject("pld").getJSONArray(
						"list");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// 判断是否下拉刷新或者缓存中数据是否有数据
			if (refresh || array.length() == 0) {
				responseObjectCash = null;
			}
		}
		/**
		 * 缓存中数据为null
		 */
		if (responseObjectCash == null) {
			// Asks for count items starting at index, with filter type 4 and order type and method
			// 0 fixed.
			GetNewsListRequest request = new GetNewsListRequest();
			request.setAuthenticationToken(App.getInstance().getAut());
			GetNewsListRequestParameter parameter = new GetNewsListRequestParameter();
			parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
			parameter.setNewsFlag(newsFlag);
			parameter.setCount(count);
			parameter.setArrow(arrow);
			parameter.setIndex(index);
			GetNewsListRequestParameterFilter filter = new GetNewsListRequestParameterFilter();
			filter.setFilterType(4);
			filter.setFilterKeyword("过滤新闻");
			GetNewsListRequestParameterOrder order = new GetNewsListRequestParameterOrder();
			order.setOrderType(0);
			order.setOrderMethod(0);
			parameter.setFilter(filter);
			parameter.setOrder(order);
			request.setParameter(parameter);
			String requestUrl = "http://203.0.113.10:8088/Main";
			JSONRequestSender sender = new JSONRequestSender(requestUrl);
			try {
				responseObject = sender.send(new JSONObject(request
						.toJSONString()));// send 信息
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (ProtocolMissingFieldException e) {
				e.printStackTrace();
			}
			// do response objects
			if (responseObject != null) {
				try {
					int ret = (Integer) responseObject.get("ret");
					if (ret == 0) {
						if (index == 0) {// only the first page is what the next start shows
							mCache.put("ReDianListResponseObject", responseObject);
						}
					} else if (ret == 500) {
						handlerlist.sendEmptyMessage(10);
					} else {
						// 发送失败
						handlerlist.sendEmptyMessage(5004);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// 超时
				handlerlist.sendEmptyMessage(10);
			}
		} else {
			// 从缓存中拿
			responseObject = mCache.getAsJSONObject("ReDianListResponseObject");
		}

		// Parse step shared by both paths: with ret 0 the payload's result list replaces list
		// wholesale, and handlerlist decides whether it is appended to templist. A parse error
		// returns without posting anything.
		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				if (ret == 0) {
					GetNewsListResponse response = new GetNewsListResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						return;
					}
					list = ((GetNewsListResponsePayload) response.getPayload())
							.getResultList();
					handlerlist.sendEmptyMessage(GETNEWSLISTACTION);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else {
					// 获取数据失败
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// 超时
			handlerlist.sendEmptyMessage(10);
		}
	}

	// 获取滚动图片
	public void GetNewsTopListAction(int newsFlag, boolean refresh) {
		JSONObject responseObjectCash = mCache
				.getAsJSONObject("ReDianTopListResponseObject");
		JSONArray array = null;
		JSONObject responseObject = null;
		// 读取缓存
		if (responseObjectCash != null) {
			try {
				responseObjectCash.getJSONObject("pld");
				array = new JSONArray();
				array = responseObjectCash.getJSONObject("pld").getJSONArray(
						"list");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// 判断是否下拉刷新或者缓存中数据是否有数据
			if (refresh || array.length() == 0) {
				responseObjectCash = null;
			}
		}
		/**
		 * 缓存中数据为null
		 */
		if (responseObjectCash == null) {
			GetNewsListRequest request = new GetNewsListRequest();
			request.setAuthenticationToken(App.getInstance().getAut());
			GetNewsListRequestParameter parameter = new GetNewsListRequestParameter();
			parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
			parameter.setNewsFlag(newsFlag);
			parameter.setCount(count);
			parameter.setArrow(arrow);
			parameter.setIndex(index);
			GetNewsListRequestParameterFilter filter = new GetNewsListRequestParameterFilter();
			filter.setFilterType(4);
			filter.setFilterKeyword("过滤新闻");
			GetNewsListRequestParameterOrder order = new GetNewsListRequestParameterOrder();
			order.setOrderType(0);
			order.setOrderMethod(0);
			parameter.setFilter(filter);
			parameter.setOrder(order);
			request.setParameter(parameter);
			String requestUrl = "http://203.0.113.10:8088/Main";
			JSONRequestSender sender = new JSONRequestSender(requestUrl);
			try {
				responseObject = sender.send(new JSONObject(request
						.toJSONString()));// send 信息
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (ProtocolMissingFieldException e) {
				e.printStackTrace();
			}
			// do response objects
			if (responseObject != null) {
				try {
					int ret = (Integer) responseObject.get("ret");
					if (ret == 0) {
						mCache.put("ReDianTopListResponseObject", responseObject);
					} else if (ret == 500) {
						handlerlist.sendEmptyMessage(10);
					} else {
						// 发送失败
						handlerlist.sendEmptyMessage(5004);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// 超时
				handlerlist.sendEmptyMessage(10);
			}
		} else {
			// 从缓存中拿
			responseObject = mCache
					.getAsJSONObject("ReDianTopListResponseObject");
		}

		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				if (ret == 0) {
					GetNewsListResponse response = new GetNewsListResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						return;
					}
					toplist = ((GetNewsListResponsePayload) response
							.getPayload()).getResultList();
					// An empty result posts nothing, so the banner pages are not rebuilt.
					if (toplist.size() != 0) {
						handlerlist.sendEmptyMessage(GETNEWSTOPBANNERLISTACTION);
					}
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else {
					// 获取数据失败
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// 超时
			handlerlist.sendEmptyMessage(10);
		}
	}

	/**
	 * 主列表数据展示
	 * 
	 */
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
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row id is just the position.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			// Children are looked up only for a new row; recycled rows reuse the ViewHolder stored
			// in the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_news, null);
				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.newsitem_image);
				holder.imageView1 = (ImageView) convertView
						.findViewById(R.id.newsitem_image1);
				holder.imageView2 = (ImageView) convertView
						.findViewById(R.id.newsitem_image2);
				holder.imageView3 = (ImageView) convertView
						.findViewById(R.id.newsitem_image3);
				holder.newsitem_onlyimage_title = (TextView) convertView
						.findViewById(R.id.newsitem_onlyimage_title);
				holder.title = (TextView) convertView
						.findViewById(R.id.newsitem_biaoti);
				holder.jianjie = (TextView) convertView
						.findViewById(R.id.newsitem_jianjie);
				holder.newsitem_jianjie_comment = (TextView) convertView
						.findViewById(R.id.newsitem_jianjie_comment);
				holder.newsitem_onlyimage = (LinearLayout) convertView
						.findViewById(R.id.newsitem_onlyimage);
				holder.newsitem_onlyimage_comment = (TextView) convertView
						.findViewById(R.id.newsitem_onlyimage_comment);
				holder.newsitem_ll = (LinearLayout) convertView
						.findViewById(R.id.newsitem_ll);
				holder.newsitem_wz = (LinearLayout) convertView
						.findViewById(R.id.newsitem_wz);
				holder.newsitem_biaoti_wz = (TextView) convertView
						.findViewById(R.id.newsitem_biaoti_wz);
				holder.newsitem_jianjie_wz = (TextView) convertView
						.findViewById(R.id.newsitem_jianjie_wz);
				holder.newsitem_jianjie_comment_wz = (TextView) convertView
						.findViewById(R.id.newsitem_jianjie_comment_wz);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Each branch sets all three sub-layout visibilities, since a recycled row may have
			// shown a different type before.
			if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == list.get(
					position).getItemType()) {
				holder.newsitem_ll.setVisibility(View.VISIBLE);// 图片带文字
				holder.newsitem_wz.setVisibility(View.GONE);
				holder.newsitem_onlyimage.setVisibility(View.GONE);
				GetNewsListResponsePayloadListItemTextImage imageItem = (GetNewsListResponsePayloadListItemTextImage) list
						.get(position);
				GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) imageItem
						.getItemAttribute();
				holder.title.setText(attribute.getNewsTitle());// 添加标题
				holder.jianjie.setText(attribute.getNewsIntroduce());// 添加简介
				holder.newsitem_jianjie_comment.setText(attribute
						.getCommentCount() + "跟帖");// 添加评论数
				holder.imageView.setVisibility(View.VISIBLE);// 添加图片
				ImageLoader.getInstance().displayImage(
						attribute.getNewsThumbUrl(), holder.imageView,
						options);
				// The listener reads list at click time by the captured position, so it opens
				// whatever item sits there when tapped.
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) list
								.get(position).getItemAttribute();
						String newsID = attribute.getNewsID();
						Bundle bundle = new Bundle();
						bundle.putString("newsID", newsID);
						bundle.putInt("Classification", 1);
						bundle.putInt("NewsOrNews", 4);
						openActivityIn(NewsContent.class, bundle);
					}
				});
			} else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_HILIGHT_TEXT == list
					.get(position).getItemType()) {
				holder.newsitem_wz.setVisibility(View.VISIBLE);// 文字
				holder.newsitem_ll.setVisibility(View.GONE);
				holder.newsitem_onlyimage.setVisibility(View.GONE);
				GetNewsListResponsePayloadListItemHilightText imageItem = (GetNewsListResponsePayloadListItemHilightText) list
						.get(position);
				GetNewsListResponsePayloadListItemHilightTextAttribute attribute = (GetNewsListResponsePayloadListItemHilightTextAttribute) imageItem
						.getItemAttribute();
				holder.newsitem_biaoti_wz.setText(attribute.getNewsTitle());// 标题
				holder.newsitem_jianjie_wz.setText(attribute.getNewsIntroduce());
				holder.newsitem_jianjie_comment_wz.setText(attribute
						.getCommentCount() + "跟帖");
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GetNewsListResponsePayloadListItemHilightTextAttribute attribute = (GetNewsListResponsePayloadListItemHilightTextAttribute) list
								.get(position).getItemAttribute();
						String newsID = attribute.getNewsID();
						Bundle bundle = new Bundle();
						bundle.putString("newsID", newsID);
						bundle.putInt("Classification", 1);
						bundle.putInt("NewsOrNews", 4);
						openActivityIn(NewsContent.class, bundle);
					}
				});
			} else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == list
					.get(position).getItemType()) {
				holder.newsitem_ll.setVisibility(View.GONE);
				holder.newsitem_wz.setVisibility(View.GONE);
				holder.newsitem_onlyimage.setVisibility(View.VISIBLE);// 纯图片
				GetNewsListResponsePayloadListItemImagesNews imageItem = (GetNewsListResponsePayloadListItemImagesNews) list
						.get(position);
				GetNewsListResponsePayloadListItemImagesNewsAttribute attribute = (GetNewsListResponsePayloadListItemImagesNewsAttribute) imageItem
						.getItemAttribute();
				holder.newsitem_onlyimage_title.setText(attribute.getTitle());
				holder.newsitem_onlyimage_comment.setText(attribute.getComment()
						+ "跟帖");
				ArrayList<String> urls = new ArrayList<String>();
				urls = attribute.getUrls();
				// All three images are cleared first so a recycled row does not keep pictures from
				// the item it showed before.
				ImageLoader.getInstance().displayImage(null, holder.imageView1, options);
				ImageLoader.getInstance().displayImage(null, holder.imageView2, options);
				ImageLoader.getInstance().displayImage(null, holder.imageView3, options);
				// Pictures are filled only when the first URL is non-empty; 1, 2 or 3 URLs fill
				// that many slots and more fill just the first three, e.g. 5 URLs show urls 0 to
				// 2.
				if (urls.size() != 0 && !TextUtils.isEmpty(urls.get(0))) {
					switch (urls.size()) {
					case 1:
						ImageLoader.getInstance().displayImage(urls.get(0),
								holder.imageView1, options);
						break;
					case 2:
						ImageLoader.getInstance().displayImage(urls.get(0),
								holder.imageView1, options);
						ImageLoader.getInstance().displayImage(urls.get(1),
								holder.imageView2, options);
						break;
					case 3:
						ImageLoader.getInstance().displayImage(urls.get(0),
								holder.imageView1, options);
						ImageLoader.getInstance().displayImage(urls.get(1),
								holder.imageView2, options);
						ImageLoader.getInstance().displayImage(urls.get(2),
								holder.imageView3, options);
						break;
					default:
						ImageLoader.getInstance().displayImage(urls.get(0),
								holder.imageView1, options);
						ImageLoader.getInstance().displayImage(urls.get(1),
								holder.imageView2, options);
						ImageLoader.getInstance().displayImage(urls.get(2),
								holder.imageView3, options);
						break;

					}

				}
				// Opens NewsImages with the item's nid only when it has a non-empty first URL;
				// otherwise the tap does nothing.
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GetNewsListResponsePayloadListItemImagesNewsAttribute attribute = (GetNewsListResponsePayloadListItemImagesNewsAttribute) list
								.get(position).getItemAttribute();
						String newsID = attribute.getNid();
						Bundle bundle = new Bundle();
						if (attribute.getUrls().size() != 0
								&& !TextUtils.isEmpty(attribute.getUrls()
										.get(0))) {
							bundle.putString("newsID", newsID);
							openActivityIn(NewsImages.class, bundle);
						}
					}
				});
			}
			return convertView;
		}
	}

	/**
	 * 主列表显示
	 */
	static class ViewHolder {
		private ImageView imageView = null;
		private ImageView imageView1 = null;
		private ImageView imageView2 = null;
		private ImageView imageView3 = null;
		private TextView newsitem_onlyimage_title = null;
		private TextView title = null;
		private TextView jianjie = null;
		private TextView newsitem_jianjie_comment = null;
		private LinearLayout newsitem_ll = null;
		private LinearLayout newsitem_onlyimage = null;
		private TextView newsitem_onlyimage_comment = null;
		private LinearLayout newsitem_wz = null;
		private TextView newsitem_biaoti_wz = null;
		private TextView newsitem_jianjie_wz = null;
		private TextView newsitem_jianjie_comment_wz = null;
	}

	/**
	 * 顶部图片轮播实现的核心代码
	 * <p>
	 * 当ViewPager中页面的状态发生改变时调用
	 * 
	 */
	private class ImageHandler extends Handler {

		protected static final int MSG_UPDATE_IMAGE = 1;// 更新标识位
		protected static final int MSG_KEEP_SILENT = 2;// 取消标识位
		protected static final int MSG_BREAK_SILENT = 3;// 继续标识位
		protected static final int MSG_PAGE_CHANGED = 4;// 页面改变标识位
		protected static final long MSG_DELAY = 3000;// 间隔时间，单位为毫秒
		/**
		 * Last pager position, kept in step by MSG_PAGE_CHANGED; MSG_UPDATE_IMAGE moves to the one
		 * after it.
		 */
		private int currentItem = 0;// 定义页面标识位
		private WeakReference<ReDianFragment> weakReference;

		protected ImageHandler(WeakReference<ReDianFragment> wk) {
			weakReference = wk;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ReDianFragment activity = weakReference.get();

			// 完成弱引用到上下文的转换
			if (activity == null) {
				return;
			}
			// MSG_PAGE_CHANGED is exempt so a page change alone does not stop the timer; a drag
			// stops it through MSG_KEEP_SILENT instead.
			if (msg.what != MSG_PAGE_CHANGED && activity.handler.hasMessages(MSG_UPDATE_IMAGE)) {
				activity.handler.removeMessages(MSG_UPDATE_IMAGE);
			}
			switch (msg.what) {
			case MSG_UPDATE_IMAGE:
				// Example: after page 300 is reported this moves to 301, and onPageSelected then
				// reports 301 back.
				currentItem++;
				activity.viewPager.setCurrentItem(currentItem);// 切换当前显示的图片
				// 准备下次播放
				activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE,
						MSG_DELAY);
				break;
			case MSG_KEEP_SILENT:
				// 只要不发送消息就暂停了
				break;
			case MSG_BREAK_SILENT:
				activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE,
						MSG_DELAY);
				break;
			case MSG_PAGE_CHANGED:
				// 记录当前的页号，避免播放的时候页面显示不正确。
				try {
					// Dots and header follow the position modulo the dot count; e.g. position 302
					// with 3 dots selects dot 2, toplist item 2 and downId 2. With no dots the
					// modulo throws and the outer catch skips the whole update.
					currentItem = msg.arg1;
					currentItemTem = currentItem;
					currentItemTem = currentItemTem % indicators.length;
					pos = currentItemTem;
					if (currentItemTem < 0) {
						currentItemTem += indicators.length;
					}
					// Each pass relights the current dot and dims any other, leaving one point_n
					// dot.
					for (int i = 0; i < indicators.length; i++) {
						try {
							indicators[currentItemTem]
									.setBackgroundResource(R.drawable.point_n);
							if (currentItemTem != i) {
								indicators[i]
										.setBackgroundResource(R.drawable.point_s);
							}
						} catch (Exception e) {
							continue;
						}
					}
					downId = currentItemTem;
					// Header text follows the item type as handlerlist set it for the first item;
					// the intro line is hidden for picture-only items.
					if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == toplist
							.get(currentItemTem).getItemType()) {
						GetNewsListResponsePayloadListItemTextImage imageItem = (GetNewsListResponsePayloadListItemTextImage) toplist
								.get(currentItemTem);
						GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) imageItem
								.getItemAttribute();
						headertitle.setText(attribute.getNewsTitle());
						headerjianjie.setText(attribute.getNewsIntroduce());
						headerjianjie.setVisibility(View.VISIBLE);// an earlier picture-only banner hid it
					} else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == toplist
							.get(currentItemTem).getItemType()) {
						GetNewsListResponsePayloadListItemImagesNews imageItem = (GetNewsListResponsePayloadListItemImagesNews) toplist
								.get(currentItemTem);
						GetNewsListResponsePayloadListItemImagesNewsAttribute attribute = (GetNewsListResponsePayloadListItemImagesNewsAttribute) imageItem
								.getItemAttribute();
						headertitle.setText(attribute.getTitle());
						headerjianjie.setText("");
						headerjianjie.setVisibility(View.GONE);
					}
				} catch (Exception e) {
				}
				break;
			default:
				break;
			}
		}
	}

	private void onLoad() {
		// Stops both XListView spinners; callers invoke it right after starting a fetch thread,
		// not when its reply arrives.
		mListView.stopRefresh();
		mListView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		String time = (new Date()).toLocaleString();
		// The stored string is what handlerlist later shows as the refresh time.
		SPUtils.put(getActivity(), "ReDianFragmentRefreshTime", time);
		mListView.setRefreshTime(time);
		// Refetches after 1000 ms; index and downId are reset first because both requests read
		// index and the tap listener reads downId.
		listHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				System.out.println("onRefresh");
				index = 0;
				downId = 0;
				// Uses isRefresh as it stands before this run: once a first list has loaded it is
				// already true and the cache is bypassed.
				sendGetNewsListAsyn(isRefresh);// 获取数据展示
				sendGetNewsTopBinnerAsyn(isRefresh);// 获取轮播图片
				isRefresh = true;// 是否刷新
				isLoadMore = false;// 是否加载更多
				onLoad();
			}
		}, 1000);
	}

	@Override
	public void onLoadMore() {
		listHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				System.out.println("onLoadMore");
				if (mListAdapter == null) {// nothing to follow before a first page
					onLoad();
					return;
				}
				// Next start index is the row count plus one; e.g. 20 rows give index 21.
				index = mListAdapter.getCount() + 1;
				sendGetNewsListAsyn(isRefresh);// 获取数据展示
				isRefresh = true;// 是否刷新
				// Set after the thread starts; this is still in time only while handlerlist runs
				// on this same thread, since its GETNEWSLISTACTION message cannot be handled until
				// this runnable returns.
				isLoadMore = true;// 是否加载更多
				onLoad();
			}
		}, 0);
	}
}

/*
 * Shows a scrolling news list whose header holds an auto-advancing picture banner, and loads both
 * from a cached or fresh news-list response. Background threads started by sendGetNewsListAsyn and
 * sendGetNewsTopBinnerAsyn run GetNewsListAction and GetNewsTopListAction. Each reads or refreshes
 * an ACache entry, parses the result into the list or toplist field, and posts a message to
 * handlerlist. handlerlist rebuilds the list adapter or the banner pages on the thread that
 * created it. ImageHandler drives the banner: a delayed MSG_UPDATE_IMAGE advances the page, and
 * MSG_PAGE_CHANGED syncs the dot indicators, header text and downId, the banner index a tap opens.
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

/**
 * Acts as the XListView pull listener, for refresh and load more, and as the banner's page-change
 * listener, so swipes pause and resume autoplay through handler.
 */
public class ZiXunFragment3 extends BaseFragment implements XListView.IXListViewListener,
		ViewPager.OnPageChangeListener {
	private MyViewPager viewPager = null;
	private PagerAdapter pagerAdapter = null;
	private LinearLayout indicatorLayout = null;
	/**
	 * 图片集合
	 */
	private ArrayList<View> views = null;
	/**
	 * 指示器数组
	 */
	private ImageView[] indicators = null;
	private ArrayList<String> imagesUrl = null;// 图片集合
	private ArrayList<String> imagesTitle = null;// 标题集合
	private ArrayList<String> imagesContent = null;// 简介集合

	/**
	 * Autoplay timer for the banner; onDestroy clears its queue so no delayed page turn fires
	 * after the fragment is gone.
	 */
	private ImageHandler handler = new ImageHandler(new WeakReference<ZiXunFragment3>(ZiXunFragment3.this));
	private XListView mListView = null;
	private MyListAdpter mListAdapter = null;
	private Handler listHandler = null;
	/**
	 * Set from the banner page modulo the indicator count in MSG_PAGE_CHANGED, before a negative
	 * result is corrected.
	 */
	private int pos = 0;// 下标
	private int currentItemTem = 0;// 滑动时标记
	/**
	 * Index into toplist of the banner page last reported as selected; the banner tap listener
	 * opens toplist.get(downId), and onRefresh resets it to 0.
	 */
	private int downId = 0;// 点击事件标记
	/**
	 * Replaced wholesale by the background list request with the newest parsed page; the adapter
	 * never holds this list, only templist.
	 */
	private ArrayList<QualezoBaseListItem> list = null;// 接收服务器数据
	/**
	 * Backing list of the adapter: cleared and refilled on a normal load, appended to on load
	 * more.
	 */
	private ArrayList<QualezoBaseListItem> templist = null;// 缓存
	/**
	 * Banner items; handlerlist keeps only the two item types that get a banner page, so index i
	 * here matches banner page i and indicators[i].
	 */
	private ArrayList<QualezoBaseListItem> toplist = null;// 头部轮播
	private View headerLayout = null;// 头布局
	private LinearLayout headerParent = null;// 头部父布局
	private TextView headerjianjie = null;
	private TextView headertitle = null;

	private ACache mCache = null;
	/**
	 * False until the first list result is handled, so the first request may be served from cache;
	 * once true, later requests pass true and go to the server.
	 */
	private boolean isRefresh = false;// true为刷新,false为不刷新
	/**
	 * Read by handlerlist when a list result arrives, to choose between appending and replacing.
	 */
	private boolean isLoadMore = false;// true为加载更多,false为不加载更多

	private Thread thread = null;;
	/**
	 * Page index sent with both requests; 0 means first page, which is the only list page written
	 * to cache.
	 */
	private int index = 0;// 新闻列表页数
	/**
	 * Page size sent as the count parameter of both the list and the banner request.
	 */
	private int count = 20;// 每一页获取的新闻数目(默认20条)
	private int arrow = 0;// 翻页方向
	private int newsFlag = 0;
	private final int GETNEWSLISTACTION = 1;// 获取新闻列表
	private final int GETNEWSTOPBANNERLISTACTION = 2;// 获取顶部轮播图列表

	/**
	 * The cache must exist before onInitData starts the request threads, which read mCache right
	 * away.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCache = ACache.get(getActivity());
	}

	@Override
	public void onDestroy() {
		// Drops pending autoplay messages so the banner handler stops scheduling itself.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The list view is looked up later through getActivity().findViewById in initList, not
		// from this inflated view.
		return inflater.inflate(R.layout.frag_zixun3, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	/**
	 * Resets the banner collections and flags, builds the list view and header, then starts both
	 * requests with isRefresh false, so a non-empty cached response may be used first.
	 */
	@Override
	protected void onInitData() {
		imagesUrl = new ArrayList<String>();
		imagesTitle = new ArrayList<String>();
		imagesContent = new ArrayList<String>();
		views = new ArrayList<View>();

		isRefresh = false;// true为刷新,false为不刷新
		isLoadMore = false;// true为加载更多,false为不加载更多

		initList();
		sendGetNewsTopBinnerAsyn(isRefresh);
		sendGetNewsListAsyn(isRefresh);
	}

	@Override
	protected void onResload() {
		// Restarts banner autoplay after the standard delay.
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
	 * Must run before any result reaches handlerlist, since that handler uses templist, mListView,
	 * the header text views, viewPager and indicatorLayout set here.
	 */
	private void initList() {
		listHandler = new Handler();
		list = new ArrayList<QualezoBaseListItem>();
		templist = new ArrayList<QualezoBaseListItem>();
		toplist = new ArrayList<QualezoBaseListItem>();
		mListView = (XListView) getActivity().findViewById(R.id.newslistzixun3);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
		// Shows the refresh indicator while the first requests are in flight.
		mListView.startRefresh();
		headerLayout = LayoutInflater.from(getActivity()).inflate(
				R.layout.header_frg_news, null, true);
		headertitle = (TextView) headerLayout.findViewById(R.id.newsitem_biaoti);
		headerjianjie = (TextView) headerLayout.findViewById(R.id.newsitem_jianjie);
		// The inflated header is placed inside a new LinearLayout, and that wrapper is what the
		// list gets as its header view.
		headerParent = new LinearLayout(getActivity());
		headerParent.addView(headerLayout);
		viewPager = (MyViewPager) headerLayout
				.findViewById(R.id.images_viewpagexinwen);
		indicatorLayout = (LinearLayout) headerLayout
				.findViewById(R.id.indicatorxinwen);
		mListView.addHeaderView(headerParent);
		mListView.setOverScrollMode(XListView.OVER_SCROLL_NEVER);
	}
	/**
	 * Binds news items to rows built from item_news, which holds three alternative sub-layouts;
	 * each bind shows exactly one of them by item type and sets the row's click target.
	 */
	public class MyListAdpter extends BaseAdapter {
		private Context context;
		private ArrayList<QualezoBaseListItem> list = null;

		public MyListAdpter(Context context, ArrayList<QualezoBaseListItem> list) {
			this.context = context;
			// Keeps the caller's list reference, so changes to templist show up after
			// notifyDataSetChanged.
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
			// The position doubles as the id; ids are not stable across refreshes.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// Views are looked up once per new row and cached in a ViewHolder tag; recycled rows
			// reuse them.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_news, null);
				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.newsitem_image);// 新闻列表左侧图
				holder.imageView1 = (ImageView) convertView
						.findViewById(R.id.newsitem_image1);// 新闻列表无文字3幅图第一幅
				holder.imageView2 = (ImageView) convertView
						.findViewById(R.id.newsitem_image2);// 新闻列表无文字3幅图第二幅
				holder.imageView3 = (ImageView) convertView
						.findViewById(R.id.newsitem_image3);// 新闻列表无文字3幅图第三幅
				holder.newsitem_onlyimage_title = (TextView) convertView
						.findViewById(R.id.newsitem_onlyimage_title);// 新闻列表3幅图所带标题
				holder.title = (TextView) convertView
						.findViewById(R.id.newsitem_biaoti);// 新闻列表标题
				holder.jianjie = (TextView) convertView
						.findViewById(R.id.newsitem_jianjie);// 新闻列表简介
				holder.newsitem_jianjie_comment = (TextView) convertView
						.findViewById(R.id.newsitem_jianjie_comment);// 新闻列表简介评论数量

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
			// 显示text+image
			if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == list
					.get(position).getItemType()) {
				// Text-with-thumbnail item: show newsitem_ll and hide the other two sub-layouts,
				// because a recycled row may still show another type's layout.
				holder.newsitem_ll.setVisibility(View.VISIBLE);
				holder.newsitem_wz.setVisibility(View.GONE);
				holder.newsitem_onlyimage.setVisibility(View.GONE);
				GetNewsListResponsePayloadListItemTextImage imageItem = (GetNewsListResponsePayloadListItemTextImage) list
						.get(position);
				GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) imageItem
						.getItemAttribute();
				holder.title.setText(attribute.getNewsTitle());
				holder.jianjie.setText(attribute.getNewsIntroduce());
				holder.newsitem_jianjie_comment.setText(attribute
						.getCommentCount() + "跟帖");

				String url = attribute.getNewsThumbUrl();// 获取图片url
				holder.imageView.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(url, holder.imageView,
						options);
				// 获取新闻跳转
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The item is looked up again at click time by the captured position, so
						// the click follows whatever list holds then.
						GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) list
								.get(position).getItemAttribute();
						String newsID = attribute.getNewsID();
						Bundle bundle = new Bundle();
						bundle.putString("newsID", newsID);
						// Classification 1 and NewsOrNews 6 are fixed values passed with every
						// news opened from this fragment.
						bundle.putInt("Classification", 1);// 资讯
						bundle.putInt("NewsOrNews", 6);
						openActivityIn(NewsContent.class, bundle);

					}
				});
			} else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_HILIGHT_TEXT == list
					.get(position).getItemType()) {
				// Highlighted-text item: only the text sub-layout is shown and no image is loaded.
				holder.newsitem_wz.setVisibility(View.VISIBLE);
				holder.newsitem_ll.setVisibility(View.GONE);
				holder.newsitem_onlyimage.setVisibility(View.GONE);
				GetNewsListResponsePayloadListItemHilightText imageItem = (GetNewsListResponsePayloadListItemHilightText) list
						.get(position);
				GetNewsListResponsePayloadListItemHilightTextAttribute attribute = (GetNewsListResponsePayloadListItemHilightTextAttribute) imageItem
						.getItemAttribute();
				holder.newsitem_biaoti_wz.setText(attribute.getNewsTitle());
				holder.newsitem_jianjie_wz.setText(attribute.getNewsIntroduce());
				holder.newsitem_jianjie_comment_wz.setText(attribute.getCommentCount()
						+ "跟帖");

				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						GetNewsListResponsePayloadListItemHilightTextAttribute attribute = (GetNewsListResponsePayloadListItemHilightTextAttribute) list
								.get(position).getItemAttribute();
						String newsID = attribute.getNewsID();
						Bundle bundle = new Bundle();
						bundle.putString("newsID", newsID);
						bundle.putInt("Classification", 1);// 资讯
						bundle.putInt("NewsOrNews", 6);
						openActivityIn(NewsContent.class, bundle);

					}
				});
			} else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == list
					.get(position).getItemType()) {
				// Picture-only item: shows up to three pictures with a title and comment count.
				holder.newsitem_ll.setVisibility(View.GONE);
				holder.newsitem_wz.setVisibility(View.GONE);
				holder.newsitem_onlyimage.setVisibility(View.VISIBLE);
				GetNewsListResponsePayloadListItemImagesNews imageItem = (GetNewsListResponsePayloadListItemImagesNews) list
						.get(position);
				GetNewsListResponsePayloadListItemImagesNewsAttribute attribute = (GetNewsListResponsePayloadListItemImagesNewsAttribute) imageItem
						.getItemAttribute();
				holder.newsitem_onlyimage_title.setText(attribute.getTitle());
				holder.newsitem_onlyimage_comment.setText(attribute.getComment()
						+ "跟帖");
				// 获取url
				ArrayList<String> urls = new ArrayList<String>();
				// Replaces the empty list just created; urls must not be null or the size check
				// below throws.
				urls = attribute.getUrls();
				// Clears all three image views first so a recycled row does not keep the previous
				// item's pictures when this item has fewer.
				ImageLoader.getInstance().displayImage(null, holder.imageView1, options);
				ImageLoader.getInstance().displayImage(null, holder.imageView2, options);
				ImageLoader.getInstance().displayImage(null, holder.imageView3, options);
				// Nothing is loaded when the list is empty or its first URL is empty, leaving all
				// three slots cleared.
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
					// Four or more URLs: only the first three are shown, for example 5 URLs fill
					// slots 1 to 3 and the rest are ignored.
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
				// Opens the picture viewer only when the first URL is non-empty, matching the
				// condition under which pictures were shown.
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						GetNewsListResponsePayloadListItemImagesNewsAttribute attribute = (GetNewsListResponsePayloadListItemImagesNewsAttribute) list
								.get(position).getItemAttribute();
						String newsID = attribute.getNid();
						Bundle bundle = new Bundle();
						if (attribute.getUrls().size() != 0) {
							if (!TextUtils.isEmpty(attribute.getUrls().get(0))) {
								bundle.putString("newsID", newsID);
								openActivityIn(NewsImages.class, bundle);
							}
						}
					}
				});
			}
			return convertView;
		}

	}

	/**
	 * Caches the row's sub-views so getView avoids repeated findViewById on recycled rows.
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
		// 布局
		private LinearLayout newsitem_ll = null;
		private LinearLayout newsitem_onlyimage = null;
		private TextView newsitem_onlyimage_comment = null;
		// 文字
		private LinearLayout newsitem_wz = null;
		private TextView newsitem_biaoti_wz = null;
		private TextView newsitem_jianjie_wz = null;
		private TextView newsitem_jianjie_comment_wz = null;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// ViewPager scroll states: 0 idle, 1 dragging, 2 settling.
		switch (state) {
		// Once a swipe ends, autoplay resumes after one full delay rather than at once.
		case 0:// 空闲状态，恢复轮播
			handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE,
					ImageHandler.MSG_DELAY);
			break;
		case 1:// 翻页状态，待切换  
			// Sending any message other than MSG_PAGE_CHANGED makes ImageHandler remove the
			// pending MSG_UPDATE_IMAGE, and MSG_KEEP_SILENT schedules none, so autoplay stops
			// while the user drags.
			handler.sendEmptyMessage(ImageHandler.MSG_KEEP_SILENT);
			break;
		case 2:// 已切换
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// Page number goes in arg1; ImageHandler maps it to a toplist index with a modulo.
		handler.sendMessage(Message.obtain(handler,
				ImageHandler.MSG_PAGE_CHANGED, arg0, 0));
	}

	/**
	 * 
	 * 发送获取新闻列表请求
	 * 
	 * @param bool
	 *            true为不读缓存，直接请求
	 */
	public void sendGetNewsListAsyn(final boolean bool) {
		// Runs the blocking network or cache work off the calling thread; results come back only
		// through handlerlist messages.
		thread = new Thread() {
			@Override
			public void run() {
				GetNewsListAction(GETNEWSLISTACTION, bool);
			}
		};
		thread.start();
	}

	/**
	 * 
	 * 发送获取新闻顶部轮播图列表请求
	 * 
	 * @param bool
	 *            true为不读缓存，直接请求
	 */
	public void sendGetNewsTopBinnerAsyn(final boolean bool) {
		// Same pattern as sendGetNewsListAsyn; the thread field ends up holding whichever thread
		// was started last.
		thread = new Thread() {
			@Override
			public void run() {
				GetNewsTopListAction(0, bool);
			}
		};
		thread.start();
	}

	/**
	 * 获取新闻列表接口组包方法
	 * 
	 * @param type
	 *            新闻标志
	 * @param tag
	 *            false从缓存中读，true不从缓存中读
	 */
	public void GetNewsListAction(int type, boolean tag) {
		// Looks up the cached list response and, if bool/tag is false and the cached list is
		// non-empty, reuses it; otherwise it sends a request and caches a successful first page.
		// Either way, ret 0 is parsed into the list field and GETNEWSLISTACTION is posted.
		JSONObject responseObject = null;
		JSONArray jsonArray = null;
		// Key for the first page of this list, shared with the read in the else branch below.
		JSONObject js = mCache.getAsJSONObject("ZiXunListResponseObject3");
		if (js != null) {
			try {// 读取缓存
				js.getJSONObject("pld");
				jsonArray = new JSONArray();
				jsonArray = js.getJSONObject("pld").getJSONArray("list");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			// A forced refresh (tag true) or a cached list with no entries both discard the cache
			// and fall through to a network request.
			if (tag || jsonArray.length() == 0) {
				js = null;
			}
		}
		if (js == null) {
			GetNewsListRequest request = new GetNewsListRequest();
			// 环境变量
			request.setAuthenticationToken(App.getInstance().getAut());
			// 业务对象
			GetNewsListRequestParameter parameter = new GetNewsListRequestParameter();
			// The parameters below are the same as in GetNewsTopListAction apart from the news
			// flag, which here is GETNEWSLISTACTION (1) and there is 0.
			parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
			parameter.setNewsFlag(type);
			parameter.setCount(count);
			parameter.setArrow(arrow);
			parameter.setIndex(index);
			GetNewsListRequestParameterFilter filter = new GetNewsListRequestParameterFilter();
			filter.setFilterType(6);
			filter.setFilterKeyword("过滤新闻");
			GetNewsListRequestParameterOrder order = new GetNewsListRequestParameterOrder();
			order.setOrderType(0);
			order.setOrderMethod(0);
			parameter.setFilter(filter);
			parameter.setOrder(order);
			request.setParameter(parameter);
			// 构造http连接发送,并处理
			String url = "http://203.0.113.10:8088/Main";
			// send is called on this worker thread and its result is null when there is no usable
			// reply, handled in the else branch.
			JSONRequestSender jsonRequestSender = new JSONRequestSender(url);
			try {
				responseObject = jsonRequestSender.send(new JSONObject(request
						.toJSONString()));
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (ProtocolMissingFieldException e) {
				e.printStackTrace();
			}
			if (responseObject != null) {
				try {
					// ret 0 is success; 500 and any other code map to handlerlist messages 10 and
					// 5004. handlerlist has no case for either code, so both fall to its default
					// branch.
					int ret = (Integer) responseObject.get("ret");
					if (ret == 0) {
						// Load-more requests use index above 0 and are not cached, so a later
						// start shows page one rather than the last page fetched.
						if (index == 0) {// only the first page is what the next start shows
							mCache.put("ZiXunListResponseObject3", responseObject);
						}
					} else if (ret == 500) {
						handlerlist.sendEmptyMessage(10);
					} else {
						handlerlist.sendEmptyMessage(5004);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// 无网络或服务器连接异常
				handlerlist.sendEmptyMessage(10);
			}
		} else {
			// Cached path: responseObject stays null until here, so it is read again from the
			// cache for the shared parsing below.
			responseObject = mCache.getAsJSONObject("ZiXunListResponseObject3");
		}
		// Both paths meet here: a response from the network or the cache is parsed the same way.
		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				if (ret == 0) {
					// 响应结果信息
					GetNewsListResponse response = new GetNewsListResponse();
					// A malformed or incomplete response ends the method without posting, so the
					// list keeps its previous contents.
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						return;
					}
					// 业务对象
					GetNewsListResponsePayload payload = (GetNewsListResponsePayload) response
							.getPayload();
					// Written on the worker thread and read by handlerlist only after the message
					// below is handled.
					list = payload.getResultList();
					handlerlist.sendEmptyMessage(GETNEWSLISTACTION);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// 无网络或服务器连接异常
			handlerlist.sendEmptyMessage(10);
		}

	}

	/**
	 * Same cache-or-network flow as GetNewsListAction, but for the banner: it uses its own cache
	 * key, news flag 0, caches every successful reply regardless of index, and fills toplist.
	 */
	public void GetNewsTopListAction(int type, boolean tag) {
		JSONObject responseObject = null;
		JSONArray jsonArray = null;
		JSONObject js = mCache.getAsJSONObject("ZiXunTopListResponseObject3");
		if (js != null) {
			try {// 读取缓存
				js.getJSONObject("pld");
				jsonArray = new JSONArray();
				jsonArray = js.getJSONObject("pld").getJSONArray("list");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			// As in the list request, a forced refresh or an empty cached list sends a fresh
			// request.
			if (tag || jsonArray.length() == 0) {
				js = null;
			}
		}
		if (js == null) {
			GetNewsListRequest request = new GetNewsListRequest();
			// 环境变量
			request.setAuthenticationToken(App.getInstance().getAut());
			// 业务对象
			GetNewsListRequestParameter parameter = new GetNewsListRequestParameter();
			parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
			parameter.setNewsFlag(type);
			parameter.setCount(count);
			parameter.setArrow(arrow);
			// Sends the shared index field, so after a load more the banner request carries the
			// same page index as the list.
			parameter.setIndex(index);
			GetNewsListRequestParameterFilter filter = new GetNewsListRequestParameterFilter();
			filter.setFilterType(6);
			filter.setFilterKeyword("过滤新闻");
			GetNewsListRequestParameterOrder order = new GetNewsListRequestParameterOrder();
			order.setOrderType(0);
			order.setOrderMethod(0);
			parameter.setFilter(filter);
			parameter.setOrder(order);
			request.setParameter(parameter);
			// 构造http连接发送,并处理
			String url = "http://203.0.113.10:8088/Main";
			JSONRequestSender jsonRequestSender = new JSONRequestSender(url);
			try {
				responseObject = jsonRequestSender.send(new JSONObject(request
						.toJSONString()));
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (ProtocolMissingFieldException e) {
				e.printStackTrace();
			}
			if (responseObject != null) {
				try {
					int ret = (Integer) responseObject.get("ret");
					if (ret == 0) {
						// Stored without an index check, unlike the list response.
						mCache.put("ZiXunTopListResponseObject3", responseObject);
					} else if (ret == 500) {
						handlerlist.sendEmptyMessage(10);
					} else {
						handlerlist.sendEmptyMessage(5004);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// 无网络或服务器连接异常
				handlerlist.sendEmptyMessage(10);
			}
		} else {
			responseObject = mCache.getAsJSONObject("ZiXunTopListResponseObject3");
		}
		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				if (ret == 0) {
					// 响应结果信息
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
					GetNewsListResponsePayload payload = (GetNewsListResponsePayload) response
							.getPayload();
					// Unfiltered here; handlerlist drops the types that cannot be shown as a
					// banner page.
					toplist = payload.getResultList();
					// 根据获取数据设置顶部轮播图大小
					if (toplist.size() != 0) {
						// An empty banner result posts nothing, so the previous banner pages stay
						// in place.
						handlerlist.sendEmptyMessage(GETNEWSTOPBANNERLISTACTION);
					}
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// 无网络或服务器连接异常
			handlerlist.sendEmptyMessage(10);
		}

	}

	/**
	 * 处理请求结果，更新列表和轮播图
	 */
	Handler handlerlist = new Handler() {
		// Runs on the thread that created the fragment, so it may touch views; the worker threads
		// only set list or toplist before posting here.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case GETNEWSLISTACTION:
				// Load more appends the new page to the adapter's list; any other result replaces
				// the list and installs a new adapter.
				if (isLoadMore) {
					templist.addAll(list);
					mListAdapter.notifyDataSetChanged();
				} else {
					templist.clear();
					templist.addAll(list);
					mListAdapter = new MyListAdpter(getActivity(), templist);
					mListView.setAdapter(mListAdapter);
				}
				// From now on refresh and load-more requests pass true and skip the cache.
				isRefresh = true;
				// getActivity() is checked because the result may arrive after the fragment has
				// been detached.
				if (getActivity() != null) {
					mListView.setRefreshTime((String) SPUtils.get(getActivity(),
							"ZiXunFragment3RefreshTime", "未刷新状态"));
				}
				break;
			case GETNEWSTOPBANNERLISTACTION:

				// All banner collections are rebuilt from scratch so a refresh does not leave
				// stale pages or dots.
				imagesUrl.clear();
				imagesTitle.clear();
				imagesContent.clear();
				views.clear();
				// Walks backwards so removing an item does not shift the indices still to be
				// visited; afterwards toplist index i matches imagesUrl index i.
				for (int i = toplist.size() - 1; i >= 0; i--) {// 只保留有轮播页的类型，使页号与列表下标一致
					int itemType = toplist.get(i).getItemType();
					if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE != itemType
							&& YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE != itemType) {
						toplist.remove(i);
					}
				}
				// Fills imagesUrl, imagesTitle and imagesContent in step, one entry per remaining
				// toplist item.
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
						// A picture-only item with no URLs still gets an entry, an empty string,
						// to keep the three lists aligned.
						imagesUrl.add(attribute.getUrls().size() != 0 ? attribute.getUrls().get(0) : "");
						imagesTitle.add(attribute.getTitle());
						imagesContent.add("");
					}
				}
				// The header shows the first banner entry at once, before any page-change message
				// arrives.
				if (imagesTitle.size() != 0 && imagesContent.size() != 0) {
					headertitle.setText(imagesTitle.get(0));
					headerjianjie.setText(imagesContent.get(0));
					headerjianjie.setVisibility(View.VISIBLE);// an earlier picture-only banner hid it
					if (TextUtils.isEmpty(imagesContent.get(0))) {
						headerjianjie.setVisibility(View.GONE);
					}
				}
				indicatorLayout.removeAllViews();
				// One dot per banner entry; ImageHandler takes page modulo this length to find the
				// selected dot.
				indicators = new ImageView[imagesUrl.size()];
				for (int i = 0; i < imagesUrl.size(); i++) {
					// If the fragment detaches during the loop, the method returns before any
					// adapter is set, leaving the banner partly built.
					if (getActivity() == null) {
						return;
					}
					ImageView imageView = new ImageView(getActivity());
					ImageLoader.getInstance().displayImage(imagesUrl.get(i), imageView,
							options);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					views.add(imageView);
					indicators[i] = new ImageView(getActivity());
					indicators[i].setBackgroundResource(R.drawable.point_s);
					// point_n marks the selected dot and point_s the others; page 0 starts
					// selected.
					if (i == 0) {
						indicators[i].setBackgroundResource(R.drawable.point_n);
					}
					indicatorLayout.addView(indicators[i]);
				}
				// Called with the page views and URLs after the dots are made and before the
				// adapter is built from views.
				addBannerCopies(views, imagesUrl);
				if (views.size() != 0) {
					// The adapter is given the views list itself, not a copy.
					pagerAdapter = new BasePagerAdapter(views);
					viewPager.setAdapter(pagerAdapter);
					viewPager.setOverScrollMode(XListView.OVER_SCROLL_NEVER);
					viewPager.setOnPageChangeListener(ZiXunFragment3.this);
					// Starts far into the virtual page range at a multiple of the view count, so
					// pages can be swiped both ways and the modulo lands on view 0; with 3 views
					// it starts at 300, and 300 % 3 = 0.
					viewPager.setCurrentItem((views.size()) * 100);
				}
				// Starts autoplay; any MSG_UPDATE_IMAGE already pending is removed when this one
				// is handled, so only one timer stays active.
				handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE,
						ImageHandler.MSG_DELAY);
				break;
			default:
				break;
			}

		};
	};
	/**
	 * 自动翻图
	 */
	private class ImageHandler extends Handler {

		/**
		 * 请求更新显示的View
		 */
		protected static final int MSG_UPDATE_IMAGE = 1;
		/**
		 * 请求暂停轮播
		 */
		protected static final int MSG_KEEP_SILENT = 2;
		/**
		 * 请求恢复轮播
		 */
		protected static final int MSG_BREAK_SILENT = 3;
		/**
		 * 记录最新的页自页 索引
		 */
		protected static final int MSG_PAGE_CHANGED = 4;
		/**
		 * 轮播间隔时间
		 */
		protected static final long MSG_DELAY = 3000;
		/**
		 * Last virtual page number, set from MSG_PAGE_CHANGED and increased by each autoplay tick.
		 */
		private int currentItem = 0;
		// 使用弱引用持有Activity实例
		private WeakReference<ZiXunFragment3> weakReference;

		/**
		 * Holds the fragment weakly so a queued message does not keep it alive.
		 */
		protected ImageHandler(WeakReference<ZiXunFragment3> wk) {
			weakReference = wk;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A cleared reference means the fragment was collected, and the message is dropped.
			ZiXunFragment3 activity = weakReference.get();
			if (activity == null) {
				// Activity已经回收，无需再处理UI了
				return;
			}
			// 检查消息队列并移除未发送的消息，这主要是避免在复杂环境下消息出现重复等问题。
			if (msg.what != MSG_PAGE_CHANGED && activity.handler.hasMessages(MSG_UPDATE_IMAGE)) {
				// Any message other than a page change first cancels the pending autoplay tick,
				// which is how a pause works and why duplicate ticks never stack.
				activity.handler.removeMessages(MSG_UPDATE_IMAGE);
			}
			switch (msg.what) {
			// Advances one virtual page and schedules the next tick 3000 ms later; the page change
			// it causes comes back as MSG_PAGE_CHANGED.
			case MSG_UPDATE_IMAGE:
				currentItem++;
				activity.viewPager.setCurrentItem(currentItem);
				// 准备下次播放
				activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE,
						MSG_DELAY);
				break;
			// The pending tick was removed above and none is scheduled, so autoplay stays stopped
			// until MSG_UPDATE_IMAGE or MSG_BREAK_SILENT arrives.
			case MSG_KEEP_SILENT:
				// 只要不发送消息就暂停了
				break;
			case MSG_BREAK_SILENT:
				activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE,
						MSG_DELAY);
				break;
			// Any exception here, for example indicators still null before the first banner
			// result, is caught and the message has no effect.
			case MSG_PAGE_CHANGED:
				try {
					// 记录当前的页号，避免播放的时候页面显示不正确。
					currentItem = msg.arg1;
					// Reduces the virtual page to a banner index; with 4 dots, page 402 gives 402
					// % 4 = 2.
					currentItemTem = currentItem;
					currentItemTem = currentItemTem % indicators.length;
					pos = currentItemTem;
					// Java's % keeps the sign, so a negative page would give a negative remainder;
					// adding the length brings it into 0 to length-1.
					if (currentItemTem < 0) {
						currentItemTem = indicators.length + currentItemTem;
					}
					for (int i = 0; i < indicators.length; i++) {
						try {
							indicators[currentItemTem]
									.setBackgroundResource(R.drawable.point_n);
							if (currentItemTem != i) {
								indicators[i].setBackgroundResource(R.drawable.point_s);
							}
						} catch (Exception e) {
						}
					}
					// Records which toplist item a banner tap should open.
					downId = currentItemTem;
					// The banner index addresses toplist directly, which relies on handlerlist
					// having filtered toplist to the two banner types in page order.
					if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == toplist.get(currentItemTem)
							.getItemType()) {
						GetNewsListResponsePayloadListItemTextImage imageItem = (GetNewsListResponsePayloadListItemTextImage) toplist.get(
								currentItemTem);
						GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) imageItem
								.getItemAttribute();
						headertitle.setText(attribute.getNewsTitle());
						headerjianjie.setText(attribute.getNewsIntroduce());
						headerjianjie.setVisibility(View.VISIBLE);// an earlier picture-only banner hid it
					} else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == toplist.get(
							currentItemTem).getItemType()) {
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

	/**
	 * Hides both list indicators; callers run this right after starting requests, so the spinner
	 * stops before the results arrive.
	 */
	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
	}

	/**
	 * Saves the refresh time for display on later list loads and shows it now, then runs the
	 * refresh 1000 ms later on listHandler.
	 */
	@Override
	public void onRefresh() {
		// toLocaleString formats the time in the device locale; the string is stored as-is.
		String str = new Date().toLocaleString();
		SPUtils.put(getActivity(), "ZiXunFragment3RefreshTime", str);
		mListView.setRefreshTime(str);
		listHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				System.out.println("onRefresh");
				// Back to the first page, whose result replaces the list and is cached; the banner
				// tap target goes back to entry 0.
				index = 0;
				downId = 0;
				// Passes the value isRefresh has before it is set below, so a refresh before the
				// first list result arrives may still use the cache.
				sendGetNewsListAsyn(isRefresh);
				sendGetNewsTopBinnerAsyn(isRefresh);
				isRefresh = true;
				// These flags are read by handlerlist only when a later message is handled, which
				// is after this runnable returns on the same thread.
				isLoadMore = false;
				onLoad();
			}
		}, 1000);
	}

	/**
	 * Requests the next page and marks the result to be appended instead of replacing the list.
	 */
	@Override
	public void onLoadMore() {
		listHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				System.out.println("onLoadMore");
				// The adapter exists only after a first page has been handled, so there is no
				// count to page from yet.
				if (mListAdapter == null) {// nothing to follow before a first page
					onLoad();
					return;
				}
				// Index comes from the number of rows shown plus one; with 20 rows loaded it sends
				// index 21.
				index = mListAdapter.getCount() + 1;
				sendGetNewsListAsyn(isRefresh);
				isRefresh = true;
				isLoadMore = true;
				onLoad();
			}
		}, 0);
	}

	/**
	 * Serves the banner pages from a fixed list of ImageViews, exposing a huge virtual page count
	 * when there are two or more so the banner can loop.
	 */
	public class BasePagerAdapter extends PagerAdapter {
		private List<View> views = new ArrayList<View>();

		public BasePagerAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getCount() {
			// Zero or one view gives a real count, so a single picture does not loop; two or more
			// give Integer.MAX_VALUE virtual pages.
			return views.size() <= 1 ? views.size() : Integer.MAX_VALUE;
		}

		/**
		 * Pages are never removed here; instantiateItem instead detaches a view from its old
		 * parent before adding it again.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {

		}

		/**
		 * Maps a virtual page to a real view by modulo; with 3 views, page 301 gives view 1.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			// 对ViewPager页号求模取出View列表中要显示的项
			position %= views.size();
			// Guards against a negative remainder in the same way as the indicator modulo in
			// ImageHandler.
			if (position < 0) {
				position = views.size() + position;
			}
			ImageView view = (ImageView) views.get(position);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// 将要显示的View加入ViewPager
			ViewParent vp = view.getParent();
			// The same ImageView serves every virtual page with the same remainder, so it may
			// still be attached at another position and has to be removed before being added
			// again.
			if (vp != null) {
				ViewGroup parent = (ViewGroup) vp;
				parent.removeView(view);
			}
			// Installed again each time a page is built; the listener ignores the position and
			// opens toplist.get(downId), the page last reported by MSG_PAGE_CHANGED.
			viewPager.setOnSingleTouchListener(new MyViewPager.OnSingleTouchListener() {

				@Override
				public void onSingleTouch() {
					// downId starts at 0, so a tap before any page change opens the first banner
					// item.
					if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == toplist.get(downId)
							.getItemType()) {// 默认选中0
						GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) toplist.get(
								downId).getItemAttribute();
						String newsID = attribute.getNewsID();
						Bundle bundle = new Bundle();
						bundle.putString("newsID", newsID);
						bundle.putInt("Classification", 1);// 资讯
						bundle.putInt("NewsOrNews", 6);
						openActivityIn(NewsContent.class, bundle);
					} else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == toplist.get(
							downId).getItemType()) {
						GetNewsListResponsePayloadListItemImagesNewsAttribute attribute = (GetNewsListResponsePayloadListItemImagesNewsAttribute) toplist
								.get(downId).getItemAttribute();
						String newsID = attribute.getNid();
						Bundle bundle = new Bundle();
						// As with list rows, picture-only banner items open the picture viewer
						// only when their first URL is non-empty.
						if (attribute.getUrls().size() != 0) {
							if (!TextUtils.isEmpty(attribute.getUrls().get(0))) {
								bundle.putString("newsID", newsID);
								openActivityIn(NewsImages.class, bundle);
							}

						}
					}
				}
			});
			((ViewGroup) container).addView(view);
			return view;
		}

	}
}

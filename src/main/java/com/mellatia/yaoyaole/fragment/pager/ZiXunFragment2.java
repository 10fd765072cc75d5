/*
 * Loads two news lists for one screen, a picture carousel at the top and a paged list of news rows
 * below it, and keeps the carousel turning on a timer. GetNewsTopListAction and GetNewsListAction
 * each run on a new background thread. Each one takes a cached JSON response from ACache or posts
 * a request, parses it into protocol items, stores those items in toplist or list, and posts a
 * message code to handlerlist. handlerlist then rebuilds the pager or the list adapter on the
 * thread that created the fragment. ImageHandler moves the carousel one page every MSG_DELAY ms,
 * and the ViewPager callbacks pause it, resume it and keep the header text and indicator dots in
 * step with the shown page. The XListView pull callbacks reset or advance index and call the list
 * loader again.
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
 * Listens to the news list for pull-down refresh and pull-up load-more, and to the carousel
 * ViewPager for page changes that drive ImageHandler.
 */
public class ZiXunFragment2 extends BaseFragment implements XListView.IXListViewListener,
		ViewPager.OnPageChangeListener {
	private MyViewPager viewPager = null;
	private PagerAdapter pagerAdapter = null;
	private LinearLayout indicatorLayout = null;
	private ArrayList<View> views = null;// 轮播图片的视图
	private ImageView[] indicators = null;// 轮播顶部原点
	private ArrayList<String> imagesUrl = null;// 顶部图片url
	private ArrayList<String> imagesTitle = null;// 顶部图片title
	private ArrayList<String> imagesContent = null;// 顶部图片简介
	/** 轮播处理，保存当前图片页面坐标 */
	private ImageHandler handler = new ImageHandler(
			new WeakReference<ZiXunFragment2>(this));
	private XListView mListView = null;
	private MyListAdpter mListAdapter = null;
	private Handler listHandler = null;
	/**
	 * Holds the banner index that the MSG_PAGE_CHANGED handler computes from the pager position,
	 * taken before the correction for negative values.
	 */
	private int pos = 0;
	/**
	 * Index into indicators and toplist that matches the pager position now on screen, derived in
	 * ImageHandler by modulo over the banner count.
	 */
	private int currentItemTem = 0;
	private int downId = 0;// 判断当前选中的item
	// 新闻列表
	private ArrayList<QualezoBaseListItem> list = null;
	// 新闻列表
	private ArrayList<QualezoBaseListItem> templist = null;
	// 置顶新闻列表（轮播）
	private ArrayList<QualezoBaseListItem> toplist = null;
	// listview的头布局
	private View headerLayout = null;
	private LinearLayout headerParent = null;
	private TextView headerjianjie = null;
	private TextView headertitle = null;
	// 使用缓存
	private ACache mCache = null;
	// 标记是否刷新
	private boolean isRefresh = false;
	// 标志是否加载
	private boolean isLoadMore = false;
	// 获取新闻列表
	private Thread thread = null;
	// 从哪条开始
	private int index = 0;
	// 查询多少条
	private int count = 20;
	// 分页字段
	private int arrow = 0;
	// 新闻标志
	private int newsFlag = 0;
	/**
	 * Message codes that the loader threads post to handlerlist: GETNEWSLISTACTION rebuilds the
	 * news list and GETNEWSTOPBANNERLISTACTION rebuilds the carousel.
	 */
	private final int GETNEWSLISTACTION = 1;
	private final int GETNEWSTOPBANNERLISTACTION = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化缓存
		mCache = ACache.get(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_zixun2, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops every pending carousel tick and page message so ImageHandler stops moving a pager
		// whose view hierarchy is gone.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onInitData() {
		// These lists are created here, before either loader starts, because handlerlist clears
		// and refills them when the banner result arrives.
		imagesUrl = new ArrayList<String>();
		imagesTitle = new ArrayList<String>();
		imagesContent = new ArrayList<String>();
		views = new ArrayList<View>();
		// 不刷新 取得缓存
		isRefresh = false;
		// 不加载 刷新
		isLoadMore = false;
		// initList must run before the two loads: handlerlist writes into mListView, headertitle,
		// headerjianjie, viewPager and indicatorLayout, which only exist after it.
		initList();
		// 获取顶部轮播新闻列表
		sendGetNewsTopBinnerAsyn(isRefresh);
		// 获取列表新闻
		sendGetNewsListAsyn(isRefresh);

	}

	@Override
	protected void onResload() {
		// Schedules one carousel tick. If a tick is already pending, ImageHandler removes the
		// extra UPDATE_IMAGE messages when it handles the next non-page message, so the carousel
		// does not speed up.
		handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE,
				ImageHandler.MSG_DELAY);
	}

	@Override
	protected void setMyViewClick() {

	}

	@Override
	public void onClick(View v) {

	}

	private void initList() {
		// Used by onRefresh and onLoadMore to post their work delayed onto this thread.
		listHandler = new Handler();
		list = new ArrayList<QualezoBaseListItem>();
		templist = new ArrayList<QualezoBaseListItem>();
		toplist = new ArrayList<QualezoBaseListItem>();
		// getActivity().findViewById searches the activity's whole view tree, so the list is found
		// only once this fragment's inflated layout is attached to the activity.
		mListView = (XListView) getActivity().findViewById(
				R.id.newslistzixun2);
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

		// The carousel, its dots and its caption scroll with the list as its header row.
		mListView.addHeaderView(headerParent);
		// 关闭listview越界拉动效果
		mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
		// When a swipe comes to rest, the carousel restarts with a full MSG_DELAY wait before its
		// next automatic move.
		case ViewPager.SCROLL_STATE_IDLE:
			handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE,
					ImageHandler.MSG_DELAY);
			break;
		// KEEP_SILENT does nothing in its own case, but handling it removes any pending
		// UPDATE_IMAGE, so the carousel stops while the user drags.
		case ViewPager.SCROLL_STATE_DRAGGING:
			handler.sendEmptyMessage(ImageHandler.MSG_KEEP_SILENT);
			break;
		case ViewPager.SCROLL_STATE_SETTLING:

			break;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int pos) {
		// The new position travels as arg1 so that ImageHandler records it on this thread before
		// the next tick adds one to it.
		handler.sendMessage(Message.obtain(handler,
				ImageHandler.MSG_PAGE_CHANGED, pos, 0));
	}

	/**
	 * 任务就是不停的给当前的index进行加1操作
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
		 * 记录最新的页号，当用户手动滑动时需要记录新页号 ，否则会使轮播的页面出error
		 */
		protected static final int MSG_PAGE_CHANGED = 4;
		// 发送的消息时间间隔.3秒
		protected static final long MSG_DELAY = 3000;
		/**
		 * Pager position that the next tick advances from. Ticks increment it and MSG_PAGE_CHANGED
		 * overwrites it with the position actually selected, including positions reached by a
		 * manual swipe.
		 */
		private int currentItem = 0;
		private WeakReference<ZiXunFragment2> weakReference;

		protected ImageHandler(WeakReference<ZiXunFragment2> wk) {
			weakReference = wk;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// The handler holds the fragment only weakly, so queued or delayed messages do not
			// keep it alive; once it is collected, messages are dropped.
			ZiXunFragment2 activity = weakReference.get();
			if (activity == null) {
				// Activity已经回收，无需再处理UI了
				return;
			}
			// 检查消息队列并移除未发送的消息，这主要是避免在复杂环境下消息出现重复等问题。
			if (msg.what != MSG_PAGE_CHANGED && activity.handler.hasMessages(MSG_UPDATE_IMAGE)) {
				activity.handler.removeMessages(MSG_UPDATE_IMAGE);
			}
			// MSG_PAGE_CHANGED is exempt from the purge above. An UPDATE_IMAGE tick calls
			// setCurrentItem, which triggers onPageSelected and queues MSG_PAGE_CHANGED right
			// after the tick has posted its next delayed UPDATE_IMAGE. Purging on that page
			// message would cancel the next tick and stop the carousel.
			switch (msg.what) {
			case MSG_UPDATE_IMAGE:
				// Moves one page forward. Because the adapter's count is very large, for example
				// position 300 becomes 301 and the carousel never reaches an end.
				currentItem++;
				activity.viewPager.setCurrentItem(currentItem);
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
				try {
					// 记录当前的页号，避免播放的时候页面显示不正确。
					currentItem = msg.arg1;
					currentItemTem = currentItem;
					// Maps the virtual pager position onto a real banner. With 3 indicators,
					// position 301 gives 301 % 3 = 1, the second banner. Before the banner has
					// loaded, indicators is null and the surrounding catch swallows the failure.
					currentItemTem = currentItemTem % indicators.length;
					pos = currentItemTem;
					// Java's % keeps the sign of the left operand, so a negative remainder is
					// moved into range: -1 with 3 dots becomes 2.
					if (currentItemTem < 0) {
						currentItemTem = indicators.length + currentItemTem;
					}
					// Each pass marks the selected dot with point_n and every other dot with
					// point_s, so exactly one dot looks selected.
					for (int i = 0; i < indicators.length; i++) {
						try {
							indicators[currentItemTem]
									.setBackgroundResource(R.drawable.point_n);
							if (currentItemTem != i) {
								indicators[i]
										.setBackgroundResource(R.drawable.point_s);
							}
						} catch (Exception ex) {
						}
					}
					// Remembers which banner is on screen so the pager's single-touch listener
					// opens that banner's news item.
					downId = currentItemTem;
					// Fills the caption from the banner at the same index. This relies on toplist
					// holding only the two types that handlerlist kept, in the same order as the
					// pages.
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
						// Picture-only banners have no introduction, so the introduction line is
						// hidden instead of left as an empty gap.
						headerjianjie.setVisibility(View.GONE);
					}
				} catch (Exception ex) {
				}
				break;
			}
		}
	}

	// 新闻列表的adapter
	public class MyListAdpter extends BaseAdapter {
		/**
		 * Refers to the same ArrayList object that handlerlist passes in as templist, so rows that
		 * handlerlist appends there appear after notifyDataSetChanged.
		 */
		private ArrayList<QualezoBaseListItem> list = null;
		private Context context;

		public MyListAdpter(Context context, ArrayList<QualezoBaseListItem> list) {
			this.context = context;
			this.list = list;
		}

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		/**
		 * Row ids are just positions, so an id does not follow an item when the list is rebuilt.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			// Standard holder reuse: child views are looked up once per inflated row and read back
			// from the tag when the row is recycled.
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
			// A recycled row may have shown a different item type before, so each branch sets all
			// three containers visible or gone, not only the one it uses.
			if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == list.get(
					position).getItemType()) {
				holder.newsitem_ll.setVisibility(View.VISIBLE);
				holder.newsitem_wz.setVisibility(View.GONE);
				holder.newsitem_onlyimage.setVisibility(View.GONE);

				GetNewsListResponsePayloadListItemTextImage imageItem = (GetNewsListResponsePayloadListItemTextImage) list
						.get(position);
				GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) imageItem
						.getItemAttribute();
				holder.title.setText(attribute.getNewsTitle());
				holder.jianjie.setText(attribute.getNewsIntroduce());
				// The comment count is followed by the suffix "跟帖" in the same text view.
				holder.newsitem_jianjie_comment.setText(attribute
						.getCommentCount() + "跟帖");
				holder.imageView.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(
						attribute.getNewsThumbUrl(), holder.imageView, options);
				// The listener reads list.get(position) when it is clicked, not when it is bound,
				// so it uses whatever item the shared list holds at that index at that time.
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) list
								.get(position).getItemAttribute();
						String newsID = attribute.getNewsID();
						Bundle bundle = new Bundle();
						bundle.putString("newsID", newsID);
						bundle.putInt("Classification", 1);
						bundle.putInt("NewsOrNews", 5);
						openActivityIn(NewsContent.class, bundle);
					}
				});
			} else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_HILIGHT_TEXT == list
					.get(position).getItemType()) {
				// Text-only rows show the newsitem_wz container, load no image and open the same
				// NewsContent screen with the same extras as text-with-image rows.
				holder.newsitem_wz.setVisibility(View.VISIBLE);
				holder.newsitem_ll.setVisibility(View.GONE);
				holder.newsitem_onlyimage.setVisibility(View.GONE);
				GetNewsListResponsePayloadListItemHilightText imageItem = (GetNewsListResponsePayloadListItemHilightText) list
						.get(position);
				GetNewsListResponsePayloadListItemHilightTextAttribute attribute = (GetNewsListResponsePayloadListItemHilightTextAttribute) imageItem
						.getItemAttribute();
				holder.newsitem_biaoti_wz.setText(attribute.getNewsTitle());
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
						bundle.putInt("NewsOrNews", 5);
						openActivityIn(NewsContent.class, bundle);
					}
				});
			} else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == list
					.get(position).getItemType()) {
				// Picture rows show up to three thumbnails and open NewsImages rather than
				// NewsContent.
				holder.newsitem_ll.setVisibility(View.GONE);
				holder.newsitem_wz.setVisibility(View.GONE);
				holder.newsitem_onlyimage.setVisibility(View.VISIBLE);

				GetNewsListResponsePayloadListItemImagesNews imageItem = (GetNewsListResponsePayloadListItemImagesNews) list
						.get(position);
				GetNewsListResponsePayloadListItemImagesNewsAttribute attribute = (GetNewsListResponsePayloadListItemImagesNewsAttribute) imageItem
						.getItemAttribute();
				holder.newsitem_onlyimage_title.setText(attribute.getTitle());
				holder.newsitem_onlyimage_comment.setText(attribute
						.getComment() + "跟帖");
				ArrayList<String> imageList = new ArrayList<String>();
				ArrayList<String> urls = attribute.getUrls();
				// All three slots are cleared first, so a recycled row never keeps thumbnails from
				// an earlier item when this one has fewer URLs.
				ImageLoader.getInstance().displayImage(null, holder.imageView1, options);
				ImageLoader.getInstance().displayImage(null, holder.imageView2, options);
				ImageLoader.getInstance().displayImage(null, holder.imageView3, options);
				// If the list is empty or its first URL is empty, no thumbnail is loaded and all
				// three slots stay cleared.
				if (urls.size() != 0 && !TextUtils.isEmpty(urls.get(0))) {
					switch (urls.size()) {
					// Each case fills as many slots as there are URLs. For example, with two URLs
					// imageView1 and imageView2 load and imageView3 stays cleared.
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
					// With more than three URLs only the first three are shown.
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
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						GetNewsListResponsePayloadListItemImagesNewsAttribute attribute = (GetNewsListResponsePayloadListItemImagesNewsAttribute) list
								.get(position).getItemAttribute();
						// Picture items carry their id as the Nid attribute rather than a NewsID.
						String newsID = attribute.getNid();
						Bundle bundle = new Bundle();
						// The same first-URL check as above: a picture item with no usable first
						// image does nothing when tapped.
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
	 * Caches one row's child views. Rows of every item type use the same layout, so a single
	 * holder carries the views for all three variants.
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

	// 获取列表新闻异步线程
	public void sendGetNewsListAsyn(boolean bool) {
		// Each call starts a new thread. The thread field keeps only the most recently started
		// one, whether that is a list load or a banner load.
		thread = new Thread() {
			@Override
			public void run() {
				// The list uses newsFlag 1 and the carousel uses 0, with otherwise identical
				// request setup.
				GetNewsListAction(1, bool);
			}
		};

		thread.start();

	}

	// 获取顶部图片新闻、文字图片新闻异步线程
	public void sendGetNewsTopBinnerAsyn(boolean bool) {
		thread = new Thread() {
			@Override
			public void run() {
				GetNewsTopListAction(0, bool);
			}
		};
		thread.start();
	}

	// 列表 1
	public void GetNewsListAction(int newsFlag, boolean bool) {
		// 请求
		GetNewsListRequest request = null;
		// 返回
		GetNewsListResponse response = null;
		// 壳
		JSONRequestSender sender = null;
		// Two phases: first decide whether the cached response can stand in for a request, then
		// parse whichever response was chosen.
		String requestUrl = "http://203.0.113.1:8088/Main";
		// 获取缓存
		JSONObject responseObjectCash = mCache
				.getAsJSONObject("ZiXunListResponseObject2");
		JSONArray array = null;
		JSONObject responseObject = null;
		// The cache is used only when bool is false and the cached payload's "pld"."list" array
		// has at least one entry. Otherwise responseObjectCash is set to null and a request is
		// made.
		if (responseObjectCash != null) {
			try {
				JSONObject payload = responseObjectCash.getJSONObject("pld");
				array = new JSONArray();
				array = responseObjectCash.getJSONObject("pld").getJSONArray(
						"list");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Callers pass isRefresh. It is false until the first list result reaches handlerlist,
			// so only the first load after onInitData may come from the cache.
			if (bool) {
				responseObjectCash = null;
			} else {
				if (array.length() == 0) {
					responseObjectCash = null;
				}
			}
		}
		if (responseObjectCash == null) {
			request = new GetNewsListRequest();
			request.setAuthenticationToken(App.getInstance().getAut());
			GetNewsListRequestParameter parameter = new GetNewsListRequestParameter();
			// Paging comes from the fragment fields: count rows starting at index, with arrow as
			// the paging field. onRefresh and onLoadMore set index before calling.
			parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
			parameter.setNewsFlag(newsFlag);
			parameter.setCount(count);
			parameter.setArrow(arrow);
			parameter.setIndex(index);
			GetNewsListRequestParameterFilter filter = new GetNewsListRequestParameterFilter();
			// The filter and order values are fixed for both loaders.
			filter.setFilterType(5);
			filter.setFilterKeyword("过滤新闻");
			GetNewsListRequestParameterOrder order = new GetNewsListRequestParameterOrder();
			order.setOrderType(0);
			order.setOrderMethod(0);

			parameter.setFilter(filter);
			parameter.setOrder(order);
			request.setParameter(parameter);

			sender = new JSONRequestSender(requestUrl);
			try {
				// If building or sending the request throws, the exception is printed and
				// responseObject stays null, which leads to the message 10 branch below.
				responseObject = sender
						.send(new JSONObject(request.toJSONString()));
			} catch (JSONException e1) {
				e1.printStackTrace();
			} catch (ProtocolMissingFieldException e1) {
				e1.printStackTrace();
			}

			if (responseObject != null) {
				try {
					// "ret" is read as an Integer. A value of 0 means success to both phases here.
					// Any other value posts 10 or 5004 to handlerlist instead of a list code.
					int ret = (Integer) responseObject.get("ret");
					if (ret == 0) {
						if (index == 0) {// only the first page is what the next start shows
							mCache.put("ZiXunListResponseObject2", responseObject);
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
				handlerlist.sendEmptyMessage(10);
			}
		} else {
			// Rereads the stored entry rather than reusing responseObjectCash.
			responseObject = mCache.getAsJSONObject("ZiXunListResponseObject2");
		}
		// The same checks run again on the response from either source. On a fresh failure they
		// post the failure code a second time.
		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				if (ret == 0) {
					response = new GetNewsListResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						return;
					}
					// Replaces the list field from this background thread. handlerlist copies it
					// into templist afterwards, so the adapter never holds this object directly.
					list = ((GetNewsListResponsePayload) response.getPayload())
							.getResultList();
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
			handlerlist.sendEmptyMessage(10);
		}
	}

	// 顶部 0
	public void GetNewsTopListAction(int newsFlag, boolean bool) {
		// 请求
		GetNewsListRequest request = null;
		// 返回
		GetNewsListResponse response = null;
		// 壳
		JSONRequestSender sender = null;
		// Mirrors GetNewsListAction, but uses the banner cache entry and fills toplist. Unlike the
		// list, a successful response is cached at every index.
		String requestUrl = "http://203.0.113.1:8088/Main";
		// 获取缓存
		JSONObject responseObjectCash = mCache
				.getAsJSONObject("ZiXunTopListResponseObject2");
		JSONArray array = null;
		JSONObject responseObject = null;
		if (responseObjectCash != null) {
			try {
				JSONObject payload = responseObjectCash.getJSONObject("pld");
				array = new JSONArray();
				array = responseObjectCash.getJSONObject("pld").getJSONArray(
						"list");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (bool) {
				responseObjectCash = null;
			} else {
				if (array.length() == 0) {
					responseObjectCash = null;
				}
			}
		}
		if (responseObjectCash == null) {
			request = new GetNewsListRequest();
			request.setAuthenticationToken(App.getInstance().getAut());
			GetNewsListRequestParameter parameter = new GetNewsListRequestParameter();
			parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
			parameter.setNewsFlag(newsFlag);
			parameter.setCount(count);
			parameter.setArrow(arrow);
			parameter.setIndex(index);
			GetNewsListRequestParameterFilter filter = new GetNewsListRequestParameterFilter();
			filter.setFilterType(5);
			filter.setFilterKeyword("过滤新闻");
			GetNewsListRequestParameterOrder order = new GetNewsListRequestParameterOrder();
			order.setOrderType(0);
			order.setOrderMethod(0);

			parameter.setFilter(filter);
			parameter.setOrder(order);
			request.setParameter(parameter);

			sender = new JSONRequestSender(requestUrl);
			try {
				responseObject = sender
						.send(new JSONObject(request.toJSONString()));
			} catch (JSONException e1) {
				e1.printStackTrace();
			} catch (ProtocolMissingFieldException e1) {
				e1.printStackTrace();
			}

			if (responseObject != null) {
				try {
					int ret = (Integer) responseObject.get("ret");
					if (ret == 0) {
						mCache.put("ZiXunTopListResponseObject2",
								responseObject);
					} else if (ret == 500) {
						handlerlist.sendEmptyMessage(10);
					} else {
						handlerlist.sendEmptyMessage(5004);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				handlerlist.sendEmptyMessage(10);
			}
		} else {
			responseObject = mCache
					.getAsJSONObject("ZiXunTopListResponseObject2");
		}
		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				if (ret == 0) {
					response = new GetNewsListResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						return;
					}
					// Assigns the parsed items to toplist from this background thread. handlerlist
					// reads toplist when GETNEWSTOPBANNERLISTACTION arrives.
					toplist = ((GetNewsListResponsePayload) response
							.getPayload()).getResultList();
					// An empty banner result posts nothing, so the carousel keeps whatever pages
					// and dots it had.
					if (toplist.size() != 0) {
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
			handlerlist.sendEmptyMessage(10);
		}
	}

	// 处理返回数据的handler 区分是 顶部轮播图 还是 列表
	Handler handlerlist = new Handler() {
		// Runs on the thread that created the fragment, so the loader threads reach the views only
		// through these messages.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case GETNEWSLISTACTION:
				// Load-more appends the new page to the adapter's backing list. Otherwise the rows
				// are replaced and a fresh adapter is set.
				if (isLoadMore) {
					templist.addAll(list);
					mListAdapter.notifyDataSetChanged();
				} else {
					templist.clear();
					templist.addAll(list);
					mListAdapter = new MyListAdpter(getActivity(), templist);
					mListView.setAdapter(mListAdapter);
				}
				// From now on both loaders skip the cache, because callers pass isRefresh as their
				// bool.
				isRefresh = true;
				if (getActivity() != null) {
					// 设置最近刷新时间
					mListView
							.setRefreshTime((String) SPUtils
									.get(getActivity(),
											"ZiXunFragment2RefreshTime",
											"未刷新状态"));
				}
				break;
			case GETNEWSTOPBANNERLISTACTION:
				imagesUrl.clear();
				imagesTitle.clear();
				imagesContent.clear();
				views.clear();

				// Items of any other type are removed with i-- so the next item is not skipped.
				// For example, [text-image, highlight, picture] becomes [text-image, picture], and
				// the picture's index 1 matches its URL at imagesUrl index 1, which ImageHandler
				// relies on.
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

						// 只能选取第一张
						imagesUrl.add(attribute.getUrls().isEmpty() ? ""
								: attribute.getUrls().get(0));
						imagesTitle.add(attribute.getTitle());
						imagesContent.add("");
					} else {
						toplist.remove(i--);// keeps page numbers in step with the list
					}
				}
				// 初始化轮播图标题和简介
				if (imagesTitle.size() != 0 && imagesContent.size() != 0) {
					headertitle.setText(imagesTitle.get(0));
					headerjianjie.setText(imagesContent.get(0));
					headerjianjie.setVisibility(View.VISIBLE);// an earlier picture-only banner hid it
					if (TextUtils.isEmpty(imagesContent.get(0))) {
						headerjianjie.setVisibility(View.GONE);
					}
				}
				indicatorLayout.removeAllViews();
				// Creates one dot per banner image. ImageHandler indexes this same array with the
				// banner index when the page changes.
				indicators = new ImageView[imagesUrl.size()];// 加载原点大小

				for (int i = 0; i < imagesUrl.size(); i++) {
					// The loop leaves the handler early if the fragment has lost its activity,
					// because new ImageViews need a Context.
					if (getActivity() == null) {
						return;
					}
					ImageView imageView = new ImageView(getActivity());
					ImageLoader.getInstance().displayImage(imagesUrl.get(i),
							imageView, options);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					views.add(imageView);
					indicators[i] = new ImageView(getActivity());
					indicators[i].setBackgroundResource(R.drawable.point_s);

					// The first dot starts selected, matching the first banner shown.
					if (i == 0) {
						indicators[i].setBackgroundResource(R.drawable.point_n);
					}
					indicatorLayout.addView(indicators[i]);
				}
				// Called after the dots are built. The adapter and the start position below use
				// views as it is after this call.
				addBannerCopies(views, imagesUrl);
				// With no pages, no adapter is set, but the delayed tick is still posted below.
				if (views.size() != 0) {
					pagerAdapter = new BasePagerAdapter(views);
					viewPager.setAdapter(pagerAdapter);
					// 关闭viewpager越界拉动效果
					viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
					// After this, the pager is moved to views.size() * 100. With 3 pages that is
					// 300, and 300 % 3 = 0 shows the first banner, with room to swipe backward.
					viewPager.setOnPageChangeListener(ZiXunFragment2.this);
					// 设置选中在0的位置
					viewPager.setCurrentItem(views.size() * 100);
				}
				// 调用轮播线程
				handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE,
						ImageHandler.MSG_DELAY);
				break;
			}
		}
	};

	/**
	 * Shows a small list of page views as an endless pager by mapping every position back onto
	 * that list.
	 */
	public class BasePagerAdapter extends PagerAdapter {

		private List<View> views = new ArrayList<View>();

		public BasePagerAdapter(List<View> views) {
			super();
			this.views = views;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getCount() {
			// With two or more pages the count is Integer.MAX_VALUE, so the pager can scroll
			// forward almost without end. With zero or one page the count is the real size and
			// nothing wraps.
			return views.size() <= 1 ? views.size() : Integer.MAX_VALUE;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			// Position 302 with 3 views gives index 2. A negative remainder is moved into range
			// the same way as in ImageHandler.
			int newPosition = position % views.size();
			if (newPosition < 0) {
				newPosition = position % views.size() + views.size();
			}
			final ImageView view = (ImageView) views.get(newPosition);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The same ImageView object serves many positions, for example 300, 303 and 306. A
			// View can have only one parent, so it is detached from its old one before addView.
			ViewParent vp = view.getParent();
			if (vp != null) {
				ViewGroup parent = (ViewGroup) vp;
				parent.removeView(view);
			}
			// The listener is set again on each instantiate but always reads downId when touched,
			// so it opens the banner whose page was last reported selected.
			viewPager
					.setOnSingleTouchListener(new MyViewPager.OnSingleTouchListener() {
						@Override
						public void onSingleTouch() {
							// The same type rules as the news rows: text-with-image banners open
							// NewsContent, and picture banners open NewsImages only when their
							// first URL is non-empty.
							if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == toplist
									.get(downId).getItemType()) {
								GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) toplist
										.get(downId).getItemAttribute();
								String newsID = attribute.getNewsID();
								Bundle bundle = new Bundle();
								bundle.putString("newsID", newsID);
								bundle.putInt("Classification", 1);
								bundle.putInt("NewsOrNews", 5);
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

	// 下拉刷新，上拉加载方法
	private void onLoad() {
		// Ends both pull indicators as soon as the loader threads start, without waiting for their
		// results.
		mListView.stopRefresh();
		mListView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		// The refresh time is stored with SPUtils under the key that handlerlist reads to label
		// the list after each load.
		Date date = new Date();
		String str = date.toLocaleString();
		SPUtils.put(getActivity(), "ZiXunFragment2RefreshTime", str);
		mListView.setRefreshTime(str);
		listHandler.postDelayed(new Runnable() {
			public void run() {
				System.out.println("onRefresh");
				// Restarts paging at the first row and points the banner tap target back at the
				// first banner before both lists reload.
				index = 0;
				downId = 0;
				sendGetNewsListAsyn(isRefresh);
				sendGetNewsTopBinnerAsyn(isRefresh);
				// isLoadMore is cleared so the coming list result replaces the rows instead of
				// appending them.
				isRefresh = true;
				isLoadMore = false;
				onLoad();
			}
		}, 1000);
	}

	@Override
	public void onLoadMore() {
		listHandler.postDelayed(new Runnable() {
			public void run() {
				System.out.println("onLoadMore");
				if (mListAdapter == null) {// nothing to follow before a first page
					onLoad();
					return;
				}
				// The next page starts just after the rows already shown. For example, 20 rows
				// give index 21.
				index = mListAdapter.getCount() + 1;
				sendGetNewsListAsyn(isRefresh);
				isRefresh = true;
				// Set right after the thread starts, on the assumption that the result has not yet
				// reached handlerlist, so that it is appended.
				isLoadMore = true;
				onLoad();
			}
		}, 0);
	}

}

/*
 * Shows a news feed whose list header is an endlessly swipeable, auto-advancing image banner with
 * indicator dots and a title and intro line. onInitData builds the views, then starts two worker
 * threads. Each thread fetches a GetNewsList response, using flag 0 for the banner and 1 for the
 * list, and reuses a cached response unless a refresh is forced or the cached pld.list is empty.
 * The parsed items go to handlerlist, which builds the banner pages and dots or fills the list
 * adapter. ImageHandler advances the banner every 3000 ms, pauses while the user drags, and keeps
 * the dots, header text and tap target (downId) on the visible page. Pull-to-refresh resets index
 * to 0 and refetches both; load-more moves index past the rows already shown and appends.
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
 * 身边
 *
 */
public class ShenBianFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener, XListView.IXListViewListener {
    private MyViewPager viewPager = null;    // 展示图片viewpager
    private PagerAdapter pagerAdapter = null;    // 适配器

    private LinearLayout indicatorLayout = null;    // 指示位置点布局
    private ArrayList<View> views = null; // imageView的集合
    private ImageView[] indicators = null;    // 指示位置点数组
    private ArrayList<String> imagesUrl = null;    // 展示图片url集合
    private ArrayList<String> imagesTitle = null;    // 展示图片title集合
    private ArrayList<String> imagesContent = null;    // 展示图片content集合
    /**
     * Queues banner ticks and page-change updates; onDestroy clears its whole queue so no delayed
     * tick runs on a destroyed fragment.
     */
    private ImageHandler handler = new ImageHandler(new WeakReference<ShenBianFragment>(this));    // handler

    private XListView mListView = null;
    private MyListAdpter mListAdapter = null;
    /**
     * Created in initList and used only to post the delayed refresh and load-more runnables.
     */
    private Handler listHandler = null;
    /**
     * Set on each page change to the pager position modulo the banner count, taken before a
     * negative result is corrected.
     */
    private int pos = 0;
    /**
     * Pager position reduced to a banner index in 0..n-1, shared between ImageHandler and the dot
     * and header updates.
     */
    private int currentItemTem = 0;
    /**
     * Banner index that a single tap opens; it follows the selected page and is reset to 0 when
     * the banner is rebuilt or refreshed.
     */
    private int downId = 0;
    /**
     * Latest page of items parsed on a fetch thread; handlerlist copies it into templist when
     * GETNEWSLISTACTION arrives.
     */
    private ArrayList<QualezoBaseListItem> list = null;    //列表item集合
    /**
     * Backing list of the adapter, held by reference: a refresh clears and refills it, a load-more
     * appends to it.
     */
    private ArrayList<QualezoBaseListItem> templist = null;// 新闻的项模板list
    /**
     * Replaced by each banner result; types the banner cannot show are removed so toplist index i
     * matches image view i and dot i.
     */
    private ArrayList<QualezoBaseListItem> toplist = null;  //轮播list

    private View headerLayout = null;            // 头部视图
    private LinearLayout headerParent = null;
    private TextView headerjianjie = null;
    private TextView headertitle = null;
    private ACache mCache = null;                // 缓存json对象

    /**
     * Passed to the fetch methods as their force flag, so it is false only until the first list
     * delivery or refresh; after that every fetch skips the cache.
     */
    private boolean isRefresh = false;
    /**
     * Chooses whether a delivered list page is appended to templist or replaces it.
     */
    private boolean isLoadMore = false;

    /**
     * Holds only the most recently started fetch thread; each send overwrites it.
     */
    private Thread thread = null;

    /**
     * Start offset sent with every request; only a list response fetched at index 0 is cached.
     */
    private int index = 0;    // 起始位置index
    /**
     * Number of items requested by both the banner and the list fetch.
     */
    private int count = 20;    // 获取新闻列表的数量
    private int arrow = 0;
    private int newsFlag = 0;

    private final int GETNEWSLISTACTION = 1;            // 新闻列表已加载
    private final int GETNEWSTOPBANNERLISTACTION = 2;    // 顶部轮播已加载

    /**
     * Both fetch methods read and write mCache from worker threads, so it must be set before
     * onInitData starts them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCache = ACache.get(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_shenbian, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending message, including the self-reposting
        // MSG_UPDATE_IMAGE.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onInitData() {
        // initList must run before the sends, because the results are applied to the list view,
        // header views and lists it creates. Both requests pass isRefresh false, so either may be
        // served from the cache.
        imagesUrl = new ArrayList<String>();
        imagesTitle = new ArrayList<String>();
        imagesContent = new ArrayList<String>();
        views = new ArrayList<View>();
        isRefresh = false;
        isLoadMore = false;
        initList();
        sendGetNewsTopBinnerAsyn(isRefresh);
        sendGetNewsListAsyn(isRefresh);
    }

    @Override
    protected void onResload() {
        // If a tick is already queued, the first one handled removes the other before reposting,
        // so at most one tick stays pending.
        handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
    }

    @Override
    protected void setMyViewClick() {


    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The list view is looked up through the activity, so the fragment layout must already be
     * attached. The banner header is inflated once and wrapped in a LinearLayout before being
     * added as the list header.
     */
    private void initList() {
        listHandler = new Handler();
        list = new ArrayList<QualezoBaseListItem>();
        templist = new ArrayList<QualezoBaseListItem>();// 新闻的项模板list
        toplist = new ArrayList<QualezoBaseListItem>();  //轮播list
        mListView = (XListView) getActivity().findViewById(R.id.newslistshenbian);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
        mListView.startRefresh();
        //获得头部视图
        headerLayout = LayoutInflater.from(getActivity()).inflate(
                R.layout.header_frg_news, null, true);
        headertitle = (TextView) headerLayout
                .findViewById(R.id.newsitem_biaoti);
        headerjianjie = (TextView) headerLayout
                .findViewById(R.id.newsitem_jianjie);
        headerParent = new LinearLayout(getActivity());
        headerParent.addView(headerLayout);
        viewPager = (MyViewPager)headerLayout.findViewById(R.id.images_viewpagexinwen);
        indicatorLayout = (LinearLayout) headerLayout.findViewById(R.id.indicatorxinwen);
        mListView.addHeaderView(headerParent);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 0 and 1 are ViewPager's idle and dragging states. Dragging sends MSG_KEEP_SILENT, which
        // only cancels the queued tick and so pauses auto-advance. Idle schedules a new tick 3000
        // ms later, and the settling state (2) changes nothing.
        switch (state) {
            case 0:    // PAGE静止了
                handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
                break;
            case 1:    // PAGE开始滑动
                handler.sendEmptyMessage(ImageHandler.MSG_KEEP_SILENT);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The new pager position travels in arg1 and is handled in order with the ticks.
        handler.sendMessage(Message.obtain(handler, ImageHandler.MSG_PAGE_CHANGED, position, 0));
    }
    // 指示点页面切换
    private class ImageHandler extends Handler {

        protected static final int MSG_UPDATE_IMAGE = 1;
        protected static final int MSG_KEEP_SILENT = 2;
        protected static final int MSG_BREAK_SILENT = 3;
        protected static final int MSG_PAGE_CHANGED = 4;
        // 轮播间隔时间
        protected static final long MSG_DELAY = 3000;
        /**
         * Raw pager position, in the hundreds or more because the pager starts far from 0; each
         * tick adds one.
         */
        private int currentItem = 0;            // 当前页面

        private WeakReference<ShenBianFragment> weakReference;

        protected ImageHandler(WeakReference<ShenBianFragment> ref) {
            weakReference = ref;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The referent is the fragment despite the variable name; once it is cleared, messages
            // are dropped.
            ShenBianFragment activity = weakReference.get();
            if (activity == null) {
                return;
            }
            // 任何消息都先取消已排队的自动轮播
            if (msg.what != MSG_PAGE_CHANGED && activity.handler.hasMessages(MSG_UPDATE_IMAGE)) {
                // MSG_PAGE_CHANGED is excluded because a tick calls setCurrentItem, which queues a
                // page change, and then queues the next tick. If the page change cancelled that
                // tick, the loop would stop after one step.
                activity.handler.removeMessages(MSG_UPDATE_IMAGE);
            }
            switch (msg.what) {
                case MSG_UPDATE_IMAGE:    // 更新图片
                    // Example: at position 500, the tick moves to 501 and schedules the next move
                    // in 3000 ms.
                    currentItem++;
                    activity.viewPager.setCurrentItem(currentItem);
                    activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                case MSG_BREAK_SILENT:
                    // Resumes auto-advance after the usual delay without moving a page.
                    activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                case MSG_PAGE_CHANGED:
                    try {
                        // Taking the position from the message makes the next tick continue from a
                        // page the user swiped to.
                        currentItem = msg.arg1;

                        currentItemTem = currentItem;

                        // With 4 banners, position 402 gives 402 % 4 = 2. A negative remainder
                        // such as -1 is shifted to 3, because Java's % keeps the sign of the
                        // dividend.
                        currentItemTem = currentItemTem % indicators.length;
                        // While indicators is still null, or is empty, this block throws
                        // (NullPointerException or division by zero), and the outer catch leaves
                        // the dots and header unchanged.
                        pos = currentItemTem;
                        if (currentItemTem < 0) {
                            currentItemTem = indicators.length + currentItemTem;
                        }

                        // Each pass marks the selected dot point_n and every other dot point_s;
                        // failures for a single dot are swallowed.
                        for (int i = 0; i < indicators.length; i++) {
                            try {
                                indicators[currentItemTem].setBackgroundResource(R.drawable.point_n);
                                if (currentItemTem != i) {
                                    indicators[i].setBackgroundResource(R.drawable.point_s);
                                }
                            } catch (Exception e) {

                            }
                        }

                        // Points the tap handler at the banner now on screen.
                        downId = currentItemTem;
                        // toplist holds only text-image and image-only items after the banner
                        // rebuild, so one of these two branches sets the header.
                        if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == toplist.get(currentItemTem).getItemType()) {
                            GetNewsListResponsePayloadListItemTextImage imageItem = (GetNewsListResponsePayloadListItemTextImage) toplist.get(currentItemTem);
                            GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) imageItem.getItemAttribute();
                            headertitle.setText(attribute.getNewsTitle());
                            headerjianjie.setText(attribute.getNewsIntroduce());
                            headerjianjie.setVisibility(View.VISIBLE);// an earlier picture-only banner hid it
                        } else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == toplist.get(currentItemTem).getItemType()) {
                            GetNewsListResponsePayloadListItemImagesNews imageItem = (GetNewsListResponsePayloadListItemImagesNews) toplist.get(currentItemTem);
                            GetNewsListResponsePayloadListItemImagesNewsAttribute attribute = (GetNewsListResponsePayloadListItemImagesNewsAttribute) imageItem.getItemAttribute();
                            headertitle.setText(attribute.getTitle());
                            headerjianjie.setText("");
                            headerjianjie.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    }
                    break;
            }
        }
    }

    // 切换界面
    public class BasePagerAdapter extends PagerAdapter {
        /**
         * Replaced by the list the constructor receives, which is stored by reference, so clearing
         * the fragment's views list empties this one too.
         */
        private List<View> views = new ArrayList<View>();

        public BasePagerAdapter(List<View> views) {
            super();
            this.views = views;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // With 0 or 1 views the count is the real size and nothing loops. Otherwise
            // Integer.MAX_VALUE positions make swiping appear endless.
            return views.size() <= 1 ? views.size() : Integer.MAX_VALUE;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Example: with 3 views, position 301 maps to view 1.
            position %= views.size();
            if (position < 0) {
                position = views.size() + position;
            }
            ImageView view = (ImageView) views.get(position);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // ViewPager容器
            ViewParent vp = view.getParent();
            // One ImageView backs many pager positions, and addView throws IllegalStateException
            // for a child that still has a parent, so it is detached first.
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            // The listener is set again on every instantiate. It reads downId when the tap
            // happens, so it opens the selected banner rather than the page being instantiated.
            viewPager.setOnSingleTouchListener(new MyViewPager.OnSingleTouchListener() {
                @Override
                public void onSingleTouch() {
                    if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == toplist.get(downId).getItemType()) {
                        GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) toplist
                                .get(downId).getItemAttribute();
                        String newsID = attribute.getNewsID();
                        Bundle bundle = new Bundle();
                        bundle.putString("newsID", newsID);
                        bundle.putInt("Classification", 1);
                        bundle.putInt("NewsOrNews", 3);
                        openActivityIn(NewsContent.class, bundle);
                    } else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == toplist.get(downId).getItemType()) {
                        GetNewsListResponsePayloadListItemImagesNewsAttribute attribute = (GetNewsListResponsePayloadListItemImagesNewsAttribute) toplist
                                .get(downId).getItemAttribute();
                        String newsID = attribute.getNid();
                        Bundle bundle = new Bundle();
                        // An image-only banner opens NewsImages only when its first URL is
                        // non-empty; otherwise the tap does nothing.
                        if (attribute.getUrls().size() != 0 && !TextUtils.isEmpty(attribute.getUrls().get(0))) {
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

    Handler handlerlist = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETNEWSLISTACTION:
				// Load-more appends to templist, which the existing adapter holds by reference, so
				// notifying is enough. A first load or refresh builds a new adapter over the
				// refilled templist.
				if (isLoadMore) {
					templist.addAll(list);
					mListAdapter.notifyDataSetChanged();
				} else {
                    templist.clear();
                    templist.addAll(list);
                    mListAdapter = new MyListAdpter(getActivity(),
                            templist);
                    mListView.setAdapter(mListAdapter);
				}
				// From here on, refresh and load-more always force a network fetch.
				isRefresh = true;
                if (null!=getActivity()){
                    // Shows the time onRefresh saved under this key, or the default text when no
                    // refresh has happened yet.
                    mListView.setRefreshTime(
                            (String)SPUtils.get(getActivity(), "ShenBianFragmentRefreshTime", "未刷新状态"));
                }
				break;
			case GETNEWSTOPBANNERLISTACTION:
				// The object is the result list from GetNewsTopListAction, which sends it only
				// when it is non-empty.
				toplist = (ArrayList<QualezoBaseListItem>) msg.obj;
				downId = 0;
				imagesUrl.clear();
                imagesTitle.clear();
				imagesContent.clear();
				views.clear();
				// Example: for [text-image, highlight-text, image-only], index 1 is removed and i
				// steps back, so the image-only item, now at index 1, is read next. That leaves
				// two URLs aligned with toplist indices 0 and 1.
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

                        // An image-only item without URLs still adds an empty entry, keeping the
                        // three lists the same length as toplist.
                        imagesUrl.add(attribute.getUrls().size() != 0 ? attribute.getUrls().get(0) : "");
                        imagesTitle.add(attribute.getTitle());
                        imagesContent.add("");
					} else {
						toplist.remove(i--);// keeps page numbers in step with the list
					}
				}
				// 显示第一个title描述
                if (imagesTitle.size() != 0 && imagesContent.size() != 0) {
                    // The header starts on banner 0. Its intro is hidden when empty, which is
                    // always the case for an image-only banner.
                    headertitle.setText(imagesTitle.get(0));
                    headerjianjie.setText(imagesContent.get(0));
                    headerjianjie.setVisibility(View.VISIBLE);// an earlier picture-only banner hid it
                    if (TextUtils.isEmpty(imagesContent.get(0))) {
                        headerjianjie.setVisibility(View.GONE);
                    }
                }

				//处理指示器
				indicatorLayout.removeAllViews();//先清空
				// One dot per collected URL, so the dot count equals the banner item count.
				indicators = new ImageView[imagesUrl.size()];
				for (int i = 0; i < imagesUrl.size(); i++) {
					// If the fragment is detached mid-build, the handler returns with views partly
					// filled and schedules no tick.
					if (null == getActivity()) {
                        return;
                    }
					// 循环加入描述的视图
					ImageView imageView = new ImageView(getActivity());
					// Each banner page is a fresh ImageView filled asynchronously by ImageLoader.
					ImageLoader.getInstance().displayImage(imagesUrl.get(i),
							imageView, options);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                    views.add(imageView);
                    indicators[i] = new ImageView(getActivity());
                    indicators[i].setBackgroundResource(R.drawable.point_s);
					// Dot 0 is marked selected to match the header text set above.
					if (i == 0) {
						indicators[i]
								.setBackgroundResource(R.drawable.point_n);
					}
                    indicatorLayout.addView(indicators[i]);
				}
                addBannerCopies(views, imagesUrl);
				// 设置适配器
                if (views.size() != 0) {
                    // With no views, no adapter is set and the old pager content stays. Otherwise
                    // the pager starts at views.size() * 100, which maps to view 0 for any size
                    // and leaves room to swipe backwards. For example, 3 views start at 300.
                    pagerAdapter = new BasePagerAdapter(views);
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
                    viewPager.setOnPageChangeListener(ShenBianFragment.this);
                    // 设置一个合理的起跳位置
                    viewPager.setCurrentItem(views.size() * 100);
                }
                // Any tick still queued from an earlier build is removed by the first one handled,
                // so rebuilding does not speed up the loop.
                handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
				break;
			}
		}
	};

	/**
     * 动态
     */
	public void sendGetNewsListAsyn(final boolean bool) {
		// GetNewsListAction blocks on the network, so it runs on a new thread with list flag 1 and
		// the given force flag.
		thread = new Thread() {
			public void run() {
				GetNewsListAction(1, bool);
			}
		};
		thread.start();
	}

	/**
	 * 活动顶端轮换
	 */
	public void sendGetNewsTopBinnerAsyn(final boolean bool) {
		// Same threading as the list fetch, using flag 0 for the banner.
		thread = new Thread() {
			public void run() {
				GetNewsTopListAction(0, bool);
			}
		};
        thread.start();
	}

	/**
	 * 动态
	 *
	 * @param newsFlag
	 * @param bool 为true时忽略缓存重新请求
	 */
	public void GetNewsListAction(int newsFlag, boolean bool) {
		// First stage: pick a cached response or fetch one and cache it. Second stage: parse
		// whichever response was chosen and hand the items to handlerlist. The cache key here is
		// shared by no other fetch in this class.
		JSONObject responseObjectCash = mCache.getAsJSONObject("RenDianListResponseObject");
		JSONArray array = null;
		if (responseObjectCash != null) {
			try {
				responseObjectCash.getJSONObject("pld");
				array = new JSONArray();
				array = responseObjectCash.getJSONObject("pld").getJSONArray(
						"list");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// A forced refresh or a cached list with no entries discards the cache and goes to the
			// network.
			if (bool || array.length() == 0) {
                responseObjectCash = null;
            }
		}
		JSONObject responseObject = null;
		if (responseObjectCash == null) {
			// 获取新闻列表请求
			GetNewsListRequest request = new GetNewsListRequest();
			// 填充AuthenticationToken
			request.setAuthenticationToken(App.getInstance().getAut());
			// 填充请求参数（payload）
			GetNewsListRequestParameter parameter = new GetNewsListRequestParameter();
			parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
			parameter.setNewsFlag(newsFlag);
			// count, arrow and index are read from the fields when the request is built on this
			// worker thread.
			parameter.setCount(count);
			parameter.setArrow(arrow);
			parameter.setIndex(index);
			GetNewsListRequestParameterFilter filter = new GetNewsListRequestParameterFilter();
			filter.setFilterType(3);
			filter.setFilterKeyword("过滤新闻");
			GetNewsListRequestParameterOrder order = new GetNewsListRequestParameterOrder();
			order.setOrderType(0);
			order.setOrderMethod(0);
			parameter.setFilter(filter);
			parameter.setOrder(order);
			request.setParameter(parameter);

			// 创建JSON请求发送器
			String requestUrl = "http://203.0.113.10:8088/Main";
			JSONRequestSender sender = new JSONRequestSender(requestUrl);
			// 发送请求并获取响应
			try {
				responseObject = sender.send(new JSONObject(request
						.toJSONString()));
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (ProtocolMissingFieldException e) {
				e.printStackTrace();
			}

			// A null response, for example after a send exception, sends code 10 and skips
			// caching.
			if (responseObject != null) {
				try {
					// 获取响应成功失败标志
					int ret = (int) responseObject.get("ret");
					// Only ret 0 counts as success; 500 maps to code 10 and any other value to
					// code 5004.
					if (ret == 0) {
						if (index == 0) {// only the first page is what the next start shows
							mCache.put("RenDianListResponseObject", responseObject);
						}
					}
					else if(ret == 500){
						handlerlist.sendEmptyMessage(10);
					}else {
						handlerlist.sendEmptyMessage(5004);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				handlerlist.sendEmptyMessage(10);
			}
		}else{
			// The cache was valid, so the stored object is read again and parsed the same way as a
			// network response.
			responseObject = mCache.getAsJSONObject("RenDianListResponseObject");
		}

		// Example: a network response with ret 500 sends code 10 here and again in the parse stage
		// below.
		if (responseObject != null) {
			try {
				// 获取响应成功失败标志
				int ret = (int) responseObject.get("ret");
				// A parse failure returns without sending any message, so the list keeps its old
				// rows.
				if (ret == 0) {
					// 获取新闻列表响应
					GetNewsListResponse response = new GetNewsListResponse();
					try {
						// 从原JSON字符串填充响应实例
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						return;
					}
					// 获取响应数据（payload）
					list = ((GetNewsListResponsePayload) response.getPayload())
							.getResultList();
					// The items are stored in the shared list field before the message is sent;
					// handlerlist reads them from there.
					handlerlist.sendEmptyMessage(GETNEWSLISTACTION);
				}
				else if(ret == 500){
					handlerlist.sendEmptyMessage(10);
				}else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			handlerlist.sendEmptyMessage(10);
		}
	}

	/**
	 * 顶部轮换
	 *
	 * @param newsFlag
	 * @param bool 为true时忽略缓存重新请求
	 */
	public void GetNewsTopListAction(int newsFlag, boolean bool) {
		// Same two-stage flow as GetNewsListAction, with its own cache key. Here every successful
		// response is cached whatever the index, and the items travel in the message object.
		JSONObject responseObjectCash = mCache.getAsJSONObject("ShenBianTopListResponseObject");
		JSONArray array = null;
		if (responseObjectCash != null) {
			try {
				responseObjectCash.getJSONObject("pld");
				array = new JSONArray();
				array = responseObjectCash.getJSONObject("pld").getJSONArray(
						"list");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// A forced refresh or an empty cached list sends this request to the network.
			if (bool || array.length() == 0) {
                responseObjectCash = null;
            }
		}
		JSONObject responseObject = null;
		if (responseObjectCash == null) {
			// 获取新闻列表请求
			GetNewsListRequest request = new GetNewsListRequest();
			// 填充AuthenticationToken
			request.setAuthenticationToken(App.getInstance().getAut());
			// 填充请求参数（payload）
			GetNewsListRequestParameter parameter = new GetNewsListRequestParameter();
			parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
			parameter.setNewsFlag(newsFlag);
			parameter.setCount(count);
			parameter.setArrow(arrow);
			parameter.setIndex(index);
			GetNewsListRequestParameterFilter filter = new GetNewsListRequestParameterFilter();
			filter.setFilterType(3);
			filter.setFilterKeyword("过滤新闻");
			GetNewsListRequestParameterOrder order = new GetNewsListRequestParameterOrder();
			order.setOrderType(0);
			order.setOrderMethod(0);
			parameter.setFilter(filter);
			parameter.setOrder(order);
			request.setParameter(parameter);

			// 创建JSON请求发送器
			String requestUrl = "http://203.0.113.10:8088/Main";
			JSONRequestSender sender = new JSONRequestSender(requestUrl);
			// 发送请求并获取响应
			try {
				responseObject = sender.send(new JSONObject(request
						.toJSONString()));
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (ProtocolMissingFieldException e) {
				e.printStackTrace();
			}

			if (responseObject != null) {
				try {
					// 获取响应成功失败标志
					int ret = (int) responseObject.get("ret");
					if (ret == 0) {
						// Unlike the list fetch, this caches on any ret 0 regardless of index.
						mCache.put("ShenBianTopListResponseObject", responseObject);
					}
					else if(ret == 500){
						handlerlist.sendEmptyMessage(10);
					}else{
						handlerlist.sendEmptyMessage(5004);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				handlerlist.sendEmptyMessage(10);
			}
		}else{
			responseObject = mCache.getAsJSONObject("ShenBianTopListResponseObject");
		}
		if (responseObject != null) {
			try {
				// 获取响应成功失败标志
				int ret = (int) responseObject.get("ret");
				if (ret == 0) {
					// 获取新闻列表响应
					GetNewsListResponse response = new GetNewsListResponse();
					try {
						// 从原JSON字符串填充响应实例
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						return;
					}
					// 获取响应数据（payload）
					ArrayList<QualezoBaseListItem> result = ((GetNewsListResponsePayload) response.getPayload())
							.getResultList();

					// An empty result sends nothing, so the current banner stays on screen.
					if (result.size() != 0) {
						handlerlist.sendMessage(handlerlist.obtainMessage(GETNEWSTOPBANNERLISTACTION, result));
					}
				}
				else if(ret == 500){
					handlerlist.sendEmptyMessage(10);
				}else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			handlerlist.sendEmptyMessage(10);
		}
	}

	/**
	 * 新闻列表适配器
	 */
	public class MyListAdpter extends BaseAdapter {
		private ArrayList<QualezoBaseListItem> list = null;    // 列表项 listitem 集合
		private Context context = null;

		public MyListAdpter(Context context, ArrayList<QualezoBaseListItem> list) {
			this.context = context;
			// The list is stored by reference, so changes the fragment makes to templist show
			// after notifyDataSetChanged.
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;    // 优化listivew
			// Views are looked up once per inflated row and kept in a ViewHolder tag for recycled
			// rows.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_news, null);
				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView.findViewById(R.id.newsitem_image);
				holder.imageView1 = (ImageView) convertView.findViewById(R.id.newsitem_image1);
				holder.imageView2 = (ImageView) convertView.findViewById(R.id.newsitem_image2);
				holder.imageView3 = (ImageView) convertView.findViewById(R.id.newsitem_image3);
				holder.newsitem_onlyimage_title = (TextView) convertView.findViewById(R.id.newsitem_onlyimage_title);
				holder.title = (TextView) convertView.findViewById(R.id.newsitem_biaoti);
				holder.jianjie = (TextView) convertView.findViewById(R.id.newsitem_jianjie);
				holder.newsitem_jianjie_comment = (TextView) convertView.findViewById(R.id.newsitem_jianjie_comment);
				holder.newsitem_onlyimage = (LinearLayout) convertView.findViewById(R.id.newsitem_onlyimage);
				holder.newsitem_onlyimage_comment = (TextView) convertView.findViewById(R.id.newsitem_onlyimage_comment);
                holder.newsitem_ll = (LinearLayout) convertView.findViewById(R.id.newsitem_ll);
                holder.newsitem_wz = (LinearLayout) convertView.findViewById(R.id.newsitem_wz);
                holder.newsitem_biaoti_wz = (TextView) convertView.findViewById(R.id.newsitem_biaoti_wz);
                holder.newsitem_jianjie_wz = (TextView) convertView.findViewById(R.id.newsitem_jianjie_wz);
                holder.newsitem_jianjie_comment_wz = (TextView) convertView.findViewById(R.id.newsitem_jianjie_comment_wz);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// 图文并茂
			if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == list.get(position).getItemType()) {
				// Every branch sets all three layout visibilities, because a recycled row may last
				// have shown another type.
				holder.newsitem_ll.setVisibility(View.VISIBLE);
                holder.newsitem_wz.setVisibility(View.GONE);
                holder.newsitem_onlyimage.setVisibility(View.GONE);

				GetNewsListResponsePayloadListItemTextImage imageItem = (GetNewsListResponsePayloadListItemTextImage) list.get(position);
				GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) imageItem.getItemAttribute();
				holder.title.setText(attribute.getNewsTitle());
				holder.jianjie.setText(attribute.getNewsIntroduce());
				holder.newsitem_jianjie_comment.setText(attribute.getCommentCount() + "跟帖");
				holder.imageView.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(attribute.getNewsThumbUrl(), holder.imageView, options);
				// A new listener is attached on each bind and captures this position, so a
				// recycled row opens its current item.
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) list
								.get(position).getItemAttribute();
						String newsID = attribute.getNewsID();
						Bundle bundle = new Bundle();
						bundle.putString("newsID", newsID);
						bundle.putInt("Classification", 1);
						bundle.putInt("NewsOrNews", 3);
						openActivityIn(NewsContent.class, bundle);
					}
				});
			}
			// 纯文字
			else if(YYLActionConstant.NEWS_LIST_ITEM_TYPE_HILIGHT_TEXT == list.get(position).getItemType()){
                // Highlight-text rows use the text-only layout and open NewsContent with the same
                // extras as text-image rows.
                holder.newsitem_wz.setVisibility(View.VISIBLE);
                holder.newsitem_ll.setVisibility(View.GONE);
                holder.newsitem_onlyimage.setVisibility(View.GONE);

                GetNewsListResponsePayloadListItemHilightText imageItem = (GetNewsListResponsePayloadListItemHilightText) list.get(position);
                GetNewsListResponsePayloadListItemHilightTextAttribute attribute = (GetNewsListResponsePayloadListItemHilightTextAttribute) imageItem.getItemAttribute();
                holder.newsitem_biaoti_wz.setText(attribute.getNewsTitle());
                holder.newsitem_jianjie_wz.setText(attribute.getNewsIntroduce());
                holder.newsitem_jianjie_comment_wz.setText(attribute.getCommentCount() + "跟帖");

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetNewsListResponsePayloadListItemHilightTextAttribute attribute = (GetNewsListResponsePayloadListItemHilightTextAttribute) list.get(position).getItemAttribute();
                        String newsID = attribute.getNewsID();
                        Bundle bundle = new Bundle();
                        bundle.putString("newsID", newsID);
                        bundle.putInt("Classification", 1);
                        bundle.putInt("NewsOrNews", 3);
                        openActivityIn(NewsContent.class, bundle);
                    }
                });
            }
			// 仅图片
			else if (YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == list.get(position).getItemType()) {
                // Image-only rows show up to three thumbnails with a title and comment count.
                holder.newsitem_ll.setVisibility(View.GONE);
                holder.newsitem_wz.setVisibility(View.GONE);
                holder.newsitem_onlyimage.setVisibility(View.VISIBLE);

				GetNewsListResponsePayloadListItemImagesNews imageItem = (GetNewsListResponsePayloadListItemImagesNews) list.get(position);
				GetNewsListResponsePayloadListItemImagesNewsAttribute attribute = (GetNewsListResponsePayloadListItemImagesNewsAttribute) imageItem.getItemAttribute();
				holder.newsitem_onlyimage_title.setText(attribute.getTitle());
				holder.newsitem_onlyimage_comment.setText(attribute.getComment() + "跟帖");
				ArrayList<String> urls = new ArrayList<String>();
				urls = attribute.getUrls();
				// When the first URL is missing or empty, the three image views are not rebound on
				// this bind.
				if(urls.size() != 0 && !TextUtils.isEmpty(urls.get(0))) {
					// Slots beyond the URL count receive a null URL, so every slot is reassigned
					// on each bind.
					switch (urls.size()) {
						case 1:
							ImageLoader.getInstance().displayImage(urls.get(0), holder.imageView1, options);
							ImageLoader.getInstance().displayImage(null, holder.imageView2, options);
							ImageLoader.getInstance().displayImage(null, holder.imageView3, options);
							break;
						case 2:
							ImageLoader.getInstance().displayImage(urls.get(0), holder.imageView1, options);
							ImageLoader.getInstance().displayImage(urls.get(1), holder.imageView2, options);
							ImageLoader.getInstance().displayImage(null, holder.imageView3, options);
							break;
						case 3:
							ImageLoader.getInstance().displayImage(urls.get(0), holder.imageView1, options);
							ImageLoader.getInstance().displayImage(urls.get(1), holder.imageView2, options);
							ImageLoader.getInstance().displayImage(urls.get(2), holder.imageView3, options);
							break;
						// With more than three URLs, only the first three are shown.
						default:
							ImageLoader.getInstance().displayImage(urls.get(0), holder.imageView1, options);
							ImageLoader.getInstance().displayImage(urls.get(1), holder.imageView2, options);
							ImageLoader.getInstance().displayImage(urls.get(2), holder.imageView3, options);
							break;
					}
				}
				// Like the banner tap, this opens NewsImages only when the first URL is non-empty.
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GetNewsListResponsePayloadListItemImagesNewsAttribute attribute = (GetNewsListResponsePayloadListItemImagesNewsAttribute) list.get(position).getItemAttribute();
						String newsID = attribute.getNid();
						Bundle bundle = new Bundle();
						if (attribute.getUrls().size() != 0 && !TextUtils.isEmpty(attribute.getUrls().get(0))) {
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
     * Static holder of one row's child views, attached to the row with setTag.
     */
    static class ViewHolder {
        private ImageView imageView;    // 图文
        private ImageView imageView1;    // 仅图片 1 2 3
        private ImageView imageView2;    // 仅图片 1 2 3
        private ImageView imageView3;    // 仅图片 1 2 3

        private TextView newsitem_onlyimage_title;    // 仅图片 标题

        private TextView title;        // 标题
        private TextView jianjie;    // 简介
        private TextView newsitem_jianjie_comment;    // 简介 评论

        private LinearLayout newsitem_ll;            // 图文LinearLayout

        private LinearLayout newsitem_onlyimage;    // 仅图片 LinearLayout
        private TextView newsitem_onlyimage_comment;    // 仅图片 评论

        private LinearLayout newsitem_wz;            // 文字LinearLayout
        private TextView newsitem_biaoti_wz;            // 文字标题
        private TextView newsitem_jianjie_wz;    // 文字简介
        private TextView newsitem_jianjie_comment_wz;    // 文字简介 评论


        ViewHolder() {
            super();
            this.imageView = null;
            this.imageView1 = null;
            this.imageView2 = null;
            this.imageView3 = null;

            this.title = null;
            this.jianjie = null;
            this.newsitem_jianjie_comment = null;

            this.newsitem_onlyimage_title = null;

            this.newsitem_ll = null;

            this.newsitem_onlyimage = null;
            this.newsitem_onlyimage_comment = null;

            this.newsitem_wz = null;
            this.newsitem_biaoti_wz = null;
            this.newsitem_jianjie_wz = null;
            this.newsitem_jianjie_comment_wz = null;

        }
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    /**
     * Saves the current time under the key handlerlist reads for the refresh label. After 1000 ms
     * it resets index and downId and refetches the list and banner, forcing the network once a
     * first list has been delivered.
     */
    @Override
    public void onRefresh() {
        String time = new Date().toLocaleString();
        SPUtils.put(getActivity(),"ShenBianFragmentRefreshTime",time);
        mListView.setRefreshTime(time);
        listHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                System.out.println("onRefresh");
                index = 0;
                downId = 0;
                sendGetNewsListAsyn(isRefresh);
                sendGetNewsTopBinnerAsyn(isRefresh);
                isRefresh = true;
                isLoadMore = false;
                // The indicators stop as soon as the threads start; the results reach the list
                // later through handlerlist.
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
                // Set before the thread starts, because the request reads the index field when it
                // is built.
                index = mListAdapter.getCount() + 1;
                sendGetNewsListAsyn(isRefresh);
                isRefresh = true;
                isLoadMore = true;
                onLoad();
            }
        }, 0);
    }
}

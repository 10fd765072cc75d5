/*
 * Shows a news tab made of a pull-to-refresh list whose header holds an auto-rotating picture
 * banner. onInitData starts two background threads: one fetches the banner items and one fetches
 * the news list. Each thread uses a cached JSON reply when allowed and otherwise asks the server,
 * then stores the items in toplist or list and posts a code to handlerlist. On the UI thread,
 * handlerlist fills the list adapter or rebuilds the banner pages and dots. ImageHandler advances
 * the banner every three seconds, pauses it while the user drags, and keeps the header text, dots
 * and downId in step with the shown page.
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
 * Listens for XListView pull gestures and banner page changes. The fields below are shared: the
 * worker threads write list and toplist, and the handlers on the UI thread read them.
 */
public class ZiXunFragment extends BaseFragment implements XListView.IXListViewListener, ViewPager.OnPageChangeListener{
    private MyViewPager viewPager = null;
    private PagerAdapter pagerAdapter = null;
    private LinearLayout indicatorLayout = null;
    /**
     * Banner page views, one ImageView per banner image, handed to BasePagerAdapter; they are
     * cleared and refilled on every banner delivery.
     */
    private ArrayList<View> views = null;
    /**
     * One dot per banner image; dot i matches entry i of imagesUrl and of the filtered toplist.
     */
    private ImageView[] indicators = null;
    /**
     * imagesUrl, imagesTitle and imagesContent stay index-aligned with the filtered toplist, one
     * entry per banner item.
     */
    private ArrayList<String> imagesUrl = null;
    private ArrayList<String> imagesTitle = null;
    private ArrayList<String> imagesContent = null;
    /**
     * Drives banner rotation through delayed messages; it reaches the fragment through this weak
     * reference, and onDestroy clears its queue.
     */
    private ImageHandler handler = new ImageHandler(new WeakReference<ZiXunFragment>(this));
    private XListView mListView = null;
    private MyListAdpter mListAdapter = null;
    /**
     * Runs the delayed refresh and load-more work on the thread that called initList.
     */
    private Handler listHandler = null;
    /**
     * Banner page reduced to a dot index in the range 0 to indicators.length - 1, set by
     * ImageHandler.
     */
    private int currentItemTem = 0;
    /**
     * Index into toplist of the banner page last reported as selected; the banner single-tap
     * handler opens that item. onRefresh resets it to 0.
     */
    private int downId = 0;
    /**
     * Latest page parsed by the list thread; handlerlist copies it into templist.
     */
    private ArrayList<QualezoBaseListItem> list = null;
    /**
     * Backing data of MyListAdpter: it is replaced on a refresh and appended to on load-more.
     */
    private ArrayList<QualezoBaseListItem> templist = null;
    /**
     * Banner items parsed by the banner thread, then filtered on the UI thread down to the two
     * banner item types.
     */
    private ArrayList<QualezoBaseListItem> toplist = null;
    private View headerLayout  = null;
    private LinearLayout headerParent = null;
    private TextView headerjianjie = null;
    private TextView headertitle = null;
    private ACache mCache = null;
    /**
     * Starts false, so the first fetch may use the cache. It is set true once a list page arrives
     * or a pull gesture runs, and after that fetches skip the cache.
     */
    private boolean isRefresh = false;//刷新，true，未刷新,false
    /**
     * Decides whether handlerlist appends the next list page or replaces the rows with it.
     */
    private boolean isLoadMore = false;//true,加载更多,false不加载更多
    /**
     * Holds only the most recently started worker thread, because each send method overwrites it.
     */
    private Thread thread = null;
    /**
     * 0 asks for the first page; load-more moves it past the rows already shown, and only replies
     * fetched at index 0 are cached for the list.
     */
    private int index = 0;//新闻的从第几条开始去下去xx默认为零
    /**
     * Sent as the page size in both the list and the banner requests.
     */
    private int count = 20;//条目数
    private int arrow = 0;//箭头
    private int newsFlag = 0;//新闻标注
    /**
     * what codes posted to handlerlist on success. Failures post 10 (no reply or ret 500) or 5004
     * (any other non-zero ret).
     */
    private final int GETNEWSLISTACTION = 1;
    private final int GETNEWSTOPBANNERLISTACTION = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache must exist before onInitData starts the worker threads, because they read it
        // first thing.
        mCache = ACache.get(getActivity());
    }

    @Override
    public void onDestroy() {
        // Drops pending rotation and page messages so the banner timer stops with the fragment;
        // handlerlist is not cleared here.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 加载布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain newslistzixun, which initList looks up through the
        // activity.
        return inflater.inflate(R.layout.frag_zixun, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Sets up the lists and views, then starts both fetches; the banner thread starts first, but
     * the two replies may arrive in either order.
     */
    @Override
    protected void onInitData() {
        // The banner lists must exist before the banner reply reaches handlerlist, which clears
        // and refills them.
        imagesUrl = new ArrayList<>();
        imagesTitle = new ArrayList<>();
        imagesContent = new ArrayList<>();
        views = new ArrayList<>();
        isRefresh = false;//刷新，true，未刷新,false
        isLoadMore = false;
        // initList runs before the sends so that mListView, templist and the header views exist
        // when handlerlist answers.
        initList();
        // isRefresh is false here, so both threads may answer from the cache and skip the network.
        sendGetNewsTopBinnerAsyn(isRefresh);
        sendGetNewsListAsyn(isRefresh);
    }

    @Override
    protected void onResload() {
        // Restarts banner rotation. If a tick is already queued, the first tick handled removes
        // the others, so only one chain continues.
        handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
    }

    @Override
    protected void setMyViewClick() {

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Looks the list up in the activity's view tree, so it needs the fragment layout to be
     * attached. The banner header is added here, before handlerlist first calls setAdapter, an
     * order that older ListView versions require.
     */
    private void initList(){
        listHandler = new Handler();
        list = new ArrayList<>();
        templist = new ArrayList<>();
        toplist = new ArrayList<>();
        mListView = (XListView) getActivity().findViewById(R.id.newslistzixun);
        // Enables the pull-up gesture that calls onLoadMore.
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
        mListView.startRefresh();

        //设置listview的header
        headerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.header_frg_news,null,true);
        headertitle = (TextView) headerLayout.findViewById(R.id.newsitem_biaoti);
        headerjianjie = (TextView) headerLayout.findViewById(R.id.newsitem_jianjie);
        headerParent = new LinearLayout(getActivity());
        headerParent.addView(headerLayout);
        viewPager = (MyViewPager) headerLayout.findViewById(R.id.images_viewpagexinwen);
        indicatorLayout = (LinearLayout) headerLayout.findViewById(R.id.indicatorxinwen);
        mListView.addHeaderView(headerParent);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The states follow ViewPager's idle (0), dragging (1) and settling (2) constants.
        switch (state) {
            case 0:// 什么都没做
                // 开始滚动计时
                handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
                break;
            case 1:// 正在滑动
                // Dragging: ImageHandler removes any queued tick when it handles this message, so
                // rotation pauses until the pager goes idle again.
                handler.sendEmptyMessage(ImageHandler.MSG_KEEP_SILENT);
                break;
            case 2:// 滑动完毕
                break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pos) {
        // Passes the absolute page in arg1. This also fires when ImageHandler moves the pager
        // itself, which keeps its counter in sync.
        handler.sendMessage(Message.obtain(handler, ImageHandler.MSG_PAGE_CHANGED, pos, 0));

    }
    /**
     * Fetches the main list (newsFlag 1) on a new thread; refresh true bypasses the cache.
     */
    public void sendGetNewsListAsyn(final boolean refresh) {
        thread = new Thread() {
            @Override
            public void run() {
                GetNewsListAction(1, refresh);
            }
        };
        thread.start();
    }
    /**
     * Fetches the banner items (newsFlag 0) on a new thread, using the same cache rule.
     */
    public void sendGetNewsTopBinnerAsyn(final boolean refresh) {
        thread = new Thread() {
            @Override
            public void run() {
                GetNewsTopListAction(0, refresh);
            }
        };
        thread.start();
    }
    /**
     * Runs on a worker thread. It either reuses the cached first-page reply or sends a request
     * built from index, count and arrow. It then parses whichever reply it has, stores the items
     * in the shared list field and posts GETNEWSLISTACTION, so handlerlist reads list only after
     * that message.
     */
    public void GetNewsListAction(int newsFlag, boolean refresh) {
        JSONObject responseObjectCash = mCache.getAsJSONObject("ZiXunListResponseObject");
        JSONArray array = null;
        JSONObject responseObject = null;
        if (responseObjectCash != null) {
            // Reads pld.list only to learn whether the cached reply holds any items.
            try {
                responseObjectCash.getJSONObject("pld");
                array = new JSONArray();
                array = responseObjectCash.getJSONObject("pld").getJSONArray("list");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A forced refresh or an empty cached list discards the cache and falls through to the
            // network.
            if (refresh || array.length() == 0) {
                responseObjectCash = null;
            }
        }

        if (responseObjectCash == null) {

            GetNewsListRequest request = new GetNewsListRequest();
            request.setAuthenticationToken(App.getInstance().getAut());


            GetNewsListRequestParameter parameter = new GetNewsListRequestParameter();
            parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
            parameter.setNewsFlag(newsFlag);
            parameter.setCount(count);
            parameter.setArrow(arrow);
            // index is read when the thread runs, so a load-more that moved it asks for the next
            // slice.
            parameter.setIndex(index);
            GetNewsListRequestParameterFilter filter = new GetNewsListRequestParameterFilter();
            filter.setFilterType(2);
            filter.setFilterKeyword("过滤新闻");
            GetNewsListRequestParameterOrder order = new GetNewsListRequestParameterOrder();
            order.setOrderType(0);
            order.setOrderMethod(0);
            parameter.setFilter(filter);
            parameter.setOrder(order);
            request.setParameter(parameter);
            String requestUrl ="http://203.0.113.10:8088/Main";
            JSONRequestSender sender = new JSONRequestSender(requestUrl);
            try {
                responseObject = sender.send(new JSONObject(request.toJSONString()));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ProtocolMissingFieldException e) {
                e.printStackTrace();
            }
            // ret 0 means success; ret 500 and a null reply both post code 10, and any other value
            // posts 5004.
            if (responseObject != null) {
                try {
                    int ret = (Integer) responseObject.get("ret");
                    if (ret == 0) {
                        if (index == 0) {// only the first page is what the next start shows
                            mCache.put("ZiXunListResponseObject", responseObject);
                        }
                    }else if(ret == 500){
                        handlerlist.sendEmptyMessage(10);
                    }
                    else {
                        handlerlist.sendEmptyMessage(5004);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }else{
                handlerlist.sendEmptyMessage(10);
            }
        } else {
            // Cache hit: the stored reply is reloaded so that the parsing below handles both paths
            // the same way.
            responseObject = mCache.getAsJSONObject("ZiXunListResponseObject");
        }



        // Parses the reply from either path. A parse error ends the method without posting, so the
        // list keeps its current rows.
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

                    // Writes the shared field from this worker thread; the message posted next
                    // hands it to the UI thread.
                    list = ((GetNewsListResponsePayload) response.getPayload()).getResultList();

                    handlerlist.sendEmptyMessage(GETNEWSLISTACTION);
                }else if(ret == 500){
                    handlerlist.sendEmptyMessage(10);
                }
                else {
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
     * Follows the same flow as GetNewsListAction for the banner items, with its own cache key.
     * Unlike the list, every successful reply is cached whatever the index. A reply with no items
     * posts nothing, so the banner keeps its old pages.
     */
    public void GetNewsTopListAction(int newsFlag, boolean refresh) {
        JSONObject responseObjectCash = mCache.getAsJSONObject("ZiXunTopListResponseObject");
        JSONArray array = null;
        JSONObject responseObject = null;
        if (responseObjectCash != null) {
            try {
                responseObjectCash.getJSONObject("pld");
                array = new JSONArray();
                array = responseObjectCash.getJSONObject("pld").getJSONArray("list");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (refresh || array.length() == 0) {
                responseObjectCash = null;
            }
        }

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
            filter.setFilterType(2);
            filter.setFilterKeyword("过滤新闻");
            GetNewsListRequestParameterOrder order = new GetNewsListRequestParameterOrder();
            order.setOrderType(0);
            order.setOrderMethod(0);
            parameter.setFilter(filter);
            parameter.setOrder(order);
            request.setParameter(parameter);
            String requestUrl ="http://203.0.113.10:8088/Main";
            JSONRequestSender sender = new JSONRequestSender(requestUrl);
            try {
                responseObject = sender.send(new JSONObject(request.toJSONString()));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ProtocolMissingFieldException e) {
                e.printStackTrace();
            }
            if (responseObject != null) {
                try {
                    int ret = (Integer) responseObject.get("ret");
                    if (ret == 0) {
                        mCache.put("ZiXunTopListResponseObject", responseObject);
                    }else if(ret == 500){
                        handlerlist.sendEmptyMessage(10);
                    }
                    else {
                        handlerlist.sendEmptyMessage(5004);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }else{
                handlerlist.sendEmptyMessage(10);
            }
        } else {
            responseObject = mCache.getAsJSONObject("ZiXunTopListResponseObject");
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

                    // Written from the worker thread; handlerlist filters and reads it after
                    // GETNEWSTOPBANNERLISTACTION.
                    toplist = ((GetNewsListResponsePayload) response.getPayload()).getResultList();

                    if(toplist.size() != 0){
                        handlerlist.sendEmptyMessage(GETNEWSTOPBANNERLISTACTION);

                    }
                }else if(ret == 500){
                    handlerlist.sendEmptyMessage(10);
                }
                else {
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
     * Bound to the looper of the thread that creates the fragment, so the UI work for worker
     * results runs there. Only codes 1 and 2 have cases; codes 10 and 5004 match none.
     */
    Handler handlerlist = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GETNEWSLISTACTION:
                    // Load-more appends to the current adapter's data; otherwise templist is
                    // replaced and a new adapter is built over it.
                    if (isLoadMore) {
                        templist.addAll(list);
                        mListAdapter.notifyDataSetChanged();
                    } else {
                        templist.clear();
                        templist.addAll(list);
                        mListAdapter = new MyListAdpter(getActivity(), templist);
                        mListView.setAdapter(mListAdapter);
                    }
                    // From now on, fetches bypass the cache.
                    isRefresh = true;
                    // Skips the refresh-time label if the fragment was detached while the request
                    // ran.
                    if (getActivity()!= null)
                        mListView.setRefreshTime((String)SPUtils.get(getActivity(), "ZiXunFragmentRefreshTime", "未刷新状态"));
                    break;
                case GETNEWSTOPBANNERLISTACTION:
                    imagesUrl.clear();
                    imagesTitle.clear();
                    imagesContent.clear();
                    views.clear();
                    // Keeps only text-image and picture-only items and builds the URL, title and
                    // intro for each banner page.
                    for(int i = 0; i < toplist.size(); i++){
                        if(YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == toplist.get(i).getItemType()){
                            GetNewsListResponsePayloadListItemTextImage item = (GetNewsListResponsePayloadListItemTextImage)toplist.get(i);
                            GetNewsListResponsePayloadListItemTextImageAttribute attr = (GetNewsListResponsePayloadListItemTextImageAttribute)item.getItemAttribute();
                            imagesUrl.add(attr.getNewsThumbUrl());
                            imagesTitle.add(attr.getNewsTitle());
                            imagesContent.add(attr.getNewsIntroduce());
                        }
                        else if(YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == toplist.get(i).getItemType()){
                            GetNewsListResponsePayloadListItemImagesNews item = (GetNewsListResponsePayloadListItemImagesNews)toplist.get(i);
                            GetNewsListResponsePayloadListItemImagesNewsAttribute attr = (GetNewsListResponsePayloadListItemImagesNewsAttribute)item.getItemAttribute();
                            // A picture-only item with no URLs still adds an entry, so the three
                            // lists stay aligned with toplist.
                            imagesUrl.add(attr.getUrls().isEmpty() ? "" : attr.getUrls().get(0));
                            imagesTitle.add(attr.getTitle());
                            imagesContent.add("");
                        } else {
                            toplist.remove(i--);// keeps page numbers in step with the list
                        }
                    }
                    // The header starts on the first banner's text; ImageHandler updates it as
                    // pages change.
                    if(imagesTitle.size() != 0 && imagesContent.size() != 0){
                        headertitle.setText(imagesTitle.get(0));
                        headerjianjie.setText(imagesContent.get(0));
                        headerjianjie.setVisibility(View.VISIBLE);// an earlier picture-only banner hid it
                        if(TextUtils.isEmpty(imagesContent.get(0))){
                            headerjianjie.setVisibility(View.GONE);
                        }
                    }
                    // 指示器
                    indicatorLayout.removeAllViews();
                    // Example: three usable banner items give three dots, the first drawn point_n
                    // as selected and the others point_s.
                    indicators = new ImageView[imagesUrl.size()];
                    for (int i = 0; i < imagesUrl.size(); i++) {

                        // If the fragment is detached mid-build, this stops before the adapter and
                        // timer are set up.
                        if (getActivity() == null) {
                            return;
                        }

                        ImageView imageView = new ImageView(getActivity());
                        ImageLoader.getInstance().displayImage(imagesUrl.get(i), imageView, options);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        views.add(imageView);
                        indicators[i] = new ImageView(getActivity());
                        indicators[i].setBackgroundResource(R.drawable.point_s);
                        if (i == 0) {
                            indicators[i].setBackgroundResource(R.drawable.point_n);
                        }
                        indicatorLayout.addView(indicators[i]);
                    }
                    addBannerCopies(views, imagesUrl);
                    // With no banner pages, the previous adapter stays on the pager.
                    if(views.size() != 0){
                        pagerAdapter = new BasePagerAdapter(views);
                        viewPager.setAdapter(pagerAdapter);
                        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
                        // The listener is attached before the jump so that page selections,
                        // including any the jump reports, reach ImageHandler.
                        viewPager.setOnPageChangeListener(ZiXunFragment.this);
                        // Jumping to a multiple of the page count lands on page 0 far from
                        // position 0, so the user can swipe backwards too. Example: 3 views give
                        // item 300, and 300 % 3 is 0. With one view, getCount is 1 and ViewPager
                        // clamps the jump to 0.
                        viewPager.setCurrentItem(views.size() * 100);
                    }

                    // Starts rotation; duplicate ticks already queued are collapsed when the first
                    // one is handled.
                    handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);

                    break;
            }
        }

        ;
    };

    /**
     * Maps an unbounded page range onto the views list by modulo, reusing each view for every page
     * with the same remainder.
     */
    public class BasePagerAdapter extends PagerAdapter {
        private List<View> views = new ArrayList<View>();

        public BasePagerAdapter(List<View> views) {
            // Keeps the fragment's own views list, so later clear and refill calls change what
            // this adapter shows.
            this.views = views;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            // 多于一张时无限循环
            return views.size() <= 1 ? views.size() : Integer.MAX_VALUE;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Java's remainder keeps the sign of position, so the next lines move a negative
            // remainder into range; for example, -1 with 3 views becomes 2.
            int pos = position % views.size();
            if (pos < 0) {
                pos = views.size() + pos;
            }
            View view = views.get(pos);
            ImageView ivView = (ImageView) view;
            ivView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The same ImageView serves every page with this remainder and may still sit in the
            // pager, so it must be removed first, because addView throws for a view that already
            // has a parent.
            ViewParent vp = ivView.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(ivView);
            }
            // The tap listener is reset on every instantiate and reads downId at tap time, so a
            // tap opens the item of the page ImageHandler last recorded, not this position.
            viewPager.setOnSingleTouchListener(new MyViewPager.OnSingleTouchListener() {
                @Override
                public void onSingleTouch() {
                    String newsId = "";
                    // Text-image banners open NewsContent with the news ID; picture-only banners
                    // open NewsImages only when their first URL is non-empty.
                    if(YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == toplist.get(ZiXunFragment.this.downId).getItemType()){
                        GetNewsListResponsePayloadListItemTextImageAttribute attr = (GetNewsListResponsePayloadListItemTextImageAttribute)toplist.get(downId).getItemAttribute();
                        newsId = attr.getNewsID();
                        Bundle bundle = new Bundle();
                        bundle.putString("newsID",newsId);
                        bundle.putInt("Classification",1);
                        bundle.putInt("NewsOrNews",2);
                        openActivityIn(NewsContent.class, bundle);
                    }
                    else if(YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == toplist.get(ZiXunFragment.this.downId).getItemType()){
                        GetNewsListResponsePayloadListItemImagesNewsAttribute attr = (GetNewsListResponsePayloadListItemImagesNewsAttribute)toplist.get(downId).getItemAttribute();
                        newsId = attr.getNid();
                        Bundle bundle = new Bundle();
                        if(attr.getUrls().size()!=0){
                            if(!TextUtils.isEmpty(attr.getUrls().get(0))) {

                                bundle.putString("newsID",newsId);
                                openActivityIn(NewsImages.class, bundle);
                            }
                        }
                    }
                }
            });
            ((ViewGroup) container).addView(ivView);
            return view;
        }
    }

    /**
     * Runs the banner timer as a chain of delayed MSG_UPDATE_IMAGE messages, each handled tick
     * posting the next. currentItem tracks the absolute pager page and is set from
     * MSG_PAGE_CHANGED, so manual swipes move the base the timer advances from.
     */
    private class ImageHandler extends Handler {

        /**
         * 请求更新显示的View。
         */
        protected static final int MSG_UPDATE_IMAGE = 1;
        /**
         * 请求暂停轮播。
         */
        protected static final int MSG_KEEP_SILENT = 2;
        /**
         * 请求恢复轮播。
         */
        protected static final int MSG_BREAK_SILENT = 3;
        /**
         * 记录最新的页号，当用户手动滑动时需要记录新页号，否则会使轮播的页面出错。
         * 例如当前如果在第一页，本来准备播放的是第二页，而这时候用户滑动到了末页，
         * 则应该播放的是第一页，如果继续按照原来的第二页播放，则逻辑上有问题。
         */
        protected static final int MSG_PAGE_CHANGED = 4;

        // 轮播间隔时间
        protected static final long MSG_DELAY = 3000;

        private WeakReference<ZiXunFragment> weakReference;
        /**
         * Absolute ViewPager position, not a dot index.
         */
        private int currentItem = 0;

        protected ImageHandler(WeakReference<ZiXunFragment> wk) {
            weakReference = wk;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ZiXunFragment activity = weakReference.get();
            if (activity == null) {
                // Activity已经回收，无需再处理UI了
                return;
            }
            // 检查消息队列并移除未发送的消息，这主要是针对重复发送MSG_UPDATE_IMAGE消息的情况
            if (msg.what != MSG_PAGE_CHANGED && activity.handler.hasMessages(MSG_UPDATE_IMAGE)) {
                activity.handler.removeMessages(MSG_UPDATE_IMAGE);
            }
            switch (msg.what) {
                case MSG_UPDATE_IMAGE:
                    // Example: after a page change recorded 300, this tick moves the pager to 301.
                    currentItem++;
                    activity.viewPager.setCurrentItem(currentItem);
                    // 准备下次播放
                    activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                // The queued tick was already removed above, so doing nothing here pauses the
                // chain.
                case MSG_KEEP_SILENT:
                    // 只要不发送消息就暂停了
                    break;
                case MSG_BREAK_SILENT:
                    activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                case MSG_PAGE_CHANGED:
                    try {
                        // 记录当前的页号，避免播放的时候页面显示不正确。
                        currentItem = msg.arg1;
                        currentItemTem = currentItem;
                        // Example: page 301 with 3 dots gives 1. Java's % keeps the sign, so the
                        // check below lifts a negative result; -1 becomes 2.
                        currentItemTem = currentItemTem % activity.indicators.length;
                        // pos receives the remainder before the negative correction.
                        pos = currentItemTem;
                        if (currentItemTem < 0) {
                            currentItemTem = activity.indicators.length + currentItemTem;
                        }
                        // The selected dot is redrawn on every pass and every other dot is reset,
                        // so one dot shows point_n.
                        for (int i = 0; i < activity.indicators.length; i++) {
                            try {
                                activity.indicators[currentItemTem].setBackgroundResource(R.drawable.point_n);
                                if (currentItemTem != i) {
                                    activity.indicators[i].setBackgroundResource(R.drawable.point_s);
                                }
                            } catch (Exception e) {
                            }
                        }
                        // Picks the toplist item a banner tap opens; this relies on toplist having
                        // been filtered to match the dots.
                        downId = currentItemTem;

                        // The header text follows the page: text-image items show a title and
                        // intro, and picture-only items show only the title.
                        if(YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == toplist.get(currentItemTem).getItemType()){
                            GetNewsListResponsePayloadListItemTextImage item = (GetNewsListResponsePayloadListItemTextImage)toplist.get(currentItemTem);
                            GetNewsListResponsePayloadListItemTextImageAttribute attr = (GetNewsListResponsePayloadListItemTextImageAttribute)item.getItemAttribute();
                            headertitle.setText(attr.getNewsTitle());
                            headerjianjie.setText(attr.getNewsIntroduce());
                            headerjianjie.setVisibility(View.VISIBLE);// an earlier picture-only banner hid it
                        }
                        else if(YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == toplist.get(currentItemTem).getItemType()){
                            GetNewsListResponsePayloadListItemImagesNews item = (GetNewsListResponsePayloadListItemImagesNews)toplist.get(currentItemTem);
                            GetNewsListResponsePayloadListItemImagesNewsAttribute attr = (GetNewsListResponsePayloadListItemImagesNewsAttribute)item.getItemAttribute();
                            headertitle.setText(attr.getTitle());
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
     * Written by ImageHandler with the page's dot remainder before the negative correction.
     */
    private int pos = 0;


    /**
     * Renders three item types in one row layout by toggling three sub-layouts. Rows are recycled
     * through ViewHolder, so each of the three branches sets all three visibilities.
     */
    public class MyListAdpter extends BaseAdapter {
        private ArrayList<QualezoBaseListItem> list = null;
        private Context context;
        public MyListAdpter(Context context, ArrayList<QualezoBaseListItem> list) {
            this.context = context;
            // Keeps the caller's list, which is the fragment's templist, so handlerlist can append
            // to it and call notifyDataSetChanged.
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
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            ViewHolder holder;
            // On first use, a row is inflated and its child views are cached in a ViewHolder tag;
            // recycled rows reuse that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_news, null);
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

            if(YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE == list.get(position).getItemType()){
                holder.newsitem_ll.setVisibility(View.VISIBLE);
                holder.newsitem_wz.setVisibility(View.GONE);
                holder.newsitem_onlyimage.setVisibility(View.GONE);
                GetNewsListResponsePayloadListItemTextImage item = (GetNewsListResponsePayloadListItemTextImage)list.get(position);
                GetNewsListResponsePayloadListItemTextImageAttribute attr = (GetNewsListResponsePayloadListItemTextImageAttribute)item.getItemAttribute();
                holder.title.setText(attr.getNewsTitle());
                holder.jianjie.setText(attr.getNewsIntroduce());
                holder.newsitem_jianjie_comment.setText(attr.getCommentCount() + "跟帖");
                holder.imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(attr.getNewsThumbUrl(), holder.imageView,options);
                // The listener re-reads the item at click time through the captured position.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetNewsListResponsePayloadListItemTextImageAttribute attr = (GetNewsListResponsePayloadListItemTextImageAttribute)list.get(position).getItemAttribute();
                        String newsId = attr.getNewsID();
                        Bundle bundle = new Bundle();
                        bundle.putString("newsID",newsId);
                        bundle.putInt("Classification",1);
                        bundle.putInt("NewsOrNews",2);
                        openActivityIn(NewsContent.class, bundle);
                    }
                });
            }
            else if(YYLActionConstant.NEWS_LIST_ITEM_TYPE_HILIGHT_TEXT == list.get(position).getItemType()){
                holder.newsitem_wz.setVisibility(View.VISIBLE);
                holder.newsitem_ll.setVisibility(View.GONE);
                holder.newsitem_onlyimage.setVisibility(View.GONE);
                GetNewsListResponsePayloadListItemHilightText item = (GetNewsListResponsePayloadListItemHilightText)list.get(position);
                GetNewsListResponsePayloadListItemHilightTextAttribute attr = (GetNewsListResponsePayloadListItemHilightTextAttribute)item.getItemAttribute();
                holder.newsitem_biaoti_wz.setText(attr.getNewsTitle());
                holder.newsitem_jianjie_wz.setText(attr.getNewsIntroduce());
                holder.newsitem_jianjie_comment_wz.setText(attr.getCommentCount() + "跟帖");
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetNewsListResponsePayloadListItemHilightTextAttribute attr = (GetNewsListResponsePayloadListItemHilightTextAttribute)list.get(position).getItemAttribute();
                        String newsId = attr.getNewsID();
                        Bundle bundle = new Bundle();
                        bundle.putString("newsID",newsId);
                        bundle.putInt("Classification",1);
                        bundle.putInt("NewsOrNews",2);
                        openActivityIn(NewsContent.class, bundle);
                    }
                });
            }
            else if(YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE == list.get(position).getItemType()){
                holder.newsitem_ll.setVisibility(View.GONE);
                holder.newsitem_wz.setVisibility(View.GONE);
                holder.newsitem_onlyimage.setVisibility(View.VISIBLE);

                GetNewsListResponsePayloadListItemImagesNews item = (GetNewsListResponsePayloadListItemImagesNews)list.get(position);
                GetNewsListResponsePayloadListItemImagesNewsAttribute attr = (GetNewsListResponsePayloadListItemImagesNewsAttribute)item.getItemAttribute();
                holder.newsitem_onlyimage_title.setText(attr.getTitle());
                holder.newsitem_onlyimage_comment.setText(attr.getComment() + "跟帖");
                ArrayList<String> imgList = new ArrayList<>();
                imgList = attr.getUrls();
                // The first URL decides whether any pictures load; a missing or empty first entry
                // leaves all three slots cleared.
                String firstUrl = imgList.isEmpty() ? null : imgList.get(0);
                // Clearing all three slots first stops a recycled row from showing another item's
                // pictures.
                ImageLoader.getInstance().displayImage(null, holder.imageView1, options);
                ImageLoader.getInstance().displayImage(null, holder.imageView2, options);
                ImageLoader.getInstance().displayImage(null, holder.imageView3, options);
                if(!TextUtils.isEmpty(firstUrl)){
                    // Loads one picture per URL, up to three; more than three URLs still fill only
                    // the three slots.
                    switch (imgList.size()){
                        case 1:
                            ImageLoader.getInstance().displayImage(imgList.get(0), holder.imageView1,options);
                            break;
                        case 2:
                            ImageLoader.getInstance().displayImage(imgList.get(0), holder.imageView1,options);

                            ImageLoader.getInstance().displayImage(imgList.get(1), holder.imageView2,options);
                            break;
                        case 3:
                            ImageLoader.getInstance().displayImage(imgList.get(0), holder.imageView1,options);
                            ImageLoader.getInstance().displayImage(imgList.get(1), holder.imageView2,options);
                            ImageLoader.getInstance().displayImage(imgList.get(2), holder.imageView3,options);
                            break;
                        default:
                            ImageLoader.getInstance().displayImage(imgList.get(0), holder.imageView1,options);
                            ImageLoader.getInstance().displayImage(imgList.get(1), holder.imageView2,options);
                            ImageLoader.getInstance().displayImage(imgList.get(2), holder.imageView3,options);
                            break;
                    }
                }
                // Opens the picture view only when the first URL is present, the same rule the
                // banner tap uses.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetNewsListResponsePayloadListItemImagesNewsAttribute attr = (GetNewsListResponsePayloadListItemImagesNewsAttribute)list.get(position).getItemAttribute();
                        String newsId = attr.getNid();
                        Bundle bundle = new Bundle();
                        if(attr.getUrls().size()!=0){
                            if(!TextUtils.isEmpty(attr.getUrls().get(0))) {
                                bundle.putString("newsID", newsId);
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
     * imageView, title, jianjie and newsitem_jianjie_comment serve the text-image branch inside
     * newsitem_ll. The _wz views serve the highlight-text branch. imageView1 to imageView3 and the
     * onlyimage views serve the picture-only branch.
     */
    static class ViewHolder{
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
     * Ends both XListView spinners. onRefresh and onLoadMore call it right after starting their
     * threads, before the replies arrive.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }
    /**
     * Saves the current time in SPUtils as the list's refresh label, which handlerlist shows
     * later, then after a one-second delay restarts both fetches from index 0.
     */
    @Override
    public void onRefresh() {
        Date date = new Date();
        String text = date.toLocaleString();
        SPUtils.put(getActivity(), "ZiXunFragmentRefreshTime", text);
        mListView.setRefreshTime(text);
        listHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                System.out.println("onRefresh");
                // index and downId are reset before the threads start, so the list asks for the
                // first page and a banner tap targets item 0 until a page change is reported.
                index = 0;
                downId = 0;
                // isRefresh is read before it is set true, so a pull before the first list
                // delivery may still answer from the cache; after that, both fetches go to the
                // network.
                sendGetNewsListAsyn(isRefresh);
                sendGetNewsTopBinnerAsyn(isRefresh);
                isRefresh = true;
                // Makes handlerlist replace the rows, not append, when this reply arrives.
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
                System.out.println("onLoadMore");
                if (mListAdapter == null) {// nothing to follow before a first page
                    onLoad();
                    return;
                }
                // The next slice starts past the rows shown: with 20 rows, index becomes 21.
                index = mListAdapter.getCount() + 1;
                // isRefresh is already true whenever an adapter exists, so this fetch skips the
                // cache.
                sendGetNewsListAsyn(isRefresh);
                isRefresh = true;
                // Makes handlerlist append this reply to templist.
                isLoadMore = true;
                onLoad();
            }
        }, 0);
    }
}

/*
 * Home-screen fragment that fetches a top banner, a small set of products, a small set of
 * merchants, one built-in advertisement and the user's profile, and renders them. Each fetch runs
 * a blocking request on its own worker thread, stores the result in a field and posts a numeric
 * code to handlerlist, which builds the banner pages, grid adapters and ad image on the thread
 * that created the fragment. The banner is an endlessly paging ViewPager whose autoplay
 * ImageHandler drives: it advances one page every three seconds, pauses while the user drags, and
 * is restarted in onStart and stopped in onStop. onResload and setMyViewClick use the views and
 * lists that onInitData looks up and creates, so they need it to have run first. Shortcut tabs and
 * grid cells open their screen when an authentication token is held, and the login screen
 * otherwise.
 */
package com.mellatia.yaoyaole.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.yyl.protocol.GetAdsHomeBuildInAds.GetAdsHomeBuildInAdsRequest;
import com.qualezo.yyl.protocol.GetAdsHomeBuildInAds.GetAdsHomeBuildInAdsRequestParameter;
import com.qualezo.yyl.protocol.GetAdsHomeBuildInAds.GetAdsHomeBuildInAdsResponse;
import com.qualezo.yyl.protocol.GetAdsHomeBuildInAds.GetAdsHomeBuildInAdsResponseListItemImagesAttribute;
import com.qualezo.yyl.protocol.GetAdsHomeBuildInAds.GetAdsHomeBuildInAdsResponsePayload;
import com.qualezo.yyl.protocol.GetAdsHomeMerchants.GetAdsHomeMerchantsRequest;
import com.qualezo.yyl.protocol.GetAdsHomeMerchants.GetAdsHomeMerchantsRequestParameter;
import com.qualezo.yyl.protocol.GetAdsHomeMerchants.GetAdsHomeMerchantsResponse;
import com.qualezo.yyl.protocol.GetAdsHomeMerchants.GetAdsHomeMerchantsResponsePayload;
import com.qualezo.yyl.protocol.GetAdsHomeMerchants.GetAdsHomeMerchantsResponsePayloadListItem;
import com.qualezo.yyl.protocol.GetAdsHomeProducts.GetAdsHomeProductsRequest;
import com.qualezo.yyl.protocol.GetAdsHomeProducts.GetAdsHomeProductsRequestParameter;
import com.qualezo.yyl.protocol.GetAdsHomeProducts.GetAdsHomeProductsResponse;
import com.qualezo.yyl.protocol.GetAdsHomeProducts.GetAdsHomeProductsResponsePayload;
import com.qualezo.yyl.protocol.GetAdsHomeProducts.GetAdsHomeProductsResponsePayloadListItem;
import com.qualezo.yyl.protocol.GetAdsHomeProducts.GetAdsHomeProductsResponsePayloadListItemPrices;
import com.qualezo.yyl.protocol.GetAdsTopBannerList.GetAdsTopBannerListRequest;
import com.qualezo.yyl.protocol.GetAdsTopBannerList.GetAdsTopBannerListRequestParameter;
import com.qualezo.yyl.protocol.GetAdsTopBannerList.GetAdsTopBannerListResponse;
import com.qualezo.yyl.protocol.GetAdsTopBannerList.GetAdsTopBannerListResponsePayload;
import com.qualezo.yyl.protocol.GetAdsTopBannerList.GetAdsTopBannerListResponsePayloadListItemImage;
import com.qualezo.yyl.protocol.GetAdsTopBannerList.GetAdsTopBannerListResponsePayloadListItemImageAttribute;
import com.qualezo.yyl.protocol.GetYYLUserInfo.GetYYLUserInfoRequest;
import com.qualezo.yyl.protocol.GetYYLUserInfo.GetYYLUserInfoRequestParameter;
import com.qualezo.yyl.protocol.GetYYLUserInfo.GetYYLUserInfoResponse;
import com.qualezo.yyl.protocol.GetYYLUserInfo.GetYYLUserInfoResponsePayload;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.yqzactiviy.AdvertisingCollectionActivity;
import com.mellatia.yaoyaole.yqzactiviy.ChaKanggDetailActivity;
import com.mellatia.yaoyaole.yqzactiviy.MallActivity;
import com.mellatia.yaoyaole.yqzactiviy.NearbyBusinessesActivity;
import com.mellatia.yaoyaole.yqzactiviy.SJdetialActivity;
import com.mellatia.yaoyaole.yqzactiviy.YongHuDetailActivity;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.CommodityDetailsActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 有钱赚
 */
public class YouQianZhuanFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener {

    public static final String TAG = YouQianZhuanFragment.class.getName();

    private ViewPager viewPager = null;

    private PagerAdapter pagerAdapter = null;

    private LinearLayout indicatorLayout = null;

    /**
     * Banner page views, filled by the handlerlist banner case and shared with BasePagerAdapter;
     * onStart checks it to decide whether autoplay has anything to show.
     */
    private ArrayList<View> views = null;

    private ImageView[] indicators = null;

    /**
     * Image URLs collected by getAdsTopBannerListAction on a worker thread and read later by the
     * banner case of handlerlist on the fragment's thread.
     */
    private ArrayList<String> imagesUrl = null;

    /**
     * Autoplay driver for the banner; it holds the fragment only weakly, so queued messages are
     * dropped once the fragment has been collected.
     */
    private ImageHandler handler = new ImageHandler(
            new WeakReference<YouQianZhuanFragment>(this));

    private GridView fragkan_gv = null;

    private GridView fragkan_gv_button = null;

    /**
     * Both grid adapters are rebuilt from scratch each time their response arrives, not updated in
     * place.
     */
    private gvButtonadapter gvuijianadapter = null;

    private gvadapter gvadapter_2 = null;
    /**
     * 最外部的scrollview
     */
    private ScrollView fragkan_sv = null;

    private TextView tab1 = null;//查康哥

    private TextView tab2 = null;//悠米

    private TextView tab3 = null;//福豆商城

    private TextView tab4 = null;//商家

    private TextView tab5 = null;//收藏

    private TextView tab6 = null;//足迹

    private TextView tab7 = null;//利润统计

    private TextView huanyizu = null;//换一组

    private TextView gengduo = null;//底部按钮 更多

    private ImageView pic_upongenduo = null;//底部图片 更多

    /**
     * Stays null until the built-in ad response is handled, and the ad image click does nothing
     * while it is empty.
     */
    private String advertUrl = null;//底部广告链接

    /**
     * Each send*Asyn call overwrites this with its new worker, so only the most recently started
     * thread remains referenced here.
     */
    private Thread thread = null;

    /**
     * 商品列表 用于首个gridview
     */
    private List<GetAdsHomeProductsResponsePayloadListItem> list = null;

    /**
     * 商品列表 用于首个gridview
     */
    private List<GetAdsHomeProductsResponsePayloadListItem> mtemplist = null;

    /**
     * 商家列表 用于二级推荐gridview
     */
    private List<GetAdsHomeMerchantsResponsePayloadListItem> tuijianlist = null;

    /**
     * 首页内置广告列表
     */
    private List<QualezoBaseListItem> adsHomeBuildInAdslist = null;

    /**
     * These values are the message codes the worker methods post to handlerlist on success, and
     * they select the matching branch there; 5011, 5004 and 10 are the other codes workers post.
     */
    private final int GETADSTOPBANNERLISTACTION = 1;//获取广告条接口

    private final int GETADSHOMEPRODUCTSACTION = 2;//获取首页商品接口

    private final int GETADSHOMEMERCHANTSACTION = 3;//获取首页商家接口

    private final int GETADSHOMEBUILDINADSACTION = 4;//获取首页内置广告接口

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false; the fragment machinery attaches the returned view,
        // which is why onInitData can later find the children through the activity.
        return inflater.inflate(R.layout.frag_youqianzhuan, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Autoplay resumes only if banner pages were built in an earlier visit; on the first start
        // the banner case of handlerlist schedules it instead.
        if (views != null && !views.isEmpty()) {
            handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE,
                    ImageHandler.MSG_DELAY);
        }
        // The profile is refreshed on every start, but only with a network and a non-empty token;
        // onResload's first request does not check the token.
        if (NetUtil.checkNet(getActivity()) && !TextUtils.isEmpty(App.getInstance().getAut())) {
            sendGetYYLUserInfoAsyn();
        }
    }

    @Override
    public void onStop() {
        // Removing the pending advance stops the autoplay loop, because each MSG_UPDATE_IMAGE only
        // reschedules itself when it is handled.
        handler.removeMessages(ImageHandler.MSG_UPDATE_IMAGE);
        super.onStop();
    }

    @Override
    protected void onInitData() {
        // Lookups go through getActivity().findViewById, so the fragment's layout must already be
        // attached to the activity's view hierarchy when this runs.
        initHeader();
        imagesUrl = new ArrayList<String>();
        views = new ArrayList<View>();
        viewPager = (ViewPager) getActivity().findViewById(R.id.fragkan_top_viewpage);
        indicatorLayout = (LinearLayout) getActivity().findViewById(R.id.indicator);
        views = new ArrayList<View>();
        fragkan_gv = (GridView) getActivity().findViewById(R.id.fragkan_gv);
        fragkan_gv_button = (GridView) getActivity().findViewById(R.id.fragkan_gv_button);
        fragkan_sv = (ScrollView) getActivity().findViewById(R.id.fragkan_sv);
        tab1 = (TextView) getActivity().findViewById(R.id.tab1);
        tab2 = (TextView) getActivity().findViewById(R.id.tab2);
        tab3 = (TextView) getActivity().findViewById(R.id.tab3);
        tab4 = (TextView) getActivity().findViewById(R.id.tab4);
        tab5 = (TextView) getActivity().findViewById(R.id.tab5);
        tab6 = (TextView) getActivity().findViewById(R.id.tab6);
        tab7 = (TextView) getActivity().findViewById(R.id.tab7);
        huanyizu = (TextView) getActivity().findViewById(R.id.huanyizu);
        gengduo = (TextView) getActivity().findViewById(R.id.gengduo);
        pic_upongenduo = (ImageView) getActivity().findViewById(R.id.pic_upongenduo);
        // handlerlist's product case clears and refills this list, so it must exist before any
        // product response is handled.
        mtemplist = new ArrayList<GetAdsHomeProductsResponsePayloadListItem>();
    }

    @Override
    protected void onResload() {
        viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);//去掉viewpager边缘的蓝色光晕
        fragkan_gv_button.setOverScrollMode(GridView.OVER_SCROLL_NEVER);//去掉gridview边缘的蓝色光晕
        fragkan_gv.setOverScrollMode(GridView.OVER_SCROLL_NEVER);//去掉gridview边缘的蓝色光晕
        fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);//去掉scrollview边缘的蓝色光晕
        // Five requests are started together; the worker methods add staggered sleeps of 0, 0,
        // 100, 200 and 300 ms for profile, banner, products, built-in ad and merchants.
        if (NetUtil.checkNet(getActivity())) {
            sendGetYYLUserInfoAsyn();
            sendGetAdsTopBannerListAsyn();
            sendGetAdsHomeProductsAsyn();
            sendGetAdsHomeBuildInAdsAsyn();
            GetAdsHomeMerchantsAsyn();
        } else {
            showToast("没有网络,请稍后再试");
        }

    }

    @Override
    protected void setMyViewClick() {
        // 点击事件监听
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        tab5.setOnClickListener(this);
        tab6.setOnClickListener(this);
        tab7.setOnClickListener(this);
        huanyizu.setOnClickListener(this);
        gengduo.setOnClickListener(this);
        pic_upongenduo.setOnClickListener(this);

        radiobutton_select_youqianzhuan.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        // Only the collection and footprint tabs put anything in this bundle; other branches
        // ignore it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tab1:
                // Tabs 1 to 6 share one rule: open the target screen when App holds a non-empty
                // token, otherwise open LoginActivity.
                if (!TextUtils.isEmpty(App.getInstance().getAut()))
                    openActivity(ChaKanggDetailActivity.class);
                else

                {
                    openActivity(LoginActivity.class);
                }
                break;
            //用户信息
            case R.id.tab2:
                if (!TextUtils.isEmpty(App.getInstance().getAut())){
                    openActivity(YongHuDetailActivity.class);}
                else
                {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.tab3:
                if (!TextUtils.isEmpty(App.getInstance().getAut()))
                    openActivity(MallActivity.class);
                else
                {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.tab4:
                if (!TextUtils.isEmpty(App.getInstance().getAut()))
                    openActivity(NearbyBusinessesActivity.class);
                else
                {
                    openActivity(LoginActivity.class);
                }
                break;
            // tab5 and tab6 open the same AdvertisingCollectionActivity and differ only in the
            // ShouCang value, 1 or 2.
            case R.id.tab5:
                if (!TextUtils.isEmpty(App.getInstance().getAut())) {
                    bundle.putInt("ShouCang", 1);
                    openActivityIn(AdvertisingCollectionActivity.class, bundle);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.tab6:
                if (!TextUtils.isEmpty(App.getInstance().getAut())) {
                    bundle.putInt("ShouCang", 2);
                    openActivityIn(AdvertisingCollectionActivity.class, bundle);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.tab7:
                // With a token held, tab7 does nothing; only the missing-token case leads
                // anywhere. gengduo is registered as a listener but has no case here, so its
                // clicks fall through to default.
                if (TextUtils.isEmpty(App.getInstance().getAut())) {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.huanyizu:
                // Fetches a fresh set of four products; handlerlist replaces the product grid when
                // the response is non-empty.
                if (NetUtil.checkNet(getActivity())) {
                    sendGetAdsHomeProductsAsyn();
                } else {
                    showToast("没有网络,请稍后再试");
                }
                break;

            // Opens advertUrl in whatever app handles ACTION_VIEW for it; any exception, such as
            // startActivity finding no handler, is swallowed so the tap simply does nothing.
            case R.id.pic_upongenduo:
                try {
                    if (NetUtil.checkNet(getActivity())) {
                        if (!TextUtils.isEmpty(advertUrl)) {
                            Uri uri = Uri.parse(advertUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    } else {
                        showToast("没有网络,请稍后再试");
                    }
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * arg0 is the pager's raw position, which can be very large because the adapter reports
     * Integer.MAX_VALUE pages; ImageHandler reduces it modulo the indicator count.
     */
    @Override
    public void onPageSelected(int arg0) {
        // 更新描点
        handler.sendMessage(Message.obtain(handler, ImageHandler.MSG_PAGE_CHANGED, arg0,
                0));
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

        // Dragging posts MSG_KEEP_SILENT, whose handling removes the pending advance without
        // posting a new one, so autoplay pauses until the pager returns to idle.
        switch (arg0) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                handler.sendEmptyMessage(ImageHandler.MSG_KEEP_SILENT);
                break;

            // Returning to idle restarts the three-second countdown, so the first automatic
            // advance after a manual swipe comes a full MSG_DELAY later.
            case ViewPager.SCROLL_STATE_IDLE:
                handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE,
                        ImageHandler.MSG_DELAY);
                break;

            default:
                // nothing
                break;
        }

    }

    /**
     * 给上面滚动广告栏传值方法
     */
    public void sendGetAdsTopBannerListAsyn() {
        // The request blocks on the network, so it must not run on the thread that created the
        // fragment; results come back through handlerlist.
        thread = new Thread() {
            public void run() {
                getAdsTopBannerListAction();
            }
        };
        thread.start();
    }

    /**
     * 获取广告条接口
     */

    public void getAdsTopBannerListAction() {
        // Sends the token and the Android client type, then keeps the URL of each image-type
        // banner item for the banner case of handlerlist.
        GetAdsTopBannerListRequest request = new GetAdsTopBannerListRequest();
        String Aut = App.getInstance().getAut();
        request.setAuthenticationToken(Aut);
        GetAdsTopBannerListRequestParameter parameter = new GetAdsTopBannerListRequestParameter();
        // 设置客户端类型
        parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);

        request.setParameter(parameter);
        String requestUrl = "http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(requestUrl);

        com.qualezo.protocol.json.JSONObject responseObject = null;
        try {
            responseObject = sender.send(new com.qualezo.protocol.json.JSONObject(
                    request.toJSONString()));

        } catch (com.qualezo.protocol.json.JSONException e) {
            e.printStackTrace();
        } catch (ProtocolMissingFieldException e) {
            e.printStackTrace();
        }
        // A null response means send failed or a JSON error was caught above, and it is reported
        // with code 10 like a 500 reply.
        if (responseObject != null) {
            try {
                // ret selects the outcome: 0 parses the payload, 5011 is forwarded as 5011 (login
                // screen), 500 becomes 10, and any other value becomes 5004; both 10 and 5004 show
                // the same toast.
                int ret = (Integer) responseObject.get("ret");
                System.out.println("返回值：ret=" + ret);
                if (ret == 0) {
                    GetAdsTopBannerListResponse response = new GetAdsTopBannerListResponse();
                    try {
                        response.fromJSONString(responseObject.toString());
                    } catch (ProtocolInvalidMessageException e) {
                        e.printStackTrace();
                        return;
                    } catch (ProtocolMissingFieldException e) {
                        e.printStackTrace();
                        return;
                    }
                    QualezoBaseListItem item = null;
                    GetAdsTopBannerListResponsePayload payload = (GetAdsTopBannerListResponsePayload) response.getPayload();

                    List<QualezoBaseListItem> list = payload.getResultList();

                    // An empty result list posts nothing, so the banner keeps whatever it showed
                    // before; unlike the other fetches, a parse failure here also posts nothing.
                    if (list.size() != 0) {
                        for (int i = 0; i < list.size(); i++) {
                            item = list.get(i);
                            // Items of any other type are skipped, so a response with three items
                            // of which two are images adds two URLs and produces two pages and two
                            // dots.
                            if (YYLActionConstant.NEWS_TOP_BANNER_TYPE_IMAGE == item.getItemType()) {
                                GetAdsTopBannerListResponsePayloadListItemImage imageitem = (GetAdsTopBannerListResponsePayloadListItemImage) item;
                                GetAdsTopBannerListResponsePayloadListItemImageAttribute attribute = (GetAdsTopBannerListResponsePayloadListItemImageAttribute) item.getItemAttribute();
                                imagesUrl.add(attribute.getImageUrl());
                            }
                        }
                        // 通知更新UI
                        handlerlist.sendEmptyMessage(1);
                    }

                } else if (ret == 5011) {
                    handlerlist.sendEmptyMessage(5011);
                } else if (ret == 500) {
                    handlerlist.sendEmptyMessage(10);
                } else {
                    handlerlist.sendEmptyMessage(5004);
                }
            } catch (com.qualezo.protocol.json.JSONException e) {
                e.printStackTrace();
            }
        } else {
            // 没网络
            handlerlist.sendEmptyMessage(10);

        }
    }

    /**
     * 给首个gridview传值方法
     */
    public void sendGetAdsHomeProductsAsyn() {
        // The 100 ms sleep staggers this request behind the profile and banner requests; an
        // interrupt or any exception from the action is swallowed.
        thread = new Thread() {
            public void run() {
                try {
                    Thread.sleep(100);
                    getAdsHomeProductsAction();
                } catch (Exception e) {
                }
            }
        };
        thread.start();
    }

    /**
     * 获取 首页商品接口
     */
    public void getAdsHomeProductsAction() {
        GetAdsHomeProductsRequest request = new GetAdsHomeProductsRequest();
        String Aut = App.getInstance().getAut();
        request.setAuthenticationToken(Aut);
        GetAdsHomeProductsRequestParameter parameter = new GetAdsHomeProductsRequestParameter();
        parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
        // Asks for four products; the product grid shows however many the server returns.
        parameter.setGoodsCount(4);//首页想要多少商品
        request.setParameter(parameter);
        String requestUrl = "http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(requestUrl);
        com.qualezo.protocol.json.JSONObject responseObject = null;
        try {
            responseObject = sender.send(new com.qualezo.protocol.json.JSONObject(
                    request.toJSONString()));
        } catch (com.qualezo.protocol.json.JSONException e) {
            e.printStackTrace();
        } catch (ProtocolMissingFieldException e) {
            e.printStackTrace();
        }
        if (responseObject != null) {
            try {
                int ret = (Integer) responseObject
                        .get("ret");
                System.out.println("返回值：ret=" + ret);
                // Error codes follow the same mapping as the banner fetch, but a payload that
                // fails to parse is also reported as code 10.
                if (ret == 0) {
                    GetAdsHomeProductsResponse response = new GetAdsHomeProductsResponse();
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

                    GetAdsHomeProductsResponsePayload payload = (GetAdsHomeProductsResponsePayload) response.getPayload();
                    // Replaces the field from the worker thread; handlerlist's product case copies
                    // it into mtemplist before handing it to the adapter.
                    list = payload.getResultList();

                    if (list.size() != 0) {
                        handlerlist.sendEmptyMessage(2);
                    }

                } else if (ret == 5011) {
                    handlerlist.sendEmptyMessage(5011);
                } else if (ret == 500) {
                    handlerlist.sendEmptyMessage(10);
                } else {
                    handlerlist.sendEmptyMessage(5004);
                }

            } catch (com.qualezo.protocol.json.JSONException e) {
                e.printStackTrace();
            }
        } else {
            // 没网络
            handlerlist.sendEmptyMessage(10);
        }
    }

    /**
     * 给第二个推荐gridview传值方法
     */
    public void GetAdsHomeMerchantsAsyn() {

        // Sleeps 300 ms first, the longest of the staggered delays, so this is the last of the
        // five home requests to be sent.
        thread = new Thread() {
            public void run() {
                try {
                    Thread.sleep(300);
                    GetAdsHomeMerchantsAction();
                } catch (Exception e) {
                }
            }
        };
        thread.start();
    }

    /**
     * 获取 首页商家接口(用于第二个推荐列表)
     */
    public void GetAdsHomeMerchantsAction() {
        GetAdsHomeMerchantsRequest request = new GetAdsHomeMerchantsRequest();
        String Aut = App.getInstance().getAut();
        request.setAuthenticationToken(Aut);
        GetAdsHomeMerchantsRequestParameter parameter = new GetAdsHomeMerchantsRequestParameter();
        parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
        // Asks for two merchants, which fill the second grid through gvButtonadapter.
        parameter.setGoodsCount(2);//首页想要多少商家
        request.setParameter(parameter);
        String requestUrl = "http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(requestUrl);
        com.qualezo.protocol.json.JSONObject responseObject = null;
        try {
            responseObject = sender.send(new com.qualezo.protocol.json.JSONObject(
                    request.toJSONString()));
        } catch (com.qualezo.protocol.json.JSONException e) {
            e.printStackTrace();
        } catch (ProtocolMissingFieldException e) {
            e.printStackTrace();
        }
        if (responseObject != null) {
            try {
                int ret = (Integer) responseObject
                        .get("ret");
                System.out.println("返回值：ret=" + ret);
                if (ret == 0) {
                    GetAdsHomeMerchantsResponse response = new GetAdsHomeMerchantsResponse();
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
                    GetAdsHomeMerchantsResponsePayload payload = (GetAdsHomeMerchantsResponsePayload) response.getPayload();
                    // The adapter is later built directly on this list object, with no copy in
                    // between.
                    tuijianlist = payload.getResultList();
                    if (tuijianlist.size() != 0) {
                        handlerlist.sendEmptyMessage(3);
                    }
                } else if (ret == 5011) {
                    handlerlist.sendEmptyMessage(5011);
                } else if (ret == 500) {
                    handlerlist.sendEmptyMessage(10);
                } else {
                    handlerlist.sendEmptyMessage(5004);
                }
            } catch (com.qualezo.protocol.json.JSONException e) {
                e.printStackTrace();
            }
        } else {
            // 没网络
            handlerlist.sendEmptyMessage(10);
        }
    }


    /**
     * 获取首页内置广告
     */
    public void sendGetAdsHomeBuildInAdsAsyn() {

        // Sleeps 200 ms before requesting, between the product and merchant requests.
        thread = new Thread() {
            public void run() {
                try {
                    Thread.sleep(200);
                    getAdsHomeBuildInAdsAction();
                } catch (Exception e) {
                }
            }
        };
        thread.start();
    }

    /**
     * 获取 获取首页内置广告接口
     */
    public void getAdsHomeBuildInAdsAction() {
        GetAdsHomeBuildInAdsRequest request = new GetAdsHomeBuildInAdsRequest();
        String Aut = App.getInstance().getAut();
        request.setAuthenticationToken(Aut);
        GetAdsHomeBuildInAdsRequestParameter parameter = new GetAdsHomeBuildInAdsRequestParameter();
        parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
        // Requests a single ad; handlerlist reads only the first item of the returned list.
        parameter.setAdsCount(1);//首页想要多少广告
        request.setParameter(parameter);
        String requestUrl = "http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(requestUrl);
        com.qualezo.protocol.json.JSONObject responseObject = null;
        try {
            responseObject = sender.send(new com.qualezo.protocol.json.JSONObject(
                    request.toJSONString()));
        } catch (com.qualezo.protocol.json.JSONException e) {
            e.printStackTrace();
        } catch (ProtocolMissingFieldException e) {
            e.printStackTrace();
        }
        if (responseObject != null) {
            try {
                int ret = (Integer) responseObject
                        .get("ret");
                System.out.println("返回值：ret=" + ret);
                if (ret == 0) {
                    GetAdsHomeBuildInAdsResponse response = new GetAdsHomeBuildInAdsResponse();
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
                    GetAdsHomeBuildInAdsResponsePayload payload = (GetAdsHomeBuildInAdsResponsePayload) response.getPayload();
                    // A non-empty list posts code 4; an empty one posts nothing, leaving advertUrl
                    // and the ad image unchanged.
                    adsHomeBuildInAdslist = payload.getListItem();
                    if (adsHomeBuildInAdslist.size() != 0) {
                        handlerlist.sendEmptyMessage(4);
                    }
                } else if (ret == 5011) {
                    handlerlist.sendEmptyMessage(5011);
                } else if (ret == 500) {
                    handlerlist.sendEmptyMessage(10);
                } else {
                    handlerlist.sendEmptyMessage(5004);
                }
            } catch (com.qualezo.protocol.json.JSONException e) {
                e.printStackTrace();
            }
        } else {
            // 没网络
            handlerlist.sendEmptyMessage(10);
        }
    }

    /**
     * 给获取个人信息传值方法
     */
    public void sendGetYYLUserInfoAsyn() {
        // Started from onResload and from onStart, so the profile may be fetched twice while the
        // screen opens.
        thread = new Thread() {
            public void run() {
                getYYLUserInfoAction();
            }
        };
        thread.start();
    }

    /**
     * 获取个人信息
     */
    public void getYYLUserInfoAction() {

        // The parameter object is sent with nothing set on it; only the token identifies the user.
        GetYYLUserInfoRequest request = new GetYYLUserInfoRequest();
        GetYYLUserInfoRequestParameter parameter = new GetYYLUserInfoRequestParameter();
        String Aut = App.getInstance().getAut();
        request.setAuthenticationToken(Aut);


        request.setParameter(parameter);
        String requestUrl = "http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(requestUrl);

        com.qualezo.protocol.json.JSONObject responseObject = null;
        try {
            responseObject = sender.send(new com.qualezo.protocol.json.JSONObject(
                    request.toJSONString()));

        } catch (com.qualezo.protocol.json.JSONException e) {
            e.printStackTrace();
        } catch (ProtocolMissingFieldException e) {
            e.printStackTrace();
        }
        if (responseObject != null) {
            try {
                int ret = (Integer) responseObject.get("ret");
                System.out.println("返回值：ret=" + ret);
                // Success posts no message: the data is written straight into the App singleton
                // from this worker thread and nothing on this screen is redrawn.
                if (ret == 0) {
                    GetYYLUserInfoResponse response = new GetYYLUserInfoResponse();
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

                    GetYYLUserInfoResponsePayload payload = (GetYYLUserInfoResponsePayload) response.getPayload();
                    App.getInstance().setHeadUrl(payload.getHead());
                    App.getInstance().setNickname(payload.getNickName());
                    App.getInstance().setMarkId(payload.getMarkId());
                    App.getInstance().setVipLevel(payload.getVipLevel());
                    App.getInstance().setSex(payload.getSex());
                    App.getInstance().setBirthday(payload.getBirthday());
                    App.getInstance().setProvince(payload.getProvince());
                    App.getInstance().setCity(payload.getCity());
                    App.getInstance().setDistrict(payload.getDistrict());
                    App.getInstance().setOtherPhonenum(payload.getOtherPhonenum());
                    App.getInstance().setQq(payload.getQq());
                    App.getInstance().setWeibo(payload.getWeibo());
                    App.getInstance().setWeixin(payload.getWeixin());
                    App.getInstance().setPhoneNumAuthenStatu(payload.getPhoneNumAuthenStatu());
                    App.getInstance().setRelName(payload.getRelName());
                    // Identity-card fields and the real-name status may be absent; they are stored
                    // as an empty string or 0 so App never receives null for them.
                    App.getInstance().setIdCard(payload.getIdCard() != null ? payload.getIdCard() : "");
                    App.getInstance().setRelNameAuthenStatu(payload.getRelNameAuthenStatu() != null ? payload.getRelNameAuthenStatu() : 0);
                    App.getInstance().setIdCardNegative(payload.getIdCardNegative() != null ? payload.getIdCardNegative() : "");
                    App.getInstance().setIdCardPositive(payload.getIdCardPositive() != null ? payload.getIdCardPositive() : "");
                    App.getInstance().setYinyuan(payload.getYinyuan());
                    App.getInstance().setJinbi(payload.getJinbi());
                    App.getInstance().setZoneString(payload.getZoneString());

                } else if (ret == 5011) {
                    handlerlist.sendEmptyMessage(5011);
                } else if (ret == 500) {
                    handlerlist.sendEmptyMessage(10);
                } else {
                    handlerlist.sendEmptyMessage(5004);
                }

            } catch (com.qualezo.protocol.json.JSONException e) {
                e.printStackTrace();
            }
        } else {
            // 没网络
            handlerlist.sendEmptyMessage(10);

        }
    }


    /**
     * 类描述：布局适配器
     */
    public class BasePagerAdapter extends PagerAdapter {
        /**
         * This list shadows the fragment's views field; the constructor replaces it with the list
         * it is given.
         */
        private List<View> views = new ArrayList<View>();

        /**
         * 构造函数
         */
        public BasePagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough to match page and view.
            return arg0 == arg1;
        }

        /**
         * One page or none is reported as is; two or more report Integer.MAX_VALUE so paging never
         * reaches an end. With 3 views, position 7 maps to view 7 % 3 = 1 in instantiateItem.
         */
        @Override
        public int getCount() {
            // 多于一张时设置成最大，使用户看不到边界
            return views.size() <= 1 ? views.size() : Integer.MAX_VALUE;
        }

        /**
         * Views are left in the container here; instantiateItem detaches a reused view from its
         * old parent before adding it again.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        /*
         * Display page of the specified position
		 */
        @SuppressWarnings("deprecation")
        @Override
        public Object instantiateItem(View container, final int position) {

            // Positions wrap onto the real views; for example position 302 with 3 views gives 302
            // % 3 = 2, the third image.
            int index = position % views.size();
            // Guards against a negative remainder, which Java's % yields for negative positions:
            // -1 % 3 = -1, corrected to 2.
            index = index < 0 ? index + views.size() : index;

            ImageView view = (ImageView) views.get(index);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // An Android View can have only one parent and addView throws if it already has one,
            // so a view still attached to another page is detached first.
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            ((ViewGroup) container).addView(view);
            // The listener does nothing, so taps on banner pages are consumed without any action.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return view;
        }
    }

    /**
     * Runs the banner autoplay loop: each MSG_UPDATE_IMAGE advances one page and posts the next
     * one MSG_DELAY ms later, while MSG_PAGE_CHANGED keeps its page counter and the dots in step
     * with the pager.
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
         * 记录最新的页号，当用户手动滑动时需更新
         */
        protected static final int MSG_PAGE_CHANGED = 4;

        // 轮播间隔时间
        protected static final long MSG_DELAY = 3000;

        // 使用弱引用避免Handler泄露.
        private WeakReference<YouQianZhuanFragment> weakReference;
        /**
         * Raw pager position, not an image index; synced from onPageSelected so that a manual
         * swipe continues autoplay from the page the user chose.
         */
        private int currentItem = 0;

        protected ImageHandler(WeakReference<YouQianZhuanFragment> wk) {
            weakReference = wk;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only a weak reference is held, so once the fragment has been collected the message
            // is ignored and the loop stops.
            YouQianZhuanFragment activity = weakReference.get();
            if (activity == null) {

                // Activity已经回收，无需再处理UI了
                return;
            }
            // 检查消息队列并移除未发送的消息，这主要是避免在复杂环境下消息出现重复等问题。
            if (msg.what != MSG_PAGE_CHANGED && activity.handler.hasMessages(MSG_UPDATE_IMAGE)) {
                // Every message except a page change clears any queued advance first, so at most
                // one MSG_UPDATE_IMAGE is ever pending and the loop never runs twice as fast.
                activity.handler.removeMessages(MSG_UPDATE_IMAGE);
            }
            switch (msg.what) {
                case MSG_UPDATE_IMAGE:
                    // If the pager last reported page 300, this moves to 301; the pager then
                    // reports 301 through onPageSelected, which stores it here again.
                    currentItem++;
                    activity.viewPager.setCurrentItem(currentItem);
                    // 准备下次播放
                    activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE,
                            MSG_DELAY);
                    break;
                case MSG_KEEP_SILENT:
                    // 只要不发送消息就暂停了
                    break;
                // Resumes autoplay by posting the next advance after the normal delay.
                case MSG_BREAK_SILENT:
                    activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE,
                            MSG_DELAY);
                    break;
                case MSG_PAGE_CHANGED:
                    // 记录当前的页号，避免播放的时候页面显示不正确。
                    currentItem = msg.arg1;
                    // Maps the raw page onto a dot; with 3 indicators, page 301 gives 301 % 3 = 2,
                    // so the third dot is highlighted.
                    int currentItemTem = currentItem % indicators.length;
                    currentItemTem = currentItemTem < 0 ? currentItemTem + indicators.length : currentItemTem;
                    // Each pass sets the selected dot to point_s and the dot at i to point_n
                    // unless it is the selected one, so exactly one dot ends highlighted.
                    for (int i = 0; i < indicators.length; i++) {
                        indicators[currentItemTem]
                                .setBackgroundResource(R.drawable.point_s);
                        if (currentItemTem != i) {
                            indicators[i]
                                    .setBackgroundResource(R.drawable.point_n);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Merchant grid adapter: each cell shows a logo and name, and a tap opens SJdetialActivity
     * with the merchant's merid, or the login screen when there is no token.
     */
    private class gvButtonadapter extends BaseAdapter {
        private List<GetAdsHomeMerchantsResponsePayloadListItem> mlist = null;
        private Context context;

        public gvButtonadapter(Context context,
                               List<GetAdsHomeMerchantsResponsePayloadListItem> list) {
            mlist = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list gives an empty grid instead of failing.
            return mlist == null ? 0 : mlist.size();

        }

        @Override
        public Object getItem(int position) {
            // getView reads straight from mlist by position, so item and id lookups return fixed
            // placeholders.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled cell is reused only if it carries a holder in its tag; otherwise a fresh
            // cell is inflated and tagged so later calls can skip findViewById.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.fragkan_gvbutton_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            // Captured as final so the click listener created below opens the merchant shown in
            // this cell, even after the cell is recycled and given a new listener.
            final GetAdsHomeMerchantsResponsePayloadListItem Attribute = mlist.get(position);

            ImageLoader.getInstance().displayImage(Attribute.getLogo(),
                    holder.fragkan_gvbutton_item_iv, options);
            holder.fragkan_gvbutton_item_tv.setText(Attribute.getName());
            // Weight 1 makes each cell's inner layout share the row space equally.
            holder.ll.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            convertView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The token is checked when the tap happens, not when the cell is built, so
                    // logging in after the grid loads takes effect at once.
                    if (!TextUtils.isEmpty(App.getInstance().getAut())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("merid", Attribute.getMerid());
                        openActivityIn(SJdetialActivity.class, bundle);
                    } else {
                        openActivity(LoginActivity.class);
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView fragkan_gvbutton_item_iv;
            TextView fragkan_gvbutton_item_tv;
            LinearLayout ll;

            public ViewHolder(View view) {
                fragkan_gvbutton_item_iv = (ImageView) view.findViewById(R.id.fragkan_gvbutton_item_iv);
                fragkan_gvbutton_item_tv = (TextView) view.findViewById(R.id.fragkan_gvbutton_item_tv);
                ll = (LinearLayout) view.findViewById(R.id.ll);
            }
        }

    }

    /**
     * Product grid adapter: each cell shows the image, the name and the first price followed by
     * 福豆, and a tap opens CommodityDetailsActivity with the product id under gid.
     */
    private class gvadapter extends BaseAdapter {
        private Context context = null;
        private List<GetAdsHomeProductsResponsePayloadListItem> list = null;

        public gvadapter(Context context,
                         List<GetAdsHomeProductsResponsePayloadListItem> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();

        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Same holder-in-tag reuse as the merchant grid.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.fragkan_gv_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            final GetAdsHomeProductsResponsePayloadListItem imageItem = list.get(position);
            // Each product carries its own list of prices; only entry 0 is shown.
            ArrayList<GetAdsHomeProductsResponsePayloadListItemPrices> attribute = list.get(position).getResultList();
            // The price value is parsed with Double.valueOf and passed through getDouble before
            // the 福豆 suffix is appended.
            holder.fragkan_gv_item_money.setText(getDouble(Double.valueOf(attribute.get(0).getValue())) + "福豆");
            holder.fragkan_gv_item_name.setText(imageItem.getName());

            ImageLoader.getInstance().displayImage(imageItem.getImage(),
                    holder.fragkan_gv_item_iv, options);
            // Without a weight these params just fill the cell, unlike the merchant grid, which
            // gives weight 1.
            holder.ll.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(App.getInstance().getAut())) {
                        Bundle bundle = new Bundle();
                        // The product id is read from the list at tap time through the captured
                        // position rather than from the cell's current contents.
                        bundle.putString("gid", list.get(position).getProid());
                        openActivityIn(CommodityDetailsActivity.class, bundle);
                    } else {
                        openActivity(LoginActivity.class);
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView fragkan_gv_item_iv;
            TextView fragkan_gv_item_name;
            TextView fragkan_gv_item_money;
            LinearLayout ll;

            public ViewHolder(View view) {
                fragkan_gv_item_iv = (ImageView) view.findViewById(R.id.fragkan_gv_item_iv);
                fragkan_gv_item_name = (TextView) view.findViewById(R.id.fragkan_gv_item_name);
                fragkan_gv_item_money = (TextView) view.findViewById(R.id.fragkan_gv_item_money);
                ll = (LinearLayout) view.findViewById(R.id.ll);
            }
        }

    }

    /**
     * Created as a field initializer, so it belongs to the looper of the thread that constructs
     * the fragment; every worker thread reports here, so all view changes happen on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handlerlist = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {

                case GETADSTOPBANNERLISTACTION:
                    // One dot per collected URL; the dot array is sized from imagesUrl, not from
                    // views.
                    indicators = new ImageView[imagesUrl.size()];
                    // 使用indicator避免出现数组越界问题
                    for (int i = 0; i < imagesUrl.size(); i++) {
                        // Stops if the fragment has been detached, since new views need the
                        // activity as context; returning here also skips scheduling the autoplay
                        // below.
                        if (getActivity() == null)
                            return;
                        ImageView imageView = new ImageView(getActivity());
                        ImageLoader.getInstance().displayImage(imagesUrl.get(i),
                                imageView, options);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        views.add(imageView);
                        indicators[i] = new ImageView(getActivity());
                        indicators[i].setBackgroundResource(R.drawable.point_n);
                        // 默认选中第一张图片
                        if (i == 0)
                            indicators[i].setBackgroundResource(R.drawable.point_s);
                        indicatorLayout.addView(indicators[i]);
                        // The adapter, listener and starting page are reset on every pass of this
                        // loop, so the pager in effect afterwards is the one built after the last
                        // URL was added.
                        addBannerCopies(views, imagesUrl);
                        pagerAdapter = new BasePagerAdapter(views);
                        viewPager.setAdapter(pagerAdapter);
                        viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
                        // Starting far from position 0 lets the user swipe left as well as right;
                        // with 3 views the start is page 300, and 300 % 3 = 0 shows the first
                        // image.
                        viewPager.setOnPageChangeListener(YouQianZhuanFragment.this);
                        // 处理不能无限轮播的问题
                        viewPager.setCurrentItem(views.size() * 100);
                    }
                    // Autoplay starts three seconds after the banner is built; onStart restarts it
                    // in later visits.
                    handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE,
                            ImageHandler.MSG_DELAY);
                    break;

                case GETADSHOMEPRODUCTSACTION:
                    // The old adapter is told its list is empty before the new list is copied in,
                    // and then a new adapter on mtemplist replaces it, so list itself is never
                    // bound to the grid.
                    mtemplist.clear();
                    if (gvadapter_2 != null)
                        gvadapter_2.notifyDataSetChanged();
                    mtemplist.addAll(list);
                    gvadapter_2 = new gvadapter(getActivity(), mtemplist);
                    fragkan_gv.setAdapter(gvadapter_2);
                    break;
                case GETADSHOMEMERCHANTSACTION:
                    // Built directly on tuijianlist; rebuilding it resets the merchant grid to the
                    // latest response.
                    gvuijianadapter = new gvButtonadapter(getActivity(),
                            tuijianlist);
                    fragkan_gv_button.setAdapter(gvuijianadapter);
                    // Scrolls the outer ScrollView back to its top, so the page is shown from the
                    // banner down once the merchant grid is filled.
                    fragkan_sv.smoothScrollTo(0, 0);
                    break;
                case GETADSHOMEBUILDINADSACTION:
                    // Reads only the first item; the request asked for one ad, and the worker
                    // posts code 4 only when the list is non-empty.
                    GetAdsHomeBuildInAdsResponseListItemImagesAttribute Attribute = (GetAdsHomeBuildInAdsResponseListItemImagesAttribute) adsHomeBuildInAdslist.get(0).getItemAttribute();
                    advertUrl = Attribute.getUrl();
                    ImageLoader.getInstance().displayImage(Attribute.getImage(),
                            pic_upongenduo, options);
                    break;
                // Opens the login screen only while the fragment is attached, because openActivity
                // needs a live activity.
                case 5011:
                    if (getActivity() != null)
                        openActivity(LoginActivity.class);
                    break;
                // Codes 5004 and 10 share one toast with the R.string.kong text, shown only while
                // the fragment is still attached.
                case 5004:
                case 10:
                    if (getActivity() != null)
                        showToast(getActivity().getResources().getString(R.string.kong));
                    break;
            }
        }
    };
}

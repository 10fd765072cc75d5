/*
 * Shows a paged list of exchange orders in a pull-to-refresh list, fetched either from the mall
 * order query (mode 1) or the merchant order query (mode 2). Pull-down and pull-up callbacks set
 * the paging fields and start a background thread that posts a JSON request and parses the reply.
 * The thread hands the parsed page to handlerlist through a shared field and a message code. The
 * handler either replaces the shown rows with a new adapter or appends to them, depending on
 * isLoadMore, and turns error codes into toasts or a return to login. The fields index, count,
 * arrow, state and isLoadMore are shared between the callbacks, the worker threads and the
 * handler, so they must be set before a request starts.
 */
package com.mellatia.yaoyaole.yqzactiviy.mallfrg;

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
import com.qualezo.yyl.protocol.LookUpSpotOrders.LookUpSpotOrdersRequest;
import com.qualezo.yyl.protocol.LookUpSpotOrders.LookUpSpotOrdersRequestParameter;
import com.qualezo.yyl.protocol.LookUpSpotOrders.LookUpSpotOrdersResponse;
import com.qualezo.yyl.protocol.LookUpSpotOrders.LookUpSpotOrdersResponsePayload;
import com.qualezo.yyl.protocol.LookUpSpotOrders.OrdersResponsePayload;
import com.qualezo.yyl.protocol.MerGetSpotOrderList.MerGetSpotOrderListRequest;
import com.qualezo.yyl.protocol.MerGetSpotOrderList.MerGetSpotOrderListRequestParameter;
import com.qualezo.yyl.protocol.MerGetSpotOrderList.MerGetSpotOrderListResponse;
import com.qualezo.yyl.protocol.MerGetSpotOrderList.MerGetSpotOrderListResponsePayload;
import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.view.xlistview.XListView;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.DuiHuanDetailedActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the XListView listener so the list's pull gestures call onRefresh and onLoadMore once
 * onResload has registered this fragment.
 */
public class DuiHuanDengDaiFragment extends BaseFragment implements XListView.IXListViewListener{

    /**
     * Empty-state image; the handler hides it after a page with rows arrives.
     */
    private ImageView nonebac=null;
    private XListView mlistView=null;
    private MyListAdpter mAdapter=null;
    private MyMerListAdpter mMerAdapter=null;
    /**
     * Main-thread handler used only to delay the refresh and load-more work by ONREFRESH and
     * ONLAODMORE.
     */
    private Handler listHandler=null;
    private boolean isLoadMore=false;//是否上拉加载
    /**
     * Chooses the request: 1 runs the mall order query and 2 the merchant query; any other value
     * makes refresh and load-more start no request.
     */
    private int DuiHuan=0;//看是商城还是商户 1商城
    /**
     * Last page parsed by the worker thread; it is replaced, not appended to, on each successful
     * reply.
     */
    private List<OrdersResponsePayload>mlist=null;
    /**
     * Rows actually shown by the mall adapter; the handler clears this list on refresh and appends
     * to it on load-more.
     */
    private List<OrdersResponsePayload>mtemplist=null;
    /**
     * Merchant counterparts of mlist and mtemplist, using the merchant protocol's own payload type
     * of the same simple name, hence the full package name.
     */
    private List<com.qualezo.yyl.protocol.MerGetSpotOrderList.OrdersResponsePayload>mMerlist=null;
    private List<com.qualezo.yyl.protocol.MerGetSpotOrderList.OrdersResponsePayload>mMertemplist=null;

    /**
     * Holds the most recent worker; starting a new request overwrites the reference without
     * waiting for or stopping the earlier one.
     */
    private Thread thread = null;
    /**
     * Paging parameters sent with both requests and read by the worker thread when it builds the
     * request; onRefresh resets index to 0 and onLoadMore moves it past the rows already shown.
     */
    private int index = 0;//当前索引值
    private int count = 10;// 加载的条数
    private int arrow = 0;
    private int state = 4;

    /**
     * Message codes the workers post to handlerlist on success; failures post 10, 5011 or 5004
     * instead.
     */
    private final int LOOKUPSPOTORDERSACTION=0x1;//兑换列表结果
    private final int MERGETSPOTORDERLISTACTION=0x2;//商户兑换列表

    /**
     * Also stores the mode in the arguments bundle so onCreate can read it back when the system
     * recreates the fragment through the empty constructor.
     */
    public DuiHuanDengDaiFragment(int duiHuan) {
        DuiHuan = duiHuan;
        Bundle arguments = new Bundle();
        arguments.putInt("DuiHuan", duiHuan);
        setArguments(arguments);
    }

    /** For the system, which recreates the fragment from its arguments after a restart. */
    public DuiHuanDengDaiFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the mode; without arguments DuiHuan keeps its current value, which is 0 for a
        // fragment made by the empty constructor, so no request is started.
        if (getArguments() != null) {
            DuiHuan = getArguments().getInt("DuiHuan");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_shangcheng_dengdaiduihuan, container, false);
    }

    @Override
    protected void onInitData() {
        // The empty-state image is looked up in this fragment's view, while the list is looked up
        // in the activity's view hierarchy.
        nonebac=(ImageView)getView().findViewById(R.id.nonebac);
        listHandler=new Handler();
        mlist=new ArrayList<>();
        mtemplist=new ArrayList<>();
        mMerlist=new ArrayList<>();
        mMertemplist=new ArrayList<>();
        mlistView=(XListView)getActivity().findViewById(R.id.dengdaiduihuan_listview);
    }

    @Override
    protected void onResload() {
        // Enables pull-up loading and routes both pull gestures to this fragment's onRefresh and
        // onLoadMore.
        mlistView.setPullLoadEnable(true);
        mlistView.setXListViewListener(this);
        mlistView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment starts with a network connection, the list view starts a refresh;
        // otherwise only a toast is shown and the current rows stay.
        if (NetUtil.checkNet(getActivity())) {
            mlistView.startRefresh();
        }else {
            showToast("没有网络,请稍后再试");
        }
    }

    @Override
    protected void setMyViewClick() {

    }

    @Override
    public void onClick(View v) {

    }

    public void sendLookUpSpotOrdersAsyn(){// 查询现货订单
        thread = new Thread() {
            public void run() {
                lookUpSpotOrdersAction();
            }
        };
        thread.start();
    }
    /**
     * Runs on the worker thread: builds the mall query from the token and the paging fields, posts
     * it, and reports to handlerlist by message code. It posts 1 after a parsed reply; 10 for no
     * reply, an unparsable reply or ret 500; 5011 for ret 5011; and 5004 for any other ret.
     */
    public void lookUpSpotOrdersAction() {
        LookUpSpotOrdersRequest request = new LookUpSpotOrdersRequest();
        LookUpSpotOrdersRequestParameter parameter = new LookUpSpotOrdersRequestParameter();
        // Token kept by App; after a 5011 reply the handler replaces it with an empty string.
        request.setAuthenticationToken(App.getInstance().getAut());
        parameter.setCount(count);
        parameter.setIndex(index);
        parameter.setArrow(arrow);
        parameter.setState(state);
        request.setParameter(parameter);
        String requestUrl ="http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(requestUrl);
        JSONObject responseObject = null;
        try {
            // Any failure while sending leaves responseObject null, which is reported as message
            // 10.
            responseObject = sender.send(new JSONObject(request.toJSONString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(responseObject!=null){
            try {
                int ret = (Integer) responseObject.get("ret");
                System.out.println("返回值：ret="+ret);
                if (ret==0) {
                    LookUpSpotOrdersResponse response = new LookUpSpotOrdersResponse();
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
                    LookUpSpotOrdersResponsePayload payload=(LookUpSpotOrdersResponsePayload) response.getPayload();
                    // Handed over through the shared field mlist; the message carries only the
                    // code, and the handler copies mlist into mtemplist when it runs.
                    mlist=payload.getOrdersList();
                    handlerlist.sendEmptyMessage(LOOKUPSPOTORDERSACTION);
                }else if(ret==500){
                    handlerlist.sendEmptyMessage(10);
                }else if(ret==5011){
                    handlerlist.sendEmptyMessage(5011);
                }else{
                    // 5004 has no case in handlerlist, so any other ret value ends with no visible
                    // change.
                    handlerlist.sendEmptyMessage(5004);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            handlerlist.sendEmptyMessage(10);
        }
    }

    public void sendMerGetSpotOrderListAsyn(){// 商户现货订单列表
        thread = new Thread() {
            public void run() {
                merGetSpotOrderListAction();
            }
        };
        thread.start();
    }
    /**
     * Same flow as lookUpSpotOrdersAction with the merchant request and response types, storing
     * the page in mMerlist and posting 2 on success.
     */
    public void merGetSpotOrderListAction() {
        MerGetSpotOrderListRequest request = new MerGetSpotOrderListRequest();
        MerGetSpotOrderListRequestParameter parameter = new MerGetSpotOrderListRequestParameter();
        request.setAuthenticationToken(App.getInstance().getAut());
        parameter.setCount(count);
        parameter.setIndex(index);
        parameter.setArrow(arrow);
        parameter.setState(state);
        request.setParameter(parameter);
        String requestUrl ="http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(requestUrl);
        JSONObject responseObject = null;
        try {
            responseObject = sender.send(new JSONObject(request.toJSONString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(responseObject!=null){
            try {
                int ret = (Integer) responseObject.get("ret");
                System.out.println("返回值：ret="+ret);
                if (ret==0) {
                    MerGetSpotOrderListResponse response = new MerGetSpotOrderListResponse();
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
                    MerGetSpotOrderListResponsePayload payload=(MerGetSpotOrderListResponsePayload)response.getPayload();
                    mMerlist=payload.getOrdersList();
                    handlerlist.sendEmptyMessage(MERGETSPOTORDERLISTACTION);
                }else if(ret==500){
                    handlerlist.sendEmptyMessage(10);
                }else if(ret==5011){
                    handlerlist.sendEmptyMessage(5011);
                }else{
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
     * Runs on the thread that created the fragment, normally the main thread, so all adapter and
     * view changes happen there while the workers only fill mlist or mMerlist.
     */
    @SuppressLint("HandlerLeak")
    Handler handlerlist= new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOOKUPSPOTORDERSACTION:
                    // Load-more appends the new page to the rows already shown and redraws;
                    // refresh replaces them and installs a fresh adapter. Example: with 10 rows
                    // shown and a 10-row page arriving, load-more gives 20 rows and refresh gives
                    // 10.
                    if(isLoadMore){
                        mtemplist.addAll(mlist);
                        mAdapter.notifyDataSetChanged();
                    }else {
                        mtemplist.clear();
                        mtemplist.addAll(mlist);
                        // A new adapter is built on each refresh; onLoadMore needs one to exist
                        // before it can compute the next index.
                        mAdapter=new MyListAdpter(getActivity(),mtemplist);
                        mlistView.setAdapter(mAdapter);
                    }
                    // Only hides the empty-state image; an empty page leaves its visibility as it
                    // was.
                    if (mtemplist.size()!=0){
                        nonebac.setVisibility(View.GONE);
                    }
                    break;
                case MERGETSPOTORDERLISTACTION:
                    if(isLoadMore){
                        mMertemplist.addAll(mMerlist);
                        mMerAdapter.notifyDataSetChanged();
                    }else {
                        mMertemplist.clear();
                        mMertemplist.addAll(mMerlist);
                        mMerAdapter=new MyMerListAdpter(getActivity(),mMertemplist);
                        mlistView.setAdapter(mMerAdapter);
                    }
                    if (mMertemplist.size()!=0){
                        nonebac.setVisibility(View.GONE);
                    }
                    if (mMertemplist.size()!=0){
                        nonebac.setVisibility(View.GONE);
                    }
                    break;
                case 10:
                    // The activity may be gone when a late reply arrives, so the toast is skipped
                    // in that case.
                    if (getActivity() != null) {
                        showToast(getActivity().getResources().getString(R.string.kong));
                    }
                    break;
                case 5011:
                    //认证失败
                    showToast("登录失效，请重新登录");
                    // Clears the stored token before sending the user to log in again.
                    App.getInstance().setAut("");
                    openActivity(LoginActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Adapter for the mall rows; it reads the list it was given, which is mtemplist, so appending
     * to that list and calling notifyDataSetChanged is enough to show more rows.
     */
    public class MyListAdpter extends BaseAdapter {
        private Context context = null;
        private List<OrdersResponsePayload> list = null;
        public MyListAdpter(Context context, List<OrdersResponsePayload> list
        ){
            this.context = context;
            this.list = list;
        }
        @Override
        public int getCount() {
            return list.size();
        }
        @Override
        public Object getItem(int postion) {
            return list.get(postion);
        }
        @Override
        public long getItemId(int postion) {
            return postion;
        }
        @Override
        public View getView(final int postion, View convertView, ViewGroup group) {
            ViewHolder holder = null;
            // Rows are recycled: a new row is inflated only when none is passed in, and its views
            // are cached in a ViewHolder stored as the row's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_sc_duihuan, null);
                holder = new ViewHolder();
                holder.duihuan_image=(ImageView)convertView.findViewById(R.id.duihuan_image);
                holder.duihuan_name=(TextView) convertView.findViewById(R.id.duihuan_name);
                holder.duihuan_time=(TextView) convertView.findViewById(R.id.duihuan_time);
                holder.duihuan_yinyuan=(TextView) convertView.findViewById(R.id.duihuan_yinyuan);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.duihuan_name.setText(list.get(postion).getTitle());
            holder.duihuan_time.setText(list.get(postion).getUpdateDate());
            // The price goes through getDouble before being turned into text.
            holder.duihuan_yinyuan.setText(String.valueOf(getDouble(list.get(postion).getPrice())));
            ImageLoader.getInstance().displayImage(list.get(postion).getGoodsImageUrl(), holder.duihuan_image, options);
            // A new listener is set on every bind because the row may be recycled for another
            // position; it opens the detail screen with the order id and mode 1.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("oid", list.get(postion).getOid());
                    bundle.putInt("DuiHuan",1);
                    openActivityIn(DuiHuanDetailedActivity.class, bundle);
                }
            });
            return convertView;
        }

        private class ViewHolder {
            private ImageView duihuan_image = null;
            private TextView duihuan_name=null;
            private TextView duihuan_time=null;
            private TextView duihuan_yinyuan=null;
        }
    }

    /**
     * Same row layout and binding as MyListAdpter, but for merchant orders and without a click
     * handler on rows.
     */
    public class MyMerListAdpter extends BaseAdapter {
        private Context context = null;
        private List<com.qualezo.yyl.protocol.MerGetSpotOrderList.OrdersResponsePayload> list = null;
        public MyMerListAdpter(Context context, List<com.qualezo.yyl.protocol.MerGetSpotOrderList.OrdersResponsePayload> list
        ){
            this.context = context;
            this.list = list;
        }
        @Override
        public int getCount() {
            return list.size();
        }
        @Override
        public Object getItem(int postion) {
            return list.get(postion);
        }
        @Override
        public long getItemId(int postion) {
            return postion;
        }
        @Override
        public View getView(final int postion, View convertView, ViewGroup group) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_sc_duihuan, null);
                holder = new ViewHolder();
                holder.duihuan_image=(ImageView)convertView.findViewById(R.id.duihuan_image);
                holder.duihuan_name=(TextView) convertView.findViewById(R.id.duihuan_name);
                holder.duihuan_time=(TextView) convertView.findViewById(R.id.duihuan_time);
                holder.duihuan_yinyuan=(TextView) convertView.findViewById(R.id.duihuan_yinyuan);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.duihuan_name.setText(list.get(postion).getTitle());
            holder.duihuan_time.setText(list.get(postion).getUpdateDate());
            holder.duihuan_yinyuan.setText(String.valueOf(getDouble(list.get(postion).getPrice())));
            ImageLoader.getInstance().displayImage(list.get(postion).getGoodsImageUrl(), holder.duihuan_image, options);
            return convertView;
        }
        private class ViewHolder {
            private ImageView duihuan_image = null;
            private TextView duihuan_name=null;
            private TextView duihuan_time=null;
            private TextView duihuan_yinyuan=null;
        }
    }
    /**
     * Ends both the refresh and load-more indicators and sets the refresh time label.
     */
    private void onLoad() {
        mlistView.stopRefresh();
        mlistView.stopLoadMore();
        mlistView.setRefreshTime("刚刚");
    }
    @Override
    public void onRefresh() {
        // Runs after ONREFRESH milliseconds on listHandler; resets paging to the first page and
        // clears isLoadMore so the handler replaces the rows.
        listHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                index=0;
                isLoadMore=false;
                if(DuiHuan==1){
                    sendLookUpSpotOrdersAsyn();
                }else if(DuiHuan==2){
                    sendMerGetSpotOrderListAsyn();
                }
                // Called right after the worker starts, so the indicator stops without waiting for
                // the reply.
                onLoad();

            }
        }, ONREFRESH);
    }

    @Override
    public void onLoadMore() {
        listHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((DuiHuan == 1 ? mAdapter : mMerAdapter) == null) {// nothing to follow before a first page
                    onLoad();
                    return;
                }
                // Set before the worker starts so that the handler appends instead of replacing
                // when the reply arrives.
                isLoadMore=true;
                if(DuiHuan==1){
                    // The next index is the row count plus one: with 10 rows shown, the request
                    // asks from index 11.
                    index=mAdapter.getCount()+1;
                    sendLookUpSpotOrdersAsyn();
                }else if(DuiHuan==2){
                    index=mMerAdapter.getCount()+1;
                    sendMerGetSpotOrderListAsyn();
                }

                onLoad();
            }
        }, ONLAODMORE);
    }

}

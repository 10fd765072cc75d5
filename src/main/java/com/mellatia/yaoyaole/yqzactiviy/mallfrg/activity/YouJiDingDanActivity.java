/*
 * Shows a paged list of mail orders for one order state and lets the user cancel or delete single
 * orders. Refresh and load-more set the paging fields, then start a worker thread that sends a
 * lookup request and stores the returned page in mlist. The worker posts a message code to
 * handlerlist, which runs on the UI thread, copies mlist into mtemplist and rebinds the adapter.
 * In edit mode each row shows an icon that opens a confirm dialog; confirming starts a cancel or
 * delete thread whose result flag makes the handler reload the first page. The fields mlist, flag,
 * index and isLoadMore are shared between the UI thread, the delayed runnables and the worker
 * threads.
 */
package com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.qualezo.yyl.protocol.CancelOrders.CancelOrdersRequest;
import com.qualezo.yyl.protocol.CancelOrders.CancelOrdersRequestParameter;
import com.qualezo.yyl.protocol.CancelOrders.CancelOrdersResponse;
import com.qualezo.yyl.protocol.CancelOrders.CancelOrdersResponsePayload;
import com.qualezo.yyl.protocol.DelOrders.DelOrdersRequest;
import com.qualezo.yyl.protocol.DelOrders.DelOrdersRequestParameter;
import com.qualezo.yyl.protocol.DelOrders.DelOrdersResponse;
import com.qualezo.yyl.protocol.DelOrders.DelOrdersResponsePayload;
import com.qualezo.yyl.protocol.LookUpMailOrders.LookUpMailOrdersRequest;
import com.qualezo.yyl.protocol.LookUpMailOrders.LookUpMailOrdersRequestParameter;
import com.qualezo.yyl.protocol.LookUpMailOrders.LookUpMailOrdersResponse;
import com.qualezo.yyl.protocol.LookUpMailOrders.LookUpMailOrdersResponsePayload;
import com.qualezo.yyl.protocol.LookUpMailOrders.OrdersResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.view.xlistview.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮寄订单
 */
public class YouJiDingDanActivity extends BaseActivity implements
        XListView.IXListViewListener {
    /**
     * List view with pull-to-refresh and load-more; this activity receives both callbacks.
     */
    private XListView mlistView = null;// 列表
    /**
     * A new adapter is created for each first-page load and each edit toggle; a following page
     * only notifies it.
     */
    private MyListAdpter mAdapter = null;// 订单适配器
    /**
     * Posts the delayed refresh and load-more runnables; it is created on the UI thread, so they
     * run there.
     */
    private Handler listHandler = null;// 后台
    /**
     * True only while a following page is being fetched; the handler appends the page when true
     * and replaces the list when false.
     */
    private boolean isLoadMore = false;
    private Context mContext = null;// 上下文
    /**
     * Holds only the newest page from the server, assigned on the worker thread before the message
     * is posted.
     */
    private List<OrdersResponsePayload> mlist = null;// 订单列表
    /**
     * Every loaded page, in order; the adapter wraps this same list object, so changes show after
     * notifyDataSetChanged or a new adapter.
     */
    private List<OrdersResponsePayload> mtemplist = null;// 缓存订单列表
    /**
     * Order state from the intent extra; it is sent as the lookup state and also picks the title,
     * the dialog action and whether rows show a status label.
     */
    private int YouJi = 0; // 邮寄类型
    /**
     * When true, every bound row shows its edit icon.
     */
    private boolean isBianJi = false;// 是否为编辑模式
    /**
     * Result of the last cancel or delete, written by the worker thread just before it posts its
     * message.
     */
    private boolean flag = false;// 操作是否成功
    protected Dialog dialog = null; // 展示Dialog
    /**
     * Last started worker; each send method overwrites it with a new thread.
     */
    private Thread thread = null;

    /***********************
     * JSON数据
     ******************************/
    private int index = 0; // 起始条数
    private int count = 10; // 查询条数
    /**
     * Passed unchanged to the lookup as its sort parameter.
     */
    private int arrow = 0; // 排序
    /**
     * What-codes for successful replies; the workers also post the raw codes 10, 5011 and 5004 to
     * the same handler.
     */
    private final int LOOKUPMAILORDERSACTION = 0X01;
    private final int CANCELORDERSACTION = 0X02;
    private final int DELORDERSACTION = 0X03;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_shangcheng_youjiduihuanfenlei);
        init();
    }

    @Override
    protected void onInitData() {
        initJyyTop();
        mContext = this;
        // Created on the UI thread, so the runnables it delays can touch views.
        listHandler = new Handler();
        // Both lists start empty so the handler and adapter never meet null before the first
        // reply.
        mlist = new ArrayList<OrdersResponsePayload>();
        mtemplist = new ArrayList<OrdersResponsePayload>();
        mlistView = (XListView) findViewById(R.id.youji_listview);
    }

    @Override
    protected void onResload() {
        mlistView.setPullLoadEnable(true);
        mlistView.setXListViewListener(this);
        mlistView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // getInt returns 0 when the key is absent, which selects the all-orders view.
        YouJi = getIntent().getExtras().getInt("YouJi");
        // State 2 sets only the title and leaves the edit button's text and visibility as they
        // are.
        switch (YouJi) {
            case 0:// 全部订单
                include_yqz_text.setText("全部订单");
                include_yqz_sjxq.setText("编辑");
                include_yqz_sjxq.setVisibility(View.VISIBLE);
                break;
            case 1:// 待发货
                include_yqz_text.setText("待发货");
                include_yqz_sjxq.setText("编辑");
                include_yqz_sjxq.setVisibility(View.VISIBLE);
                break;
            case 2:// 待收货
                include_yqz_text.setText("待收货");
                break;
            case 3:// 已收货
                include_yqz_text.setText("已收货");
                include_yqz_sjxq.setText("编辑");
                include_yqz_sjxq.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A refresh is requested on every start, so coming back from another screen asks for the
        // list again.
        if (NetUtil.checkNet(this)) {
            mlistView.startRefresh();
        } else {
            showToast("没有网络,请稍后再试");
        }
    }

    @Override
    protected void setMyViewClick() {
        include_yqz_back.setOnClickListener(this);
        include_yqz_sjxq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_yqz_back:
                finish();
                break;
            case R.id.include_yqz_sjxq:// 编辑
                // Flips edit mode each time the button is tapped.
                if (isBianJi) {
                    isBianJi = false;
                } else {
                    isBianJi = true;
                }
                // A fresh adapter over the same mtemplist rebinds every row with the new isBianJi
                // and keeps every page already loaded.
                mAdapter = new MyListAdpter(mContext, mtemplist);// 已加载的各页都留着
                mlistView.setAdapter(mAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * 自定义选择框
     *
     * @param title 标题
     * @param old   oid
     */
    protected Dialog TiShiDialog(String title, final String old) {
        Dialog dd = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is kept in the field and also returned; with title "取消" it reads "是否取消" with
        // the button "确定取消".
        dialog = builder
                .setTitle("是否" + title)
                .setMessage(title + "这条订单")
                .setPositiveButton("确定" + title,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The action follows YouJi, not the title: 1 cancels, 0 and 3
                                // delete, any other state does nothing. Example: in the all-orders
                                // view, confirming on oid "A" calls sendDelOrdersActionAsyn("A").
                                if (YouJi == 1) {
                                    sendCancelOrdersActionAsyn(old);
                                } else if (YouJi == 3) {
                                    sendDelOrdersActionAsyn(old);
                                } else if (YouJi == 0) {
                                    sendDelOrdersActionAsyn(old);
                                }
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
        dd = dialog;
        return dd;
    }

    /**
     * 查询邮寄订单
     */
    public void sendLookUpMailOrdersAsyn() {
        // The blocking network call runs on its own thread; results reach the views only through
        // handlerlist.
        thread = new Thread() {
            @Override
            public void run() {
                lookUpMailOrdersAction();
            }
        };
        thread.start();
    }

    /**
     * Runs on a worker thread: builds the request with the auth token and paging values, sends it
     * synchronously and turns the outcome into exactly one message at most.
     */
    public void lookUpMailOrdersAction() {
        LookUpMailOrdersRequest request = null;
        LookUpMailOrdersRequestParameter parameter = null;

        // 添加HTTP请求头相关数据
        request = new LookUpMailOrdersRequest();

        // 添加HTTP请求体相关数据
        parameter = new LookUpMailOrdersRequestParameter();

        /***************** 添加必须的参数 begin*********************************/
        request.setAuthenticationToken(App.getInstance().getAut());
        // Example: after a refresh index is 0 and count is 10, so the first ten orders of state
        // YouJi are requested.
        parameter.setCount(count);
        parameter.setIndex(index);
        parameter.setArrow(arrow);
        parameter.setState(YouJi);

        request.setParameter(parameter);

        /***************** 添加必须的参数 end*********************************/

        String requestUrl = "http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(requestUrl);
        JSONObject responseObject = null;
        try {
            // Any send failure is only printed; responseObject stays null and the final else posts
            // 10.
            responseObject = sender.send(new JSONObject(request
                    .toJSONString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        LookUpMailOrdersResponse response = null;
        LookUpMailOrdersResponsePayload payload = null;

        if (responseObject != null) {
            try {
                // The cast needs "ret" to hold an integer.
                int ret = (Integer) responseObject.get("ret");
                System.out.println("返回值：ret=" + ret);
                // Only ret 0 is parsed into a typed response.
                if (ret == 0) {
                    response = new LookUpMailOrdersResponse();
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

                    payload = (LookUpMailOrdersResponsePayload) response
                            .getPayload();
                    // The page replaces mlist rather than extending it; the handler decides
                    // whether to append.
                    mlist = payload.getOrdersList();
                    handlerlist.sendEmptyMessage(LOOKUPMAILORDERSACTION);
                } else {
                    // 500 is reported like no reply (10), 5011 goes to the login handling, and any
                    // other nonzero value posts 5004, which matches no case in handlerlist.
                    if (ret == 500) {
                        handlerlist.sendEmptyMessage(10);
                    } else if (ret == 5011) {
                        handlerlist
                                .sendEmptyMessage(5011);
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
     * 删除订单
     */
    public void sendDelOrdersActionAsyn(final String oid) {
        thread = new Thread() {
            @Override
            public void run() {
                delOrdersAction(oid);
            }
        };
        thread.start();
    }

    /**
     * Same flow as the lookup with only the order id as parameter; on success it stores the
     * server's flag and posts DELORDERSACTION.
     */
    public void delOrdersAction(final String oid) {
        DelOrdersRequest request = null;
        DelOrdersRequestParameter parameter = null;

        // 添加HTTP请求头相关数据
        request = new DelOrdersRequest();

        // 添加HTTP请求体相关数据
        parameter = new DelOrdersRequestParameter();

        /***************** 添加必须的参数 begin*********************************/
        request.setAuthenticationToken(App.getInstance().getAut());
        parameter.setOid(oid);

        /***************** 添加必须的参数 end*********************************/
        request.setParameter(parameter);
        String requestUrl = "http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(requestUrl);
        JSONObject responseObject = null;
        try {
            responseObject = sender.send(new JSONObject(request
                    .toJSONString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        DelOrdersResponse response = null;
        DelOrdersResponsePayload payload = null;

        if (responseObject != null) {
            try {
                int ret = (Integer) responseObject.get("ret");
                System.out.println("返回值：ret=" + ret);
                if (ret == 0) {
                    response = new DelOrdersResponse();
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

                    payload = (DelOrdersResponsePayload) response.getPayload();
                    // When the server replies with flag false, the handler only leaves edit mode
                    // and shows no toast.
                    flag = payload.isFlag();
                    handlerlist.sendEmptyMessage(DELORDERSACTION);
                } else {
                    if (ret == 500) {
                        handlerlist.sendEmptyMessage(10);
                    } else if (ret == 5011) {
                        handlerlist
                                .sendEmptyMessage(5011);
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
     * 取消订单
     */
    public void sendCancelOrdersActionAsyn(final String oid) {
        thread = new Thread() {
            @Override
            public void run() {
                cancelOrdersAction(oid);
            }
        };
        thread.start();
    }

    /**
     * Mirrors delOrdersAction for cancelling, ending in CANCELORDERSACTION.
     */
    public void cancelOrdersAction(String oid) {
        CancelOrdersRequest request = null;
        CancelOrdersRequestParameter parameter = null;

        // 添加HTTP请求头相关数据
        request = new CancelOrdersRequest();

        // 添加HTTP请求体相关数据
        parameter = new CancelOrdersRequestParameter();

        /***************** 添加必须的参数 begin*********************************/
        request.setAuthenticationToken(App.getInstance().getAut());
        parameter.setOid(oid);

        /***************** 添加必须的参数 end*********************************/
        request.setParameter(parameter);
        String requestUrl = "http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(requestUrl);
        JSONObject responseObject = null;
        try {
            responseObject = sender.send(new JSONObject(request
                    .toJSONString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        CancelOrdersResponse response = null;
        CancelOrdersResponsePayload payload = null;
        if (responseObject != null) {
            try {
                int ret = (Integer) responseObject.get("ret");
                System.out.println("返回值：ret=" + ret);
                if (ret == 0) {
                    response = new CancelOrdersResponse();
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
                    payload = (CancelOrdersResponsePayload) response
                            .getPayload();
                    // Read on the UI thread once the message below is handled.
                    flag = payload.isFlag();
                    handlerlist.sendEmptyMessage(CANCELORDERSACTION);
                } else {
                    if (ret == 500) {
                        handlerlist.sendEmptyMessage(10);
                    } else if (ret == 5011) {
                        handlerlist
                                .sendEmptyMessage(5011);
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
     * 后台
     */
    @SuppressLint("HandlerLeak")
    Handler handlerlist = new Handler() {

        // The only place where views and mtemplist change after a network reply.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOOKUPMAILORDERSACTION:
                    // Example: with 10 rows shown and a page of 10 arriving, load-more appends to
                    // 20 rows in the current adapter, while a refresh clears and binds a new
                    // adapter over the 10 new rows.
                    if (isLoadMore) {
                        // Needs an adapter from an earlier first-page load; onLoadMore returns
                        // early while mAdapter is null.
                        mtemplist.addAll(mlist);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mtemplist.clear();
                        mtemplist.addAll(mlist);
                        mAdapter = new MyListAdpter(mContext, mtemplist);
                        mlistView.setAdapter(mAdapter);
                    }
                    // The empty-state view nonebac is shown when no rows are loaded in total.
                    if (mtemplist.size() != 0) {
                        nonebac.setVisibility(View.GONE);
                    } else {
                        nonebac.setVisibility(View.VISIBLE);
                    }
                    break;
                case CANCELORDERSACTION:
                    // Edit mode ends whatever the result, but rows redraw without the icon only
                    // when the list is reloaded.
                    isBianJi = false;
                    if (flag) {
                        showToast("取消成功");
                        // Makes the next lookup replace the list so the cancelled order leaves the
                        // screen.
                        isLoadMore = false;
                        mlistView.startRefresh();
                    }
                    break;
                case DELORDERSACTION:
                    isBianJi = false;
                    if (flag) {
                        showToast("删除成功");
                        isLoadMore = false;
                        mlistView.startRefresh();
                    }
                    break;

                case 5011:
                    showToast("登录失效，请重新登录");
                    // Clears the stored token before opening the login screen.
                    App.getInstance().setAut("");
                    openActivity(LoginActivity.class);
                    break;

                case 10:
                    showToast(getResources().getString(R.string.kong));
                    break;

                default:
                    break;
            }
        }

        ;
    };

    /**
     * 订单列表适配器
     */
    public class MyListAdpter extends BaseAdapter {
        private Context context = null;
        private List<OrdersResponsePayload> list = null;

        /**
         * Keeps a reference to the caller's list, so it sees later changes to mtemplist.
         */
        public MyListAdpter(Context context, List<OrdersResponsePayload> list) {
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
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a row once and caches its child views in the tag; recycled rows reuse the
            // cached holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_sc_duihuan, null);
                holder = new ViewHolder();
                holder.duihuan_image = (ImageView) convertView
                        .findViewById(R.id.duihuan_image);
                holder.duihuan_bianji = (ImageView) convertView
                        .findViewById(R.id.duihuan_bianji);
                holder.duihuan_name = (TextView) convertView
                        .findViewById(R.id.duihuan_name);
                holder.duihuan_zhaungtai = (TextView) convertView
                        .findViewById(R.id.duihuan_zhaungtai);
                holder.duihuan_time = (TextView) convertView
                        .findViewById(R.id.duihuan_time);
                holder.duihuan_yinyuan = (TextView) convertView
                        .findViewById(R.id.duihuan_yinyuan);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both branches are needed because a recycled row keeps the visibility of the order it
            // showed before.
            if (isBianJi) {
                holder.duihuan_bianji.setVisibility(View.VISIBLE);
            } else {
                holder.duihuan_bianji.setVisibility(View.GONE);
            }
            // Only the all-orders view fills the status label; states 1 to 6 get text, and any
            // other value leaves whatever text the recycled row had.
            if (YouJi == 0) {
                int staut = list.get(position).getState();
                switch (staut) {
                    case 1:
                        holder.duihuan_zhaungtai.setText("待发货");
                        break;
                    case 2:
                        holder.duihuan_zhaungtai.setText("已发货");
                        break;
                    case 3:
                        holder.duihuan_zhaungtai.setText("已收货");
                        break;
                    case 4:
                        holder.duihuan_zhaungtai.setText("待兑换");
                        break;
                    case 5:
                        holder.duihuan_zhaungtai.setText("已兑换");
                        break;
                    case 6:
                        holder.duihuan_zhaungtai.setText("取消的订单");
                        break;

                    default:
                        break;
                }
                holder.duihuan_zhaungtai.setVisibility(View.VISIBLE);
            }
            holder.duihuan_name.setText(list.get(position).getTitle());
            holder.duihuan_time.setText(list.get(position).getUpdateDate());
            holder.duihuan_yinyuan.setText(String
                    .valueOf(getDouble(list.get(position).getPrice())));
            ImageLoader.getInstance().displayImage(
                    list.get(position).getGoodsImageUrl(),
                    holder.duihuan_image, options);
            // Each bind installs new listeners, so a recycled row always acts on the order at its
            // current position.
            holder.duihuan_bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String old = list.get(position).getOid();
                    // The dialog label follows YouJi: 1 offers cancel, 0 and 3 offer delete, and
                    // other states do nothing on tap.
                    if (YouJi == 1) {
                        Dialog dd = TiShiDialog("取消", old);
                        dd.show();
                    } else if (YouJi == 3) {
                        Dialog dd = TiShiDialog("删除", old);
                        dd.show();
                    } else if (YouJi == 0) {
                        Dialog dd = TiShiDialog("删除", old);
                        dd.show();
                    }
                }
            });
            // Tapping a row opens the detail screen with the order id and DuiHuan set to 2.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("oid", list.get(position).getOid());
                    bundle.putInt("DuiHuan", 2);
                    openActivityIn(DuiHuanDetailedActivity.class, bundle);
                }
            });
            return convertView;
        }

        private class ViewHolder {
            private ImageView duihuan_image = null;
            private ImageView duihuan_bianji = null;
            private TextView duihuan_name = null;
            private TextView duihuan_time = null;
            private TextView duihuan_yinyuan = null;
            private TextView duihuan_zhaungtai = null;
        }

    }

    /**
     * Stops both the refresh and the load-more indicators and sets the refresh time label to "刚刚".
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
                // Resetting index and isLoadMore makes the lookup fetch the first page and the
                // handler replace the list.
                index = 0;
                isLoadMore = false;
                sendLookUpMailOrdersAsyn();
                // Called right after the thread starts, so the indicator stops while the request
                // may still be running.
                onLoad();
            }
        }, ONREFRESH);
    }

    @Override
    public void onLoadMore() {
        listHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // No adapter means no first page has arrived yet, so the indicator is stopped
                // without a request.
                if (mAdapter == null) {
                    onLoad();
                    return;
                }
                isLoadMore = true;
                // The next offset comes from the rows shown: with 10 rows loaded, index becomes
                // 11.
                index = mAdapter.getCount() + 1;
                sendLookUpMailOrdersAsyn();
                onLoad();
            }
        }, ONLAODMORE);
    }
}

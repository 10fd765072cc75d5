/*
 * Shows the signed-in user's fans in an XListView with pull-to-refresh and load-more. onStart
 * begins a refresh when there is a network and a token. onRefresh and onLoadMore post delayed
 * runnables that set index and isLoadMore, start a worker thread and stop the list's indicators.
 * The worker asks the server for count fans starting at index, stores the page in mlist and posts
 * to handlerlist. On the main thread, handlerlist either appends that page to mtemplist or
 * replaces mtemplist and builds a new adapter. MyListAdpter draws each fan with a masked phone
 * number.
 */
package com.mellatia.yaoyaole.geren.pager.ganen;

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

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.UserGetFans.UserGetFansRequest;
import com.qualezo.yyl.protocol.UserGetFans.UserGetFansRequestParameter;
import com.qualezo.yyl.protocol.UserGetFans.UserGetFansResponse;
import com.qualezo.yyl.protocol.UserGetFans.UserGetFansResponsePayload;
import com.qualezo.yyl.protocol.UserGetFans.UserGetFansResponsePayloadFasn;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.CommonUtility;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.util.SPUtils;
import com.mellatia.yaoyaole.view.xlistview.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的粉丝
 */
public class WoDeFenSiActivity extends BaseActivity implements XListView.IXListViewListener {
    private XListView mlistView = null;
    private MyListAdpter mAdapter = null;
    /**
     * Created on the main thread in onInitData; it only runs the delayed refresh and load-more
     * runnables.
     */
    private Handler listHandler = null;
    /**
     * Holds only the last page returned by the server; the worker replaces it on each successful
     * reply.
     */
    private List<UserGetFansResponsePayloadFasn> mlist = null;
    /**
     * Accumulates every displayed row; the adapter keeps this same list object, so appending to it
     * and calling notifyDataSetChanged updates the view.
     */
    private List<UserGetFansResponsePayloadFasn> mtemplist = null;
    /**
     * Set by the refresh and load-more runnables; the handler reads it to choose between appending
     * and replacing.
     */
    private boolean isLoadMore = false;
    private Thread thread = null;
    /**
     * Start offset sent to the server: 0 on refresh, and the adapter's count plus one on
     * load-more.
     */
    private int index = 0;
    /**
     * Page size sent with every request.
     */
    private int count = 10;

    private final int GETFANSLISTACTION = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_fen_si);
        init();
    }

    /**
     * 顶部栏和初始化数据控件
     */
    @Override
    protected void onInitData() {
        initJyyTop();
        listHandler = new Handler();
        mlist = new ArrayList<UserGetFansResponsePayloadFasn>();
        mtemplist = new ArrayList<UserGetFansResponsePayloadFasn>();
        mlistView = (XListView) findViewById(R.id.kehu_listview);
    }

    /**
     * 数据设置显示
     */
    @Override
    protected void onResload() {
        include_yqz_text.setText("我的粉丝");

        mlistView.setPullLoadEnable(true);
        mlistView.setXListViewListener(this);
        mlistView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 注册事件
     */
    @Override
    protected void setMyViewClick() {
        include_yqz_back.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loading starts only with a network and a non-empty token; without a token the list stays
        // empty.
        if (NetUtil.checkNet(this)) {
            if (!TextUtils.isEmpty(App.getInstance().getAut())) {
                mlistView.startRefresh();
            }
        } else {
            showToast("没有网络,请稍后再试");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_yqz_back:
                finish();
                break;
        }
    }

    /**
     * 在后台线程中获取粉丝列表，分页显示
     */
    public void sendUserGetFansAsyn() {
        thread = new Thread() {
            @Override
            public void run() {
                getUserGetFansAction();
            }
        };
        thread.start();
    }

    public void getUserGetFansAction() {
        String requestURL = "http://203.0.113.10:8088/Main";
        UserGetFansRequest request = new UserGetFansRequest();// 参数请求对象
        UserGetFansRequestParameter parameter = new
                UserGetFansRequestParameter();
        request.setAuthenticationToken(App.getInstance().getAut());
        // Read on the worker thread when the request is built, after the runnable has set them on
        // the main thread.
        parameter.setCount(count);
        parameter.setIndex(index);
        request.setParameter(parameter);

        JSONRequestSender jsonRequestSender = new JSONRequestSender(requestURL);
        JSONObject jsonResponse = null;
        try {
            // Any exception here leaves jsonResponse null, which leads to code 10.
            jsonResponse = jsonRequestSender.send(new JSONObject(request.toJSONString()));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (jsonResponse != null) {
            try {
                int ret = (Integer) jsonResponse.get("ret");
                System.out.println("返回值：ret=" + ret);
                if (ret == 0) {
                    UserGetFansResponse obj = new UserGetFansResponse();
                    try {
                        obj.fromJSONString(jsonResponse.toString());
                    } catch (ProtocolInvalidMessageException e) {
                        e.printStackTrace();
                        handlerlist.sendEmptyMessage(10);
                        return;
                    } catch (ProtocolMissingFieldException e) {
                        e.printStackTrace();
                        handlerlist.sendEmptyMessage(10);
                        return;
                    }
                    UserGetFansResponsePayload payload =
                            (UserGetFansResponsePayload) obj
                                    .getPayload();
                    // Replaces mlist with this page only; mtemplist is updated later, on the main
                    // thread.
                    mlist = payload.getFans();
                    handlerlist.sendEmptyMessage(GETFANSLISTACTION);
                } else if (ret == 500) {
                    handlerlist.sendEmptyMessage(10);
                } else if (ret == 5011) {
                    handlerlist.sendEmptyMessage(5011);
                } else {
                    // The handler has no case for 5004, so this outcome shows nothing.
                    handlerlist.sendEmptyMessage(5004);
                }
            } catch (JSONException e) {
                // A JSONException from reading ret posts no message.
                e.printStackTrace();
            }
        } else {
            handlerlist.sendEmptyMessage(10);
        }
    }

    @SuppressLint("HandlerLeak")

    Handler handlerlist = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case GETFANSLISTACTION:
                    // Appends only when an adapter already exists; a load-more before any list has
                    // been built falls into the replace branch.
                    if (isLoadMore && mAdapter != null) {
                        mtemplist.addAll(mlist);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mtemplist.clear();
                        mtemplist.addAll(mlist);
                        // The new adapter wraps mtemplist itself, not a copy, which is what lets
                        // later appends show up.
                        mAdapter = new MyListAdpter(WoDeFenSiActivity.this, mtemplist);
                        mlistView.setAdapter(mAdapter);
                    }
                    // nonebac is only hidden here, never shown again, so it stays hidden if a
                    // later refresh returns no rows.
                    if (mtemplist.size() != 0) {
                        nonebac.setVisibility(View.GONE);
                    }

                    // Shows the time onRefresh saved under this key, or "未刷新状态" if none has been
                    // saved.
                    mlistView.setRefreshTime((String) SPUtils.get(WoDeFenSiActivity.this, "WoDefenSiRefreshTime", "未刷新状态"));
                    break;
                case 10:
                    showToast(getResources()
                            .getString(R.string.kong));
                    break;
                case 5011:
                    showToast("登录失效，请重新登录");
                    App.getInstance().setAut("");
                    openActivity(LoginActivity.class);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Stops both indicators and labels the time "刚刚"; the runnables call it right after starting
     * the request, not when the reply arrives.
     */
    private void onLoad() {

        mlistView.stopRefresh();
        mlistView.stopLoadMore();
        mlistView.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {

        String time = new Date().toLocaleString();
        // Saved so that the handler can show the same time after the reply arrives.
        SPUtils.put(this, "WoDefenSiRefreshTime", time);
        mlistView.setRefreshTime(time);
        // ONREFRESH is a delay from the base class; the reset and the request happen only after it
        // has passed.
        listHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Offset 0 together with isLoadMore false makes the handler replace the whole
                // list.
                index = 0;
                isLoadMore = false;
                if (!TextUtils.isEmpty(App.getInstance().getAut())) {
                    sendUserGetFansAsyn();
                }
                onLoad();
            }
        }, ONREFRESH);
    }

    @Override
    public void onLoadMore() {
        listHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The next offset is the number of rows shown plus one; for example, with 10 rows
                // shown the request asks for 10 fans from index 11.
                index = (mAdapter == null ? 0 : mAdapter.getCount()) + 1;
                isLoadMore = true;
                if (!TextUtils.isEmpty(App.getInstance().getAut())) {
                    sendUserGetFansAsyn();
                }
                onLoad();
            }
        }, ONLAODMORE);
    }


    //=================普通的list adapter====================================
    public class MyListAdpter extends BaseAdapter {
        private Context context = null;
        private List<UserGetFansResponsePayloadFasn> list = null;

        public MyListAdpter(Context context, List<UserGetFansResponsePayloadFasn> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // Reports 0 when no list was given.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            // Uses List.get, which throws if position is out of range.
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and looks up the child views only for a new row; recycled rows reuse the
            // views kept in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.itme_wodefensi, null);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                holder.status = (TextView) convertView.findViewById(R.id.status);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.fensi = (TextView) convertView.findViewById(R.id.fensi);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.name.setText(list.get(position).getNickName());

            String phonenum = list.get(position).getPhonenum();
            // A valid number keeps its first three characters and everything from index 7, so
            // "12345678901" becomes "123****8901" and shows as "用户:123****8901"; the substring
            // calls rely on isPhoneNumber having accepted at least 7 characters.
            if (CommonUtility.isPhoneNumber(phonenum)) {

                phonenum = phonenum.substring(0, 3) + "****"
                        + phonenum.substring(7, phonenum.length());
                holder.fensi.setText("用户:" + phonenum);
            } else {
                // Any value that is not a valid phone number is shown as is, without the prefix.
                holder.fensi.setText(phonenum);
            }
            // options is a field from the base class; ImageLoader loads the head image into the
            // recycled view.
            ImageLoader.getInstance().displayImage(list.get(position).getHead(), holder.icon, options);

            return convertView;
        }

        private class ViewHolder {
            private ImageView icon;
            private TextView status;
            private TextView name;
            private TextView fensi;
        }
    }
}

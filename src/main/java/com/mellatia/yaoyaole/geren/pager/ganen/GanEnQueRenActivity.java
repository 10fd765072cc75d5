/*
 * Lets the signed-in user enter a phone number and send a thanks-giving request for it to the
 * server. The click handler checks the number's format and rejects the user's own number, then
 * starts a worker thread that sends a UserThanksGivingRequest carrying the auth token and the
 * number through JSONRequestSender. The worker turns the reply's ret code into a message code on
 * handlerlist, which runs on the main thread and shows the outcome. The fields phoneNum, state and
 * result are shared: the click writes phoneNum, and the worker writes state and result before
 * posting so the handler can read them.
 */
package com.mellatia.yaoyaole.geren.pager.ganen;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.UserThanksGiving.UserThanksGivingRequest;
import com.qualezo.yyl.protocol.UserThanksGiving.UserThanksGivingRequestParameter;
import com.qualezo.yyl.protocol.UserThanksGiving.UserThanksGivingResponse;
import com.qualezo.yyl.protocol.UserThanksGiving.UserThanksGivingResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.CommonUtility;
import com.mellatia.yaoyaole.view.CleareditTextView;

/**
 * 给感恩
 */
public class GanEnQueRenActivity extends BaseActivity {
    private CleareditTextView ganen_et = null;
    private TextView ganen_queding = null;

    private Thread thread = null;
    /**
     * What code the handler treats as success; the failure codes 10, 5004 and 5011 are written as
     * literals in both the worker and the handler, so they must be changed in both places
     * together.
     */
    private final int GETMERCHANTSTATUSACTION = 1;
    /**
     * Server message from the payload; the handler shows it as a toast whatever state is.
     */
    private String result = null;
    /**
     * Copied from the payload; 0 makes the handler close this screen.
     */
    private int state = 0;
    /**
     * Written on the main thread by the click, then read by the worker thread when it builds the
     * request.
     */
    private String phoneNum = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gan_en_qun_ren);
        init();
    }

    /**
     * 顶部栏和初始化数据控件
     */
    @Override
    protected void onInitData() {
        initJyyTop();
        ganen_queding = (TextView) findViewById(R.id.ganen_queding);
        ganen_et = (CleareditTextView) findViewById(R.id.ganen_et);
    }

    /**
     * 数据设置显示
     */
    @Override
    protected void onResload() {
        include_yqz_text.setText("我要感恩");
    }

    /**
     * 注册事件
     */
    @Override
    protected void setMyViewClick() {
        include_yqz_back.setOnClickListener(this);
        ganen_queding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_yqz_back:
                finish();
                break;
            case R.id.ganen_queding:
                phoneNum = ganen_et.getText().toString();
                if (CommonUtility.isPhoneNumber(phoneNum)) {
                    // Compares with the number stored for the logged-in user; TextUtils.equals
                    // also treats two nulls as equal.
                    if (TextUtils.equals(App.getInstance().getPhonenum(), phoneNum)) {
                        showToast("不能感恩自己");
                        return;

                    }
                    // Every valid tap starts its own request thread.
                    sendGetUserThanksGivingAsyn();

                } else {
                    showToast("请输入正确的手机号码");
                    return;
                }
                break;
        }
    }

    /**
     * 在后台线程中发送感恩请求
     */
    public void sendGetUserThanksGivingAsyn() {
        // The request goes off the main thread because Android forbids network calls on the main
        // thread.
        thread = new Thread() {
            @Override
            public void run() {
                getUserThanksGivingAction();
            }
        };
        thread.start();
    }

    /**
     * Runs on the worker thread and touches no views; each outcome reaches the UI only through
     * handlerlist.
     */
    public void getUserThanksGivingAction() {
        String requestURL = "http://203.0.113.10:8088/Main";
        UserThanksGivingRequest request = new UserThanksGivingRequest();// 参数请求对象
        request.setAuthenticationToken(App.getInstance().getAut());
        UserThanksGivingRequestParameter parameter = new
                UserThanksGivingRequestParameter();
        parameter.setPhonenum(phoneNum);
        request.setParameter(parameter);

        JSONRequestSender jsonRequestSender = new JSONRequestSender(requestURL);
        JSONObject jsonResponse = null;
        try {
            // A JSON or missing-field error leaves jsonResponse null, which falls through to code
            // 10 below.
            jsonResponse = jsonRequestSender.send(new JSONObject(request.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ProtocolMissingFieldException e) {
            e.printStackTrace();
        }
        if (jsonResponse != null) {
            try {
                // ret picks the outcome: 0 parses the payload, 500 posts 10, 5011 posts 5011, and
                // any other value posts 5004.
                int ret = (Integer) jsonResponse.get("ret");
                System.out.println("返回值：ret=" + ret);
                if (ret == 0) {
                    UserThanksGivingResponse obj = new
                            UserThanksGivingResponse();
                    try {
                        // If parsing fails, code 10 is posted and the method returns, so the
                        // payload is never read.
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
                    UserThanksGivingResponsePayload payload =
                            (UserThanksGivingResponsePayload) obj
                            .getPayload();
                    // Both fields are set before the message is posted, so the handler sees this
                    // reply's values.
                    state = payload.getState();
                    result = payload.getResult();
                    handlerlist.sendEmptyMessage(GETMERCHANTSTATUSACTION);
                } else if (ret == 500) {
                    handlerlist.sendEmptyMessage(10);
                } else if (ret == 5011) {
                    handlerlist.sendEmptyMessage(5011);
                } else {
                    handlerlist.sendEmptyMessage(5004);
                }
            } catch (JSONException e) {
                // A JSONException here posts nothing, so the screen gets no feedback.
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
                case GETMERCHANTSTATUSACTION:
                    // finish() only schedules closing, so the result toast below still shows on
                    // success.
                    if (state == 0) {
                        finish();
                    }
                    showToast(result);

                    break;
                case 10:
                // Codes 10 and 5004 both show the same R.string.kong text.
                case 5004:
                    showToast(getResources().getString(R.string.kong));
                    break;
                case 5011:
                    showToast("登录失效，请重新登录");
                    // The token is cleared before the login screen opens; this screen is not
                    // finished.
                    App.getInstance().setAut("");
                    openActivity(LoginActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

}

/*
 * The confirm button checks for a stored login token and a network, then sendWXPayAsyn runs
 * wXPayAction on a new thread. wXPayAction builds the order request, posts it as JSON, and turns
 * the server's answer into a PayReq or an error code. Every outcome returns to the main thread as
 * an empty message to handlerlist. req and resultStr are written on the worker thread and read in
 * handleMessage. The title text and the order body both come from getBody.
 */
package com.mellatia.yaoyaole.wxapi;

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
import com.qualezo.yyl.protocol.WXPayAction.WXPayRequest;
import com.qualezo.yyl.protocol.WXPayAction.WXPayRequestParameter;
import com.qualezo.yyl.protocol.WXPayAction.WXPayResponse;
import com.qualezo.yyl.protocol.WXPayAction.WXPayResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 支付: pays for a VIP level (paytype 1), 乐币 (2), the merchant privilege (3) or, opened with no
 * extras (ThanksFruitActivity), 感恩果. Extras: int "upgradeto", int "paytype", String "rapidPrice".
 * It asks the server for a WeChat order (WXPayAction) and hands it to WeChat, whose answer reaches
 * WXPayEntryActivity. Whether it was paid is WeChat's and the server's to say, never this screen's.
 * WXPayAction's parameter is "body" (what is bought) and "attch" ("paytype,upgradeto,rapidPrice",
 * which the server reads back to know what the order pays for).
 */
public class ToRapidWayActivity extends BaseActivity {

	/** The same placeholder WXPayEntryActivity uses. */
	private static final String APP_ID = "YOUR_WX_APP_ID";

	private TextView textview_title = null;// 买什么，多少钱
	private TextView to_rapid_recharge_btn_ok = null;// 确认支付

	/**
	 * These stay 0, 0 and null when the screen opens without extras, and getBody turns that into
	 * its default item.
	 */
	private int upgradeto = 0;
	private int paytype = 0;
	private String rapidPrice = null;

	private IWXAPI api = null;
	private PayReq req = null;
	private String resultStr = null;
	private Thread thread = null;

	/**
	 * Message codes for handlerlist. The literals 10 and 5011 are used as codes too, and 5011
	 * matches the server's ret for an expired login.
	 */
	private final int WXPAYREQUEST = 0;
	private final int WXPAYREQUESTFAILE = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_to_rapid_recharge);
		initJyyTop();
		init();
	}

	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WXPAYREQUEST:
				// Registers the app id before each send, then closes this screen once the order
				// has been handed over.
				api.registerApp(APP_ID);
				api.sendReq(req);
				finish();
				break;
			case WXPAYREQUESTFAILE:
				// resultStr holds the result text from the server's payload.
				showToast(resultStr);
				break;
			case 10:// 连接异常
				showToast(getResources().getString(R.string.kong));
				break;
			case 5011:
				showToast("登录失效，请重新登录");
				// Clearing the token makes the confirm button open the login screen again until a
				// new token is stored.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:
			finish();
			break;
		case R.id.to_rapid_recharge_btn_ok:
			// An empty token leads to login and no network leads to a toast; only with both
			// present is the order sent.
			if (TextUtils.isEmpty(App.getInstance().getAut())) {
				openActivity(LoginActivity.class);
			} else if (!NetUtil.checkNet(ToRapidWayActivity.this)) {
				showToast("没有网络,请稍后再试");
			} else {
				sendWXPayAsyn();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			upgradeto = extras.getInt("upgradeto");
			paytype = extras.getInt("paytype");
			rapidPrice = extras.getString("rapidPrice");
		}
		api = WXAPIFactory.createWXAPI(this, APP_ID);
		textview_title = (TextView) findViewById(R.id.textview_title);
		to_rapid_recharge_btn_ok = (TextView) findViewById(R.id.to_rapid_recharge_btn_ok);
	}

	@Override
	protected void onResload() {
		// textview_title shows the body, followed by four spaces and the price when one was
		// passed.
		include_yqz_text.setText("支付");
		String text = getBody();
		if (!TextUtils.isEmpty(rapidPrice)) {
			text = text + "    ￥" + rapidPrice;
		}
		textview_title.setText(text);
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		to_rapid_recharge_btn_ok.setOnClickListener(this);
	}

	/** What the order pays for, by paytype. */
	private String getBody() {
		switch (paytype) {
		case 1:// upgradeto: the levels bought above the user's own
			// The target level is the user's current level plus upgradeto, so level 2 with
			// upgradeto 1 gives "VIP3".
			return "VIP" + (Integer.valueOf(App.getInstance().getVipLevel()) + upgradeto);
		case 2:
			return "乐币";
		case 3:
			return "商家特权";
		default:
			return "感恩果";
		}
	}

	/****************************************************************
	 * 微信支付下单 发送
	 ***************************************************************/
	public void sendWXPayAsyn() {
		// The network call runs off the main thread; its results come back only through
		// handlerlist.
		thread = new Thread() {
			@Override
			public void run() {
				wXPayAction();
			}
		};
		thread.start();
	}

	public void wXPayAction() {
		WXPayRequest request = new WXPayRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		// 参数
		WXPayRequestParameter parameter = new WXPayRequestParameter();
		parameter.setBody(getBody());
		// With paytype 1, upgradeto 2 and price "30" this gives "1,2,30"; a null price leaves the
		// last field empty, as in "1,2,".
		parameter.setAttch(paytype + "," + upgradeto + "," + (rapidPrice == null ? "" : rapidPrice));
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		// API调用
		JSONObject responseObject = null;
		try {
			// Either caught exception leaves responseObject null, and that is reported below as
			// code 10.
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (responseObject != null) {
			// 根据返回的响应信息判断调用是否成功
			int ret;
			try {
				ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					WXPayResponse response = new WXPayResponse();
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
					WXPayResponsePayload payload = (WXPayResponsePayload) response.getPayload();

					resultStr = payload.getResult();
					// Only a registState of 0 yields a PayReq; a null or any other value shows
					// resultStr instead.
					if (payload.getRegistState() != null && payload.getRegistState() == 0) {
						req = new PayReq();
						req.appId = APP_ID;
						req.partnerId = payload.getMch_id();
						req.prepayId = payload.getPrepayid();
						req.nonceStr = payload.getNonce_str();
						req.timeStamp = payload.getTime();
						// packageValue is a fixed value; every other field is copied from the
						// payload as the server sent it, sign included.
						req.packageValue = "Sign=WXPay";
						req.sign = payload.getSign();
						handlerlist.sendEmptyMessage(WXPAYREQUEST);
					} else {
						handlerlist.sendEmptyMessage(WXPAYREQUESTFAILE);
					}
				} else if (ret == 5011) {
					// 认证过期
					handlerlist.sendEmptyMessage(5011);
				} else {
					// 连接异常 / 其他失败
					handlerlist.sendEmptyMessage(10);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
				handlerlist.sendEmptyMessage(10);
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}
}

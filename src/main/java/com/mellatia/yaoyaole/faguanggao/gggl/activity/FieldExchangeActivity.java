/*
 * Confirms an on-site exchange order with the server and reports the outcome as a toast. The order
 * code comes either from the text input or from the scanner screen started with request code 1.
 * Both paths store it in ordercode and call sendMerOkSpotOrderAsyn, which runs
 * merOkSpotOrderAction on a new thread. That method sends the code with the current authentication
 * token, turns the response's ret value into a message code and posts it to handlerlist. On the
 * main thread, handlerlist shows a toast, or for 5011 clears the token and opens the login screen.
 */
package com.mellatia.yaoyaole.faguanggao.gggl.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.MerOkSpotOrder.MerOkSpotOrderRequest;
import com.qualezo.yyl.protocol.MerOkSpotOrder.MerOkSpotOrderRequestParameter;
import com.qualezo.yyl.protocol.MerOkSpotOrder.MerOkSpotOrderResponse;
import com.qualezo.yyl.protocol.MerOkSpotOrder.MerOkSpotOrderResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.view.CleareditTextView;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.DuiHuanActivity;

/**
 * 现场兑换
 */

public class FieldExchangeActivity extends BaseActivity {
	private ScrollView fragkan_sv = null;

	private LinearLayout activity_field_exchange_scanner = null;
	private CleareditTextView select_field_exchage_input = null;
	private TextView activity_field_exchange_input_ok = null;
	private RelativeLayout select_field_exchage_all = null;
	/**
	 * Order code of the latest request; written on the UI thread before each send and read by the
	 * worker thread when it builds the request.
	 */
	private String ordercode = null;
	
	/**
	 * Result from the last parsed response; the worker sets it before posting
	 * MEROKSPOTORDERACTION, so the handler reads the value for that reply.
	 */
	private boolean flag = false;

	private Thread thread = null;
	/**
	 * Message code for a parsed ret 0 response; it has nothing to do with the scanner request
	 * code, although both equal 1.
	 */
	private final int MEROKSPOTORDERACTION = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_field_exchange);
		init();
	}

	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MEROKSPOTORDERACTION:
				if(flag){
				
				
				showToast("现场兑换成功");
				} else {
					showToast("订单不存在或已兑换");
				}
				break;
			// Session expired: the token is set to empty before opening LoginActivity, so later
			// requests do not reuse the old one.
			case 5011:
				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			// Posted both for ret 500 and when no response object was obtained at all.
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			case 5004:
				showToast("兑换失败，请稍后重试");
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_field_exchange_scanner:
			Intent intent = new Intent();
			intent.setClass(FieldExchangeActivity.this, MipcaActivityCapture.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, 1);
			break;
		case R.id.activity_field_exchange_input_ok:
			
			// Only a non-empty code is sent; an empty field shows a prompt and makes no request.
			ordercode = select_field_exchage_input.getText().toString();
			if (!TextUtils.isEmpty(ordercode)) {
				sendMerOkSpotOrderAsyn();
			} else {
				showToast("请输入订单号");
			}
			
			break;
		case R.id.select_field_exchage_all:
			Bundle bundle = new Bundle();
			bundle.putInt("DuiHuan", 2);
			openActivityIn(DuiHuanActivity.class, bundle);
			break;
		case R.id.include_yqz_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		initJyyTop();

		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);

		activity_field_exchange_scanner = (LinearLayout) findViewById(R.id.activity_field_exchange_scanner);
		select_field_exchage_input = (CleareditTextView) findViewById(R.id.select_field_exchage_input);
		activity_field_exchange_input_ok = (TextView) findViewById(R.id.activity_field_exchange_input_ok);
		select_field_exchage_all = (RelativeLayout) findViewById(R.id.select_field_exchage_all);

	}

	@Override
	protected void onResload() {

		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

		include_yqz_text.setText("现场兑换管理");

	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);

		activity_field_exchange_scanner.setOnClickListener(this);
		select_field_exchage_all.setOnClickListener(this);
		activity_field_exchange_input_ok.setOnClickListener(this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				// The scanner returns its decoded text under the result extra, and that text is
				// used as the order code unchanged.
				ordercode = data.getStringExtra("result");
				if (!TextUtils.isEmpty(ordercode)) {
					sendMerOkSpotOrderAsyn();
				} else {
					showToast("二维码不正确，请重新扫描");
				}
				System.out.println("ordercode:" + ordercode);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * 方法描述：在后台线程中确认订单
	 */
	public void sendMerOkSpotOrderAsyn() {
		// Keeps network work off the UI thread; each call starts a fresh thread and neither waits
		// for nor stops an earlier one.
		thread = new Thread() {
			@Override
			public void run() {
				merOkSpotOrderAction();
			}
		};
		thread.start();
	}

	/**
	 * 方法描述：确认现场兑换订单
	 */
	public void merOkSpotOrderAction() {
		MerOkSpotOrderRequest request = new MerOkSpotOrderRequest();
		MerOkSpotOrderRequestParameter parameter = new MerOkSpotOrderRequestParameter();
		request.setAuthenticationToken(App.getInstance().getAut());
		
		parameter.setOrderCode(ordercode);
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);

		JSONObject responseObject = null;
		try {
			// Any failure while sending is only printed, which leaves responseObject null so the
			// code below posts message 10.
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null != responseObject) {
			try {
				// ret decides the branch: 0 parses the payload, 500 maps to message 10, 5011 to
				// 5011, and any other value to 5004. A JSONException here posts nothing, so no
				// toast appears.
				int ret = (Integer) responseObject.get("ret");

				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					MerOkSpotOrderResponse response = new MerOkSpotOrderResponse();
					try {
						// A malformed or incomplete success response is reported as 5004, and the
						// method returns before the payload is read.
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(5004);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(5004);
						return;
					}

					MerOkSpotOrderResponsePayload payload = (MerOkSpotOrderResponsePayload) response
							.getPayload();

					flag = payload.isFlag();
					handlerlist.sendEmptyMessage(MEROKSPOTORDERACTION);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);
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
}

/*
 * Runs a checkout screen for a single item. onResload reads the count limit, unit price, mode and
 * display data from the launching intent. The user can change the count between 1 and numInt, and
 * the totals are recalculated as fudou times num. On pay, a background thread sends either a
 * mail-order request (duihuan is 1, which needs Raid) or a spot-order request. The worker writes
 * flag or msgStr and posts a code to handlerlist, which runs on the main thread, clears paying and
 * reports the outcome.
 */
package com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.ToGenerateMailOrders.ToGenerateMailOrdersRequest;
import com.qualezo.yyl.protocol.ToGenerateMailOrders.ToGenerateMailOrdersRequestParameter;
import com.qualezo.yyl.protocol.ToGenerateMailOrders.ToGenerateMailOrdersResponse;
import com.qualezo.yyl.protocol.ToGenerateMailOrders.ToGenerateMailOrdersResponsePayload;
import com.qualezo.yyl.protocol.ToGenerateSpotOrders.ToGenerateSpotOrdersRequest;
import com.qualezo.yyl.protocol.ToGenerateSpotOrders.ToGenerateSpotOrdersRequestParameter;
import com.qualezo.yyl.protocol.ToGenerateSpotOrders.ToGenerateSpotOrdersResponse;
import com.qualezo.yyl.protocol.ToGenerateSpotOrders.ToGenerateSpotOrdersResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SettlementActivity extends BaseActivity {
	
	
	/**
	 * Static, so the value outlives this instance. onStart re-reads it whenever the screen becomes
	 * visible, so a value set while another screen was on top shows up in the label. Null or empty
	 * counts as no contact chosen.
	 */
	public static String Raid=null;

	private ScrollView fragkan_sv = null;

	private RelativeLayout sc_settlement_ren = null;
	private RelativeLayout sc_settlement_fangshi_view = null;
	private View sc_settlement_fangshi_view_view = null;
	private ImageView sc_settlement_dingdantu = null;
	private ImageView sc_settlement_jian = null;
	private ImageView sc_settlement_jia = null;
	private TextView sc_settlement_dingdanming = null;
	private TextView sc_settlement_x = null;
	private TextView sc_settlement_dingdanjia = null;
	private TextView sc_settlement_jiesuanjia = null;
	private TextView sc_settlement_zhifu = null;

	private TextView sc_settlement_ren_tv = null;
	private EditText sc_settlement_geshu = null;
	

	private LinearLayout sc_settlement_view = null;

	/**
	 * Written by the worker thread from the response payload, and read by the handler for code 1
	 * to choose between success and failure.
	 */
	private boolean flag = false;
	/**
	 * Set just before a worker thread starts and cleared by the handler on any message, so further
	 * pay taps are ignored until a result arrives.
	 */
	private boolean paying = false;// 下单中，防止重复提交
	/**
	 * The current count, kept between 1 and numInt by the buttons and the typed-count clamp.
	 */
	private int num = 1;
	private int numInt = 1;
	/**
	 * The per-unit price. Both total labels show fudou * num, e.g. 2.5 * 3 gives "7.5福豆".
	 */
	private double fudou = 0.0;

	/**
	 * Holds the server's msg text for ret 500. It is set on the worker thread before code 2 is
	 * posted.
	 */
	private String msgStr = null;

	/**
	 * A value of 1 selects the mail-order path and shows the contact views. Any other value uses
	 * the spot-order path.
	 */
	private int duihuan = 0;

	private Thread thread=null;

	private final static int SERVER500 = 2;
	private final int USERLOGINREQUEST = 0x01;// 重新登录返回意图
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		public void handleMessage(Message msg) {
			// Done before the switch, so every outcome, including unknown codes, re-enables the
			// pay button.
			paying = false;
			switch (msg.what) {
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			case 5011:
				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			case SERVER500:
				showToast(msgStr);
				break;
			case 1:
				if (flag) {
					showToast("支付成功");
					openActivity(PayCompletionActivity.class);
					finish();
					// Cleared on success so the next checkout starts with no contact chosen.
					Raid=null;
				} else {
					showToast("支付失败");
				}
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shangcheng_settlement);
		initJyyTop();
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sc_settlement_ren:
			Bundle id = new Bundle();
			id.putInt("onePerson", 11);
			openActivityIn(DiZhiActivity.class, id);
			break;
		case R.id.sc_settlement_jian:
			
			// The count floors at 1: tapping minus at 1 gives 0, which is reset to 1.
			num--;
			if (num == 0) {
				num = 1;
			}
			sc_settlement_x.setText("x" + num);
			sc_settlement_geshu.setText(""+num);
			sc_settlement_dingdanjia.setText(fudou * num + "福豆");
			sc_settlement_jiesuanjia.setText(fudou * num + "福豆");
			break;
		case R.id.sc_settlement_jia:
		
			// The count caps at numInt: with numInt 3 and num 3, tapping plus gives 4, which is
			// set back to 3 and a toast is shown.
			num++;
			if (num > numInt) {
				num = numInt;
				showToast("超过兑换上限");
			}
			sc_settlement_x.setText("x" + num);
			sc_settlement_geshu.setText(""+num);
			sc_settlement_dingdanjia.setText(fudou * num + "福豆");
			sc_settlement_jiesuanjia.setText(fudou * num + "福豆");
			break;
		case R.id.sc_settlement_zhifu:
			if (!paying) {
				String typed = sc_settlement_geshu.getText().toString().trim();// 手输的个数也算
				if (typed.matches("\\d+")) {
					try {
						// Only all-digit text is applied, clamped to the range 1 to numInt: "0"
						// becomes 1, and "9" with numInt 3 becomes 3. A digit string too long for
						// an int throws and falls back to numInt. Empty or non-digit text leaves
						// num as it was.
						num = Math.max(1, Math.min(numInt, Integer.parseInt(typed)));
					} catch (NumberFormatException e) {
						num = numInt;
					}
				}
				if (duihuan == 1) { // 实物
					// paying stays false here, so the user can pick a contact and tap again.
					if (TextUtils.isEmpty(Raid)) {
						showToast("请选择收货联系人");
					} else {
						paying = true;
						sendToGenerateMailOrdersAsyn();
					}
				} else {
					// The spot-order path needs no contact, so it sends at once.
					paying = true;
					sendToGenerateSpotOrdersAsyn();}
				
			}
			break;
		case R.id.include_yqz_back:
			// Raid is cleared on this exit, as in onBackPressed and after a successful order.
			Raid=null;
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, including when the screen returns to the front.
		if(!TextUtils.isEmpty(Raid)){
			sc_settlement_ren_tv.setText("收货人信息已选择");
		}else {
			sc_settlement_ren_tv.setText("请先填写收货人信息");
		}

	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Cleared after super, which closes the screen, so a stale contact does not carry over to
		// the next checkout.
		Raid=null;
	}
	@Override
	protected void onInitData() {
		// Binds every view field. This must run before onResload and setMyViewClick, which
		// dereference these fields.
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		sc_settlement_view = (LinearLayout) findViewById(R.id.sc_settlement_view);
		sc_settlement_ren = (RelativeLayout) findViewById(R.id.sc_settlement_ren);
		sc_settlement_fangshi_view = (RelativeLayout) findViewById(R.id.sc_settlement_fangshi_view);
		sc_settlement_fangshi_view_view = (View) findViewById(R.id.sc_settlement_fangshi_view_view);
		sc_settlement_dingdantu = (ImageView) findViewById(R.id.sc_settlement_dingdantu);
		sc_settlement_jian = (ImageView) findViewById(R.id.sc_settlement_jian);
		sc_settlement_jia = (ImageView) findViewById(R.id.sc_settlement_jia);
		
		sc_settlement_geshu = (EditText) findViewById(R.id.sc_settlement_geshu);
		sc_settlement_dingdanming = (TextView) findViewById(R.id.sc_settlement_dingdanming);
		sc_settlement_x = (TextView) findViewById(R.id.sc_settlement_x);
		sc_settlement_ren_tv = (TextView) findViewById(R.id.sc_settlement_ren_tv);
		sc_settlement_dingdanjia = (TextView) findViewById(R.id.sc_settlement_dingdanjia);
		sc_settlement_jiesuanjia = (TextView) findViewById(R.id.sc_settlement_jiesuanjia);

		sc_settlement_zhifu = (TextView) findViewById(R.id.sc_settlement_zhifu);

	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("订单结算");
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);

		// num and numInt both come from the "numInt" extra, so the count starts at its maximum. A
		// missing extra gives 1.
		num = getIntent().getIntExtra("numInt", 1);
		numInt = num;
		// A missing extra defaults to 1, meaning mail mode. A missing price defaults to 1.0.
		duihuan = getIntent().getIntExtra("duihuan", 1);
		fudou = getIntent().getDoubleExtra("fudou", 1.0);
		ImageLoader.getInstance().displayImage(
				getIntent().getStringExtra("img"), sc_settlement_dingdantu,
				options);
		sc_settlement_dingdanming.setText(getIntent().getStringExtra("name"));
		sc_settlement_x.setText("x" + num);
	
		sc_settlement_geshu.setText(""+num);
		
		sc_settlement_dingdanjia.setText(fudou * num + "福豆");
		sc_settlement_jiesuanjia.setText(fudou * num + "福豆");
		// The contact row and its related views appear only in mail mode.
		if (duihuan == 1) {
			sc_settlement_view.setVisibility(View.VISIBLE);
			sc_settlement_fangshi_view.setVisibility(View.VISIBLE);
			sc_settlement_fangshi_view_view.setVisibility(View.VISIBLE);
		} else {
			sc_settlement_view.setVisibility(View.GONE);
			sc_settlement_fangshi_view.setVisibility(View.GONE);
			sc_settlement_fangshi_view_view.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		sc_settlement_zhifu.setOnClickListener(this);
		sc_settlement_jia.setOnClickListener(this);
		sc_settlement_jian.setOnClickListener(this);
		sc_settlement_ren.setOnClickListener(this);
	}

	/**
	 * The send blocks on the network, so it runs off the main thread. Its result comes back only
	 * through handlerlist. The thread field holds the latest worker.
	 */
	public void sendToGenerateMailOrdersAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				toGenerateMailOrdersAction();
			}
		};
		thread.start();
	}

	/**
	 * 接受实物线上生成订单请求的Action
	 */
	public void toGenerateMailOrdersAction() {

		ToGenerateMailOrdersRequest request = new ToGenerateMailOrdersRequest();
		request.setAuthenticationToken(App.getInstance().getAut());

		ToGenerateMailOrdersRequestParameter parameter = new ToGenerateMailOrdersRequestParameter();
		// Read when the worker runs, so a typed count already clamped in onClick is used, e.g. 3 *
		// 2.5 gives a price of 7.5.
		parameter.setPrice(num * fudou);
		parameter.setCount(num);
		parameter.setGid(getIntent().getStringExtra("gid"));
		parameter.setMerid(getIntent().getStringExtra("Merid"));
		// Raid is read from the static field at send time.
		parameter.setRaid(Raid);
		parameter.setPayway("银元支付");

		request.setParameter(parameter);

		/** 请求发送 */
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		// A failure while building or sending leaves responseObject null, which leads to code 10
		// below.
		try {
			responseObject = sender.send(new JSONObject(request
					.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		/** 对返回结果进行判断是否为空 */
		if (responseObject != null) {
			try {
				/** 取出返回结果中的错误业务码 */
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				/** 对业务码进行分支判断 */
				if (ret == 0) {
					/** 服务端执行成功 */
					ToGenerateMailOrdersResponse response = new ToGenerateMailOrdersResponse();
					try {
						// A parse failure posts 10 and returns, so flag keeps its earlier value
						// and code 1 is never sent.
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
					ToGenerateMailOrdersResponsePayload payload = (ToGenerateMailOrdersResponsePayload) response
							.getPayload();
					// Assigned before code 1 is posted, so the handler reads the new value.
					flag = payload.isFlag();

					handlerlist.sendEmptyMessage(1);

				} else if (ret == 500) {
					// Stored before posting, so the handler shows this response's text.
					msgStr = responseObject.get("msg").toString();
					handlerlist.sendEmptyMessage(SERVER500);
				} else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);
				} else {
					/** 其他业务返回码 */
					handlerlist.sendEmptyMessage(5004);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				// A missing or unreadable ret also ends in code 10.
				handlerlist.sendEmptyMessage(10);
			}
		} else {
			/** 对返回结果为空判断 */
			handlerlist.sendEmptyMessage(10);
		}

	}

	/**
	 * The spot-order counterpart of sendToGenerateMailOrdersAsyn, with the same threading and
	 * result path.
	 */
	public void sendToGenerateSpotOrdersAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				toGenerateSpotOrdersAction();
			}
		};
		thread.start();
	}

	/**
	 * 接受现货生成订单请求的Action
	 */
	public void toGenerateSpotOrdersAction() {

		ToGenerateSpotOrdersRequest request = new ToGenerateSpotOrdersRequest();
		request.setAuthenticationToken(App.getInstance().getAut());

		ToGenerateSpotOrdersRequestParameter parameter = new ToGenerateSpotOrdersRequestParameter();
		// Same price formula as the mail order. No Raid is sent, and the payway string differs.
		parameter.setPrice(num * fudou);
		parameter.setCount(num);
		parameter.setGid(getIntent().getStringExtra("gid"));
		parameter.setMerid(getIntent().getStringExtra("Merid"));
		parameter.setPayway("福豆支付");

		request.setParameter(parameter);

		/** 请求发送 */
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		// As in the mail path, a send failure leaves responseObject null, which is reported as
		// code 10.
		try {
			responseObject = sender.send(new JSONObject(request
					.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		/** 对返回结果进行判断是否为空 */
		if (responseObject != null) {
			// The ret codes map to the same handler codes as in toGenerateMailOrdersAction.
			try {
				/** 取出返回结果中的错误业务码 */
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				/** 对业务码进行分支判断 */
				if (ret == 0) {
					/** 服务端执行成功 */
					ToGenerateSpotOrdersResponse response = new ToGenerateSpotOrdersResponse();
					try {
						// A parse failure posts 10 and returns before flag is touched.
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
					ToGenerateSpotOrdersResponsePayload payload = (ToGenerateSpotOrdersResponsePayload) response
							.getPayload();
					// Written before code 1 is posted so the handler sees it.
					flag = payload.isFlag();

					handlerlist.sendEmptyMessage(1);

				} else if (ret == 500) {
					// Set before posting SERVER500 so the handler's toast shows it.
					msgStr = responseObject.get("msg").toString();
					handlerlist.sendEmptyMessage(SERVER500);
				} else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);
				} else {
					/** 其他业务返回码 */
					handlerlist.sendEmptyMessage(5004);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				// Any JSON error while reading ret or msg is reported as code 10.
				handlerlist.sendEmptyMessage(10);
			}
		} else {
			/** 对返回结果为空判断 */
			handlerlist.sendEmptyMessage(10);
		}

	}

}

/*
 * Shows one question entry passed in by the caller, with its reply and state, and lets the user
 * delete it or open the follow-up screen. The entry arrives as Intent extras read in onStart, so
 * the views are refilled each time the screen becomes visible. Deleting goes through a
 * confirmation dialog; userRemoveCustomAction then runs on a worker thread, sends the id with the
 * auth token, and reports a message code to handlerlist on the UI thread. An expired login clears
 * the stored token and opens the login screen.
 */
package com.mellatia.yaoyaole.kefu.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.UserRemoveCustom.UserRemoveCustomRequest;
import com.qualezo.yyl.protocol.UserRemoveCustom.UserRemoveCustomRequestParameter;
import com.qualezo.yyl.protocol.UserRemoveCustom.UserRemoveCustomResponse;
import com.qualezo.yyl.protocol.UserRemoveCustom.UserRemoveCustomResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.GetTimeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class KehuXqActivity extends BaseActivity {

	private ScrollView fragkan_sv = null;
	private Button zhuijiabtn;
	private ImageView kehutx = null;
	private LinearLayout huifu_ll = null;
	private TextView wenti = null;
	private TextView huifu = null;
	private TextView zhuijia = null;
	private TextView wentisj = null;
	private TextView huifusj;
	private TextView zhuijiasj;
	private TextView biaoti = null;
	private TextView jiejue = null;
	private String resultStr = null;
	/**
	 * Id of the entry to delete; it is 0 when the Intent lacks the idStr extra.
	 */
	private int idStr = 0;
	private int state = 0;
	private String title = null;
	private String ask = null;
	private String reply = null;
	private String asktime = null;
	private String replytime = null;

	/**
	 * A new dialog is assigned here on each delete click.
	 */
	protected Dialog dialog = null;
	private Thread thread = null;

	private final int USERLOGINREQUEST = 1;// 删除成功
	private final int USERLOGINREQUESTFAILE = 2;// 失败

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kehu_xq);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:
			finish();
			break;
		case R.id.include_yqz_sjxq:
			TiShiDialog().show(); // 显示提示框
			break;
		case R.id.zhuijiabtn:
			openActivity(KehuZjActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * 提示框：是否删除此条信息
	 */
	protected Dialog TiShiDialog() {
		// Only the positive button starts the removal thread; the negative button adds nothing
		// beyond the dialog's own dismissal, so no request is sent.
		dialog = new AlertDialog.Builder(this)
				.setTitle("是否删除")
				.setMessage("删除这条信息")
				.setPositiveButton("确定删除",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								sendUserRemoveCustomAsyn();
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).create();
		return dialog;
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Read on every onStart, not only in onCreate, so the entry is shown again when the user
		// returns from KehuZjActivity; missing string extras are null and missing ints become 0.
		idStr = getIntent().getIntExtra("idStr", 0);
		title = getIntent().getStringExtra("title");
		ask = getIntent().getStringExtra("ask");
		reply = getIntent().getStringExtra("reply");

		asktime = getIntent().getStringExtra("asktime");
		replytime = getIntent().getStringExtra("replytime");
		state = getIntent().getIntExtra("state", 0);

		// 状态：0未回复，1已回复
		wenti.setText(ask);
		huifu.setText(reply);

		// 修改时间格式
		huifusj.setText(GetTimeUtil.getTime(replytime));
		wentisj.setText(GetTimeUtil.getTime(asktime));

		biaoti.setText(title);

		// Only 0 and 1 are handled: 0 hides the reply block and marks the state red, 1 shows it in
		// green; any other state leaves both views as the layout defines them.
		if (state == 0) {
			jiejue.setText("未回复");
			jiejue.setTextColor(getResources().getColor(R.color.red));

			huifu_ll.setVisibility(View.GONE);
		} else if (state == 1) {
			jiejue.setText("已回复");
			jiejue.setTextColor(getResources().getColor(R.color.green));

			huifu_ll.setVisibility(View.VISIBLE);
		}

		// 头像
		ImageLoader.getInstance().displayImage(App.getInstance().getHeadUrl(),
				kehutx, options);

	}

	@Override
	protected void onInitData() {
		initJyyTop();

		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		zhuijiabtn = (Button) findViewById(R.id.zhuijiabtn);
		wenti = (TextView) findViewById(R.id.wenti);
		huifu = (TextView) findViewById(R.id.huifu);
		zhuijia = (TextView) findViewById(R.id.zhuijia);
		wentisj = (TextView) findViewById(R.id.wentisj);
		huifusj = (TextView) findViewById(R.id.huifusj);
		zhuijiasj = (TextView) findViewById(R.id.zhuijiasj);
		biaoti = (TextView) findViewById(R.id.biaoti);
		jiejue = (TextView) findViewById(R.id.jiejue);
		kehutx = (ImageView) findViewById(R.id.kehutx);
		huifu_ll = (LinearLayout) findViewById(R.id.huifu_ll);

	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("详情");
		include_yqz_sjxq.setText("删除");
		include_yqz_sjxq.setVisibility(View.VISIBLE);

		// Scrolls to the top and turns off overscroll effects for the scroll view.
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		include_yqz_sjxq.setOnClickListener(this);
		zhuijiabtn.setOnClickListener(this);
		// The question, reply and follow-up text views are registered too, but onClick has no case
		// for them, so their clicks fall to default and do nothing.
		wenti.setOnClickListener(this);
		huifu.setOnClickListener(this);
		zhuijia.setOnClickListener(this);

	}

	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case USERLOGINREQUEST:
				finish();
				showToast(resultStr);

				break;
			case USERLOGINREQUESTFAILE:
				showToast(resultStr);

				break;
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			case 5004:
				showToast("未知错误");
				break;
			case 5011:
				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			}
		}
	};

	public void sendUserRemoveCustomAsyn() {
		thread = new Thread() {
			public void run() {
				userRemoveCustomAction();
			};
		};
		thread.start();
	}

	/**
	 * ret decides the code: 0 parses the payload and sends 1 or 2 by registState, 500 sends 10,
	 * 5011 sends 5011, anything else 5004, so ret=401 shows the unknown-error toast. A null
	 * response also sends 10, while a JSONException only prints its trace and sends no message.
	 */
	public void userRemoveCustomAction() {

		// 封装对象
		UserRemoveCustomRequest request = new UserRemoveCustomRequest();
		UserRemoveCustomRequestParameter parameter = new UserRemoveCustomRequestParameter();
		request.setAuthenticationToken(App.getInstance().getAut());
		parameter.setId(idStr);
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.1:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(
					request.toJSONString()));

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			try {

				int ret = (Integer) responseObject.get("ret");

				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					UserRemoveCustomResponse response = new UserRemoveCustomResponse();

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

					UserRemoveCustomResponsePayload payload = (UserRemoveCustomResponsePayload) response
							.getPayload();

					// Stored before the code is sent so handleMessage can show the server's text
					// for both 1 and 2.
					resultStr = payload.getResult();
					if (payload.getRegistState() == 0) {// 成功

						handlerlist.sendEmptyMessage(USERLOGINREQUEST);

					} else// 失败
					{
						handlerlist.sendEmptyMessage(USERLOGINREQUESTFAILE);

					}

				} else if (ret == 500)// 服务器异常
				{
					handlerlist.sendEmptyMessage(10);
				} else if (ret == 5011)// token失效
				{
					handlerlist.sendEmptyMessage(5011);
				} else// 未知错误
				{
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

/*
 * Lets the user submit a question made of a title and content. onClick reads and checks both
 * fields on the UI thread, then sendUserAskCustomAsyn runs userAskCustomAction on a new thread,
 * which builds the request with the app's auth token, sends it and turns the reply into a message
 * code. handlerlist, created on the UI thread, turns each code into a toast and closes the screen
 * on success. titleStr, contentStr and resultStr are the state shared between the two threads.
 */
package com.mellatia.yaoyaole.kefu.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.UserAskCustom.UserAskCustomRequest;
import com.qualezo.yyl.protocol.UserAskCustom.UserAskCustomRequestParameter;
import com.qualezo.yyl.protocol.UserAskCustom.UserAskCustomResponse;
import com.qualezo.yyl.protocol.UserAskCustom.UserAskCustomResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.view.CleareditTextView;

public class KehuTwActivity extends BaseActivity {

	private CleareditTextView EditTextbiaoti = null;
	private EditText EditTextneirong = null;

	private String titleStr = null;
	private String contentStr = null;
	/**
	 * Result text from the server, written on the worker thread before the message that shows it
	 * is sent.
	 */
	private String resultStr = null;
	private Thread thread = null;
	/**
	 * Message codes passed from the worker thread to handlerlist; code 10 is used for every
	 * network, parse or unexpected-ret failure.
	 */
	private final int USERLOGINREQUEST = 1;// 提问成功
	private final int USERLOGINREQUESTFAILE = 2;// 失败

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kehu_tw);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:
			finish();
			break;
		case R.id.include_yqz_sjxq:
			// Both fields are copied into strings here on the UI thread, because the worker thread
			// later reads titleStr and contentStr rather than the views.
			titleStr = EditTextbiaoti.getText().toString();

			contentStr = EditTextneirong.getText().toString();

			// 验证是否为空
			if (isTextReplaceAll(titleStr)) {
				showToast("标题不能为空");
				return;
			}
			if (isTextReplaceAll(contentStr)) {
				showToast("内容不能为空");
				return;
			}
			sendUserAskCustomAsyn();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		EditTextbiaoti = (CleareditTextView) findViewById(R.id.EditTextbiaoti);
		EditTextneirong = (EditText) findViewById(R.id.EditTextneirong);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("提问");
		include_yqz_sjxq.setText("提交");
		include_yqz_sjxq.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		include_yqz_sjxq.setOnClickListener(this);
	}

	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case USERLOGINREQUEST:
				showToast(resultStr);
				finish();
				break;
			case USERLOGINREQUESTFAILE:
				showToast(resultStr);

				break;
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			}
		}
	};

	public void sendUserAskCustomAsyn() {
		thread = new Thread() {
			public void run() {
				userAskCustomAction();
			};
		};
		thread.start();
	}

	/**
	 * Runs on the worker thread. A null response yields code 10; ret 0 parses the payload and
	 * yields 1 when registState is 0, else 2; ret 500, any other ret, a missing ret or a parse
	 * error all yield 10. For example ret=0 with registState=3 shows the server's result text and
	 * leaves the form open.
	 */
	public void userAskCustomAction() {

		// 封装对象
		UserAskCustomRequest request = new UserAskCustomRequest();
		UserAskCustomRequestParameter parameter = new UserAskCustomRequestParameter();
		request.setAuthenticationToken(App.getInstance().getAut());

		parameter.setTitle(titleStr);
		parameter.setContent(contentStr);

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
					UserAskCustomResponse response = new UserAskCustomResponse();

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

					UserAskCustomResponsePayload payload = (UserAskCustomResponsePayload) response
							.getPayload();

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
				} else// 未知错误
				{
					handlerlist.sendEmptyMessage(10);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				handlerlist.sendEmptyMessage(10);
			}

		} else {
			handlerlist.sendEmptyMessage(10);
		}

	}
}

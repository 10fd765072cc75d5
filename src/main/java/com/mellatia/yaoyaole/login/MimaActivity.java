/*
 * Last password step, shared by three flows chosen by the zhuceorwangji extra: 1 registers a new
 * account, 2 resets a forgotten password, and 3 changes the password. When both entries are
 * non-empty and equal, onClick starts a worker thread for the chosen flow. Each worker builds its
 * protocol request from mimaStr and phoneNumStr, sends it, and maps the reply to a message code
 * for the main-thread Handler. After success the same flag picks the next screen: LoginActivity
 * for 1 and 2, GeRenSheZhiActivity for 3. Registration saves its token as a temporary token, and
 * LoginActivity's onStart turns that into the live session.
 */
package com.mellatia.yaoyaole.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.UserFindPass.UserFindPass2Request;
import com.qualezo.yyl.protocol.UserFindPass.UserFindPass2RequestParameter;
import com.qualezo.yyl.protocol.UserFindPass.UserFindPass2Response;
import com.qualezo.yyl.protocol.UserFindPass.UserFindPass2ResponsePayload;
import com.qualezo.yyl.protocol.UserModifiPass.UserModifiPass2Request;
import com.qualezo.yyl.protocol.UserModifiPass.UserModifiPass2RequestParameter;
import com.qualezo.yyl.protocol.UserModifiPass.UserModifiPass2Response;
import com.qualezo.yyl.protocol.UserModifiPass.UserModifiPass2ResponsePayload;
import com.qualezo.yyl.protocol.UserRegist.UserRegistRequest2;
import com.qualezo.yyl.protocol.UserRegist.UserRegistRequestParameter2;
import com.qualezo.yyl.protocol.UserRegist.UserRegistResponse2;
import com.qualezo.yyl.protocol.UserRegist.UserRegistResponsePayload2;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.geren.pager.GeRenSheZhiActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.view.CleareditTextView;

/**
 * 请输入密码
 *
 */
public class MimaActivity extends BaseActivity {

	private ScrollView fragkan_sv = null;
	private CleareditTextView mima = null;
	private CleareditTextView mima_r = null;
	private TextView ok = null;

	/**
	 * Captured in onClick; the workers send only mimaStr, because mima_rStr is used just for the
	 * match check.
	 */
	private String mimaStr = null;
	private String mima_rStr = null;
	/**
	 * Taken from the intent extras in onStart along with the zhuceorwangji flag.
	 */
	private String phoneNumStr = null;
	private String resultStr = null;
	// 注册、忘记密码或修改密码
	private int zhuceorwangji = 0;
	// 请求线程
	private Thread thread = null;
	// userlogin
	private final int USERLOGINREQUEST = 0;// 成功
	/**
	 * Success is code 0 in this class but 1 in LoginActivity. A code only has to be unique within
	 * its own Handler, which here also uses 10, 5011 and 5004.
	 */
	private final int USERLOGINREQUESTFAILE = 2;// 失败

	// 线程接收器
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		// Runs on the main thread. On success it shows the server text, opens the screen that
		// matches the flag and closes itself. With a flag outside 1 to 3 it only closes.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 请求成功
			case USERLOGINREQUEST:
				showToast(resultStr);
				switch (zhuceorwangji) {
				case 1:// 注册
					// 跳转登录界面
					openActivity(LoginActivity.class);
					break;
				case 2:// 忘记密码
					openActivity(LoginActivity.class);
					break;
				case 3://修改密码
					openActivity(GeRenSheZhiActivity.class);
					break;
				}				
				finish();
				break;
			case USERLOGINREQUESTFAILE:// 请求失败
				showToast(resultStr);			
				break;
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			case 5011:
				showToast("登录失效，请重新登录");
				// Code 5011 clears the live token before opening LoginActivity, so LoginActivity
				// does not reuse the rejected token. This screen is not closed and stays on the
				// back stack.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			case 5004:
				showToast("请求失败，请稍后重试");
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mima);
		initJyyTop();
		init();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok:// 完成
			mimaStr = mima.getText().toString();
			mima_rStr = mima_r.getText().toString();
			// 判断密码是否为空
			if (!TextUtils.isEmpty(mimaStr) && !TextUtils.isEmpty(mima_rStr)) {
				if (TextUtils.equals(mimaStr, mima_rStr)) {
					switch (zhuceorwangji) {
					case 1:// 注册
						sendUserRegistAsyn();
						break;
					case 2:// 忘记密码
						sendFindPassAsyn();
						break;
					case 3:// 修改密码
						sendUserModifiPassPart2Asyn();
						break;
					}
				} else {
					showToast("两次输入的密码不同");
				}
			} else {
				showToast("密码不能为空");
			}
			break;
		case R.id.include_yqz_back:// 返回
			finish();
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The flag and phone number are read in onStart, so both are set before the screen can be
		// tapped; onClick and the Handler depend on them. Flag 1 keeps the hint from the layout.
		Bundle bundle = this.getIntent().getExtras();
		phoneNumStr = bundle.getString("phoneNumStr");
		zhuceorwangji = bundle.getInt("zhuceorwangji");
		switch (zhuceorwangji) {
		case 1:
			include_yqz_text.setText("设置密码");
			break;
		case 2:
			include_yqz_text.setText("重设密码");
			mima.setHint("输入重设密码");
			break;
		case 3:
			include_yqz_text.setText("修改密码");
			mima.setHint("输入修改密码");
			break;
		}
	}

	@Override
	protected void onInitData() {
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		mima = (CleareditTextView) findViewById(R.id.mima);
		mima_r = (CleareditTextView) findViewById(R.id.mima_r);
		ok = (TextView) findViewById(R.id.ok);
	}

	@Override
	protected void onResload() {
		// Scrolls back to the top and turns off overscroll effects on the form.
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
	}

	@Override
	protected void setMyViewClick() {
		ok.setOnClickListener(this);
		include_yqz_back.setOnClickListener(this);
	}

	/**
	 * Runs userRegistAction off the main thread because the request blocks on network I/O.
	 */
	public void sendUserRegistAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				userRegistAction();
			}
		};
		thread.start();
	}

	/*
	 * 发送注册的请求，返回一个注册所属相应消息
	 */
	public void userRegistAction() {
		// 1、构造请求消息对象
		UserRegistRequest2 request = new UserRegistRequest2();
		// A new user may have an empty token here; it is sent as is.
		request.setAuthenticationToken(App.getInstance().getAut());
		// 2、构造请求消息参数
		UserRegistRequestParameter2 parameter = new UserRegistRequestParameter2();
		parameter.setPassword(mimaStr);
		parameter.setPhoneNumber(phoneNumStr);
		// Only registration sends the machine code from App.
		parameter.setMachinecode(App.getInstance().getMachaintCode());
		request.setParameter(parameter);

		// 3、构造消息请求发送方，发送请求，并获取返回结果
		String requestUrl = 
				"http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e1) {
			e1.printStackTrace();
		}

		// Reply mapping: a null reply gives 10, ret 0 parses the payload, ret 500 gives 10, ret
		// 5011 gives 5011, and any other value gives 5004. For example, ret 7 shows the generic
		// failure toast.
		if (responseObject != null) {
			try {
				// If reading ret throws JSONException, the error is only printed and nothing is
				// posted to the Handler.
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					// 请求成功
					UserRegistResponse2 response = new UserRegistResponse2();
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
					UserRegistResponsePayload2 payload = (UserRegistResponsePayload2) response
							.getPayload();
					resultStr = payload.getResult();
					if (payload.getRegistState() == 0) {
						// The token goes into the temporary slot, not the live one. The Handler
						// then opens LoginActivity, whose onStart moves the token to the live slot
						// and closes, so the user is signed in without logging in again.
						App.getInstance().setTempAut(payload.getAut());
						// 保存头像链接
						App.getInstance().setHeadUrl(payload.getHead());
						// 保存用户的昵称
						App.getInstance().setNickname(payload.getNickname());
						// 保存手机号码
						App.getInstance().setPhonenum(payload.getPhonenum());
						handlerlist.sendEmptyMessage(USERLOGINREQUEST);
					} else {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTFAILE);
					}
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				}else if(ret == 5011){
					handlerlist.sendEmptyMessage(5011);
				}else{
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	/**
	 * Runs userFindPassAction off the main thread.
	 */
	public void sendFindPassAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				userFindPassAction();
			}
		};
		thread.start();
	}

	/*
	 * 发送找回密码的请求，返回一个找回密码所属相应消息
	 */
	public void userFindPassAction() {
		// 1、构造请求消息对象
		UserFindPass2Request request = new UserFindPass2Request();
		// Same request and reply pattern as registration, but a successful reset changes no App
		// state; only resultStr is set.
		request.setAuthenticationToken(App.getInstance().getAut());
		// 2、构造请求消息参数
		UserFindPass2RequestParameter parameter = new UserFindPass2RequestParameter();
		parameter.setNewpassword(mimaStr);
		parameter.setPhoneNumber(phoneNumStr);
		request.setParameter(parameter);

		// 3、构造消息请求发送方，发送请求，并获取返回结果
		String requestUrl = 
				"http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e1) {
			e1.printStackTrace();
		}

		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					// 请求成功
					UserFindPass2Response response = new UserFindPass2Response();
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
					UserFindPass2ResponsePayload payload = (UserFindPass2ResponsePayload) response
							.getPayload();
					resultStr = payload.getResult();
					// registState 0 posts success, and the Handler sends the user to LoginActivity
					// to sign in with the new password.
					if (payload.getRegistState() == 0) {
						handlerlist.sendEmptyMessage(USERLOGINREQUEST);
					} else {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTFAILE);
					}
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				}else if(ret == 5011){
					handlerlist.sendEmptyMessage(5011);
				}else{
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	/**
	 * Runs userModifiPassPart2Action off the main thread.
	 */
	public void sendUserModifiPassPart2Asyn() {
		thread = new Thread() {
			@Override
			public void run() {
				userModifiPassPart2Action();
			}
		};
		thread.start();
	}

	/*
	 * 修改密码第2步，设置新密码
	 */
	public void userModifiPassPart2Action() {
		// 1、构造请求消息对象
		UserModifiPass2Request request = new UserModifiPass2Request();
		// The current token is sent because this flow is reached from the logged-in settings
		// screen; a 5011 reply clears that token in the Handler.
		request.setAuthenticationToken(App.getInstance().getAut());
		// 2、构造请求消息参数
		UserModifiPass2RequestParameter parameter = new UserModifiPass2RequestParameter();
		parameter.setNewpassword(mimaStr);
		parameter.setPhonenum(phoneNumStr);
		request.setParameter(parameter);

		// 3、构造消息请求发送方，发送请求，并获取返回结果
		String requestUrl = 
				"http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e1) {
			e1.printStackTrace();
		}

		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					// 请求成功
					UserModifiPass2Response response = new UserModifiPass2Response();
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
					UserModifiPass2ResponsePayload payload = (UserModifiPass2ResponsePayload) response
							.getPayload();
					resultStr = payload.getResult();
					// As in the reset flow, success only posts code 0, and the Handler returns the
					// user to GeRenSheZhiActivity.
					if (payload.getRegistState() == 0) {
						handlerlist.sendEmptyMessage(USERLOGINREQUEST);
					} else {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTFAILE);
					}
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				}else if(ret == 5011){
					handlerlist.sendEmptyMessage(5011);
				}else{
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

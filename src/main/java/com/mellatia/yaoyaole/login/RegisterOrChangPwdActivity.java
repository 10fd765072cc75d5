/*
 * One screen serves four flows chosen by the int extra "zhuceorwangji": 1 register, 2 forgotten
 * password, 3 change password, 4 phone verification. Tapping getyzm_tv fixes the phone number,
 * requests an SMS code and starts a 60-second countdown on the button. Tapping yzm then sends the
 * flow's request on a new thread. Every *Action method builds a protocol request carrying the App
 * auth token and posts it through JSONRequestSender. It turns "ret" and registState into a message
 * code and stores the server text in resultStr first. handlerlist then shows toasts and opens the
 * next screen on the main thread.
 */
package com.mellatia.yaoyaole.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut.DoYYLUserPhoneAndNameAutRequest;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut.DoYYLUserPhoneAndNameAutRequestParameter;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut.DoYYLUserPhoneAndNameAutResponse;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut.DoYYLUserPhoneAndNameAutResponsePayload;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut.DoYYLUserPhoneAndNameAutResponsePayloadPhoneAut;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAut.DoYYLUserPhoneAutRequest;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAut.DoYYLUserPhoneAutRequestParameter;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAut.DoYYLUserPhoneAutResponse;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAut.DoYYLUserPhoneAutResponsePayload;
import com.qualezo.yyl.protocol.GetYYLUserMsgCodeUtil.GetYYLUserMsgCodeUtilRequest;
import com.qualezo.yyl.protocol.GetYYLUserMsgCodeUtil.GetYYLUserMsgCodeUtilRequestParameter;
import com.qualezo.yyl.protocol.GetYYLUserMsgCodeUtil.GetYYLUserMsgCodeUtilResponse;
import com.qualezo.yyl.protocol.GetYYLUserMsgCodeUtil.GetYYLUserMsgCodeUtilResponsePayload;
import com.qualezo.yyl.protocol.UserFindPass.UserFindPass1Request;
import com.qualezo.yyl.protocol.UserFindPass.UserFindPass1RequestParameter;
import com.qualezo.yyl.protocol.UserFindPass.UserFindPass1Response;
import com.qualezo.yyl.protocol.UserFindPass.UserFindPass1ResponsePayload;
import com.qualezo.yyl.protocol.UserModifiPass.UserModifiPass1Request;
import com.qualezo.yyl.protocol.UserModifiPass.UserModifiPass1RequestParameter;
import com.qualezo.yyl.protocol.UserModifiPass.UserModifiPass1Response;
import com.qualezo.yyl.protocol.UserModifiPass.UserModifiPass1ResponsePayload;
import com.qualezo.yyl.protocol.UserRegist.UserRegistRequest1;
import com.qualezo.yyl.protocol.UserRegist.UserRegistRequestParameter1;
import com.qualezo.yyl.protocol.UserRegist.UserRegistResponse1;
import com.qualezo.yyl.protocol.UserRegist.UserRegistResponsePayload1;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.geren.pager.GeRenRenZhengActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.CommonUtility;
import com.mellatia.yaoyaole.view.CleareditTextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册界面
 * 
 */
public class RegisterOrChangPwdActivity extends BaseActivity {

	/**
	 * Seconds left before a code can be requested again. Each request sets it to 60 and each
	 * countdown tick lowers it by one on the main thread; being static, it is shared by every
	 * instance of this screen.
	 */
	private static Integer timerTicket = 0;// 倒数计时器

	private ScrollView fragkan_sv = null;
	private CleareditTextView phoneNum = null;// 手机号码
	private CleareditTextView getyzm_et = null;// 手机验证码
	private TextView getyzm_tv = null;// 获取验证码
	private TextView yzm = null;// 注册
	private LinearLayout xieyi_ll = null;

	/**
	 * Set only when getyzm_tv is tapped, so every later request uses the number from that tap, not
	 * whatever the field holds now.
	 */
	private String phoneNumStr = null;
	/**
	 * Validation code returned by the server in flow 4, compared on the main thread with the typed
	 * code.
	 */
	private String getyzm_Str = null;
	/**
	 * Code the user typed, read again on each tap of yzm.
	 */
	private String getyzm_etStr = null;

	/**
	 * Carries countdown ticks from the Timer thread onto the main thread; onDestroy empties its
	 * queue.
	 */
	private Handler handler = new Handler();
	/**
	 * The running countdown, or null when none runs; the last tick and onDestroy both cancel it
	 * and set it to null.
	 */
	private Timer delayTimer = null;
	/**
	 * Server text from the latest response, written on a worker thread before the message that
	 * shows it is sent.
	 */
	private String resultStr = null;

	/**
	 * Read from the intent in onStart; values 1 to 4 pick the title, the visible views and which
	 * request yzm sends.
	 */
	private int zhuceorwangji = 0;// 注册or忘记密码,要传⼊Activity

	/**
	 * Holds only the most recently started worker; each send method replaces it.
	 */
	private Thread thread = null;
	/**
	 * Message codes for handlerlist. 0 means success and moves on, 1 means the server refused and
	 * resultStr is toasted, 2 means flow 4's first step passed, 3 means a code was sent.
	 */
	private final int USERLOGINREQUEST = 0;
	private final int SENDGETYYLUSERMSGCODEUTILASYN = 3;
	private final int USERLOGINREQUESTPHONEFAILE = 1;
	private final int DOYYLUSERPHONEAUTACTION = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yzm);
		initJyyTop();
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the Timer so no further tick is scheduled after the screen is gone; clearing
		// handler drops ticks already queued.
		if (delayTimer != null) {
			delayTimer.cancel();
			delayTimer = null;
		}
		handler.removeCallbacksAndMessages(null);
	}

	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				showToast(resultStr);
				// Flow 4 ends at GeRenRenZhengActivity. The other flows pass the phone number and
				// flow number on to MimaActivity; both paths close this screen.
				if (zhuceorwangji == 4) {
					openActivity(GeRenRenZhengActivity.class);
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("phoneNumStr", phoneNumStr);
					bundle.putInt("zhuceorwangji", zhuceorwangji);
					openActivityIn(MimaActivity.class, bundle);
				}
				finish();

				break;
			case 1:
				showToast(resultStr);
				break;
			case 2:
				// Example: the server returned "1234" and the user typed "1234", so the
				// phone-and-name request goes out; typed "1243" only gives the toast.
				if (TextUtils.equals(getyzm_Str, getyzm_etStr)) {
					sendDoYYLUserPhoneAndNameAsyn();
				} else {
					showToast("验证码错误");
				}
				break;

			case 10:// 连接异常
				showToast(getResources().getString(R.string.kong));
				break;
			case 5011:
				showToast("登录失效，请重新登录");
				// Clears the stored token before sending the user to log in again.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			case 5004:// 其他失败
				showToast("操作失败，请稍后再试");
				break;
			default:
				break;
			}

		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.yzm:
			getyzm_etStr = getyzm_et.getText().toString();
			// An empty phoneNumStr means no code has been requested on this screen yet, so that
			// step is forced first.
			if (TextUtils.isEmpty(phoneNumStr)) {
				showToast("请点击获取验证码");
			} else if (TextUtils.isEmpty(getyzm_etStr)) {
				showToast("请输入验证码");
			} else {
				// There is no default branch: any other flow value sends nothing.
				switch (zhuceorwangji) {
				case 1:// 注册
					sendUserRegistRequest1Asyn();
					break;
				case 2:// 忘记修改密码
					sendFindPassAsyn();
					break;
				case 3:// 修改密码
					sendUserModifiPassPart1Asyn();
					break;
				case 4:// 手机认证
					sendDoYYLUserPhoneAutAsyn();
					break;
				}
			}
			break;
		case R.id.getyzm_tv:
			// In flow 3 the field is disabled, so the number comes from the logged-in account.
			if (zhuceorwangji == 3) {
				// 修改密码，手机号码是现在的，不是输入的
				phoneNumStr = App.getInstance().getPhonenum();
			} else {
				phoneNumStr = phoneNum.getText().toString();
			}

			if (TextUtils.isEmpty(phoneNumStr)) {
				showToast("请输入手机号码");
			} else if (!CommonUtility.isPhoneNumber(phoneNumStr)) {
				showToast("手机号码错误");
			} else {
				// The countdown starts at once and does not wait for the server's answer.
				sendGetYYLUserMsgCodeUtilAsyn();
				delayTimer = new Timer();
				timerTicket = 60;
				TimerTask delayTask = new TimerTask() {
					@Override
					public void run() {
						// TimerTask runs on the Timer's own thread, so the view work is posted to
						// the main thread.
						handler.post(new Runnable() {
							@Override
							public void run() {
								TextView getyzm_tv = (TextView) findViewById(R.id.getyzm_tv);
								// The schedule below ticks at 0 ms and then every 1000 ms. The
								// tick at 0 s shows 60 and leaves 59, the tick at 59 s shows 1 and
								// leaves 0, and the tick at 60 s restores the button.
								if (timerTicket.intValue() <= 0) {
									getyzm_tv.setText("获取验证码");
									getyzm_tv.setClickable(true);
									// Nulling the field lets the next tap create a fresh Timer and
									// keeps onDestroy from cancelling twice.
									delayTimer.cancel();
									delayTimer.purge();
									delayTimer = null;
								} else {
									getyzm_tv.setText(timerTicket.toString()
											+ "秒后再次获取");
									getyzm_tv.setClickable(false);
									timerTicket--;
								}
							}
						});
					}
				};
				delayTimer.schedule(delayTask, 0, 1000);
			}
			break;
		case R.id.include_yqz_back:
			finish();
			break;
		case R.id.xieyi_btn:
			openActivity(RegisterProActivity.class);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every return to the foreground. It needs the starting intent to carry extras,
		// because getExtras() is used without a null check.
		zhuceorwangji = getIntent().getExtras().getInt("zhuceorwangji");

		switch (zhuceorwangji) {
		case 1:
			// 注册
			include_yqz_text.setText("注册");
			break;
		case 2:
			// 忘记密码
			include_yqz_text.setText("忘记密码");
			xieyi_ll.setVisibility(View.GONE);
			break;
		case 3:
			// 修改密码
			include_yqz_text.setText("修改密码");
			xieyi_ll.setVisibility(View.GONE);
			// 修改密码，手机号码不能修改。
			phoneNum.setHint(App.getInstance().getPhonenum());
			phoneNum.setEnabled(false);
			break;
		case 4:
			// 手机认证
			include_yqz_text.setText("手机认证");
			xieyi_ll.setVisibility(View.GONE);
			yzm.setText("立即认证");
			break;

		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		phoneNum = (CleareditTextView) findViewById(R.id.phoneNum);
		getyzm_et = (CleareditTextView) findViewById(R.id.getyzm_et);
		getyzm_tv = (TextView) findViewById(R.id.getyzm_tv);
		yzm = (TextView) findViewById(R.id.yzm);
		xieyi_ll = (LinearLayout) findViewById(R.id.xieyi_ll);
	}

	@Override
	protected void onResload() {
		// Starts the form scrolled to the top.
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER); // 滑到底部时禁止滑动效果
	}

	@Override
	protected void setMyViewClick() {
		getyzm_tv.setOnClickListener(this);
		include_yqz_back.setOnClickListener(this);
		yzm.setOnClickListener(this);
		findViewById(R.id.xieyi_btn).setOnClickListener(this);
	}

	/****************************************************************
	 * 用户注册第一步 发送
	 ***************************************************************/
	public void sendUserRegistRequest1Asyn() {
		// Networking runs off the main thread; each tap starts a separate thread.
		thread = new Thread() {
			@Override
			public void run() {
				userRegistRequest1Action();
			}
		};
		thread.start();
	}

	/**
	 * Runs on the worker thread. It sends the phone from the code request, the typed code and the
	 * device's ANDROID_ID, and ends by sending exactly one message, except when "ret" cannot be
	 * read.
	 */
	public void userRegistRequest1Action() {
		UserRegistRequest1 request = new UserRegistRequest1();
		request.setAuthenticationToken(App.getInstance().getAut());
		// 参数
		UserRegistRequestParameter1 parameter = new UserRegistRequestParameter1();
		// This flow reads ANDROID_ID directly, while the code request takes the machine code from
		// App.
		String machaintCode = Settings.Secure.getString(
				this.getContentResolver(), Settings.Secure.ANDROID_ID);

		parameter.setPhoneNumber(phoneNumStr);
		parameter.setMachinecode(machaintCode);
		parameter.setValidateCode(getyzm_etStr);
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		// API调用
		JSONObject responseObject = null;
		try {
			// A serialization failure or a failed send leaves responseObject null, which becomes
			// code 10 below.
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
				// Expects "ret" as an integer. A missing key throws JSONException, caught at the
				// end, which only logs, so the screen shows nothing.
				ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				// ret 0 is parsed further, 5011 means the login expired, 500 is treated as a
				// connection fault (10), and any other value becomes 5004.
				if (ret == 0) {
					UserRegistResponse1 response = new UserRegistResponse1();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						// A body that fails to parse is reported like a connection fault.
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					UserRegistResponsePayload1 payload = (UserRegistResponsePayload1) response
							.getPayload();

					// Stored before the message is sent, so handlerlist toasts the text of this
					// response.
					resultStr = payload.getResult();
					// registState 0 leads to MimaActivity; 1 to 5 toast resultStr; any other value
					// sends no message.
					if (payload.getRegistState() == 0) {
						handlerlist.sendEmptyMessage(USERLOGINREQUEST);
						System.out.println("服务器返的回获取验证码的结果:" + payload.getResult());
					} else if (payload.getRegistState() == 1) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 2) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 3) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 4) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 5) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					}
				} else if (ret == 5011) {
					// 认证过期
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					// 连接异常
					handlerlist.sendEmptyMessage(10);
				} else {
					// 其他失败
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	/****************************************************************
	 * 忘记密码第一步 发送
	 ***************************************************************/
	public void sendFindPassAsyn() {
		// Flow 2's request, also sent on its own thread.
		thread = new Thread() {
			@Override
			public void run() {
				userFindPassAction();
			}
		};
		thread.start();
	}

	/**
	 * Same steps as registration, but it sends only the phone and typed code; success passes flow
	 * 2 on to MimaActivity.
	 */
	public void userFindPassAction() {
		UserFindPass1Request request = new UserFindPass1Request();
		request.setAuthenticationToken(App.getInstance().getAut());
		// 参数
		UserFindPass1RequestParameter parameter = new UserFindPass1RequestParameter();
		parameter.setPhoneNumber(phoneNumStr);
		parameter.setValidateCode(getyzm_etStr);
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		// API调用
		JSONObject responseObject = null;
		try {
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
					UserFindPass1Response response = new UserFindPass1Response();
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
					UserFindPass1ResponsePayload payload = (UserFindPass1ResponsePayload) response
							.getPayload();

					// Set before any registState branch, so failures 1 to 5 toast the server's own
					// wording.
					resultStr = payload.getResult();

					if (payload.getRegistState() == 0) {
						handlerlist.sendEmptyMessage(USERLOGINREQUEST);
						System.out.println("服务器返的回获取验证码的结果:" + payload.getResult());
					} else if (payload.getRegistState() == 1) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 2) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 3) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 4) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 5) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					}

				} else if (ret == 5011) {
					// 认证过期
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					// 连接异常
					handlerlist.sendEmptyMessage(10);
				} else {
					// 其他失败
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	/****************************************************************
	 * 修改密码第一步 发送
	 ***************************************************************/
	public void sendUserModifiPassPart1Asyn() {
		// Flow 3's request, run on its own thread.
		thread = new Thread() {
			@Override
			public void run() {
				userModifiPassPart1Action();
			}
		};
		thread.start();
	}

	/**
	 * Sends the account's number, taken from App when the code was requested, together with the
	 * typed code; success passes flow 3 on to MimaActivity.
	 */
	public void userModifiPassPart1Action() {
		UserModifiPass1Request request = new UserModifiPass1Request();
		request.setAuthenticationToken(App.getInstance().getAut());
		// 参数
		UserModifiPass1RequestParameter parameter = new UserModifiPass1RequestParameter();
		parameter.setValidateCode(getyzm_etStr);
		parameter.setPhonenum(phoneNumStr);
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		// API调用
		JSONObject responseObject = null;
		try {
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
					UserModifiPass1Response response = new UserModifiPass1Response();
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
					UserModifiPass1ResponsePayload payload = (UserModifiPass1ResponsePayload) response
							.getPayload();

					resultStr = payload.getResult();

					// Same state mapping as the other flows: 0 moves on, 1 to 5 toast resultStr.
					if (payload.getRegistState() == 0) {
						handlerlist.sendEmptyMessage(USERLOGINREQUEST);
						System.out.println("服务器返的回获取验证码的结果:" + payload.getResult());
					} else if (payload.getRegistState() == 1) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 2) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 3) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 4) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 5) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					}

				} else if (ret == 5011) {
					// 认证过期
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					// 连接异常
					handlerlist.sendEmptyMessage(10);
				} else {
					// 其他失败
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	/****************************************************************
	 * 手机认证第一步 发送
	 ***************************************************************/
	public void sendDoYYLUserPhoneAutAsyn() {
		// First request of flow 4, run on its own thread.
		thread = new Thread() {
			@Override
			public void run() {
				doYYLUserPhoneAutAction();
			}
		};
		thread.start();
	}

	/**
	 * Sends only the phone number; the typed code is not sent. The server answers with its own
	 * validation code, and the comparison in handlerlist decides whether the second request is
	 * sent.
	 */
	public void doYYLUserPhoneAutAction() {
		DoYYLUserPhoneAutRequest request = new DoYYLUserPhoneAutRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		// 参数
		DoYYLUserPhoneAutRequestParameter parameter = new DoYYLUserPhoneAutRequestParameter();
		parameter.setPhonenum(phoneNumStr);
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		// API调用
		JSONObject responseObject = null;
		try {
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
					DoYYLUserPhoneAutResponse response = new DoYYLUserPhoneAutResponse();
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
					DoYYLUserPhoneAutResponsePayload payload = (DoYYLUserPhoneAutResponsePayload) response
							.getPayload();

					resultStr = payload.getResult();
					// Stored before DOYYLUSERPHONEAUTACTION is sent, so the main thread compares
					// against this response's code.
					getyzm_Str = payload.getValidateCode();
					if (payload.getRegistState() == 0) {
						handlerlist.sendEmptyMessage(DOYYLUSERPHONEAUTACTION);
						System.out.println("服务器返的回获取验证码的结果:" + payload.getResult());
					} else if (payload.getRegistState() == 1) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 2) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 3) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 4) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 5) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					}
				} else if (ret == 5011) {
					// 认证过期
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					// 连接异常
					handlerlist.sendEmptyMessage(10);
				} else {
					// 其他失败
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	/****************************************************************
	 * 获取验证码 发送
	 ***************************************************************/
	public void sendGetYYLUserMsgCodeUtilAsyn() {
		// Started from the getyzm_tv tap, alongside the countdown.
		thread = new Thread() {
			@Override
			public void run() {
				getYYLUserMsgCodeUtilAction();
			}
		};
		thread.start();
	}

	/**
	 * Asks the server to send an SMS code to phoneNumStr, using the machine code kept in App.
	 */
	public void getYYLUserMsgCodeUtilAction() {
		GetYYLUserMsgCodeUtilRequest request = new GetYYLUserMsgCodeUtilRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		// 参数
		GetYYLUserMsgCodeUtilRequestParameter parameter = new GetYYLUserMsgCodeUtilRequestParameter();
		parameter.setPhoneNumber(phoneNumStr);
		parameter.setMachinecode(App.getInstance().getMachaintCode());
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		// API调用
		JSONObject responseObject = null;
		try {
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
					GetYYLUserMsgCodeUtilResponse response = new GetYYLUserMsgCodeUtilResponse();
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
					GetYYLUserMsgCodeUtilResponsePayload payload = (GetYYLUserMsgCodeUtilResponsePayload) response
							.getPayload();

					resultStr = payload.getResult();

					if (payload.getRegistState() == 0) {
						// handlerlist has no branch for code 3, so a successful request shows
						// nothing beyond the countdown.
						handlerlist.sendEmptyMessage(SENDGETYYLUSERMSGCODEUTILASYN);
						System.out.println("服务器返的回获取验证码的结果:" + payload.getResult());
					} else if (payload.getRegistState() == 1) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 2) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 3) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 4) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 5) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					}
				} else if (ret == 500) {
					// 连接异常
					handlerlist.sendEmptyMessage(10);
				} else {
					// 其他失败
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	/****************************************************************
	 * 用户 手机 认证信息 发送
	 ***************************************************************/
	public void sendDoYYLUserPhoneAndNameAsyn() {
		// Second request of flow 4, sent only after the codes match.
		thread = new Thread() {
			@Override
			public void run() {
				doYYLUserPhoneAndNameAction();
			}
		};
		thread.start();
	}

	/**
	 * Wraps the phone number in a PhoneAut object with autType 0. Success sends code 0, which in
	 * flow 4 opens GeRenRenZhengActivity.
	 */
	public void doYYLUserPhoneAndNameAction() {
		DoYYLUserPhoneAndNameAutRequest request = new DoYYLUserPhoneAndNameAutRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		// 参数
		DoYYLUserPhoneAndNameAutRequestParameter parameter = new DoYYLUserPhoneAndNameAutRequestParameter();
		parameter.setAutType(0);
		DoYYLUserPhoneAndNameAutResponsePayloadPhoneAut PhoneAut = new DoYYLUserPhoneAndNameAutResponsePayloadPhoneAut();
		PhoneAut.setPhonenum(phoneNumStr);
		parameter.setPhoneAut(PhoneAut);
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		// API调用
		JSONObject responseObject = null;
		try {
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
					DoYYLUserPhoneAndNameAutResponse response = new DoYYLUserPhoneAndNameAutResponse();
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
					DoYYLUserPhoneAndNameAutResponsePayload payload = (DoYYLUserPhoneAndNameAutResponsePayload) response
							.getPayload();

					resultStr = payload.getResult();
					// registState 0 finishes flow 4; 1 to 5 toast resultStr.
					if (payload.getRegistState() == 0) {
						handlerlist.sendEmptyMessage(USERLOGINREQUEST);
						System.out.println("服务器返的回获取验证码的结果:" + payload.getResult());
					} else if (payload.getRegistState() == 1) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 2) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 3) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 4) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					} else if (payload.getRegistState() == 5) {
						handlerlist.sendEmptyMessage(USERLOGINREQUESTPHONEFAILE);
					}
				} else if (ret == 5011) {
					// 认证过期
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					// 连接异常
					handlerlist.sendEmptyMessage(10);
				} else {
					// 其他失败
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			// No response at all, from a failed send or a serialization error, shows the
			// connection toast.
			handlerlist.sendEmptyMessage(10);
		}
	}

}

/*
 * Collects a phone number and password, sends a login request on a background thread, and turns
 * the server's reply into a message code that a main-thread Handler acts on. The worker thread
 * sets resultStr and the App session fields before it posts the code, so the Handler reads them
 * only after they are written. When the int extra login is 1, success, the close button and the
 * back key all open MainActivity before this screen closes. onStart also closes the screen at once
 * when a temporary token is waiting, which is how a completed registration in MimaActivity becomes
 * a live session.
 */
package com.mellatia.yaoyaole.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.UserLogin.UserLoginRequest;
import com.qualezo.yyl.protocol.UserLogin.UserLoginRequestParameter;
import com.qualezo.yyl.protocol.UserLogin.UserLoginResponse;
import com.qualezo.yyl.protocol.UserLogin.UserLoginResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.view.CleareditTextView;

/**
 * 登陆界面
 *
 */
public class LoginActivity extends BaseActivity {

	private CleareditTextView yonghuming = null;
	private CleareditTextView mima = null;
	private TextView denglu = null;
	private TextView zhuce = null;
	private TextView wangji = null;
	/**
	 * Copies of the two input fields taken at click time; the worker thread reads these copies, so
	 * edits made while a request is running do not change what is sent.
	 */
	private String yonghumingStr = null;
	private String mimaStr = null;
	/**
	 * Server message text from the reply payload, written on the worker thread and shown as a
	 * toast by the Handler for codes 1 and 2.
	 */
	private String resultStr = null;
	private ImageView yaoyaole_close = null;
	/**
	 * 1 asks for MainActivity to be opened on every exit path; any other value, including the
	 * default 0 when the extra is missing, only closes this screen.
	 */
	private int login = 0;

	// 登录的请求线程
	private Thread thread = null;

	// userlogin
	private final int USERLOGINREQUEST = 1;// 成功
	private final int USERLOGINREQUESTFAILE = 2;// 失败

	// 线程接收器
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		// The no-arg Handler binds to the Looper of the thread that built it, and the field is set
		// up when the activity is created on the main thread, so this runs on the UI thread. Code
		// 10 covers a null reply, an unparsable payload and ret 500. Code 5004 covers every other
		// non-zero ret; for example ret 5011 lands here as 5004 because only MimaActivity gives it
		// its own branch.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 用户登录成功
			case USERLOGINREQUEST:
				if (login == 1) {
					openActivity(MainActivity.class);
				}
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
				showToast("登录失败,请稍后再试");
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(// 软键盘弹出方式
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		setContentView(R.layout.activity_login);
		login = getIntent().getIntExtra("login", 0);
		init();
	}

	// 回填账号；若已有临时凭证则直接登录并关闭
	@Override
	protected void onStart() {
		super.onStart();
		// Fills the username with the account number that onClick saved on the last attempt.
		if (!TextUtils.isEmpty(App.getInstance().getAccountnumber())) {
			yonghuming.setText(App.getInstance().getAccountnumber());
		}
		// A non-empty temporary token is copied into the live token and then cleared, so this
		// shortcut fires only once per token. MimaActivity stores such a token after a successful
		// registration and then opens this screen.
		if (!TextUtils.isEmpty(App.getInstance().getTempAut())) {
			App.getInstance().setAut(App.getInstance().getTempAut());
			App.getInstance().setTempAut("");
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.yaoyaole_close:// 取消登录
			if (login == 1) {
				openActivity(MainActivity.class);
			}
			finish();
			break;
		case R.id.denglu:// 登录
			// The network is checked before the fields are read. An empty username is reported
			// before the password is checked, so only one toast appears per tap.
			if (NetUtil.checkNet(this)) {
				yonghumingStr = yonghuming.getText().toString();
				mimaStr = mima.getText().toString();
				if (TextUtils.isEmpty(yonghumingStr)) {
					showToast("请输入用户名");
				} else if (TextUtils.isEmpty(mimaStr)) {
					showToast("请输入密码");
				} else {
					// The account number is saved before the request goes out, so it is filled in
					// next time even if the login fails.
					App.getInstance().setAccountnumber(yonghumingStr);
					sendUserLoginAsyn();
				}
			} else {
				showToast("没有网络,请稍后再试");
			}
			break;
		case R.id.zhuce:// 注册
			if (NetUtil.checkNet(this)) {
				// 1 selects registration and 2 selects password reset; MimaActivity later reads
				// the same flag.
				bundle.putInt("zhuceorwangji", 1);
				openActivityIn(RegisterOrChangPwdActivity.class, bundle);
			} else {
				showToast("没有网络,请稍后再试");
			}
			break;
		case R.id.wangji:// 忘记密码
			if (NetUtil.checkNet(this)) {
				bundle.putInt("zhuceorwangji", 2);
				openActivityIn(RegisterOrChangPwdActivity.class, bundle);
			} else {
				showToast("没有网络,请稍后再试");
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed closes this screen, and MainActivity is opened afterwards only when
		// login is 1.
		super.onBackPressed();
		if (login == 1) {
			openActivity(MainActivity.class);
		}
	}

	@Override
	protected void onInitData() {
		yonghuming = (CleareditTextView) findViewById(R.id.edityonghuming);
		mima = (CleareditTextView) findViewById(R.id.editmima);
		denglu = (TextView) findViewById(R.id.denglu);
		zhuce = (TextView) findViewById(R.id.zhuce);
		wangji = (TextView) findViewById(R.id.wangji);
		yaoyaole_close = (ImageView) findViewById(R.id.yaoyaole_close);
	}

	@Override
	protected void onResload() {

	}

	@Override
	protected void setMyViewClick() {
		denglu.setOnClickListener(this);
		zhuce.setOnClickListener(this);
		wangji.setOnClickListener(this);
		yaoyaole_close.setOnClickListener(this);
	}

	/**
	 * Moves userLoginAction off the main thread because it does blocking network I/O.
	 */
	public void sendUserLoginAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				userLoginAction();
			}
		};
		thread.start();
	}

	/*
	 * 发送登录的请求，返回一个登录所属相应消息
	 */
	public void userLoginAction() {
		// 1、构造请求消息对象
		UserLoginRequest request = new UserLoginRequest();
		// The current token, which may be empty, is sent together with the credentials.
		request.setAuthenticationToken(App.getInstance().getAut());

		// 2、构造请求消息参数
		UserLoginRequestParameter parameter = new UserLoginRequestParameter();
		parameter.setPassword(mimaStr);
		parameter.setPhoneNumber(yonghumingStr);
		request.setParameter(parameter);

		// 3、构造消息请求发送方，发送请求，并获取返回结果
		String requestUrl = 
				"http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		// A JSON or missing-field error while building or sending the request leaves
		// responseObject null, and the null check below then posts code 10.
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e1) {
			e1.printStackTrace();
		}

		if (responseObject != null) {
			try {
				// If reading ret throws JSONException, the error is only printed and no message is
				// posted, so the user sees no feedback.
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					// 请求成功
					UserLoginResponse response = new UserLoginResponse();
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

					UserLoginResponsePayload payload = (UserLoginResponsePayload) response
							.getPayload();
					resultStr = payload.getResult();
					// A registState of 0 means the login was accepted. The token, id, avatar,
					// nickname and phone are all stored before code 1 is posted. Any other value
					// posts code 2, which shows the server's text.
					if (payload.getRegistState() == 0) {
						App.getInstance().setAut(payload.getAut());
						App.getInstance().setMerid(payload.getMerid());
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

/*
 * Settings screen with three actions: change password, log out and check for a new app version.
 * The log-out request and the version check each run on a worker thread. Each reports back by
 * posting a numeric code to its own Handler; those handlers are created on the main thread as the
 * activity is built, so the toasts, view changes and screen switches happen there. The worker
 * thread writes shared fields before posting its code, and the handler reads them: result and
 * registState for log-out, installUrl and force for updates. isBtnToUp decides whether an update
 * result is reported to the user or only marked by the gengxin view.
 */
package com.mellatia.yaoyaole.geren.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.UserAppLoginOut.UserAppLoginOutRequest;
import com.qualezo.yyl.protocol.UserAppLoginOut.UserAppLoginOutRequestParameter;
import com.qualezo.yyl.protocol.UserAppLoginOut.UserAppLoginOutResponse;
import com.qualezo.yyl.protocol.UserAppLoginOut.UserAppLoginOutResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.login.RegisterOrChangPwdActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.network.ServerAddress;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.util.SPUtils;
import com.mellatia.yaoyaole.util.UpdateManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class GeRenSheZhiActivity extends BaseActivity {
	private ScrollView fragkan_sv = null;
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geren_shezhi);
		init();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Needs network first; with a stored auth token it opens RegisterOrChangPwdActivity with
		// "zhuceorwangji" set to 3, and with an empty token it sends the user to the login screen
		// instead.
		case R.id.frag_geren_xiugai://修改密码
			if(NetUtil.checkNet(GeRenSheZhiActivity.this)){
				if(!TextUtils.isEmpty(App.getInstance().getAut())){
					Bundle bundle = new Bundle();
					bundle.putInt("zhuceorwangji", 3);
					openActivityIn(RegisterOrChangPwdActivity.class, bundle);
				}else{
					openActivity(LoginActivity.class);
				}
			}else{
				showToast("没有网络,请稍后再试");
			}
			break;
			
		// Log-out is only sent when a token exists; the outcome arrives later through handlerlist,
		// not here.
		case R.id.frag_geren_zhuxiao://注销
			if(NetUtil.checkNet(GeRenSheZhiActivity.this)){
				if(!TextUtils.isEmpty(App.getInstance().getAut())){
					sendUserAppLoginOutAsyn();
				}else{
					openActivity(LoginActivity.class);
				}
			}else{
				showToast("没有网络,请稍后再试");
			}
			break;
			
		case R.id.frag_geren_gengxin://更新
			// Set before the thread starts, so a code posted by this check makes the handler
			// launch UpdateManager or report "up to date" instead of only revealing the gengxin
			// view.
			isBtnToUp = true;
			// isUpdate blocks on HTTP with up to 5 s to connect and 10 s per read, so it must stay
			// off the main thread.
			new Thread(){
				public void run() {
					super.run();
					isUpdate();
				};
			}.start();
			
			break;
			
		case R.id.include_yqz_back://返回
			finish();
			break;
		}
	}
	private Context mContext = null;
	@Override
	protected void onInitData() {
		initJyyTop();
		// Kept so isUpdate, running on a worker thread, can pass the activity to getVersion and
		// the handler can pass it to SPUtils.
		mContext = this;
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		frag_geren_zhuxiao = (RelativeLayout) findViewById(R.id.frag_geren_zhuxiao);
		frag_geren_xiugai = (RelativeLayout) findViewById(R.id.frag_geren_xiugai);
		frag_geren_gengxin = (RelativeLayout) findViewById(R.id.frag_geren_gengxin);
		gengxin = (TextView) findViewById(R.id.gengxin);
	}
	@Override
	protected void onResload() {
		include_yqz_text.setText("通用设置");
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		// Automatic check on load: isBtnToUp is still false unless the button was pressed, so an
		// available update only shows the gengxin view.
		if(NetUtil.checkNet(this)){
			new Thread(){
				public void run() {
					super.run();
					isUpdate();
				};
			}.start();
		}else{
			showToast("没有网络,请稍后再试");
		}
	}
	private RelativeLayout frag_geren_zhuxiao = null,frag_geren_xiugai = null,frag_geren_gengxin = null;//退出登录,修改密码,更新
	private TextView gengxin = null;//更新
	/**
	 * Written by getUserAppLoginOutAction on the worker thread before it posts code 1; handlerlist
	 * shows it as the toast text.
	 */
	private String result = null;//用户注销后的返回值
	/**
	 * Copied from the response payload; handlerlist treats 0 as a completed log-out and any other
	 * value as a refusal.
	 */
	private int registState = 0;//用户注销
	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		frag_geren_zhuxiao.setOnClickListener(this);
		frag_geren_xiugai.setOnClickListener(this);
		frag_geren_gengxin.setOnClickListener(this);
	}
	private Thread thread = null;
	public void sendUserAppLoginOutAsyn()
	{
		thread = new Thread()
		{
			@Override
			public void run()
			{
				//开始请求服务器
				getUserAppLoginOutAction();
			}
		};
		// 开启线程。
		thread.start();
	}
	/**
	 * 向服务器发送注销请求
	 */
	public void getUserAppLoginOutAction()
	{
		UserAppLoginOutRequestParameter parameter = new UserAppLoginOutRequestParameter();
		UserAppLoginOutRequest request = new UserAppLoginOutRequest();
		// The same token goes into the request's authentication field and into the parameter's
		// aut.
		request.setAuthenticationToken(App.getInstance().getAut());
		parameter.setPhoneNumber(App.getInstance().getPhonenum());
		parameter.setAut(App.getInstance().getAut());
		request.setParameter(parameter);
		//请求服务器
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		// A JSON or missing-field error here is only printed, leaving responseObject null, so it
		// is reported like a lost connection with code 10.
		try
		{
			// 发送请求
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e1)
		{
			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e1)
		{
			e1.printStackTrace();
		}
		if (responseObject != null)
		{
			try
			{
				// Maps ret to handler codes: 0 is parsed and posts 1, 500 posts 10, 5011 posts
				// 5011, and any other value or a parse failure posts 5004.
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" +ret);
				if (ret == 0)
				{
					UserAppLoginOutResponse response = new UserAppLoginOutResponse();
					try
					{
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e)
					{
						e.printStackTrace();
						handlerlist.sendEmptyMessage(5004);
						return;
					} catch (ProtocolMissingFieldException e)
					{
						e.printStackTrace();
						handlerlist.sendEmptyMessage(5004);
						return;
					}
					UserAppLoginOutResponsePayload responsePayload = (UserAppLoginOutResponsePayload) response.getPayload();
					registState = responsePayload.getRegistState();
					result = responsePayload.getResult();
					// Posted only after registState and result are assigned, so the handler reads
					// this response's values.
					handlerlist.sendEmptyMessage(1);
				} else if (ret == 500){//服务器异常
					handlerlist.sendEmptyMessage(10);
				}else if (ret == 5011){//登录失效
					handlerlist.sendEmptyMessage(5011);
				}else{
					handlerlist.sendEmptyMessage(5004);
				}
			}catch (JSONException e)
			{
				e.printStackTrace();
				handlerlist.sendEmptyMessage(5004);
			}
		} else
		{
			//断网
			handlerlist.sendEmptyMessage(10);
		}
	
	}

	/**
	 * Equal to the code 1 that a successful log-out posts.
	 */
	private final int GETMERCHANTADDRLISTACTION = 1;
	private Handler handlerlist = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case GETMERCHANTADDRLISTACTION:
				// On registState 0 the screen closes and the "Aut" preference is emptied before
				// the server's message is shown; otherwise only the message is shown.
				if (registState == 0)
				{
					finish();
					SPUtils.put(GeRenSheZhiActivity.this.mContext, "Aut", "");
					showToast(result);
				}else{
					showToast(result);
				}
				break;
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			case 5004://注销失败
				showToast(getResources().getString(R.string.kong));
				break;
			// Expired login: clears the in-memory token and opens the login screen.
			case 5011:
				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			}
		}
	};
	
	
	/**** 更新版本 ****/
	private UpdateManager mUpdateManager;
	private boolean isBtnToUp = false;
	public void isUpdate() {
		// Format pattern for the version query. For example, with server prefix P and version
		// "1.2" it becomes "P/app_update.jsp?version=1.2&platform=android&channel=andxiaomi".
		String isUpdate = "%s/app_update.jsp?version=%s&platform=android&channel=%s";
		String path =String.format(isUpdate, ServerAddress.of("http://203.0.113.10:8088"),getVersion(mContext),"andxiaomi");
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
				10000);
		try {
			HttpGet httpGet = new HttpGet(path);
			HttpResponse httpResponse = httpClient.execute(httpGet);
			HttpEntity entity = httpResponse.getEntity();
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			// Only a 200 status is parsed; any other status posts 2. A JSONException while parsing
			// the body or reading "update", "force" or "download" also ends in code 2.
			if (statusCode == 200) {
				String result = EntityUtils.toString(entity);
				JSONObject versionJsonObj = new JSONObject(result);
				String update = versionJsonObj.getString("update");
				force = versionJsonObj.getString("force");
				installUrl = versionJsonObj.getString("download");
				// Only the exact string "true" means an update is available; any other value posts
				// 1.
				if (TextUtils.equals(update, "true")) {
					Log.i("info", "need update");
					handler.sendEmptyMessage(0);
				} else {
					Log.i("info", " no need update");
					handler.sendEmptyMessage(1);
				}
			} else {
				handler.sendEmptyMessage(2);
			}
		} catch (UnsupportedEncodingException e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		} catch (UnknownHostException e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		} catch (IOException e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		} catch (JSONException e) {
			handler.sendEmptyMessage(2);
			e.printStackTrace();
		} finally {
			// A new client is built for each call, and its connection manager is shut down here
			// whether the request succeeded or threw.
			httpClient.getConnectionManager().shutdown();
		}
	}

	private String installUrl ;
	private String force;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				// Button-triggered: UpdateManager gets the download URL and this handler and runs
				// checkUpdateInfo. Automatic: the gengxin view is only made visible.
				if (isBtnToUp) {
					mUpdateManager = new UpdateManager(GeRenSheZhiActivity.this,
							installUrl, handler);
					mUpdateManager.checkUpdateInfo();
				} else {
					gengxin.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				// Automatic checks stay silent when the app is current.
				if (isBtnToUp) {
					showToast("当前为最新版");
				}
				break;
			case 2:
				showToast(getResources().getString(R.string.kong));
				break;
			case 4:
				showToast("请插入外置SD卡");
				break;
			}
		};
	};
}

/*
 * Shows whether the user has already given thanks and links to the fans, tips and code-entry
 * screens. Each time onStart runs while the network is up and App holds a non-empty token, a
 * worker thread sends a UserCheckThanksGiving request. That thread stores isthanksgiving and
 * phonenum in fields and then posts a message code to handlerlist. The handler runs on the main
 * thread and reads those fields to fill fensi_ganen_num and to decide whether the code-entry row
 * is enabled. It can instead show a toast, or clear the token and open login. The row is disabled
 * in onResload and is enabled only by a "not thanked" reply or by the offline branch of onStart.
 */
package com.mellatia.yaoyaole.geren.pager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.UserCheckThanksGiving.UserCheckThanksGivingRequest;
import com.qualezo.yyl.protocol.UserCheckThanksGiving.UserCheckThanksGivingRequestParameter;
import com.qualezo.yyl.protocol.UserCheckThanksGiving.UserCheckThanksGivingResponse;
import com.qualezo.yyl.protocol.UserCheckThanksGiving.UserCheckThanksGivingResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.geren.pager.ganen.GanEnQueRenActivity;
import com.mellatia.yaoyaole.geren.pager.ganen.WoDeFenSiActivity;
import com.mellatia.yaoyaole.geren.pager.ganen.XiaoJiQiaoActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.CommonUtility;
import com.mellatia.yaoyaole.util.NetUtil;

public class GeRenGanEnActivity extends BaseActivity {

	/**
	 * 我的粉丝徒弟
	 */
	private TextView fensi_wode = null;
	/**
	 * 小绩巧
	 */
	private TextView fensi_fazhan = null;
	/**
	 * 感恩码
	 */
	private TextView fensi_ganen_num = null;
	/**
	 * 输入感恩码
	 */
	private RelativeLayout fensi_ganen = null;
	
	/**
	 * 是否感恩
	 */
	private int isthanksgiving=0;
	/**
	 * 电话号码
	 */
	private String phonenum=null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geren_ganen);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/**我的粉丝徒弟**/
		case R.id.fensi_wode:
			openActivity(WoDeFenSiActivity.class);
			break;
		/**小绩巧**/
		case R.id.fensi_fazhan:
			openActivity(XiaoJiQiaoActivity.class);
			break;
		/**感恩确认码**/
		case R.id.fensi_ganen:
			// The code-entry screen opens only when NetUtil reports a connection; otherwise a
			// toast asks the user to try again later.
			if(NetUtil.checkNet(GeRenGanEnActivity.this)){
				openActivity(GanEnQueRenActivity.class);
			}else{
				showToast("没有网络,请稍后再试");
			}
			break;
		/**返回**/
		case R.id.include_yqz_back:
			finish();
			break;
		}
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// onStart runs on every return to the foreground, so the status is queried again after
		// GanEnQueRenActivity closes. With an empty token the request is skipped and the row keeps
		// the state onResload gave it.
		if(NetUtil.checkNet(GeRenGanEnActivity.this)){
			if (!TextUtils.isEmpty(App.getInstance().getAut())) {
				sendGetUserCheckThanksGivingAsyn();
			}
		}else{
			showToast("没有网络,请稍后再试");
			// While offline the row is enabled, so a tap reaches onClick, which repeats the
			// no-network toast.
			fensi_ganen.setEnabled(true);
		}
		
		
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		fensi_wode = (TextView) findViewById(R.id.fensi_wode);
		fensi_fazhan = (TextView) findViewById(R.id.fensi_fazhan);
		fensi_ganen_num = (TextView) findViewById(R.id.fensi_ganen_num);
		fensi_ganen = (RelativeLayout) findViewById(R.id.fensi_ganen);
	
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("感恩机制");
		// The row stays disabled until a server reply decides its state. This relies on onInitData
		// having already assigned fensi_ganen.
		fensi_ganen.setEnabled(false);
	}


	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		fensi_wode.setOnClickListener(this);
		fensi_fazhan.setOnClickListener(this);
		fensi_ganen.setOnClickListener(this);
	}
	
	
	/**
	 * 查询此用户是否感恩
	 ***/
	private Thread thread = null;
	
	public void sendGetUserCheckThanksGivingAsyn() {
		// Runs the blocking network call off the main thread, and results come back only as
		// handlerlist messages. Each call replaces the thread field.
		thread = new Thread() {
			public void run() {

				getUserCheckThanksGivingAction();
			}
		};
		thread.start();

	}
	
	
	public void getUserCheckThanksGivingAction() {

		UserCheckThanksGivingRequest request = new UserCheckThanksGivingRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		UserCheckThanksGivingRequestParameter parameter = new UserCheckThanksGivingRequestParameter();
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);

		JSONObject responseObject = null;

		try {
			// If building or sending throws, responseObject stays null and the else branch at the
			// end posts 10.
			responseObject = sender.send(new JSONObject(request
					.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			int ret;
			try {
				// ret is mapped to a message code: 0 parses the payload and posts 1, 500 posts 10,
				// 5011 posts 5011, and any other value posts 5004.
				ret = (Integer) responseObject.get("ret");

				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					UserCheckThanksGivingResponse response = new UserCheckThanksGivingResponse();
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

					UserCheckThanksGivingResponsePayload payload = (UserCheckThanksGivingResponsePayload) response
							.getPayload();
					// Both fields are written on the worker thread before the message is posted,
					// so handleMessage reads the values from this reply.
					isthanksgiving=payload.getIsthanksgiving();
					phonenum=payload.getPhonenum();
					
		
					handlerlist.sendEmptyMessage(GETMERCHANTSTATUSACTION);
				} else {
					if (ret == 500) {
						handlerlist.sendEmptyMessage(10);
					} else if (ret == 5011) {
						handlerlist.sendEmptyMessage(5011);
					} else {
						handlerlist.sendEmptyMessage(5004);
					}

				}
			} catch (JSONException e1) {
				e1.printStackTrace();
				handlerlist.sendEmptyMessage(10);
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}

	}
	
	

	private final int GETMERCHANTSTATUSACTION = 1;// 状态加载成功

	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			/** 初始化界面 **/
			case GETMERCHANTSTATUSACTION:
				// A value of 0 shows 未感恩 and enables the row so a code can be entered. Any other
				// value disables the row and shows the phone text, if the reply carried one.
				if(isthanksgiving==0){
					fensi_ganen_num.setText("未感恩");
					fensi_ganen.setEnabled(true);
				}else{
					fensi_ganen.setEnabled(false);
					if(!TextUtils.isEmpty(phonenum)==true){
					if(CommonUtility.isPhoneNumber(phonenum)){
						// Keeps the first three and last four characters of an accepted number:
						// 12345678901 becomes 123****8901.
						String shuju=phonenum.substring(0,3)+"****"+phonenum.substring(7,phonenum.length());
						fensi_ganen_num.setText(shuju);
					}else{
						fensi_ganen_num.setText(phonenum);
					}
					}
				}
				break;
			case 5004:
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			case 5011:
				showToast("登录失效，请重新登录");
				// Clears the stored token, so later onStart calls skip the request while it stays
				// empty.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				
				break;

			}
		}
	};
}

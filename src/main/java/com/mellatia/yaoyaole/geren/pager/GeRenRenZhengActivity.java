/*
 * Shows whether the user's phone and real-name verification are done, and links to the screens
 * that perform them. When online, onResload starts a worker thread that sends GetYYLUserAuthStatus
 * with the App token. That thread stores the reply's flags and texts in fields and posts a message
 * code to handlerlist. On the main thread the handler fills both rows and disables any row already
 * verified. On a failed query it shows the server's registState text, and on an expired session it
 * clears the token and opens login. Rows stay clickable until a reply marks them verified.
 */
package com.mellatia.yaoyaole.geren.pager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetYYLUserAuthStatus.GetYYLUserAuthStatusRequest;
import com.qualezo.yyl.protocol.GetYYLUserAuthStatus.GetYYLUserAuthStatusRequestParameter;
import com.qualezo.yyl.protocol.GetYYLUserAuthStatus.GetYYLUserAuthStatusResponse;
import com.qualezo.yyl.protocol.GetYYLUserAuthStatus.GetYYLUserAuthStatusResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.geren.pager.activity.RenZhengShiActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.login.RegisterOrChangPwdActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;

public class GeRenRenZhengActivity extends BaseActivity{
	
	public static JSONArray nameList = null;
	
    private ScrollView fragkan_sv=null;
    private RelativeLayout frag_geren_rz_shouji_view=null;
    private TextView frag_geren_rz_shouji =null;
    private RelativeLayout frag_geren_rz_shiming_view=null;
    private TextView frag_geren_rz_shiming =null;
    
	/**服务返回注册状态**/
	private String registState=null;
	/**手机状态**/
	private String phoneStatus=null;
	/**手机认证状态**/
	private int phonenum=0;
	
	/**实名状态**/
	private String reaNameStatus=null;
	/**实名认证状态**/
	private int realName=0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geren_renzheng);
		init();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frag_geren_rz_shouji_view:
			Bundle bundle = new Bundle();
           // Opens RegisterOrChangPwdActivity with zhuceorwangji set to 4. This is reachable only
           // while the phone row is enabled, that is, until a reply marks the phone verified.
           bundle.putInt("zhuceorwangji", 4);
           
           openActivityIn(RegisterOrChangPwdActivity.class, bundle);
			break;

		case R.id.frag_geren_rz_shiming_view:
			// Reachable only while the real-name row is still enabled.
			openActivity(RenZhengShiActivity.class);
			
			break;
			/**返回**/
		case R.id.include_yqz_back:
			finish();
			break;
		}
	}
	
	@Override
	protected void onInitData() {
		initJyyTop();
		fragkan_sv=(ScrollView) findViewById(R.id.fragkan_sv);
		frag_geren_rz_shouji_view=(RelativeLayout) findViewById(R.id.frag_geren_rz_shouji_view);
		frag_geren_rz_shouji=(TextView) findViewById(R.id.frag_geren_rz_shouji);
		
		frag_geren_rz_shiming_view=(RelativeLayout) findViewById(R.id.frag_geren_rz_shiming_view);
		frag_geren_rz_shiming=(TextView) findViewById(R.id.frag_geren_rz_shiming);
		
		
	}

	@Override
	protected void onResload() {
		// The status query is sent only when online; offline, a toast is shown and both rows keep
		// their initial clickable state.
		if(NetUtil.checkNet(GeRenRenZhengActivity.this)){
			   sendGetYYLUserAuthStatusAsyn();
			    }else{
			    	showToast("没有网络,请稍后再试");
			    }
		// Resets the scroll position to the top and turns off overscroll effects.
		fragkan_sv.smoothScrollTo(0,0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		
		include_yqz_text.setText("个人认证");
	}
	
	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		frag_geren_rz_shouji_view.setOnClickListener(this);
		frag_geren_rz_shiming_view.setOnClickListener(this);
	    
	}
	
	
	/**
	 * 查询用户认证状态开始
	 * **/
	private Thread thread = null;
	public void sendGetYYLUserAuthStatusAsyn() {
		// Runs the blocking network call off the main thread, and results return only through
		// handlerlist messages. Each call replaces the thread field.
		thread = new Thread() {
			public void run() {

				getYYLUserAuthStatusAction();
			}
		};
		thread.start();

	}
	
	public void getYYLUserAuthStatusAction() {

		GetYYLUserAuthStatusRequest request = new GetYYLUserAuthStatusRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		GetYYLUserAuthStatusRequestParameter parameter = new GetYYLUserAuthStatusRequestParameter();
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);

		JSONObject responseObject = null;

		try {
			// If building or sending throws, responseObject stays null and the final else branch
			// posts 10.
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			int ret;
			try {
				// ret is mapped as follows: 0 parses the payload, 500 posts 10, 5011 posts 5011,
				// and any other value posts 5004. handlerlist has no case for 5004, so such
				// replies change nothing on screen.
				ret = (Integer) responseObject.get("ret");

				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {

					GetYYLUserAuthStatusResponse response = new GetYYLUserAuthStatusResponse();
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

					GetYYLUserAuthStatusResponsePayload payload = (GetYYLUserAuthStatusResponsePayload) response.getPayload();

					// Result 0 fills the status fields and posts 1. Result 1 posts 2, which toasts
					// registState. Any other Result posts no message and leaves the screen
					// unchanged.
					int Result=payload.getResult();
					registState=payload.getRegistState();//注册结果
					if(Result==0){
						// The int phonenum takes the flag from getPhoneStatus, and the String
						// phoneStatus takes the display text from getPhonenum; handleMessage
						// depends on this pairing.
						phonenum = payload.getPhoneStatus();//手机号代表1为已认证0为未认证
						phoneStatus = payload.getPhonenum();

						// realName takes the flag and reaNameStatus the display text, paired the
						// same way as the phone fields.
						realName = payload.getReaNameStatus();//实名认证代表1为已认证0为未认证
						reaNameStatus = payload.getRealName();

						// All four fields are set before the message is posted, so the handler
						// reads the values from this reply.
						handlerlist.sendEmptyMessage(GETYYLUSERAUTHSTATUSACTIONOK);
						
					}else if(Result==1){
						handlerlist.sendEmptyMessage(GETYYLUSERAUTHSTATUSACTIONERROR);
					}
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
	
	
	
	private final int GETYYLUSERAUTHSTATUSACTIONOK = 1;// 查询用户认证状态成功
	private final int GETYYLUSERAUTHSTATUSACTIONERROR = 2;// 查询用户认证状态失败
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			/** 获取用户认证状态成功，初始化界面 **/
			case GETYYLUSERAUTHSTATUSACTIONOK:
				   // A verified row shows the returned text and is disabled, so it can no longer
				   // open its verification screen. An unverified row keeps its layout text and
				   // stays clickable.
				   if (phonenum == 1) {//1已认证，0为未认证
					frag_geren_rz_shouji.setText(phoneStatus);
					frag_geren_rz_shouji_view.setEnabled(false);
				} 
				   if(realName == 1){//1已认证，0为未认证
					frag_geren_rz_shiming.setText(reaNameStatus);
					frag_geren_rz_shiming_view.setEnabled(false);
				}
				break;
	     /** 查询用户认证状态失败 **/
			case GETYYLUSERAUTHSTATUSACTIONERROR:
				// registState was set from the payload before message 2 was posted.
				showToast(registState);
				break;			
			/**失败**/
			case 5011:
				showToast("登录失效，请重新登录");
				// Clears the stored token before sending the user to LoginActivity.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
				
             case 10:
					// Shown after a failed send, a response that fails to parse, or ret 500.
					showToast(getResources().getString(R.string.kong));
			break;
			}
		}
	};

}

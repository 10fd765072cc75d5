/*
 * Shows the user's balance breakdown. The cached total from App appears at once, then a background
 * thread asks the server for the detail and posts the outcome to handlerlist on the main thread.
 * The result crosses threads through the three double fields, which getYYLUserInfoAction writes
 * before it sends the success message and the handler reads when that message runs. Server return
 * codes are mapped to message codes, so handleMessage is the only place that changes views after
 * the request. An expired login clears the stored token and opens LoginActivity.
 */
package com.mellatia.yaoyaole.fragment.home.lebi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetYYLUserJinBiDetail.GetYYLUserJinBiDetailRequest;
import com.qualezo.yyl.protocol.GetYYLUserJinBiDetail.GetYYLUserJinBiDetailRequestParameter;
import com.qualezo.yyl.protocol.GetYYLUserJinBiDetail.GetYYLUserJinBiDetailResponse;
import com.qualezo.yyl.protocol.GetYYLUserJinBiDetail.GetYYLUserJinBiDetailResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.geren.pager.activity.LeBiShuoMingActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;

/**
 * 我的乐币
 */
public class MyLeBiActivity extends BaseActivity {

	private RelativeLayout frag_geren_renzheng = null;
	private RelativeLayout frag_geren_yinyuan = null;
	private TextView frag_geren_yinyuan_num = null;
	private RelativeLayout frag_geren_jinbi = null;
	private TextView frag_geren_jinbi_num = null;
	private RelativeLayout frag_geren_jinbi_xitrong = null;
	private TextView frag_geren_jinbi_num_xitrong = null;
	private TextView frag_geren_lebi_yue = null;
	
	/**
	 * Totals parsed from the last successful response. They stay 0 until one arrives and are shown
	 * only by the success branch of handlerlist.
	 */
	private double JinBiCount = 0;
	private double JinBiAds = 0;
	private double JinBiSys = 0;
	
	private Thread thread = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_le_bi );
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back: finish(); break;
		case R.id.frag_geren_renzheng:	openActivity( GouMaiLeBiActivity.class ); break;
		case R.id.include_yqz_sjxq:	openActivity( LeBiShuoMingActivity.class ); break;
		
		default:break;
		}
	}
	
	@Override
	protected void onInitData() {
		initJyyTop();
		frag_geren_renzheng = (RelativeLayout) this.findViewById( R.id.frag_geren_renzheng );
		
		frag_geren_yinyuan = (RelativeLayout) this.findViewById( R.id.frag_geren_yinyuan );
		frag_geren_yinyuan_num = (TextView) this.findViewById( R.id.frag_geren_yinyuan_num );
		
		frag_geren_jinbi = (RelativeLayout) this.findViewById(  R.id.frag_geren_jinbi );
		frag_geren_jinbi_num = (TextView) this.findViewById( R.id.frag_geren_jinbi_num );
		
		frag_geren_jinbi_xitrong = (RelativeLayout) this.findViewById(  R.id.frag_geren_jinbi_xitrong );
		frag_geren_jinbi_num_xitrong = (TextView) this.findViewById( R.id.frag_geren_jinbi_num_xitrong );
		
		frag_geren_lebi_yue = (TextView) this.findViewById( R.id.frag_geren_lebi_yue );
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("我的乐币");
		include_yqz_sjxq.setText("乐币说明");
		include_yqz_sjxq.setVisibility( View.VISIBLE );
		
		frag_geren_lebi_yue.setText( App.getInstance().getJinbi() );
		

		// The detail request runs on each onResload only when a connection is present; without
		// one, only the cached total set above is shown.
		if( NetUtil.checkNet(MyLeBiActivity.this) ){
			sendGetYYLUserInfoAsyn();
		}else{
			showToast("没有网络,请稍后再试");
		}

	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		include_yqz_sjxq.setOnClickListener(this);
		
		frag_geren_renzheng.setOnClickListener( this );
	}
	
	/**
	 * 在后台线程中获取用户乐币详情
	 */
	public void sendGetYYLUserInfoAsyn(){
		// The network call blocks, so it runs on a new thread; each call starts another thread and
		// this field keeps only the latest one.
		thread = new Thread(){
			@Override
			public void run() {
				getYYLUserInfoAction();
			}
		};
		thread.start();
	}
	
	
	/**
	 * 请求用户乐币详情
	 */
	public void getYYLUserInfoAction(){
		GetYYLUserJinBiDetailRequest		request		= new GetYYLUserJinBiDetailRequest();
		GetYYLUserJinBiDetailRequestParameter getYYLUserInfoRequestParameter = new GetYYLUserJinBiDetailRequestParameter();

		request.setAuthenticationToken(App.getInstance().getAut());
		request.setParameter(getYYLUserInfoRequestParameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			// If building or sending the request throws, responseObject stays null and falls
			// through to the generic error message 10 below.
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (responseObject != null) {
			try {
				// ret decides the outcome: 0 parses the payload, 5011 means the login has expired,
				// 500 and parse failures map to 10, and any other value maps to 5004; 10 and 5004
				// end in the same toast.
				int ret = (Integer)responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					//解析响应
					GetYYLUserJinBiDetailResponse getYYLUserInfoResponse = new GetYYLUserJinBiDetailResponse();
					try {
						getYYLUserInfoResponse.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					GetYYLUserJinBiDetailResponsePayload payload = (GetYYLUserJinBiDetailResponsePayload) getYYLUserInfoResponse.getPayload();
					JinBiCount = payload.getJinBiCount();
					JinBiAds = payload.getJinBiAds();
					JinBiSys = payload.getJinBiSys();

					// The three fields are assigned before this message is queued, so the handler
					// sees the new values when it handles USERLOGINREQUEST.
					handlerlist.sendEmptyMessage(USERLOGINREQUEST);
				} else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				}else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}
	
	private final int USERLOGINREQUEST = 1;				//成功返回值
	private final int USERLOGINREQUESTFAILE = 2;
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case USERLOGINREQUEST:
				// Values are shown with String.valueOf on a double, so a count of 12 appears as
				// 12.0.
				frag_geren_lebi_yue.setText(String.valueOf(JinBiCount));
				frag_geren_yinyuan_num.setText( String.valueOf( JinBiAds ) );
				frag_geren_jinbi_num.setText( String.valueOf( JinBiSys ) );
				break;
			case 5004:
			case 10: showToast( getResources().getString( R.string.kong ) ); break;
			case 5011:	//登录失效，需要重新登录
				showToast("登录失效，请重新登录");
				// The stored token is cleared before LoginActivity opens, so later requests carry
				// an empty token rather than the expired one.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				onStart();
				break;

			default:break;
			}
		};
	};
}

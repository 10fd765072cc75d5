/*
 * Shows the user's "福豆" figures. The balance is shown at once from the value cached in App. The
 * four breakdown figures (fans, ads, sys, dec) are fetched from the server on a worker thread
 * whenever the screen loads with network available. The worker stores the four doubles in fields
 * and posts USERLOGINREQUEST to handlerlist, which writes them into the text views on the main
 * thread. Error codes from the same handler show toasts or send the user to login. Each breakdown
 * row opens ListDataActivity, and the header's right button opens FuDouShuoMingActivity.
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
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetYYLUserFuDouDetail.GetYYLUserFuDouDetailRequest;
import com.qualezo.yyl.protocol.GetYYLUserFuDouDetail.GetYYLUserFuDouDetailRequestParameter;
import com.qualezo.yyl.protocol.GetYYLUserFuDouDetail.GetYYLUserFuDouDetailResponse;
import com.qualezo.yyl.protocol.GetYYLUserFuDouDetail.GetYYLUserFuDouDetailResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.geren.pager.activity.FuDouShuoMingActivity;
import com.mellatia.yaoyaole.geren.pager.activity.ListDataActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;

public class GeRenYinYuanActivity extends BaseActivity{
	private ScrollView fragkan_sv = null;
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geren_yinyuan);
		init();
	}
	/*** 福豆数据 ***/
	private RelativeLayout frag_geren_yy_fensi_view = null;//粉丝币
	private TextView frag_geren_yy_fensi = null;//粉丝
	private RelativeLayout frag_geren_yy_kan_view = null;//广告提成
	private TextView frag_geren_yy_kan = null;//围观
	private RelativeLayout frag_geren_yy_xitong_view = null;//系统赠送
	private TextView frag_geren_yy_xitong = null;//系统赠送
	private RelativeLayout frag_geren_yy_xiaohao_view = null;//已消费
	private TextView frag_geren_yy_xiaohao = null;//已消费
	private TextView genren_yy_yue = null;//余额
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// All four rows make the same openActivity call with no extras, so nothing here tells the
		// opened screen which row was tapped.
		case R.id.frag_geren_yy_fensi_view://粉丝币
			openActivity(ListDataActivity.class);
			break;
			
		case R.id.frag_geren_yy_kan_view://围观币
			openActivity(ListDataActivity.class);
			break;
			
		case R.id.frag_geren_yy_xitong_view://系统赠送
			openActivity(ListDataActivity.class);
			break;
			
		case R.id.frag_geren_yy_xiaohao_view://已消费
			openActivity(ListDataActivity.class);
			break;
			
		case R.id.include_yqz_back://返回
			finish();
			break;
			
		case R.id.include_yqz_sjxq://福豆说明
			openActivity(FuDouShuoMingActivity.class);
			break;
		}
	}
	/**
	 * Written by the worker thread before it posts USERLOGINREQUEST. They stay 0 until a response
	 * succeeds and are shown through String.valueOf, so 12 appears as "12.0".
	 */
	private double fans = 0;//粉丝币
	private double ads = 0;//围观币
	private double sys = 0;//系统赠送
	private double dec = 0;//已消费
	@Override
	protected void onInitData() {
		initJyyTop();
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		frag_geren_yy_fensi_view = (RelativeLayout) findViewById(R.id.frag_geren_yy_fensi_view);//粉丝币
		frag_geren_yy_fensi = (TextView) findViewById(R.id.frag_geren_yy_fensi);//粉丝币
		frag_geren_yy_kan_view = (RelativeLayout) findViewById(R.id.frag_geren_yy_kan_view);//围观币
		frag_geren_yy_kan = (TextView) findViewById(R.id.frag_geren_yy_kan);//广告提成
		frag_geren_yy_xitong_view = (RelativeLayout) findViewById(R.id.frag_geren_yy_xitong_view);//系统赠送
		frag_geren_yy_xitong = (TextView) findViewById(R.id.frag_geren_yy_xitong);//系统赠送
		frag_geren_yy_xiaohao_view = (RelativeLayout) findViewById(R.id.frag_geren_yy_xiaohao_view);//已消费
		frag_geren_yy_xiaohao = (TextView) findViewById(R.id.frag_geren_yy_xiaohao);//已消费
		genren_yy_yue = (TextView) findViewById(R.id.genren_yy_yue);//余额
	}
	@Override
	protected void onResload() {
		include_yqz_text.setText("我的福豆");
		include_yqz_sjxq.setText("福豆说明");
		include_yqz_sjxq.setVisibility(View.VISIBLE);
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		// The balance comes from App's cached value, not from this screen's request, which only
		// fills the four breakdown rows.
		genren_yy_yue.setText(App.getInstance().getYinyuan());
		// Without network only a toast is shown, and the four rows keep their layout defaults.
		if(NetUtil.checkNet(this)){
		sendGetYYLUserInfoAsyn();
		}else{
			showToast("没有网络,请稍后再试");
		}
	}
	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		include_yqz_sjxq.setOnClickListener(this);
		frag_geren_yy_fensi_view.setOnClickListener(this);
		frag_geren_yy_kan_view.setOnClickListener(this);
		frag_geren_yy_xitong_view.setOnClickListener(this);
		frag_geren_yy_xiaohao_view.setOnClickListener(this);
	}
	private Thread thread = null;
	public void sendGetYYLUserInfoAsyn()
	{
		thread = new Thread()
		{
			@Override
			public void run()
			{
				//开始请求服务器
				getYYLUserInfoAction();
			}
		};
		// 开启线程。
		thread.start();
	}
	/**
	 * 获取远程服务器信息
	 */
	public void getYYLUserInfoAction()
	{
		
		GetYYLUserFuDouDetailRequest request = new GetYYLUserFuDouDetailRequest();
		//封装属性值
		GetYYLUserFuDouDetailRequestParameter parameter = new GetYYLUserFuDouDetailRequestParameter();
		// The parameter object carries no fields, so the server can only identify the user by the
		// authentication token.
		request.setAuthenticationToken(App.getInstance().getAut());
		request.setParameter(parameter);
		//请求服务器
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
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
		// A null response, meaning a send failure, posts 10. Otherwise ret 0 is parsed, and a
		// parse failure also posts 10. ret 5011 posts 5011, 500 posts 10, and any other value
		// posts 5004.
		if (responseObject != null)
		{
			try
			{
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" +ret);
				if (ret == 0)
				{
					GetYYLUserFuDouDetailResponse response = new GetYYLUserFuDouDetailResponse();
					try
					{
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e)
					{
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e)
					{
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					GetYYLUserFuDouDetailResponsePayload responsePayload = (GetYYLUserFuDouDetailResponsePayload) response.getPayload();
					fans = responsePayload.getFans();//粉丝币
					ads = responsePayload.getAds();//围观币
					sys = responsePayload.getSys();//系统赠送
					dec = responsePayload.getDec();//已消费
					// Posted only after all four fields are assigned, so the handler never
					// displays a partial set from this response.
					handlerlist.sendEmptyMessage(USERLOGINREQUEST);
				}else if (ret == 5011){//登录失效
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500){//服务器异常
					handlerlist.sendEmptyMessage(10);
				}else{
					handlerlist.sendEmptyMessage(5004);
				}
			}catch (JSONException e)
			{
				e.printStackTrace();
				handlerlist.sendEmptyMessage(10);
			}
		} else
		{
			//断网
			handlerlist.sendEmptyMessage(10);
		}
	
	}
	/**
	 * Code for a successful fetch; handlerlist fills the four text views.
	 */
	private final int USERLOGINREQUEST = 1;//获取用户福豆数据
	private final int USERLOGINREQUESTFAILE = 2;//获取用户福豆数据失败
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what)
			{
			case USERLOGINREQUEST:
				// String.valueOf on a double always prints a decimal part, for example 3.5 as
				// "3.5" and 0 as "0.0".
				frag_geren_yy_fensi.setText(String.valueOf(fans));//粉丝币
				frag_geren_yy_kan.setText(String.valueOf(ads));//围观币
				frag_geren_yy_xitong.setText(String.valueOf(sys));//系统赠送
				frag_geren_yy_xiaohao.setText(String.valueOf(dec));//已消费
				break;
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			// Expired login: the in-memory token is cleared and the login screen is opened.
			case 5011:
				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				onStart();
				break;
			// Reached for any ret other than 0, 500 or 5011.
			case 5004:
				showToast("获取福豆数据失败，请稍后再试");
				break;
			}
		}
	};
}

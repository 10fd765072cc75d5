/*
 * Shows the user's VIP level and lets them choose a higher level to buy. In onStart, if the
 * network check passes, a background thread asks the server for the per-level VIP rate using the
 * stored auth token. On success it stores the rate in viprate and posts a message to handlerlist,
 * which on the main thread fills in the level label, the progress node, the price text and the
 * controls. The plus and minus clicks move the target level i and the level count num together,
 * between viplevel+1 and 9. The buy click passes num and num*viprate on to the payment screen.
 */
package com.mellatia.yaoyaole.yqzactiviy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetYYLUserVipAndJinBiRate.GetYYLUserVipAndJinBiRateRequest;
import com.qualezo.yyl.protocol.GetYYLUserVipAndJinBiRate.GetYYLUserVipAndJinBiRateRequestParameter;
import com.qualezo.yyl.protocol.GetYYLUserVipAndJinBiRate.GetYYLUserVipAndJinBiRateResponse;
import com.qualezo.yyl.protocol.GetYYLUserVipAndJinBiRate.GetYYLUserVipAndJinBiRateResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.fragment.home.lebi.GouMaiLeBiActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.view.NodeProgressBar;
import com.mellatia.yaoyaole.wxapi.ToRapidWayActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class VipDetailActivity extends BaseActivity{

	private TextView vip_name,vip_dengji,vip_yinyuan,vip_xianjin,
	vip_jihuo,vip_jiage,vip_jiagetishi,vip_goumai;
	private ImageView vip_jia,vip_jian,vip_touxiang;
	private NodeProgressBar mBar;
	/**
	 * i is the target VIP level and num is how many levels are being bought. The handler sets them
	 * so that i == viplevel + num, and each click changes both by one, so that equality holds.
	 */
	private int i=1,num=1;
	private ScrollView fragkan_sv = null;
	/**
	 * Written by the worker thread before it posts the message, then read on the main thread by
	 * the handler and the click code.
	 */
	private Double viprate = 0.0;
	private int viplevel = 0;
	private int VipDetail = 0;        //  1代表从用户特权页过来，2时直接选到VIP9
	private Thread thread = null;
	private final int GETMERCHANTSTATUSACTION = 1;
	@SuppressLint("HandlerLeak") 
	Handler handlerlist = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETMERCHANTSTATUSACTION:
				// Example with viplevel 3: when VipDetail is 1 the bar shows node 4, i=4, num=1
				// and the price is 1*viprate. When VipDetail is 2 the bar shows node 9, i=9, num=6
				// and the price is 6*viprate.
				if(viplevel!=0){
					vip_dengji.setText("VIP"+(viplevel));
					if (viplevel == 9) {
						mBar.setProgressByNode(viplevel);
					}else {
						if (VipDetail == 2) {
							mBar.setProgressByNode(9.0);
						}else {
							mBar.setProgressByNode(viplevel+1);
						}
					}
				}else {
					vip_dengji.setText("非VIP");
					if (VipDetail == 2) {
						mBar.setProgressByNode(9.0);
					}else {
						mBar.setProgressByNode(1.0);
					}
				}
				// Default target is the next level up, one level to buy; the VipDetail==2 branch
				// below overrides both.
				i = viplevel + 1;
				num = 1;
				// At level 9 or above there is no higher level to offer, so the price lines are
				// hidden and all three controls stay disabled.
				if(viplevel >= 9){
					vip_jiage.setVisibility(View.GONE);
					vip_jiagetishi.setVisibility(View.GONE);
					vip_goumai.setText("你已经是VIP"+(viplevel)+"了");
					vip_goumai.setEnabled(false);
					vip_jia.setEnabled(false);
					vip_jian.setEnabled(false);
				}else {
					if (VipDetail == 2) {
						num = 9 - viplevel;
						i = 9;
						// The price is a double, so a rate of 10.0 with num 6 shows "仅需￥60.0".
						vip_jiage.setText("仅需￥"+(num*viprate)+"");
						vip_jiagetishi.setText("成为VIP"+(i)+"，赠送"+(num*viprate)+"福豆");
						vip_jia.setEnabled(true);
						vip_jian.setEnabled(true);
						vip_goumai.setEnabled(true);
					}else {
						vip_jiage.setText("仅需￥"+(num*viprate)+"");
						vip_jiagetishi.setText("成为VIP"+(i)+"，赠送"+(num*viprate)+"福豆");
						vip_jia.setEnabled(true);
						vip_jian.setEnabled(true);
						vip_goumai.setEnabled(true);
					}
				}
				break;
				
			case 5011:   //登录失效
				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");                 // 将aut置为空
				openActivity(LoginActivity.class);
				break;

			default:
				break;
			}
		}
		
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youqianzhuan_vip);
		initJyyTop();    //初始化顶部
		init();
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.vip_jian:    // 减号
			// Lower bound: the target cannot drop below viplevel+1, so the bar is only re-pinned
			// there and num stays at least 1.
			if(i<=viplevel+1){
				mBar.setProgressByNode(viplevel+1);
			}else{ 
				 num--;
				 i--;
				 mBar.setProgressByNode(i);
				 vip_jiage.setText("仅需￥"+(num*viprate)+"");
				 // viplevel+num equals i here because both were just decremented together.
				 vip_jiagetishi.setText("成为VIP"+(viplevel+num)+"，赠送"+(num*viprate)+"福豆");
			}
			break;
		case R.id.vip_jia:    //加号
			// Upper bound: the target cannot go past VIP9.
			if(i>=9){          
				mBar.setProgressByNode(9.0);
			}else{ 
				 num++;
				 i++;
				 mBar.setProgressByNode(i);
				 vip_jiage.setText("仅需￥"+(num*viprate)+"");
				 vip_jiagetishi.setText("成为VIP"+(viplevel+num)+"，赠送"+(num*viprate)+"福豆");
			}
			break;
		case R.id.vip_yinyuan:   //赠送银元
			bundle.putInt("shouyiid", 1);
			openActivityIn(ShouYiActivity.class,bundle);
			break;
		case R.id.vip_xianjin:   //赠送现金
			bundle.putInt("shouyiid", 2);
			openActivityIn(ShouYiActivity.class,bundle);
			break;
		case R.id.vip_jihuo:      //激活乐币账户
			if (NetUtil.checkNet(VipDetailActivity.this)) {
				if (viplevel == 9) {
					// Activation is offered only at VIP9, and only when the cached jinbi value is
					// empty or numerically zero.
					if (TextUtils.isEmpty(App.getInstance().getJinbi()) || Double.valueOf(App.getInstance().getJinbi()) == 0) {
						openActivity(GouMaiLeBiActivity.class);
					}else {
						showToast("你已经激活乐币账户了");
					}
				}else {
					showToast("VIP等级不够，请先购买VIP9以后才能激活乐币账户");
				}
			} else {
				showToast("没有网络,请稍后再试");
			}
			break;
		case R.id.vip_goumai:  // 购买vip
			Bundle numbundle = new Bundle();
			// upgradeto carries num, the number of levels to buy. The price string is num*viprate,
			// matching the text shown.
			numbundle.putInt("upgradeto", num);
			numbundle.putInt("paytype", 1);  // 1为购买VIP服务
			numbundle.putString("rapidPrice", String.valueOf(num*viprate));
			if (NetUtil.checkNet(VipDetailActivity.this)) {
				openActivityIn(ToRapidWayActivity.class,numbundle);
			} else {
				showToast("没有网络,请稍后再试");
			}
			break;
		case R.id.include_yqz_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		vip_name = (TextView) findViewById(R.id.vip_name);
		vip_dengji = (TextView) findViewById(R.id.vip_dengji);
		vip_yinyuan = (TextView) findViewById(R.id.vip_yinyuan);
		vip_xianjin = (TextView) findViewById(R.id.vip_xianjin);
		vip_jihuo   = (TextView) findViewById(R.id.vip_jihuo);
		vip_jiage   = (TextView) findViewById(R.id.vip_jiage);
		vip_jiagetishi   = (TextView) findViewById(R.id.vip_jiagetishi);
		vip_goumai  = (TextView) findViewById(R.id.vip_goumai);
		vip_jia     = (ImageView) findViewById(R.id.vip_jia);
		vip_jian    = (ImageView) findViewById(R.id.vip_jian);
		vip_touxiang   = (ImageView) findViewById(R.id.vip_touxiang);
		mBar        = (NodeProgressBar) findViewById(R.id.ssl);
		fragkan_sv  = (ScrollView) findViewById(R.id.fragkan_sv);
		
	}		

	@Override
	protected void onResload() {
		include_yqz_text.setText("用户VIP");  
		// Reads the VipDetail extra the caller put in the bundle; YongHuDetailActivity passes 1.
		// The activity must be launched with extras.
		VipDetail = getIntent().getExtras().getInt("VipDetail");
		// The cached level is a string parsed here, which is why the launcher checks that it is
		// non-empty first.
		viplevel = Integer.valueOf(App.getInstance().getVipLevel());  //获取用户VIP等级
		
		// Buying and changing the target stay disabled until the rate has arrived and the handler
		// enables them.
		vip_jia.setEnabled(false);
		vip_jian.setEnabled(false);
		vip_goumai.setEnabled(false);
        
		ImageLoader.getInstance().displayImage(App.getInstance().getHeadUrl(), vip_touxiang, options);
		vip_name.setText(App.getInstance().getNickname());
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs each time the activity becomes visible, so the rate is fetched again on
		// every return.
		if (NetUtil.checkNet(VipDetailActivity.this)) {
			sendGetYYLUserVipAndJinBiRateAsyn();  //GetYYLUserVipAndJinBiRate 获取VIP费用接口
		} else {
			showToast("没有网络,请稍后再试");
			mBar.setProgressByNode(0.0);
			vip_jia.setEnabled(false);
			vip_jian.setEnabled(false);
		}
	}
	
	@Override
	protected void setMyViewClick() {
		vip_jia.setOnClickListener(this);
		vip_jian.setOnClickListener(this);
		vip_goumai.setOnClickListener(this);
		vip_yinyuan.setOnClickListener(this);
		vip_xianjin.setOnClickListener(this);
		vip_jihuo.setOnClickListener(this);
		include_yqz_back.setOnClickListener(this);  //返回
		
	}

	/** 异步获取VIP费用 */
	public void sendGetYYLUserVipAndJinBiRateAsyn() {
		// The network call runs off the main thread; it reaches the views only by posting messages
		// to handlerlist.
		thread = new Thread() {
			@Override
			public void run() {
				getYYLUserVipAndJinBiRateAction();
			}
		};
		thread.start();
	}

	/** GetYYLUserVipAndJinBiRate 获取VIP费用接口 */
	public void getYYLUserVipAndJinBiRateAction() {
		// 构造request
	    GetYYLUserVipAndJinBiRateRequest request = new GetYYLUserVipAndJinBiRateRequest();
	    request.setAuthenticationToken(App.getInstance().getAut());   // aut
	    GetYYLUserVipAndJinBiRateRequestParameter parameter = new GetYYLUserVipAndJinBiRateRequestParameter();
	    request.setParameter(parameter);
	    
	    // build URL
		String requestUrl = "http://203.0.113.10:8088/Main";

	    // 发送HTTP请求,拿到返回的字符串
	   JSONRequestSender sender = new JSONRequestSender(requestUrl);
	   JSONObject responseObject = null;
	   try {
			// If sending or building the request throws, responseObject stays null and the else
			// branch at the end posts code 5004.
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		// 解析HTTP请求返回的结果
		if (responseObject != null) {
			try {
				// With ret 0 the payload is parsed. Any other ret is forwarded as a message code;
				// the handler acts only on 1 and 5011, and the rest fall to its default case.
				int ret = (int) responseObject.get("ret");  // 返回码
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					GetYYLUserVipAndJinBiRateResponse response = new GetYYLUserVipAndJinBiRateResponse();
					try {
						response.fromJSONString(responseObject.toString()); 
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						// A malformed response returns without posting anything, so the controls
						// stay disabled.
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						return;
					}
					GetYYLUserVipAndJinBiRateResponsePayload payload = (GetYYLUserVipAndJinBiRateResponsePayload) response
							.getPayload(); // 这是真正测返回的对象
					
					viprate = payload.getViprate();    // 获取VIP费用信息
					
					// Posted only after viprate is assigned, so the handler computes prices with
					// the new rate.
					handlerlist.sendEmptyMessage(GETMERCHANTSTATUSACTION);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				}else if (ret == 5011) {      // 登录失效
					handlerlist.sendEmptyMessage(5011);
				} else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}else {
			handlerlist.sendEmptyMessage(5004);
		}
	}
	
}

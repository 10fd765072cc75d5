/*
 * Shows one advertisement's detail screen and runs its two-step reward flow: the ad content is
 * fetched, a first reward is claimed, and then a question popup lets the user pick an answer to
 * claim a second reward. Each server call runs on its own worker Thread, stores its results in the
 * activity's fields, and posts an integer code to handlerlist, which makes all the view changes on
 * the main thread. The fields isLoading, isChakan and isShoucang carry state between taps.
 * onInitData must run before onResload and setMyViewClick, because both use the views it looks up.
 * A ret of 5011 sends the user to LoginActivity, and network or parse failures re-enable the pick
 * button.
 */
package com.mellatia.yaoyaole.yqzactiviy;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.AddAdsFavorite.AddAdsFavoriteRequest;
import com.qualezo.yyl.protocol.AddAdsFavorite.AddAdsFavoriteRequestParameter;
import com.qualezo.yyl.protocol.AddAdsFavorite.AddAdsFavoriteResponse;
import com.qualezo.yyl.protocol.AddAdsFavorite.AddAdsFavoriteResponsePayload;
import com.qualezo.yyl.protocol.GetAdsContent.GetAdsContentRequest;
import com.qualezo.yyl.protocol.GetAdsContent.GetAdsContentRequestParameter;
import com.qualezo.yyl.protocol.GetAdsContent.GetAdsContentResponse;
import com.qualezo.yyl.protocol.GetAdsContent.GetAdsContentResponsePayload;
import com.qualezo.yyl.protocol.GetAdsContent.GetAdsContentResponsePayloadAward;
import com.qualezo.yyl.protocol.GetAdsContent.GetAdsContentResponsePayloadBanners;
import com.qualezo.yyl.protocol.GetAdsPointAward.GetAdsPointAwardRequest;
import com.qualezo.yyl.protocol.GetAdsPointAward.GetAdsPointAwardRequestParameter;
import com.qualezo.yyl.protocol.GetAdsPointAward.GetAdsPointAwardResponse;
import com.qualezo.yyl.protocol.GetAdsPointAward.GetAdsPointAwardResponsePayload;
import com.qualezo.yyl.protocol.GetAdsPointAwardDouble.GetAdsPointAwardDoubleRequest;
import com.qualezo.yyl.protocol.GetAdsPointAwardDouble.GetAdsPointAwardDoubleRequestParameter;
import com.qualezo.yyl.protocol.GetAdsPointAwardDouble.GetAdsPointAwardDoubleResponse;
import com.qualezo.yyl.protocol.GetAdsPointAwardDouble.GetAdsPointAwardDoubleResponsePayload;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.fragment.SoundManage;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.newspager.animal.ZoomOutPageTransformer;
import com.mellatia.yaoyaole.view.MyViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Every click, including clicks inside the popup, is routed to onClick, which switches on the view
 * id.
 */
public class JianYinyuanDetailActivity extends BaseActivity {
		private TextView activity_jian_yinyuan_detail_tv_jianyinyuan = null;
		private TextView activity_jian_yinyuan_detail_tv_shoucang = null;
		private TextView activity_jian_yinyuan_detail_tv_zixun = null;
	   /**
	    * Holds the answer popup built in onInitData; it is shown after the first reward and
	    * dismissed in onDestroy, on close, and on every second-reward outcome.
	    */
	   private	PopupWindow PopupWindow_btn = null;
	  private	View PopView_btn = null;
	    private ScrollView fragkan_sv = null;
	    private String newsId = null;
	    /**
	     * Int extra from the launching Intent; only the values 1 to 4 set an App flag once a first
	     * reward request returns ret 0.
	     */
	    private int  JianMoney = 0;
	    private LinearLayout parent = null;// 父布局
		private LinearLayout ll_popup = null;// PopupWindow界面
		private ImageView jyy_pop_close = null;
		private RadioButton jyy_pop_check1 = null;
		private RadioButton jyy_pop_check2 = null;
		private RadioButton jyy_pop_check3 = null;
		private TextView jyy_pop_cancle = null;
		/**
		 * True means the ad is not yet a favourite, so the next tap sends "true"; the server's
		 * favor value resets it when content loads.
		 */
		private boolean isShoucang = true;
		/**
		 * Index of the chosen answer, from 0 to 2, sent as the selected parameter of the
		 * second-reward request.
		 */
		private int selected = 0;//默认选中0
		private TextView activity_jian_yinyuan_detail_iv_title = null;
		private TextView activity_jian_yinyuan_detail_iv_slogan = null;
		private TextView activity_jian_yinyuan_detail_iv_desc = null;
		/**
		 * Becomes true once the first reward succeeds, so that later taps on the pick button
		 * reopen the popup instead of claiming again.
		 */
		private boolean isChakan = false;//默认未展示
		/**
		 * Guards both reward requests: cleared before a request starts, and set back on the worker
		 * thread after a ret 0 reply, or in the handler for codes 10 and 5004.
		 */
		private boolean isLoading = true;//默认可以二次提交
		private MyViewPager mViewPager = null;
		private WebView runWebView = null;
		private TextView tv_red = null;
		/**
		 * Each send method overwrites this with its new worker, so it only refers to the most
		 * recently started request.
		 */
		private Thread thread = null;
		private Integer clickFlag = null; //标识该广告是否已点击过
		private String adid = null; //广告编码
		private String title = null;   //广告标题
		private String slogan = null;  //广告slogan
		private String desc = null;    //广告详情
		private String	merid = null; //商家编号
		private String favor = null;  //是否收藏
		private ArrayList<GetAdsContentResponsePayloadAward> award = null;//随机展示的奖励方案列表
		private ArrayList<GetAdsContentResponsePayloadBanners> banners = null;//广告描述的图片列表
		
		private String result = null;
		private String msString = null;
		private Integer multi = 0;
		private Integer silver = 0;
		/**
		 * Server state from either reward reply; results are only applied when state is 0, and any
		 * other value leads to message 6.
		 */
		private Integer state = 0;
		private final int GETADSCONTENTACTION = 1;
		private final int GETADSPOINTAWARDACTION = 2;
		private final int GETADSPOINTAWARDACTIONERROR = 3;
		private final int GETADSPOINTAWARDDOUBLEACTION = 4;
		private final int GETADSPOINTAWARDDOUBLEACTIONERROR = 5;
		private final int GETADSCONTENTACTIONERROR = 6;
		private final int ADDADSFAVORITEACTION = 7;
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_jianyinyuan_detail);
			init();
		}
		/**
		 * Tears down the popup and the WebView so that no window or page stays bound to the
		 * finished activity.
		 */
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// A popup still showing when the activity goes away would keep a window attached to a
			// dead context, so it is dismissed first.
			if (PopupWindow_btn != null && PopupWindow_btn.isShowing()) {
				PopupWindow_btn.dismiss();
			}
			// Loads a blank page before stopping and detaching the clients, so the GIF page stops
			// drawing before destroy() frees the view.
			runWebView.loadUrl("about:blank");
			runWebView.stopLoading();
			runWebView.setWebChromeClient(null);
	        runWebView.setWebViewClient(null);
			runWebView.destroy();
			// The delayed runnables in the handler test runWebView for null to skip their work
			// after the screen has closed.
			runWebView = null;
		}
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.activity_jian_yinyuan_detail_tv_shoucang:// 收藏
			
				// The icon changes at once, before the server answers; message 7 later shows a
				// toast based on the favor value the server returns.
				if (isShoucang) {
					activity_jian_yinyuan_detail_tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.mall_cang_p,0, 0);
					sendAddAdsFavoriteRequestAsyn("true");
					isShoucang = false;
				} else {
					activity_jian_yinyuan_detail_tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.mall_cang_n,0, 0);
					sendAddAdsFavoriteRequestAsyn("false");
					isShoucang = true;
				}
				break;
			case R.id.activity_jian_yinyuan_detail_tv_jianyinyuan://捡福豆
			
				// award is null until the content request succeeds, so taps made before that do
				// nothing.
				if(award != null){
					
					// After the first reward, a tap only shows the answer popup again, for example
					// after an outside touch has dismissed it.
					if (isChakan) {
						PopupWindow_btn.setBackgroundDrawable(new BitmapDrawable());
						PopupWindow_btn.showAtLocation(PopView_btn, Gravity.CENTER,0,0);
						PopupWindow_btn.setFocusable(false);
						PopupWindow_btn.setOutsideTouchable(true);
					} else {
						// Clearing isLoading and disabling the button together means that a second
						// tap during the request is ignored.
						if(isLoading){
							isLoading = false;
							//防止此按钮被再次连续点击
							activity_jian_yinyuan_detail_tv_jianyinyuan.setEnabled(false);
							sendGetAdsPointAwardAsyn();
						}
					}
				}
				break;
			case R.id.include_yqz_back:
				finish();
				break;
			// Opens the merchant screen with the merid taken from the content reply; it stays null
			// if the content has not loaded.
			case R.id.include_yqz_sjxq://商家详情
				Bundle bundle = new Bundle();
				bundle.putString("merid", merid);
				openActivityIn(SJdetialActivity.class,bundle);	
				break;
			// Closing the popup gives up the second reward and leaves the screen.
			case R.id.jyy_pop_close:// 取消
				PopupWindow_btn.dismiss();
				selected = 0; //默认选中0
				finish();
				break;
			// The three radio cases only record an index; nothing is sent until the submit view is
			// tapped.
			case R.id.jyy_pop_check1://第一个选项
				selected = 0;
				break;
			case R.id.jyy_pop_check2://第二个选项
				selected = 1;
				break;
			case R.id.jyy_pop_check3://第三个选项	
				selected = 2;
				break;
			// Submits the chosen answer. isLoading keeps a repeated tap from starting a second
			// request while one is running.
			case R.id.jyy_pop_cancle://再接再厉！
				activity_jian_yinyuan_detail_tv_jianyinyuan.setEnabled(false);
				if(isLoading){
					isLoading = false;
					sendGetAdsPointAwardDoubleAsyn(selected);
				}
				break;
			}
		}

		/**
		 * Looks up the screen's views and builds the answer popup from its own layout; its child
		 * views are found in the inflated popup view, not in the activity.
		 */
		@Override
		protected void onInitData() {
			initJyyTop();
			mViewPager = (MyViewPager) findViewById(R.id.activity_jian_yinyuan_detail_iv_top);
			activity_jian_yinyuan_detail_tv_jianyinyuan = (TextView) findViewById(R.id.activity_jian_yinyuan_detail_tv_jianyinyuan); 
			activity_jian_yinyuan_detail_tv_shoucang = (TextView) findViewById(R.id.activity_jian_yinyuan_detail_tv_shoucang);
			activity_jian_yinyuan_detail_tv_zixun = (TextView) findViewById(R.id.activity_jian_yinyuan_detail_tv_zixun);
			activity_jian_yinyuan_detail_iv_title = (TextView) findViewById(R.id.activity_jian_yinyuan_detail_iv_title);
			activity_jian_yinyuan_detail_iv_slogan = (TextView) findViewById(R.id.activity_jian_yinyuan_detail_iv_slogan);
			activity_jian_yinyuan_detail_iv_desc = (TextView) findViewById(R.id.activity_jian_yinyuan_detail_iv_desc);
			fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
			
			// Inflated with no parent, so the popup layout's root layout params are not applied;
			// the PopupWindow supplies the size instead.
			PopView_btn = LayoutInflater.from(this).inflate( R.layout.popwindow_jianyinyuan, null);
			// Full width, with height wrapping the content, and focusable when it is created.
			PopupWindow_btn = new PopupWindow(PopView_btn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			
			parent = (LinearLayout) PopView_btn.findViewById(R.id.parent);
			ll_popup = (LinearLayout) PopView_btn.findViewById(R.id.ll_popup);
			jyy_pop_close = (ImageView) PopView_btn.findViewById(R.id.jyy_pop_close);
			jyy_pop_check1 = (RadioButton) PopView_btn.findViewById(R.id.jyy_pop_check1); 
			jyy_pop_check2 = (RadioButton) PopView_btn.findViewById(R.id.jyy_pop_check2);
			jyy_pop_check3 = (RadioButton) PopView_btn.findViewById(R.id.jyy_pop_check3);
			jyy_pop_cancle = (TextView) PopView_btn.findViewById(R.id.jyy_pop_cancle);
		}

		/**
		 * Prepares the animation view, reads the launch extras and starts the content request; the
		 * view pager is set up here but gets its adapter in message 1.
		 */
		@Override
		protected void onResload() {
			// Stays disabled until message 1 has filled in the content and the answer options.
			activity_jian_yinyuan_detail_tv_jianyinyuan.setEnabled(false); //设置此按钮状态，防止快速连续点击
			runWebView= (WebView) findViewById(R.id.runWebViewJyy);  
			// Embeds the GIF from the app assets in inline HTML, scaled to at most the view width;
			// the WebView stays hidden until a reward succeeds.
			runWebView.loadDataWithBaseURL(null,"<HTML><body><div align=center><IMG style='max-width:100%' src='file:///android_asset/dou.gif'/></div></body></html>", "text/html", "UTF-8", null);//显示福豆动画

			tv_red = (TextView) findViewById(R.id.tv_red);
			// A zero colour is fully transparent, so the animation shows over the page behind it.
			runWebView.setBackgroundColor(0);
			include_yqz_text.setText("捡福豆");
			include_yqz_sjxq.setText("商家详情");
			include_yqz_sjxq.setVisibility(View.VISIBLE);
			fragkan_sv.smoothScrollTo(0, 0);
			fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
			// Expects the launching Intent to carry extras with the string adidStr and the int
			// JianMoney; a missing JianMoney reads as 0, which sets no App flag.
			Bundle bundle = this.getIntent().getExtras();
			newsId = bundle.getString("adidStr");
			JianMoney = bundle.getInt("JianMoney");
			sendGetAdsContentAsyn();
			mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
			mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
	   }
	   
		/**
		 * Registers this activity as the listener for every clickable view. parent and ll_popup
		 * have no case in onClick, so their clicks do nothing.
		 */
		@Override
		protected void setMyViewClick() {
			activity_jian_yinyuan_detail_tv_jianyinyuan.setOnClickListener(this);
			activity_jian_yinyuan_detail_tv_shoucang.setOnClickListener(this);
			activity_jian_yinyuan_detail_tv_zixun.setOnClickListener(this);
			
			ll_popup.setOnClickListener(this);
			parent.setOnClickListener(this);
			jyy_pop_close.setOnClickListener(this);
			jyy_pop_check1.setOnClickListener(this);
			jyy_pop_check2.setOnClickListener(this);
			jyy_pop_check3.setOnClickListener(this);
			jyy_pop_cancle.setOnClickListener(this);
			include_yqz_back.setOnClickListener(this);
			include_yqz_sjxq.setOnClickListener(this);
		}
		
//		发送获取广告详情的请求
		
		public void sendGetAdsContentAsyn() {
			// Runs the blocking network call off the main thread; the results come back through
			// handlerlist.
			thread = new Thread() {

				@Override
				public void run() {
					getAdsContentAction();
				}

			};
			thread.start();
		}
		
		/**
		 * Builds the content request with the stored token and the ad id, sends it, and maps the
		 * reply to a handler code: ret 0 gives 1, 5011 gives 5011, 500 or a parse failure gives
		 * 10, and any other ret gives 5004.
		 */
		public void getAdsContentAction() {
			GetAdsContentRequest	getAdsContent = new GetAdsContentRequest();	
			getAdsContent.setAuthenticationToken(App.getInstance().getAut());		
			GetAdsContentRequestParameter	parameter = new GetAdsContentRequestParameter();		
			parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);			
			parameter.setAdid(newsId);					
			getAdsContent.setParameter(parameter);
			String requestUrl = "http://203.0.113.10:8088/Main";
			JSONRequestSender requestSender = new JSONRequestSender(requestUrl);
			JSONObject responseObject = null;
			try {
				// If building the JSON throws, responseObject stays null, and the else branch
				// below posts 10.
				responseObject = requestSender.send(new JSONObject(getAdsContent.toJSONString()));	
			} catch (JSONException e1) {
				e1.printStackTrace();
			} catch (ProtocolMissingFieldException e1) {
				e1.printStackTrace();
			}
			if (responseObject != null) {
				try {
					// If reading ret throws a JSONException, it is only printed and no message is
					// posted.
					int ret = (Integer) responseObject.get("ret");
					System.out.println("返回值：ret=" + ret);
					if(ret == 0){
						GetAdsContentResponse getAdsContentResp = new GetAdsContentResponse();
						try {
							// Concatenating with an empty string turns the JSON object back into
							// its text form for the response parser.
							getAdsContentResp.fromJSONString(responseObject+"");
						} catch (ProtocolInvalidMessageException e) {
							e.printStackTrace();
							handlerlist.sendEmptyMessage(10);
							return;
						} catch (ProtocolMissingFieldException e) {
							e.printStackTrace();
							handlerlist.sendEmptyMessage(10);
							return;
						}
						// These fields are written on the worker thread and read in message 1,
						// after sendEmptyMessage hands control to the main thread.
						GetAdsContentResponsePayload payload = (GetAdsContentResponsePayload) getAdsContentResp.getPayload();
						clickFlag = payload.getClickFlag();              //标识该广告是否已点击过
						adid = payload.getAdid(); 			             //广告编码
						title = payload.getTitle();                      //广告标题
						slogan = payload.getSlogan();   				 //广告slogan
						desc = payload.getDesc();						//广告详情
						merid = payload.getMerid(); 					 //商家编号
						favor = payload.getFavor();  					//是否收藏
						award = payload.getAward();  //随机展示的奖励方案列表
						banners = payload.getBanners();   			//广告描述的图片列表
						
						handlerlist.sendEmptyMessage(1);
						
					}else if(ret == 5011){
						handlerlist.sendEmptyMessage(5011);
					}else if(ret == 500){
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
		
		
		
		
		
//发送领取广告指定奖励方案的请求
//广告在第一次揭开的同时调用该函数。
		
		public void sendGetAdsPointAwardAsyn() {
			thread = new Thread() {

				@Override
				public void run() {
					getAdsPointAwardAction();
				}

			};
			thread.start();
		}
		
		/**
		 * Claims the first reward for this ad, sending the device's machine code along with it.
		 * The outcome is posted as 2 for success, 6 for a nonzero state, 3 for a false result, or
		 * the shared codes 5011, 10 and 5004.
		 */
		public void getAdsPointAwardAction() {	
			GetAdsPointAwardRequest	 game_shaker = new GetAdsPointAwardRequest();
			game_shaker.setAuthenticationToken(App.getInstance().getAut());
			GetAdsPointAwardRequestParameter	parameter = new GetAdsPointAwardRequestParameter();
			parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
			parameter.setAdid(newsId);
			parameter.setMachineCode(App.getInstance().getMachaintCode());
			game_shaker.setParameter(parameter);
			
			String requestUrl = "http://203.0.113.10:8088/Main";
			JSONRequestSender requestSender = new JSONRequestSender(requestUrl);
			JSONObject responseObject = null;
			try {
				responseObject = requestSender.send(new JSONObject(game_shaker.toJSONString()));
			} catch (JSONException e1) {
				e1.printStackTrace();
			} catch (ProtocolMissingFieldException e1) {
				e1.printStackTrace();
			}
			if (responseObject != null) {
				try {
					int ret = (Integer) responseObject.get("ret");
					System.out.println("返回值：ret=" + ret);
					if(ret == 0){
						GetAdsPointAwardResponse	getAdsPointAwardResponse = null;
						getAdsPointAwardResponse = new GetAdsPointAwardResponse();
						try {
							getAdsPointAwardResponse.fromJSONString(responseObject+"");
						} catch (ProtocolInvalidMessageException e) {
							e.printStackTrace();
							handlerlist.sendEmptyMessage(10);
							return;
						} catch (ProtocolMissingFieldException e) {
							e.printStackTrace();
							handlerlist.sendEmptyMessage(10);
							return;
						}
						GetAdsPointAwardResponsePayload payload = (GetAdsPointAwardResponsePayload) getAdsPointAwardResponse.getPayload();
						msString = payload.getMsg(); //服务器端返回的消息
						result = payload.getResult(); //操作结果
						state = payload.getState(); 
						// Sets one App flag chosen by the JianMoney extra; for example, a 3 sets
						// ReMen. Any other value sets none.
						switch (JianMoney) {
						case 1:
							App.getInstance().TuiJian = true;
							break;
						case 2:
							App.getInstance().ZuiXin = true;
							break;
						case 3:
							App.getInstance().ReMen = true;
							break;
						case 4:
							App.getInstance().QuanBu = true;
							break;
						default:
							break;
						}
						// Success needs both result "true" and state 0; for example, result "true"
						// with state 2 posts 6, and result "false" posts 3 whatever the state is.
						if(TextUtils.equals(result, "true")){
							if(state == 0){
								multi = payload.getMulti();
								silver = payload.getSilver(); //获得福豆
								handlerlist.sendEmptyMessage(2);//操作成功
							}else{
								handlerlist.sendEmptyMessage(6);//系统错误
							}
						}else{	
							handlerlist.sendEmptyMessage(3);//操作失败
						}
						// Reset only on the ret 0 path; the other ret branches leave isLoading as
						// it is, except that codes 10 and 5004 reset it in the handler.
						isLoading = true;
					}else if(ret == 5011){
						handlerlist.sendEmptyMessage(5011);
					}else if(ret == 500){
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
		
		/**
		 * Copies the index into a final local so that the anonymous Thread can capture it.
		 */
		public void sendGetAdsPointAwardDoubleAsyn(int selected) {
			final int selected1 = selected;
			thread = new Thread() {

				@Override
				public void run() {
					getAdsPointAwardDoubleAction(selected1);
				}

			};
			thread.start();
		}
		
		/**
		 * Sends the chosen answer index for the second reward. Success posts 4, a false result
		 * posts 5, a nonzero state posts 6, and the other ret values map as in the first claim.
		 */
		public void getAdsPointAwardDoubleAction(int selected) {	
			GetAdsPointAwardDoubleRequest game_shaker = new GetAdsPointAwardDoubleRequest();
			game_shaker.setAuthenticationToken(App.getInstance().getAut());
			GetAdsPointAwardDoubleRequestParameter parameter = new GetAdsPointAwardDoubleRequestParameter();
			parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
			parameter.setAdid(newsId);     //这里使用的是广告编码
			parameter.setSelected(selected);
			parameter.setMachineCode(App.getInstance().getMachaintCode());
			game_shaker.setParameter(parameter);
			String requestUrl = "http://203.0.113.10:8088/Main";
			JSONRequestSender requestSender = new JSONRequestSender(requestUrl);
			JSONObject responseObject = null;
			try {
				responseObject = requestSender.send(new JSONObject(game_shaker.toJSONString()));
			} catch (JSONException e1) {
				e1.printStackTrace();
			} catch (ProtocolMissingFieldException e) {
				e.printStackTrace();
			}
			if (responseObject != null) {
				try {
					int ret = (Integer) responseObject.get("ret");
					System.out.println("返回值：ret=" + ret);
					if(ret == 0){
						GetAdsPointAwardDoubleResponse getAdsPointAwardDoubleResponse = null;
						getAdsPointAwardDoubleResponse = new GetAdsPointAwardDoubleResponse();
						try {
							getAdsPointAwardDoubleResponse.fromJSONString(responseObject+"");
						} catch (ProtocolInvalidMessageException e) {
							e.printStackTrace();
							handlerlist.sendEmptyMessage(10);
							return;
						} catch (ProtocolMissingFieldException e) {
							e.printStackTrace();
							handlerlist.sendEmptyMessage(10);
							return;
						}
						GetAdsPointAwardDoubleResponsePayload payload = (GetAdsPointAwardDoubleResponsePayload) getAdsPointAwardDoubleResponse.getPayload();
						msString = payload.getMsg(); //服务器端返回的消息
						result = payload.getResult(); //操作结果
						state = payload.getState();
						if(TextUtils.equals(result, "true")){
							if(state == 0){    //state为0表示有效操作
								multi = payload.getMulti(); 
								silver = payload.getSilver();//再领取双份福豆
								handlerlist.sendEmptyMessage(4);
							}else {
								handlerlist.sendEmptyMessage(6);//系统错误
							}
						}else{	
							handlerlist.sendEmptyMessage(5);//操作失败
						}
						isLoading = true;
					}else if(ret == 5011){
						handlerlist.sendEmptyMessage(5011);
					}else if(ret == 500){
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
		
		
		
		//发送收藏或取消收藏的请求
			
		public void sendAddAdsFavoriteRequestAsyn(String isFavor) {
			// Copied into a final local so that the worker thread can use it.
			final String temp = isFavor;
			thread = new Thread() {

				@Override
				public void run() {
					addAdsFavoriteAction(temp);
				}

			};
			thread.start();
		}
		/**
		 * Sets the favourite status of this ad to isFavor ("true" or "false"). On ret 0 it stores
		 * the server's adid and favor and posts 7.
		 */
		public void addAdsFavoriteAction(String isFavor) {

			AddAdsFavoriteRequest game_shaker = new AddAdsFavoriteRequest();
			game_shaker.setAuthenticationToken(App.getInstance().getAut());
			AddAdsFavoriteRequestParameter parameter = new AddAdsFavoriteRequestParameter();
			parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
			parameter.setAdid(newsId);
			parameter.setFavor(isFavor);
			game_shaker.setParameter(parameter);
			String requestUrl = "http://203.0.113.10:8088/Main";
			JSONRequestSender requestSender = new JSONRequestSender(requestUrl);
			JSONObject responseObject = null;
			try {
				responseObject = requestSender.send(new JSONObject(game_shaker.toJSONString()));
			} catch (JSONException e1) {
				e1.printStackTrace();
			} catch (ProtocolMissingFieldException e) {
				e.printStackTrace();
			}
			if (responseObject != null) {
				try {
					int ret = (Integer) responseObject.get("ret");
					System.out.println("返回值：ret=" + ret);
					if(ret == 0){
						AddAdsFavoriteResponse addAdsFavoriteResp = new AddAdsFavoriteResponse();
						try {
							addAdsFavoriteResp.fromJSONString(responseObject+"");
						} catch (ProtocolInvalidMessageException e) {
							e.printStackTrace();
							handlerlist.sendEmptyMessage(10);
							return;
						} catch (ProtocolMissingFieldException e) {
							e.printStackTrace();
							handlerlist.sendEmptyMessage(10);
							return;
						}
						AddAdsFavoriteResponsePayload payload = (AddAdsFavoriteResponsePayload) addAdsFavoriteResp
								.getPayload();
						// favor now holds the server's answer, which message 7 uses for its toast.
						adid = payload.getAdid(); //广告编码
						favor = payload.getFavor(); //此值表示这个广告是否被我收藏
						handlerlist.sendEmptyMessage(7);
					}else if(ret == 5011){
						handlerlist.sendEmptyMessage(5011);
					}else if(ret == 500){
						handlerlist.sendEmptyMessage(10);
					}else{
						handlerlist.sendEmptyMessage(5004);
					}
				} catch (JSONException e) {
				}
				
			} else {
				handlerlist.sendEmptyMessage(10);
			}
		}
		
		/**
		 * An anonymous Handler created as a field initializer is bound to the looper of the thread
		 * that builds the activity, so handleMessage runs on the main thread. It keeps a reference
		 * to the activity, which is why the lint check is suppressed.
		 */
		@SuppressLint("HandlerLeak")
		Handler handlerlist = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch(msg.what){
				// Content loaded: fills in the text, banners, favourite icon and answer options,
				// then enables the pick button.
				case 1:
					activity_jian_yinyuan_detail_iv_title.setText(title);
					activity_jian_yinyuan_detail_iv_slogan.setText(slogan);
					activity_jian_yinyuan_detail_iv_desc.setText(desc);
					mViewPager.setAdapter(new PagerAdapter(){

						@Override
						public Object instantiateItem(ViewGroup container,int position) {
							ImageView image = new ImageView(getApplicationContext());
							// options here is not the int declared further down, which is not in
							// scope inside this method; it resolves to a member reachable from the
							// activity and is passed to the image loader.
							ImageLoader.getInstance().displayImage(banners.get(position).getUrl(),image, options);
							image.setScaleType(ImageView.ScaleType.CENTER_CROP);
							container.addView(image);
							return image;
						}

						@Override
						public void destroyItem(ViewGroup container, int position,
								Object object) {
							   ((ViewPager) container).removeView((View) object); 
						}

						@Override
						public boolean isViewFromObject(View arg0, Object arg1) {
							return arg0 == arg1;
						}

						@Override
						public int getCount() {
							// Returns 0 for a null banner list, so the pager shows no pages.
							return banners == null ? 0 :banners.size();
						}
					
					});
					// Mirrors the server's favourite flag in both the icon and isShoucang, so the
					// next tap sends the opposite value.
					if(favor.equals("true")){
						activity_jian_yinyuan_detail_tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.mall_cang_p,0, 0);
						isShoucang = false;
					}else{
						activity_jian_yinyuan_detail_tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.mall_cang_n,0, 0);
						isShoucang = true;
					}
					activity_jian_yinyuan_detail_tv_jianyinyuan.setText("捡福豆");
					// Only the first award's options are used. For example, a list of two fills
					// check1 and check2 and hides check3. A count of 0 or more than 3 leaves all
					// three radios as they are.
					int options = award.isEmpty() ? 0 : award.get(0).getOptions().size();
					switch (options) { //指定奖励方案的选项列表，以字符串方式存储
					case 1:
						jyy_pop_check1.setText((CharSequence) award.get(0).getOptions().get(0));
						jyy_pop_check2.setVisibility(View.GONE);
						jyy_pop_check3.setVisibility(View.GONE);
						break;
					case 2:
						jyy_pop_check1.setText((CharSequence) award.get(0).getOptions().get(0));
						jyy_pop_check2.setText((CharSequence) award.get(0).getOptions().get(1));
						jyy_pop_check3.setVisibility(View.GONE);
						break;
					case 3:
						jyy_pop_check1.setText((CharSequence) award.get(0).getOptions().get(0));
						jyy_pop_check2.setText((CharSequence) award.get(0).getOptions().get(1));
						jyy_pop_check3.setText((CharSequence) award.get(0).getOptions().get(2));
						break;
					default:
						break;
					}
					activity_jian_yinyuan_detail_tv_jianyinyuan.setEnabled(true);
					break;
				// First reward claimed: shows the amount, plays the sound and the animation, and
				// after 2000 ms swaps them for the answer popup.
				case 2://第一次领取捡福豆成功
					try {
						tv_red.setVisibility(View.VISIBLE);
						tv_red.setText("+" +String.valueOf(silver)+"福豆");
						isChakan = true;	
						runWebView.setVisibility(View.VISIBLE);
						SoundManage.playSound(SoundManage.getAssetsFile(JianYinyuanDetailActivity.this, "write_silver_adverttext.wav"));
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								// The delayed task can run after onDestroy has set runWebView to
								// null; returning here avoids touching views that have been torn
								// down.
								if (runWebView == null) return;// 本页已关闭
								activity_jian_yinyuan_detail_tv_jianyinyuan.setEnabled(true);
								tv_red.setVisibility(View.GONE);
								runWebView.setVisibility(View.GONE);
								PopupWindow_btn.showAtLocation(PopView_btn, Gravity.CENTER,0,0);
								PopupWindow_btn.setFocusable(false);
								PopupWindow_btn.setOutsideTouchable(true);
								PopView_btn.setFocusableInTouchMode(true);	
								// Back pressed while the popup view has focus closes the activity.
								// Returning false still lets the event continue.
								PopView_btn.setOnKeyListener(new View.OnKeyListener() {
									@Override
									public boolean onKey(View v, int keyCode, KeyEvent event) {
										if(keyCode == KeyEvent.KEYCODE_BACK){										
											finish();
										}
										return false;
									}
								});
							}
						}, 2000);
					} catch (Exception e) {
					
					}
					break;
				// A failed first claim shows a toast and re-enables the button; isChakan stays
				// false, so the next tap claims again.
				case 3://第一次领取捡福豆失败
					showToast("获取失败，请稍后重试");
					activity_jian_yinyuan_detail_tv_jianyinyuan.setEnabled(true);
					break;
				// Second reward granted: closes the popup, shows the amount and animation, and
				// finishes the activity after 2000 ms.
				case 4: //第二次领取双倍捡福豆成功
					try {
						tv_red.setVisibility(View.VISIBLE);
						tv_red.setText("+" +String.valueOf(silver)+"福豆");
						PopupWindow_btn.dismiss();
						runWebView.setVisibility(View.VISIBLE);
						SoundManage.playSound(SoundManage.getAssetsFile(JianYinyuanDetailActivity.this, "write_silver_adverttext.wav"));
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								if (runWebView == null) return;// 本页已关闭
								tv_red.setVisibility(View.GONE);
								runWebView.setVisibility(View.GONE);
								activity_jian_yinyuan_detail_tv_jianyinyuan.setEnabled(true);
								finish();
							}
						}, 2000);
					} catch (Exception e) {

					}
					break;
				// A wrong answer ends the flow: the popup closes and the activity finishes.
				case 5: //第二次领取双倍捡福豆(答错了)
					showToast("回答问题错误，再接再厉");
					PopupWindow_btn.dismiss();
					finish();
					break;
				// Shows the server's message, then closes the popup and the screen.
				case 6://系统错误
					showToast(msString);
					PopupWindow_btn.dismiss();
					finish();
					break;
				// Chooses the toast from the favor value the server returned, not from the local
				// isShoucang.
				case 7:
					if( TextUtils.equals("true",favor)) {
						showToast("收藏成功！");
					}else{
						showToast("取消收藏！");
					}
					break;
				// Shared failure path for network, parse and unexpected ret values; it clears the
				// guard so the user can tap again.
				case 5004:
				case 10:
					isLoading = true;
					activity_jian_yinyuan_detail_tv_jianyinyuan.setEnabled(true);
					showToast(getResources().getString(R.string.kong));
					break;
				// Clears the stored token before opening the login screen; this activity stays
				// open behind it.
				case 5011://失效
					showToast("登录失效，请重新登录");
					App.getInstance().setAut("");
					openActivity(LoginActivity.class);
					break;
				}
			}
		};
		
	}

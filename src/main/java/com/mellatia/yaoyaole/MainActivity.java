/*
 * Hosts the main screen: a sliding left menu, a header and a bottom radio bar whose clicks swap
 * fragments into the content frame through switchConent. On start and on every click, when the
 * network is up, it either asks the server for the merchant status on a worker thread (if App
 * holds an auth token) or stores 0 with setShangJia (if it does not). The worker threads touch no
 * views; they post results to handlerlist, which runs on the main thread, writes the status into
 * App and, for the refresh variant, rebuilds the advertising tab. The fa guang gao tab reads that
 * stored status to choose its fragment, so the tab shows whatever the last handled reply set.
 */
package com.mellatia.yaoyaole;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetMerchantStatus.GetMerchantStatusRequest;
import com.qualezo.yyl.protocol.GetMerchantStatus.GetMerchantStatusRequestParameter;
import com.qualezo.yyl.protocol.GetMerchantStatus.GetMerchantStatusResponse;
import com.qualezo.yyl.protocol.GetMerchantStatus.GetMerchantStatusResponsePayload;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.fragment.LeftFragment;
import com.mellatia.yaoyaole.fragment.home.FaGuangGaoFragment;
import com.mellatia.yaoyaole.fragment.home.GeRenFragment;
import com.mellatia.yaoyaole.fragment.home.GuangGaoGLFragment;
import com.mellatia.yaoyaole.fragment.home.HomeFragment;
import com.mellatia.yaoyaole.fragment.home.YouQianZhuanFragment;
import com.mellatia.yaoyaole.fragment.hudongact.LottoShootResultListActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.DensityUtils;
import com.mellatia.yaoyaole.util.NetUtil;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MainActivity extends SlidingBaseActivity implements View.OnClickListener {
	/**
	 * Static handle to the live instance; onDestroy clears it only if it still points at the
	 * instance being destroyed.
	 */
	public static MainActivity mainActivity = null;
	/**
	 * The fragment that gets the first chance to consume a back press; set through
	 * setSelectedFragment and read in onBackPressed.
	 */
	protected BaseFragment mBackHandedFragment;

	private  RelativeLayout header= null;
	private ImageView topButton = null;
	private Fragment mContent = null;
	
	private TextView topTextView = null; // 标题
	private TextView main_head_lotto = null;
	private ImageView main_head_share = null;
	private RadioButton radiobutton_select_home = null;
	private RadioButton radiobutton_select_youqianzhuan = null;
	private RadioButton radiobutton_select_faguanggao = null;
	private RadioButton radiobutton_select_geren = null;

	private RadioButton todayView = null; // 今日
	private RadioButton lastListView = null;
	private RadioButton discussView = null;
	private RadioButton favoritesView = null;// 我的关注
	private RadioButton commentsView = null;
	private RadioButton settingsView = null;
	private RadioButton tvkefu = null;

	private  View view= null;
	private  FrameLayout.LayoutParams  layoutParam = null;  //布局位置
	private FrameLayout mainLayout = null; // 获取视图区间
	/**
	 * Last status read from App by the advertising tab or the refresh handler; 1 selects the
	 * management fragment and any other value selects FaGuangGaoFragment.
	 */
	private int merchantStatus=0;

	/**
	 * Inflates layout_menu with no parent and keeps its radio items, so onClick can check the item
	 * matching the chosen bottom tab.
	 */
	protected void initMeun() {
		view = LayoutInflater.from(this)
				.inflate(R.layout.layout_menu, null);
		todayView = (RadioButton) view.findViewById(R.id.tvToday);
		lastListView = (RadioButton) view.findViewById(R.id.tvLastlist);
		discussView = (RadioButton) view.findViewById(R.id.tvDiscussMeeting);
		favoritesView = (RadioButton) view.findViewById(R.id.tvMyFavorites);
		commentsView = (RadioButton) view.findViewById(R.id.tvMyComments);
		settingsView = (RadioButton) view.findViewById(R.id.tvMySettings);
		tvkefu = (RadioButton) view.findViewById(R.id.tvkefu);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		 // Window features must be requested before any content is added, so this comes before
		 // super.onCreate and setContentView.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initSlidingMenu(savedInstanceState);
		ImageLoaderConfiguration configuration=ImageLoaderConfiguration.createDefault(getBaseContext());
		imageLoader.init(configuration);
		// Published before init() and the first switchConent, so code reached from there can
		// already find this instance through the static field.
		mainActivity = this;
		init();
		Fragment content = new HomeFragment();
		// Always starts on a fresh HomeFragment and overwrites any mContent restored in
		// initSlidingMenu.
		switchConent(content, getString(R.string.zjy_news));
	}

	@Override
	protected void onDestroy() {
		// A newer MainActivity may already have replaced the static reference; clearing it
		// unconditionally would drop that newer one.
		if (mainActivity == this) {
			mainActivity = null;
		}
		super.onDestroy();
	}

	/**
	 * Restores mContent from the saved bundle under the key "mContent" if present, falling back to
	 * a new HomeFragment, then installs LeftFragment as the behind view and configures the menu.
	 */
	private void initSlidingMenu(Bundle savedInstanceState) {
		// 如果保存的状态不为空则得到之前保存的Fragment，否则实例化HomeFragment
		if (savedInstanceState != null) {
			mContent = getSupportFragmentManager().getFragment(
					savedInstanceState, "mContent");
		}
		if (mContent == null) {
			mContent = new HomeFragment();
		}

		// 设置左侧滑动菜单
		setBehindContentView(R.layout.menu_frame_left);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu_frame, new LeftFragment()).commit();

		// 实例化滑动菜单对象
		SlidingMenu sm = getSlidingMenu();
		// 设置左侧滑动的菜单
		
		sm.setMode(SlidingMenu.LEFT);
		// 设置滑动阴影的宽度
		sm.setShadowWidthRes(R.dimen.shadow_width);
		// 设置滑动阴影的图像资源
		sm.setShadowDrawable(null);
		// 设置滑动菜单的宽度
		
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// 设置渐入渐出效果的值
		sm.setFadeDegree(0.35f);//设置褪色度
		// 设置触摸屏幕的模式,这里设置为边缘滑动
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		// The behind view moves at half the speed of the content while sliding.
		sm.setBehindScrollScale(0.5f);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Replaces the content frame, closes the menu and sets the header title; any exception, such
	 * as topTextView still being null, is swallowed, leaving the screen partly switched.
	 */
	public void switchConent(Fragment fragment, String title) {
		try {
			mContent = fragment;
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, fragment).commit();
			getSlidingMenu().showContent();
			topTextView.setText(title);
		} catch (Exception e) {
			// 忽略切换界面时的异常
		}
	}

	/**
	 * 监听点击
	 */
	@Override
	public void onClick(View v) {
		//判断网络
		if(NetUtil.checkNet(MainActivity.this))
		{
			//判断授权校验码存不存在
			if(!TextUtils.isEmpty(App.getInstance().getAut()))
			{
				// The reply only updates App's stored status; views do not change until a later
				// read.
				sendGetMerchantStatusAsyn();
			}
			else
			{
				//没有授权校验码，直接是普通用户
				App.getInstance().setShangJia(0);
			}
		}
		else
		{
			showToast("没有网络,请稍后再试");
		}
		
		 switch (v.getId()) {
			case R.id.main_head_share:

				 showShare();
				break;
			case R.id.main_head_lotto: //摇奖结果列表
				if(NetUtil.checkNet(MainActivity.this))
				{
					if(!TextUtils.isEmpty(App.getInstance().getAut()))
					{
						openActivity(LottoShootResultListActivity.class);
					}else
					{
						openActivity(LoginActivity.class);
					}
				}
				else
				{
					showToast("没有网络,请稍后再试");
				}
				break;
				
			case R.id.main_head_fabiao:
				if(NetUtil.checkNet(MainActivity.this))
				{
					if(!TextUtils.isEmpty(App.getInstance().getAut()))
					{
						openActivity(com.king.photo.activity.MainActivity.class);
					}else
					{
						openActivity(LoginActivity.class);
					}
				}
				else
				{
					showToast("没有网络,请稍后再试");
				}
			
				break;
				
			case R.id.topButton: //左边标题栏
				toggle();
				break;
			// Passes an empty title, so the header text is cleared on the home tab.
			case R.id.radiobutton_select_home: //首页
				todayView.setChecked(true);
				newContent = new HomeFragment();
				
				switchConent(newContent, "");
				// Resets the content frame to fill its parent with a top margin of dp2px(0), which
				// is zero pixels.
				layoutParam = new  FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				layoutParam.setMargins(0, (int)DensityUtils.dp2px(this, 0f), 0, 0);
				mainLayout.setLayoutParams(layoutParam);
				
				break;
			case R.id.radiobutton_select_youqianzhuan: //有钱赚
				favoritesView.setChecked(true);
				newContent = new YouQianZhuanFragment();
				switchConent(newContent,getString(R.string.zjy_youqianzhuan) );
	
				break;
			// The tab is checked explicitly so that onStart sees it and uses the refresh request
			// that rebuilds this tab.
			case R.id.radiobutton_select_faguanggao: //发广告
				todayView.setChecked(true);
				radiobutton_select_faguanggao.setChecked(true);
				merchantStatus = App.getInstance().getShangJia();
				// Status 1 opens GuangGaoGLFragment; 0, 2, 3 and 4 pass that number to
				// FaGuangGaoFragment; anything else, for example 7, falls to default and opens
				// FaGuangGaoFragment(0).
				switch (merchantStatus) {
				case 0:
					newContent = new FaGuangGaoFragment(0);
					break;
				case 1:
					newContent = new GuangGaoGLFragment();
					break;
				case 2:
					newContent = new FaGuangGaoFragment(2);
					break;
				case 3:
					newContent = new FaGuangGaoFragment(3);
					break;
				case 4:
					newContent = new FaGuangGaoFragment(4);
					break;
	
				default:
					newContent = new FaGuangGaoFragment(0);
					break;
				}

				switchConent(newContent,getString(R.string.zjy_faguanggao) );
				break;
			case R.id.radiobutton_select_geren: //个人中心
				todayView.setChecked(true);
				newContent = new GeRenFragment();
				switchConent(newContent,getString(R.string.zjy_gerenzhongxin) );
				break;
			default:
				break;
			}

		
	
		
	}
	/**
	 * Shared by onClick and handlerlist; both run on the main thread, so they never write it at
	 * the same time.
	 */
	Fragment newContent = null;
	@Override
	protected void onStart() {
		super.onStart();
		
		
		//判断网络
		if(NetUtil.checkNet(MainActivity.this))
		{
			//判断授权校验码存不存在
			if(!TextUtils.isEmpty(App.getInstance().getAut()))
			{
				if(radiobutton_select_faguanggao.isChecked()==true)
				{
					sendGetMerchantStatusAsynRest();
				}
				else
				{
					sendGetMerchantStatusAsyn();
				}
			}
			else
			{
				//没有授权校验码，直接是普通用户
				App.getInstance().setShangJia(0);
			}
		}
		else
		{
			showToast("没有网络,请稍后再试");
		}
	
	}

	@Override
	protected void onInitData() {
		initMeun();
		topButton =(ImageView) findViewById(R.id.topButton);
		topTextView= (TextView) findViewById(R.id.topTv);
		main_head_share = (ImageView) findViewById(R.id.main_head_share);
		main_head_lotto= (TextView) findViewById(R.id.main_head_lotto);
		radiobutton_select_home= (RadioButton) findViewById(R.id.radiobutton_select_home);
		radiobutton_select_youqianzhuan = (RadioButton) findViewById(R.id.radiobutton_select_youqianzhuan);
		radiobutton_select_faguanggao = (RadioButton) findViewById(R.id.radiobutton_select_faguanggao);
		radiobutton_select_geren = (RadioButton) findViewById(R.id.radiobutton_select_geren);
		
		header = (RelativeLayout) findViewById(R.id.header);
		mainLayout = (FrameLayout) findViewById(R.id.content_frame);

	}
	@Override
	protected void onResload() {

	}
	@Override
	protected void setMyViewClick() {
		topButton.setOnClickListener(this);
		main_head_share.setOnClickListener(this);
		main_head_lotto.setOnClickListener(this);
		findViewById(R.id.main_head_fabiao).setOnClickListener(this);
		radiobutton_select_home.setOnClickListener(this);
		radiobutton_select_youqianzhuan.setOnClickListener(this);
		radiobutton_select_faguanggao.setOnClickListener(this);
		radiobutton_select_geren.setOnClickListener(this);
	}

	@Override
	public void setSelectedFragment(BaseFragment selectedFragment) {
		this.mBackHandedFragment = selectedFragment;
	}
	/**
	 * The selected fragment handles the back press first. If there is none, or it returns false,
	 * the back stack is popped, and when the stack is empty twoToDefinish is called instead.
	 */
	@Override
	public void onBackPressed() {
		if (mBackHandedFragment == null
				|| !mBackHandedFragment.onBackPressed()) {
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				twoToDefinish();
			} else {
				getSupportFragmentManager().popBackStack();
			}
		}
	
	}
	
	/**
	 * Message code for a status reply that only updates App.
	 */
	private final int GETMERCHANTSTATUSACTION=1;// 获取商家认证情况
	/**
	 * Message code for a status reply that updates App and rebuilds the advertising tab.
	 */
	private final int GETMERCHANTSTATUSACTIONREST=2;// 获取商家认证情况并刷新发广告界面
	
	/**
	 * Holds the most recently started worker; each request creates a new thread, so several may
	 * run at once.
	 */
	private Thread thread=null;
	
	/**
	 * Runs getMerchantStatusAction off the main thread because it performs blocking network I/O.
	 */
	public  void sendGetMerchantStatusAsyn()
	{
		thread=new Thread(){  
	         @Override  
	         public void run()   //运行  
	         {  
	        	 getMerchantStatusAction();
	         }  
	     };
	     thread.start();
	}
	
	@SuppressLint("HandlerLeak")
	Handler handlerlist=new Handler(){
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			case GETMERCHANTSTATUSACTION:
				App.getInstance().setShangJia(msg.arg1);
				break;
			case GETMERCHANTSTATUSACTIONREST:
				App.getInstance().setShangJia(msg.arg1);
				//重新布置内容
				merchantStatus = App.getInstance().getShangJia();
				// A status of -1 leaves the current content in place; any other value rebuilds the
				// tab with the same mapping as onClick.
				if (merchantStatus!= -1) {
					switch (merchantStatus) {
					case 0:
						newContent = new FaGuangGaoFragment(0);
						break;
					case 1:
						newContent = new GuangGaoGLFragment();
						break;
					case 2:
						newContent = new FaGuangGaoFragment(2);
						break;
					case 3:
						newContent = new FaGuangGaoFragment(3);
						break;
					case 4:
						newContent = new FaGuangGaoFragment(4);
						break;
					default:
						newContent = new FaGuangGaoFragment(0);
						break;
					}
					switchConent(newContent,getString(R.string.zjy_faguanggao) );
				}
				break;
			default:
				break;
			}
		}
	};
	
	
	/**
	 * Blocking call. It sends the auth token with an empty parameter object, reads "ret" from the
	 * reply, and on ret 0 parses the full response and posts its status as arg1 of a
	 * GETMERCHANTSTATUSACTION message.
	 */
	public void getMerchantStatusAction()
	{
		JSONObject responseObject = null;
		GetMerchantStatusRequest requestPacket = new GetMerchantStatusRequest();
		
		// 设置辅助数据
		requestPacket.setAuthenticationToken(App.getInstance().getAut());
		GetMerchantStatusRequestParameter requestParameter = new GetMerchantStatusRequestParameter();
		requestPacket.setParameter(requestParameter);
		String requestUrl = "http://203.0.113.10:8088/Main"; // reqUrl
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		try {
			// A JSONException or ProtocolMissingFieldException here leaves responseObject null,
			// which leads to the 5004 message below.
			responseObject = sender.send(new JSONObject(requestPacket.toJSONString()));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if ( responseObject != null ) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值："+"ret="+ret);
				if ( ret == 0)
				{
					GetMerchantStatusResponse responsePacket = new GetMerchantStatusResponse();
					try {
						responsePacket.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						// A reply that fails to parse returns without posting anything, so App
						// keeps its previous status.
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						return;
					}
					
					GetMerchantStatusResponsePayload  responsePayload = (GetMerchantStatusResponsePayload) responsePacket.getPayload();
			
					//得到成功消息
					handlerlist.obtainMessage(GETMERCHANTSTATUSACTION, responsePayload.getStatus(), 0).sendToTarget();
				} 
				else if(ret == 500)
				{
					// Every non-zero ret ends up as an empty message whose what is 10, 5011 or
					// 5004.
					ret = 10; 
					handlerlist.sendEmptyMessage(ret);
				}
				else if(5011 == ret)
				{
					ret = 5011; 
					handlerlist.sendEmptyMessage(ret);
				}
				else
				{
					ret = 5004; 
					handlerlist.sendEmptyMessage(ret);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {

			if ( responseObject == null ) 
			{
				int ret = 5004; 
				handlerlist.sendEmptyMessage(ret);
			}
		}
	}
	
	
	
	/**
	 * Same threading as sendGetMerchantStatusAsyn, but the reply also redraws the advertising tab.
	 */
	public  void sendGetMerchantStatusAsynRest()
	{
		thread=new Thread(){  
	         @Override  
	         public void run()   //运行  
	         {  
	        	 getMerchantStatusActionRest();
	         }  
	     };
	     thread.start();
	}
	
	
	/**
	 * Same request and error handling as getMerchantStatusAction; only the success message code
	 * differs, at GETMERCHANTSTATUSACTIONREST, so the handler swaps the fragment as well.
	 */
	public void getMerchantStatusActionRest()
	{
		JSONObject responseObject = null;
		GetMerchantStatusRequest requestPacket = new GetMerchantStatusRequest();
		
		// 设置辅助数据
		requestPacket.setAuthenticationToken(App.getInstance().getAut());
		GetMerchantStatusRequestParameter requestParameter = new GetMerchantStatusRequestParameter();
		requestPacket.setParameter(requestParameter);
		String requestUrl = "http://203.0.113.10:8088/Main"; // reqUrl
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		try {
			responseObject = sender.send(new JSONObject(requestPacket.toJSONString()));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if ( responseObject != null ) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值："+"ret="+ret);
				if ( ret == 0)
				{
					GetMerchantStatusResponse responsePacket = new GetMerchantStatusResponse();
					try {
						responsePacket.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						return;
					}
					
					GetMerchantStatusResponsePayload  responsePayload = (GetMerchantStatusResponsePayload) responsePacket.getPayload();
			
					//得到成功消息
					handlerlist.obtainMessage(GETMERCHANTSTATUSACTIONREST, responsePayload.getStatus(), 0).sendToTarget();
				} 
				else if(ret == 500)
				{
					ret = 10; 
					handlerlist.sendEmptyMessage(ret);
				}
				else if(5011 == ret)
				{
					ret = 5011; 
					handlerlist.sendEmptyMessage(ret);
				}
				else
				{
					ret = 5004; 
					handlerlist.sendEmptyMessage(ret);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {

			if ( responseObject == null ) 
			{
				int ret = 5004; 
				handlerlist.sendEmptyMessage(ret);
			}
		}
	
		
		
	}
	
}

/*
 * Shows one advertisement image for this category and lets a tap open its detail screen when the
 * server allows it. onStart either requests a fresh advert entry or restores the id and url kept
 * on App. Every network request runs on its own Thread and sends its outcome to handlerlist as a
 * what-code, and the handler changes the views. The entry reply triggers a content request for the
 * same id, whose clickFlag controls the tap. Worker threads write adidStr, urlStr and clickFlag,
 * and the handler and onClick read them.
 */
package com.mellatia.yaoyaole.yqzactiviy.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetAdsContent.GetAdsContentRequest;
import com.qualezo.yyl.protocol.GetAdsContent.GetAdsContentRequestParameter;
import com.qualezo.yyl.protocol.GetAdsContent.GetAdsContentResponse;
import com.qualezo.yyl.protocol.GetAdsContent.GetAdsContentResponsePayload;
import com.qualezo.yyl.protocol.GetAdvertList.GetAdvertListRequest;
import com.qualezo.yyl.protocol.GetAdvertList.GetAdvertListRequestParameter;
import com.qualezo.yyl.protocol.GetAdvertList.GetAdvertListResponse;
import com.qualezo.yyl.protocol.GetAdvertList.GetAdvertListResponsePayload;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.yqzactiviy.JianYinyuanDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ReMenFragment extends BaseFragment {
	private String adidStr = null;
	private String urlStr = null;
	private ImageView remen_iv = null;
	private ImageView nonebac = null;
	/**
	 * -1 means the content reply for the current advert has not arrived; 100 means picked out, so
	 * a tap fetches a new advert; other values let a tap open the detail screen.
	 */
	private int clickFlag = -1;
	/**
	 * Keeps only the last worker started; a new request overwrites it and does not stop older
	 * threads.
	 */
	private Thread thread = null;
	/**
	 * what-codes for handlerlist; codes 10 and 5011 are handled as literals, and 5004 has no case,
	 * so default ignores it.
	 */
	private final int GETADSENTRANCEACTION = 0x001; // 请求广告
	private final int GETADSENTRANCEACTIONAGIN = 0x002; // 请求广告(重复)
	private final int GETADSCONTENTACTION = 0x003; // 请求广告详情

	/**
	 * Created with the no-argument constructor, it handles messages on the thread that constructed
	 * the fragment, so worker results touch views only here.
	 */
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what)
			{
			case GETADSENTRANCEACTION:
				// Until the content reply arrives, a tap takes the retry branch rather than the
				// detail branch.
				clickFlag = -1;// 新广告的内容还没取到
				try {
					ImageLoader.getInstance().displayImage(urlStr, remen_iv, options);
				} catch (Exception e) {			
				}
				// Store the entry on App and clear ReMen so the next onStart reuses it without a
				// server round trip.
				App.getInstance().ReMenId=adidStr;
				App.getInstance().ReMenUrl=urlStr;
				App.getInstance().ReMen=false;
				nonebac.setVisibility(View.GONE);
				// No id means no advert to pick: show the placeholder and skip the content
				// request; clickFlag stays -1.
				if (TextUtils.isEmpty(adidStr)) {
					nonebac.setVisibility(View.VISIBLE);// 没有可捡的广告：显示空图，不再立即重取
				}else {
					sendGetAdsContentAsyn();
				}
				break;
			case GETADSENTRANCEACTIONAGIN:
				sendGetAdsEntranceAsyn();
				break;
			// clickFlag is now set, so the image disabled in onResload can take taps.
			case GETADSCONTENTACTION:
				remen_iv.setEnabled(true);
				break;
			case 10: // 空列表
				// The fragment may be detached when a worker finishes, leaving getActivity() null.
				if (getActivity()!=null) {
					showToast(getActivity().getResources().getString(R.string.kong));
				}
				break;
			case 5011: // 用户已被踢
				showToast("登录失效，请重新登录");
				// The token is cleared before login opens so no request reuses it.
				App.getInstance().setAut("");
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
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_jianyinyuan_guanggao_remen, container, false);
	}
	
	@Override
	public void onStart() {
		super.onStart();	
		if (NetUtil.checkNet(getActivity())) 
		{
			// ReMen true requests a new entry; false reloads the id and url stored by the
			// GETADSENTRANCEACTION case.
			if (App.getInstance().ReMen) {
				sendGetAdsEntranceAsyn();
			}else {
				adidStr=App.getInstance().ReMenId;
				urlStr=App.getInstance().ReMenUrl;
				ImageLoader.getInstance().displayImage(urlStr, remen_iv, options);
				nonebac.setVisibility(View.GONE);
				if (TextUtils.isEmpty(adidStr)) {
					// Nothing is cached, so request an entry via the handler instead of asking for
					// content with an empty id.
					handlerlist.sendEmptyMessage(GETADSENTRANCEACTIONAGIN);
				}else {
					sendGetAdsContentAsyn();
				}
			}				
		}else {
			showToast("没有网络,请稍后再试");
		}
		
	}

	@Override
	protected void onInitData() {
		// Found through the activity, so these ids must be in its view hierarchy by the time this
		// runs.
		nonebac=(ImageView)getActivity().findViewById(R.id.remen_nonebac);
		remen_iv = (ImageView) getActivity().findViewById(R.id.remen_iv);
	}

	@Override
	protected void onResload() {
		// Disabled until GETADSCONTENTACTION, which follows a successful content reply.
		remen_iv.setEnabled(false);
	}

	@Override
	protected void setMyViewClick() {
		remen_iv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.remen_iv:
			if (NetUtil.checkNet(getActivity())) //判断网络
			{
				// For example clickFlag 100 toasts and fetches a new advert, 7 opens the detail
				// screen with JianMoney 3, and -1 retries the entry when adidStr is empty or the
				// content otherwise.
				if (clickFlag==100) {
					showToast("该广告福豆已捡完！");
					sendGetAdsEntranceAsyn();
				}else if(clickFlag!=-1){
					Bundle bundle;
					bundle=new Bundle();
					bundle.putString("adidStr", adidStr);
					bundle.putInt("JianMoney", 3);
					openActivityIn(JianYinyuanDetailActivity.class, bundle);
				}else {
					if (TextUtils.isEmpty(adidStr)) {
						handlerlist.sendEmptyMessage(GETADSENTRANCEACTIONAGIN);
					}else {
						sendGetAdsContentAsyn();
					}
				}
				
			}else {
				showToast("没有网络,请稍后再试");
			}
			
			break;

		default:
			break;
		}
	}
	
	/**
	 * 请求广告(异步线程)
	 */
	public void sendGetAdsEntranceAsyn() 
	{			
		// Work runs on a new thread; only the message it posts reaches the views.
		thread = new Thread(){
			@Override
			public void run() {
				GetAdsEntranceAction();
			}
		};
		thread.start();
	}
	
	/**
	 * 请求广告
	 */
	public void GetAdsEntranceAction()
	{
		// 请求广告
		GetAdvertListRequest request = new GetAdvertListRequest();
		// 授权信息
		request.setAuthenticationToken(App.getInstance().getAut());
		// 请求消息体参数
		GetAdvertListRequestParameter parameter = new GetAdvertListRequestParameter();
		// Type 3 selects this fragment's advert list; QuanBuFragment sends 0.
		parameter.setType(3);
		request.setParameter(parameter);
		// 通信客户端对象
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		// try 语句块1
		try 
		{

			// A failure here leaves responseObject null, which the final else reports as 10.
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} 
		catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		// if 语句块3
		if (null != responseObject)
		{
			// try语句块2
			try 
			{
				// 0 parses the payload, 5011 forces login, 500 posts 10 and other values post
				// 5004; the cast expects an Integer.
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				// 请求成功
				if (0 == ret) {
					GetAdvertListResponse response = new GetAdvertListResponse();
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
					GetAdvertListResponsePayload payload=(GetAdvertListResponsePayload) response.getPayload();
					// Written before the message is posted, so the handler sees this reply's id
					// and url.
					adidStr=payload.getAdid();
					urlStr=payload.getUrl();
					handlerlist.sendEmptyMessage(GETADSENTRANCEACTION);
				}
				else 
					// 用户已被踢
					if (5011 == ret) 
				{ 
					handlerlist.sendEmptyMessage(5011);
				} 
				else 
					if (500 == ret) 
					{
					handlerlist.sendEmptyMessage(10); // 空列表
				}else {
					handlerlist.sendEmptyMessage(5004);
				}
			} 
			catch (JSONException e) 
			{
				// A failed read of ret posts nothing, so the views stay as they were.
				e.printStackTrace();
			}
		} /* end of if */
		//if 语句块4
		else
		{
			handlerlist.sendEmptyMessage(10); // 空列表
		}
	}
	/**
	 * 请求广告详情(异步线程)
	 */
	public void sendGetAdsContentAsyn() 
	{			
		thread = new Thread(){
			@Override
			public void run() {
				getAdsContentAction();
			}
		};
		thread.start();
	}
	/**
	 * 请求广告详情
	 */
	public void getAdsContentAction()
	{
        // 请求广告详情
        GetAdsContentRequest request =new GetAdsContentRequest();
        
        // 授权信息
        request.setAuthenticationToken(App.getInstance().getAut());
        
        //请求消息体参数
        GetAdsContentRequestParameter parameter = new GetAdsContentRequestParameter();
        parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
        // adidStr is read when the thread runs, taking the id most recently stored by an entry
        // reply or onStart.
        parameter.setAdid(adidStr);		        
        request.setParameter(parameter);
        
        // 通信客户端对象
        String requestUrl = "http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(requestUrl);

        JSONObject responseObject = null;
 
		
        // try 语句块1
        try 
        {         	
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} 
        catch (JSONException e) 
        {
			e.printStackTrace();
		} 
        catch (ProtocolMissingFieldException e) 
        {
			e.printStackTrace();
		}
        
        // if 语句块3
        if (null != responseObject)
        {
        	// try 语句块4
            try 
            {
    
				int ret = (Integer)responseObject.get("ret");
            	System.out.println("返回值：ret="+ret);
            	// 请求成功
            	if (0 == ret) 
            	{
                    GetAdsContentResponse response =new GetAdsContentResponse();                                   
                    try {                    	
                        response.fromJSONString(responseObject.toString()); //将JSON字符串转换为请求响应对象
					} 
                    catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					} 
                    catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}    
                    
                    GetAdsContentResponsePayload payload = (GetAdsContentResponsePayload) response.getPayload();
                    // onClick branches on this; the next entry reply sets it back to -1.
                    clickFlag = payload.getClickFlag();
                    handlerlist.sendEmptyMessage(GETADSCONTENTACTION);

            	}
            	else
            	// 用户已被踢
            	if (5011 == ret) 
            	{   
            		// handler请求
            		handlerlist.sendEmptyMessage(5011);
				}
            	// 发生错误
            	else if (500 == ret) 
            	{
            		// handler请求
            		handlerlist.sendEmptyMessage(10);
				}else {
					handlerlist.sendEmptyMessage(5004);
				}
			} /* end of try 语句块4 */
            catch (JSONException e) 
            {
				e.printStackTrace();
			}
		} /* end of if 语句块3 */
        else
        {
        	// A missing response is shown as an empty list.
        	handlerlist.sendEmptyMessage(10);
        }
        
        
	}

}

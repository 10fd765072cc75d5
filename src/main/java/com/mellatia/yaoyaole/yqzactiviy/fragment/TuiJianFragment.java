/*
 * Shows one ad image and decides what tapping it does, using two chained background requests: an
 * advert-list request of type 1 returns an ad id and image URL, then an ads-content request for
 * that id returns a click flag. Worker threads write their results into this fragment's fields and
 * then post a message to handlerlist. The handler updates views, caches the id and URL in App, and
 * starts the next request. The image stays disabled from onResload until a content request
 * succeeds, and onClick then routes by clickFlag.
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

public class TuiJianFragment extends BaseFragment {

	/**
	 * Current ad id and image URL. The list worker writes them, or onStart restores them from App,
	 * and the handler, onClick and getAdsContentAction read them; an empty id makes the handler
	 * show nonebac instead of requesting content.
	 */
	private String adidStr = null;
	private String urlStr = null;

	private ImageView tuijian_iv = null;
	private ImageView nonebac = null;

	/**
	 * Click state for the current id, where -1 means no content result yet; the handler resets it
	 * to -1 on every new list result so the previous ad's flag is not reused.
	 */
	private int clickFlag = -1;
	/**
	 * Holds only the most recent worker; each send method replaces it and starts a new thread
	 * without waiting for or stopping the earlier one.
	 */
	private Thread thread = null;

	// GetAdsEntranceAction
	private final int GETADSENTRANCEACTION = 0X1;
	/**
	 * Posted by onStart and onClick when no id is known, so the new list request is started from
	 * the handler.
	 */
	private final int GETADSENTRANCEACTIONAGIN = 0X2;

	// GetAdsContentAction
	private final int GETADSCONTENTACTION = 0X3;
	/**
	 * The no-argument Handler binds to the looper of the thread that creates the fragment, so all
	 * view changes and App cache writes happen there and not in the worker threads.
	 */
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			// 获取广告成功—显示数据
			case GETADSENTRANCEACTION:
				clickFlag = -1;// 新广告的内容还没取到
				try {
					// An exception from the image load is swallowed so the caching and next
					// request below still run.
					ImageLoader.getInstance().displayImage(urlStr, tuijian_iv,
							options);
				} catch (Exception e) {

				}
				// Caching the result and clearing TuiJian makes a later onStart reuse this id and
				// URL instead of asking for a new list.
				App.getInstance().TuiJianId = adidStr;
				App.getInstance().TuiJianUrl = urlStr;
				App.getInstance().TuiJian = false;
				nonebac.setVisibility(View.GONE);
				// 判断广告id是否为空
				if (TextUtils.isEmpty(adidStr)) {
					nonebac.setVisibility(View.VISIBLE);// 没有可捡的广告：显示空图，不再立即重取
				} else {
					// getAdsContent
					sendGetAdsContentAsyn();
				}
				break;
			case GETADSENTRANCEACTIONAGIN:// 重新获取推荐广告图片
				sendGetAdsEntranceAsyn();
				break;
			// getAdsContent成功—允许点击广告图片
			case GETADSCONTENTACTION:
				// The worker wrote clickFlag before posting this message, so enabling the image
				// here is what lets onClick act on that flag.
				tuijian_iv.setEnabled(true);
				break;

			case 5011: // 登录失效，请重新登录
				showToast("登录失效，请重新登录");
				// Clears the stored authentication token before opening LoginActivity.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			case 10:
				// The message can arrive after the fragment is detached and getActivity() returns
				// null, so the resource lookup is guarded.
				if (getActivity() != null) {
					showToast(getActivity().getResources().getString(
							R.string.kong));
				}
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
		// onInitData finds the views through the activity, not through this returned view.
		return inflater.inflate(R.layout.activity_jianyinyuan_guanggao_tuijian,
				container, false);
	}

	@Override
	public void onStart() {
		super.onStart();
		// 检查有无网络
		if (NetUtil.checkNet(getActivity())) {
			// TuiJian set means nothing is cached yet; otherwise the cached id and URL are shown
			// again and only the content request is repeated to refresh clickFlag.
			if (App.getInstance().TuiJian) {
				// 获取推荐广告图片
				sendGetAdsEntranceAsyn();
			} else {
				adidStr = App.getInstance().TuiJianId;
				urlStr = App.getInstance().TuiJianUrl;
				ImageLoader.getInstance().displayImage(urlStr, tuijian_iv,
						options);
				nonebac.setVisibility(View.GONE);
				// 判断广告id是否为空
				if (TextUtils.isEmpty(adidStr)) {
					// Unlike an empty id from a fresh list result, which only shows nonebac, an
					// empty cached id triggers a new list request.
					handlerlist.sendEmptyMessage(GETADSENTRANCEACTIONAGIN);
				} else {
					// getAdsContent
					sendGetAdsContentAsyn();
				}
			}

		} else {
			showToast("没有网络,请稍后再试");
		}

	}

	@Override
	protected void onInitData() {
		nonebac = (ImageView) getActivity().findViewById(R.id.tuijian_nonebac);
		tuijian_iv = (ImageView) getActivity().findViewById(R.id.tuijian_iv);
	}

	@Override
	protected void onResload() {
		// Disabled until GETADSCONTENTACTION re-enables it, so the image ignores taps until a
		// content result exists.
		tuijian_iv.setEnabled(false);
	}

	@Override
	protected void setMyViewClick() {
		tuijian_iv.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tuijian_iv:
			// 检查有无网络
			if (NetUtil.checkNet(getActivity())) {
				// Example: content returns clickFlag 100, so this shows a toast and requests a new
				// list; the handler then resets clickFlag to -1 and loads the next ad.
				if (clickFlag == 100) {
					showToast("该广告福豆已捡完！");
					sendGetAdsEntranceAsyn();
				} else if (clickFlag != -1) {
					Bundle bundle = new Bundle();
					bundle.putString("adidStr", adidStr);
					// JianMoney is 1 from this fragment and 2 from ZuiXinFragment.
					bundle.putInt("JianMoney", 1);
					openActivityIn(JianYinyuanDetailActivity.class, bundle);
				} else {
					// The flag is -1 while the image is enabled after a new list result has reset
					// it; this redoes the missing step, a list request if there is no id and
					// otherwise the content request.
					if (TextUtils.isEmpty(adidStr)) {
						handlerlist.sendEmptyMessage(GETADSENTRANCEACTIONAGIN);
					} else {
						// getAdsContent
						sendGetAdsContentAsyn();
					}
				}
			} else {
				showToast("没有网络,请稍后再试");
			}

			break;
		}
	}

	/**
	 * 在后台线程获取推荐广告图片
	 */
	public void sendGetAdsEntranceAsyn() {
		// The request blocks, so it runs on its own thread, and its result reaches the UI only
		// through handlerlist.
		thread = new Thread() {
			@Override
			public void run() {
				GetAdsEntranceAction();
			}
		};
		thread.start();
	}

	/**
	 * 获取推荐广告图片
	 */
	public void GetAdsEntranceAction() {

		// 获取推荐广告图片请求信息
		GetAdvertListRequest request = new GetAdvertListRequest();
		request.setAuthenticationToken(App.getInstance().getAut());

		// 设置请求信息
		GetAdvertListRequestParameter GetAdvertListRequestParameter = new GetAdvertListRequestParameter();
		// List type 1 is requested here; ZuiXinFragment sends type 2 through the same call.
		GetAdvertListRequestParameter.setType(1);
		request.setParameter(GetAdvertListRequestParameter);

		// 获取推荐广告图片请求发送
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			// If building the request fails, responseObject stays null and the else branch below
			// reports code 10.
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (responseObject != null) {
			try {
				// 请求返回值
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret" + "=" + ret);
				if (ret == 0) {// 请求返回0表示成功
					// 解析返回的包信息
					GetAdvertListResponse response = new GetAdvertListResponse();

					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						// A payload that fails to parse is reported with the same code 10 as a
						// missing response.
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					GetAdvertListResponsePayload responsePayload = (GetAdvertListResponsePayload) response
							.getPayload();

					// 获取广告ID
					adidStr = responsePayload.getAdid();
					urlStr = responsePayload.getUrl();

					handlerlist.sendEmptyMessage(GETADSENTRANCEACTION);

				} else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) { // 服务器网络故障
					handlerlist.sendEmptyMessage(10);
				} else {// 请求返回非0表示失败
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				handlerlist.sendEmptyMessage(10);
			}
		} else {

			handlerlist.sendEmptyMessage(10);
		}
	}

	/**
	 * 在后台线程获取广告信息
	 */
	public void sendGetAdsContentAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				getAdsContentAction();
			}
		};
		thread.start();
	}

	/**
	 * 获取广告信息
	 */
	public void getAdsContentAction() {

		// 获取广告信息请求信息
		GetAdsContentRequest request = new GetAdsContentRequest();
		request.setAuthenticationToken(App.getInstance().getAut());

		// 设置请求信息
		GetAdsContentRequestParameter parameter = new GetAdsContentRequestParameter();
		parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		// The id sent is whatever adidStr holds when this thread runs.
		parameter.setAdid(adidStr);
		request.setParameter(parameter);

		// 获取广告信息请求发送
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (responseObject != null) {
			try {
				// 请求返回值
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret" + "=" + ret);
				if (ret == 0) {// 请求返回0表示成功
					// 解析返回的包信息
					GetAdsContentResponse response = new GetAdsContentResponse();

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
					GetAdsContentResponsePayload responsePayload = (GetAdsContentResponsePayload) response
							.getPayload();

					// 获取广告点击情况
					clickFlag = responsePayload.getClickFlag();

					handlerlist.sendEmptyMessage(GETADSCONTENTACTION);

				} else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) { // 服务器网络故障
					handlerlist.sendEmptyMessage(10);
				} else {// 请求返回非0表示失败
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				handlerlist.sendEmptyMessage(10);
			}
		} else {

			handlerlist.sendEmptyMessage(10);
		}
	}

}

package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's API (billing stand-in, see WXAPIFactory).
 */
public interface IWXAPI {

	boolean registerApp(String appId);

	/** Asks for a payment (a PayReq); the answer reaches the app's wxapi.WXPayEntryActivity. */
	boolean sendReq(BaseReq req);

	/** Passes the answer that intent carries to handler.onResp; false when it carries none from this API. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

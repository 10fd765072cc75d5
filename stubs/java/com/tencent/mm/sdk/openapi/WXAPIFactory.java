package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's factory: a billing stand-in with no WeChat and no payment service behind it.
 * Its IWXAPI answers every payment request as unpaid (see StandInWXAPI).
 */
public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new StandInWXAPI(context, appId);
	}
}

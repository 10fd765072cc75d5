package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK's pay answer (billing stand-in, see openapi.WXAPIFactory): errCode tells
 * whether the order was paid (ERR_OK) or not.
 */
public class PayResp extends BaseResp {

	public String prepayId;
	public String extData;

	@Override
	public int getType() {
		return 5;
	}
}

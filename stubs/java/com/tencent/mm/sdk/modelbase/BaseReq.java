package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's request base (billing stand-in, see openapi.WXAPIFactory).
 */
public abstract class BaseReq {

	/** The command: 5 = pay. */
	public abstract int getType();
}

package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's answer base (billing stand-in, see openapi.WXAPIFactory): the command it
 * answers and its error code.
 */
public abstract class BaseResp {

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_COMM = -1;
		int ERR_USER_CANCEL = -2;
	}

	public int errCode;
	public String errStr;

	/** The command answered: 5 = pay. */
	public abstract int getType();
}

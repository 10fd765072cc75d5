package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.UUID;

/**
 * Billing stand-in for the WeChat SDK's API (part of the WeChat SDK stand-in): sendReq(PayReq) takes no money
 * and answers at once by starting the app's wxapi.WXPayEntryActivity with an intent that carries the answer,
 * which handleIntent hands to the activity's onResp (type 5 = pay). The answer is always unpaid
 * (ERR_USER_CANCEL). handleIntent accepts only intents this stand-in made in this process (a random mark),
 * so no other sender can forge a paid answer.
 */
final class StandInWXAPI implements IWXAPI {

	/**
	 * The errCode every payment is answered with. Main code has no way to change it; only a test in this
	 * package (under src/test/java) may set it, e.g. to BaseResp.ErrCode.ERR_OK to try the paid path, and must
	 * set it back after.
	 */
	static int payAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;

	private static final String MARK = UUID.randomUUID().toString();
	private static final String EXTRA_MARK = "standin_wxapi_mark";
	private static final String EXTRA_ERR_CODE = "standin_wxapi_errcode";
	private static final String EXTRA_PREPAY_ID = "standin_wxapi_prepayid";
	private static final String EXTRA_EXT_DATA = "standin_wxapi_extdata";

	private final Context context;
	private String appId;

	StandInWXAPI(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}

	@Override
	public boolean registerApp(String appId) {
		this.appId = appId;
		return true;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		if (!(req instanceof PayReq)) {
			return false;
		}
		PayReq pay = (PayReq) req;
		String pkg = context.getPackageName();
		Intent intent = new Intent();
		intent.setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra(EXTRA_MARK, MARK);
		intent.putExtra(EXTRA_ERR_CODE, payAnswer);
		intent.putExtra(EXTRA_PREPAY_ID, pay.prepayId);
		intent.putExtra(EXTRA_EXT_DATA, pay.extData);
		context.startActivity(intent);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || !MARK.equals(intent.getStringExtra(EXTRA_MARK))) {
			return false;
		}
		PayResp resp = new PayResp();
		resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
		resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
		resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
		handler.onResp(resp);
		return true;
	}
}

/*
 * Receives the WeChat SDK's payment result and shows it on a result screen. onInitData builds the
 * IWXAPI and hands it the launching intent, onNewIntent passes any later intent to the same api,
 * and the SDK answers through onResp, which writes a success or failure text into wxpay_rapid for
 * pay responses.
 */
package com.mellatia.yaoyaole.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
    private TextView wxpay_rapid=null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_rapid_record_success);
		initJyyTop();
		init();
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Stores the new intent so later getIntent calls return it rather than the one that first
		// created the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	/**
	 * Incoming requests get no action; only responses change the screen.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
		
		// 5: WeChat pay command
		if (resp.getType() == 5) {
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				wxpay_rapid.setText("支付成功");
				break;
			case BaseResp.ErrCode.ERR_COMM:
				wxpay_rapid.setText("支付失败");
				break;
			// A user cancel shows the same failure text as ERR_COMM, and any other code leaves the
			// text as it was.
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				wxpay_rapid.setText("支付失败");
				break;
			default:
				break;
			}
		}
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:
			finish();
			break;
		default:
			break;
		}		
	}

	@Override
	protected void onInitData() {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
	        // The text view is looked up before handleIntent, so it is in place when onResp writes
	        // to it.
	        wxpay_rapid = (TextView) findViewById(R.id.wxpay_rapid);
	        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("充值结果");
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);	
	}
}

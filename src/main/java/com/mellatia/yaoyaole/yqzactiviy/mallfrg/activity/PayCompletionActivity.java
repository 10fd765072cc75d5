/*
 * A payment-result screen with no logic beyond its header; the back button and the 完成 button both
 * just finish the activity.
 */
package com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity;

import android.os.Bundle;
import android.view.View;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;

public class PayCompletionActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shangcheng_paycompletion);
		init();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:
			finish();
			break;
		case R.id.include_yqz_sjxq:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		// Sets up the shared header views that onResload and setMyViewClick use.
		initJyyTop();
	}
	@Override
	protected void onResload() {
		include_yqz_text.setText("支付结果");
		include_yqz_sjxq.setText("完成");
		include_yqz_sjxq.setVisibility(View.VISIBLE);
	}
	@Override
	protected void setMyViewClick() {
		include_yqz_sjxq.setOnClickListener(this);
		include_yqz_back.setOnClickListener(this);
	}
}

/*
 * Shows the user's 乐币 entry. Tapping lebi_tv opens VipDetailActivity with the Bundle key VipDetail
 * set to 2. The header's right-hand view is made visible with the text 乐币说明 and opens
 * LeBiShuoMingActivity, and back finishes the activity.
 */
package com.mellatia.yaoyaole.geren.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.geren.pager.activity.LeBiShuoMingActivity;
import com.mellatia.yaoyaole.yqzactiviy.VipDetailActivity;

public class GeRenJinBiActivity extends BaseActivity {
	/***
	 * 乐币
	 */
	private TextView lebi_tv=null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geren_jinbi);
		init();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/**乐币**/
		case R.id.lebi_tv:
			Bundle bundle = new Bundle();
	           bundle.putInt("VipDetail", 2);
	           openActivityIn(VipDetailActivity.class, bundle);
			break;
		/**乐币说明**/
		case R.id.include_yqz_sjxq:
			openActivity(LeBiShuoMingActivity.class);
			break;
		/**返回**/
		case R.id.include_yqz_back:
			finish();
			break;
		}
	}
	@Override
	protected void onInitData() {
		initJyyTop();
		lebi_tv=(TextView) findViewById(R.id.lebi_tv);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("我的乐币");
		include_yqz_sjxq.setText("乐币说明");
		// The right-hand header view is shown only here, because this screen uses it as the
		// explanation link.
		include_yqz_sjxq.setVisibility(View.VISIBLE);
	}
	

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		include_yqz_sjxq.setOnClickListener(this);
		// lebi_tv must already have been assigned in onInitData when this listener is attached.
		lebi_tv.setOnClickListener(this);
		
	}
}

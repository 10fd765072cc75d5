/*
 * Menu screen for managing exchange goods: five rows each open another activity through
 * openActivityIn. One opens a new exchange, three open the successful, pending and failed audit
 * lists, and one opens the exchange-point screen. Every click builds a Bundle with "ID" set to 1
 * and passes it to the screen it opens.
 */
package com.mellatia.yaoyaole.faguanggao.gggldetailed.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;

public class SpGlActivity extends BaseActivity {

	private ScrollView fragkan_sv=null;
	private RelativeLayout dh_xinzeng=null,dh_shenhechenggong=null,dh_shenhezhong=null,dh_shenheshibai=null,dh_duihuandian;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faguanggao_gggl_spgl);
		init();
	}

	@Override
	public void onClick(View v) {

		// A new Bundle per click keeps the "ConvertPoint" key added for one row from carrying over
		// into later clicks.
		Bundle bundle=new Bundle();
		bundle.putInt("ID", 1);

		switch (v.getId()) {
			case R.id.include_yqz_back:
				finish();
				break;
			case R.id.dh_xinzeng:
				openActivityIn(SpGlNewExchangeActivity.class,bundle);
				break;
			case R.id.dh_shenhechenggong:
				openActivityIn(AuditSuccessActivity.class, bundle);
				break;
			case R.id.dh_shenhezhong:
				openActivityIn(AuditActivity.class, bundle);
				break;
			case R.id.dh_shenheshibai:
				openActivityIn(AuditFailureActivity.class, bundle);
				break;
			case R.id.dh_duihuandian:
				// Only the exchange-point row adds "ConvertPoint" = 1 on top of "ID".
				bundle.putInt("ConvertPoint", 1);
				openActivityIn(SpGlExchangePointActivity.class, bundle);
				break;
			default:
				break;
		}

	}

	@Override
	protected void onInitData() {
		initJyyTop();
		fragkan_sv=(ScrollView)findViewById(R.id.fragkan_sv);
		dh_xinzeng=(RelativeLayout)findViewById(R.id.dh_xinzeng);
		dh_shenhechenggong=(RelativeLayout)findViewById(R.id.dh_shenhechenggong);
		dh_shenhezhong=(RelativeLayout)findViewById(R.id.dh_shenhezhong);
		dh_shenheshibai=(RelativeLayout)findViewById(R.id.dh_shenheshibai);
		dh_duihuandian=(RelativeLayout)findViewById(R.id.dh_duihuandian);

	}

	@Override
	protected void onResload() {
		// Every time onResload runs, the list returns to the top and overscroll effects are turned
		// off.
		fragkan_sv.smoothScrollTo(0, 0);// 滚动到顶部
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		include_yqz_text.setText("兑换商品管理");

	}

	@Override
	protected void setMyViewClick() {
		// Each row routes to this activity's onClick, which chooses the target by view id.
		include_yqz_back.setOnClickListener(this);
		dh_xinzeng.setOnClickListener(this);
		dh_shenhechenggong.setOnClickListener(this);
		dh_shenhezhong.setOnClickListener(this);
		dh_shenheshibai.setOnClickListener(this);
		dh_duihuandian.setOnClickListener(this);
	}

}

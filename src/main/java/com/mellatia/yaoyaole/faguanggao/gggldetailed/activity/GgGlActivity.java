/*
 * Hub screen for managing ads, whose title reads "ad management". One row opens the new-ad form,
 * three rows open the audit screens (succeeded, in review, failed), and back finishes the
 * activity. All rows are looked up in onInitData, which must run before onResload and
 * setMyViewClick use them.
 */
package com.mellatia.yaoyaole.faguanggao.gggldetailed.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;

/**
 * 广告gl
 * 
 *
 */
public class GgGlActivity extends BaseActivity {
	private ScrollView fragkan_sv = null;
	private RelativeLayout gl_xinzeng=null;
	private RelativeLayout gl_shenhechenggong=null;
	private RelativeLayout gl_shenhezhong=null;
	private RelativeLayout gl_shenheshibai=null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faguanggao_gggl_gggl);
		init();
	}

	@Override
	public void onClick(View v) {
		// A new bundle is built on every click, but only the three audit rows pass it on. Each of
		// them receives ID = 2, and the new-ad row opens with no extras.
		Bundle b=new Bundle();
		b.putInt("ID", 2);
		switch (v.getId()) {
		case R.id.gl_xinzeng:
			openActivity(GgGlNewExchangeActivity.class);
			break;
		case R.id.gl_shenhechenggong:
			openActivityIn(AuditSuccessActivity.class,b);
			break;
		case R.id.gl_shenhezhong:
			openActivityIn(AuditActivity.class,b);
			break;
		case R.id.gl_shenheshibai:
			openActivityIn(AuditFailureActivity.class,b);
			break;
		// 返回
		case R.id.include_yqz_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		gl_xinzeng=(RelativeLayout) findViewById(R.id.gl_xinzeng);
		gl_shenhechenggong=(RelativeLayout) findViewById(R.id.gl_shenhechenggong);
		gl_shenhezhong=(RelativeLayout) findViewById(R.id.gl_shenhezhong);
		gl_shenheshibai=(RelativeLayout) findViewById(R.id.gl_shenheshibai);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("福豆广告管理");
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		gl_xinzeng.setOnClickListener(this);
		gl_shenhechenggong.setOnClickListener(this);
		gl_shenhezhong.setOnClickListener(this);
		gl_shenheshibai.setOnClickListener(this);
	}
}

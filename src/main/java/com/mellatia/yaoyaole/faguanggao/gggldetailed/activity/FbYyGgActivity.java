/*
 * Shows a static, scrollable help page on publishing an ad, in the shared title-bar layout. Its
 * only action is the back button, which finishes the activity. onInitData must look up the scroll
 * view before onResload scrolls it to the top and turns off its over-scroll effect.
 */
package com.mellatia.yaoyaole.faguanggao.gggldetailed.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;

public class FbYyGgActivity extends BaseActivity {
	private ScrollView fragkan_sv = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faguanggao_gggl_fbyygg);
		init();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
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
		fragkan_sv=(ScrollView) findViewById(R.id.fragkan_sv);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("如何发布福豆广告");
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}
	
	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}
}

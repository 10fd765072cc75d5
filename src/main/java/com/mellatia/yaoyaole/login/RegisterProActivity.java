/*
 * Shows the service agreement in a scroll view under a header, and closes when the header's back
 * button is tapped.
 */
package com.mellatia.yaoyaole.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;

/**
 * 注册协议
 *
 */
public class RegisterProActivity extends BaseActivity {

	private ScrollView fragkan_sv = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_pro);
		initJyyTop();
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:// 返回
			finish();
			break;
		}
	}

	@Override
	protected void onInitData() {
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
	}

	@Override
	protected void onResload() {
		// fragkan_sv must already be bound by onInitData, or this call fails on null; the header
		// title is set here rather than in the layout.
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		include_yqz_text.setText("服务协议");
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}

}

/*
 * Shows a details screen whose only content set in code is the header title; the inherited back
 * button is the only view given a click listener, and it closes the screen.
 */
package com.mellatia.yaoyaole.kefu.activity;

import android.os.Bundle;
import android.view.View;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;

public class KehuCkActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before init() so any view lookups during setup find the inflated
		// views.
		setContentView(R.layout.activity_kehu_ck);
		init();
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
		initJyyTop();
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("查看详请");
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}

}

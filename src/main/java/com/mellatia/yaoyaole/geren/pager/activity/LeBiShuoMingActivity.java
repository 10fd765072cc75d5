/*
 * Shows a fixed explanation page from its own layout, titled "乐币说明" in the shared top bar; its one
 * click listener, on the back view, closes the activity, and nothing is loaded or sent.
 */
package com.mellatia.yaoyaole.geren.pager.activity;

import android.os.Bundle;
import android.view.View;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;

public class LeBiShuoMingActivity extends BaseActivity {

	/*
	 * 用于控件加载的东西
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geren_shuoming_lebi);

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
		initJyyTop();// 把公共的TOP布局放到这里来加载
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("乐币说明");

	
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}
}

/*
 * A static about page: onResload sets the shared header title, and the back button, the only view
 * wired in setMyViewClick, finishes the activity.
 */
package com.mellatia.yaoyaole.geren.pager;

import android.os.Bundle;
import android.view.View;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;

public class GeRenGuanYuActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geren_guanyu);
		init();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/**返回**/
		case R.id.include_yqz_back:
			finish();
			break;
		}
	}
	
	@Override
	protected void onInitData() {
		initJyyTop();
	}
	
	@Override
	protected void onResload() {
		// The header title is the only content this screen sets in code.
		include_yqz_text.setText("关于我们");
	}
	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}
}

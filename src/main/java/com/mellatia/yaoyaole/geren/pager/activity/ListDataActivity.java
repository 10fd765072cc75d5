/*
 * Shows a static spending-details page inside a scroll view and titles the shared top bar
 * "查看消费详情". The back view is the only view given a click listener, and it closes the activity.
 */
package com.mellatia.yaoyaole.geren.pager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;

public class ListDataActivity extends BaseActivity {

	
	private ScrollView fragkan_sv=null;//sv管理工具
	
	
	/*
	 * 用于控件加载的东西
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geren_data);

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
		// onResload uses fragkan_sv, so this lookup has to run before it or those calls throw
		// NullPointerException.
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
	
	}
	@Override
	protected void onResload() {
		include_yqz_text.setText("查看消费详情");
	
		// Scrolls to the top-left corner, so the page opens at its first row.
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);// 去掉滑动控件拉到底部或顶端时的阴影
		
	}
	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}
	
	
	

}

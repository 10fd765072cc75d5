/*
 * Shows the follow-up question screen; its submit button only opens MainActivity without sending
 * anything, and the back button closes the screen.
 */
package com.mellatia.yaoyaole.kefu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;

public class KehuZjActivity extends BaseActivity {

	private Button tijiao;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kehu_zj);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tijiao:
			openActivity(MainActivity.class);
			break;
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

		// Looked up here because setMyViewClick attaches the listener to this field, which stays
		// null until this assignment runs.
		tijiao = (Button) findViewById(R.id.tijiao);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("追加提问");
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		tijiao.setOnClickListener(this);
	}

}

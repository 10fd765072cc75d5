/*
 * Shows one of two VIP earnings explanations, chosen in onStart by the "shouyiid" int extra. A
 * value of 1 sets the title, heading, description and picture for the 福豆 earnings boost, 2 does
 * the same for the cash earnings boost, and any other value leaves the layout defaults. onStart
 * uses the views assigned in onInitData, so they must be looked up first.
 */
package com.mellatia.yaoyaole.yqzactiviy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;

public class ShouYiActivity extends BaseActivity {
	private int shouyiid ;
	private ImageView vip_shouyi_tisheng_tu = null;
	private TextView vip_shouyi_tisheng = null;
	private TextView vip_shouyi_tisheng_shuoming = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youqianzhuan_vip_shouyi);
		initJyyTop();
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:
			finish();
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Extras must be present. If the key is absent, getInt returns 0, which falls to the
		// default case.
		shouyiid = this.getIntent().getExtras().getInt("shouyiid");
		switch (shouyiid) {
		case 1:
			include_yqz_text.setText("福豆收益提升");
			vip_shouyi_tisheng.setText("福豆收益提升");
			vip_shouyi_tisheng_shuoming.setText("VIP等级越高，“捡福豆”的日收益限额越大");
			// Case 1 sets the picture as the view's background, while case 2 sets it as the image
			// source.
			vip_shouyi_tisheng_tu.setBackgroundResource(R.drawable.vip_shouyi_yin);
			break;
		case 2:
			include_yqz_text.setText("现金收益提升");
			vip_shouyi_tisheng.setText("现金收益提升");
			vip_shouyi_tisheng_shuoming.setText("VIP等级越高，“收红包”的日收益限额越大");
			vip_shouyi_tisheng_tu.setImageResource(R.drawable.vip_shouyi_xianjin);
			break;

		default:
			break;
		}
		
	}

	@Override
	protected void onInitData() {
		vip_shouyi_tisheng_tu = (ImageView) findViewById(R.id.vip_shouyi_tisheng_tu);
		vip_shouyi_tisheng = (TextView) findViewById(R.id.vip_shouyi_tisheng);
		vip_shouyi_tisheng_shuoming = (TextView) findViewById(R.id.vip_shouyi_tisheng_shuoming);
		
	}

	@Override
	protected void onResload() {
		
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}

}

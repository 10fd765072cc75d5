/*
 * Shows the user-privileges page with two entries: one opens VipDetailActivity with VipDetail set
 * to 1, the other opens ThanksFruitActivity. The back control closes the page.
 */
package com.mellatia.yaoyaole.yqzactiviy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;

public class YongHuDetailActivity extends BaseActivity {
    private TextView goumai_vip,goumai_ganenguo;
    private ScrollView fragkan_sv = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youqianzhuan_yonghu);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.goumai_vip:    //查看VIP特权
			// Opens the VIP page only when a VIP level is cached; VipDetailActivity parses that
			// string with Integer.valueOf, which would fail on an empty value.
			if (!TextUtils.isEmpty(App.getInstance().getVipLevel())) {
				Bundle bundle = new Bundle();
				bundle.putInt("VipDetail",1);
				openActivityIn(VipDetailActivity.class,bundle);
			}
			break;
		case R.id.goumai_ganenguo:
			openActivity(ThanksFruitActivity.class);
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
		initJyyTop();    //初始化顶部
		goumai_vip = (TextView) findViewById(R.id.goumai_vip);
		goumai_ganenguo = (TextView) findViewById(R.id.goumai_ganenguo);
		fragkan_sv  = (ScrollView) findViewById(R.id.fragkan_sv);
		
	}

	@Override
	protected void onResload() {
		// Resets the scroll to the top and turns off the over-scroll effect.
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
		include_yqz_text.setText("用户特权");
	}

	@Override
	protected void setMyViewClick() {
		goumai_vip.setOnClickListener(this);
		goumai_ganenguo.setOnClickListener(this);
		include_yqz_back.setOnClickListener(this);
	}

	
}

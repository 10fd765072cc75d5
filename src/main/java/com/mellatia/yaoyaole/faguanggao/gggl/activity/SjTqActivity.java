/*
 * Shows the merchant's avatar, name and VIP badge using values held by App, and offers a purchase
 * button that opens ToRapidWayActivity. onInitData finds the views, onResload fills them on each
 * load, and onClick passes fixed purchase parameters.
 */
package com.mellatia.yaoyaole.faguanggao.gggl.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.wxapi.ToRapidWayActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 商家特权
 */

public class SjTqActivity extends BaseActivity {

	private ScrollView fragkan_sv = null;

	private ImageView sjtq_head = null;
	private ImageView sjtq_vip = null;

	private TextView sjtq_name = null;
	private TextView sjtq_money = null;
	private TextView sjtq_goumai = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faguanggao_gggl_sjtq);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.sjtq_goumai:

			// The payment screen receives fixed values: upgradeto 0, paytype 3, and rapidPrice as
			// the string 3600 rather than a number.
			Bundle numbundle = new Bundle();
			numbundle.putInt("upgradeto", 0);
			numbundle.putInt("paytype", 3);
			numbundle.putString("rapidPrice", "3600");
			openActivityIn(ToRapidWayActivity.class, numbundle);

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

		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);

		sjtq_head = (ImageView) findViewById(R.id.sjtq_head);
		sjtq_vip = (ImageView) findViewById(R.id.sjtq_vip);
		sjtq_name = (TextView) findViewById(R.id.sjtq_name);
		sjtq_money = (TextView) findViewById(R.id.sjtq_money);
		sjtq_goumai = (TextView) findViewById(R.id.sjtq_goumai);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("商家VIP特权");
		// Uses the options field from the base class as the loader's display settings.
		ImageLoader.getInstance().displayImage(App.getInstance().getMerchantHeadUrl(),
				sjtq_head, options);
		// The badge image is replaced only when the VIP value is exactly 1 as a string;
		// TextUtils.equals returns false for null, so a missing value keeps the layout's default
		// image.
		if (TextUtils.equals(App.getInstance().getMerchantVIP(), "1")) {
			sjtq_vip.setImageResource(R.drawable.mall_vip_p);
		}
		sjtq_name.setText(App.getInstance().getMerchantName());
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		sjtq_goumai.setOnClickListener(this);
	}

}

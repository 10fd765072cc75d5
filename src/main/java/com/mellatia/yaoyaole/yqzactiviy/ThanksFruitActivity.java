/*
 * Lets the user pick a share-card tier from 1 to 5 and go on to pay for it. The plus and minus
 * buttons move the counter i, the node progress bar, and the price and tier labels together. The
 * confirm button hands the tier and its price to ToRapidWayActivity, and every price computed here
 * is i × 350.0.
 */
package com.mellatia.yaoyaole.yqzactiviy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.view.NodeProgressBarThankFruits;
import com.mellatia.yaoyaole.wxapi.ToRapidWayActivity;

public class ThanksFruitActivity extends BaseActivity {
	private NodeProgressBarThankFruits mBar;
	private ImageView vip_jia;
	private ImageView vip_jian;
	/**
	 * Selected tier, kept between 1 and 5 by onClick; it starts at 5 to match the bar's initial
	 * node set in onInitData.
	 */
	private int i = 5;
	private TextView thanks_fruit_pay = null;
	private TextView thanks_fruit_ok = null;
	private TextView thanks_fruit_layer = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youqianzhuan_thanks_fruit);
		initJyyTop();
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.vip_jia:
			// At the upper bound the bar is set to 5 again and the labels stay unchanged.
			// Otherwise i rises first: 3 becomes 4 and the price reads 应付金额￥ 1400.0.
			if (i >= 5) {
				mBar.setProgressByNode(5);
			} else {
				mBar.setProgressByNode(++i);
				thanks_fruit_pay.setText("应付金额￥ " + (i * 350.0));
				thanks_fruit_layer.setText(i + "层");
			}
			break;
		case R.id.vip_jian:
			// At the lower bound the bar is pinned to node 1. Otherwise i drops first: 2 becomes 1
			// and the price reads 应付金额￥ 350.0.
			if (i <= 1) {
				mBar.setProgressByNode(1);
			} else {
				mBar.setProgressByNode(--i);
				thanks_fruit_pay.setText("应付金额￥ " + (i * 350.0));
				thanks_fruit_layer.setText(i + "层");
			}
			break;
		case R.id.thanks_fruit_ok:
			Bundle bundle = new Bundle();
			bundle.putInt("upgradeto", i);
			// The price is sent as the string form of the double, so tier 5 gives "1750.0".
			bundle.putString("rapidPrice", String.valueOf(i * 350.0));
			openActivityIn(ToRapidWayActivity.class, bundle);
			break;
		case R.id.include_yqz_back:
			finish();
			break;
		}

	}

	@Override
	protected void onInitData() {
		mBar = (NodeProgressBarThankFruits) findViewById(R.id.ssl);
		mBar.setProgressByNode(5);
		vip_jia = (ImageView) findViewById(R.id.vip_jia);
		vip_jian = (ImageView) findViewById(R.id.vip_jian);
		thanks_fruit_pay = (TextView) findViewById(R.id.thanks_fruit_pay);
		thanks_fruit_ok = (TextView) findViewById(R.id.thanks_fruit_ok);
		thanks_fruit_layer = (TextView) findViewById(R.id.thanks_fruit_layer);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("分享卡");
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		vip_jia.setOnClickListener(this);
		vip_jian.setOnClickListener(this);
		thanks_fruit_ok.setOnClickListener(this);
	}

}

/*
 * Shows a screen of fixed counters for mail exchange, with a back button and one tappable row that
 * only shows a notice. onInitData looks up the scroll view and the seven counter text views into
 * fields. onResload writes constant text into them and resets the scroll position. setMyViewClick
 * routes the back button and the gg_exchangemall_deng row to onClick. onResload dereferences those
 * fields, so it must run after onInitData has filled them.
 */
package com.mellatia.yaoyaole.faguanggao.gggl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;

/**
 * 邮寄兑换
 */

public class ExchangeMallActivity extends BaseActivity {

	/**
	 * Scroll container, reset to the top on each onResload.
	 */
	private ScrollView fragkan_sv = null;

	/**
	 * Row whose tap shows the waiting-for-shipment toast instead of opening another screen.
	 */
	private RelativeLayout gg_exchangemall_deng = null;

	private TextView gg_exchangemall_deng_text = null;
	private TextView gg_exchangemall_cheng_jinri = null;
	private TextView gg_exchangemall_cheng_zuori = null;
	private TextView gg_exchangemall_cheng_yue = null;

	private TextView gg_exchangemall_guan_jinri = null;
	private TextView gg_exchangemall_guan_zuori = null;
	private TextView gg_exchangemall_guan_yue = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_mall);
		init();
	}

	/**
	 * Handles only the two views registered in setMyViewClick; any other id falls to default and
	 * is ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.gg_exchangemall_deng:
			showToast("等待发货");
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

		gg_exchangemall_deng = (RelativeLayout) findViewById(R.id.gg_exchangemall_deng);
		gg_exchangemall_deng_text = (TextView) findViewById(R.id.gg_exchangemall_deng_text);

		gg_exchangemall_cheng_jinri = (TextView) findViewById(R.id.gg_exchangemall_cheng_jinri);
		gg_exchangemall_cheng_zuori = (TextView) findViewById(R.id.gg_exchangemall_cheng_zuori);
		gg_exchangemall_cheng_yue = (TextView) findViewById(R.id.gg_exchangemall_cheng_yue);

		gg_exchangemall_guan_jinri = (TextView) findViewById(R.id.gg_exchangemall_guan_jinri);
		gg_exchangemall_guan_zuori = (TextView) findViewById(R.id.gg_exchangemall_guan_zuori);
		gg_exchangemall_guan_yue = (TextView) findViewById(R.id.gg_exchangemall_guan_yue);

	}

	@Override
	protected void onResload() {
		// Scrolls to the top and turns off the overscroll effect, so each reload starts at the top
		// with no overscroll glow.
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

		include_yqz_text.setText("邮寄兑换");

		// Every counter is a constant string set here rather than a value read from any source, so
		// the screen shows the same numbers on every load.
		gg_exchangemall_deng_text.setText("1010");
		gg_exchangemall_cheng_jinri.setText("9");
		gg_exchangemall_cheng_zuori.setText("4");
		gg_exchangemall_cheng_yue.setText("1");

		gg_exchangemall_guan_jinri.setText("0");
		gg_exchangemall_guan_zuori.setText("1");
		gg_exchangemall_guan_yue.setText("0");

	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);

		gg_exchangemall_deng.setOnClickListener(this);
	}

}

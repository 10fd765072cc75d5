/*
 * Hosts GouWuFragment, SouSuoFragment and ShangChengFragment in one content frame, switched by
 * three radio buttons. Each tab click builds a fresh fragment and passes it, with a header title,
 * to switchConent, which replaces whatever the frame held. GouWuFragment is shown first. The
 * header search button jumps to the search tab and checks its radio button by hand.
 */
package com.mellatia.yaoyaole.yqzactiviy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.GouWuFragment;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.ShangChengFragment;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.SouSuoFragment;

/** 包含搜索  商城  购物车  3个页面
 *  **/
public class MallActivity extends BaseActivity {

	/**
	 * Holds the fragment most recently shown; it is overwritten on every switch and the old
	 * instance is dropped.
	 */
	Fragment mFragment;
	private RadioButton mall_gouwu,mall_sousuo,mall_mall;
	
	public MallActivity() {
		mFragment = null;
		mall_gouwu  = null;
		mall_sousuo = null;
		mall_mall = null;
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_mall);
		init();
	}

	public void onClick(View paramView) {

		switch (paramView.getId()) {
		case R.id.mall_gouwu:
			this.include_yqz_search.setVisibility(View.GONE);
			this.mFragment = new GouWuFragment();
			switchConent(this.mFragment,getString(R.string.sc_table_gouwu));
			break;
		case R.id.mall_sousuo:
			this.include_yqz_search.setVisibility(View.GONE);
			this.mFragment = new SouSuoFragment();
			switchConent(this.mFragment,getString(R.string.sc_table_sousuo));
			break;
		case R.id.mall_mall:
			this.include_yqz_search.setVisibility(View.GONE);
			this.mFragment = new ShangChengFragment();
			switchConent(this.mFragment,getString(R.string.sc_table_shangcheng));
			break;
		case R.id.include_yqz_back:
			finish();
			break;
		case R.id.include_yqz_search:
			// This path is not a radio click, so the three buttons are set by hand to leave the
			// search button as the only checked one.
			mall_gouwu.setChecked(false);
			mall_sousuo.setChecked(true);
			mall_mall.setChecked(false);
			this.include_yqz_search.setVisibility(View.GONE);
			this.mFragment = new SouSuoFragment();
			switchConent(this.mFragment,getString(R.string.sc_table_sousuo));
			break;
		}
	}

	/**
	 * replace removes the current fragment from content_frame before adding the new one, so only
	 * one tab lives at a time and a tab's state is not kept across switches; commit schedules the
	 * transaction while the header text changes at once.
	 */
	public void switchConent(Fragment paramFragment,String text) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, paramFragment).commit();
		include_yqz_text.setText(text);
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		
		this.mall_gouwu = (RadioButton) findViewById(R.id.mall_gouwu);
		this.mall_sousuo = (RadioButton) findViewById(R.id.mall_sousuo);
		this.mall_mall = (RadioButton) findViewById(R.id.mall_mall);
		
		// SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the soft keyboard hidden when this window gains
		// focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	protected void onResload() {
		// The starting tab and its title match the mall_gouwu case in onClick; the header search
		// button is hidden here and again on every tab switch.
		this.mFragment = new GouWuFragment();
		switchConent(this.mFragment,getString(R.string.sc_table_gouwu));
		
		include_yqz_search.setVisibility(View.GONE);
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		include_yqz_search.setOnClickListener(this);
		
		mall_gouwu.setOnClickListener(this);
		mall_sousuo.setOnClickListener(this);
		mall_mall.setOnClickListener(this);
	}
}

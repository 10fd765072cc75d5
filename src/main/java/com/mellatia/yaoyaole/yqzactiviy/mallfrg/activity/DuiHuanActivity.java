/*
 * Shows a two-tab pager of exchange lists, a waiting tab and a succeeded tab, with tab labels
 * taken from titles. The DuiHuan mode from the intent extras picks the header text for modes 1 and
 * 2, and it is handed to both fragments' constructors, so both tabs run in the same mode.
 * onInitData looks up the pager and tab strip, and onResload depends on those views when it wires
 * the adapter and the strip. The adapter keeps each fragment in the activity's fields, so every
 * call to getItem for a position returns the same instance.
 */
package com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.view.PagerSlidingTabStrip;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.DuiHuanDengDaiFragment;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.DuiHuanOkFragment;

/**
 * 描述 商城界面-兑换页 下面有一个等待兑换和兑换成功fragment
 *
 */
public class DuiHuanActivity extends BaseActivity {
	/*ViewPager*/
	private ViewPager duihuan_pager = null;
	private PagerSlidingTabStrip duihuan_tab = null;
	
	private DuiHuanDengDaiFragment dengDaiFragment;
	private DuiHuanOkFragment okFragment;
	private String[] titles = {"等待兑换","兑换成功"};
	/**
	 * Holds 0 until onResload reads it from the extras; only 1 and 2 change the header text.
	 */
	private int DuiHuan = 0;//1：我的兑换--2：全部兑换
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shangcheng_duihuan);
		initJyyTop();
		init();
	}

	@Override
	protected void onInitData() {
		duihuan_pager = (ViewPager) findViewById(R.id.duihuan_pager);
		duihuan_tab = (PagerSlidingTabStrip) findViewById(R.id.duihuan_tab);
	}

	@Override
	protected void onResload() {
		// Must be read before setAdapter, because getItem passes this value into the fragment
		// constructors.
		DuiHuan = getIntent().getExtras().getInt("DuiHuan");
		duihuan_pager.setAdapter(new MyAdapter(getSupportFragmentManager(), titles));
		duihuan_pager.setOverScrollMode(View.OVER_SCROLL_NEVER);//滑动模式
		/*绑定ViewPager*/
		duihuan_tab.setViewPager(duihuan_pager);	
		
		
		// Any other mode leaves the header text unchanged.
		if (DuiHuan == 1) {
			include_yqz_text.setText("我的兑换");
		}else if (DuiHuan == 2) {
			include_yqz_text.setText("全部兑换");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back://返回键
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);//返回键
	}
	
	/*******************************   PagerSlidingTabStrip的适配器  ********************************/
	public class MyAdapter extends FragmentPagerAdapter {
		String[] _titles;
		public MyAdapter(FragmentManager fm, String[] titles) {
			super(fm);
			_titles = titles;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return _titles[position];
		}

		@Override
		public int getCount() {
			return _titles.length;
		}

		@Override
		public Fragment getItem(int position) {
			BaseFragment fragmentReturn = null;
			// getCount is titles.length, which is 2, so the pager only asks for positions 0 and 1;
			// any other position would return null.
			switch (position) {

				case 0:
					// 等待兑换
					if (dengDaiFragment == null) {
						dengDaiFragment = new DuiHuanDengDaiFragment(DuiHuan);
					}
					fragmentReturn = dengDaiFragment;
					break;
				case 1:
					// 兑换成功
					if (okFragment == null) {
						okFragment = new DuiHuanOkFragment(DuiHuan);
					}
					fragmentReturn = okFragment;
					break;
			}
			return fragmentReturn;
		}
	}
}

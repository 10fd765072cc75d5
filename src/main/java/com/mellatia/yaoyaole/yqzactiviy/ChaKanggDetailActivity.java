/*
 * Shows four tabbed ad lists: a ViewPager paged by the inner MyAdapter over the titles array, with
 * a PagerSlidingTabStrip bound to the pager for the tab headers. MyAdapter builds each tab's
 * fragment on first request and keeps it in an activity field, so later requests for the same
 * position get the same instance. Both exit paths, system back and the header back button, call
 * App.clearJianDou.
 */
package com.mellatia.yaoyaole.yqzactiviy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.view.PagerSlidingTabStrip;
import com.mellatia.yaoyaole.yqzactiviy.fragment.QuanBuFragment;
import com.mellatia.yaoyaole.yqzactiviy.fragment.ReMenFragment;
import com.mellatia.yaoyaole.yqzactiviy.fragment.TuiJianFragment;
import com.mellatia.yaoyaole.yqzactiviy.fragment.ZuiXinFragment;

//分类查看广告
public class ChaKanggDetailActivity extends BaseActivity {

	/** viewpage**/
	private ViewPager pagergou;
	
	private PagerSlidingTabStrip tabsgou;
	
	/**
	 * Array order is page order: index 0 is TuiJianFragment, 1 ZuiXinFragment, 2 ReMenFragment and
	 * 3 QuanBuFragment, matching the cases in getItem.
	 */
	private String[] titles = {"推荐","最新","热门","全部"};
	
	private TuiJianFragment tuijian;
	private ZuiXinFragment zuixin;
	private ReMenFragment remen;
	private QuanBuFragment quanbu;

	public ChaKanggDetailActivity() {
		this.pagergou = null;

		this.tabsgou = null;
	}

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_jianyinyuan_guanggao);
		init();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		App.getInstance().clearJianDou();
	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		case R.id.include_yqz_back:
			finish();
			App.getInstance().clearJianDou();
			break;
		}
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		
		pagergou = (ViewPager) findViewById(R.id.shangpager);
		tabsgou = (PagerSlidingTabStrip) findViewById(R.id.shangtabs);
		
		pagergou.setAdapter(new MyAdapter(getSupportFragmentManager(),titles));
		
		pagergou.setOverScrollMode(View.OVER_SCROLL_NEVER);
		tabsgou.setViewPager(pagergou);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("分类查看广告");

	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}

	public class MyAdapter extends FragmentPagerAdapter {
		String[] _titles;

		public MyAdapter(FragmentManager fm,String[] titles) {
			super(fm);
			this._titles = titles;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return _titles[position];
		}

		@Override
		public int getCount() {

			// getCount follows the titles array, so a title added without a matching case in
			// getItem would make getItem return null for that page.
			return _titles.length;
		}

		@Override
		public Fragment getItem(int position) {

			BaseFragment baseFragment = null;
			switch (position) {
			case 0:

				// Created only on the first request for position 0, and every later call for that
				// position returns the same instance; the other three cases follow the same
				// pattern with their own fields.
				if(tuijian == null){
					tuijian = new TuiJianFragment();
				}
				baseFragment = tuijian;
				break;
			case 1:

				if(zuixin == null){
					zuixin = new ZuiXinFragment();
				}
				baseFragment = zuixin;	
				break;
			case 2:

				if (remen == null) {
					remen = new ReMenFragment();
				}
				baseFragment = remen;
				break;
			case 3:

				if (quanbu == null) {
					quanbu = new QuanBuFragment();
				}
				baseFragment = quanbu;
				break;
			}
			return baseFragment;
		}
	}
}

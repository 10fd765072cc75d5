/*
 * Hosts the home screen: a ViewPager of six pages under a sliding tab strip, plus a menu button
 * and a share button. onInitData sets up the header and pager and hides the inherited header;
 * onResload and setMyViewClick then use mPager and the buttons that InitViewPager found, so it
 * must run first. The pager adapter builds each page lazily and keeps it in a field, so each
 * position yields one instance for the life of this fragment.
 */
package com.mellatia.yaoyaole.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.fragment.pager.NewsFragment;
import com.mellatia.yaoyaole.fragment.pager.ReDianFragment;
import com.mellatia.yaoyaole.fragment.pager.ShenBianFragment;
import com.mellatia.yaoyaole.fragment.pager.ZiXunFragment;
import com.mellatia.yaoyaole.fragment.pager.ZiXunFragment2;
import com.mellatia.yaoyaole.fragment.pager.ZiXunFragment3;
import com.mellatia.yaoyaole.util.DensityUtils;
import com.mellatia.yaoyaole.view.PagerSlidingTabStripHimeFrg;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
	// 菜单切换
	private ViewPager mPager;
	private PagerSlidingTabStripHimeFrg tabsgou = null;
	/**
	 * Tab labels; their count sets the page count and index i labels the page from getItem(i).
	 */
	private String[] titles = { "新闻", "本地", "财经", "娱乐", "俱乐部", "专题" };
	private NewsFragment onFragment = null;
	private ZiXunFragment twFragment = null;
	private ShenBianFragment thFragment = null;
	private ReDianFragment foFragment = null;
	private ZiXunFragment2 twFragment2 = null;
	private ZiXunFragment3 twFragment3 = null;
	private ImageView topButton_homefrg = null,main_head_share_homefrg = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.frag_home, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	protected void InitViewPager() {
		mPager = (ViewPager) getActivity().findViewById(R.id.viewpager);
		// The child fragment manager nests the pages inside this fragment.
		mPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(),
				titles));
		tabsgou = (PagerSlidingTabStripHimeFrg) getActivity().findViewById(
				R.id.frg_home_tabs);
		tabsgou.setViewPager(mPager);
		initHeader();
		// dp2px of 0 is 0, so every margin of the inherited mainLayout becomes zero.
		layoutParam.setMargins(0, DensityUtils.dp2px(getActivity(), 0.0F), 0, 0);
		mainLayout.setLayoutParams(layoutParam);
		topButton_homefrg = (ImageView) getActivity().findViewById(
				R.id.topButton_homefrg);
		main_head_share_homefrg = (ImageView) getActivity().findViewById(
				R.id.main_head_share_homefrg);
		tabsgou.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	protected void onInitData() {
		initHeader();
		InitViewPager();
		// The inherited header and top button are hidden after InitViewPager, leaving the tab
		// strip and the two buttons found there.
		header.setVisibility(View.GONE);
		topButton.setVisibility(View.GONE);
	}

	@Override
	protected void onResload() {
		mPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		top_TextView.setText("新闻");
	}

	@Override
	protected void setMyViewClick() {
		// The home radio button, inherited from BaseFragment, is marked each time this fragment
		// wires its clicks.
		radiobutton_select_home.setChecked(true);
		topButton_homefrg.setOnClickListener(this);
		main_head_share_homefrg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topButton_homefrg:
			// Goes through MainActivity's static mainActivity, so that field must be set before
			// the button is tapped.
			MainActivity.mainActivity.toggle();
			break;
		case R.id.main_head_share_homefrg:
			showShare("http://download.example/app");
			break;
		}
	}

	/**
	 * FragmentPagerAdapter calls getItem only when its fragment manager has no page at that
	 * position; the cached fields make repeated calls return the same instance.
	 */
	protected class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		String[] _titles;

		public MyFragmentPagerAdapter(FragmentManager fm, String[] titles) {
			super(fm);
			this._titles = titles;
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
			Fragment fragment = null;

			// Positions follow the tab order, so position 1, labelled 本地, gets ReDianFragment; a
			// position past 5 returns null.
			switch (position) {
			case 0:

				if (onFragment == null) {
					onFragment = new NewsFragment();
				}
				fragment = onFragment;
				break;
			case 1:
				if (foFragment == null) {
					foFragment = new ReDianFragment();
				}
				fragment = foFragment;
				break;
			case 2:
				if (twFragment == null) {
					twFragment = new ZiXunFragment();
				}
				fragment = twFragment;
				break;
			case 3:
				if (thFragment == null) {
					thFragment = new ShenBianFragment();
				}
				fragment = thFragment;
				break;
			case 4:
				if (twFragment2 == null) {
					twFragment2 = new ZiXunFragment2();
				}
				fragment = twFragment2;
				break;
			case 5:
				if (twFragment3 == null) {
					twFragment3 = new ZiXunFragment3();
				}
				fragment = twFragment3;
				break;

			}
			return fragment;
		}

	}
}

/*
 * Builds the slide-out menu and turns its radio buttons into content switches. onCreateView
 * inflates layout_menu through initMeun and then registers this fragment as the click listener for
 * all eight buttons. onClick maps each button to a new content fragment and a title string, and
 * switchFragment hands them to the host MainActivity. The tvgupiao button only shows a toast, and
 * the menu also displays the app's version name.
 */
package com.mellatia.yaoyaole.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.fragment.home.HomeFragment;
import com.mellatia.yaoyaole.fragment.home.YouQianZhuanFragment;

public class LeftFragment extends BaseFragment {
	protected RadioButton todayView, lastListView, discussView, favoritesView, commentsView, settingsView ,tvkefu, tvgupiao;
	protected TextView tvversionCode;
	
	protected View view;
	 
	/**
	 * Must run before findViews, because it assigns the button fields that findViews uses.
	 */
	protected void initMeun() {
		view = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_menu, null);
		todayView = (RadioButton) view.findViewById(R.id.tvToday);
		lastListView = (RadioButton) view.findViewById(R.id.tvLastlist);
		discussView = (RadioButton) view
				.findViewById(R.id.tvDiscussMeeting);
		favoritesView = (RadioButton) view.findViewById(R.id.tvMyFavorites);
		commentsView = (RadioButton) view.findViewById(R.id.tvMyComments);
		settingsView = (RadioButton) view.findViewById(R.id.tvMySettings);
		tvkefu = (RadioButton) view.findViewById(R.id.tvkefu);
		tvgupiao = (RadioButton) view.findViewById(R.id.tvgupiao);
		
		tvversionCode = (TextView) view.findViewById(R.id.tvversionCode);
		// Shown with a "V" prefix before the version name.
		tvversionCode.setText("V"+getVersionName(getActivity()));
	}
	 
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initMeun();
		findViews(view);
		return view;
	}

	

	public void findViews(View view) {
		// Registers this fragment as the click listener for every menu button.
		todayView.setOnClickListener(this);
		lastListView.setOnClickListener(this);
		discussView.setOnClickListener(this);
		favoritesView.setOnClickListener(this);
		commentsView.setOnClickListener(this);
		settingsView.setOnClickListener(this);
		tvkefu.setOnClickListener(this);
		tvgupiao.setOnClickListener(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// A new fragment instance is built on each click; it stays null for tvgupiao and unknown
		// ids, so nothing is switched.
		Fragment newContent = null;
		String  title =null;
		switch (v.getId()) {
		case R.id.tvToday:
			 newContent = new HomeFragment();
			title = getString(R.string.zjy_news);
			break;
		case R.id.tvLastlist:
			newContent=new DianBoFragment();
			title = getString(R.string.zjy_dianboshipin);
			break;
		case R.id.tvDiscussMeeting:
			newContent=new ZhiBoFragment();
			title = getString(R.string.zjy_zhibo);
			break;
		case R.id.tvMyFavorites:
			newContent=new YouQianZhuanFragment();
			title = getString(R.string.zjy_youqianzhuan);
			break;
		case R.id.tvMyComments:
			newContent=new HuDongFragment();
			title = getString(R.string.zjy_hudong);
			break;
		case R.id.tvMySettings:
			newContent=new BaoLiaoFragment();
			title = getString(R.string.zjy_baoliao);
			break;
		case R.id.tvkefu:
			newContent=new KeFuFragment();
			title = getString(R.string.zjy_kefu);
			break;
		case R.id.tvgupiao:
			showToast("跳转到指定界面");
			break;
		default:
			break;
		}
		if (newContent != null) {
			switchFragment(newContent, title);
		}

	}
	private void switchFragment(Fragment fragment,String title) {
		// Does nothing if the fragment is detached or the host is not a MainActivity.
		if (getActivity() == null)
			return;
		if((getActivity() instanceof MainActivity)){
			MainActivity mainActivity = (MainActivity) getActivity();
			mainActivity.switchConent(fragment, title);
		}
	}


	/**
	 * All setup happens in onCreateView, so these hooks are left empty.
	 */
	@Override
	protected void onInitData() {
		
	}


	@Override
	protected void onResload() {

	}


	@Override
	protected void setMyViewClick() {
	}
}

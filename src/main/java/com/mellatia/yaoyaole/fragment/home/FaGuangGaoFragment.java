/*
 * Shows where the user stands in applying to become a merchant, as text in one view. For the "not
 * applied" status it also lets the user tap that text to go to login or to the map screen. The
 * status is passed to the constructor and saved in the arguments bundle, and onCreate reads it
 * back, so a fragment the system recreates keeps it. onResload uses the view that onInitData looks
 * up, and onStart warns when there is no network.
 */
package com.mellatia.yaoyaole.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.map.LocationMap;
import com.mellatia.yaoyaole.util.NetUtil;

public class FaGuangGaoFragment extends BaseFragment {
	private TextView activity_apply_merchant_tobemerchant = null;
	/**
	 * Merchant status code: 0, 2, 3 and 4 each get their own text; any other value, such as 1,
	 * leaves the layout's own text in place.
	 */
	private int merchantStatus = 0;

	/**
	 * The status goes into the field and into the arguments under "status", so the no-argument
	 * constructor plus onCreate can rebuild the same state.
	 */
	public FaGuangGaoFragment(int merchantStatus) {
		this.merchantStatus = merchantStatus;
		Bundle arguments = new Bundle();
		arguments.putInt("status", merchantStatus);
		setArguments(arguments);
	}

	/** For the system, which recreates the fragment from its arguments after a restart. */
	public FaGuangGaoFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments the field keeps its default of 0, which is the clickable "not applied"
		// case.
		if (getArguments() != null) {
			merchantStatus = getArguments().getInt("status");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.frag_faguanggao, container,
				false);
		return contentView;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (!NetUtil.checkNet(getActivity())) {
			showToast("没有网络,请稍后再试");
		}
	}

	@Override
	protected void onInitData() {
		// Found through the activity's view tree rather than the inflated contentView.
		activity_apply_merchant_tobemerchant = (TextView) getActivity()
				.findViewById(R.id.activity_apply_merchant_tobemerchant);
		initHeader();

	}

	@Override
	protected void onResload() {
		switch (merchantStatus) {
		case 0:
			activity_apply_merchant_tobemerchant.setText("未申请为商家");
			// This is the only place a click listener is attached, because setMyViewClick adds
			// none, so the text is tappable only while the status is 0.
			activity_apply_merchant_tobemerchant.setOnClickListener(this);
			break;
		case 2:
			activity_apply_merchant_tobemerchant.setText("正在审核中");
			break;
		case 3:
			activity_apply_merchant_tobemerchant.setText("审核通过,请耐心等待一段时间");
			break;
		case 4:
			activity_apply_merchant_tobemerchant.setText("商家已被冻结");
			break;
		default:
			break;
		}

	}

	@Override
	protected void setMyViewClick() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_apply_merchant_tobemerchant:
			// Network comes first; then an empty auth token in App means not logged in, so login
			// opens instead of the map.
			if (NetUtil.checkNet(getActivity())) {
				if (TextUtils.isEmpty(App.getInstance().getAut())) {
					openActivity(LoginActivity.class);
				} else {
					openActivity(LocationMap.class);
				}

			} else {
				showToast("没有网络,请稍后再试");
			}
			break;
		default:
			break;

		}
	}

}

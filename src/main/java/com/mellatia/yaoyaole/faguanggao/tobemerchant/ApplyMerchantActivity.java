/*
 * Shows one tappable text view. Tapping it opens LocationMap with the "duihuandian" flag set to
 * false. setMyViewClick registers this activity as the listener, so onClick receives the tap.
 */
package com.mellatia.yaoyaole.faguanggao.tobemerchant;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.map.LocationMap;

/**
 *
 * <p>
 * Title:申请成为商家
 *
 */
public class ApplyMerchantActivity extends BaseActivity {

	private TextView activity_apply_merchant_tobemerchant = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_merchant);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_apply_merchant_tobemerchant:
			Bundle bundle2 = new Bundle();
			// The flag is written explicitly as false, so LocationMap gets a definite value for
			// this path.
			bundle2.putBoolean("duihuandian", false);
			openActivityIn(LocationMap.class, bundle2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		activity_apply_merchant_tobemerchant = (TextView) findViewById(R.id.activity_apply_merchant_tobemerchant);
	}

	@Override
	protected void onResload() {

	}

	@Override
	protected void setMyViewClick() {
		// This must run after onInitData has filled the field, or it throws a
		// NullPointerException.
		activity_apply_merchant_tobemerchant.setOnClickListener(this);
	}

}

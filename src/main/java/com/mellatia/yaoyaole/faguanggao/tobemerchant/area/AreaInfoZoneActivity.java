/*
 * Shows a list of districts taken from the JSON array held statically in
 * AreaInfoCityActivity.city. On a tap, it stores the chosen district's name and id in the App
 * instance's qu and quid fields. The caller's areaInfoId extra, read in onStart, then decides
 * whether to open a follow-up screen or just close this one.
 */
package com.mellatia.yaoyaole.faguanggao.tobemerchant.area;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.json.JSONException;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.SpGlExchangePointDuiHuanDianActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.ApplyingMerchantActivity;
import com.mellatia.yaoyaole.geren.pager.GeRenZiLiaoActivity;

/**
 * 区，县的选择
 * 
 */
public class AreaInfoZoneActivity extends BaseActivity {

	private ScrollView fragkan_sv = null;

	private ListView lv = null;
	private AreaInfoAdapter adapter = null;
	private int areaInfoId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area_info);
		initJyyTop();
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:
			finish();
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Read on every start, so the value is current before any row can be tapped; a missing key
		// yields 0, which matches no case below, so the selection is stored but nothing navigates.
		areaInfoId = getIntent().getExtras().getInt("areaInfoId");
	}

	@Override
	protected void onInitData() {
		lv = (ListView) findViewById(R.id.lv);
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		adapter = new AreaInfoAdapter();
		// The adapter reads the shared city array directly, so the rows reflect whatever
		// AreaInfoCityActivity last stored there.
		lv.setAdapter(adapter);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("选择区县");
		// 固定ScrollView的初始位置
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}

	@SuppressLint("InflateParams")
	private class AreaInfoAdapter extends BaseAdapter {

		private LayoutInflater infater = null;

		public AreaInfoAdapter() {
			infater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// A null array gives an empty list instead of an exception.
			return AreaInfoCityActivity.city == null ? 0
					: AreaInfoCityActivity.city.length();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;

			// Only views carrying a ViewHolder tag are reused; any other view is replaced by a
			// freshly inflated, tagged row.
			if (convertView != null && convertView.getTag() != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = infater.inflate(R.layout.item_aerainfo_lv, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}

			try {
				holder.item_areainfo_area.setText(AreaInfoCityActivity.city
						.getJSONObject(position).get("aname").toString());
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			// The listener is replaced on every bind, so a recycled row always acts on the
			// position it currently shows, not the one it was first built for.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						// Name and id are written before routing, so the screen opened next, or
						// the one returned to by finish, can read the selection from App.
						App.getInstance().qu = AreaInfoCityActivity.city
								.getJSONObject(position).get("aname").toString();
						App.getInstance().quid = (Integer) AreaInfoCityActivity.city
								.getJSONObject(position).get("aid");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// For example, areaInfoId 1 opens ApplyingMerchantActivity, 3 opens the
					// exchange-point screen, while 4 and 5 only finish and return to the launching
					// screen.
					switch (areaInfoId) {
					// 个人申请商家
					case 1:
						openActivity(ApplyingMerchantActivity.class);
						break;
					// 个人的常用地址->上一级
					case 2:
						openActivity(GeRenZiLiaoActivity.class);
						break;
					// 果果蓝兑换积分->选择兑换点
					case 3:
						openActivity(SpGlExchangePointDuiHuanDianActivity.class);
						break;
					// 个人-常用地址-区，县
					case 4:
						finish();
						break;
					// 个人-常用地址-添加地址-区，县
					case 5:
						finish();
						break;
					}
				}
			});

			return convertView;
		}

		class ViewHolder {
			TextView item_areainfo_area;

			public ViewHolder(View view) {
				item_areainfo_area = (TextView) view
						.findViewById(R.id.item_areainfo_area);
			}
		}
	}
}

/*
 * Province picker shared by several callers. The "areaInfoId" extra (1 to 5) chooses which
 * caller's static nameList feeds the list. Each entry holds a "province" object and an array of
 * its cities stored under the province's own name. Tapping a row saves that city array in the
 * static jsonObjectshiqu and records the province in App. Then it either closes the picker (id 4)
 * or opens AreaInfoCityActivity with the same id.
 */
package com.mellatia.yaoyaole.faguanggao.tobemerchant.area;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.GgGlNewExchangeTwoTouActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.SpGlExchangePointDuiHuanDianActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.ApplyingMerchantActivity;
import com.mellatia.yaoyaole.geren.pager.GeRenZiLiaoActivity;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.JiaDiZhiActivity;

/**
 *
 * <p>
 * Title:选择省
 *
 */
public class AreaInfoActivity extends BaseActivity {
	private ScrollView fragkan_sv = null;
	private ListView lv = null;
	private int areaInfoId;
	private AreaInfoAdapter adapter = null;
	/**
	 * This is static so that AreaInfoCityActivity's adapter can read the cities of the last
	 * province tapped here.
	 */
	public static JSONArray jsonObjectshiqu = null;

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
		case R.id.include_yqz_back:// 返回
			finish();
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// This is read in onStart, so the adapter is rebuilt each time the screen becomes visible.
		// An id outside 1 to 5 leaves adapter as it was, which is null on the first start, and the
		// list shows nothing.
		areaInfoId = getIntent().getExtras().getInt("areaInfoId");
		switch (areaInfoId) {
		case 1:
			adapter = new AreaInfoAdapter(ApplyingMerchantActivity.nameList);
			break;
		case 2:
			adapter = new AreaInfoAdapter(GeRenZiLiaoActivity.nameList);
			break;
		case 3:
			adapter = new AreaInfoAdapter(SpGlExchangePointDuiHuanDianActivity.nameList);
			break;
		case 4:
			adapter = new AreaInfoAdapter(GgGlNewExchangeTwoTouActivity.nameList);
			break;
		case 5:// 区域选择
			adapter = new AreaInfoAdapter(JiaDiZhiActivity.nameList);
			break;
		}
		lv.setAdapter(adapter);
	}
	@Override
	protected void onInitData() {
		lv = (ListView) findViewById(R.id.lv);
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("选择省份");
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}

	private class AreaInfoAdapter extends BaseAdapter {

		private LayoutInflater infater = null;
		/**
		 * Example entry shape: {"province":{"aname":"P","aid":7},"P":[...cities...]}. In that case
		 * the cities are looked up under the key "P".
		 */
		private JSONArray nameList = null;

		public AreaInfoAdapter(JSONArray nameList) {
			infater = (LayoutInflater) AreaInfoActivity.this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.nameList = nameList;
		}

		@Override
		public int getCount() {
			return nameList == null ? 0 : nameList.length();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView != null && convertView.getTag() != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = infater.inflate(R.layout.item_aerainfo_lv, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			try {
				holder.item_areainfo_area.setText(nameList.getJSONObject(position).getJSONObject("province").get("aname").toString());
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// If this lookup fails, the tap is abandoned before App or navigation is
						// touched.
						jsonObjectshiqu = nameList.getJSONObject(position).getJSONArray(nameList.getJSONObject(position).getJSONObject("province").get("aname").toString());
					} catch (JSONException e) {
						e.printStackTrace();
						return;
					}
					try {
						// Downstream choices are cleared only when the province name changes.
						// Tapping the same province again keeps the earlier city and district.
						if (!TextUtils.equals(App.getInstance().sheng,nameList.getJSONObject(position).getJSONObject("province").get("aname").toString())) {
							App.getInstance().cleardiqu();	
						}
						App.getInstance().sheng = nameList.getJSONObject(position).getJSONObject("province").get("aname").toString();
						// The cast requires "aid" to be an Integer.
						App.getInstance().shengid = (Integer) nameList.getJSONObject(position).getJSONObject("province").get("aid");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					//判断跳转
					if (areaInfoId == 4) {
						// For id 4 the flow ends at the province, with no city step.
						finish();
					} else {
						if (areaInfoId == 5) {
							// For id 5 this screen closes and the city screen still opens, so
							// going back from the city list returns to the caller, not to this
							// list.
							finish();
						}
						Bundle bundle = new Bundle();
						// The same id is passed on so the city screen applies the same branching.
						bundle.putInt("areaInfoId", areaInfoId);
						openActivityIn(AreaInfoCityActivity.class, bundle);
					}
				}
			});
			return convertView;
		}
		class ViewHolder {
			TextView item_areainfo_area;
			public ViewHolder(View view) {
				item_areainfo_area = (TextView) view.findViewById(R.id.item_areainfo_area);
			}
		}
	}
}

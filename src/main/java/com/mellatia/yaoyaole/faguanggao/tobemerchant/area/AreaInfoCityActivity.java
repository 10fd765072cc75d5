/*
 * City step of the area picker. It lists the cities that AreaInfoActivity left in jsonObjectshiqu,
 * showing each entry's "city" name. Tapping a row saves that city's district array, which is
 * stored under the city's name, in the static city. It also records the city in App, clearing the
 * district if the city changed. Then it closes (id 4) or opens AreaInfoZoneActivity with the same
 * id, first finishing this screen for id 5.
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
import com.qualezo.protocol.json.JSONObject;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;

/**
 *
 * <p>
 * Title: 选择地区--城市
 *
 */
public class AreaInfoCityActivity extends BaseActivity {
	private ScrollView fragkan_sv = null;
	private ListView lv = null;
	private int areaInfoId = 0;
	private AreaInfoAdapter adapter = null;
	/**
	 * Holds the districts of the city tapped last. Only this class writes it.
	 */
	public static JSONArray city = null;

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
		// The id is only used when a row is tapped, so reading it here, after the adapter is set,
		// is early enough.
		areaInfoId  = getIntent().getExtras().getInt("areaInfoId");
	}
	@Override
	protected void onInitData() {
		lv = (ListView) findViewById(R.id.lv);
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		// The adapter holds no data of its own. Each call reads AreaInfoActivity.jsonObjectshiqu,
		// so it always follows the province tapped last.
		adapter = new AreaInfoAdapter();
		lv.setAdapter(adapter);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("选择城市");
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}

	private class AreaInfoAdapter extends BaseAdapter {

		private LayoutInflater infater = null;

		public AreaInfoAdapter() {
			infater = (LayoutInflater) AreaInfoCityActivity.this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// Returns 0 when no province has been chosen yet, so the list is empty.
			return AreaInfoActivity.jsonObjectshiqu == null ? 0 : AreaInfoActivity.jsonObjectshiqu.length();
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
		public View getView(final  int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView != null && convertView.getTag() != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = infater.inflate(R.layout.item_aerainfo_lv, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}
			try {
				holder.item_areainfo_area.setText(AreaInfoActivity.jsonObjectshiqu.getJSONObject(position).getJSONObject("city").get("aname").toString());
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						JSONObject oj1 = AreaInfoActivity.jsonObjectshiqu.getJSONObject(position);
						// Unlike the province step, a failure here is only logged. App is still
						// updated and navigation continues, with city keeping its earlier value.
						city = oj1.getJSONArray(oj1.getJSONObject("city").get("aname").toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					try {
						if (!TextUtils.equals(App.getInstance().shi,AreaInfoActivity.jsonObjectshiqu.getJSONObject(position).getJSONObject("city").get("aname").toString())) {
							// A different city invalidates only the district. The province stays
							// as chosen.
							App.getInstance().qu = null;
							App.getInstance().quid = 0;
						}
						App.getInstance().shi = AreaInfoActivity.jsonObjectshiqu.getJSONObject(position).getJSONObject("city").get("aname").toString();
						// The cast requires "aid" to be an Integer.
						App.getInstance().shiid = (Integer) AreaInfoActivity.jsonObjectshiqu.getJSONObject(position).getJSONObject("city").get("aid");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// This mirrors the province step: id 4 stops here, id 5 finishes and then
					// opens the district screen, and the other ids keep this screen on the back
					// stack.
					if (areaInfoId == 4) {
						finish();
					}else{
						if (areaInfoId == 5) {// 区域选择
							finish();
						}
						Bundle bundle = new Bundle();
						bundle.putInt("areaInfoId", areaInfoId);
						openActivityIn(AreaInfoZoneActivity.class, bundle);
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

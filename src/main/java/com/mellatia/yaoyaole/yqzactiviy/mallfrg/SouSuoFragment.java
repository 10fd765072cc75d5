/*
 * Search page: it reuses the shopping page's fetch, banner and grid, and adds filter inputs.
 * onInitData finds the filter views and then runs the parent's setup, so the first page comes back
 * unfiltered. The OK button copies the inputs into fields and triggers a pull-down refresh.
 * setFilters then writes those fields into every product request, including later pages. The area
 * list is downloaded in the background, and the area button stays disabled until it arrives.
 */
package com.mellatia.yaoyaole.yqzactiviy.mallfrg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qualezo.yyl.protocol.GetExgProductList.AdressRequestParameter;
import com.qualezo.yyl.protocol.GetExgProductList.GetExgProductListRequestParameter;
import com.qualezo.yyl.protocol.GetExgProductList.PriceScopeRequestParameter;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoActivity;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.JiaDiZhiActivity;

/**
 * 商城搜索: 按兑换方式、地区、类型和价格区间筛选兑换商品, 结果与购物页同样显示.
 */
public class SouSuoFragment extends GouWuFragment {
	private EditText sousuo_type, sousuo_min, sousuo_max;
	private RadioGroup sousuo_way;
	private TextView sousuo_diqu, sousuo_ok;
	/**
	 * Filter values taken when OK is pressed; null means the condition is left out of the request.
	 */
	private String type = null;
	private String convertWay = null;
	private Double minPrice = null, maxPrice = null;
	/**
	 * Set once the user opens the area picker; only then are the chosen area and its ids used.
	 */
	private boolean withArea = false;
	/**
	 * Chosen to differ from the codes handlerlist handles, so any other message can be forwarded
	 * to it.
	 */
	private final int GETAREAINFOACTION = 3;
	// 地区数据下载完成后再设置可点击, 同新增地址; 其余返回码同购物页
	private Handler areaHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == GETAREAINFOACTION) {
				sousuo_diqu.setClickable(true);
			} else {
				handlerlist.handleMessage(msg);
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_shangcheng_sousuo, container, false);
	}

	@Override
	protected void onInitData() {
		sousuo_type = (EditText) getView().findViewById(R.id.sousuo_type);
		sousuo_min = (EditText) getView().findViewById(R.id.sousuo_min);
		sousuo_max = (EditText) getView().findViewById(R.id.sousuo_max);
		sousuo_way = (RadioGroup) getView().findViewById(R.id.sousuo_way);
		sousuo_diqu = (TextView) getView().findViewById(R.id.sousuo_diqu);
		sousuo_ok = (TextView) getView().findViewById(R.id.sousuo_ok);
		// The filter views are found first because the parent's setup starts the first fetch.
		super.onInitData();
	}

	@Override
	protected void setMyViewClick() {
		sousuo_diqu.setOnClickListener(this);
		// Stays disabled until areaHandler gets GETAREAINFOACTION.
		sousuo_diqu.setClickable(false);
		sousuo_ok.setOnClickListener(this);
		new Thread() {
			@Override
			public void run() {
				JiaDiZhiActivity.getAreaInfoAction(areaHandler, GETAREAINFOACTION);// 地区列表与新增地址同一份
			}
		}.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Shows the area chosen in the picker on return, as province, city and district joined by
		// spaces.
		if (withArea && App.getInstance().sheng != null) {
			sousuo_diqu.setText(App.getInstance().sheng + " " + App.getInstance().shi + " " + App.getInstance().qu);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sousuo_diqu:
			withArea = true;
			Bundle bundle = new Bundle();
			bundle.putInt("areaInfoId", 5);// 只用到省市区三级联动
			openActivityIn(AreaInfoActivity.class, bundle);
			break;
		case R.id.sousuo_ok:
			type = sousuo_type.getText().toString().trim();
			// Blank or unparsable fields become null, so that bound is left out.
			minPrice = toPrice(sousuo_min.getText().toString());
			maxPrice = toPrice(sousuo_max.getText().toString());
			switch (sousuo_way.getCheckedRadioButtonId()) {
			case R.id.sousuo_way_xianchang:
				convertWay = "现场兑换";
				break;
			case R.id.sousuo_way_youji:
				convertWay = "邮寄兑换";
				break;
			default:
				// With no radio button checked, convert way is not sent.
				convertWay = null;
				break;
			}
			// A refresh with a null view: after one second it asks for page 0 with the new filters
			// and replaces the grid.
			onHeaderRefresh(null);
			break;
		default:
			break;
		}
	}

	/**
	 * Example: " 12.5 " gives 12.5, "" gives null, and "abc" gives null instead of throwing. The
	 * text itself must not be null.
	 */
	private static Double toPrice(String text) {
		try {
			return TextUtils.isEmpty(text.trim()) ? null : Double.valueOf(text.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	@Override
	protected void setFilters(GetExgProductListRequestParameter parameter) {
		parameter.setConvertWay(convertWay);
		// An empty type is sent as null instead of an empty string.
		parameter.setType(TextUtils.isEmpty(type) ? null : type);
		// The price range is added when at least one bound is set. Example: min 10 with max left
		// blank sends min 10 and max null.
		if (minPrice != null || maxPrice != null) {
			PriceScopeRequestParameter priceScope = new PriceScopeRequestParameter();
			priceScope.setMinPrice(minPrice);
			priceScope.setMaxPrice(maxPrice);
			parameter.setPriceScope(priceScope);
		}
		// The address is added only if the picker was used and a province id other than 0 is set.
		if (withArea && App.getInstance().shengid != 0) {
			AdressRequestParameter address = new AdressRequestParameter();
			address.setProvince(App.getInstance().shengid);
			address.setCity(App.getInstance().shiid);
			address.setCounty(App.getInstance().quid);
			parameter.setAddress(address);
		}
	}
}

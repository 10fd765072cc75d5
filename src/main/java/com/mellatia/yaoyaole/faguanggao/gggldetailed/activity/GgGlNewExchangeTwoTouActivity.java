/*
 * Lets the user place an advertisement nationwide or in a chosen province, city and district. Each
 * choice is kept in fields of the App singleton (sheng, shi, qu, isQuanGuo), so it outlives this
 * screen and can be filled in by the area picker activities opened from here. Every start copies
 * those three names into the text views. Loading the screen disables the three area rows, then a
 * background thread requests the full area list, caches it in the static nameList and posts a
 * result code to handlerlist. Running on the UI thread, handlerlist re-enables the province row
 * only when nationwide is off.
 */
package com.mellatia.yaoyaole.faguanggao.gggldetailed.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.Area.AreaRequest;
import com.qualezo.yyl.protocol.Area.AreaRequestParameter;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoCityActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoZoneActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;

/*
 * 发布广告-选择地区投放-新
 */
public class GgGlNewExchangeTwoTouActivity extends BaseActivity {

	/**
	 * Static, so it is shared and outlives this activity; once set it is never replaced by a later
	 * request, so a second visit reuses the first list.
	 */
	public static JSONArray nameList = null;// 所有区域的名字列表
	private ScrollView fragkan_sv = null;
	private ImageView gg_xinzeng_next_qu_guo = null;
	private RelativeLayout gg_xinzeng_next_qu_sheng = null;
	private RelativeLayout gg_xinzeng_next_qu_shi = null;
	private RelativeLayout gg_xinzeng_next_qu_qu = null;
	private TextView gg_xinzeng_next_qu_sheng_for = null;
	private TextView gg_xinzeng_next_qu_shi_for = null;
	private TextView gg_xinzeng_next_qu_qu_for = null;

	/**
	 * Mirrors App.getInstance().isQuanGuo; the toggle updates both together so the checkbox image,
	 * the row states and the shared flag stay in step.
	 */
	private boolean isDown = false;// 是否全国投放
	private Thread thread = null;

	/**
	 * Code for a successful area fetch; handlerlist matches it as the literal 1.
	 */
	private final int GETAREAINFOACTION = 1;// 获取所有区域名字列表

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faguanggao_gggl_yygg_newexchange_two_tou);
		init();
	}

	protected void onStart() {
		super.onStart();
		// Runs on every start, including the return from an area picker, so names chosen there
		// appear here.
		onTextIn();
	}

	/**
	 * 将省市区三级具体投放区域输入显示到界面text中
	 */
	private void onTextIn() {
		gg_xinzeng_next_qu_sheng_for
				.setText(App.getInstance().sheng);
		gg_xinzeng_next_qu_shi_for
				.setText(App.getInstance().shi);
		gg_xinzeng_next_qu_qu_for
				.setText(App.getInstance().qu);

	}

	@Override
	public void onClick(View v) {
		// Built for every click but only passed to the three area pickers, each of which gets
		// areaInfoId 4.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.include_yqz_back:
			finish();
			break;
		case R.id.gg_xinzeng_next_qu_guo://是否全部投放
			// Turning nationwide off re-enables only the province row; the city and district rows
			// stay disabled until the rows above them are tapped.
			if (isDown) {
				gg_xinzeng_next_qu_guo
						.setBackgroundResource(R.drawable.jyy_check_n);
				gg_xinzeng_next_qu_sheng.setEnabled(true);// 取消全国投放时区域选择可用
				isDown = false;
				App.getInstance().isQuanGuo = false;
			} else {
				// Clears the stored names before onTextIn below, so the three text views are
				// emptied on screen.
				App.getInstance().cleardiqu();// 全国广告投放时清空具体投放区域
				gg_xinzeng_next_qu_guo
						.setBackgroundResource(R.drawable.jyy_check_p);
				gg_xinzeng_next_qu_sheng.setEnabled(false);// 全国广告投放时区域选择不可用
				gg_xinzeng_next_qu_shi.setEnabled(false);// 全国广告投放时区域选择不可用
				gg_xinzeng_next_qu_qu.setEnabled(false);// 全国广告投放时区域选择不可用
				onTextIn();//将具体投放区域输入到text

				isDown = true;
				App.getInstance().isQuanGuo = true;
			}
			break;
		case R.id.gg_xinzeng_next_qu_sheng:
			// Enables the city row before the picker opens, even if the user leaves without
			// choosing; the city click checks sheng for that case.
			gg_xinzeng_next_qu_shi.setEnabled(true);
			bundle.putInt("areaInfoId", 4);
			openActivityIn(AreaInfoActivity.class, bundle);
			break;
		case R.id.gg_xinzeng_next_qu_shi:
			if (!TextUtils.isEmpty(App.getInstance().sheng)) {// 判断是否选择了省级投放区域
				// 选择了省级投放区域
				gg_xinzeng_next_qu_qu.setEnabled(true);
				bundle.putInt("areaInfoId", 4);
				openActivityIn(AreaInfoCityActivity.class, bundle);
			} else {
				// 没有选择省级投放区域
				showToast("请先选择省级区域投放");
			}
			break;
		case R.id.gg_xinzeng_next_qu_qu:
			// Checks only the city name; with shi empty, tapping shows the toast and opens
			// nothing.
			if (!TextUtils.isEmpty(App.getInstance().shi)) {// 判断是否选择了市级投放区域
				// 选择了市级投放区域
				bundle.putInt("areaInfoId", 4);
				openActivityIn(AreaInfoZoneActivity.class, bundle);
			} else {
				// 没有选择市级投放区域
				showToast("请先选择市级区域投放");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		// These lookups must run before onResload, setMyViewClick or onTextIn use the fields,
		// which start as null.
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		gg_xinzeng_next_qu_guo = (ImageView) findViewById(R.id.gg_xinzeng_next_qu_guo);//全国
		gg_xinzeng_next_qu_sheng = (RelativeLayout) findViewById(R.id.gg_xinzeng_next_qu_sheng);//省级
		gg_xinzeng_next_qu_shi = (RelativeLayout) findViewById(R.id.gg_xinzeng_next_qu_shi);//市级
		gg_xinzeng_next_qu_qu = (RelativeLayout) findViewById(R.id.gg_xinzeng_next_qu_qu);//区县级
		gg_xinzeng_next_qu_sheng_for = (TextView) findViewById(R.id.gg_xinzeng_next_qu_sheng_for);
		gg_xinzeng_next_qu_shi_for = (TextView) findViewById(R.id.gg_xinzeng_next_qu_shi_for);
		gg_xinzeng_next_qu_qu_for = (TextView) findViewById(R.id.gg_xinzeng_next_qu_qu_for);
	}

	@Override
	protected void onResload() {
		
		fragkan_sv.smoothScrollTo(0, 0);// 让ScrollView自动滑动到最上面
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);// ScrollView经过滚动之后会有一个颜色（蓝色），把它给去掉
		
		include_yqz_text.setText("新增福豆广告");
		// Rows stay disabled until handlerlist receives code 1, so no picker opens before the area
		// list has loaded.
		gg_xinzeng_next_qu_sheng.setEnabled(false);// 区域数据加载前区域选择不可用
		gg_xinzeng_next_qu_shi.setEnabled(false);// 区域数据加载前区域选择不可用
		gg_xinzeng_next_qu_qu.setEnabled(false);// 区域数据加载前区域选择不可用

		// Restores the nationwide state kept in App; when it is on, the specific areas are cleared
		// again and the empty names shown.
		isDown = App.getInstance().isQuanGuo;
		if (!isDown) {
			gg_xinzeng_next_qu_guo.setBackgroundResource(R.drawable.jyy_check_n);
		} else {
			// 全部投放
			gg_xinzeng_next_qu_guo.setBackgroundResource(R.drawable.jyy_check_p);
			App.getInstance().cleardiqu();//清空具体投放区域信息
			App.getInstance().isQuanGuo = true;
			// 将省市区三级具体投放区域输入显示到界面text中
			onTextIn();
		}
		// Requests on every load even when nameList is cached; a cached list is kept, and only the
		// posted code matters then.
		sendGetAreaInfoActionAsyn();//获取全国区域名字
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		gg_xinzeng_next_qu_guo.setOnClickListener(this);
		gg_xinzeng_next_qu_sheng.setOnClickListener(this);
		gg_xinzeng_next_qu_shi.setOnClickListener(this);
		gg_xinzeng_next_qu_qu.setOnClickListener(this);
	}

	/* ======================获取区域地址信息============================== */
	public void sendGetAreaInfoActionAsyn() {
		// Network work runs off the UI thread; results reach the views only through handlerlist.
		thread = new Thread() {
			public void run() {
				getAreaInfoAction();
			}
		};
		thread.start();
	}

	public void getAreaInfoAction() {
		AreaRequest request = new AreaRequest();
		// Uses the token stored in App; a 5011 reply blanks it and opens the login screen.
		request.setAuthenticationToken(App.getInstance().getAut());

		AreaRequestParameter parameter = new AreaRequestParameter();
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request
					.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		// A null response is posted as code 10, the same as ret 500.
		if (responseObject != null) {
			try {
				// ret 0 is success, 500 maps to 10, 5011 means the login expired, and any other
				// value maps to 5004.
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					try {
						// Only the first successful response is stored; code 1 is still posted if
						// pld or area is missing, leaving nameList null on a first fetch.
						if (nameList == null) {
							nameList = responseObject.getJSONObject("pld")
									.getJSONArray("area");
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					handlerlist.sendEmptyMessage(GETAREAINFOACTION);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else if (ret == 5011) {// 登录失效
					handlerlist.sendEmptyMessage(5011);
				} else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	// 处理区域数据请求结果
	private Handler handlerlist = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Codes 10 and 5004 show the same message from the string resource.
			case 10:
			case 5004:
				showToast(getResources().getString(R.string.kong));
				break;
			case 1:
				System.out.println("地区数据下载完成");
				// In nationwide mode the province row stays disabled even after the data arrives.
				if (!isDown) {
					gg_xinzeng_next_qu_sheng.setEnabled(true);
				}
				break;
			// The activity itself is not finished here; the login screen opens on top of it.
			case 5011:
				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			default:
				break;
			}
		}
	};
}

/*
 * Lets the user pick an industry category, which is fetched from the server. getTradeAction runs
 * on a worker thread, stores the "trade" array in the static nameList and posts a message code to
 * handlerlist. On the main thread the handler turns the result into a grid adapter or a toast, and
 * a login failure leads to the login screen. Tapping a grid cell opens ApplyingMerchantActivity
 * with the category's name and id. Both the back button and the back key also reopen LocationMap.
 */
package com.mellatia.yaoyaole.faguanggao.tobemerchant;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.Trade.TradeRequest;
import com.qualezo.yyl.protocol.Trade.TradeRequestParameter;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.map.LocationMap;
import com.mellatia.yaoyaole.network.JSONRequestSender;

import java.util.ArrayList;

/**
 * 
 * <p>Title:选择行业类别</p>
 *
 */
public class IndustryTypeActivity extends BaseActivity {
	private ScrollView fragkan_sv = null;
	private GridView activity_industry_type_gv = null;
	private static final int GETAREAINFOACTION = 1;
	private ArrayList<String> strList = null;
	/**
	 * This is static, so it is shared by every instance and keeps the last response. The worker
	 * thread writes it and the main-thread adapter reads it.
	 */
	public static JSONArray nameList = null;
	private Thread thread = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_industry_type);
		initJyyTop();
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:// 返回
			finish();
			openActivity(LocationMap.class);
			break;
		}
	}

	@Override
	protected void onInitData() {
		// The request can start before the views are looked up. Its result only reaches the grid
		// through handlerlist on the main thread, which cannot run until this method returns.
		sendTradeActionAsyn();
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		activity_industry_type_gv = (GridView) findViewById(R.id.activity_industry_type_gv);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("选择行业类别");
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}

	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETAREAINFOACTION:
				System.out.println("nameList.length()"+nameList.length());
				// A new adapter is set each time a success message arrives. It reads nameList live
				// rather than copying it.
				activity_industry_type_gv.setAdapter(new BaseAdapter() {
					@Override
					public View getView(final int position, View convertView, ViewGroup parent) {
						ViewHolder holder;
						// Only tagged views are reused. An untagged convertView is replaced by a
						// freshly inflated row.
						if (convertView != null && convertView.getTag() != null) {
							holder = (ViewHolder) convertView.getTag();
						}else {
							convertView = LayoutInflater.from(
									IndustryTypeActivity.this).inflate(
									R.layout.items_industrytyop, null);
							holder = new ViewHolder();
							holder.items_industry_type_tv = (TextView)	convertView.findViewById(R.id.items_industry_type_tv);
							LinearLayout.LayoutParams lytp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							lytp.gravity = Gravity.CENTER;
							holder.items_industry_type_tv.setLayoutParams(lytp);
	                        convertView.setTag(holder);
						}
						try {
							// If "tname" is missing, the error is only logged, and a recycled row
							// keeps its old text.
							holder.items_industry_type_tv.setText(nameList.getJSONObject(position).get("tname").toString());
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						
						// 跳转事件
						convertView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Bundle bundle = new Bundle();
								try {
									bundle.putString("hangye", (String) nameList.getJSONObject(position).get("tname"));
									// The cast requires "tid" to be an Integer in the JSON. If a
									// lookup throws, the next screen opens with the bundle filled
									// only as far as it got.
									bundle.putInt("tid", (Integer) nameList.getJSONObject(position).get("tid"));
								} catch (JSONException e) {
									e.printStackTrace();
								}
								openActivityIn(ApplyingMerchantActivity.class, bundle);
							}
						});
						return convertView;
					}

					@Override
					public long getItemId(int position) {
						return 0;
					}

					@Override
					public Object getItem(int position) {
						return null;
					}
					class ViewHolder{
						TextView items_industry_type_tv;
					}

					@Override
					public int getCount() {
						// Returns 0 while nothing has loaded, so the grid stays empty.
						return nameList == null ? 0 : nameList.length();
					}
				});
				break;
			//空网络
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			// 登录失效
			case 5011:
				showToast("登录失效，请重新登录");
				// The stored token is cleared before the login screen opens, so later requests do
				// not reuse it.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			// 未知异常
			case 5004:
				showToast("获取行业类别失败，请稍后重试");
				break;
			}
		}
	};
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the normal back handling finishes this screen, LocationMap is opened as well, the
		// same as the on-screen back button.
		openActivity(LocationMap.class);
	}
	
	/**
	 * Networking runs off the main thread. The thread is kept in a field but nothing here joins or
	 * stops it.
	 */
	public void sendTradeActionAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				getTradeAction();
			}
		};
		thread.start();
	}
	/*
	 * 获取行业类别
	 */
	public void getTradeAction() {
		// 创建request对象
				TradeRequest request = new TradeRequest();
				// Only the current auth token is sent, together with an empty parameter object.
				request.setAuthenticationToken(App.getInstance().getAut());
				// 创建 parameter 参数
				TradeRequestParameter parameter = new TradeRequestParameter();
				// 给 request 添加 parameter参数
				request.setParameter(parameter);
				String requestUrl = "http://203.0.113.10:8088/Main";
				JSONRequestSender sender = new JSONRequestSender(requestUrl);
				// 创建数据返回结果
				JSONObject responseObject = null;
				try {
					// A failure while building the request leaves responseObject null. That falls
					// into the else branch and is reported as message 10, the same as no network.
					responseObject = sender.send(new JSONObject(request.toJSONString()));
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (ProtocolMissingFieldException e) {
					e.printStackTrace();
				}
				if (responseObject != null) {
						int ret;
						try {
							// The cast requires "ret" to be an Integer. Server ret 500 and a null
							// response both end as message 10.
							ret = (Integer) responseObject.get("ret");
							System.out.println("返回值：" + "ret=" + ret);
							if (ret == 0) {
								JSONObject pld = null;
								try {
									pld = responseObject.getJSONObject("pld");
									// If "pld" or "trade" is missing, nameList keeps its previous
									// value, but the success message below is still sent.
									nameList = pld.getJSONArray("trade");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								// This is sent outside the inner try, so it goes out even when
								// parsing the payload failed.
								handlerlist.sendEmptyMessage(GETAREAINFOACTION);
							} else if (ret == 5011) {
								// 重新登录
								handlerlist.sendEmptyMessage(5011);
							} else if (ret == 500) {
								// 网络或地址不存在
								handlerlist.sendEmptyMessage(10);
							} else {
								// 无法调用未知异常
								handlerlist.sendEmptyMessage(5004);
							}
						} catch (JSONException e1) {
							// If "ret" itself is missing, no message is sent and the screen stays
							// as it was.
							e1.printStackTrace();
						}
				} else {
					// 网络或地址不存在
					handlerlist.sendEmptyMessage(10);
				}		
	}
}

/*
 * Shows one exchange order fetched by its order id. onResload reads oid and the DuiHuan mode from
 * the extras, then starts a worker thread that posts the request and parses the reply. The thread
 * reports the outcome to handlerlist by message code, and handlerlist updates the views on the
 * main thread. The fields order and points are written by the worker thread and read later by the
 * handler, the QR click and the list adapter. The order code is drawn as a QR image inline and
 * again in a full-screen popup. In mode 1 an exchange-point list is shown, and each row offers a
 * call dialog and a map screen.
 */
package com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.SpotOrdersContent.OrderCovertPointResponsePayload;
import com.qualezo.yyl.protocol.SpotOrdersContent.OrdersResponsePayload;
import com.qualezo.yyl.protocol.SpotOrdersContent.SpotOrdersContentRequest;
import com.qualezo.yyl.protocol.SpotOrdersContent.SpotOrdersContentRequestParameter;
import com.qualezo.yyl.protocol.SpotOrdersContent.SpotOrdersContentResponse;
import com.qualezo.yyl.protocol.SpotOrdersContent.SpotOrdersContentResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.map.GeoCoderDemo;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.CommonUtility;
import com.mellatia.yaoyaole.util.GetQRPic;

import java.util.List;

/**
 * 描述 商城界面-兑换页-兑换详细界面
 * 
 */
public class DuiHuanDetailedActivity extends BaseActivity{
	private ScrollView fragkan_sv = null;//
	private TextView duihuan_hao = null;//兑换编号
	private TextView duihuan_shangp = null;//商品
	private TextView duihuan_shu = null;//兑换数量
	private TextView duihuan_shi = null;//兑换时间
	private TextView duihuan_bian = null;//订单编号
	private RelativeLayout duihuan_2ma = null;//兑换二维码
	private LinearLayout duihuan_view = null;//
	private TextView duihuan_zhuangtai = null;//兑换状态
	private TextView duihuan_yin = null;//兑换市值
	/**
	 * Exchange points from the response; the list adapter reads its rows from this field by
	 * position.
	 */
	private List<OrderCovertPointResponsePayload> points = null;
	/*order*/
	private OrdersResponsePayload order = null;
	
	/*列表数据*/
	private ListView mListView = null;
	private ImageView erweima_iv = null;//二维码图片
	/**
	 * In mode 1 the exchange-point section is shown and its list is filled; in any other mode the
	 * section is hidden.
	 */
	private int DuiHuan = 0;//我的兑换需要显示兑换点
	
	/**
	 * Sent as the request's oid parameter, so it must be set before the worker thread starts.
	 */
	private String oid = null;//传过来的订单号
	/*PopupWindow*/
	private PopupWindow PopupWindow_scalepic = null;
	private View PopView_scalepic = null;
	
	private LinearLayout pop_erweima_view = null;
	private ImageView pop_erweima_pic = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shangcheng_duihuandetailed);
		initJyyTop();
		init();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.duihuan_2ma://兑奖二维码----弹出二维码界面
			// order stays null until a successful reply has been parsed, so tapping earlier does
			// nothing.
			if (order == null) {//订单尚未加载
				break;
			}
			// The popup is given a background drawable before it is shown, so that touches outside
			// it can close it.
			PopupWindow_scalepic.setBackgroundDrawable(new BitmapDrawable());  
			PopupWindow_scalepic.showAtLocation(fragkan_sv, Gravity.CENTER, 0, 0);
			PopupWindow_scalepic.setFocusable(false);
			PopupWindow_scalepic.setOutsideTouchable(true);
			// The QR bitmap is built again from the order code on every tap.
			pop_erweima_pic.setImageBitmap(GetQRPic.createImage(order.getOrderCode()));
			break;
		case R.id.include_yqz_back://返回键
			finish();
			break;
		// Only the popup's root layout closes it; the picture also has this listener, but its id
		// has no case here, so a tap on it reaches default.
		case R.id.PopView_scalepic_pic_view://点击外面
			PopupWindow_scalepic.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		mListView = (ListView) findViewById(R.id.mlv);
		duihuan_hao = (TextView) findViewById(R.id.duihuan_hao);
		duihuan_zhuangtai = (TextView) findViewById(R.id.duihuan_zhuangtai);
		duihuan_view = (LinearLayout) findViewById(R.id.duihuan_view);
		duihuan_shangp = (TextView) findViewById(R.id.duihuan_shangp);
		duihuan_yin = (TextView) findViewById(R.id.duihuan_yin);
		duihuan_shu = (TextView) findViewById(R.id.duihuan_shu);
		duihuan_shi = (TextView) findViewById(R.id.duihuan_shi);
		erweima_iv = (ImageView) findViewById(R.id.erweima_iv);
		duihuan_bian = (TextView) findViewById(R.id.duihuan_bian);
		duihuan_2ma = (RelativeLayout) findViewById(R.id.duihuan_2ma);
		/*PopupWindow_scalepic*/
		PopView_scalepic = LayoutInflater.from(this).inflate(R.layout.popwindows_commoditydetails_pic, null);
		// Built once, fills the parent and takes focus; onClick shows this same instance each
		// time.
		PopupWindow_scalepic = new PopupWindow(PopView_scalepic, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
		
		pop_erweima_view = (LinearLayout) PopView_scalepic.findViewById(R.id.PopView_scalepic_pic_view);
		pop_erweima_pic = (ImageView) PopView_scalepic.findViewById(R.id.PopView_scalepic_pic);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("商品详情");
		/*接收数据*/
		Bundle bundle = getIntent().getExtras();
		oid = bundle.getString("oid");
		DuiHuan = bundle.getInt("DuiHuan");
		if (DuiHuan == 1) {
			duihuan_view.setVisibility(View.VISIBLE);
		}else {
			duihuan_view.setVisibility(View.GONE);
		}
		
		
		
		/*联网加载数据*/
		sendSpotOrdersContentAsyn();	
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);//取消ScrollView的边缘模式
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);//返回
		duihuan_2ma.setOnClickListener(this);//兑奖二维码
		pop_erweima_view.setOnClickListener(this);//center
		pop_erweima_pic.setOnClickListener(this);//center
	}
	
	/**********************************    数据联网加载    **********************************/
	private final int USERLOGINREQUEST = 1;
	/**
	 * Keeps the most recently started worker; each call to sendSpotOrdersContentAsyn creates a new
	 * one.
	 */
	private Thread thread = null;
	/*********************    联网请求  获取订单信息 明细  ***********************/
	public void sendSpotOrdersContentAsyn() {//子线程加载消息
		thread = new Thread() {//子线程加载消息
			@Override
			public void run() {
				// 访问网络查询订单内容
				spotOrdersContentAction();
			}
		};
		thread.start();//开启子线程
	}
	
	/**
	 * 描述	访问网络  请求订单内容
	 */
	public void spotOrdersContentAction() {
		// 构造请求数据对象
		SpotOrdersContentRequest request = new SpotOrdersContentRequest();
		// 添加AuthenticationToken
		request.setAuthenticationToken(App.getInstance().getAut());
		// 构造RequestParameter
		SpotOrdersContentRequestParameter parameter = new SpotOrdersContentRequestParameter();
		parameter.setOid(oid);
		// 添加RequestParameter
		request.setParameter(parameter);
		
		// 配置地址
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			// 通过json发送请求 并获得响应返回的jsonObject
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (responseObject != null) {
			int ret;
			try {
				// ret is cast to Integer; a JSONException here is only printed and no message is
				// posted, so the screen stays unfilled.
				ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret="+ret);
				// Reply codes: 0 is parsed and posts 1, 500 posts 10, 5011 posts 5011, and any
				// other code posts 5004, which handlerlist has no case for.
				if (ret == 0) {// 返回成功
					// 解析返回 json数据
					SpotOrdersContentResponse response = new SpotOrdersContentResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						// A reply that cannot be parsed is treated like a server error, and the
						// return leaves order and points untouched.
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					SpotOrdersContentResponsePayload payload = (SpotOrdersContentResponsePayload) response.getPayload();
					// Both fields are assigned before message 1 is posted, so the handler reads
					// the new values when it runs.
					points = payload.getPoints();
					order = payload.getOrder();
					
					handlerlist.sendEmptyMessage(1);
				} else if(ret == 500){//服务器异常
					handlerlist.sendEmptyMessage(10);
				}else if(ret == 5011){//登录失效
					handlerlist.sendEmptyMessage(5011);
				} else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}
	
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				duihuan_hao.setText(order.getOrderCode());//兑换编号
				erweima_iv.setImageBitmap(GetQRPic.createImage(order.getOrderCode()));//二维码
				duihuan_shangp.setText(order.getTitle() != null ? order.getTitle() : "");//商品
				// A null price or count shows "0" and a null title shows an empty string; the code
				// and date are set as they come.
				duihuan_yin.setText(order.getPrice() != null ? order.getPrice().toString() : "0");//兑换市值
				duihuan_shu.setText(order.getCount() != null ? order.getCount().toString() : "0");//兑换数量
				duihuan_shi.setText(order.getCreateDate());//兑换时间
				duihuan_bian.setText(order.getOid());//订单编号
				// States 1 to 6 each map to a label; any other value leaves the status text as it
				// was.
				int staut = order.getState();
				switch (staut) {
				case 1:
					duihuan_zhuangtai.setText("待发货");//兑换状态
					break;
				case 2:
					duihuan_zhuangtai.setText("已发货");//兑换状态
					break;
				case 3:
					duihuan_zhuangtai.setText("已收货");//兑换状态
					break;
				case 4:
					duihuan_zhuangtai.setText("待兑换");//兑换状态
					break;
				case 5:
					duihuan_zhuangtai.setText("已兑换");//兑换状态
					break;
				case 6:
					duihuan_zhuangtai.setText("取消的订单");//兑换状态
					break;
				}
				
				// The list is filled only in mode 1, the same mode that shows duihuan_view in
				// onResload.
				if (DuiHuan == 1) {//我的兑换需要加载电话和距离
					mListView.setAdapter(new MyMerListAdpter(DuiHuanDetailedActivity.this, points));
				}
				// Scrolls back to the top after the views are filled.
				fragkan_sv.smoothScrollTo(0, 0);//滑到顶部
				break;
			case 10://网络是否畅通
				showToast(getResources().getString(R.string.kong));
				break;
			case 5011://登录失效
				showToast("登录失效，请重新登录");
				// Clears the token held in App before opening the login screen, so later requests
				// do not send the expired one.
				App.getInstance().setAut("");
				// 进入登录界面
				openActivity(LoginActivity.class);
				break;
			default:
				break;
			}
		}
	};
	
	/****************************       定义listview方法  *****************************/
	public class MyMerListAdpter extends BaseAdapter{
		private Context context = null;
		private List<OrderCovertPointResponsePayload> list = null;

		public MyMerListAdpter(Context context, List<OrderCovertPointResponsePayload> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			// A null list counts as empty, so the ListView shows no rows.
			return list != null ? list.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.duihuandian_item, null);
				holder = new ViewHolder();
				holder.duihuan_dizhi = (TextView) convertView.findViewById(R.id.duihuan_dizhi);//地址
				holder.duihuan_gonzuori = (TextView) convertView.findViewById(R.id.duihuan_gonzuori);//工作日
				holder.duihuan_time = (TextView) convertView.findViewById(R.id.duihuan_time);//工作时间
				holder.duihuan_phone = (TextView) convertView.findViewById(R.id.duihuan_phone);//电话
				holder.duihuan_boda = (ImageView) convertView.findViewById(R.id.duihuan_boda);//拨打电话
				holder.duihuan_ditu = (ImageView) convertView.findViewById(R.id.duihuan_ditu);//查看地图
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Row data comes from the activity's points field; the handler builds this adapter
			// from that same list. The address is province, city, county and street joined with no
			// separators.
			holder.duihuan_dizhi.setText(new StringBuilder().append(points.get(position).getProvinceName())
					.append(points.get(position).getCityName())
					.append(points.get(position).getCountyName())
					.append(points.get(position).getStreet()).toString());//地址
			holder.duihuan_gonzuori.setText(points.get(position).getWorkday());//兑换点工作日
			holder.duihuan_time.setText(points.get(position).getWorktime());//兑换点工作时间
			holder.duihuan_phone.setText(points.get(position).getPhone());//兑换电话
			/*拨打电话*/
			holder.duihuan_boda.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String phone = points.get(position).getPhone();
					// Only numbers that pass isPhoneNumber open the call dialog; any other number
					// shows a toast.
					if (CommonUtility.isPhoneNumber(phone)) {
						TiShiDialog(phone).show();
					} else {
						showToast("电话号码有误");
					}
				}
			});
			/*地图*/
			holder.duihuan_ditu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// Latitude and longitude are passed on as strings under the keys "Lag" and
					// "Lng".
					bundle.putString("Lag", points.get(position).getLag());
					bundle.putString("Lng", points.get(position).getLng());
					openActivityIn(GeoCoderDemo.class, bundle);
				}
			});
			return convertView;
		}

		private class ViewHolder {
			private TextView duihuan_dizhi = null;//地址
			private TextView duihuan_gonzuori = null;//工作日
			private TextView duihuan_phone = null;//电话
			private TextView duihuan_time = null;//工作时间
			private ImageView duihuan_boda = null;//拨打电话
			private ImageView duihuan_ditu = null;//查看地图
		}
	}
	

	/**
	 * Holds the last dialog built; each call to TiShiDialog replaces it.
	 */
	protected Dialog dialog = null;
	
	/**
	 * 打电话
	 */
	protected Dialog TiShiDialog(final String phone) {
		dialog = new AlertDialog.Builder(this).setTitle("呼叫").setMessage("呼叫:" + phone).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Confirming starts the CALL action for the number; the negative button does
				// nothing beyond the dialog closing itself.
				Intent intent = new Intent("android.intent.action.CALL");
				intent.setData(Uri.parse("tel:" + phone));
				startActivity(intent);
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() { // 销毁弹出框
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				}).create();
		return dialog;
	}
}

/*
 * Drives a form for adding or editing an exchange point, collecting a name, contact, phone,
 * region, street, map mark, weekdays and an hour range and posting them to the server. Region
 * names, region ids and map coordinates live on the App instance: onStart reads them back into the
 * form, and every path that closes the screen resets them. One popup serves both the weekday
 * checklist and the two-wheel hour picker, and the ispop flag tells the done button which mode is
 * open. Network calls run on new threads and report back to handlerlist by message code, which
 * then updates the views. The region row stays unclickable until the area list request succeeds.
 */
package com.mellatia.yaoyaole.faguanggao.gggldetailed.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.AddMerchantAddr.AddMerchantAddrRequest;
import com.qualezo.yyl.protocol.AddMerchantAddr.AddMerchantAddrRequestParameter;
import com.qualezo.yyl.protocol.AddMerchantAddr.AddMerchantAddrResponse;
import com.qualezo.yyl.protocol.AddMerchantAddr.AddMerchantAddrResponsePayload;
import com.qualezo.yyl.protocol.Area.AreaRequest;
import com.qualezo.yyl.protocol.Area.AreaRequestParameter;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.adapter.ExchangePointAdapter;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.map.LocationMap;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.CommonUtility;
import com.mellatia.yaoyaole.util.KeyBoardUtils;
import com.mellatia.yaoyaole.view.CleareditTextView;
import com.mellatia.yaoyaole.view.PickerView;

import java.util.ArrayList;
import java.util.List;

/** 商铺管理 发广告 兑换地址*/
@SuppressLint("HandlerLeak") public class SpGlExchangePointDuiHuanDianActivity extends BaseActivity {
	private ScrollView fragkan_sv = null;
	private CleareditTextView gl_xinzeng_xuanze_name = null; //兑换点名称
	private CleareditTextView gl_xinzeng_xuanze_people = null;//联系人
	private CleareditTextView gl_xinzeng_xuanze_dizhi = null;//详细地址
	private TextView gl_xinzeng_xuanze_time_detailed_baidu = null;//百度地图
	private CleareditTextView gl_xinzeng_xuanze_phone = null;//商铺联系电话
	private TextView gl_xinzeng_xuanze_time_detailed = null;//时段
	private LinearLayout gl_xinzeng_xuanze_ditu = null;
	/**
	 * Static area array from the server, filled only while still null, so it is kept in memory
	 * across later openings of this screen within the same process.
	 */
	public static JSONArray nameList = null;
	private TextView gl_xinzeng_xuanze_ditu_for = null;
	private LinearLayout gl_xinzeng_xuanze_time = null;
	private TextView gl_xinzeng_xuanze_time_for = null;	//时间
	private TextView gl_xinzeng_xuanze_baocun = null;  //保存
	///时间
	private String timeleft = null;
	/**
	 * Together with timeleft, holds the hour label last chosen on each wheel; null means that
	 * wheel reported no selection since onPopdataduan reset it.
	 */
	private String timeright = null;
	private PopupWindow pop_user = null; //全部弹出框
	
	
	private PickerView pickerviewleft = null; //时间
	private TextView pickerviewtext = null; //至
	private PickerView pickerviewright = null; //时间
	private TextView xinzeng_qu = null; //取消按钮 
	private TextView xinzeng_text = null; //时间
	private TextView xinzeng_wan = null; //完成
	private LinearLayout xinzeng_pop_view = null; //popwindow
	private LinearLayout pickerview = null; //时间
	private RelativeLayout xinzeng_pop_image = null; //popwindow取消广告
	private ListView xinzeng_listview = null; //时间
	private ExchangePointAdapter mAdapter = null; //时间
	/**
	 * Weekday labels Monday to Sunday, filled by initDate; their order decides the order of the
	 * saved workday text.
	 */
	private ArrayList<String> list = null; //时间
	/**
	 * Day labels in the order the user ticked them; unticking removes the label by value.
	 */
	private ArrayList<String> mlistitem = null; //时间
	/**
	 * Scratch list rebuilt in weekday order when the done button is pressed, then cleared again.
	 */
	private ArrayList<String> datalistitem = null; //时间
	/**
	 * True while the popup shows the hour wheels, false while it shows the weekday list.
	 */
	private boolean ispop = true; //判断popwindow在
	/**
	 * Hour labels "00:00" to "23:00" for the two wheels, built by initDate.
	 */
	private List<String> left = null; //下拉列表
	private List<String> right = null; //下拉列表
	/**
	 * 1 for adding, 2 for editing, read from the launching intent in onStart; in this class only
	 * the title depends on it.
	 */
	private int isBianJi = 0;//是否是编辑
	
	/**
	 * Message codes for handlerlist, posted after the area fetch and after a successful save; the
	 * workers also post 5011, 10 and 5004.
	 */
	private final int GETAREAINFOACTION = 1; //获取区域信息地址
	private final int GETMERCHANTADDRLISTACTION = 2; //请求商家地址列表
	private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private String tempcoor="gcj02";
	private LocationClient mLocationClient;
	public MyLocationListener mMyLocationListener;
	/**
	 * Last device fix from MyLocationListener, used only when the App instance holds no map mark;
	 * stays 0 until a fix arrives.
	 */
	private double nlatitude = 0;
	private double nlontitude = 0;
	private Thread thread = null;
	
	
	/**
	 * Region ids copied from the App instance in onStart and sent with the save request.
	 */
	private int province = 0; 
	private int city = 0;
	private int county = 0;
	private String street = null;
	private String pointName = null;
	private String phone = null;
	/**
	 * Set only by the popup's done button, and the save checks reject an empty value; example
	 * formats are "[周一, 周三]" for workday and "09:00-18:00" for worktime.
	 */
	private String workday = null;
	private String contact = null;
	private String worktime = null;
	/**获取位置*/
	public void getNowLocation()
	{

		//定位初始化
		mLocationClient = new LocationClient(getApplicationContext());
		// Creates the location client, registers the listener and starts it, then applies
		// high-accuracy mode with gcj02 coordinates through InitLocation; fixes arrive later, in
		// MyLocationListener.
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);
		//注册监听函数
		mLocationClient.start();
		InitLocation();

	}
	private void InitLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(tempMode);//设置定位模式
		option.setCoorType(tempcoor);//设置坐标类型
		mLocationClient.setLocOption(option);
	}
	/**
	 * Stops location updates; mLocationClient is created in onCreate, so it exists by the time
	 * this runs.
	 */
	@Override
	protected void onStop() {
		mLocationClient.stop();
		super.onStop();
	}
	/**
	 * Writes each fix into the activity's two coordinate fields, overwriting the previous fix.
	 */
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			//获取纬度信息
			 nlatitude = location.getLatitude();    
			//获取经度信息
			 nlontitude = location.getLongitude();  
			System.out.println("nlatitude:"+ nlatitude +"\n"+"nlontitude:"+ nlontitude);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faguanggao_gggl_spgl_duihuandizhi);
		getNowLocation();
		init();
		
	}
	@Override
	protected void onStart() {
		super.onStart();
		// The three checks overwrite one another, so the label shows the deepest region level
		// available: with province and city set and district empty it reads "province-city". Doing
		// this in onStart picks up values written to the App instance while another screen was on
		// top.
		if (!TextUtils.isEmpty(App.getInstance().sheng)) {
			gl_xinzeng_xuanze_ditu_for.setText(App.getInstance().sheng);
		}
		if (!TextUtils.isEmpty(App.getInstance().sheng) && !TextUtils.isEmpty(App.getInstance().shi)) {
			gl_xinzeng_xuanze_ditu_for.setText(App.getInstance().sheng +"-"+ App.getInstance().shi);
		}
		if (!TextUtils.isEmpty(App.getInstance().sheng) && !TextUtils.isEmpty(App.getInstance().shi) && !TextUtils.isEmpty(App.getInstance().qu)) {
			gl_xinzeng_xuanze_ditu_for.setText(App.getInstance().sheng +"-"+ App.getInstance().shi +"-"+ App.getInstance().qu);
		}
		// Both coordinates must be nonzero for the map row to read as marked.
		if (App.getInstance().getLatitude() != 0 && App.getInstance().getLontitude() != 0) {
			gl_xinzeng_xuanze_time_detailed_baidu.setText("已标记");
			
		}
		province = App.getInstance().shengid;   
		city = App.getInstance().shiid;
		county = App.getInstance().quid;
		// getExtras() must return a bundle, so the launcher has to pass extras; values other than
		// 1 and 2 leave the title unchanged.
		isBianJi = getIntent().getExtras().getInt("isBianJi");
		if (isBianJi == 1) {//新增
			include_yqz_text.setText("增加兑换点");
		}else if (isBianJi == 2) {//编辑
			include_yqz_text.setText("编辑兑换点");
		}
	}
	/**
	 * Clears the shared region names and map coordinates; onStart would otherwise show them again
	 * the next time the form opens.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
			App.getInstance().cleardiqu();
			App.getInstance().setLatitude(0);
			App.getInstance().setLontitude(0);
		
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = null;
		switch (v.getId()) {
		case R.id.gl_xinzeng_xuanze_ditu:  //选择地区
			bundle = new Bundle();
			/**
			 * 1.地址信息，2.二维码所在省市，3.兑换地址信息
			 */
			bundle.putInt("areaInfoId", 3);
			openActivityIn(AreaInfoActivity.class, bundle);
			break;
		case R.id.gl_xinzeng_xuanze_time_detailed_baidu: //百度地图
			bundle = new Bundle();
			bundle.putBoolean("duihuandian", true);
			openActivityIn(LocationMap.class, bundle);
			break;
		case R.id.gl_xinzeng_xuanze_time: //选择时间
			// Switches the shared popup to weekday-list mode before showing it, and hides the
			// keyboard for each of the four text fields.
			xinzeng_text.setVisibility(View.VISIBLE);
			xinzeng_listview.setVisibility(View.VISIBLE);
			pickerview.setVisibility(View.GONE); 
			onPopdatatime();
			KeyBoardUtils.closeKeybord(gl_xinzeng_xuanze_name, this);
			KeyBoardUtils.closeKeybord(gl_xinzeng_xuanze_people, this);
			KeyBoardUtils.closeKeybord(gl_xinzeng_xuanze_phone, this);
			KeyBoardUtils.closeKeybord(gl_xinzeng_xuanze_dizhi, this);
			break;
		case R.id.gl_xinzeng_xuanze_time_detailed: //选择时段
			// Same as above, but switches the popup to the hour wheels.
			xinzeng_text.setVisibility(View.GONE);
			xinzeng_listview.setVisibility(View.GONE);
			pickerview.setVisibility(View.VISIBLE);
			onPopdataduan();
			KeyBoardUtils.closeKeybord(gl_xinzeng_xuanze_name, this);
			KeyBoardUtils.closeKeybord(gl_xinzeng_xuanze_people, this);
			KeyBoardUtils.closeKeybord(gl_xinzeng_xuanze_phone, this);
			KeyBoardUtils.closeKeybord(gl_xinzeng_xuanze_dizhi, this);
			break;
		 case R.id.gl_xinzeng_xuanze_baocun: //保存
			 // Values are copied into member fields here because the worker thread in
			 // addMerchantAddrAction reads them from there.
			 pointName = gl_xinzeng_xuanze_name.getText().toString();
             contact = gl_xinzeng_xuanze_people.getText().toString();
             phone = gl_xinzeng_xuanze_phone.getText().toString();
             street = gl_xinzeng_xuanze_dizhi.getText().toString();
			 // Checks run in this order and only the first failing one shows a toast; the request
			 // is sent only when all pass. The region check looks at the province name on the App
			 // instance, and the map check needs both coordinates nonzero.
			 if (isTextReplaceAll(pointName)) {
				 showToast("兑换点名称不能为空");
			 }else if (isTextReplaceAll(contact)) {
				 showToast("兑换点联系人不能为空");
			 }else if (TextUtils.isEmpty(phone)) {
        		 showToast("兑换点手机号码不能为空");
             }else if (!CommonUtility.isPhoneNumber(phone)) {
		  			 showToast("请输入正确的手机号码");
		  	 }else if (TextUtils.isEmpty(App.getInstance().sheng)) {
        		 showToast("兑换点地区不能为空");
             }else if (isTextReplaceAll(street)) {
        		 showToast("兑换点详细地址不能为空");
             }else if (App.getInstance().getLatitude() == 0 || App.getInstance().getLontitude() == 0) {//经纬度
        		 showToast("地图标记不能为空");
             }else if (TextUtils.isEmpty(workday)) {
        		 showToast("兑换点兑换日期不能为空");
             }else if (TextUtils.isEmpty(worktime)) {
        		 showToast("兑换点兑换详细时间不能为空");
             }else {
            	 sendaddMerchantAddrAsyn();
             }
			break;
		case R.id.include_yqz_back:  //返回
			finish();
			App.getInstance().cleardiqu();
			App.getInstance().setLatitude(0);
			App.getInstance().setLontitude(0);
			break;
		// Both the backdrop and the cancel button close the popup without saving and drop any
		// ticked days.
		case R.id.xinzeng_pop_image:  //点击弹出窗口取消广告
			pop_user.dismiss();
			mlistitem.clear();
			datalistitem.clear();
			break;
		case R.id.xinzeng_qu:  //点击弹出窗口 取消按钮
			pop_user.dismiss();
			mlistitem.clear();
			datalistitem.clear();
			break;
		case R.id.xinzeng_wan:  //点击弹出窗口 完成按钮
			// In hour mode a wheel left null counts as the first entry of its list, "00:00". The
			// hour number is the label with ":00" removed, so "09:00" gives 9 and "18:00" gives
			// 18. Equal labels, or a start above the end, show a toast and keep the popup open;
			// otherwise worktime becomes "09:00-18:00". A label that does not parse is caught and
			// leaves the popup open.
			if (ispop) {
				if (timeleft != null && timeright != null) {
					if (timeleft.equals(timeright)) {
						showToast("时间不能一样哦");
					}else {
						try {
							int temax = Integer.valueOf(timeleft.replace(":00", ""));
							int teliu = Integer.valueOf(timeright.replace(":00", ""));
							if (temax > teliu) {
								showToast("开始时间大于结束时间了");
							}else{
								worktime = timeleft +"-"+ timeright;
								gl_xinzeng_xuanze_time_detailed.setText(worktime);
								pop_user.dismiss();
							}
						}catch (Exception e){
							
						}
					}
				}else if (timeleft == null && timeright != null) {
					if (timeright.equals(left.get(0))) {
						showToast("时间不能一样哦");
					}else {
						try{
							int temax = Integer.valueOf(left.get(0).replace(":00", ""));
							int teliu = Integer.valueOf(timeright.replace(":00", ""));
							if (temax > teliu) {
								showToast("开始时间大于结束时间了");
							}else{
								worktime = left.get(0) +"-"+ timeright;
								gl_xinzeng_xuanze_time_detailed.setText(worktime);
								pop_user.dismiss();
							}
						}catch (Exception e){
							
						}
					}
				} else if (timeleft != null && timeright == null) {
					if (timeleft.equals(right.get(0))) {
						showToast("时间不能一样哦");
					}else {
						try{
							int temax = Integer.valueOf(timeleft.replace(":00", ""));
							int teliu = Integer.valueOf(right.get(0).replace(":00", ""));
							if (temax > teliu) {
								showToast("开始时间大于结束时间了");
							}else{
								worktime = timeleft +"-"+ right.get(0);
								gl_xinzeng_xuanze_time_detailed.setText(worktime);
								pop_user.dismiss();
							}
						}catch (Exception e){
							
						}
					}
				}else if (timeleft == null && timeright == null) {
					// With neither wheel moved, the shown time is cleared and the user is asked to
					// choose.
					gl_xinzeng_xuanze_time_detailed.setText("");
					showToast("请选择兑换详细时间");
				}
			}else {
				// The seven loops walk list in order and copy each ticked day, so the result
				// follows week order whatever the tap order. Ticking 周三 then 周一 gives mlistitem
				// [周三, 周一] and workday "[周一, 周三]", which is ArrayList's text form.
				if (mlistitem.size() != 0) {
					for (int i = 0; i < mlistitem.size(); i++) {
						if (TextUtils.equals(mlistitem.get(i).toString(), list.get(0))) {
							datalistitem.add(mlistitem.get(i).toString());
						}
					}
					
					for (int i = 0; i < mlistitem.size(); i++) {
						if (TextUtils.equals(mlistitem.get(i).toString(), list.get(1))) {
							datalistitem.add(mlistitem.get(i).toString());
						}
					}
					
					for (int i = 0; i < mlistitem.size(); i++) {
						if (TextUtils.equals(mlistitem.get(i).toString(), list.get(2))) {
							datalistitem.add(mlistitem.get(i).toString());
						}
					}
					
					for (int i = 0; i < mlistitem.size(); i++) {
						if (TextUtils.equals(mlistitem.get(i).toString(), list.get(3))) {
							datalistitem.add(mlistitem.get(i).toString());
						}
					}
					
					for (int i = 0; i < mlistitem.size(); i++) {
						if (TextUtils.equals(mlistitem.get(i).toString(), list.get(4))) {
							datalistitem.add(mlistitem.get(i).toString());
						}
					}
					
					for (int i = 0; i < mlistitem.size(); i++) {
						if (TextUtils.equals(mlistitem.get(i).toString(), list.get(5))) {
							datalistitem.add(mlistitem.get(i).toString());
						}
					}
					
					for (int i = 0; i < mlistitem.size(); i++) {
						if (TextUtils.equals(mlistitem.get(i).toString(), list.get(6))) {
							datalistitem.add(mlistitem.get(i).toString());
						}
					}
					workday = datalistitem.toString();
   					gl_xinzeng_xuanze_time_for.setText(workday);
   					pop_user.dismiss();
   					mlistitem.clear();
   					datalistitem.clear();
				} else {
					// No day ticked clears the label and keeps the popup open.
					gl_xinzeng_xuanze_time_for.setText("");
					showToast("请选择兑换时间");
				}
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Creates the five lists before anything fills them; initDate and the popup listeners need
	 * them to be non-null.
	 */
	@Override
	protected void onInitData() {
		initJyyTop();
		left = new ArrayList<String>();
		right = new ArrayList<String>();
		list = new ArrayList<String>();
		mlistitem = new ArrayList<String>();
		datalistitem = new ArrayList<String>();
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		gl_xinzeng_xuanze_name = (CleareditTextView) findViewById(R.id.gl_xinzeng_xuanze_name);
		gl_xinzeng_xuanze_people = (CleareditTextView) findViewById(R.id.gl_xinzeng_xuanze_people);
		gl_xinzeng_xuanze_dizhi = (CleareditTextView) findViewById(R.id.gl_xinzeng_xuanze_dizhi);
		gl_xinzeng_xuanze_phone = (CleareditTextView) findViewById(R.id.gl_xinzeng_xuanze_phone);
		gl_xinzeng_xuanze_time_detailed = (TextView) findViewById(R.id.gl_xinzeng_xuanze_time_detailed);
		gl_xinzeng_xuanze_ditu = (LinearLayout) findViewById(R.id.gl_xinzeng_xuanze_ditu);
		gl_xinzeng_xuanze_ditu_for = (TextView) findViewById(R.id.gl_xinzeng_xuanze_ditu_for);
		gl_xinzeng_xuanze_time = (LinearLayout) findViewById(R.id.gl_xinzeng_xuanze_time);
		gl_xinzeng_xuanze_time_for = (TextView) findViewById(R.id.gl_xinzeng_xuanze_time_for);
		gl_xinzeng_xuanze_baocun = (TextView) findViewById(R.id.gl_xinzeng_xuanze_baocun);
	}

	/**
	 * Builds the popup, fills the weekday and hour lists, then starts the area fetch. initDate
	 * appends, so it must run only once per activity or the lists would hold duplicate labels.
	 */
	@Override
	protected void onResload() {
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		onPopwindowntime();
		initDate();
		sendGetAreaInfoActionAsyn();
	}

	/**
	 * Depends on onPopwindowntime having run, because xinzeng_qu, xinzeng_wan, xinzeng_pop_view,
	 * xinzeng_pop_image and gl_xinzeng_xuanze_time_detailed_baidu are assigned there. The region
	 * row starts unclickable, and handlerlist enables it once the area data has loaded.
	 */
	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		gl_xinzeng_xuanze_ditu.setOnClickListener(this);
		gl_xinzeng_xuanze_ditu.setClickable(false);
		gl_xinzeng_xuanze_time.setOnClickListener(this);
		gl_xinzeng_xuanze_time_detailed.setOnClickListener(this);
		gl_xinzeng_xuanze_baocun.setOnClickListener(this);
		xinzeng_qu.setOnClickListener(this);
		xinzeng_wan.setOnClickListener(this);
		gl_xinzeng_xuanze_time_detailed_baidu.setOnClickListener(this);
		xinzeng_pop_view.setOnClickListener(this);
		xinzeng_pop_image.setOnClickListener(this);
	}
	/**
	 * Runs the save request off the main thread; the thread field is shared with the area fetch
	 * and holds only the most recently started thread.
	 */
	public void sendaddMerchantAddrAsyn() {
		thread = new Thread(){
            @Override
            public void run() {
    			addMerchantAddrAction();
            }
        };
        thread.start();
	}
	/**
	 * Builds the request from the form fields and the shared region and coordinate values, sends
	 * it synchronously, and maps the ret field to a handler code. ret 0 closes the screen, 5011
	 * leads to the login screen, 500 or no response shows the kong string, and any other value
	 * shows the generic failure toast. It runs on a worker thread, so it reaches the UI only
	 * through handlerlist.
	 */
	public void addMerchantAddrAction() {
		AddMerchantAddrRequest request = new AddMerchantAddrRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		AddMerchantAddrRequestParameter parameter = new AddMerchantAddrRequestParameter();
		// The map mark on the App instance takes priority, and the device fix is sent only when
		// that mark is 0; both coordinates go as decimal strings.
		parameter.setLag((App.getInstance().getLatitude() != 0) ? String.valueOf(App.getInstance().getLatitude()) : String.valueOf(nlatitude));
		parameter.setLng((App.getInstance().getLontitude() != 0) ? String.valueOf(App.getInstance().getLontitude()) : String.valueOf(nlontitude));
		parameter.setProvince(province);
		parameter.setCity(city);
		parameter.setCounty(county);
		parameter.setStreet(street);
		parameter.setPointName(pointName);
		parameter.setPhone(phone);
		parameter.setWorkday(workday);
		parameter.setContact(contact);
		parameter.setWorktime(worktime);
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		// A failed send leaves responseObject null and falls through to code 10; a JSONException
		// while reading ret posts no message.
		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret="+ret);
				if (ret == 0) {
					AddMerchantAddrResponse response = new AddMerchantAddrResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					AddMerchantAddrResponsePayload payload = (AddMerchantAddrResponsePayload) response.getPayload();
					handlerlist.sendEmptyMessage(GETMERCHANTADDRLISTACTION);
				}else if (ret == 5011) {
   						handlerlist.sendEmptyMessage(5011);
   				}else if (ret == 500) { //网络错误
					handlerlist.sendEmptyMessage(10);
   				}else {
   					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}
	
	/** 数据通讯 获取区域信息地址 */
	public void sendGetAreaInfoActionAsyn() {
		// Runs the area request on a new thread, for the same reason as the save request.
		thread = new Thread(){
	            @Override
	            public void run() {
	    			getAreaInfoAction();
	            }
	        };
        thread.start();
	}
	/** 数据通讯 获取区域信息地址 */
	public void getAreaInfoAction() {
		// Sends an area request carrying only the token. On ret 0 it stores the pld.area array in
		// nameList if that is still null, then posts GETAREAINFOACTION even if the array could not
		// be read, which enables the region row. Other ret values map to handler codes as in
		// addMerchantAddrAction, except that a JSONException while reading ret here posts code 10.
		AreaRequest request = new AreaRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		AreaRequestParameter parameter = new AreaRequestParameter();
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret="+ret);
				if (ret == 0) {
					try {
						if (nameList == null) {
							nameList = responseObject.getJSONObject("pld").getJSONArray("area");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
   					handlerlist.sendEmptyMessage(GETAREAINFOACTION);
				}else if (ret == 5011) {
   						handlerlist.sendEmptyMessage(5011);
   				}else if (ret == 500) { //网络错误
					handlerlist.sendEmptyMessage(10);
   				}else {
   					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				handlerlist.sendEmptyMessage(10);
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}
	
	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may touch
	 * views; the worker threads only post codes.
	 */
	private Handler handlerlist = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETAREAINFOACTION: //获取 区域信息
				System.out.println("地区数据下载完成");
				gl_xinzeng_xuanze_ditu.setClickable(true);
				break;
			case GETMERCHANTADDRLISTACTION: //添加兑换点成功
				finish();
				App.getInstance().cleardiqu();
				App.getInstance().setLatitude(0);
				App.getInstance().setLontitude(0);
				break;
			// Clears the stored token and then opens the login screen.
			case 5011://登录失效
   				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
 				break;
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			case 5004:
				showToast("操作失败，请稍后重试");
				break;
			}
		}
	};
	
	/**
	 * Inflates the popup layout once and keeps references to its views; onPopdataduan and
	 * onPopdatatime later show this same window with different parts visible. The map row is
	 * looked up in the activity layout here, not in the popup view.
	 */
	private void onPopwindowntime() {
		View mview = LayoutInflater.from(this).inflate(R.layout.popwindow_usershezhi, null);
		pickerviewleft = (PickerView) mview.findViewById(R.id.pickerviewleft);
		pickerviewtext = (TextView) mview.findViewById(R.id.pickerviewtext);
		pickerviewright = (PickerView) mview.findViewById(R.id.pickerviewright);
		xinzeng_qu = (TextView) mview.findViewById(R.id.xinzeng_qu);
		xinzeng_text = (TextView) mview.findViewById(R.id.xinzeng_text);
		gl_xinzeng_xuanze_time_detailed_baidu = (TextView) findViewById(R.id.gl_xinzeng_xuanze_time_detailed_baidu);
		xinzeng_wan = (TextView) mview.findViewById(R.id.xinzeng_wan);
		xinzeng_pop_view = (LinearLayout) mview.findViewById(R.id.xinzeng_pop_view);
		pickerview = (LinearLayout) mview.findViewById(R.id.pickerview);
		xinzeng_pop_image = (RelativeLayout) mview.findViewById(R.id.xinzeng_pop_image);
		xinzeng_listview = (ListView) mview.findViewById(R.id.xinzeng_listview);

		// Full-screen and focusable; with a background drawable set, touching outside the window
		// or pressing back can dismiss it.
		pop_user = new PopupWindow(mview, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		pop_user.setFocusable(true);
		pop_user.setOutsideTouchable(true);
		pop_user.setBackgroundDrawable(new BitmapDrawable());
	}
	//选择时段
	private void onPopdataduan() {
		// Resets both selections, shows the wheels and attaches data and listeners again on every
		// opening, so each listener only records the latest label chosen on its wheel.
		ispop = true;
		timeleft = null;// 两个滚轮都从头显示
		timeright = null;
		xinzeng_listview.setVisibility(View.GONE);
		pickerview.setVisibility(View.VISIBLE);
		pop_user.showAtLocation(fragkan_sv, Gravity.CENTER, 0, 0);
		pickerviewtext.setVisibility(View.VISIBLE);
		pickerviewright.setVisibility(View.VISIBLE);
		//给pickerview设置数据
		pickerviewleft.setData(left);
		pickerviewright.setData(right);
		//设置监听
		pickerviewleft.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				timeleft = text;
			}
		});
		pickerviewright.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				timeright = text;
			}
		});
	}
	/**
	 * Fills list with Monday to Sunday and both hour lists with zero-padded labels: i = 7 gives
	 * "07:00" and i = 15 gives "15:00".
	 */
	private void initDate() {
		list.add("周一");
		list.add("周二");
		list.add("周三");
		list.add("周四");
		list.add("周五");
		list.add("周六");
		list.add("周日");
		for (int i = 0; i < 24; i++) {
		 if (i < 10) {
			 left.add("0"+ i +":00");
		 }else {
			 left.add(""+ i +":00");
		}
		}
		for (int j = 0; j < 24; j++) {
			 if (j < 10) {
				 right.add("0"+ j +":00");
			 }else {
				 right.add(""+ j +":00");
			}
		}
	}
	//选择日期
	private void onPopdatatime() {
		// Creates a fresh adapter on every opening. Each tap toggles the row's checkbox, stores
		// its state in the adapter's shared map under the row position, and adds the day to or
		// removes it from mlistitem.
		ispop = false;
		mlistitem.clear();// 列表重新显示为未选，返回键关闭时留下的选择不算
		datalistitem.clear();
		pop_user.showAtLocation(fragkan_sv, Gravity.CENTER, 0, 0);
		mAdapter = new ExchangePointAdapter(list ,this);
		xinzeng_listview.setAdapter(mAdapter);
		xinzeng_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				ExchangePointAdapter.ViewHolder holder = (ExchangePointAdapter.ViewHolder) arg1.getTag();
				holder.cb.toggle();
				ExchangePointAdapter.getIsSelected().put(arg2, holder.cb.isChecked());
				if (holder.cb.isChecked()) {
					mlistitem.add(list.get(arg2));
				}else {
					// remove(Object) drops the first equal label, which is the one added when the
					// day was ticked.
					mlistitem.remove(list.get(arg2));
				} 
                   
			}
		});
	}
}

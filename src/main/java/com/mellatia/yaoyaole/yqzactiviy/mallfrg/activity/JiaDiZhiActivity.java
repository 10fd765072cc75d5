/*
 * Lets the user add or edit a shipping address. The address holds a recipient, a phone, a street
 * and a province/city/district selection that App holds. The intent extra isgenxin picks the mode:
 * when it is not 1, the fields are prefilled from extras and saving sends an update; otherwise
 * saving adds a new address marked default. Each network call runs on its own thread and reports
 * back only by posting a message code to handlerlist, which shows the result on the UI thread. The
 * area row stays unclickable until the area fetch reports success.
 */
package com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.Area.AreaRequest;
import com.qualezo.yyl.protocol.Area.AreaRequestParameter;
import com.qualezo.yyl.protocol.SetExgReceivingAddr.SetExgReceivingAddrRequest;
import com.qualezo.yyl.protocol.SetExgReceivingAddr.SetExgReceivingAddrRequestParameter;
import com.qualezo.yyl.protocol.UpdateExgReceivingAddr.UpdateExgReceivingAddrRequest;
import com.qualezo.yyl.protocol.UpdateExgReceivingAddr.UpdateExgReceivingAddrRequestParameter;
import com.qualezo.yyl.protocol.UpdateExgReceivingAddr.UpdateExgReceivingAddrResponse;
import com.qualezo.yyl.protocol.UpdateExgReceivingAddr.UpdateExgReceivingAddrResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.picUploud.UploadUtil;
import com.mellatia.yaoyaole.util.CommonUtility;
import com.mellatia.yaoyaole.view.CleareditTextView;
import com.king.photo.util.BimpLogo;

public class JiaDiZhiActivity extends BaseActivity {

	/**
	 * Area list shared across screens. It is filled only while it is still null, so the first
	 * successful area response is kept and later fetches never replace it.
	 */
	public static JSONArray nameList = null;
	private TextView diqu;
	private LinearLayout frag_geren_zh_diqu = null;//所在地区
	private CleareditTextView shou ;
	private CleareditTextView haoma;
	private CleareditTextView dizhi;
	/**
	 * Snapshots of the three inputs taken on the save click; the worker threads send these values,
	 * not the view contents.
	 */
	private String shouStr = null;
	private String haomaStr = null;
	private String dizhiStr = null;
	/**
	 * Holds only the most recently started worker; earlier threads are neither tracked nor
	 * awaited.
	 */
	private Thread thread = null;

	/**
	 * Message codes posted to handlerlist. They share the what space with the server-derived codes
	 * 10, 5004 and 5011, so they must stay distinct from those.
	 */
	private final int GETAREAINFOACTION = 1;// 地区请求返回码
	private final int UPDATEYYLUSERINFOACTION = 2;// 保存请求返回码
	private final int GENXIN = 3;// 更新请求返回码

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shangcheng_wode_jiadizhi);
		initJyyTop();
		init();
	}

	@Override
	protected void onInitData() {
		shou = (CleareditTextView) findViewById(R.id.sc_wode_dizhi_xz_shouhuo_tishi);
		haoma = (CleareditTextView) findViewById(R.id.sc_wode_dizhi_xz_haoma_tishi);
		dizhi = (CleareditTextView) findViewById(R.id.sc_wode_dizhi_xz_dizhi_tishi);
		diqu = (TextView) findViewById(R.id.sc_wode_dizhi_xz_diqu_tishi);
		frag_geren_zh_diqu= (LinearLayout) findViewById(R.id.frag_geren_zh_diqu);
		// The default phone is the logged-in user's; in edit mode the haomaStr extra below
		// overwrites it.
		haoma.setText(App.getInstance().getPhonenum());//设置默认电话号码
		// isgenxin defaults to 1 (add). Any other value prefills every field from extras.
		if(getIntent().getIntExtra("isgenxin", 1)!=1){
			shou.setText(getIntent().getStringExtra("shouStr"));
			haoma.setText(getIntent().getStringExtra("haomaStr"));
			dizhi.setText(getIntent().getStringExtra("dizhiStr"));
			// Joins the three names with no separator; onStart replaces this text whenever App
			// holds a province.
			diqu.setText(getIntent().getStringExtra("shengStr") + getIntent().getStringExtra("shiStr")
					+ getIntent().getStringExtra("quStr"));
		}
	}

	@Override
	protected void onResload() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	protected void setMyViewClick() {
		// The title shows 修改地址 only when isgenxin is exactly 2; any other value shows 新增地址.
		include_yqz_text.setText(getIntent().getIntExtra("isgenxin", 1) == 2 ? "修改地址" : "新增地址");
		include_yqz_sjxq.setText("保存");
		include_yqz_sjxq.setVisibility(View.VISIBLE);
		include_yqz_sjxq.setOnClickListener(this);
		include_yqz_back.setOnClickListener(this);
		// 所在地区功能实现
		frag_geren_zh_diqu.setOnClickListener(this);
		frag_geren_zh_diqu.setClickable(false);//控制地区dialog必须请求服务器获得数据后才能点击
		// The fetch starts as soon as the views are wired, and a GETAREAINFOACTION message makes
		// the row clickable again.
		sendGetAreaInfoActionAsyn();
	}

	@Override
	protected void onStart() {
		super.onStart();
        // Rebuilds the area text from App's selection each time the screen becomes visible, for
        // example after returning from the picker. Each later check overrides the earlier one, so
        // sheng=A, shi=B and an empty qu give A-B. With sheng empty nothing changes and the
        // prefilled text stays.
        if(!TextUtils.isEmpty(App.getInstance().sheng)){
            diqu.setText(App.getInstance().sheng);
        }
        if(!TextUtils.isEmpty(App.getInstance().sheng)&&!TextUtils.isEmpty(App.getInstance().shi)){
            diqu.setText(App.getInstance().sheng+"-"+App.getInstance().shi);
        }
        if(!TextUtils.isEmpty(App.getInstance().sheng)&&!TextUtils.isEmpty(App.getInstance().shi)&&!TextUtils.isEmpty(App.getInstance().qu)){
            diqu.setText(App.getInstance().sheng+"-"+App.getInstance().shi+"-"+App.getInstance().qu);
        }
    }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Clears App's area selection and the shared photo and upload state so the next screen
		// starts empty.
		App.getInstance().cleardiqu();
		BimpLogo.tempSelectBitmap.clear();//照片释放
		UploadUtil.ClearAll();
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frag_geren_zh_diqu:
			Bundle bundle = new Bundle();
			bundle.putInt("areaInfoId", 5);// 只用到省市区三级联动
			openActivityIn(AreaInfoActivity.class, bundle);
			break;
		case R.id.include_yqz_sjxq:
			// Copies the inputs into fields before validating, because the worker threads send
			// these values.
			shouStr = shou.getText().toString();
			haomaStr = haoma.getText().toString();
			dizhiStr = dizhi.getText().toString();
			// The checks run in order and only the first failure shows a toast; an area id of 0
			// means that level was never chosen.
			if (isTextReplaceAll(shouStr)) {
				showToast("收件人不能为空");
			} else if (isTextReplaceAll(haomaStr)) {
				showToast("请输入正确的手机号码");
			} else if (!CommonUtility.isPhoneNumber(haomaStr)) {
				showToast("请输入正确的手机号码");
			} else if (isTextReplaceAll(dizhiStr)) {
				showToast("详细地址不能为空");
			} else if (App.getInstance().shengid == 0) {
				showToast("所在省份不能为空");
			} else if (App.getInstance().shiid == 0) {
				showToast("所在城市不能为空");
			} else if (App.getInstance().quid == 0) {
				showToast("所在地区不能为空");
			} else {
				// isgenxin 1 adds a new address; any other value updates the address named by the
				// raid extra.
				if(getIntent().getIntExtra("isgenxin", 1)==1)
					SetExgReceivingAddr();
				else{
					sendgenXinAsyn();
				}
			}
			break;
		case R.id.include_yqz_back:
			// Same cleanup as onBackPressed.
			App.getInstance().cleardiqu();
			BimpLogo.tempSelectBitmap.clear();//照片释放
			UploadUtil.ClearAll();
			finish();
		default:
			break;
		}
	}

	/****************************************************************************
	 *
	 * 获取地区信息
	 *
	 ****************************************************************************/
	public void sendGetAreaInfoActionAsyn() {
		// Runs the blocking request off the UI thread. The result arrives as GETAREAINFOACTION or
		// as an error code.
		thread = new Thread() {
			@Override
			public void run() {
				getAreaInfoAction(handlerlist, GETAREAINFOACTION);
			}
		};
		thread.start();
	}

	/** 商城搜索也用: 填 nameList, 完成时 handlerlist 收到 done */
	public static void getAreaInfoAction(Handler handlerlist, int done) {
		/* Request初始化，构建请求报文对象 */
		AreaRequest request = new AreaRequest();
		// USERID和TOKEN绑定
		request.setAuthenticationToken(App.getInstance().getAut());
		/* Parameter初始化，构建请求报文的参数对象 */
		AreaRequestParameter parameter = new AreaRequestParameter();
		/* 为请求报文添加参数对象 */
		request.setParameter(parameter);
		/* 请求对象和返回的Response对象 */
		JSONObject responseObject = null;
		// Sends the request synchronously. A JSON or missing-field failure leaves responseObject
		// null, and that is reported as code 10.
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (responseObject != null) {
			try {
				// Server ret maps to message codes: 0 is success, 500 becomes 10, 5011 stays 5011
				// (login expired), and anything else becomes 5004. If reading ret throws a
				// JSONException, nothing is posted.
				int returnCode = (Integer) responseObject.get("ret");
				System.out.println("返回值：" + "ret=" + returnCode);
				if (returnCode == 0) {
					JSONObject jsonpayload = null;
					try {
						// Parses the payload only when no list is cached. done is sent even when
						// parsing fails, so callers must cope with nameList still being null.
						if (nameList == null) {
							jsonpayload = responseObject.getJSONObject("pld");
							nameList = jsonpayload.getJSONArray("area");
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					handlerlist.sendEmptyMessage(done);
				} else if (returnCode == 500) {
					handlerlist.sendEmptyMessage(10);
				} else if (returnCode == 5011) {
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

	/****************************************************************************
	 *
	 * 新增收货地址
	 *
	 ****************************************************************************/

	public void SetExgReceivingAddr() {
		// Runs the add request off the UI thread; the outcome comes back only through handlerlist.
		thread = new Thread() {
			@Override
			public void run() {
				setExgReceivingAddrAction();
			}
		};
		thread.start();
	}

	public void setExgReceivingAddrAction() {
		SetExgReceivingAddrRequest request = new SetExgReceivingAddrRequest();
		// 创建请求报文参数对象
		SetExgReceivingAddrRequestParameter parameter = new SetExgReceivingAddrRequestParameter();
		request.setAuthenticationToken(App.getInstance().getAut());
		parameter.setProvince(App.getInstance().shengid);// 区域编码
		parameter.setCity(App.getInstance().shiid);// 区域编码
		parameter.setCunty(App.getInstance().quid);// 区域编码
		// Uses the snapshots taken in onClick, so it must run only after validation has set them.
		parameter.setLinkman(shouStr);
		parameter.setLinkphone(haomaStr);
		parameter.setStreet(dizhiStr);
		parameter.setIsDefault("T");// "T":表示默认地址
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		/* 请求对象和返回的Response对象 */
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
				int returnCode = (Integer) responseObject.get("ret");
				System.out.println("返回值：" + "ret=" + returnCode);
				if (returnCode == 0) {
					// Success is reported under UPDATEYYLUSERINFOACTION, which the handler treats
					// as a completed add.
					handlerlist.sendEmptyMessage(UPDATEYYLUSERINFOACTION);
				} else if (returnCode == 500) {
					handlerlist.sendEmptyMessage(10);
				} else if (returnCode == 5011) {
					handlerlist.sendEmptyMessage(5011);//登录失效
				}else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);// 空数据
		}
	}
	/****************************************************************************
	 *
	 * 更新收货地址
	 *
	 ****************************************************************************/

	public void sendgenXinAsyn() {
		// Runs the update request off the UI thread; the outcome comes back only through
		// handlerlist.
		thread = new Thread() {
			@Override
			public void run() {
				genXinAction();
			}
		};
		thread.start();
	}

	public void genXinAction() {
		UpdateExgReceivingAddrRequest request = new UpdateExgReceivingAddrRequest();
		// USERID和TOKEN绑定
		request.setAuthenticationToken(App.getInstance().getAut());
		// 创建请求报文参数对象
		UpdateExgReceivingAddrRequestParameter parameter = new UpdateExgReceivingAddrRequestParameter();
		parameter.setProvince(App.getInstance().shengid);// 区域编码
		parameter.setCity(App.getInstance().shiid);// 区域编码
		parameter.setCunty(App.getInstance().quid);// 区域编码
		parameter.setLinkman(shouStr);
		parameter.setLinkphone(haomaStr);
		parameter.setStreet(dizhiStr);
		parameter.setIsDefault(getIntent().getStringExtra("T"));// "T":表示默认地址，修改时保持原样
		// raid picks which stored address is updated; getStringExtra yields null when the caller
		// did not supply it.
		parameter.setRaid(getIntent().getStringExtra("raid"));
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		/* 请求对象和返回的Response对象 */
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
				int returnCode = (Integer) responseObject.get("ret");
				System.out.println("返回值：" + "ret=" + returnCode);
				if (returnCode == 0) {
					UpdateExgReceivingAddrResponse response = new UpdateExgReceivingAddrResponse();
					// FROMJSONSTRING解析
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					UpdateExgReceivingAddrResponsePayload payload = (UpdateExgReceivingAddrResponsePayload) response.getPayload();
					handlerlist.sendEmptyMessage(GENXIN);
				} else if (returnCode == 500) {
					handlerlist.sendEmptyMessage(10);
				} else if (returnCode == 5011) {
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

	/**
	 * Built when the activity is constructed on the main thread, so handleMessage runs there. It
	 * can therefore touch views and show toasts while the worker threads only post codes to it.
	 */
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 5011:
				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");// 登录失效清空aut
				openActivity(LoginActivity.class);
				break;
			case GENXIN:
				showToast("修改成功！");
				// Both success paths finish the screen and then run the same cleanup as the back
				// button.
				finish();
				App.getInstance().cleardiqu();
				BimpLogo.tempSelectBitmap.clear();//照片释放
				UploadUtil.ClearAll();
				break;
			case 5004:
				showToast("操作失败，请稍后重试");
				break;
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			case UPDATEYYLUSERINFOACTION:
				showToast("保存成功！");
				finish();
				App.getInstance().cleardiqu();
				BimpLogo.tempSelectBitmap.clear();//照片释放
				UploadUtil.ClearAll();
				break;
			case GETAREAINFOACTION:
				// 地区数据下载完成后再设置可点击
				System.out.println("地区数据下载完成");
				frag_geren_zh_diqu.setClickable(true);
				break;
			default:
				break;
			}
		}
	};
}

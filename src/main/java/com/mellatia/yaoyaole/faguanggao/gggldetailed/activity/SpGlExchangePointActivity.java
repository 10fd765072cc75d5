/*
 * Lists the merchant's exchange points fetched from the server and lets the user delete one. When
 * the screen is opened with ConvertPoint 2, the user can also pick one for
 * SpGlNewExchangeActivity.PointId. Each onStart starts a background thread that sends
 * GetMerchantAddrList, stores the payload list in mlist and posts a result code to handlerlist.
 * The handler runs on the main thread; it copies mlist into mtemplist and installs a new adapter.
 * A delete goes through a confirmation dialog and a second thread sending DeleteMerchantAddr; its
 * success code makes the handler fetch the list again.
 */
package com.mellatia.yaoyaole.faguanggao.gggldetailed.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.DeleteMerchantAddr.DeleteMerchantAddrRequest;
import com.qualezo.yyl.protocol.DeleteMerchantAddr.DeleteMerchantAddrRequestParameter;
import com.qualezo.yyl.protocol.DeleteMerchantAddr.DeleteMerchantAddrResponse;
import com.qualezo.yyl.protocol.DeleteMerchantAddr.DeleteMerchantAddrResponsePayload;
import com.qualezo.yyl.protocol.GetMerchantAddrList.ConvertPointResponsePayload;
import com.qualezo.yyl.protocol.GetMerchantAddrList.GetMerchantAddrListRequest;
import com.qualezo.yyl.protocol.GetMerchantAddrList.GetMerchantAddrListRequestParameter;
import com.qualezo.yyl.protocol.GetMerchantAddrList.GetMerchantAddrListResponse;
import com.qualezo.yyl.protocol.GetMerchantAddrList.GetMerchantAddrListResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 兑换点列表
 * 
 *
 */
public class SpGlExchangePointActivity extends BaseActivity {

	private Context mContext = null;
	private ListView mListView = null;
	private RelativeLayout tianjia = null;
	private MyListAdpter mListAdapter = null;
	private ScrollView fragkan_sv = null;
	/**
	 * Replaced wholesale by the worker thread. mtemplist below is the adapter's list and is
	 * refilled in place only on the main thread.
	 */
	private List<ConvertPointResponsePayload> mlist = null;
	private List<ConvertPointResponsePayload> mtemplist = null;
	/**
	 * Read on every start. Only the value 2 makes tapping a row pick that point.
	 */
	private int convertPoint = 0;

	/**
	 * Holds only the most recently started worker, because both request methods overwrite it.
	 */
	private Thread thread = null;
	/**
	 * These values match the handler's cases 1 (list loaded) and 2 (delete done).
	 */
	private final int GETMERCHANTADDRLISTACTION = 1;
	private final int SHANCHU = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xinzeng_dizhi);
		init();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Fetching on every start means a point added on the screen opened below appears when the
		// user comes back.
		convertPoint = getIntent().getExtras().getInt("ConvertPoint");
		sendgetMerchantAddrListAsyn();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sc_wode_dizhi_xinzeng:
			Bundle bundle = new Bundle();
			// Opens the add screen with isBianJi set to 1. This list reloads when the add screen
			// closes and this one starts again.
			bundle.putInt("isBianJi", 1);
			openActivityIn(SpGlExchangePointDuiHuanDianActivity.class, bundle);
			break;
		case R.id.include_yqz_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		mContext = this;
		mlist = new ArrayList<ConvertPointResponsePayload>();
		mtemplist = new ArrayList<ConvertPointResponsePayload>();
		tianjia = (RelativeLayout) findViewById(R.id.sc_wode_dizhi_xinzeng);
		mListView = (ListView) findViewById(R.id.sc_wode_dizhi_listview);
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("兑换点管理");
		// 滚动条置顶
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	protected void setMyViewClick() {
		tianjia.setOnClickListener(this);
		include_yqz_back.setOnClickListener(this);
	}
	
	
	/**
	 * Keeps the network call off the main thread. Results reach the UI only through handlerlist
	 * messages.
	 */
	public void sendgetMerchantAddrListAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				getMerchantAddrListAction();
			}
		};
		thread.start();
	}
	
	public void getMerchantAddrListAction() {
		GetMerchantAddrListRequest request = new GetMerchantAddrListRequest();

		request.setAuthenticationToken(App.getInstance().getAut());// Token

		// 请求参数
		GetMerchantAddrListRequestParameter parameter = new GetMerchantAddrListRequestParameter();
		request.setParameter(parameter);

		// 发送查询
		String requestUrl = "http://203.0.113.10:8088/Main";

		JSONRequestSender sender = new JSONRequestSender(requestUrl);// 连接数据
		JSONObject responseObject = null;
		try {
			// 发过去的请求
			responseObject = sender
					.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		// A failed send is caught above and leaves responseObject null, which becomes message 10.
		if (responseObject == null) {
			handlerlist.sendEmptyMessage(10); // 服务连接失败，请重试
		} else {
			// 解析服务端返回
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				// Outcomes: 0 parses the response and posts 1; 5011 posts 5011; 500 posts 10; any
				// other code posts 5004, which has no case of its own in the handler. A parse
				// failure posts 10 and returns before mlist is touched.
				if (ret == 0) {
					// 返回正确信息
					GetMerchantAddrListResponse response = new GetMerchantAddrListResponse();

					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					/*
					 * 接下来创建了一个负载对象，获取在结果信息类当中的返回负载对象
					 */
					GetMerchantAddrListResponsePayload payload = (GetMerchantAddrListResponsePayload) response
							.getPayload();

					// mlist is assigned before the message is posted, so the handler reads the new
					// list when it copies it.
					mlist = payload.getList();
					handlerlist.sendEmptyMessage(1);
				} else if (ret == 5011) {
					// token失效，要重新登录
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else {
					// 服务端其他错误
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				handlerlist.sendEmptyMessage(10);
			}
		}
	}
	
	public void sendDeleteMerchantAddrAsyn(final String pointId) {
		thread = new Thread() {
			@Override
			public void run() {
				deleteMerchantAddrAction(pointId);
			}
		};
		thread.start();
	}
	
	public void deleteMerchantAddrAction(final String pointId) {
		DeleteMerchantAddrRequest request = new DeleteMerchantAddrRequest();

		request.setAuthenticationToken(App.getInstance().getAut());// Token

		// 请求参数
		DeleteMerchantAddrRequestParameter parameter = new DeleteMerchantAddrRequestParameter();
		// The request carries a list of ids; this screen always sends exactly one.
		List<String> raids = new ArrayList<String>();
		raids.add(pointId);
		parameter.setPointIds(raids);
		request.setParameter(parameter);

		// 发送查询
		String requestUrl = "http://203.0.113.10:8088/Main";

		JSONRequestSender sender = new JSONRequestSender(requestUrl);// 连接数据
		JSONObject responseObject = null;
		try {
			// 发过去的请求
			responseObject = sender
					.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if (responseObject == null) {
			handlerlist.sendEmptyMessage(10); // 服务连接失败，请重试
		} else {
			// 解析服务端返回
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				// Parse errors on a successful reply are only logged, and message 2 is still sent,
				// so the list is re-fetched either way.
				if (ret == 0) {
					DeleteMerchantAddrResponse response = new DeleteMerchantAddrResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					// 返回正确信息
					DeleteMerchantAddrResponsePayload payload = (DeleteMerchantAddrResponsePayload) response.getPayload();
					handlerlist.sendEmptyMessage(2);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else if (ret == 5011) {
					// token失效，要重新登录
					handlerlist.sendEmptyMessage(5011);
				} else {
					// 服务端其他错误
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				// This failure is only logged and sends no message, so the user sees no feedback.
				e.printStackTrace();
			}
		}
	}
	
	
	//数据处理
	
	private Handler handlerlist = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETMERCHANTADDRLISTACTION:
				// Copying into mtemplist means the adapter never holds the list the worker thread
				// replaces.
				mtemplist.clear();
				mtemplist.addAll(mlist);
				mListAdapter = new MyListAdpter(mContext, mtemplist);
				mListView.setAdapter(mListAdapter);
				break;
			case SHANCHU:
				//重新查询
				sendgetMerchantAddrListAsyn();
				break;
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			case 5011:
				showToast("登录失效，请重新登录");
				// Clears the stored token before sending the user to the login screen.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			default:
				break;
			}
		}
		
	};


	// 适配器
	public class MyListAdpter extends BaseAdapter {
		private Context context = null;
		private List<ConvertPointResponsePayload> list = null;

		public MyListAdpter(Context context,
				List<ConvertPointResponsePayload> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			// A null list shows zero rows instead of throwing.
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates a row and its holder only when there is no recycled view; otherwise it
			// reuses the holder from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_sc_wode_dizhi, null);
				holder = new ViewHolder();
				convertView.setTag(holder);
				// 属性
				holder.name = (TextView) convertView
						.findViewById(R.id.item_sc_wode_name);
				holder.zhanghao = (TextView) convertView
						.findViewById(R.id.item_sc_wode_zhanghao);
				holder.dizhi = (TextView) convertView
						.findViewById(R.id.item_sc_wode_dizhi);
				holder.bianji = (TextView) convertView
						.findViewById(R.id.item_sc_wode_bianji);
				holder.shanchu = (TextView) convertView
						.findViewById(R.id.item_sc_wode_shanchu);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The edit link is hidden on every row, so rows offer only delete and, in pick mode,
			// selection.
			holder.bianji.setVisibility(View.GONE);
			final ConvertPointResponsePayload attribute = list.get(position);
			holder.name.setText(attribute.getPointName());
			holder.dizhi.setText(attribute.getAddress());
			holder.zhanghao.setText(attribute.getPhone());

			// Listeners are set again on every call because a recycled view would otherwise keep
			// the position of the row it showed before.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ConvertPointResponsePayload attribute = list
							.get(position);

					// In pick mode the id is stored in the static field for the caller to read and
					// the screen closes. In other modes a tap does nothing.
					if (convertPoint == 2) {
						SpGlNewExchangeActivity.PointId = attribute.getPointId();
						finish();
					} 
					
				}
			});
			
			holder.shanchu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ConvertPointResponsePayload attribute = list
							.get(position);
					// The point id travels into the dialog as its title parameter and is used only
					// as the id to delete.
					TiShiDialog(attribute.getPointId()).show();
				}
			});

			return convertView;
		}

		private class ViewHolder {
			private TextView name;
			private TextView zhanghao;
			private TextView dizhi;
			private TextView ismoren;
			private TextView bianji;
			private TextView shanchu;
		}
	}
	
	protected Dialog dialog = null;
	/**
	 * The dialog is also kept in the dialog field. Only the positive button starts a delete; the
	 * negative button's listener is empty.
	 */
	protected Dialog TiShiDialog(final String title) {
		dialog = new AlertDialog.Builder(this)
				.setTitle("是否删除")
				.setMessage("删除这条信息")
				// 设置对话框按钮
				.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						sendDeleteMerchantAddrAsyn(title);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();
		return dialog;
	}

}

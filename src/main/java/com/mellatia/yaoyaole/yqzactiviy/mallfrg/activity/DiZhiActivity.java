/*
 * Lists the user's receiving addresses and lets them add, edit or delete one, or pick one for
 * settlement when opened with "onePerson" 11. Each time the screen starts, it fetches the list on
 * a new background thread. The worker stores the result in mlist and posts a what-code to
 * handlerlist, which runs on the main thread and either rebuilds the adapter, shows an error toast
 * or sends the user to login. A delete confirmed in TiShiDialog runs the same way and, on success,
 * triggers another fetch, so the shown list is reloaded from the server rather than edited in
 * place.
 */
package com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity;

import android.annotation.SuppressLint;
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
import com.qualezo.yyl.protocol.DeleteExgReceivingAddr.DeleteExgReceivingAddrRequest;
import com.qualezo.yyl.protocol.DeleteExgReceivingAddr.DeleteExgReceivingAddrRequestParameter;
import com.qualezo.yyl.protocol.DeleteExgReceivingAddr.DeleteExgReceivingAddrResponse;
import com.qualezo.yyl.protocol.DeleteExgReceivingAddr.DeleteExgReceivingAddrResponsePayload;
import com.qualezo.yyl.protocol.GetExgReceivingAddrList.GetExgReceivingAddrListRequest;
import com.qualezo.yyl.protocol.GetExgReceivingAddrList.GetExgReceivingAddrListRequestParameter;
import com.qualezo.yyl.protocol.GetExgReceivingAddrList.GetExgReceivingAddrListResponse;
import com.qualezo.yyl.protocol.GetExgReceivingAddrList.GetExgReceivingAddrListResponsePayload;
import com.qualezo.yyl.protocol.GetExgReceivingAddrList.ReceivingAddrResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

/**   
 * @功能描述: 地址列表
 */
public class DiZhiActivity extends BaseActivity {

	private RelativeLayout tianjia;
	private ListView mListView;
	private ScrollView fragkan_sv = null;// 滚动视图
	/**
	 * Replaced as a whole by the fetch thread before it posts GETADDRESSLISTACTION; the handler
	 * then wraps the new list in a fresh adapter.
	 */
	private List<ReceivingAddrResponsePayload> mlist = null;
	protected Dialog dialog = null;
	private ListAdpter mListAdapter;
	
	/**
	 * Holds only the most recently started worker; each fetch or delete assigns a new one.
	 */
	private Thread thread = null;//声明一个线程
	
	private int index = 0;
	private int count = 10;
	private int arrow = 0;
	
	/**
	 * what-codes for handlerlist. The workers also post 10 for a failed or unparseable request,
	 * 5011 for an expired login and 5004 for any other ret; 5004 falls to the handler's default
	 * branch.
	 */
	private final int GETADDRESSLISTACTION=1;// 地址列表获取成功
	private final int SHANCHU=2;// 地址删除成功
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xinzeng_dizhi);
		initJyyTop();
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sc_wode_dizhi_xinzeng:
			if(NetUtil.checkNet(this)){
				Bundle bundle = new Bundle();
				// isgenxin 1 tells JiaDiZhiActivity to add a new address; the edit button in the
				// adapter passes 2 together with the existing fields.
				bundle.putInt("isgenxin", 1);
				openActivityIn(JiaDiZhiActivity.class, bundle);
			}else{
				showToast("没有网络,请稍后再试");
			}
			break;
		case R.id.include_yqz_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Fetching in onStart rather than onCreate reloads the list whenever the screen comes back
	 * into view, for example on returning from JiaDiZhiActivity after an add or edit.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if(NetUtil.checkNet(this)){
			sendGetExgReceivingAddrsyn();
		}else{
			showToast("没有网络,请稍后再试");
		}
	}

	@Override
	protected void onInitData() {
		mlist = new ArrayList<ReceivingAddrResponsePayload>();
		tianjia = (RelativeLayout) findViewById(R.id.sc_wode_dizhi_xinzeng);
		mListView = (ListView) findViewById(R.id.sc_wode_dizhi_listview);
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
	}

	@Override
	protected void onResload() {
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	protected void setMyViewClick() {
		tianjia.setOnClickListener(this);
		include_yqz_text.setText("收货地址管理");
		include_yqz_back.setOnClickListener(this);
	}
	
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETADDRESSLISTACTION:
				// A new adapter is built each time because mlist is a new list object after each
				// fetch, and the old adapter still points at the previous list.
				mListAdapter = new ListAdpter(DiZhiActivity.this,mlist);
				mListView.setAdapter(mListAdapter);
				break;
			case SHANCHU:
				
				sendGetExgReceivingAddrsyn();
				
				break;
				
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			case 5011:
				showToast("登录失效，请重新登录");
				// Clears the stored auth token before sending the user to log in again.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;

			default:
				break;
			}
		}
	};
	
	public class ListAdpter extends BaseAdapter {
		private Context context;
		private List<ReceivingAddrResponsePayload> list = null;

		public ListAdpter(Context context,List<ReceivingAddrResponsePayload> list) {
			this.context = context;
			this.list = list;
		}

		public int getCount() {
			// A null list counts as empty, which covers a payload that carried no address list.
			return list != null ? list.size() : 0;
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled. A row is inflated and its views cached in a ViewHolder tag only
			// when convertView is null; otherwise the cached holder is reused.
			if (convertView == null) {
				holder = new ViewHolder();
				// 打气
				convertView = LayoutInflater.from(context).inflate(R.layout.item_sc_wode_dizhi, null);
				convertView.setTag(holder);
				holder.name = (TextView) convertView.findViewById(R.id.item_sc_wode_name);
				holder.zhanghao = (TextView) convertView.findViewById(R.id.item_sc_wode_zhanghao);
				holder.dizhi = (TextView) convertView.findViewById(R.id.item_sc_wode_dizhi);
				holder.bianji = (TextView) convertView.findViewById(R.id.item_sc_wode_bianji);
				holder.shanchu = (TextView) convertView.findViewById(R.id.item_sc_wode_shanchu);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.name.setText(list.get(position).getLinkman());
			holder.zhanghao.setText(list.get(position).getLinkphone());
			holder.dizhi.setText(list.get(position).getStreet());
			
			// Listeners are set on every call, not only when inflating, because a recycled row may
			// now show a different position and must act on that position's address.
			holder.bianji.setOnClickListener(new View.OnClickListener() {// 编辑
				@Override
				public void onClick(View view) {
					Bundle bundle = new Bundle();
					bundle.putInt("isgenxin", 2);//更新修改地址
					bundle.putString("raid", list.get(position).getRaid());
					bundle.putString("shouStr", list.get(position).getLinkman());
					bundle.putString("haomaStr", list.get(position).getLinkphone());
					bundle.putString("dizhiStr", list.get(position).getStreet());
					bundle.putString("shiStr", list.get(position).getCityName());
					bundle.putString("shengStr", list.get(position).getProvinceName());
					bundle.putString("quStr", list.get(position).getCuntyName());
					bundle.putString("T", list.get(position).getIsDefault());
					
					// The region ids travel through the App singleton rather than the bundle,
					// which carries only the display names.
					App.getInstance().shengid = list.get(position).getProvince();
					App.getInstance().shiid = list.get(position).getCity();
					App.getInstance().quid = list.get(position).getCunty();
					
					openActivityIn(JiaDiZhiActivity.class, bundle);
				}
			});
			holder.shanchu.setOnClickListener(new View.OnClickListener() {// 删除
				@Override
				public void onClick(View view) {
					TiShiDialog(list.get(position).getRaid()).show();
				}
			});
			
			// Selection mode: when started with onePerson 11, tapping a row stores its raid in the
			// static SettlementActivity.Raid and closes this screen, so the caller reads the
			// chosen address from that field.
			if (getIntent().getIntExtra("onePerson", 0) == 11) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						SettlementActivity.Raid = list.get(position).getRaid();
						finish();
					}
				});
			}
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
	
	/**
	 * 删除提示
	 */
	protected Dialog TiShiDialog(final String title) {
		// The parameter named title carries the address raid, which the confirm button hands to
		// sendShanchuAsyn. The cancel listener does nothing, and the AlertDialog closes on either
		// button.
		dialog = new AlertDialog.Builder(this).setTitle("是否删除").setMessage("删除这条信息")
				.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						sendShanchuAsyn(title);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();
		return dialog;
	}
	
	//异步查询地址列表
	public void sendGetExgReceivingAddrsyn(){
		// Each call starts a new thread because Android refuses network I/O on the main thread;
		// results come back only through handlerlist.
		thread = new Thread(){
			
			@Override
			public void run() {
				GetExgReceivingAddrListAction();
			}
		};
		thread.start();
	}
	public void GetExgReceivingAddrListAction(){

		GetExgReceivingAddrListRequest request=new GetExgReceivingAddrListRequest();
		request.setAuthenticationToken(App.getInstance().getAut());//用作身份认证的 略
		
		GetExgReceivingAddrListRequestParameter parameter=new GetExgReceivingAddrListRequestParameter();
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject=null;
		try {
		    // A serialization or missing-field error leaves responseObject null, which the else
		    // branch below reports as code 10.
		    responseObject=sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
		    e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
		    e.printStackTrace();
		}
		
		if (responseObject!=null){  
			try {
				// ret selects the outcome: 0 parses the list, 500 or a failed parse posts 10, 5011
				// posts the login-expired code, and anything else posts 5004. A JSONException here
				// is only printed, so the screen receives no message.
				int ret = (Integer)responseObject.get("ret");
				System.out.println("返回值：ret="+ret);
			    if (ret==0){//返回0，说明查询成功，解析
			    	GetExgReceivingAddrListResponse response=new GetExgReceivingAddrListResponse();
			    	//生成外部JSON对象，解析成响应协议
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e2) {
						e2.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					//生成响应载体结构
			    	GetExgReceivingAddrListResponsePayload payload=(GetExgReceivingAddrListResponsePayload) response.getPayload();//获取协议声明变量
			    	// mlist is assigned before the message is sent, so the handler sees the new
			    	// list when it runs.
			    	mlist = payload.getRalist();
					
					handlerlist.sendEmptyMessage(GETADDRESSLISTACTION);
					
				}else if (ret==500) {
					handlerlist.sendEmptyMessage(10);
				}else if (ret==5011) {
					handlerlist.sendEmptyMessage(5011);
				}else{
					handlerlist.sendEmptyMessage(5004);
				}
				
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
		}else{
			// 显示请求服务器异常提示
			handlerlist.sendEmptyMessage(10);
		}
	}
	
	//异步删除地址
	public void sendShanchuAsyn(String raid){
		thread = new Thread(){
			
			@Override
			public void run() {
				shanchuAction(raid);
			}
		};
		thread.start();
	}
	public void shanchuAction(String raid){

		DeleteExgReceivingAddrRequest request=new DeleteExgReceivingAddrRequest();
		request.setAuthenticationToken(App.getInstance().getAut());//用作身份认证的 略
		
		DeleteExgReceivingAddrRequestParameter parameter=new DeleteExgReceivingAddrRequestParameter();
		List<String> raids = new ArrayList<String>();
		// The protocol takes a list of raids; this screen sends exactly one per delete.
		raids.add(raid);
		parameter.setRaids(raids);
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject=null;
		try {
		    responseObject=sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
		    e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
		    e.printStackTrace();
		}
		
		if (responseObject!=null){  
			try {
				int ret = (Integer)responseObject.get("ret");
				System.out.println("返回值：ret="+ret);
			    if (ret==0){//返回0，说明删除成功，解析
			    	DeleteExgReceivingAddrResponse response=new DeleteExgReceivingAddrResponse();
			    	//生成外部JSON对象，解析成响应协议
					try {
						// Unlike the list fetch, parse errors here are only printed and SHANCHU is
						// still posted, so a ret of 0 alone counts as a successful delete.
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e2) {
						e2.printStackTrace();
					}
					//生成响应载体结构
			        DeleteExgReceivingAddrResponsePayload payload=(DeleteExgReceivingAddrResponsePayload) response.getPayload();//获取协议声明变量
			        
					// SHANCHU makes the handler fetch the list again instead of removing the row
					// locally.
					handlerlist.sendEmptyMessage(SHANCHU);
					
				}else if (ret==500) {
					handlerlist.sendEmptyMessage(10);
				}else if (ret==5011) {
					handlerlist.sendEmptyMessage(5011);
				}else{
					handlerlist.sendEmptyMessage(5004);
				}
				
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
		}else{
			// 显示请求服务器异常提示
			handlerlist.sendEmptyMessage(10);
		}
	}
}

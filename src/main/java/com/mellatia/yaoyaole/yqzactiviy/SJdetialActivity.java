/*
 * Shows a merchant's details page. onStart reads the merchant id from the launching intent and
 * starts a background thread, which sends a request, copies the response payload into the
 * activity's fields and posts a message code to handlerlist. The handler runs on the thread that
 * built the activity and turns that code into UI: on success it fills the header, the badges and
 * two lists; on an expired session it sends the user to login; on anything else it shows a toast.
 * The ad list and the goods list each get an adapter whose rows open their own detail screen. The
 * call button dials the merchant's number after a confirmation dialog.
 */
package com.mellatia.yaoyaole.yqzactiviy;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetMerInfo.AdImages;
import com.qualezo.yyl.protocol.GetMerInfo.Ads;
import com.qualezo.yyl.protocol.GetMerInfo.GetMerInfoRequest;
import com.qualezo.yyl.protocol.GetMerInfo.GetMerInfoRequestParameter;
import com.qualezo.yyl.protocol.GetMerInfo.GetMerInfoResponse;
import com.qualezo.yyl.protocol.GetMerInfo.GetMerInfoResponsePayload;
import com.qualezo.yyl.protocol.GetMerInfo.Goods;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.CommonUtility;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.CommodityDetailsActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SJdetialActivity extends BaseActivity{
	private ScrollView fragkan_sv = null;
	private FrameLayout sjdetial_fl = null;

	/**
	 * Merchant id from the "merid" intent extra; onStart sets it before the request thread reads
	 * it.
	 */
	private String merid = null;

	private ImageView sjdetial_icon = null;
	private ImageView sjdetial_vip = null;
	private ImageView sjdetial_silver = null;
	private ImageView sjdetial_golden = null;
	private ImageView sjdetial_more = null;
	private ImageView sjdetial_call = null;
	private TextView sjdetial_name = null;
	private TextView sjdetial_num = null;
	private TextView sjdetial_jiajie = null;
	private TextView sjdetial_phone = null;
	private TextView sjdetial_dizhi = null;
	private TextView sjdetial_jiajie_all = null;

	private ListView sjdetial_lv =  null;
	private ListView sjdetial_sp = null;
	private Context mContext = null;
	private Lvadapter mLvadapter = null;
	private Spadapter mSpadapter = null;
	private Thread thread = null;

	/**
	 * The fields from name to products are written by the worker thread in getMerInfoAction and
	 * read by handlerlist only after the success message is posted, so the message is what hands
	 * them from one thread to the other.
	 */
	private String name = null;
	private int vip = 0;
	private int silver = 0;
	private int golden = 0;
	private int saled = 0 ;
	private String desc = null;
	private String phone = null;
	private String homeImage = null;
	private String address = null;
	/**
	 * ads and products start as empty lists in onInitData and are replaced by the payload's lists
	 * on success; each adapter keeps the list that was current when it was built.
	 */
	private List<Ads> ads = null;
	private List<Goods> products = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jianyinyuan_sjdetial);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Expands the description by showing the full-text view and hiding sjdetial_fl; nothing in
		// this class reverses it.
		case R.id.sjdetial_more:
			sjdetial_jiajie_all.setVisibility(View.VISIBLE);
			sjdetial_fl.setVisibility(View.GONE);
			break;
		case R.id.sjdetial_call:
			// Only a number accepted by CommonUtility.isPhoneNumber gets the confirmation dialog;
			// a null or malformed phone, for example before the response arrives, shows the error
			// toast instead.
			if(CommonUtility.isPhoneNumber(phone)){
				dialog=new AlertDialog.Builder(this).setTitle("呼叫").
		    		   setMessage("呼叫:"+phone).
		    		   setPositiveButton("确定", new DialogInterface.OnClickListener() {
						 @Override
						 public void onClick(DialogInterface dialog,
							int which) {
						try {
							// ACTION_CALL places the call directly and needs the call permission,
							// which is why a SecurityException leads to the fallback below.
							SJdetialActivity.this.
								 startActivity(new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phone)));
						} catch (SecurityException e) {// 没有拨打电话的权限：打开拨号界面
							startActivity(new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phone)));
						}
						}
					}).
					setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						// Does nothing beyond the dialog's default dismiss on button press.
						@Override
						public void onClick(
								DialogInterface dialog, int which) {
						}
					}).create();
				dialog.show();
			}else{
				showToast("电话号码有误");
			}
			break;
		case R.id.include_yqz_back:
			finish();
			break;
		}		
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The launching intent must carry extras with "merid". Because this runs in onStart, every
		// return to the screen re-reads the id and sends a fresh request.
		merid = this.getIntent().getExtras().getString("merid");
		sendGetMerInfoAsyn();
	}
	
	@Override
	protected void onInitData() {
		initJyyTop();
		mContext = this;
		// Empty lists keep both fields non-null before any response arrives.
		ads = new ArrayList<Ads>();
		products = new ArrayList<Goods>();

		sjdetial_icon = (ImageView) findViewById(R.id.sjdetial_icon);
		sjdetial_vip = (ImageView) findViewById(R.id.sjdetial_vip);
		sjdetial_silver = (ImageView) findViewById(R.id.sjdetial_silver);
		sjdetial_golden = (ImageView) findViewById(R.id.sjdetial_golden);
		sjdetial_more = (ImageView) findViewById(R.id.sjdetial_more);
		sjdetial_call = (ImageView) findViewById(R.id.sjdetial_call);
		sjdetial_name = (TextView) findViewById(R.id.sjdetial_name);
		sjdetial_num = (TextView) findViewById(R.id.sjdetial_num);
		sjdetial_jiajie = (TextView) findViewById(R.id.sjdetial_jiajie);
		sjdetial_phone = (TextView) findViewById(R.id.sjdetial_phone);
		sjdetial_dizhi = (TextView) findViewById(R.id.sjdetial_dizhi);
		sjdetial_jiajie_all = (TextView) findViewById(R.id.sjdetial_jiajie_all);

		sjdetial_lv = (ListView) findViewById(R.id.sjdetial_lv);
		sjdetial_sp = (ListView) findViewById(R.id.sjdetial_sp);
		sjdetial_fl = (FrameLayout) findViewById(R.id.sjdetial_fl);
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("商家详情");
		// Uses fragkan_sv, so onInitData must have run first; scrolls back to the top and turns
		// off over-scroll effects.
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
	}

	@Override
	protected void setMyViewClick() {
		sjdetial_more.setOnClickListener(this);
		sjdetial_call.setOnClickListener(this);
		include_yqz_back.setOnClickListener(this);
	}

	/**发送请求商家数据的异步线程*/
	public void sendGetMerInfoAsyn() {
		// Keeps the network call off the main thread. Each call starts a new thread, so repeated
		// onStart calls can have several requests in flight, each posting its own result.
		thread = new Thread() {
			public void run() {
				getMerInfoAction();
			}
		};
		thread.start();
	}

	/**
	 *getMerInfoAction  得到商家信息的数据
	 */
	public void getMerInfoAction() {
		// The request carries the stored authentication token, the Android client type and merid,
		// which onStart must already have set.
		GetMerInfoRequest request = new GetMerInfoRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		GetMerInfoRequestParameter parameter = new GetMerInfoRequestParameter();
		parameter.setCtype(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		parameter.setMerid(merid);
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);

		// Stays null if building or sending the JSON throws, and the else branch reports that as
		// code 10.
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
				// Maps the server's "ret" onto handler codes: 0 parses the payload and posts
				// GETMERINFOACTION, 5011 is passed through, 500 becomes 10 and any other value
				// becomes 5004. For example, ret 404 posts 5004.
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				switch (ret) {
				case 0:
					// 组包成response
					GetMerInfoResponse response = new GetMerInfoResponse();
					// A payload that fails to parse posts 10 and returns before any field is
					// overwritten, so the screen keeps whatever it showed before.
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

					// Every field is assigned before the message is sent, so the handler sees one
					// complete set from a single response.
					GetMerInfoResponsePayload payload = (GetMerInfoResponsePayload) response
							.getPayload();
					name = payload.getName();
					vip = payload.getVip();
					silver = payload.getSilver();
					golden = payload.getGolden();
					saled = payload.getSaled();
					desc = payload.getDesc();
					phone = payload.getPhone();
					address = payload.getAddress();
					ads = payload.getAds();
					products = payload.getGoods();
					homeImage = payload.getHomeImage();

					handlerlist.sendEmptyMessage(GETMERINFOACTION);
					break;
				case 5011:
					handlerlist.sendEmptyMessage(5011);
					break;
				case 500:
					handlerlist.sendEmptyMessage(10);
					break;
				default:
					handlerlist.sendEmptyMessage(5004);
					break;
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
				handlerlist.sendEmptyMessage(10);
			}
		}else {
			handlerlist.sendEmptyMessage(10);
		}		
	}
	/**
	 * what value for the success message, distinct from 5011, 5004 and 10, which the other
	 * outcomes use.
	 */
	private final int GETMERINFOACTION = 1;


	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETMERINFOACTION:
				sjdetial_name.setText(name);
				sjdetial_num.setText(saled + "");
				sjdetial_jiajie.setText(desc);
				// The more button is shown only for descriptions longer than 100 characters, such
				// as 120. At 100 or fewer it keeps its layout visibility. Both the short and the
				// full text views get the same text.
				if(desc.length() > 100){
					sjdetial_more.setVisibility(View.VISIBLE);
				}
				sjdetial_jiajie_all.setText(desc);
				sjdetial_phone.setText(phone);
				sjdetial_dizhi.setText(address);
				ImageLoader.getInstance().displayImage(homeImage, sjdetial_icon, options);
				// Each badge is shown only when its flag is exactly 1; any other value, including
				// 0, hides it.
				if(vip == 1){
					sjdetial_vip.setVisibility(View.VISIBLE);
				}
				else{
					sjdetial_vip.setVisibility(View.GONE);
				}
				if(silver == 1){
					sjdetial_silver.setVisibility(View.VISIBLE);
				}else {
					sjdetial_silver.setVisibility(View.GONE);
				}
				if(golden == 1){
					sjdetial_golden.setVisibility(View.VISIBLE);
				}else {
					sjdetial_golden.setVisibility(View.GONE);
				}
				// The adapters are rebuilt on every successful response, not updated in place, so
				// each load replaces both lists entirely.
				mLvadapter = new Lvadapter(mContext, ads);
				sjdetial_lv.setAdapter(mLvadapter);
				mSpadapter = new Spadapter(mContext, products);
				sjdetial_sp.setAdapter(mSpadapter);
				break;
			case 5011:
				// On an expired session the stored token is cleared, so later requests carry an
				// empty token, and then the login screen opens.
				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			case 5004:
			// Unknown server codes and all network or parse failures share the same toast.
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Binds each ad to an item_sjxq_lv row showing its first image, title and description, and
	 * opens JianYinyuanDetailActivity when the row is tapped.
	 */
	private class Lvadapter extends BaseAdapter {
		private Context context = null;
		private List<Ads> mlist = null;

		public Lvadapter(Context context, List<Ads> list) {
			mlist = list;
			this.context = context;
		}

		@Override
		public int getCount() {
			// Yields the list size, so an empty list gives no rows.
			return mlist.size() != 0 ? mlist.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder mholder = null;
			// A recycled row is reused only if it carries a holder tag. Otherwise a new row is
			// inflated and tagged, so the child lookups run once per row view rather than on every
			// bind.
			if (convertView != null && convertView.getTag() != null) {
				mholder = (ViewHolder) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_sjxq_lv, null);
				mholder = new ViewHolder(convertView);
				convertView.setTag(mholder);
			}

			// get(0) takes the first entry of the ad's image list, so each ad needs at least one
			// image.
			ImageLoader.getInstance().displayImage(((AdImages) mlist.get(position).getImageList()
					.get(0)).getFullurl(), mholder.item_sjxq_lv_icon, options);
			mholder.item_sjxq_lv_name.setText(mlist.get(position).getAd_title());
			mholder.item_sjxq_lv_concent.setText(mlist.get(position).getAd_desc());

			// The listener is replaced on every bind because rows are recycled; the final position
			// ties it to the item this row now shows.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Bundle bundle=new Bundle();
					bundle.putString("adidStr", mlist.get(position).getAdid());
					openActivityIn(JianYinyuanDetailActivity.class, bundle);
				}
			});
			return convertView;
		}

		private class ViewHolder {
			ImageView item_sjxq_lv_icon;
			TextView item_sjxq_lv_name;
			TextView item_sjxq_lv_concent;

			public ViewHolder(View view) {
				item_sjxq_lv_icon = (ImageView) view
						.findViewById(R.id.item_sjxq_lv_icon);
				item_sjxq_lv_name = (TextView) view
						.findViewById(R.id.item_sjxq_lv_name);
				item_sjxq_lv_concent = (TextView) view
						.findViewById(R.id.item_sjxq_lv_concent);
			}
		}
	}



	/**
	 * Uses the same row layout as the ad list, but for goods: home image, title and a red price
	 * line ending in 福豆. Tapping a row opens CommodityDetailsActivity with the goods id under
	 * "gid".
	 */
	private class Spadapter extends BaseAdapter {
		private LayoutInflater infater =null;
		private List<Goods> mlist = null;

		public Spadapter(Context context, List<Goods> list) {
			infater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mlist = list;
		}

		@Override
		public int getCount() {
			// Yields the list size, so an empty goods list gives no rows.
			return mlist.size() != 0 ? mlist.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder mholder = null;
			if (convertView != null && convertView.getTag() != null) {
				mholder = (ViewHolder) convertView.getTag();
			} else {
				convertView = infater.inflate(R.layout.item_sjxq_lv, null);
				mholder = new ViewHolder(convertView);
				convertView.setTag(mholder);
			}
			ImageLoader.getInstance().displayImage(mlist.get(position).getHomeImage(),
					mholder.item_sjxq_lv_icon, options);
			mholder.item_sjxq_lv_name.setText(mlist.get(position).getTitle());
			// The price is converted to a double and formatted by getDouble before the label text
			// is built.
			mholder.item_sjxq_lv_concent.setText("需要："+getDouble(Double.valueOf(mlist.get(position).getPrice().doubleValue()))+"福豆");
			// The red colour is set again on every bind, which also covers rows recycled from this
			// list.
			mholder.item_sjxq_lv_concent.setTextColor(getResources()
					.getColor(R.color.red));
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Bundle bundle=new Bundle();
					bundle.putString("gid", mlist.get(position).getGid());
					openActivityIn(CommodityDetailsActivity.class, bundle);
				}
			});
			return convertView;
		}

		private class ViewHolder {
			ImageView item_sjxq_lv_icon;
			TextView item_sjxq_lv_name;
			TextView item_sjxq_lv_concent;

			public ViewHolder(View view) {
				item_sjxq_lv_icon = (ImageView) view
						.findViewById(R.id.item_sjxq_lv_icon);
				item_sjxq_lv_name = (TextView) view
						.findViewById(R.id.item_sjxq_lv_name);
				item_sjxq_lv_concent = (TextView) view
						.findViewById(R.id.item_sjxq_lv_concent);
			}
		}
	}

}

/*
 * Lists a merchant's items that failed review, either goods or ads, depending on the integer "ID"
 * extra of the launching intent. On each start the activity picks the mode, sets the title and
 * starts a worker thread that sends one authenticated JSON request with fixed paging values. The
 * worker stores the decoded list in a field and sends an empty message to a main-thread handler.
 * The handler wraps that list in the matching adapter and sets it on the single list view. Reply
 * codes become handler messages: 5011 clears the stored token and opens the login screen, while a
 * missing reply, code 500 or an undecodable reply shows a toast.
 */
package com.mellatia.yaoyaole.faguanggao.gggldetailed.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetMerchantAdsByStatus.GetMerchantAdsByStatusRequest;
import com.qualezo.yyl.protocol.GetMerchantAdsByStatus.GetMerchantAdsByStatusRequestParameter;
import com.qualezo.yyl.protocol.GetMerchantAdsByStatus.GetMerchantAdsByStatusResponse;
import com.qualezo.yyl.protocol.GetMerchantAdsByStatus.GetMerchantAdsByStatusResponsePayload;
import com.qualezo.yyl.protocol.GetMerchantAdsList.AdsResponsePayload;
import com.qualezo.yyl.protocol.GetMerchantProductByStatus.GetMerchantProductByStatusRequest;
import com.qualezo.yyl.protocol.GetMerchantProductByStatus.GetMerchantProductByStatusRequestParameter;
import com.qualezo.yyl.protocol.GetMerchantProductByStatus.GetMerchantProductByStatusResponse;
import com.qualezo.yyl.protocol.GetMerchantProductByStatus.GetMerchantProductByStatusResponsePayload;
import com.qualezo.yyl.protocol.GetMerchantProductByStatus.GoodsContentResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AuditFailureActivity extends BaseActivity {

	/** 滚动视图 */
	private ScrollView fragkan_sv = null;

	private Context mContext = null;

	/** 填充信息视图 */
	private ListView mListView = null;
	/** 填充信息适配器 */
	private MyListAdpter mListAdapter = null;

	// 广告列表
	private MyGGListAdpter mGGListAdapter = null;
	/** 区别是那个页面跳转的值 1：商品 2：广告 */
	private int Numid = 0;

	/**
	 * 存放商品list
	 */
	private List<GoodsContentResponsePayload> mlist = null;
	/**
	 * 存放广告list
	 */
	private List<AdsResponsePayload> adslist = null;

	/**
	 * Holds the most recently started worker; each send overwrites it with a new thread.
	 */
	private Thread thread = null;

	/**
	 * Paging and filter values sent unchanged in both requests: start at index 0, ask for 100
	 * entries, state -1; no method in this class changes them.
	 */
	private int index = 0;
	private int count = 100;
	private int state = -1;

	/**
	 * What-codes shared by both workers and handlerlist; 10, 5011 and 5004 are also used as
	 * message codes, so these two must stay distinct from them.
	 */
	private final int GETMERCHANTPRODUCTSLISTACTION = 1;// 获取商家商品列表

	private final int GETMERCHANTADSLISTACTION = 2;// 获取商家广告列表

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faguanggao_gggl_spgl_examine);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:
			finish();
			break;
		default:
			break;
		}
	};

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, for example again after coming back from another screen, so the
		// list is requested anew each time the activity becomes visible; an ID other than 1 or 2
		// leaves the title as it was and sends nothing.
		Numid = getIntent().getExtras().getInt("ID");
		// 1：商品 2：广告
		switch (Numid) {
		case 1:
			include_yqz_text.setText("审核失败的兑换商品");
			// 发送获取商家商品列表异步请求
			sendGetMerchantProductByStatusAsyn();
			break;
		case 2:
			include_yqz_text.setText("审核失败的福豆广告");
			// 发送获取商家广告列表异步请求
			sendGetMerchantAdsByStatusAsyn();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		// mContext is handed to both adapters, which use it to inflate their rows.
		mContext = this;
		// 初始化mlist_data
		mlist = new ArrayList<GoodsContentResponsePayload>();
		// 广告
		adslist = new ArrayList<AdsResponsePayload>();

		mListView = (ListView) findViewById(R.id.spgl_success_listview);

		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
	}

	@Override
	protected void onResload() {

		// Jumps the scroll view back to the top and turns off its overscroll effect.
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);

	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}

	/**
	 * Created as a field while the activity is constructed on the main thread, so the no-argument
	 * Handler is bound to that thread's looper and handleMessage may touch views that the worker
	 * threads must not.
	 */
	private Handler handlerlist = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case GETMERCHANTPRODUCTSLISTACTION:// 商家商品
				// 初始化适配数据集
				mListAdapter = new MyListAdpter(mContext, mlist);

				mListView.setAdapter(mListAdapter);
				if (mlist.size() != 0) {
					nonebac.setVisibility(View.GONE);
				}
				break;
			// Expired login: the stored token is set to the empty string before the login screen
			// is opened.
			case 5011:
				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			// Shared failure path, sent when no reply came back, when ret is 500, or when the
			// reply could not be decoded into the response object.
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			case GETMERCHANTADSLISTACTION:// 广告
				// 广告适配数据集

				mGGListAdapter = new MyGGListAdpter(mContext, adslist);
				mListView.setAdapter(mGGListAdapter);
				if (adslist.size() != 0) {
					nonebac.setVisibility(View.GONE);
				}
				break;

			// The 5004 code that the workers send for any other ret value has no case of its own
			// and ends here, so nothing is shown for it.
			default:
				break;
			}
		}

	};

	/**
	 * 异步：发送获取商家商品列表接口请求
	 */
	public void sendGetMerchantProductByStatusAsyn() {
		// The request blocks on network I/O, so each call runs it on a new thread; its result
		// reaches the UI only through messages to handlerlist.
		thread = new Thread() {
			public void run() {
				getMerchantProductByStatusAction();
			}
		};
		thread.start();
	}

	/**
	 * 发送获取商家商品列表接口请求
	 */
	public void getMerchantProductByStatusAction() {
		// 创建获取商家商品列表接口请求对象
		GetMerchantProductByStatusRequest request = new GetMerchantProductByStatusRequest();

		// 设置认证消息头
		request.setAuthenticationToken(App.getInstance().getAut());

		// 设置获取商家商品接口请求参数
		GetMerchantProductByStatusRequestParameter parameter = new GetMerchantProductByStatusRequestParameter();
		parameter.setCount(count);
		parameter.setIndex(index);
		parameter.setState(state);
		request.setParameter(parameter);

		// 发送JSON请求并接收应答
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject jsonresponse = null;
		// If building or sending the request throws one of these exceptions, it is only printed
		// and jsonresponse stays null, which the check below turns into message 10.
		try {
			jsonresponse = sender.send(new JSONObject(
					request.toJSONString()));
		} catch (JSONException e) {

			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (jsonresponse != null) {
			try {
				// A JSONException while reading ret is only printed and no message is sent, so the
				// screen keeps whatever it showed before.
				int ret = (Integer) jsonresponse.get("ret");
				System.out.println("返回值：ret=" + ret);
				// Dispatch by ret: 0 decodes the payload and sends 1; 500 sends 10; 5011 sends
				// 5011; any other value, such as 42, sends 5004.
				if (ret == 0) {

					GetMerchantProductByStatusResponse response = new GetMerchantProductByStatusResponse();
					try {
						response.fromJSONString(jsonresponse.toString());
					} catch (ProtocolInvalidMessageException e) {

						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					GetMerchantProductByStatusResponsePayload payload = (GetMerchantProductByStatusResponsePayload) response
							.getPayload();
					// The field is assigned on the worker thread before the message is sent, and
					// the handler reads it later on the main thread when it builds the adapter.
					mlist = payload.getList();
					handlerlist
							.sendEmptyMessage(GETMERCHANTPRODUCTSLISTACTION);

				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else if (ret == 5011) {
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

	/** 商品列表适配器 */
	public class MyListAdpter extends BaseAdapter {

		private Context context;
		private List<GoodsContentResponsePayload> list;

		/**
		 * Keeps the list reference it was given, so getCount and getView always read the list that
		 * existed when the reply was handled.
		 */
		public MyListAdpter(Context context,
				List<GoodsContentResponsePayload> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Rows are not exposed through getItem; getView reads the list directly by position
			// instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are recycled: a row is inflated and its child views are looked up only once,
			// and later binds reuse the holder stored in the row's tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_audit, null);
				holder = new ViewHolder();
				holder.audit_head = (ImageView) convertView
						.findViewById(R.id.audit_head);
				holder.audit_name = (TextView) convertView
						.findViewById(R.id.audit_name);
				holder.audit_result = (TextView) convertView
						.findViewById(R.id.audit_result);
				holder.audit_time = (TextView) convertView
						.findViewById(R.id.audit_time);
				holder.audit_reason = (TextView) convertView
						.findViewById(R.id.audit_reason);
				holder.audit_reason_text = (TextView) convertView
						.findViewById(R.id.audit_reason_text);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			GoodsContentResponsePayload attribute = (GoodsContentResponsePayload) list
					.get(position);

			// The image comes from the item's home image address; the view named audit_time is
			// given the item's intro text rather than a time.
			ImageLoader.getInstance().displayImage(
					attribute.getHomeImage(), holder.audit_head, options);
			holder.audit_name.setText(attribute.getName());
			holder.audit_reason.setText(attribute.getReason());
			holder.audit_time.setText(attribute.getIntro());
			// Label, colour and visibility are set on every bind, so a recycled row never depends
			// on how it was left by its previous item.
			holder.audit_result.setText("审核失败");
			holder.audit_result.setVisibility(View.VISIBLE);
			holder.audit_reason_text.setVisibility(View.VISIBLE);
			holder.audit_reason.setVisibility(View.VISIBLE);

			holder.audit_result.setTextColor(getResources().getColor(
					R.color.red));

			return convertView;
		}

		private class ViewHolder {

			private ImageView audit_head;
			private TextView audit_name;
			private TextView audit_time;
			private TextView audit_result;
			private TextView audit_reason;
			private TextView audit_reason_text;
		}
	}

	/** 广告列表适配器 */
	public class MyGGListAdpter extends BaseAdapter {

		private Context context = null;
		private List<AdsResponsePayload> list = null;

		/**
		 * Same row layout and holder pattern as the goods adapter, bound from ad records instead
		 * of goods records.
		 */
		public MyGGListAdpter(Context mContext, List<AdsResponsePayload> list) {
			this.context = mContext;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// As in the goods adapter, getItem returns no object and binding reads the list by
			// position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_audit, null);
				holder = new ViewHolder();
				holder.audit_head = (ImageView) convertView
						.findViewById(R.id.audit_head);
				holder.audit_name = (TextView) convertView
						.findViewById(R.id.audit_name);
				holder.audit_result = (TextView) convertView
						.findViewById(R.id.audit_result);
				holder.audit_time = (TextView) convertView
						.findViewById(R.id.audit_time);
				holder.audit_reason = (TextView) convertView
						.findViewById(R.id.audit_reason);
				holder.audit_reason_text = (TextView) convertView
						.findViewById(R.id.audit_reason_text);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Each bind sets the failure label and its red colour again, because the row view may
			// be a recycled one.
			AdsResponsePayload data = list.get(position);

			holder.audit_result.setVisibility(View.VISIBLE);
			holder.audit_result.setText("审核失败");
			holder.audit_result.setTextColor(getResources().getColor(
					R.color.red));
			// ads carry no audit reason: the reason row stays hidden
			holder.audit_reason_text.setVisibility(View.GONE);
			holder.audit_reason.setVisibility(View.GONE);
			// The view named audit_time shows the ad description, and the name view shows the ad
			// title.
			holder.audit_time.setText(data.getAd_desc());
			holder.audit_name.setText(data.getAd_title());

			// Uses the full URL of the first image; a null or empty image list passes null to the
			// loader instead of indexing into it.
			ImageLoader.getInstance().displayImage(
					data.getImageList() == null || data.getImageList().isEmpty() ? null
							: data.getImageList().get(0).getFullurl(),
					holder.audit_head, options);

			return convertView;
		}

		private class ViewHolder {

			private ImageView audit_head;
			private TextView audit_name;
			private TextView audit_time;
			private TextView audit_result;
			private TextView audit_reason;
			private TextView audit_reason_text;
		}
	}

	/**
	 * 异步：发送获取商家广告列表接口请求
	 */
	public void sendGetMerchantAdsByStatusAsyn() {
		// Mirrors the goods request: a new thread per call, with results sent back only as
		// messages to handlerlist.
		thread = new Thread() {
			public void run() {
				getMerchantAdsByStatusAction();
			}
		};
		thread.start();
	}

	/**
	 * 发送获取商家广告列表接口请求
	 */
	public void getMerchantAdsByStatusAction() {
		// 创建获取商家广告列表接口请求对象
		GetMerchantAdsByStatusRequest request = new GetMerchantAdsByStatusRequest();

		// 设置认证消息头
		request.setAuthenticationToken(App.getInstance().getAut());

		// 设置获取商家广告接口请求参数
		GetMerchantAdsByStatusRequestParameter parameter = new GetMerchantAdsByStatusRequestParameter();
		// Uses the same fixed index, count and state values as the goods request.
		parameter.setCount(count);
		parameter.setIndex(index);
		parameter.setState(state);
		request.setParameter(parameter);

		// 发送JSON请求并接收应答
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject jsonresponse = null;
		// If building or sending the request throws, the exception is only printed and the null
		// reply below leads to message 10.
		try {
			jsonresponse = sender.send(new JSONObject(
					request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (jsonresponse != null) {
			try {
				// The ret codes are handled exactly as for goods; a JSONException while reading
				// ret sends no message at all.
				int ret = (Integer) jsonresponse.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {

					GetMerchantAdsByStatusResponse response = new GetMerchantAdsByStatusResponse();
					try {
						response.fromJSONString(jsonresponse.toString());
					} catch (ProtocolInvalidMessageException e) {

						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					GetMerchantAdsByStatusResponsePayload payload = (GetMerchantAdsByStatusResponsePayload) response
							.getPayload();
					// The payload's ad list replaces the field before the message is sent, so the
					// handler builds its adapter from this list.
					adslist = payload.getAdslist();
					handlerlist.sendEmptyMessage(GETMERCHANTADSLISTACTION);

				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else if (ret == 5011) {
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

}

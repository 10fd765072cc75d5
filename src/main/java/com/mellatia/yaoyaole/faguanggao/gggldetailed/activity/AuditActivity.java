/*
 * Shows a list of items still under review, either exchange goods or ads, chosen by the int extra
 * "ID" (1 or 2). onStart picks the branch, sets the title and starts a worker thread that sends a
 * JSON request carrying the stored auth token and fixed paging values, then decodes the reply. The
 * worker stores the decoded list in a field and posts a message code to handlerlist, which runs on
 * the main thread, builds the matching adapter and sets it on the single ListView. A 5011 reply
 * clears the token and opens the login screen, and codes 10 show a toast.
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

public class AuditActivity extends BaseActivity {

	/**
	 * Scrolled back to the top, with overscroll disabled, in onResload.
	 */
	private ScrollView fragkan_sv = null;

	private Context mContext = null;
	private ListView mListView = null;
	private MyListAdpter mListAdapter = null;
	private MyGGListAdpter mGGListAdapter = null;
	/**
	 * Read from the "ID" extra in onStart. Bundle.getInt gives 0 for a missing key, and 0 or any
	 * value other than 1 or 2 loads nothing and leaves the title as it was.
	 */
	private int Numid = 0;

	/**
	 * Replaced by the worker thread with the payload's list just before it posts message 1. The
	 * empty ArrayList from onInitData is what it holds until then.
	 */
	private List<GoodsContentResponsePayload> mlist = null;
	private List<AdsResponsePayload> adslist = null;

	/**
	 * Holds only the most recently started worker; each send call overwrites it.
	 */
	private Thread thread = null;
	/**
	 * Paging and filter values sent in both requests. Nothing in this class changes them, so every
	 * load asks for index 0, count 100, state 0.
	 */
	private int index = 0;
	private int count = 100;
	private int state = 0;
	/**
	 * Message codes for handlerlist, posted alongside the literal codes 10, 5011 and 5004.
	 */
	private final int GETMERCHANTPRODUCTSLISTACTION = 1;
	private final int GETMERCHANTADSLISTACTION = 2;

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
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs each time the activity becomes visible, so returning to it fires a new
		// request and replaces the adapter.
		Numid = getIntent().getExtras().getInt("ID");
		switch (Numid) {
		case 1:
			include_yqz_text.setText("审核中的兑换商品");
			sendGetMerchantProductByStatusAsyn();
			break;
		case 2:
			include_yqz_text.setText("审核中的福豆广告");
			sendGetMerchantAdsByStatusAsyn();
			break;
		}
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		// Adapters use this context to inflate their rows.
		mContext = this;
		mlist = new ArrayList<GoodsContentResponsePayload>();
		adslist = new ArrayList<AdsResponsePayload>();
		mListView = (ListView) findViewById(R.id.spgl_success_listview);
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);

	}

	@Override
	protected void onResload() {
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}

	// 获取用户兑换审核状态action
	public void sendGetMerchantProductByStatusAsyn() {
		// Network I/O runs on a separate thread because Android rejects network calls on the main
		// thread; results come back only through handlerlist.
		thread = new Thread() {
			@Override
			public void run() {
				getMerchantProductByStatusAction();
			}
		};
		thread.start();
	}

	public void getMerchantProductByStatusAction() {
		GetMerchantProductByStatusRequest request = new GetMerchantProductByStatusRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		GetMerchantProductByStatusRequestParameter parameter = new GetMerchantProductByStatusRequestParameter();
		parameter.setCount(count);
		parameter.setIndex(index);
		parameter.setState(state);
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			// If building or sending throws, the exception is printed and responseObject stays
			// null, which reaches the else branch that posts 10.
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e2) {
			e2.printStackTrace();
		} catch (ProtocolMissingFieldException e2) {
			e2.printStackTrace();
		}

		if (responseObject != null) {
			try {
				// A JSONException here, such as a missing "ret" key, is only printed below, so no
				// message is posted and the screen keeps its earlier contents.
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				// 0 means success and 5011 an expired login; every other code posts 5004.
				if (ret == 0) {
					GetMerchantProductByStatusResponse response = new GetMerchantProductByStatusResponse();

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

					GetMerchantProductByStatusResponsePayload payload = (GetMerchantProductByStatusResponsePayload) response.getPayload();
					// The field is assigned before the message is posted, so handleMessage reads
					// this new list rather than the earlier one.
					mlist = payload.getList();
					handlerlist.sendEmptyMessage(GETMERCHANTPRODUCTSLISTACTION);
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

	public void sendGetMerchantAdsByStatusAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				getMerchantAdsByStatusAction();
			}
		};
		thread.start();
	}

	public void getMerchantAdsByStatusAction() {
		GetMerchantAdsByStatusRequest request = new GetMerchantAdsByStatusRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		GetMerchantAdsByStatusRequestParameter parameter = new GetMerchantAdsByStatusRequestParameter();
		parameter.setCount(count);
		parameter.setIndex(index);
		parameter.setState(state);
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e2) {
			e2.printStackTrace();
		} catch (ProtocolMissingFieldException e2) {
			e2.printStackTrace();
		}

		if (responseObject != null) {
			try {
				// Same flow as the goods request, except that a ret of 500 is also mapped to
				// message 10.
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				if (ret == 0) {
					GetMerchantAdsByStatusResponse response = new GetMerchantAdsByStatusResponse();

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

					GetMerchantAdsByStatusResponsePayload payload = (GetMerchantAdsByStatusResponsePayload) response.getPayload();
					// Assigned before posting GETMERCHANTADSLISTACTION so the handler builds its
					// adapter from this list.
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

	/**
	 * Created with the no-argument constructor while the activity is being constructed on the main
	 * thread, so it is bound to the main looper and handleMessage may touch views.
	 */
	private Handler handlerlist = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETMERCHANTPRODUCTSLISTACTION:
				// A fresh adapter is built on every load instead of updating the old one, so it
				// always wraps the list the worker just stored.
				mListAdapter = new MyListAdpter(mContext, mlist);
				mListView.setAdapter(mListAdapter);
				// The empty-state view is hidden only for a non-empty list; an empty result leaves
				// its visibility unchanged.
				if (mlist.size() != 0) {
					nonebac.setVisibility(View.GONE);
				}

				break;
			case GETMERCHANTADSLISTACTION:
				mGGListAdapter = new MyGGListAdpter(mContext, adslist);
				mListView.setAdapter(mGGListAdapter);
				if (adslist.size() != 0) {
					nonebac.setVisibility(View.GONE);
				}

				break;
			case 10:
				// Used both for network or parse failures and for an ads reply of 500.
				showToast(getResources().getString(R.string.kong));
				break;
			case 5011:
				showToast("登录失效，请重新登录");
				// The token is cleared before login opens, so later requests do not send the
				// expired value. This activity is not finished.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			}
		}
	};

	/**
	 * Row adapter for ads under review, backed by the list reference passed in. Each row shows the
	 * title, the description in the time field, a fixed "审核中" label and the first image.
	 */
	public class MyGGListAdpter extends BaseAdapter {

		private Context context = null;

		private List<AdsResponsePayload> list = null;

		public MyGGListAdpter(Context context, List<AdsResponsePayload> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Always null, so callers must read rows from the backing list, not through getItem.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated only when there is no recycled view; its child views are
			// cached in a ViewHolder tag so recycled rows skip findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_audit, null);

				holder = new ViewHolder();
				holder.audit_head = (ImageView) convertView.findViewById(R.id.audit_head);
				holder.audit_name = (TextView) convertView.findViewById(R.id.audit_name);
				holder.audit_result = (TextView) convertView.findViewById(R.id.audit_result);
				holder.audit_time = (TextView) convertView.findViewById(R.id.audit_time);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			AdsResponsePayload attribute = list.get(position);
			holder.audit_name.setText(attribute.getAd_title());
			holder.audit_time.setText(attribute.getAd_desc());
			holder.audit_result.setText("审核中");
			holder.audit_result.setVisibility(View.VISIBLE);
			// Uses the full URL of the first image. A null or empty image list passes a null URI,
			// leaving ImageLoader to treat it as an empty URI under options.
			ImageLoader.getInstance().displayImage(attribute.getImageList() == null || attribute.getImageList().isEmpty() ? null
					: attribute.getImageList().get(0).getFullurl(),
					holder.audit_head, options);
			return convertView;
		}

		private class ViewHolder {
			private ImageView audit_head;
			private TextView audit_name;
			private TextView audit_result;
			private TextView audit_time;
		}
	}

	/**
	 * Row adapter for exchange goods under review, sharing the item_audit layout with the ads
	 * adapter. It shows name, intro, the fixed status label and the home image.
	 */
	public class MyListAdpter extends BaseAdapter {

		private Context context = null;

		private List<GoodsContentResponsePayload> list = null;

		public MyListAdpter(Context context, List<GoodsContentResponsePayload> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns null like the ads adapter; item ids are just positions.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Same holder caching as the ads adapter: inflate and tag once, then reuse the tag on
			// recycled rows.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_audit, null);

				holder = new ViewHolder();
				holder.audit_head = (ImageView) convertView.findViewById(R.id.audit_head);
				holder.audit_name = (TextView) convertView.findViewById(R.id.audit_name);
				holder.audit_result = (TextView) convertView.findViewById(R.id.audit_result);
				holder.audit_time = (TextView) convertView.findViewById(R.id.audit_time);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			GoodsContentResponsePayload attribute = list.get(position);
			// The home image value goes to ImageLoader as is, with no null or empty check here.
			ImageLoader.getInstance().displayImage(attribute.getHomeImage(), holder.audit_head, options);
			holder.audit_name.setText(attribute.getName());
			holder.audit_time.setText(attribute.getIntro());
			holder.audit_result.setText("审核中");
			holder.audit_result.setVisibility(View.VISIBLE);
			return convertView;
		}

		private class ViewHolder {
			private ImageView audit_head;
			private TextView audit_name;
			private TextView audit_result;
			private TextView audit_time;
		}
	}

}

/*
 * Shows a merchant's approved exchange goods, approved ads, or goods not yet bound, chosen by the
 * integer "ID" intent extra (1, 2 or 3) read in onStart. Each mode starts a background thread that
 * posts a JSON request with the auth token and reads the reply's "ret" code. On success the thread
 * stores the returned list in a field and messages handlerlist, which runs on the main thread and
 * installs the matching adapter. In mode 3 rows can be ticked: the adapter keeps the position map
 * isPostion, the gid list isShangPing and the running total Money in step. The confirm button
 * copies the gids and total into the App singleton, and onResload restores them from there.
 */
package com.mellatia.yaoyaole.faguanggao.gggldetailed.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.qualezo.yyl.protocol.GetNotBoundGoods.GetNotBoundGoodsRequest;
import com.qualezo.yyl.protocol.GetNotBoundGoods.GetNotBoundGoodsRequestParameter;
import com.qualezo.yyl.protocol.GetNotBoundGoods.GetNotBoundGoodsResponse;
import com.qualezo.yyl.protocol.GetNotBoundGoods.GetNotBoundGoodsResponsePayload;
import com.qualezo.yyl.protocol.GetNotBoundGoods.GoodsResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.CommonUtility;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 广告管理详细界面 审核成功的商品 或者广告
 * 
 * @Title: AuditSuccessActivity.java
 */
public class AuditSuccessActivity extends BaseActivity {
	private ScrollView fragkan_sv = null;
	private Context mContext = null;
	private ListView mListView = null;
	private MyListAdpter mListAdapter = null;
	private MyGGListAdpter mGGListAdapter = null;
	private BangListAdpter mbangListAdapter = null;
	private LinearLayout spgl_success_view = null;
	private TextView spgl_success_yuan = null;
	private TextView spgl_success_ok = null;
	/**
	 * Mode taken from the "ID" extra. The handler also reads it to tell not-bound goods (3) apart
	 * from approved goods, since both replies arrive as message 1.
	 */
	private int Numid = 0;
	/**
	 * Per-row tick state keyed by the row position as a string, holding "true" or "fales". A click
	 * ticks a row only when its value is exactly "fales", and any other value unticks it.
	 */
	private HashMap<String, Object> isPostion = null;
	private List<GoodsContentResponsePayload> mlist = null;
	/**
	 * Filled only by getNotBoundGoodsAction, so it stays null until a mode-3 reply arrives.
	 */
	private List<GoodsResponsePayload> blist = null;
	private List<AdsResponsePayload> adslist = null;
	// 金额
	private Double Money = 0.00;
	/**
	 * Gids of ticked not-bound goods in tick order. An untick removes the first equal entry.
	 */
	public ArrayList<String> isShangPing = null;
	public Double isShangPingjiage = null;
	/**
	 * Holds only the most recently started request thread, since each send method overwrites it.
	 */
	private Thread thread = null;
	/* 初始位置 */
	private int index = 0;
	// 获取数量
	private int count = 100;
	/**
	 * Status filter sent with the product and ad queries but not with the not-bound goods query.
	 * Like index and count it is never changed here, so each query asks only for the first 100
	 * records from position 0.
	 */
	private int state = 1;

	/**
	 * Message codes for handlerlist, used alongside the literal codes 10 (missing, unparsable or
	 * ret 500 reply), 5011 (token rejected) and 5004. Code 5004 falls to the default branch and
	 * shows nothing.
	 */
	private final int GETMERCHANTPRODUCTSLISTACTION = 1;
	private final int GETMERCHANTADSLISTACTION = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faguanggao_gggl_spgl_examine);
		init();
	}

	/**
	 * Confirm replaces the App-wide selection and total with this screen's and closes. Back closes
	 * without copying, so ticks made here are dropped.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.spgl_success_ok:
			App.getInstance().isShangPing.clear();
			App.getInstance().isShangPing.addAll(isShangPing);
			App.getInstance().isShangPingjiage = Money;
			finish();
			break;
		case R.id.include_yqz_back:
			this.finish();
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs each time the screen becomes visible, so returning to it re-sends the request and
		// rebuilds the adapter from the new list. An ID other than 1, 2 or 3 sends nothing and
		// sets no title.
		Numid = getIntent().getExtras().getInt("ID");
		switch (Numid) {
		case 1:
			include_yqz_text.setText("审核成功的兑换商品");
			sendGetMerchantProductByStatusAsyn();
			break;
		case 2:
			include_yqz_text.setText("审核成功的福豆广告");
			sendGetMerchantAdsByStatusAsyn();
			break;
		case 3:
			include_yqz_text.setText("审核成功的兑换商品");
			// Only mode 3 shows the total-and-confirm panel.
			spgl_success_view.setVisibility(View.VISIBLE);
			sendGetNotBoundGoodsAsyn();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		mContext = this;
		isShangPing = new ArrayList<String>();
		isPostion = new HashMap<String, Object>();
		mlist = new ArrayList<GoodsContentResponsePayload>();
		adslist = new ArrayList<AdsResponsePayload>();
		mListView = (ListView) findViewById(R.id.spgl_success_listview);
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		spgl_success_view = (LinearLayout) findViewById(R.id.spgl_success_view);
		spgl_success_yuan = (TextView) findViewById(R.id.spgl_success_yuan);
		spgl_success_ok = (TextView) findViewById(R.id.spgl_success_ok);
	}

	@Override
	protected void onResload() {
		if (App.getInstance().isShangPing.size() != 0) {
			isShangPing.addAll(App.getInstance().isShangPing);
			Money = App.getInstance().isShangPingjiage;
			spgl_success_yuan.setText(CommonUtility.DoubleToDouble2(Money) + "乐币");
		}
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		spgl_success_ok.setOnClickListener(this);
	}

	// 商品管理兑换商品列表
	public void sendGetMerchantProductByStatusAsyn() {
		// Network I/O runs off the main thread, and results come back only through handlerlist
		// messages.
		thread = new Thread() {
			@Override
			public void run() {
				getMerchantProductByStatusAction();
			}
		};
		thread.start();
	}

	/**
	 * Builds the request with the current auth token, count 100, index 0 and state 1, sends it and
	 * maps the reply. Ret 0 parses the payload into mlist and posts message 1. Ret 5011 posts
	 * 5011. Ret 500, a parse failure or no reply posts 10. Any other code posts 5004.
	 */
	public void getMerchantProductByStatusAction() {
		GetMerchantProductByStatusRequest request = new GetMerchantProductByStatusRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		GetMerchantProductByStatusRequestParameter parameter = new GetMerchantProductByStatusRequestParameter();
		/* 获取条数 */
		parameter.setCount(count);
		/* 初始位置 */
		parameter.setIndex(index);
		parameter.setState(state);
		request.setParameter(parameter);

		// 服务器地址
		String rootServiceUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(rootServiceUrl);
		JSONObject responseObject = null;
		try {
			// A JSON or missing-field error while building or sending the request leaves
			// responseObject null, which is reported as message 10 below.
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			int ret = -1;
			try {
				// If ret cannot be read, the JSONException is only printed and no message is
				// posted, so the list shown stays as it was.
				ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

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
					GetMerchantProductByStatusResponsePayload payload = (GetMerchantProductByStatusResponsePayload) response
							.getPayload();
					// mlist is replaced on this worker thread and read on the main thread only
					// after the message below is delivered.
					mlist = payload.getList();
					handlerlist.sendEmptyMessage(GETMERCHANTPRODUCTSLISTACTION);
				} else if (ret == 5011) {// Token 错误
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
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

	// 查询还未绑定的商品
	public void sendGetNotBoundGoodsAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				getNotBoundGoodsAction();
			}
		};
		thread.start();
	}

	/**
	 * Same flow as getMerchantProductByStatusAction but without a state filter. The result goes to
	 * blist and is posted as message 1, which the handler routes to the tickable adapter because
	 * Numid is 3.
	 */
	public void getNotBoundGoodsAction() {
		GetNotBoundGoodsRequest request = new GetNotBoundGoodsRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		GetNotBoundGoodsRequestParameter parameter = new GetNotBoundGoodsRequestParameter();
		/* 获取条数 */
		parameter.setCount(count);
		/* 初始位置 */
		parameter.setIndex(index);

		request.setParameter(parameter);

		// 服务器地址
		String rootServiceUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(rootServiceUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			int ret = -1;
			try {
				ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				if (ret == 0) {
					GetNotBoundGoodsResponse response = new GetNotBoundGoodsResponse();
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
					GetNotBoundGoodsResponsePayload payload = (GetNotBoundGoodsResponsePayload) response
							.getPayload();
					blist = payload.getList();
					handlerlist.sendEmptyMessage(GETMERCHANTPRODUCTSLISTACTION);
				} else if (ret == 5011) {// Token 错误
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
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

	// 广告管理广告列表
	public void sendGetMerchantAdsByStatusAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				getMerchantAdsByStatusAction();
			}
		};
		thread.start();
	}

	/**
	 * Same flow for ads. The list comes from getAdslist into adslist, and success posts message 2.
	 * Ret 500 is tested before 5011 here, which gives the same outcome as in the other two
	 * methods.
	 */
	public void getMerchantAdsByStatusAction() {
		GetMerchantAdsByStatusRequest request = new GetMerchantAdsByStatusRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		GetMerchantAdsByStatusRequestParameter parameter = new GetMerchantAdsByStatusRequestParameter();
		/* 获取条数 */
		parameter.setCount(count);
		/* 初始位置 */
		parameter.setIndex(index);
		parameter.setState(state);
		request.setParameter(parameter);

		// 服务器地址
		String rootServiceUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(rootServiceUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			int ret = -1;
			try {
				ret = (Integer) responseObject.get("ret");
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
					GetMerchantAdsByStatusResponsePayload payload = (GetMerchantAdsByStatusResponsePayload) response
							.getPayload();
					adslist = payload.getAdslist();
					handlerlist.sendEmptyMessage(GETMERCHANTADSLISTACTION);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else if (ret == 5011) {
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
	 * 审核成功商品列表的适配器
	 * 
	 * 
	 */
	public class MyListAdpter extends BaseAdapter {
		private Context context = null;
		private List<GoodsContentResponsePayload> list = null;

		/**
		 * Keeps a reference to the given list. The handler builds a new adapter for each reply
		 * instead of updating this list.
		 */
		public MyListAdpter(Context context,
				List<GoodsContentResponsePayload> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			return this.list.size();
		}

		/**
		 * getItem returns null and ids are positions, so rows must be read from the list directly.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			ViewHolder holder = null;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.item_audit, null);
				holder = new ViewHolder();
				holder.audit_head = (ImageView) view
						.findViewById(R.id.audit_head);
				holder.audit_name = (TextView) view
						.findViewById(R.id.audit_name);
				holder.audit_result = (TextView) view
						.findViewById(R.id.audit_result);
				holder.audit_time = (TextView) view
						.findViewById(R.id.audit_time);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			GoodsContentResponsePayload attr = list.get(position);
			ImageLoader.getInstance().displayImage(attr.getHomeImage(),
					holder.audit_head, options);
			holder.audit_name.setText(attr.getName());
			holder.audit_time.setText(attr.getIntro());
			holder.audit_result.setText("审核成功");
			holder.audit_result.setVisibility(View.VISIBLE);

			return view;
		}

		private class ViewHolder {
			private ImageView audit_head;
			private TextView audit_name;
			private TextView audit_time;
			private TextView audit_result;
		}
	}

	/**
	 * 未绑定商品列表的适配器，可勾选商品
	 * 
	 * 
	 */
	public class BangListAdpter extends BaseAdapter {
		private Context context = null;
		private List<GoodsResponsePayload> list = null;

		public BangListAdpter(Context context, List<GoodsResponsePayload> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			return this.list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			ViewHolder holder = null;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.item_audit_success, null);
				holder = new ViewHolder();
				holder.audit_head = (ImageView) view
						.findViewById(R.id.audit_head);
				holder.audit_name = (TextView) view
						.findViewById(R.id.audit_name);
				holder.audit_check = (ImageView) view
						.findViewById(R.id.audit_check);
				holder.audit_yinyuan = (TextView) view
						.findViewById(R.id.audit_yinyuan);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// Final copy so the click listener below updates the icon of this row's own views.
			final ViewHolder viewHolder = holder;

			final GoodsResponsePayload attr = list.get(position);
			holder.audit_yinyuan.setText(attr.getPrice()+"");
			ImageLoader.getInstance().displayImage(attr.getHomeImage(),
					holder.audit_head, options);
			holder.audit_name.setText(attr.getName());
			try {
				if (TextUtils.equals(isPostion.get(position + "").toString(),
						"true")) {
					holder.audit_check.setImageResource(R.drawable.jyy_check_p);
				} else {
					holder.audit_check.setImageResource(R.drawable.jyy_check_n);
				}
			} catch (Exception e) {
				holder.audit_check.setImageResource(R.drawable.jyy_check_n);
			}

			// A new listener replaces the old one on every bind, so a recycled row always toggles
			// its current position.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						GoodsResponsePayload attrs = list.get(position);
						// Ticking adds the price to Money and the gid to isShangPing, and
						// unticking does the reverse. Example: ticking prices 12.5 and 7.5 gives
						// 20.0, and unticking the first leaves 7.5.
						if (TextUtils.equals(
								isPostion.get(position + "").toString(),
								"fales")) {
							viewHolder.audit_check
									.setImageResource(R.drawable.jyy_check_p);
							Money = Money + attrs.getPrice();
							isShangPing.add(attrs.getGid());
							isPostion.put(position + "", "true");
						} else {
							viewHolder.audit_check
									.setImageResource(R.drawable.jyy_check_n);
							Money = Money - attrs.getPrice();
							isShangPing.remove(attrs.getGid());
							isPostion.put(position + "", "fales");
						}
						// The total label is refreshed after either branch.
						spgl_success_yuan.setText(CommonUtility
								.DoubleToDouble2(Money) + "乐币");
					} catch (Exception e) {
					}
				}
			});
			return view;
		}

		private class ViewHolder {
			private ImageView audit_head;
			private TextView audit_name;
			private TextView audit_yinyuan;
			private ImageView audit_check;
		}
	}

	/**
	 * 广告列表的适配器
	 * 
	 * 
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
			return this.list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			ViewHolder holder = null;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.item_audit, null);
				holder = new ViewHolder();
				holder.audit_head = (ImageView) view
						.findViewById(R.id.audit_head);
				holder.audit_name = (TextView) view
						.findViewById(R.id.audit_name);
				holder.audit_result = (TextView) view
						.findViewById(R.id.audit_result);
				holder.audit_time = (TextView) view
						.findViewById(R.id.audit_time);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			AdsResponsePayload attr = list.get(position);
			holder.audit_name.setText(attr.getAd_title());
			holder.audit_time.setText(attr.getAd_desc());
			holder.audit_result.setText("审核成功");
			holder.audit_result.setVisibility(View.VISIBLE);

			// Uses the first entry of the image list, or passes null when the list is null or
			// empty.
			ImageLoader.getInstance().displayImage(
					attr.getImageList() == null || attr.getImageList().isEmpty() ? null
							: attr.getImageList().get(0).getFullurl(),
					holder.audit_head, options);

			return view;
		}

		private class ViewHolder {
			private ImageView audit_head;
			private TextView audit_name;
			private TextView audit_time;
			private TextView audit_result;
		}
	}

	/**
	 * Created in a field initializer on the main thread, so messages from the worker threads are
	 * handled on the main thread, where views may be touched.
	 */
	private Handler handlerlist = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETMERCHANTPRODUCTSLISTACTION:
				// Mode 3 first builds isPostion for blist, and with no saved selection every row
				// is "fales". Otherwise each saved gid is compared with every row. A match marks
				// "true", while a non-match marks "fales" only if the row is not already "true",
				// so a later gid cannot clear an earlier match. Example: saved [A, B] and rows [A,
				// B] give 0 true and 1 fales on the pass for A; the pass for B keeps 0 and sets 1
				// true.
				if (Numid == 3) {
					if (isShangPing.size() == 0) {
						for (int i = 0; i < blist.size(); i++) {
							isPostion.put(i + "", "fales");
						}
					} else {
						for (int i = 0; i < isShangPing.size(); i++) {
							for (int j = 0; j < blist.size(); j++) {
								try {
									String id = blist.get(j).getGid();
									if (TextUtils.equals(isShangPing.get(i), id)) {
										isPostion.put(j + "", "true");
									} else {
										if (TextUtils.equals(isPostion.get(j
												+ "").toString(), "true")) {
										} else {
											isPostion.put(j + "", "fales");
										}
									}
								} catch (Exception e) {
									// A missing entry makes toString throw on the first
									// comparison, and the row is then marked "fales".
									isPostion.put(j + "", "fales");
								}
							}
						}
					}

					mbangListAdapter = new BangListAdpter(mContext, blist);
					mListView.setAdapter(mbangListAdapter);
					// The empty-list placeholder is hidden only when rows exist. With an empty
					// list it is left as it was.
					if (blist.size() != 0) {
						nonebac.setVisibility(View.GONE);
					}
				} else {
					mListAdapter = new MyListAdpter(mContext, mlist);
					mListView.setAdapter(mListAdapter);
					if (mlist.size() != 0) {
						nonebac.setVisibility(View.GONE);
					}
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
				showToast(getResources().getString(R.string.kong));
				break;
			case 5011:// Token 错误
				showToast("登录失效，请重新登录");
				// Clears the stored token before opening the login screen, so later requests carry
				// an empty token until the user signs in again.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			default:
				break;
			}
		}
	};
}

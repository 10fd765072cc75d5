/*
 * Shows a merchant's ad-management page: a header with name, logo, a count and three badge icons,
 * plus a three-row menu whose rows open screens or show a not-ready toast. onStart first fills the
 * header from values cached in App, then, if a login token exists, fetches fresh merchant content
 * on a worker thread. getYYLUserInfoAction stores the response in payload and the badge fields,
 * caches it back into App, and posts to handlerlist, which updates the views and refreshes the
 * list rows that read payload's order counts. The views looked up in onInitData must exist before
 * onStart or any message runs.
 */
package com.mellatia.yaoyaole.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetMerchantContent.GetMerchantContentRequest;
import com.qualezo.yyl.protocol.GetMerchantContent.GetMerchantContentRequestParameter;
import com.qualezo.yyl.protocol.GetMerchantContent.GetMerchantContentResponse;
import com.qualezo.yyl.protocol.GetMerchantContent.GetMerchantContentResponsePayload;
import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.faguanggao.gggl.activity.FieldExchangeActivity;
import com.mellatia.yaoyaole.faguanggao.gggl.activity.SjTqActivity;
import com.mellatia.yaoyaole.faguanggao.gggl.activity.YyGgActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * @Description:广告管理
 */
public class GuangGaoGLFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	private ScrollView fragkan_sv = null;
	private ListView mListView = null;
	private ListAdpter mAdpter = null;
	private ImageView gltouxiang = null, glimg1 = null, glimg2 = null,
			glimg3 = null;
	private TextView glname = null, glyy = null, gljz = null, gljj = null,
			gl_yinyuan = null, gl_zhitou = null, gl_jinjia = null;
	/**
	 * Menu rows; the adapter's count is this array's length, and image shares its index, so row i
	 * shows title[i] with image[i].
	 */
	private String[] title = { "现场兑换", "邮寄兑换", "商家特权" };
	private int image[] = { R.drawable.fgg_gl_xianchang,
			R.drawable.fgg_gl_youji, R.drawable.fgg_gl_shangjia,
			R.drawable.fgg_gl_kehu, R.drawable.fgg_gl_shuju };
	/**
	 * Badge flags copied from the latest response on the worker thread and read by handlerlist; 1
	 * shows the matching badge, any other value hides it.
	 */
	private int vip = 0, silver = 0, golden = 0;
	private Thread thread = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_guanggaogl, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Without a network no cached value is shown and nothing is fetched; only the toast
		// appears.
		if (NetUtil.checkNet(getActivity())) {
			// The fetch runs only when a login token is cached; the 5011 branch of handlerlist
			// clears the token and calls onStart again, so that second pass skips the request and
			// only redraws cached values.
			if (!TextUtils.isEmpty(App.getInstance().getAut())) {
				sendGetYYLUserInfoAsyn();
			}
			if(!TextUtils.isEmpty(App.getInstance().getMerchantName()))
			{
				glname.setText(App.getInstance().getMerchantName()
						);
			}
			if(!TextUtils.isEmpty(App.getInstance().getMerchantHeadUrl()))
			{
				ImageLoader.getInstance().displayImage(
						App.getInstance().getMerchantHeadUrl(), gltouxiang,
						options);
			}
			if(!TextUtils.isEmpty(App.getInstance().getMerchantFuDou()))
			{
				glyy.setText(App.getInstance().getMerchantFuDou());
			}
			if(!TextUtils.isEmpty(App.getInstance().getMerchantVIP()))
			{
				// This local shadows the field of the same name; the cached string comes from
				// String.valueOf of the int flag, so "1" shows glimg1 and "0" hides it. The
				// pairing VIP to glimg1, golden to glimg3, silver to glimg2 matches handlerlist.
				int vip=Integer.valueOf(App.getInstance().getMerchantVIP());
				if (vip == 1) {
					glimg1.setVisibility(View.VISIBLE);
				} else {
					glimg1.setVisibility(View.GONE);
				}
			}
			if(!TextUtils.isEmpty(App.getInstance().getMerchantJinBi()))
			{
				int golden=Integer.valueOf(App.getInstance().getMerchantJinBi());
				if (golden == 1) {
					glimg3.setVisibility(View.VISIBLE);
				} else {
					glimg3.setVisibility(View.GONE);
				}
			}
			if(!TextUtils.isEmpty(App.getInstance().getMerchantYinYuan()))
			{
				int silver=Integer.valueOf(App.getInstance().getMerchantYinYuan());
				if (silver == 1) {
					glimg2.setVisibility(View.VISIBLE);
				} else {
					glimg2.setVisibility(View.GONE);
				}
			}
		
		} else {
			showToast("没有网络,请稍后再试");
		}
	}

	@Override
	protected void onInitData() {
		// Every view is found through the hosting activity rather than this fragment's own view,
		// so these ids must be unique in the activity's whole view tree.
		initHeader();
		fragkan_sv = (ScrollView) getActivity().findViewById(R.id.fragkan_sv);
		mListView = (ListView) getActivity().findViewById(R.id.gl_listview);
		gltouxiang = (ImageView) getActivity().findViewById(R.id.gltouxiang);
		glimg1 = (ImageView) getActivity().findViewById(R.id.glimg1);
		glimg2 = (ImageView) getActivity().findViewById(R.id.glimg2);
		glimg3 = (ImageView) getActivity().findViewById(R.id.glimg3);
		glyy = (TextView) getActivity().findViewById(R.id.glyy);
		glname = (TextView) getActivity().findViewById(R.id.glname);
		gljz = (TextView) getActivity().findViewById(R.id.gljz);
		gljj = (TextView) getActivity().findViewById(R.id.gljj);
		gl_yinyuan = (TextView) getActivity().findViewById(R.id.gl_yinyuan);
		gl_zhitou = (TextView) getActivity().findViewById(R.id.gl_zhitou);
		gl_jinjia = (TextView) getActivity().findViewById(R.id.gl_jinjia);
	}

	@Override
	protected void onResload() {
		// A new adapter is built on each call; its rows read payload directly, so they show 0笔
		// until a response arrives.
		mAdpter = new ListAdpter(getActivity());
		mListView.setAdapter(mAdpter);
		// Starts the outer ScrollView at the top; handlerlist scrolls back there after each update
		// too.
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
		fragkan_sv.smoothScrollTo(0, 0);
	}

	@Override
	protected void setMyViewClick() {
		mListView.setOnItemClickListener(this);
		// Passing this as a View.OnClickListener routes all three links to onClick, so
		// BaseFragment must implement that interface.
		gl_yinyuan.setOnClickListener(this);
		gl_zhitou.setOnClickListener(this);
		gl_jinjia.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gl_yinyuan:
			openActivity(YyGgActivity.class);
			break;
		case R.id.gl_zhitou:
			showToast("功能正在研发中...");
			break;
		case R.id.gl_jinjia:
			showToast("功能正在研发中...");
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Switches on the drawable id at the tapped index, not the index itself. The adapter has
		// three rows, so only positions 0 to 2 arise and the last two cases match only if title
		// grows.
		switch (image[position]) {
		case R.drawable.fgg_gl_xianchang:
			openActivity(FieldExchangeActivity.class);
			break;
		case R.drawable.fgg_gl_youji:
			showToast("功能正在研发中...");
			break;
		case R.drawable.fgg_gl_shangjia:
			openActivity(SjTqActivity.class);
			break;
		case R.drawable.fgg_gl_kehu:
			showToast("功能正在研发中...");
			break;
		case R.drawable.fgg_gl_shuju:
			showToast("功能正在研发中...");
			break;
		}
	}

	/**
	 * Adapter over title that reuses row views through a ViewHolder kept as each view's tag.
	 */
	protected class ListAdpter extends BaseAdapter {
		private Context context;

		public ListAdpter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return title.length;
		}

		@Override
		public Object getItem(int position) {
			return title[position];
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
						R.layout.item_guanggaogl, null);
				holder = new ViewHolder();
				holder.gg_text = (TextView) convertView
						.findViewById(R.id.gg_text);
				holder.gg_image = (TextView) convertView
						.findViewById(R.id.gg_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Row 0 shows the spot-order count and row 1 the mail-order count, both 0 while
			// payload is null; a payload whose getSpotOrderCount() is 3 gives 3笔. Other rows clear
			// the text so a recycled view does not keep an old count.
			if (position == 0) {
				holder.gg_image.setText((payload == null ? 0 : payload.getSpotOrderCount()) + "笔");
			} else if (position == 1) {
				holder.gg_image.setText((payload == null ? 0 : payload.getMailOrderCount()) + "笔");
			} else {
				holder.gg_image.setText("");
			}
			holder.gg_text.setText(title[position]);
			// The row's image is drawn at the left of its text.
			holder.gg_text.setCompoundDrawablesWithIntrinsicBounds(
					image[position], 0, 0, 0);
			return convertView;
		}

		private class ViewHolder {
			private TextView gg_text, gg_image;
		}
	}

	/**
	 * Built when the fragment is constructed, and with no Looper argument it binds to that
	 * thread's looper; messages sent from the worker thread are handled there, where views may be
	 * touched.
	 */
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Success path: the worker sets payload and the badge fields before sending this
			// message, so payload is non-null here. glyy shows the ad count, the same value cached
			// in App as FuDou.
			case USERLOGINREQUEST:
				glname.setText(payload.getName()
						);
				ImageLoader.getInstance().displayImage(payload.getLogo(),
						gltouxiang, options);
				glyy.setText(String.valueOf(payload.getAdsCount()));
				mAdpter.notifyDataSetChanged();
				if (vip == 1) {
					glimg1.setVisibility(View.VISIBLE);
				} else {
					glimg1.setVisibility(View.GONE);
				}
				if (silver == 1) {
					glimg2.setVisibility(View.VISIBLE);
				} else {
					glimg2.setVisibility(View.GONE);
				}

				if (golden == 1) {
					glimg3.setVisibility(View.VISIBLE);
				} else {
					glimg3.setVisibility(View.GONE);
				}
				fragkan_sv.smoothScrollTo(0, 0);
				break;
			// Code 10 covers a null response, an unparsable body and ret 500; the activity check
			// keeps it from reading resources once the fragment is detached.
			case 10:
				if (getActivity() != null) {
					showToast(getActivity().getResources().getString(
							R.string.kong));
				}
				break;
			// Expired login: clearing the token and calling onStart again redraws cached values
			// without refetching.
			case 5011:
				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");
				onStart();
				break;
			}

		};
	};

	/**
	 * A new thread is started on each call; the field keeps only the latest one and nothing joins
	 * or stops it.
	 */
	public void sendGetYYLUserInfoAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				getYYLUserInfoAction();
			}
		};
		thread.start();
	}

	GetMerchantContentResponsePayload payload = null;

	/**
	 * Runs on the worker thread and reports only through handlerlist. A send exception leaves
	 * responseObject null, which ends in message 10.
	 */
	public void getYYLUserInfoAction() {
		GetMerchantContentRequest request = new GetMerchantContentRequest();
		GetMerchantContentRequestParameter parameter = new GetMerchantContentRequestParameter();

		request.setAuthenticationToken(App.getInstance().getAut());
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender
					.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e1) {
			e1.printStackTrace();
		}
		if (responseObject != null) {
			int ret = 0;
			try {
				// ret picks the outcome: 0 parses the payload, 5011 sends 5011, 500 sends 10, and
				// any other code sends 5004, which handleMessage has no case for, so nothing is
				// shown.
				ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：" + "ret=" + ret);
				if (ret == 0) {
					GetMerchantContentResponse response = new GetMerchantContentResponse();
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
					// The badge fields are written before the message is posted, so the handler
					// reads the new values.
					payload = (GetMerchantContentResponsePayload) response.getPayload();
					vip = payload.getVip();
					silver = payload.getSilver();
					golden = payload.getGolden();
					// Caches the response in App as strings so the next onStart can show it before
					// the fetch returns; the FuDou, ZhiTou and JingJia entries all take
					// getAdsCount().
					App.getInstance().setMerchantHeadUrl(payload.getLogo());
					App.getInstance().setMerid(payload.getMerid());
					App.getInstance().setMerchantName(payload.getName()
							);
					App.getInstance().setMerchantVIP(String.valueOf(payload.getVip()));
					App.getInstance().setMerchantJinBi(String.valueOf(payload.getGolden()));
					App.getInstance().setMerchantYinYuan(String.valueOf(payload.getSilver()));
					App.getInstance().setMerchantFuDou(String.valueOf(payload.getAdsCount()));
					App.getInstance().setMerchantZhiTou(String.valueOf(payload.getAdsCount()));
					App.getInstance().setMerchantJingJia(String.valueOf(payload.getAdsCount()));
					handlerlist.sendEmptyMessage(USERLOGINREQUEST);
				} else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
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
	 * Message code for a successful fetch; a final field with a constant initializer is a
	 * compile-time constant, so it can serve as a case label.
	 */
	private final int USERLOGINREQUEST = 1;
	private final int USERLOGINREQUESTFAILE = 2;
}

/*
 * Personal-centre tab: it shows the user's avatar, name, phone and two balances, and links to the
 * profile sub-screens. Every onStart checks the auth token held in the shared App singleton and
 * shows either the login entry or the logged-in panel. When logged in, it first shows the values
 * already cached in App. It then starts a worker thread that fetches user info, copies every
 * payload field into App and posts a result code to handlerlist. handlerlist repaints the views on
 * the main thread or shows an error. Most click targets need a token and otherwise open the login
 * screen.
 */
package com.mellatia.yaoyaole.fragment.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetYYLUserInfo.GetYYLUserInfoRequest;
import com.qualezo.yyl.protocol.GetYYLUserInfo.GetYYLUserInfoRequestParameter;
import com.qualezo.yyl.protocol.GetYYLUserInfo.GetYYLUserInfoResponse;
import com.qualezo.yyl.protocol.GetYYLUserInfo.GetYYLUserInfoResponsePayload;
import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.fragment.home.lebi.MyLeBiActivity;
import com.mellatia.yaoyaole.geren.pager.GeRenGanEnActivity;
import com.mellatia.yaoyaole.geren.pager.GeRenGuanYuActivity;
import com.mellatia.yaoyaole.geren.pager.GeRenJinBiActivity;
import com.mellatia.yaoyaole.geren.pager.GeRenRenZhengActivity;
import com.mellatia.yaoyaole.geren.pager.GeRenSheZhiActivity;
import com.mellatia.yaoyaole.geren.pager.GeRenYinYuanActivity;
import com.mellatia.yaoyaole.geren.pager.GeRenZiLiaoActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.NetUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GeRenFragment extends BaseFragment implements View.OnClickListener {

	private ScrollView fragkan_sv = null;

	private TextView frag_geren_denglu = null;
	private RelativeLayout frag_geren_ziliao = null;

	private ImageView frag_geren_image = null;
	private TextView frag_geren_name = null;
	private TextView frag_geren_zhanghao = null;

	private RelativeLayout frag_geren_renzheng = null;
	private RelativeLayout frag_geren_ganen = null;
	private RelativeLayout frag_geren_yinyuan = null;
	private TextView frag_geren_yinyuan_num = null;

	private RelativeLayout frag_geren_jinbi = null;
	private TextView frag_geren_jinbi_num = null;
	private RelativeLayout frag_geren_shezhi = null;
	private RelativeLayout frag_geren_guanyu = null;
	/**
	 * Logged-in panel; onIsdenglu keeps exactly one of it and frag_geren_denglu visible and
	 * enabled.
	 */
	private RelativeLayout frag_geren_yidenglu;
	/**
	 * Holds the most recently started fetch thread; each onStart with a token replaces it with a
	 * new one.
	 */
	private Thread thread = null;
	/**
	 * Same value as the case 1 branch in handlerlist, which is sent after a successful fetch.
	 */
	private final int USERLOGINREQUEST = 1;
	private final int USERLOGINREQUESTFAILE = 2;

	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Re-reads the App values the worker has just stored, so the avatar, name and balances
			// show fresh data.
			case 1:
				if (!TextUtils.isEmpty(App.getInstance().getHeadUrl())) {
					ImageLoader.getInstance().displayImage(
							App.getInstance().getHeadUrl(),
							frag_geren_image, options);
				}

				frag_geren_name.setText(App.getInstance().getNickname());
				if (!TextUtils.isEmpty(App.getInstance().getYinyuan())) {
					frag_geren_yinyuan_num.setText(String
							.valueOf(App.getInstance().getYinyuan()));
				}
				if (!TextUtils.isEmpty(App.getInstance().getJinbi())) {
					// Parsed as a double and printed back, so a stored "12" is shown as "12.0" and
					// "3.5" stays "3.5".
					frag_geren_jinbi_num.setText(String
							.valueOf(Double.valueOf(App.getInstance().getJinbi())));
				}
				break;
			// The server reported an expired token. Clearing it makes onIsdenglu, run through
			// onStart, switch the screen to the logged-out layout, and the login screen opens.
			case 5011:
				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				onStart();
				break;
			case 5004:
			// Both codes show the same string resource; the null check skips the toast when the
			// fragment is no longer attached.
			case 10:
				if (getActivity() != null) {
					showToast(getActivity().getResources().getString(
							R.string.kong));
				}
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater
				.inflate(R.layout.fragwo, container, false);
		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected void onInitData() {
		initHeader();
		// Views are looked up in the activity's tree, so the fragment's layout must already be
		// attached when this runs.
		fragkan_sv = (ScrollView) getActivity().findViewById(R.id.fragkan_sv);
		frag_geren_ziliao = (RelativeLayout) getActivity().findViewById(
				R.id.frag_geren_ziliao);
		frag_geren_image = (ImageView) getActivity().findViewById(
				R.id.frag_geren_image);
		frag_geren_name = (TextView) getActivity().findViewById(
				R.id.frag_geren_name);
		frag_geren_zhanghao = (TextView) getActivity().findViewById(
				R.id.frag_geren_zhanghao);
		frag_geren_renzheng = (RelativeLayout) getActivity().findViewById(
				R.id.frag_geren_renzheng);
		frag_geren_ganen = (RelativeLayout) getActivity().findViewById(
				R.id.frag_geren_ganen);
		frag_geren_yinyuan = (RelativeLayout) getActivity().findViewById(
				R.id.frag_geren_yinyuan);
		frag_geren_yinyuan_num = (TextView) getActivity().findViewById(
				R.id.frag_geren_yinyuan_num);
		frag_geren_jinbi = (RelativeLayout) getActivity().findViewById(
				R.id.frag_geren_jinbi);
		frag_geren_jinbi_num = (TextView) getActivity().findViewById(
				R.id.frag_geren_jinbi_num);
		frag_geren_shezhi = (RelativeLayout) getActivity().findViewById(
				R.id.frag_geren_shezhi);
		frag_geren_guanyu = (RelativeLayout) getActivity().findViewById(
				R.id.frag_geren_guanyu);
		frag_geren_denglu = (TextView) getActivity().findViewById(
				R.id.frag_geren_denglu);
		frag_geren_yidenglu = (RelativeLayout) getActivity().findViewById(
				R.id.frag_geren_yidenglu);
	}

	@Override
	public void onResume() {
		super.onResume();
		System.out.println("onresumenaut:"
				+ !TextUtils.isEmpty(App.getInstance().getAut()));
	}

	@Override
	protected void onResload() {
		// Returns the scroll view to the top and turns off the overscroll glow.
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs each time the tab becomes visible, so coming back from login or logout redraws the
		// state and fetches again.
		onIsdenglu();
	}

	private void onIsdenglu() {
		// An empty or null token means logged out; both balances show the placeholder "0.00".
		if (TextUtils.isEmpty(App.getInstance().getAut())) {
			frag_geren_denglu.setVisibility(View.VISIBLE);
			frag_geren_yidenglu.setVisibility(View.GONE);
			frag_geren_denglu.setEnabled(true);
			frag_geren_yidenglu.setEnabled(false);
			frag_geren_yinyuan_num.setText("0.00");
			frag_geren_jinbi_num.setText("0.00");
			System.out.println("xxxxxxxxxxxxxxxxxxxxxxxx");
			System.out.println("aut:" + App.getInstance().getAut());
		} else {
			frag_geren_denglu.setVisibility(View.GONE);
			frag_geren_yidenglu.setVisibility(View.VISIBLE);
			frag_geren_denglu.setEnabled(false);
			frag_geren_yidenglu.setEnabled(true);
			// The fetch is asynchronous: the cached values below appear at once, and handler case
			// 1 repaints them when the response arrives.
			if (NetUtil.checkNet(getActivity())) {
				sendGetYYLUserInfoAsyn();
			} else {
				showToast("没有网络,请稍后再试");
			}
			if (!TextUtils.isEmpty(App.getInstance().getNickname())) {
				frag_geren_name.setText(App.getInstance().getNickname());
			}
			if (!TextUtils.isEmpty(App.getInstance().getPhonenum())) {
				frag_geren_zhanghao.setText(App.getInstance().getPhonenum());
			}
			if (!TextUtils.isEmpty(App.getInstance().getHeadUrl())) {
				ImageLoader.getInstance().displayImage(
						App.getInstance().getHeadUrl(),
						frag_geren_image, options);
			}

			if (!TextUtils.isEmpty(App.getInstance().getYinyuan())) {
				frag_geren_yinyuan_num.setText(String.valueOf(App.getInstance()
						.getYinyuan()));
			}
			if (!TextUtils.isEmpty(App.getInstance().getJinbi())) {
				frag_geren_jinbi_num.setText(String.valueOf(Double.valueOf(App
						.getInstance().getJinbi())));
			}
		}
	}

	@Override
	protected void setMyViewClick() {
		frag_geren_denglu.setOnClickListener(this);
		frag_geren_ziliao.setOnClickListener(this);
		frag_geren_renzheng.setOnClickListener(this);
		frag_geren_ganen.setOnClickListener(this);
		frag_geren_yinyuan.setOnClickListener(this);
		frag_geren_jinbi.setOnClickListener(this);
		frag_geren_shezhi.setOnClickListener(this);
		frag_geren_guanyu.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frag_geren_renzheng:
			if (!TextUtils.isEmpty(App.getInstance().getAut())) {
				openActivity(GeRenRenZhengActivity.class);
			} else {
				openActivity(LoginActivity.class);
			}
			break;
		case R.id.frag_geren_yinyuan:
			if (!TextUtils.isEmpty(App.getInstance().getAut())) {
				openActivity(GeRenYinYuanActivity.class);
			} else {
				openActivity(LoginActivity.class);
			}
			break;
		case R.id.frag_geren_jinbi:
			if (!TextUtils.isEmpty(App.getInstance().getAut())) {
				// VIP level is compared as the string "9", and TextUtils.equals also accepts a
				// null level. Level 9 goes to MyLeBiActivity and every other level goes to
				// GeRenJinBiActivity.
				if (TextUtils.equals(App.getInstance().getVipLevel(), "9")) {
					openActivity(MyLeBiActivity.class);
				} else {
					openActivity(GeRenJinBiActivity.class);
				}

			} else {
				openActivity(LoginActivity.class);
			}
			break;
		case R.id.frag_geren_ziliao:
			if (!TextUtils.isEmpty(App.getInstance().getAut())) {
				openActivity(GeRenZiLiaoActivity.class);
			} else {
				openActivity(LoginActivity.class);
			}
			break;
		// The login entry, settings and about screens open without checking the token.
		case R.id.frag_geren_denglu:
			openActivity(LoginActivity.class);
			break;
		case R.id.frag_geren_ganen:
			if (!TextUtils.isEmpty(App.getInstance().getAut())) {
				openActivity(GeRenGanEnActivity.class);
			} else {
				openActivity(LoginActivity.class);
			}
			break;
		case R.id.frag_geren_shezhi:
			openActivity(GeRenSheZhiActivity.class);
			break;
		case R.id.frag_geren_guanyu:
			openActivity(GeRenGuanYuActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * Each call starts a new thread, because getYYLUserInfoAction blocks on the network call.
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

	/**
	 * Sends the auth token with an empty parameter object as JSON, then turns the "ret" field into
	 * a handler message code.
	 */
	public void getYYLUserInfoAction() {
		GetYYLUserInfoRequest request = new GetYYLUserInfoRequest();
		GetYYLUserInfoRequestParameter parameter = new GetYYLUserInfoRequestParameter();
		request.setAuthenticationToken(App.getInstance().getAut());
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		com.qualezo.protocol.json.JSONObject responseObject = null;
		// If building or sending the request throws, responseObject stays null and the else branch
		// sends code 10.
		try {
			responseObject = sender.send(new com.qualezo.protocol.json.JSONObject(
					request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			try {
				// Mapping: 0 stores the payload and sends 1, 5011 is sent unchanged, 500 becomes
				// 10, and any other value becomes 5004.
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					GetYYLUserInfoResponse response = new GetYYLUserInfoResponse();
					try {
						// When the response cannot be parsed, code 10 is sent and the method
						// returns before any App field is overwritten.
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
					// The ID-card fields and the real-name status are replaced with "" or 0 when
					// null, so later readers of App never see null for them.
					GetYYLUserInfoResponsePayload payload = (GetYYLUserInfoResponsePayload) response
							.getPayload();
					// 图像
					App.getInstance().setHeadUrl(payload.getHead());
					// 昵称
					App.getInstance().setNickname(payload.getNickName());
					App.getInstance().setPhonenum(payload.getPhonenum());

					// 用户标示
					App.getInstance().setMarkId(payload.getMarkId());
					// 会员等级
					App.getInstance().setVipLevel(payload.getVipLevel());

					// 性别
					App.getInstance().setSex(payload.getSex());
					// 生日
					App.getInstance().setBirthday(payload.getBirthday());

					// 省份
					App.getInstance().setProvince(payload.getProvince());
					// 城市
					App.getInstance().setCity(payload.getCity());
					// 区县
					App.getInstance().setDistrict(payload.getDistrict());
					// 其他手机号
					App.getInstance().setOtherPhonenum(
							payload.getOtherPhonenum());
					// qq号
					App.getInstance().setQq(payload.getQq());
					// 微博号
					App.getInstance().setWeibo(payload.getWeibo());
					// 微信号
					App.getInstance().setWeixin(payload.getWeixin());
					// 手机号认证状态
					App.getInstance().setPhoneNumAuthenStatu(
							payload.getPhoneNumAuthenStatu());
					// 真实姓名
					App.getInstance().setRelName(payload.getRelName());
					// 身份证号
					App.getInstance().setIdCard(
							payload.getIdCard() != null ? payload.getIdCard()
									: "");
					// 身份证认证状态
					App.getInstance()
							.setRelNameAuthenStatu(
									payload.getRelNameAuthenStatu() != null ? payload
											.getRelNameAuthenStatu() : 0);
					// 身份证反面
					App.getInstance().setIdCardNegative(
							payload.getIdCardNegative() != null ? payload
									.getIdCardNegative() : "");
					// 身份证正面
					App.getInstance().setIdCardPositive(
							payload.getIdCardPositive() != null ? payload
									.getIdCardPositive() : "");

					// 银元
					App.getInstance().setYinyuan(payload.getYinyuan());
					// 金币
					App.getInstance().setJinbi(payload.getJinbi());

					// zoneString
					App.getInstance().setZoneString(payload.getZoneString());

					// Posted only after every App setter has run, so handler case 1 reads a
					// complete set of values.
					handlerlist.sendEmptyMessage(USERLOGINREQUEST);
				} else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				// A JSONException here, for example when "ret" is missing, is only printed and no
				// message is sent, so the screen keeps the cached values.
				e.printStackTrace();
			}
		} else {
			// No response object at all is reported with the same code 10 toast as a server error.
			handlerlist.sendEmptyMessage(10);
		}

	}
}

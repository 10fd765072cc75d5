/*
 * Runs a shake-to-draw lottery screen: a background thread fetches the current lottery
 * configuration, and its result is handed to the main thread through numeric codes on handlerlist,
 * which fills the prize list, picks the phase (not started, running, ended), starts a one-second
 * countdown and turns the shake listener on or off. A shake plays an animation with sound and
 * vibration, then chains three requests (draw, result by transaction id, points list), each
 * started from the handler once the previous step's message arrives, and ends in a popup with the
 * outcome. Worker threads write the shared result fields just before they send a message, and the
 * handler reads those fields when the message is delivered. Failures and refusals fall back to a
 * toast, restore the still picture and re-enable shaking.
 */
package com.mellatia.yaoyaole.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.UserDoLotto.UserDoLottoRequest;
import com.qualezo.yyl.protocol.UserDoLotto.UserDoLottoRequestParameter;
import com.qualezo.yyl.protocol.UserDoLotto.UserDoLottoResponse;
import com.qualezo.yyl.protocol.UserDoLotto.UserDoLottoResponsePayload;
import com.qualezo.yyl.protocol.UserGetLottoInfo.LottoAwardConfigResponsePayload;
import com.qualezo.yyl.protocol.UserGetLottoInfo.UserGetLottoInfoRequest;
import com.qualezo.yyl.protocol.UserGetLottoInfo.UserGetLottoInfoRequestParameter;
import com.qualezo.yyl.protocol.UserGetLottoInfo.UserGetLottoInfoResponse;
import com.qualezo.yyl.protocol.UserGetLottoInfo.UserGetLottoInfoResponsePayload;
import com.qualezo.yyl.protocol.UserGetLottoIntegralList.UserGetLottoIntegralListRequest;
import com.qualezo.yyl.protocol.UserGetLottoIntegralList.UserGetLottoIntegralListRequestParameter;
import com.qualezo.yyl.protocol.UserGetLottoIntegralList.UserGetLottoIntegralListResponse;
import com.qualezo.yyl.protocol.UserGetLottoIntegralList.UserGetLottoIntegralListResponsePayload;
import com.qualezo.yyl.protocol.UserGetLottoResult.UserGetLottoRequestParameter;
import com.qualezo.yyl.protocol.UserGetLottoResult.UserGetLottoRequestPayload;
import com.qualezo.yyl.protocol.UserGetLottoResult.UserGetLottoRequestResponse;
import com.qualezo.yyl.protocol.UserGetLottoResult.UserGetLottoResultRequest;
import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.fragment.hudongact.HuDongRuleActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.GetTimeUtil;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.yaoyiyao.ShakeListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 摇摇乐-互动fragment
 */
public class HuDongFragment extends BaseFragment {
	/**
	 * Scrolled back to the top after each phase change, draw step and result.
	 */
	private ScrollView fragkan_sv = null;
	// 摇一摇
	private ShakeListener mShakeListener = null;
	/**
	 * Swapped with runPic during a draw: shown from the shake until a refusal, failure or result
	 * puts runPic back.
	 */
	private WebView runWebView = null;
	private ImageView runPic = null;
	private ImageView runPic_gonsi = null;
	private TextView shi = null;
	private TextView fen = null;
	private TextView miao = null;
	/**
	 * Countdown state ticked by runnable; each field stays in 0..59 (hours unbounded), and a
	 * negative value makes runnable reset all three to zero and stop.
	 */
	private int time_shi = 0;
	private int time_fen = 0;
	private int time_miao = 0;
	private ListView mlistview = null;
	private MyListAdpter mAdapter = null;
	private TextView daotime = null;
	private TextView overtime = null;
	private TextView hudong_game_guize = null;
	private LinearLayout time_view = null;
	// 当前Fragment需要用的元素-----------------------
	// 奖品对象的集合
	private ArrayList<LottoAwardConfigResponsePayload> mlist = null;
	// 概览信息
	private String lottoID = null;
	/**
	 * Value 2 switches to points mode: a different banner, rank and total points in the popup, and
	 * list rows that show the sponsor instead of a count.
	 */
	private int lottoType = 0;
	private String lottoTitle = null;
	private String lottoDescription = null;

	/**
	 * Compared only by subtraction, so all three must share one unit; serverData serves as "now",
	 * so the device clock plays no part in the phase choice.
	 */
	private long startData = 0;
	private long endData = 0;
	private long serverData = 0;
	// 概览信息-----end

	// 奖品信息
	private String awardTitle = null;
	private String awardDescription = null;
	private String awardCount = null;
	private String awardUrl = null;
	private String sponsorMsg = null;
	// 奖品信息-----end

	// 抽奖结果
	private boolean doRes = false;
	/**
	 * Text toasted by the refused case; set from the draw response, from the result response's
	 * message on refusal, or to a generic string resource on failure.
	 */
	private String doMsg = null;
	/**
	 * Transaction id from an accepted draw, sent as the parameter of the result request.
	 */
	private String doTraid = null;
	// 抽奖结果-----end

	// 抽奖结果以及状态
	private boolean getRes = false;
	private String getMsg = null;
	/**
	 * Drawn status from the result request; it picks the popup branch and whether shaking is
	 * re-enabled afterwards.
	 */
	private int getStatus = 0;
	/**
	 * Award code matched against each entry's code in mlist to find the prize won.
	 */
	private String getCode = null;
	private String getPrize = null;
	/**
	 * Position in mlist of the matched award; only read when getPrize was set in the same pass, so
	 * an older value is never shown.
	 */
	private int awardIndex = 0;
	/**
	 * Server message from the last info response; message 10 toasts it, including when the
	 * response is null, in which case the earlier value (initially empty) is shown.
	 */
	private String mString = "";
	/**
	 * Built once in onInitData and reused for every result; its fields are rewritten before each
	 * show.
	 */
	private PopupWindow PopupWindow_btn = null;
	private View PopView_btn = null;
	private View parentView = null;
	// 弹框内组件
	private LinearLayout parent = null;
	private LinearLayout ll_popup = null;
	private ImageView jyy_pop_close = null;
	private ImageView icon = null;
	private TextView tv_1 = null;
	private LinearLayout tigong_ll = null;
	private TextView pop_title = null;
	private TextView tv_2 = null;
	private TextView tv_3 = null;
	// 排行榜用
	private LinearLayout ll = null;
	private TextView userid = null;
	private TextView time = null;

	/**
	 * Runs countdown ticks on the thread that created the fragment, so the TextViews are updated
	 * from that thread.
	 */
	Handler handler = new Handler();
	/**
	 * One tick: shows the current values padded to two digits, then counts down one second,
	 * borrowing from minutes and hours, and reposts itself after 1000 ms. Example: 1:00:00 shows
	 * 01:00:00, then seconds go to -1, so they become 59, minutes become 59 and hours 0, and the
	 * next tick shows 00:59:59.
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			if (time_miao >= 0 && time_fen >= 0 && time_shi >= 0) {
				// When the countdown reaches zero the info is fetched again, so the phase is
				// chosen anew, for example from "not started" to "running".
				if (time_shi == 0 && time_fen == 0 && time_miao == 0) {
					shi.setText("0" + time_shi);
					fen.setText("0" + time_fen);
					miao.setText("0" + time_miao);
					// Drops any tick still queued so this chain ends here; the new info response
					// starts a fresh countdown.
					handler.removeCallbacks(runnable);
					sendUserGetLottoInfoAsyn();
				} else {
					if (time_shi < 10) {
						shi.setText("0" + time_shi);
					} else {
						shi.setText("" + time_shi);
					}
					if (time_fen < 10) {
						fen.setText("0" + time_fen);
					} else {
						fen.setText("" + time_fen);
					}
					if (time_miao < 10) {
						miao.setText("0" + time_miao);
					} else {
						miao.setText("" + time_miao);
					}
					time_miao--;
					if (time_miao < 0) {// a second under a full minute borrows one (and a minute under a full hour an hour)
						time_miao = 59;
						time_fen--;
						if (time_fen < 0) {
							time_fen = 59;
							time_shi--;
						}
					}
					handler.postDelayed(this, 1000);
				}
			} else {
				time_miao = 0;
				time_fen = 0;
				time_shi = 0;
			}
		}

	};

	/**
	 * 网络请求的标记
	 */
	private Thread thread = null;
	// 获取摇摇乐info
	private final int USERGETLOTTOINFOACTION = 0;
	// 做摇摇乐info
	private final int USERDOLOTTOACTION = 1;
	// 请求摇摇乐结果
	private final int USERGETLOTTORESULTACTION = 2;
	// 显示摇摇乐结果
	private final int USERGETLOTTORESULTACTIONED = 4;
	// 摇摇乐请求被拒绝
	private final int USERGETLOTTORESULTACTIONING = 3;
	// 摇摇乐请求失败
	private final int USERGETLOTTOFAILED = 5;

	/**
	 * Main-thread dispatcher for the codes sent by the worker threads: 0 (info ready), the named
	 * draw-step constants, 5011 (token rejected), 10 (toast mString), and 5001 and 5004, which do
	 * nothing. A message is handled after the worker has written the fields it refers to.
	 */
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		@SuppressLint("SimpleDateFormat")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// mlist有数据时
			case 0:
				// Points mode (type 2) gets its own banner; every other type uses the shake
				// banner.
				if (lottoType == 2) {
					runPic_gonsi.setBackgroundResource(R.drawable.hudong_jifen);
				} else {
					runPic_gonsi.setBackgroundResource(R.drawable.hudong_yaoyiyao);
				}
				// 刷新adapter
				mAdapter = new MyListAdpter(getActivity(), mlist);
				mlistview.setAdapter(mAdapter);
				// Phase choice against server time. Example: start 1000, end 5000 and server 3000
				// give a running draw with shaking on and a countdown of 2000 to the end; server
				// 500 gives a countdown to the start with shaking off; server 6000 hides the timer
				// and shows the ended label. Both bounds count as running.
				if (serverData - startData < 0) {
					mShakeListener.stop();
					time_view.setVisibility(View.VISIBLE);
					overtime.setVisibility(View.GONE);
					daotime.setText("距离活动开始还有");
					// 如果活动未开始，倒计时
					time_shi = GetTimeUtil.getHour(serverData, startData);
					time_fen = GetTimeUtil.getFen(serverData, startData);
					time_miao = GetTimeUtil.getMiao(serverData, startData);
					// startRun shows raw values and then runs one tick at once, which redraws them
					// padded.
					startRun(time_shi, time_fen, time_miao);
				} else if (serverData - startData >= 0 && serverData - endData <= 0) {
					mShakeListener.start();
					time_view.setVisibility(View.VISIBLE);
					overtime.setVisibility(View.GONE);
					daotime.setText("距离活动结束还有");
					// 进行中，倒计时
					time_shi = GetTimeUtil.getHour(serverData, endData);
					time_fen = GetTimeUtil.getFen(serverData, endData);
					time_miao = GetTimeUtil.getMiao(serverData, endData);
					startRun(time_shi, time_fen, time_miao);
				} else if (serverData - endData > 0) {
					time_view.setVisibility(View.GONE);
					overtime.setVisibility(View.VISIBLE);
					// 活动已结束
					mShakeListener.stop();
				}
				fragkan_sv.smoothScrollTo(0, 0);
				break;
			// 摇动请求做摇摇乐接口
			case USERDOLOTTOACTION:
				// The draw was accepted; the result is asked for with the doTraid just stored.
				sendUserGetLottoResultAsyn();
				fragkan_sv.smoothScrollTo(0, 0);
				break;
			// 摇摇结果可以获取到
			case USERGETLOTTORESULTACTION:
				// The result can be read; the points list is fetched next, and its reply sends
				// USERGETLOTTORESULTACTIONED.
				sendGetLottoShootResultListAsyn();
				break;
			// 摇奖中途失败：说明原因，可以再摇
			case USERGETLOTTOFAILED:
				if (getActivity() == null) {// 已离开本页，不再开摇
					break;
				}
				// Replaces the server text with a generic string and, having no break, falls
				// through into the refused case, so a failure and a refusal end the same way:
				// toast, still picture back, vibration stopped, shaking on.
				doMsg = getResources().getString(R.string.kong);
			// 做摇摇乐被拒绝
			case USERGETLOTTORESULTACTIONING:
				showToast(doMsg);
				runPic.setVisibility(View.VISIBLE);
				runWebView.setVisibility(View.GONE);
				SoundManage.stopVibator();
				mShakeListener.start();
				fragkan_sv.smoothScrollTo(0, 0);
				break;
			// 显示摇摇乐结果
			case USERGETLOTTORESULTACTIONED:
				switch (getStatus) {
				// 处理中
				case 0:
					try {
						showToast("正在处理中，请稍后查询");
					} catch (Exception e) {
						// 忽略提示失败
					}
					break;
				// 已开奖
				case 1:
					// 当前dialog会弹出
					for (int j = 0; j < mlist.size(); j++) {
						// Scans every award; the last entry whose code equals getCode wins, and
						// with no match getPrize stays null and the no-prize layout is used.
						if (TextUtils.equals(getCode, mlist.get(j).getAwardCode())) {
							getPrize = mlist.get(j).getAwardTitle();
							awardIndex = j;
						}
					}
					// The popup takes no focus and accepts outside touches; every touch it sees
					// turns shaking back on and returns false, so the touch is still handled
					// normally.
					PopupWindow_btn.setBackgroundDrawable(new BitmapDrawable());
					PopupWindow_btn.showAtLocation(parentView, Gravity.CENTER, 0, 0);
					PopupWindow_btn.setFocusable(false);
					PopupWindow_btn.setOutsideTouchable(true);
					PopupWindow_btn.setTouchInterceptor(new OnTouchListener() {
						@Override
						public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
							mShakeListener.start();
							return false;
						}
					});
					if (!TextUtils.isEmpty(getPrize)) {
						pop_title.setText("恭喜");
						tigong_ll.setVisibility(View.VISIBLE);
						tv_1.setVisibility(View.VISIBLE);
						tv_3.setVisibility(View.VISIBLE);
						icon.setVisibility(View.VISIBLE);
						// Rank is shown 1-based: an index of 0 shows rank 1. A total above 1 is
						// shown alone, otherwise the encouragement text follows it. payload is the
						// points list fetched just before this message.
						if (lottoType == 2) {
							int numint = payload.getMyindex() + 1;
							userid.setText("当前排名:" + numint);
							time.setText("当前总积分:"
									+ (payload.getMyintegral() > 1 ? payload.getMyintegral() : payload.getMyintegral() + "\t还要继续加油哦"));
							tv_1.setText("获得" + mlist.get(awardIndex).getIntegral() + "积分");
							ll.setVisibility(View.VISIBLE);
						} else {
							tv_1.setText("获得" + mlist.get(awardIndex).getAwardTitle());
							ll.setVisibility(View.GONE);
						}
						tv_2.setText(mlist.get(awardIndex).getAwardDescription());
						tv_3.setText(mlist.get(awardIndex).getSponsorMsg());
						ImageLoader.getInstance().displayImage(mlist.get(awardIndex).getUrl(), icon, options);
					} else {
						pop_title.setText("很遗憾，未中奖");
						tv_2.setText("");
						ll.setVisibility(View.GONE);
						tigong_ll.setVisibility(View.GONE);
						tv_1.setVisibility(View.GONE);
						tv_3.setVisibility(View.GONE);
						icon.setVisibility(View.GONE);
					}
					break;
				// 未中奖
				case 2:
					PopupWindow_btn.setBackgroundDrawable(new BitmapDrawable());
					PopupWindow_btn.showAtLocation(parentView, Gravity.CENTER, 0, 0);
					PopupWindow_btn.setFocusable(false);
					PopupWindow_btn.setOutsideTouchable(true);
					PopupWindow_btn.setTouchInterceptor(new OnTouchListener() {
						@Override
						public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
							mShakeListener.start();
							return false;
						}
					});
					pop_title.setText("很遗憾，未中奖");
					tv_2.setText("");
					ll.setVisibility(View.GONE);
					tigong_ll.setVisibility(View.GONE);
					tv_1.setVisibility(View.GONE);
					tv_3.setVisibility(View.GONE);
					icon.setVisibility(View.GONE);
					break;
				default:
					break;
				}
				runPic.setVisibility(View.VISIBLE);
				runWebView.setVisibility(View.GONE);
				SoundManage.stopVibator();
				// Cleared so the next result starts with no prize found.
				getPrize = null;
				fragkan_sv.smoothScrollTo(0, 0);
				// With a popup on screen (status 1 or 2) shaking stays off until the popup is
				// touched or closed; for any other status shaking resumes at once.
				if (getStatus == 1 || getStatus == 2) {
					mShakeListener.stop();
				} else {
					mShakeListener.start();
				}
				break;
			case 5011:
				// The stored token is cleared only if one exists; the login screen opens either
				// way.
				if (!TextUtils.isEmpty(App.getInstance().getAut())) {
					showToast("登录失效，请重新登录");
					App.getInstance().setAut("");
					openActivity(LoginActivity.class);
				} else {
					openActivity(LoginActivity.class);
				}
				break;
			case 5001:
				break;
			case 5004:
				break;

			case 10:
				// Shows the last server message kept by the info request.
				showToast(mString);
				break;
			}
		}
	};

	private int index = 0;
	private int count = 0;
	private int arrow = 0;

	public HuDongFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.frag_hudong, container, false);// the popup shows over the view on screen
		return parentView;
	}

	/**
	 * Tapping the popup's outer area dismisses it without restarting shaking, tapping its content
	 * stops shaking, and the close button restarts shaking and then dismisses it.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hudong_game_guize:
			openActivity(HuDongRuleActivity.class);
			break;
		case R.id.parent:
			PopupWindow_btn.dismiss();
			break;
		case R.id.ll_popup:
			mShakeListener.stop();
			break;
		case R.id.jyy_pop_close:
			mShakeListener.start();
			PopupWindow_btn.dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * Looks up the screen views through the activity, so the inflated layout must already be
	 * attached, and builds the result popup once. mlist starts empty until the first info response
	 * replaces it.
	 */
	@Override
	protected void onInitData() {
		initHeader();
		main_head_lotto.setVisibility(View.VISIBLE);
		mlist = new ArrayList<LottoAwardConfigResponsePayload>();
		daotime = (TextView) (getActivity().findViewById(R.id.daotime));
		overtime = (TextView) (getActivity().findViewById(R.id.overtime));
		hudong_game_guize = (TextView) (getActivity().findViewById(R.id.hudong_game_guize));
		time_view = (LinearLayout) (getActivity().findViewById(R.id.time_view));
		shi = (TextView) (getActivity().findViewById(R.id.shi));
		fen = (TextView) (getActivity().findViewById(R.id.fen));
		miao = (TextView) (getActivity().findViewById(R.id.miao));
		mlistview = (ListView) (getActivity().findViewById(R.id.run_listview));
		fragkan_sv = (ScrollView) (getActivity().findViewById(R.id.fragkan_sv));
		runPic = (ImageView) (getActivity().findViewById(R.id.runPic));
		runPic_gonsi = (ImageView) (getActivity().findViewById(R.id.runPic_gonsi));
		PopView_btn = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_hudong, null);
		PopupWindow_btn = new PopupWindow(PopView_btn, LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		parent = (LinearLayout) (PopView_btn.findViewById(R.id.parent));
		ll_popup = (LinearLayout) PopView_btn.findViewById(R.id.ll_popup);
		jyy_pop_close = (ImageView) PopView_btn.findViewById(R.id.jyy_pop_close);
		icon = (ImageView) PopView_btn.findViewById(R.id.icon);
		pop_title = (TextView) PopView_btn.findViewById(R.id.pop_title);
		tigong_ll = (LinearLayout) PopView_btn.findViewById(R.id.tigong_ll);
		tv_1 = (TextView) PopView_btn.findViewById(R.id.tv_1);
		tv_2 = (TextView) PopView_btn.findViewById(R.id.tv_2);
		tv_3 = (TextView) PopView_btn.findViewById(R.id.tv_3);
		userid = (TextView) PopView_btn.findViewById(R.id.userid);
		time = (TextView) PopView_btn.findViewById(R.id.time);
		ll = (LinearLayout) PopView_btn.findViewById(R.id.ll);
	}

	/**
	 * Needs mShakeListener, which only onResload creates. With a network and a token, the info
	 * response decides whether shaking is on; without a token, shaking is enabled so a shake leads
	 * to the login screen; with no network only a toast is shown.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (NetUtil.checkNet(getActivity())) {
			if (!TextUtils.isEmpty(App.getInstance().getAut())) {
				sendUserGetLottoInfoAsyn();
			} else {
				mShakeListener.start();
			}
		} else {
			showToast("没有网络,请稍后再试");
		}
	}

	/**
	 * Wraps the asset animation in a small HTML page, creates the shake listener and leaves it
	 * stopped; only the phase choice, a refusal or a popup action starts it.
	 */
	@Override
	protected void onResload() {
		runWebView = (WebView) getActivity().findViewById(R.id.runWebView);
		runWebView
				.loadDataWithBaseURL(
						null,
						"<HTML><body bgcolor='#f3f3f3'><div align=center><IMG style='max-width:100%' src='file:///android_asset/yaoyiyao.gif'/></div></body></html>",
						"text/html", "UTF-8", null);
		mShakeListener = new ShakeListener(getActivity());
		// With a token, a shake swaps in the animation and stops the listener so further shakes
		// send no second draw, plays sound and vibration, and sends the draw request 2000 ms
		// later; without a token it opens the login screen.
		mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
			public void onShake() {
				if (!TextUtils.isEmpty(App.getInstance().getAut())) {
					runPic.setVisibility(View.GONE);
					runWebView.setVisibility(View.VISIBLE);
					mShakeListener.stop();
					startVibrato();
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							// 打开摇一摇请求接口
							sendUserDoLottoAsyn();
						}
					}, 2000);
				} else {
					openActivity(LoginActivity.class);
				}
			}
		});
		mShakeListener.stop();
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
		runWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	protected void setMyViewClick() {
		radiobutton_select_home.setChecked(true);
		parent.setOnClickListener(this);
		hudong_game_guize.setOnClickListener(this);
		ll_popup.setOnClickListener(this);
		jyy_pop_close.setOnClickListener(this);
	}

	/**
	 * Stops the countdown and shaking; onStart fetches the info again, which restarts both as
	 * needed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(runnable);
		if (mShakeListener != null) {
			mShakeListener.stop();
		}
	}

	/**
	 * Same stop as onDestroy, so nothing keeps ticking or listening while the fragment is not in
	 * front.
	 */
	@Override
	public void onPause() {
		super.onPause();
		handler.removeCallbacks(runnable);
		if (mShakeListener != null) {
			mShakeListener.stop();
		}
	}

	/**
	 * Description: 摇摇动画,铃声,震动
	 */
	public void startVibrato() {
		// Skipped when the fragment has no activity, since both calls need a context.
		if (getActivity() != null) {
			SoundManage.playSound(SoundManage.getAssetsFile(getActivity(), "awe.wav"));
			SoundManage.playVibator(getActivity(), new long[] { 500, 200, 500, 200 }, -1);
		}
	}

	/**
	 * The runnable reads the time fields, not these arguments, so callers set the fields to the
	 * same values first.
	 */
	private void startRun(int shinum, int fennum, int miaonum) {
		shi.setText("" + shinum);
		fen.setText("" + fennum);
		miao.setText("" + miaonum);
		runnable.run();
	}

	/**
	 * 请求获取摇摇乐配置接口
	 */
	public void sendUserGetLottoInfoAsyn() {
		// Each send method starts a new thread; the field only holds the latest one.
		thread = new Thread() {
			public void run() {
				userGetLottoInfoAction();
			}
		};
		thread.start();
	}

	/**
	 * Sends the token-only info request. ret 0 is parsed and its fields are copied over the shared
	 * state, and message 0 is sent only for a non-empty award list, so an empty list leaves the
	 * screen and the countdown as they were. 5011 goes to login, 500 toasts the server message,
	 * any other code sends 5004, which does nothing, and a parse error returns without a message.
	 */
	public void userGetLottoInfoAction() {
		UserGetLottoInfoRequest request = new UserGetLottoInfoRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		UserGetLottoInfoRequestParameter parameter = new UserGetLottoInfoRequestParameter();
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/dis/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e1) {
			e1.printStackTrace();
		}
		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				mString = responseObject.get("msg").toString();
				System.out.println("返回值：" + "ret=" + ret);
				if (ret == 0) {
					UserGetLottoInfoResponse response = new UserGetLottoInfoResponse();
					try {
						response.fromJSONString(responseObject.toString());// 将response字符串响应转换成一个response
					} catch (ProtocolInvalidMessageException e) {
						// 消息解析错误
						e.printStackTrace();
						return;
					} catch (ProtocolMissingFieldException e) {
						// 消息字段缺失
						e.printStackTrace();
						return;
					}
					// 取得响应消息体
					UserGetLottoInfoResponsePayload payload = (UserGetLottoInfoResponsePayload) response.getPayload();
					// 显示数据
					lottoID = payload.getLottoID();
					lottoType = payload.getLottoType();
					lottoTitle = payload.getLottoTitle();
					startData = payload.getStartDate();
					endData = payload.getEndDate();
					serverData = payload.getServerDate();
					mlist = payload.getLottoAwardList();
					if (mlist.size() != 0) {
						handlerlist.sendEmptyMessage(0);
					}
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
			// A null response reuses message 10, which toasts whatever mString already holds.
			handlerlist.sendEmptyMessage(10);
		}
	}

	/**
	 * 请求做摇一摇接口
	 */
	public void sendUserDoLottoAsyn() {
		thread = new Thread() {
			public void run() {
				userDoLottoAction();
			}
		};
		thread.start();
	}

	/**
	 * Sends the lotto id stored by the last info response. An accepted draw moves on at once, a
	 * refused one reaches the refused case after a delay, and every other outcome, including a
	 * null response, sends USERGETLOTTOFAILED.
	 */
	public void userDoLottoAction() {
		UserDoLottoRequest request = new UserDoLottoRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		UserDoLottoRequestParameter parameter = new UserDoLottoRequestParameter();
		parameter.setLottoID(lottoID);
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/dis/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e1) {
			e1.printStackTrace();
		}
		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：" + "ret=" + ret);
				if (ret == 0) {
					UserDoLottoResponse response = new UserDoLottoResponse();
					try {
						response.fromJSONString(responseObject.toString());// 将response字符串响应转换成一个response
					} catch (ProtocolInvalidMessageException e) {
						// 消息解析错误
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						// 消息字段缺失
						e.printStackTrace();
					}
					// 取得响应消息体
					UserDoLottoResponsePayload payload = (UserDoLottoResponsePayload) response.getPayload();
					doRes = payload.isRes();
					doMsg = payload.getMsg();
					doTraid = payload.getTraid();
					// The refusal delay is random in 1000..3000 ms: Math.random() of 0.25 gives
					// round(1500) = 1500 ms.
					if (doRes) {
						handlerlist.sendEmptyMessage(USERDOLOTTOACTION);
					} else {
						// 1-3 秒
						handlerlist.sendEmptyMessageDelayed(USERGETLOTTORESULTACTIONING,
								Math.round(Math.random() * 2000 + 1000));
					}

				} else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(USERGETLOTTOFAILED);
				} else {
					handlerlist.sendEmptyMessage(USERGETLOTTOFAILED);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(USERGETLOTTOFAILED);
		}
	}

	/**
	 * 请求获取摇摇乐结果接口
	 */
	public void sendUserGetLottoResultAsyn() {
		thread = new Thread() {
			public void run() {
				userGetLottoResultAction();
			}
		};
		thread.start();
	}

	/**
	 * Asks for the outcome of the draw identified by doTraid. A positive reply moves to the points
	 * fetch after a random 1000..3000 ms delay; a negative one copies the server's message into
	 * doMsg so that the refused case shows it.
	 */
	public void userGetLottoResultAction() {
		UserGetLottoResultRequest request = new UserGetLottoResultRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		UserGetLottoRequestParameter parameter = new UserGetLottoRequestParameter();
		parameter.setTraid(doTraid);
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/dis/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e1) {
			e1.printStackTrace();
		}
		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：" + "ret=" + ret);
				if (ret == 0) {
					UserGetLottoRequestResponse response = new UserGetLottoRequestResponse();
					try {
						response.fromJSONString(responseObject.toString());// 将response字符串响应转换成一个response
					} catch (ProtocolInvalidMessageException e) {
						// 消息解析错误
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						// 消息字段缺失
						e.printStackTrace();
					}
					// 取得响应消息体
					UserGetLottoRequestPayload payload = (UserGetLottoRequestPayload) response.getPayload();
					getRes = payload.getRes();
					getMsg = payload.getMsg();
					getStatus = payload.getStatus();
					getCode = payload.getCode();
					if (getRes) {
						// 1-3 秒后获取积分
						handlerlist.sendEmptyMessageDelayed(USERGETLOTTORESULTACTION,
								Math.round(Math.random() * 2000 + 1000));
					} else {// refused: say why and let the user shake again
						doMsg = getMsg;
						handlerlist.sendEmptyMessage(USERGETLOTTORESULTACTIONING);
					}
				} else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(USERGETLOTTOFAILED);
				} else {
					handlerlist.sendEmptyMessage(USERGETLOTTOFAILED);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(USERGETLOTTOFAILED);
		}
	}

	/**
	 * 获取摇摇乐积分：
	 */
	public void sendGetLottoShootResultListAsyn() {
		thread = new Thread() {
			public void run() {
				getLottoShootResultListAction();
			}
		};
		thread.start();
	}

	/**
	 * Points list from the last draw; the popup reads the rank and total from it in points mode.
	 */
	private UserGetLottoIntegralListResponsePayload payload = null;

	/**
	 * Sends the token with an empty parameter. Only ret 0 leads to the result popup; every other
	 * code, 5011 included, and a null response go to USERGETLOTTOFAILED.
	 */
	public void getLottoShootResultListAction() {
		// 创建获取摇摇乐积分列表Request
		UserGetLottoIntegralListRequest request = new UserGetLottoIntegralListRequest();
		// 设置请求参数parameter
		UserGetLottoIntegralListRequestParameter parameter = new UserGetLottoIntegralListRequestParameter();
		request.setParameter(parameter);
		// 设置认证码
		request.setAuthenticationToken(App.getInstance().getAut());

		// 取得请求消息的JSONString
		String requestString = null;
		try {
			requestString = request.toJSONString();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(requestString));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 请求成功。发送消息到回调函数
		if (responseObject != null) {
			// 解析返回的JSONObject响应
			int ret;
			try {
				ret = (Integer) responseObject.get("ret");// 返回值
				System.out.println("返回值：" + "ret=" + ret);
				if (ret == 0) {
					// 将responseObject转换为GetLottoIntegralListResponse对象
					UserGetLottoIntegralListResponse response = new UserGetLottoIntegralListResponse();
					try {
						response.fromJSONString(responseObject.toString());// 将JSONObject响应转换成一个response
					} catch (ProtocolInvalidMessageException e) {
						// 消息解析错误
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						// 消息字段缺失
						e.printStackTrace();
					}
					// 取得响应消息体(payload)
					payload = (UserGetLottoIntegralListResponsePayload) response.getPayload();
					// 刷新积分
					handlerlist.sendEmptyMessage(USERGETLOTTORESULTACTIONED);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(USERGETLOTTOFAILED);
				} else {
					handlerlist.sendEmptyMessage(USERGETLOTTOFAILED);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(USERGETLOTTOFAILED);
		}
	}

	/**
	 * 动态Listview
	 */
	public class MyListAdpter extends BaseAdapter {

		/**
		 * Keeps the list passed in; case 0 builds a new adapter over mlist for every info
		 * response.
		 */
		private Context context = null;

		private ArrayList<LottoAwardConfigResponsePayload> list = null;

		public MyListAdpter(Context context, ArrayList<LottoAwardConfigResponsePayload> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses a recycled row through the holder stored in its tag and rebinds every field,
		 * because a reused row still shows another award's values.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_hudong, null);
				holder = new ViewHolder();
				holder.hudong_shangp = (ImageView) convertView.findViewById(R.id.hudong_shangp);
				holder.hudong_name = (TextView) convertView.findViewById(R.id.hudong_name);
				holder.hudong_zanzhu = (TextView) convertView.findViewById(R.id.hudong_zanzhu);
				holder.hudong_num = (TextView) convertView.findViewById(R.id.hudong_num);
				holder.hudong_num_tv = (TextView) convertView.findViewById(R.id.hudong_num_tv);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			ImageLoader.getInstance().displayImage(list.get(position).getUrl(), holder.hudong_shangp, options);
			holder.hudong_name.setText(list.get(position).getAwardTitle());
			holder.hudong_zanzhu.setText(list.get(position).getAwardDescription());
			// lottoType is read from the fragment at bind time, so rows follow the type of the
			// latest info response.
			if (lottoType == 2) {
				holder.hudong_num_tv.setVisibility(View.GONE);
				holder.hudong_num.setText("由" + list.get(position).getSponsorMsg() + "赞助");
			} else {
				holder.hudong_num_tv.setVisibility(View.VISIBLE);
				holder.hudong_num.setText(list.get(position).getAwardCount());
			}

			return convertView;
		}

		/**
		 * Caches the row's child views so findViewById runs only when a row is inflated.
		 */
		private class ViewHolder {
			private ImageView hudong_shangp = null;
			private TextView hudong_name = null;
			private TextView hudong_zanzhu = null;
			private TextView hudong_num = null;
			private TextView hudong_num_tv = null;
		}
	}

}

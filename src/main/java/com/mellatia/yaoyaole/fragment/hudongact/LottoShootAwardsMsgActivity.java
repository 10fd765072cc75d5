/*
 * Shows the details of one won prize, chosen by the award code passed in the launching intent
 * under "LottoAwardCode". onResload reads that code and starts a worker thread. The thread sends
 * the protocol request with the app's authentication token and copies the reply's fields into
 * plain String fields. It then posts a message code to handlerlist, which runs on the main thread
 * and writes those strings into the views looked up in onInitData, so that lookup has to have
 * happened before a reply is handled. No response, server code 500 and unparsable payloads end in
 * a toast instead.
 */
package com.mellatia.yaoyaole.fragment.hudongact;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetLottoShootAwardsMsg.GetLottoShootAwardsMsgRequest;
import com.qualezo.yyl.protocol.GetLottoShootAwardsMsg.GetLottoShootAwardsMsgRequestParameter;
import com.qualezo.yyl.protocol.GetLottoShootAwardsMsg.GetLottoShootAwardsMsgResponse;
import com.qualezo.yyl.protocol.GetLottoShootAwardsMsg.GetLottoShootAwardsMsgResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.view.ReboundScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LottoShootAwardsMsgActivity extends BaseActivity {
	
	private TextView lottoDescriptionTv = null;
	private TextView lottoTitleTv = null;
	private TextView startTimeTv = null;
	private TextView endTimeTv = null;
	private TextView awardRateTv = null;
	private TextView sponsorMsgTv = null;
	private TextView awardDescriptionTv = null;
	private TextView awardTitleTv = null;
	private ImageView urlIv = null;
	private TextView awardCodeTv = null;//兑奖码
	private ReboundScrollView rs = null;
	/**
	 * These copies of the response are written by the worker thread and read by handlerlist; the
	 * message send is what hands them over to the UI thread.
	 */
	private String lottoDescription = null;
	private String lottoTitle = null;
	private String startTime = null;
	private String endTime = null;
	private String awardRate = null;
	private String sponsorMsg = null;
	private String awardDescription = null;
	private String awardTitle = null;
	private String url = null;
	private String awardCode = null;
	/**
	 * This is the award code received from the intent and sent as the request parameter, unlike
	 * awardCode, which holds the code returned in the response.
	 */
	private String LottoAwardCode = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before initJyyTop and init run, so the views looked up afterwards
		// exist.
		setContentView(R.layout.activity_lotto_shoot_awards_msg);
		initJyyTop();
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

	}

	@Override
	protected void onInitData() {
		lottoDescriptionTv = (TextView) findViewById(R.id.lottoDescription);
		lottoTitleTv = (TextView) findViewById(R.id.lottoTitle);
		startTimeTv = (TextView) findViewById(R.id.startTime);
		endTimeTv = (TextView) findViewById(R.id.endTime);
		awardRateTv = (TextView) findViewById(R.id.awardRate);
		sponsorMsgTv = (TextView) findViewById(R.id.sponsorMsg);
		awardDescriptionTv = (TextView) findViewById(R.id.awardDescription);
		awardTitleTv = (TextView) findViewById(R.id.awardTitle);
		awardCodeTv = (TextView) findViewById(R.id.awardCode);
		urlIv = (ImageView) findViewById(R.id.urlIv);
		rs = (ReboundScrollView) findViewById(R.id.rs);
		rs.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("中奖详情");
		// A missing extra yields null here, and that null is passed on as the request's award code
		// unchanged.
		LottoAwardCode = getIntent().getStringExtra("LottoAwardCode");
		GetLottoShootAwardsMsgAsyn();
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}
	
	/**
	 * The network call runs off the main thread; the Thread is only kept in the thread field.
	 */
	public void GetLottoShootAwardsMsgAsyn() {
		thread = new Thread() {

			public void run() {
				getLottoShootAwardsMsgAction();
			}
		};
		thread.start();
	}

	/**
	 * This runs on the worker thread and sends the request synchronously. The outcome is routed to
	 * handlerlist as a message code: 1 (USERLOGINREQUEST) once the fields are filled; 10 for no
	 * response, ret 500 or a payload that fails to parse; 5004 for any other nonzero ret.
	 */
	public void getLottoShootAwardsMsgAction() {

		GetLottoShootAwardsMsgRequest request = new GetLottoShootAwardsMsgRequest();
		GetLottoShootAwardsMsgRequestParameter parameter = new GetLottoShootAwardsMsgRequestParameter();
		parameter.setAwardCode(LottoAwardCode);
		request.setParameter(parameter);
		request.setAuthenticationToken(App.getInstance().getAut());

		String requestString = null;
		try {
			requestString = request.toJSONString();
		} catch (ProtocolMissingFieldException e1) {
			e1.printStackTrace();
		}

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {

			responseObject = sender.send(new JSONObject(requestString));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A null response, such as when the send threw JSONException, is reported like a server
		// error with message 10.
		if (responseObject != null) {
			try {
				// ret is unboxed from an Integer; a JSONException from this lookup is only
				// printed, so no message reaches the handler.
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {

					GetLottoShootAwardsMsgResponse response = new GetLottoShootAwardsMsgResponse();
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
					GetLottoShootAwardsMsgResponsePayload payload = (GetLottoShootAwardsMsgResponsePayload) response
							.getPayload();
					awardCode = payload.getAwardsMsg().getAwardCode();
					lottoDescription = payload.getLottoConfig()
							.getLottoDescription();
					lottoTitle = payload.getLottoConfig().getLottoTitle();
					
					// Start and end times arrive as epoch milliseconds and are formatted in the
					// device's default time zone; an input of 0 reads 1970-01-01 00:00:00 only
					// when that zone is UTC.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					
					startTime = sdf.format(new Date(payload.getLottoConfig().getStartTime()));
					endTime = sdf.format(new Date(payload.getLottoConfig().getEndTime()));
					awardRate = payload.getAwardsMsg().getAwardRate();
					sponsorMsg = payload.getAwardsMsg().getSponsorMsg();
					awardDescription = payload.getAwardsMsg()
							.getAwardDescription();
					awardTitle = payload.getAwardsMsg().getAwardTitle();
					url = payload.getAwardsMsg().getUrl();

					// The message is sent only after every field is assigned, so the handler sees
					// the full set of values.
					handlerlist.sendEmptyMessage(USERLOGINREQUEST);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);

				} else {
					handlerlist
							.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			handlerlist.sendEmptyMessage(10);

		}
	}

	private Thread thread = null;

	/**
	 * Message code 1, meaning the fields are ready to display.
	 */
	private final int USERLOGINREQUEST = 1;

	private final int USERLOGINREQUESTFAILE = 2;
	
	

	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case USERLOGINREQUEST:
				lottoDescriptionTv.setText(lottoDescription);
				lottoTitleTv.setText(lottoTitle);
				startTimeTv.setText("开始时间:" + startTime);
				endTimeTv.setText("结束时间:" + endTime);
				awardRateTv.setText("中奖率:" + awardRate);
				sponsorMsgTv.setText(sponsorMsg);
				awardDescriptionTv.setText(awardDescription);
				awardTitleTv.setText(awardTitle);
				// Universal Image Loader fetches and sets the prize image into urlIv
				// asynchronously.
				ImageLoader.getInstance().displayImage(url, urlIv, options);
				awardCodeTv.setText(awardCode);
				break;
			default:
				break;
			// Code 10 shows the string resource kong as a toast; code 5004 falls to default and
			// shows nothing.
			case 10:
				// server error or no response
				showToast(getResources().getString(R.string.kong));
				break;
			}

		}
	};

	
}

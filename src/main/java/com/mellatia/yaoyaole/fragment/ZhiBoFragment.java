/*
 * Plays video above a program-schedule list. When the surface is created, a background request
 * fetches the live list, the first entry's URL starts playing, and a second request fetches that
 * entry's schedule, which fills up to six date tabs and their program lists. Worker threads return
 * results to the UI thread as handlerlist message codes, and PlayMovie threads load URLs into the
 * one shared MediaPlayer, whose callbacks drive the loading overlay and the controls. While flag
 * is true, upDateSeekBar reposts itself on mHandler once a second to refresh the clock, the time
 * label and the seek bar. Taps, double taps and full-screen drags on the surface go through a
 * GestureDetector to toggle the controls, pause, preview a seek, or change brightness or volume.
 */
package com.mellatia.yaoyaole.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetVideoLiveList.GetVideoLiveListRequest;
import com.qualezo.yyl.protocol.GetVideoLiveList.GetVideoLiveListRequestParameter;
import com.qualezo.yyl.protocol.GetVideoLiveList.GetVideoLiveListResponse;
import com.qualezo.yyl.protocol.GetVideoLiveList.GetVideoLiveListResponsePayload;
import com.qualezo.yyl.protocol.GetVideoLiveList.GetVideoLiveListResponsePayloadListItem;
import com.qualezo.yyl.protocol.GetVideoLiveSchedule.GetVideoLiveScheduleRequest;
import com.qualezo.yyl.protocol.GetVideoLiveSchedule.GetVideoLiveScheduleRequestParameter;
import com.qualezo.yyl.protocol.GetVideoLiveSchedule.GetVideoLiveScheduleResponse;
import com.qualezo.yyl.protocol.GetVideoLiveSchedule.GetVideoLiveScheduleResponsePayload;
import com.qualezo.yyl.protocol.GetVideoLiveSchedule.GetVideoLiveScheduleResponsePayloadListItem;
import com.qualezo.yyl.protocol.GetVideoLiveSchedule.GetVideoLiveScheduleResponsePayloadPre;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.mellatia.yaoyaole.BackHandledInterface;
import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.DensityUtils;
import com.mellatia.yaoyaole.util.GetTimeUtil;
import com.mellatia.yaoyaole.util.NetUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 直播
 */
public class ZhiBoFragment extends BaseFragment implements View.OnClickListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener,
		SurfaceHolder.Callback, MediaPlayer.OnBufferingUpdateListener {

	/**
	 * Program list for the selected date tab; its adapter is bound only once the schedule arrives
	 * (message 2).
	 */
	private ListView mListView = null;
	private zhiboAdapter mAdapter = null;
	/**
	 * Footer view added below the program list in onResload.
	 */
	private View viewkongbai = null;
	
	
	private ArrayList<GetVideoLiveListResponsePayloadListItem> mlist = null; //所有直播列表地址
	private ArrayList<GetVideoLiveScheduleResponsePayload> timemlist = null; //六个时间
	/**
	 * The adapter holds this list by reference, so tab clicks clear and refill it rather than
	 * replacing it.
	 */
	private ArrayList<GetVideoLiveScheduleResponsePayloadListItem> mmlist = null; //选中节目列表
	private ArrayList<GetVideoLiveScheduleResponsePayloadListItem> mmlist1 = null; //时间1列表
	private ArrayList<GetVideoLiveScheduleResponsePayloadListItem> mmlist2 = null; //  2列表
	private ArrayList<GetVideoLiveScheduleResponsePayloadListItem> mmlist3 = null; //  3列表
	private ArrayList<GetVideoLiveScheduleResponsePayloadListItem> mmlist4 = null; //  4列表
	private ArrayList<GetVideoLiveScheduleResponsePayloadListItem> mmlist5 = null; //  5列表
	private ArrayList<GetVideoLiveScheduleResponsePayloadListItem> mmlist6 = null; //  6列表


	/**
	 * Copied from url in message 1 and used whenever a list click returns to the stream with show
	 * "0".
	 */
	private String zhiurl = null; // 直播url
	/**
	 * android_url of the last replay item chosen; surfaceCreated uses it to resume after the
	 * surface is rebuilt.
	 */
	private String dianurl = null;
	private String url = null;
	/**
	 * Set from the first live-list entry and sent as the parameter of the schedule request.
	 */
	private String vid = null;
	private String mark = null;
	private String now = null;
	private TextView btnplayname = null; // 影片名称
	private TextView btntime = null; // 现在时间

	private Button btnplay = null; // 播放按钮
	private Button btnall = null; // 全屏按钮
	private Button btnback = null; // 返回按钮

	private SurfaceView surfaceView = null;
	private SurfaceHolder surfaceViewHolder = null;

	private MediaPlayer mediaPlayer = null; // 播放器

	private RelativeLayout allLayout = null; // 控制按钮框
	private RelativeLayout surfaceLayout = null;
	private RelativeLayout topLayout = null;

	private TextView alltime = null; // 总时间
	private TextView nowtime = null; // 现在时间
	private TextView speedtime = null; // 手势快进时间
	private TextView zhibo_name = null;
	private TextView zhibo_yugao = null;
	private ImageView pauseimg = null;
	private ImageView speedimg = null;

	private LinearLayout ProgressBarview = null; // 进度条
	private LinearLayout speedlayout = null;
	private TextView pbview_text = null;

	/**
	 * Playback position in milliseconds, saved on pause or when the surface is torn down; a value
	 * above zero makes onPrepared or surfaceCreated seek back to it.
	 */
	private int postSize = 0; // 断点
	private SeekBar seekbar = null; // 播放条
	/**
	 * Keeps upDateSeekBar reposting itself; once false, the next tick stops the loop until Display
	 * restarts it.
	 */
	private boolean flag = true; // 开关
	/**
	 * True while the bottom control bar is shown; single taps toggle it.
	 */
	private boolean display = false;
	/**
	 * True while the full-screen layout from btnall is active; drag gestures only act when it is
	 * set.
	 */
	private boolean display_layout = false;
	/**
	 * Mirrors whether full() last set the full-screen window flags; back presses and ACTION_UP
	 * read it.
	 */
	private boolean display_full = false;
	private boolean display_scroll = false;
	/**
	 * Axis locks for one drag: after a vertical move counts, horizontal moves are ignored until
	 * ACTION_UP, and the reverse.
	 */
	private boolean UP_DOWN = false;
	private boolean LEFT_RIGHT = false;
	/**
	 * Set by a long press that cancelled the auto-hide, so ACTION_UP can schedule it again.
	 */
	private boolean display_up = false;
	/**
	 * True while the stream with show "0" plays: the time labels are hidden, the play button and
	 * seek bar stay disabled, and horizontal drags do not seek.
	 */
	private boolean isZhiDian = true;
	/**
	 * Becomes true once playback, buffering or a seek is confirmed; list clicks are ignored while
	 * it is false.
	 */
	private boolean isPlay = false;
	/**
	 * True between onStop and onStart; it mutes the ticker and keeps surfaceDestroyed from saving
	 * a position.
	 */
	private boolean isHoutai = false;
	/**
	 * Cleared in onStop so that a prepare that finishes in the background does not start playback.
	 */
	private boolean isXianshi = true;

	private upDateSeekBar update = null;
	private PlayMovie mPlayMovie = null;

	private GestureDetector mGestureDetector = null;
	/**
	 * Display size read once in onResload in portrait; it sizes the video box and sets the gesture
	 * thresholds.
	 */
	private int Height = 0;
	private int Width = 0;
	
	private HorizontalScrollView zhibo_scrollview = null;
	private TextView zhibo_text1 = null;
	private TextView zhibo_text2 = null;
	private TextView zhibo_text3 = null;
	private TextView zhibo_text4 = null;
	private TextView zhibo_text5 = null;
	private TextView zhibo_text6 = null;
	/**
	 * Horizontal offset that runnable scrolls the date strip to after message 3.
	 */
	private int scroToPoint = 0;

	/** 控制 */
	protected BackHandledInterface mBackHandledInterface;

	private View mVolumeBrightnessLayout = null;

	private ImageView mOperationBg = null;
	private ImageView mOperationPercent = null;

	private AudioManager mAudioManager = null;
	/** 最大声音 */
	private int mMaxVolume = 0;
	/** 当前声音 */
	private int mVolume = -1;
	/** 当前亮度 */
	private float mBrightness = -1f;
	/**
	 * Any message sent here hides the volume/brightness and seek-preview overlays; endGesture
	 * sends one with a 200 ms delay.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mDismissHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mVolumeBrightnessLayout.setVisibility(View.GONE);
			speedlayout.setVisibility(View.GONE);
		}
	};
	/**
	 * Seconds of offset built up by a horizontal drag, one step per onScroll call; reset on
	 * ACTION_UP.
	 */
	private int mSpeed = 0; // 倍数
	/**
	 * Seek target in milliseconds, clamped to the duration; while non-zero, the ticker shows the
	 * preview instead of the real position.
	 */
	private int mVideo_start_length = 0; // 播放开始时间
	/**
	 * The same target before clamping; a non-zero value on ACTION_UP triggers the actual seek.
	 */
	private int mSeekbar_start_length = 0; // seekbar开始位置
	private String start_length = null;

	private int progressBar = 0; // seekBar进度
	/**
	 * Index of the program with show "0" in the current tab; the list selects it after message 3.
	 */
	private int nowplaynum = 0;
	
	/**
	 * 在确定时间内，没有触摸屏幕，就取消所有按钮等提示
	 */
	private Runnable myRunnable = new Runnable() {

		// Posted with a 3000 ms delay after the controls appear; removing it from mHandler keeps
		// them on screen.
		public void run() {
			allLayout.setVisibility(View.GONE);
			topLayout.setVisibility(View.GONE);
			display = false;
		}
	};
	
	// 将时间栏滚动到选中的位置
	private Runnable runnable = new Runnable() {
		// Runs 200 ms after message 3 so the date strip scrolls once the list has been reselected.
		public void run() {
			zhibo_scrollview.scrollTo(scroToPoint, 0);
			System.out.println("scroToPoint"+scroToPoint);
		}
	};

	/**
	 * Most recent network worker; onDestroy interrupts it.
	 */
	private Thread thread = null;

	private final int GETVIDEOLIVELISTACTION = 1;
	private final int GETVIDEOLIVESCHEDULEACTION = 2;
	private final int GETVIDEOLIVESCHEDULEACTIONOK = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host activity must implement BackHandledInterface; this fails at attach time rather
		// than later in onStart.
		if (!(getActivity() instanceof BackHandledInterface)) {
			throw new ClassCastException(
					"Hosting Activity must implement BackHandledInterface");
		}
		mBackHandledInterface = (BackHandledInterface) getActivity();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_zhibo, container, false);
	}

	@Override
	protected void onInitData() {
		initHeader();
		mListView = (ListView) getActivity().findViewById(R.id.zhibo_list);
		viewkongbai = LayoutInflater.from(getActivity()).inflate(R.layout.footer_kongbai, null);
		mlist = new ArrayList<GetVideoLiveListResponsePayloadListItem>();
		mmlist = new ArrayList<GetVideoLiveScheduleResponsePayloadListItem>();
		mmlist1 = new ArrayList<GetVideoLiveScheduleResponsePayloadListItem>();
		mmlist2 = new ArrayList<GetVideoLiveScheduleResponsePayloadListItem>();
		mmlist3 = new ArrayList<GetVideoLiveScheduleResponsePayloadListItem>();
		mmlist4 = new ArrayList<GetVideoLiveScheduleResponsePayloadListItem>();
		mmlist5 = new ArrayList<GetVideoLiveScheduleResponsePayloadListItem>();
		mmlist6 = new ArrayList<GetVideoLiveScheduleResponsePayloadListItem>();
		timemlist = new ArrayList<GetVideoLiveScheduleResponsePayload>();
		// Created here so tab clicks have an adapter to notify; message 2 builds a new one and
		// binds it to the ListView.
		mAdapter = new zhiboAdapter(getActivity(), mmlist);
		btnplay = (Button) getActivity().findViewById(R.id.btnplay);
		btnall = (Button) getActivity().findViewById(R.id.btnall);
		btnback = (Button) getActivity().findViewById(R.id.btnback);
		ProgressBarview = (LinearLayout) getActivity()
				.findViewById(R.id.pbview);
		pbview_text = (TextView) getActivity().findViewById(R.id.pbview_text);
		seekbar = (SeekBar) getActivity().findViewById(R.id.seekbar);
		btnplayname = (TextView) getActivity().findViewById(R.id.btnplayname);
		btntime = (TextView) getActivity().findViewById(R.id.btntime);

		allLayout = (RelativeLayout) getActivity()
				.findViewById(R.id.alllayout);
		surfaceLayout = (RelativeLayout) getActivity().findViewById(
				R.id.surfaceLayout);
		topLayout = (RelativeLayout) getActivity().findViewById(R.id.toplayout);
		speedlayout = (LinearLayout) getActivity()
				.findViewById(R.id.speedlayout);

		alltime = (TextView) getActivity().findViewById(R.id.alltime);
		nowtime = (TextView) getActivity().findViewById(R.id.nowtime);
		speedtime = (TextView) getActivity().findViewById(R.id.speedtime);

		surfaceView = (SurfaceView) getActivity().findViewById(
				R.id.surfaceView);

		pauseimg = (ImageView) getActivity().findViewById(R.id.pauseimg);

		speedimg = (ImageView) getActivity().findViewById(R.id.speedimg);
		zhibo_name = (TextView) getActivity().findViewById(R.id.zhibo_name);
		zhibo_yugao = (TextView) getActivity().findViewById(R.id.zhibo_yugao);

		mGestureDetector = new GestureDetector(getActivity(),
				new MyOnGestureListener());

		update = new upDateSeekBar();
		
		zhibo_scrollview = (HorizontalScrollView) getActivity().findViewById(R.id.zhibo_scrollview);
		zhibo_text1 = (TextView) getActivity().findViewById(R.id.zhibo_text1);
		zhibo_text2 = (TextView) getActivity().findViewById(R.id.zhibo_text2);
		zhibo_text3 = (TextView) getActivity().findViewById(R.id.zhibo_text3);
		zhibo_text4 = (TextView) getActivity().findViewById(R.id.zhibo_text4);
		zhibo_text5 = (TextView) getActivity().findViewById(R.id.zhibo_text5);
		zhibo_text6 = (TextView) getActivity().findViewById(R.id.zhibo_text6);
	}

	@Override
	protected void onResload() {
		// The footer is added here, before message 2 calls setAdapter.
		mListView.addFooterView(viewkongbai,null,true);
		// Starts in the show "0" mode: the loading overlay is shown and the time labels are
		// hidden.
		onZhiDian(isZhiDian);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		Width = dm.widthPixels;
		Height = dm.heightPixels;
		Log.v("Width and Height:::", "mSurfaceViewWidth"
				+ "mSurfaceViewHeight");
		// 设置
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, Width * 3 / 4);
		surfaceLayout.setLayoutParams(lp);
		surfaceView.setLayoutParams(lp);

		mVolumeBrightnessLayout = getActivity().findViewById(
				R.id.operation_volume_brightness);
		mOperationBg = (ImageView) getActivity().findViewById(
				R.id.operation_bg);
		mOperationPercent = (ImageView) getActivity().findViewById(
				R.id.operation_percent);

		mAudioManager = (AudioManager) getActivity().getSystemService(
				Context.AUDIO_SERVICE);
		mMaxVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		// Controls stay disabled until onPrepared enables the ones allowed for the current mode.
		btntime.setVisibility(View.VISIBLE);
		btnplay.setEnabled(false);
		btnall.setEnabled(false);
		seekbar.setEnabled(false);
		surfaceView.setEnabled(false);
		btnback.setEnabled(false);

		surfaceViewHolder = surfaceView.getHolder();
		// Needed only by old platform versions; later ones set this type themselves.
		surfaceViewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// Registering the callback makes surfaceCreated start the first network fetch once the
		// surface exists.
		surfaceViewHolder.addCallback(this);

		// Single player reused by every PlayMovie thread; setMyViewClick attaches listeners to it,
		// so this must run first.
		mediaPlayer = new MediaPlayer();
		
		mListView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
	}

	@Override
	protected void setMyViewClick() {
		btnall.setOnClickListener(this);
		btnplay.setOnClickListener(this);
		btnback.setOnClickListener(this);
		pauseimg.setOnClickListener(this);

		surfaceView.setOnTouchListener(new MyOnTouchListener());

		seekbar.setOnSeekBarChangeListener(new MyOnSeekBarChangeListener());

		// Marks the home tab of the inherited bottom bar as selected while this screen is shown.
		radiobutton_select_home.setChecked(true);
		
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnSeekCompleteListener(this);
		mediaPlayer.setOnVideoSizeChangedListener(this);
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnInfoListener(this);
		mediaPlayer.setOnErrorListener(this);
		
		zhibo_text1.setOnClickListener(this);
		zhibo_text2.setOnClickListener(this);
		zhibo_text3.setOnClickListener(this);
		zhibo_text4.setOnClickListener(this);
		zhibo_text5.setOnClickListener(this);
		zhibo_text6.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnplay:
			Display(true);
			break;
		// Toggles between the normal layout (Small) and full screen.
		case R.id.btnall:
			if (display_layout == true) {
				Small();
			} else {
				full(true);
				// Hides the inherited header and bottom tab bar so the video can fill the window.
				header.setVisibility(View.GONE);
				table.setVisibility(View.GONE);
				tableButton.setVisibility(View.GONE);
				
				topLayout.setVisibility(View.VISIBLE);
				FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				// Zero margins undo the 40 dp top offset that Small applies.
				layoutParam.setMargins(0, 0, 0, 0);
				mainLayout.setLayoutParams(layoutParam);
				
				getActivity().setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				// In landscape the video gets the full height and a width of three quarters of the
				// portrait height, centred; for example, a height of 1920 px gives 1440 px.
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						Height * 3 / 4, RelativeLayout.LayoutParams.MATCH_PARENT);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT);
				RelativeLayout.LayoutParams lpv = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				surfaceLayout.setLayoutParams(lpv);
				surfaceView.setLayoutParams(lp);
				display_layout = true;
			}
			break;

		case R.id.btnback:
			Small();
			break;
		case R.id.pauseimg:
			Display(true);
			break;
		// Each date tab copies its own list into mmlist, resets the selection, sets where to
		// scroll the strip, and sends message 3 to find the item with show "0".
		case R.id.zhibo_text1:
			setTextColor(zhibo_text1);
			nowplaynum = 0;
			mmlist.clear();
			mmlist.addAll(mmlist1);
			mAdapter.notifyDataSetChanged();
			scroToPoint = 0;
			handlerlist.sendEmptyMessage(3);
			break;
		case R.id.zhibo_text2:
			setTextColor(zhibo_text2);
			nowplaynum = 0;
			mmlist.clear();
			mmlist.addAll(mmlist2);
			mAdapter.notifyDataSetChanged();
			scroToPoint = 0;
			handlerlist.sendEmptyMessage(3);
			break;
		case R.id.zhibo_text3:
			setTextColor(zhibo_text3);
			nowplaynum = 0;
			mmlist.clear();
			mmlist.addAll(mmlist3);
			mAdapter.notifyDataSetChanged();
			scroToPoint = 0;
			handlerlist.sendEmptyMessage(3);
			break;
		case R.id.zhibo_text4:
			setTextColor(zhibo_text4);
			nowplaynum = 0;
			mmlist.clear();
			mmlist.addAll(mmlist4);
			mAdapter.notifyDataSetChanged();
			// Scrolls the strip right by one tab width.
			scroToPoint = zhibo_text1.getMeasuredWidth();
			handlerlist.sendEmptyMessage(3);
			break;
		case R.id.zhibo_text5:
			setTextColor(zhibo_text5);
			nowplaynum = 0;
			mmlist.clear();
			mmlist.addAll(mmlist5);
			mAdapter.notifyDataSetChanged();
			// Scrolling by the full strip width goes past the end; HorizontalScrollView clamps the
			// offset to its maximum.
			scroToPoint = zhibo_scrollview.getMeasuredWidth();
			handlerlist.sendEmptyMessage(3);
			break;
		case R.id.zhibo_text6:
			setTextColor(zhibo_text6);
			nowplaynum = 0;
			mmlist.clear();
			mmlist.addAll(mmlist6);
			mAdapter.notifyDataSetChanged();
			scroToPoint = zhibo_scrollview.getMeasuredWidth();
			handlerlist.sendEmptyMessage(3);
			break;
		default:
			break;
		}
	}
	/**
	 * Resets all six tabs to the plain colours, then highlights the one passed in.
	 */
	public void setTextColor(TextView textView) {
		zhibo_text1.setBackgroundColor(getResources().getColor(R.color.white));
		zhibo_text1.setTextColor(getResources().getColor(R.color.news_gentie));

		zhibo_text2.setBackgroundColor(getResources().getColor(R.color.white));
		zhibo_text2.setTextColor(getResources().getColor(R.color.news_gentie));

		zhibo_text3.setBackgroundColor(getResources().getColor(R.color.white));
		zhibo_text3.setTextColor(getResources().getColor(R.color.news_gentie));

		zhibo_text4.setBackgroundColor(getResources().getColor(R.color.white));
		zhibo_text4.setTextColor(getResources().getColor(R.color.news_gentie));

		zhibo_text5.setBackgroundColor(getResources().getColor(R.color.white));
		zhibo_text5.setTextColor(getResources().getColor(R.color.news_gentie));

		zhibo_text6.setBackgroundColor(getResources().getColor(R.color.white));
		zhibo_text6.setTextColor(getResources().getColor(R.color.news_gentie));
		textView.setBackgroundColor(getResources().getColor(R.color.topbac));
		textView.setTextColor(getResources().getColor(R.color.white));
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Pauses without saving postSize; the flags below stop the ticker and keep the surface
		// teardown from stopping the player.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
		isXianshi = false;
		isHoutai = true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending ticker and auto-hide posts are removed before the player is released, so no
		// callback touches a released player.
		mHandler.removeCallbacks(update);
		mHandler.removeCallbacks(myRunnable);
		mHandler.removeCallbacks(runnable);
		try { //回收数据
			if (mPlayMovie != null) {
				mPlayMovie.interrupt();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		try {
			if (thread != null) { 
				thread.interrupt();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Clearing the field makes any later ticker message stop the loop through its null check.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			surfaceView.destroyDrawingCache();
		}
	}

	/**
	 * Shows the loading overlay for a new source; in the replay mode it also shows the time labels
	 * and disables the controls until onPrepared.
	 */
	private void onZhiDian(boolean zhidian) {
		pbview_text.setText("   正在加载中...");
		ProgressBarview.setVisibility(View.VISIBLE);
		if (zhidian) {
			alltime.setVisibility(View.GONE);
			nowtime.setVisibility(View.GONE);
		} else {
			alltime.setVisibility(View.VISIBLE);
			nowtime.setVisibility(View.VISIBLE);
			btnplay.setEnabled(false);
			btnall.setEnabled(false);
			seekbar.setEnabled(false);
			surfaceView.setEnabled(false);
			btnback.setEnabled(false);
		}
	}

	/**
	 * Leaves full screen: clears the window flags, brings back the header and tab bar, locks
	 * portrait, and restores the three-quarter-width box.
	 */
	private void Small() {
		full(false);
		topLayout.setVisibility(View.GONE);
		header.setVisibility(View.VISIBLE);
		table.setVisibility(View.VISIBLE);
		tableButton.setVisibility(View.VISIBLE);
		
		FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		mainLayout.setLayoutParams(layoutParam);
		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, Width * 3 / 4);

		// This second set of parameters replaces the one above and adds a 40 dp top offset.
		FrameLayout.LayoutParams main = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		main.setMargins(0, DensityUtils.dp2px(getActivity(), 40), 0, 0);
		mainLayout.setLayoutParams(main);
		
		surfaceLayout.setLayoutParams(lp);
		surfaceView.setLayoutParams(lp);
		
		display_layout = false;
	}
	
	/**
	 * Runs the live-list request off the UI thread; any exception is only printed, so the loading
	 * overlay stays up.
	 */
	public void sendGetVideoLiveListAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				try {
					GetVideoLiveListAction();
				} catch (Exception e) {
					System.out.println("error_sendGetVideoLiveListAsyn");
				}
			}
		};
		thread.start();
	}

	/**
	 * 1.获取一级栏目下视频直播列表
	 */
	public void GetVideoLiveListAction() {
		// Request carries the app's authentication token, the Android client type and category 0.
		GetVideoLiveListRequest request = new GetVideoLiveListRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		GetVideoLiveListRequestParameter parameter = new GetVideoLiveListRequestParameter();

		parameter.setCtype(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		parameter.setCategory(0);
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";

		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(
					request.toJSONString()));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e1) {
			e1.printStackTrace();
		}

		// Outcomes: ret 0 with a non-empty list sends message 1; a parse error, ret 500 or no
		// response sends 10; any other ret sends 5004, which handlerlist ignores; an empty list
		// sends nothing.
		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					GetVideoLiveListResponse response = new GetVideoLiveListResponse();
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
					GetVideoLiveListResponsePayload payload = (GetVideoLiveListResponsePayload) response
							.getPayload();

					mlist = payload.getReList();
					
					if (mlist.size() != 0) {
						handlerlist.sendEmptyMessage(1);
					} 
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

	/**
	 * Runs the schedule request off the UI thread; message 1 starts it after setting vid.
	 */
	public void sendGetVideoLiveScheduleAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				try {
					GetVideoLiveScheduleAction();
				} catch (Exception e) {
					System.out.println("error_sendGetVideoLiveScheduleAsyn");
				}
			}
		};
		thread.start();
	}

	/**
	 * 2.获取直播节目单
	 */
	public void GetVideoLiveScheduleAction() {
		GetVideoLiveScheduleRequest request = new GetVideoLiveScheduleRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		GetVideoLiveScheduleRequestParameter parameter = new GetVideoLiveScheduleRequestParameter();

		parameter.setCtype(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		// vid comes from the first live-list entry, set in message 1 before this thread starts.
		parameter.setVid(vid);
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;

		try {
			responseObject = sender.send(new JSONObject(
					request.toJSONString()));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e1) {
			e1.printStackTrace();
		}

		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {
					GetVideoLiveScheduleResponse responsee = new GetVideoLiveScheduleResponse();
					try {
						responsee.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					GetVideoLiveScheduleResponsePayloadPre payloadd = (GetVideoLiveScheduleResponsePayloadPre) responsee
							.getPayload();

					// Each entry pairs a date with its program list; message 2 maps them onto the
					// six tabs.
					timemlist = payloadd.getReList(); // 6个时间

					// An empty schedule sends no message, so the tabs keep their layout text and
					// the list stays unbound.
					if (timemlist.size() != 0) {
						handlerlist.sendEmptyMessage(2);
					} 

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
	
	/**
	 * Runs on the UI thread. Codes: 1 live list ready, 2 schedule ready, 3 reselect the item with
	 * show "0" and scroll the strip, 10 failure toast.
	 */
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Only the first live-list entry is used; its URL becomes the stream with show
				// "0".
				url = mlist.get(0).getUrl();
				System.out.println("直播地址" + url);
				vid = mlist.get(0).getVid();
				mark = mlist.get(0).getName();
				zhibo_name.setText(mark);
				btnplayname.setText(mark);
				zhibo_yugao.setVisibility(View.VISIBLE);
				now = GetTimeUtil.getNowTime();
				isZhiDian = true;
				zhiurl = url;
				mPlayMovie = new PlayMovie(zhiurl);
				mPlayMovie.start();
				// The schedule request starts only after playback has begun loading, because it
				// needs vid.
				sendGetVideoLiveScheduleAsyn();
				break;
			case 2:
				// Entries map in reverse: index 0 goes to tab 6 and index 5 to tab 1; any seventh
				// or later entry overwrites tab 1 again.
				for (int i = 0; i < timemlist.size(); i++) {
					switch (i) {
					case 0:
						zhibo_text6.setText(GetTimeUtil.getDatetime_China(timemlist.get(i)
								.getTime()));
						mmlist6 = timemlist.get(i).getReList();
						break;
					case 1:
						zhibo_text5.setText(GetTimeUtil.getDatetime_China(timemlist.get(i)
								.getTime()));
						mmlist5 = timemlist.get(i).getReList();
						break;
					case 2:
						zhibo_text4.setText(GetTimeUtil.getDatetime_China(timemlist.get(i)
								.getTime()));
						mmlist4 = timemlist.get(i).getReList();
						break;
					case 3:
						zhibo_text3.setText(GetTimeUtil.getDatetime_China(timemlist.get(i)
								.getTime()));
						mmlist3 = timemlist.get(i).getReList();
						break;
					case 4:
						zhibo_text2.setText(GetTimeUtil.getDatetime_China(timemlist.get(i)
								.getTime()));
						mmlist2 = timemlist.get(i).getReList();
						break;
					case 5:
						zhibo_text1.setText(GetTimeUtil.getDatetime_China(timemlist.get(i)
								.getTime()));
						mmlist1 = timemlist.get(i).getReList();
						break;
					default:
						zhibo_text1.setText(GetTimeUtil.getDatetime_China(timemlist.get(i)
								.getTime()));
						mmlist1 = timemlist.get(i).getReList();
						break;
					}
				}
				try {
					mmlist.clear();
					// Opens on tab 6, which holds entry 0, and scrolls so its tab is in view; for
					// example, a 1080 px strip with 270 px tabs scrolls to 810.
					mmlist.addAll(mmlist6);
					mAdapter = new zhiboAdapter(getActivity(), mmlist);
					mListView.setAdapter(mAdapter);
					setTextColor(zhibo_text6);
					scroToPoint = zhibo_scrollview.getMeasuredWidth() - zhibo_text1.getMeasuredWidth();
					handlerlist.sendEmptyMessage(3);
				} catch (Exception e) {
				}
				break;
			case 3:
				GetVideoLiveScheduleResponsePayloadListItem item = null;
				// Keeps the last index with show "0"; if none matches, nowplaynum keeps the value
				// the caller set (0 for tab clicks).
				for (int i = 0; i < mmlist.size(); i++) {
					item = mmlist.get(i);
					if (TextUtils.equals(item.getShow(), "0")){
						nowplaynum = i;
					}
				}
				mListView.setSelection(nowplaynum);
				mAdapter.notifyDataSetInvalidated();
				handlerlist.postDelayed(runnable, 200);
				break;
			case 10:
				// Hides the overlay; the toast is skipped if the fragment is no longer attached.
				ProgressBarview.setVisibility(View.GONE);
				if (getActivity() != null) {
					showToast(getActivity().getResources().getString(
							R.string.kong));
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.v("Surface Change:::", "surfaceChanged called");
	}

	// 创建SurfaceView
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// With a saved position in the replay mode, this restarts the replay URL; otherwise, each
		// time the surface is created, the live list is fetched again.
		if (postSize > 0 && url != null && isZhiDian == false) { // 断点播放
			mPlayMovie = new PlayMovie(dianurl);
			mPlayMovie.start();
			flag = true;

			int sMax = seekbar.getMax();
			int mMax = mediaPlayer.getDuration();

			if (mMax != 0) {
				// Restores the bar from the saved position; for example, 30000 ms of 120000 with a
				// 100-step bar gives 25.
				seekbar.setProgress(postSize * sMax / mMax);
			}
			postSize = 0;
		} else {
			if (NetUtil.checkNet(getActivity())) {
				sendGetVideoLiveListAsyn();
			} else {
				showToast("没有网络,请稍后再试");
				ProgressBarview.setVisibility(View.GONE);
			}
		}
	}

	// 销毁SurfaceView
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			// Saves the position and stops only when the fragment is still in the foreground, the
			// replay mode is active and the player is running.
			if (!isHoutai) {
				if (!isZhiDian) {
					if (mediaPlayer != null && mediaPlayer.isPlaying()) {
						postSize = mediaPlayer.getCurrentPosition();
						mediaPlayer.stop();
						flag = false;
						pbview_text.setText(" 正在加载中...");
						ProgressBarview.setVisibility(View.VISIBLE);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	// VideoSize改变事件释放
	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		Log.v("Video Size Change", "onVideoSizeChanged called" + ","
				+ "'onVideoSizeChanged width:" + width + " height:" + height);
		// A 0×0 size is only logged; playback is not stopped.
		if (width == 0 && height == 0) {
			System.out.println("视频大小为0,请稍后重试");
		}
	}

	// 改变播放点事件释放
	@Override
	public void onSeekComplete(MediaPlayer mp) {
		Log.v("Seek Completion", "onSeekComplete called");
		System.out.println("Seek Completion");
		// A finished seek counts as confirmed playback, so list clicks are accepted and the
		// overlay is hidden.
		isPlay = true;
		pbview_text.setText("   正在加载中...");
		ProgressBarview.setVisibility(View.GONE);
	}

	// 准备播放事件释放
	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.i("hck", "play");
		Log.i("hck", "post " + postSize);
		// isPlay stays false unless start() actually leaves the player in the playing state.
		isPlay = false;
		allLayout.setVisibility(View.GONE);
		topLayout.setVisibility(View.GONE);
		btnall.setEnabled(true);
		// In the show "0" mode only full screen, surface taps and back are enabled; pause and seek
		// stay disabled.
		if (!isZhiDian) {
			btnplay.setEnabled(true);
			seekbar.setEnabled(true);
		}
		surfaceView.setEnabled(true);
		btnback.setEnabled(true);
		// A prepare that finishes after onStop does not start playback.
		if (mediaPlayer != null && isXianshi) {
			mediaPlayer.start();
			alltime.setText("/" + getTime(mediaPlayer.getDuration()));
			btnplay.setBackgroundResource(R.drawable.select_pause_down);
			if (mediaPlayer.isPlaying()) {
				// Runs once on a new thread; that run posts the next tick onto mHandler, so later
				// ticks run on the UI thread.
				new Thread(update).start();
				isPlay = true;
				if (isZhiDian) {
					ProgressBarview.setVisibility(View.GONE);
				}
			}
			// Resumes from the saved position; onSeekComplete hides the overlay that is shown
			// here.
			if (postSize > 0) { // 断点播放
				Log.i("hck", "seekTo ");
				pbview_text.setText("   正在加载中...");
				ProgressBarview.setVisibility(View.VISIBLE);
				mediaPlayer.seekTo(postSize);
			}
		}
	}

	// 播放信息事件
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Codes are only logged; a non-seekable report also hides the loading overlay. Returning
		// false leaves the info unhandled.
		switch (what) {
		case 1:
			Log.v("onInfo---", "MEDIA_INFO_UNKNOWN extar is :" + extra);
			break;
		case 700:
			Log.v("onInfo---", "MEDIA_INFO_VIDEO_TRACK_LAGGING extar is :"
					+ extra);
			break;
		case 800:
			Log.v("onInfo---", "MEDIA_INFO_BAD_INTERLEAVING extar is :" + extra);
			break;
		case 801:
			Log.v("onInfo---", "MEDIA_INFO_NOT_SEEKABLE extar is :" + extra);
			ProgressBarview.setVisibility(View.GONE);
			break;
		case 802:
			Log.v("onInfo---", "MEDIA_INFO_METADATA_UPDATE extar is :" + extra);
			break;
		}
		return false;
	}

	// 播放错误事件
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.v("Play Error:::", "onError called");
		if (what == 100) {
			Log.v("Play Error:::", "MEDIA_ERROR_SERVER_DIED");
		} else if (what == 200) {
			Log.v("Play Error:::", "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
		} else if (what == 1) {
			Log.v("Play Error:::", "MEDIA_ERROR_UNKNOWN");
		}
		// Returning false means the error is not handled, so MediaPlayer then calls onCompletion.
		return false;
	}

	// 播放完成事件
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Leaves full screen, then stops the ticker and shows the start icon.
		if (display_layout == true) {
			Small();
		}
		flag = false;
		isPlay = false;
		btntime.setVisibility(View.VISIBLE);
		btnplay.setBackgroundResource(R.drawable.select_start_down);
	}

	// 全屏
	private void full(boolean enable) {
		// Both modes write FLAG_FULLSCREEN into the window attributes and toggle
		// FLAG_LAYOUT_NO_LIMITS; display_full records the result.
		if (enable) {
			WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
			lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getActivity().getWindow().setAttributes(lp);
			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			display_full = true;
		} else {
			WindowManager.LayoutParams attr = getActivity().getWindow().getAttributes();
			attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getActivity().getWindow().setAttributes(attr);
			getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			display_full = false;
		}
	}

	// 显示时间
	public String getTime(int time) {
		// Treats milliseconds as a time of day in UTC so no zone offset is added; 3725000 ms gives
		// 01:02:05, and 25 hours gives 01:00:00.
		Date date = new Date();
		SimpleDateFormat hms = new SimpleDateFormat("HH:mm:ss");

		hms.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		date.setTime(time);

		String data = hms.format(date);
		return data;
	}

	// 更新时间
	private class upDateSeekBar implements Runnable {
		@Override
		public void run() {
			// An obtained message has what 0, which selects the refresh case in mHandler.
			mHandler.sendMessage(Message.obtain());
			if (flag) {
				mHandler.postDelayed(update, 1000);
			}
		}
	}

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Does nothing while stopped; a null player clears flag, which ends the one-second
				// loop.
				if (isHoutai == false) {
					if (mediaPlayer == null) {
						flag = false;
						break;
					}
					if (mediaPlayer.isPlaying()) {
						int mMax = mediaPlayer.getDuration();
						int sMax = seekbar.getMax();

						btntime.setText(GetTimeUtil.getNowTimeForHms());

						// Without a drag preview, the bar follows the real position; for example,
						// 60000 ms of 240000 with a 100-step bar gives 25.
						if (mVideo_start_length == 0) {
							flag = true;
							int position = mediaPlayer.getCurrentPosition();
							nowtime.setText(getTime(position));
							if (mMax != 0) {
								seekbar.setProgress(position * sMax / mMax);
								if ((position * sMax / mMax) == 0 && isPlay) {
									ProgressBarview.setVisibility(View.GONE);
								}
							} else {
								// A zero duration, as a stream with no known length reports, hides
								// the overlay once playback is confirmed.
								if (isPlay) {
									ProgressBarview.setVisibility(View.GONE);
								}
							}
						} else {
							// During a drag preview, the label and bar show the unclamped target
							// instead of the real position.
							flag = true;
							nowtime.setText(getTime(mSeekbar_start_length));
							if (mSeekbar_start_length > 0) {
								if (mMax != 0) {
									seekbar.setProgress(mSeekbar_start_length
											* sMax / mMax);
								}
							} else {
								seekbar.setProgress(0);
							}
						}
					} else {
						// The player has stopped or is stalled, so the loading overlay is shown;
						// flag stays true and the ticks continue.
						if (!mediaPlayer.isPlaying()) {
							pbview_text.setText("   正在加载中...");
							ProgressBarview.setVisibility(View.VISIBLE);
						}
					}
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Loads one URL into the shared player off the UI thread; prepareAsync returns at once and
	 * onPrepared finishes the start.
	 */
	private class PlayMovie extends Thread {
		String url = null;

		public PlayMovie(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			Message message = Message.obtain();
			// Locking on the fragment keeps two PlayMovie threads from interleaving reset and
			// setDataSource on the shared player.
			synchronized (ZhiBoFragment.this) {
				try {
					Log.i("hck", "runrun  " + url);
					mediaPlayer.reset(); // 重置
					mediaPlayer.setDisplay(surfaceViewHolder);
					mediaPlayer.setDataSource(url);
					mediaPlayer.setScreenOnWhilePlaying(true);
					mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mediaPlayer.prepareAsync(); // 异步
				} catch (Exception e) {
					message.what = 2;
					Log.e("hck", e.toString());
					System.out.println("error_PlayMovie");
					// Any failure while setting the source shows the failure toast and hides the
					// overlay.
					handlerlist.sendEmptyMessage(10);
				}
			}
			super.run();
		}
	}

	// 开始或暂停控制
	private void Display(boolean play) {
		// With true, this toggles pause and play and saves the paused position; with false, it
		// always resumes. Both restart the ticker if it had stopped.
		if (play) {
			if (mediaPlayer.isPlaying()) {
				btnplay.setBackgroundResource(R.drawable.select_start_down);
				mediaPlayer.pause();
				postSize = mediaPlayer.getCurrentPosition();
				pauseimg.setVisibility(View.VISIBLE);
			} else {
				if (flag == false) {
					flag = true;
					new Thread(update).start();
				}
				mediaPlayer.start();
				btnplay.setBackgroundResource(R.drawable.select_pause_down);
				pauseimg.setVisibility(View.GONE);
			}
		} else {
			if (flag == false) {
				flag = true;
				new Thread(update).start();
			}
			mediaPlayer.start();
			btnplay.setBackgroundResource(R.drawable.select_pause_down);
			pauseimg.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns null for any action other than down, up or move; the log then shows "null".
	 */
	public String getActionName(int action) {
		String name = null;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			name = "ACTION_DOWN";
			break;
		case MotionEvent.ACTION_UP:
			name = "ACTION_UP";
			break;
		case MotionEvent.ACTION_MOVE:
			name = "ACTION_MOVE";
			break;
		default:
			break;
		}
		return name;
	}

	/** 结束手势 */
	private void endGesture() {
		// Resetting the baselines makes the next drag read fresh volume and brightness, and the
		// overlay hides 200 ms later.
		mVolume = -1;
		mBrightness = -1f;
		mDismissHandler.removeMessages(0);
		mDismissHandler.sendEmptyMessageDelayed(0, 200);
		display_scroll = false;
	}

	private class MyOnTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			Log.i(getClass().getName(), "onTouch-----触摸"
					+ getActionName(event.getAction()));
			// Every detector callback below returns false, so ACTION_UP always reaches this
			// switch.
			if (!mGestureDetector.onTouchEvent(event))
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_UP:
					mSpeed = 0;
					UP_DOWN = false;
					LEFT_RIGHT = false;
					if (display_full == true)
						display_scroll = true;
					else
						display_scroll = false;
					// In full screen, the overlay is hidden after each lifted finger.
					if (display_scroll) {
						endGesture();
					}
					if (display_up) {
						mHandler.postDelayed(myRunnable, 3000);
						display_up = false;
					}
					// A non-zero drag target turns into a real seek: playback resumes, the overlay
					// shows, and the clamped target is used.
					if (mSeekbar_start_length != 0) {
						Display(false);
						pbview_text.setText("   正在加载中...");
						ProgressBarview.setVisibility(View.VISIBLE);
						mediaPlayer.seekTo(mVideo_start_length);
						mSeekbar_start_length = 0;
					}
					mVideo_start_length = 0;
					break;
				}
			// Returning true keeps the surface receiving the rest of the gesture.
			return true;
		}
	}

	protected class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

		/**
		 * 双击手势监听器事件
		 */
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			Log.i(getClass().getName(), "onDoubleTap-----检测鼠标双击事件"
					+ getActionName(e.getAction()));
			// A double tap toggles pause, like the play button.
			Display(true);
			return false;
		}

		/**
		 * 触摸 DoubleTap中的事件 包含down up move
		 */
		@Override
		public boolean onDoubleTapEvent(MotionEvent e) {
			Log.i(getClass().getName(),
					"onDoubleTapEvent(MotionEvent e)："
							+ "双击间隔中还发生其他的动作。通知DoubleTap手势中的事件，包含down、up和move事件"
							+ getActionName(e.getAction()));
			return false;
		}

		/**
		 * 手指触摸屏幕时刻起效，尚未松开或拖动 （ACTION_DOWN时）
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			Log.i(getClass().getName(), "按下（onDown）： 刚刚手指接触到触摸屏的那一刹那，就是触的那一下"
					+ getActionName(e.getAction()));
			return false;
		}

		/**
		 * 手指按在触摸屏上，它的时间范围在按下起效，在长按之前（ACTION_DOWN）
		 */
		@Override
		public void onShowPress(MotionEvent e) {
			Log.i(getClass().getName(),
					"按住（onShowPress）： 手指按在触摸屏上，它的时间范围在按下起效，在长按之前"
							+ getActionName(e.getAction()));

		}

		/**
		 * 从屏幕上划过或松开（ACTION_UP）
		 */
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			Log.i(getClass().getName(),
					"抬起（onSingleTapUp）：手指离开触摸屏的那一刹那" + getActionName(e.getAction()));
			return false;
		}

		/**
		 * 长按 （长时间按住操作，通过执行两个 onDown() ACTION_DOWN）第一次手指按下时间超过某一时间限度时会被调用
		 */
		@Override
		public void onLongPress(MotionEvent e) {
			Log.i(getClass().getName(),
					"长按（onLongPress）： 手指按在持续一段时间，并且没有松开"
							+ getActionName(e.getAction()));
			// A long press while the controls are shown cancels their auto-hide until the finger
			// lifts.
			if (display) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					mHandler.removeCallbacks(myRunnable);
					display_up = true;
				}
			}
		}

		/**
		 * 单击事件 用来判定该次点击是SingleTap而不是DoubleTap，如果连续点击两次就是DoubleTap手势，
		 * 如果只点击一次， 系统等待一段时间后没有收到第二次点击则判定该次点击为SingleTap而不是DoubleTap，
		 * 然后触发SingleTapConfirmed事件 ACTION_UP
		 */
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			Log.i(getClass().getName(),
					"onSingleTapConfirmed(MotionEvent e)："
							+ "单击事件。用来判定该次点击是SingleTap而不是DoubleTap"
							+ "，如果连续点击两次就是DoubleTap手势"
							+ "，如果只点击一次，系统等待一段时间后没有收到第二次点击则判定该次点击为SingleTap而不是DoubleTap"
							+ "，然后触发SingleTapConfirmed事件"
							+ getActionName(e.getAction()));
			// Shows or hides the controls; the top bar only appears in full screen.
			if (display) {
				allLayout.setVisibility(View.GONE);
				topLayout.setVisibility(View.GONE);
				display = false;
			} else {
				surfaceView.setVisibility(View.VISIBLE);
				allLayout.setVisibility(View.VISIBLE);
				if (display_layout) {
					topLayout.setVisibility(View.VISIBLE);
				}
				display = true;
			}
			// Shown controls hide after 3 s; hiding cancels the pending post and runs myRunnable
			// at once.
			if (display) {
				mHandler.postDelayed(myRunnable, 3000);
			} else {
				mHandler.removeCallbacks(myRunnable);
				mHandler.post(myRunnable);
			}
			return false;
		}

		/**
		 * 拖动（手指按在持续移动时对应getAction是MotionEvent.ACTION_MOVE A（ACTION_MOVE））
		 */
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			Log.i(getClass().getName(),
					"滚动（onScroll）： 手指在触摸屏上滑动" + getActionName(e2.getAction())
							+ ",(" + e1.getX() + "," + e1.getY() + ") ,("
							+ e2.getX() + "," + e2.getY() + "(" + distanceX
							+ "," + distanceY + ")");
			display_scroll = true;
			// Drags only act in full screen.
			if (display_layout) {
				int yy = (int) e2.getRawY();

				double x1 = e1.getX(), x2 = e2.getX();
				double y1 = e1.getY(), y2 = e2.getY();
				double x = Math.abs(x1 - x2), y = Math.abs(y1 - y2);
				double a = x1 - x2, c = y1 - y2;
				double z = Math.sqrt(x * x + y * y);
				// Angle from horizontal in degrees: a drag of 100 px across and 20 px down gives
				// about 11, which counts as horizontal; above 70 counts as vertical.
				int jiaodu = Math.round((float) (Math.asin(y / z) / Math.PI * 180));

				// Both horizontal branches act alike. They need an angle under 20°, a vertical
				// drift under a fifth of Width, and no vertical lock.
				if (a > 0 && jiaodu < 20 && y < Width / 5 && UP_DOWN == false) {
					if (isZhiDian == false) {
						onVideoSpeed(distanceX);
					}
					LEFT_RIGHT = true;
				} else if (a < 0 && jiaodu < 20 && y < Width / 5
						&& UP_DOWN == false) {
					if (isZhiDian == false) {
						onVideoSpeed(distanceX);
					}
					LEFT_RIGHT = true;
				} else if (jiaodu > 70 && x1 < Height / 2
						&& LEFT_RIGHT == false) {
					onBrightnessSlide((float) (y1 - yy) / Width);
					UP_DOWN = true;
				} else if (jiaodu > 70 && x1 > Height / 2
						&& LEFT_RIGHT == false) {
					onVolumeSlide((float) (y1 - yy) / Width);
					UP_DOWN = true;
				}
			}
			return false;
		}

		private void onVideoSpeed(float distanceX) {
			int mVideo_total_length = mediaPlayer.getDuration();
			int start = 0;
			int mVideo_current_length = mediaPlayer.getCurrentPosition();

			// distanceX is the previous x minus the current x, so a leftward move rewinds one
			// second per call and a rightward move fast-forwards.
			if (distanceX > 0) {
				mSpeed -= 1;
				speedimg.setBackgroundResource(R.drawable.play_gesture_rewind);
			} else if (distanceX < 0) {
				mSpeed += 1;
				speedimg.setBackgroundResource(R.drawable.play_gesture_forward);
			}

			start = mSpeed * 1000;

			// For example, at 60000 ms three leftward steps give 57000 ms; only
			// mVideo_start_length is clamped to between 0 and the duration.
			mVideo_start_length = start + mVideo_current_length;
			mSeekbar_start_length = mVideo_start_length;

			if (mVideo_start_length >= mVideo_total_length) {
				mVideo_start_length = mVideo_total_length; // 起始值
			} else if (mVideo_start_length <= 0) {
				mVideo_start_length = 0;
			}

			start_length = getTime(mVideo_start_length);

			speedlayout.setVisibility(View.VISIBLE);
			speedtime.setText(start_length);
			if (mediaPlayer.getDuration() != 0) {
				progressBar = mVideo_start_length * seekbar.getMax()
						/ mediaPlayer.getDuration();
				seekbar.setProgress(progressBar);
			}
		}

		/**
		 * 滑动改变声音大小
		 * 
		 * @param percent
		 */
		private void onVolumeSlide(float percent) {
			// The first call of a drag reads the baseline and shows the overlay; later calls add
			// to that baseline, not to the running value.
			if (mVolume == -1) {
				mVolume = mAudioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				if (mVolume < 0)
					mVolume = 0;

				// 显示
				mOperationBg.setImageResource(R.drawable.video_volumn_bg);
				mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
			}

			// For example, a maximum of 15, a baseline of 7 and 0.5 give 14, clamped to between 0
			// and the maximum.
			int index = (int) (percent * mMaxVolume) + mVolume;
			if (index > mMaxVolume)
				index = mMaxVolume;
			else if (index < 0)
				index = 0;

			// 变更声音
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

			// 变更进度条
			ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
			// The fill width scales the operation_full width by volume over maximum.
			if (mMaxVolume != 0) {
				lp.width = getActivity().findViewById(R.id.operation_full)
						.getLayoutParams().width * index / mMaxVolume;
				mOperationPercent.setLayoutParams(lp);
			}
		}

		/**
		 * 滑动改变亮度
		 * 
		 * @param percent
		 */
		private void onBrightnessSlide(float percent) {
			// A negative window brightness, the value for following the system setting, becomes
			// 0.5 as the starting point.
			if (mBrightness < 0) {
				mBrightness = getActivity().getWindow().getAttributes().screenBrightness;
				if (mBrightness <= 0.00f)
					mBrightness = 0.50f;
				if (mBrightness < 0.01f)
					mBrightness = 0.01f;

				// 显示
				mOperationBg.setImageResource(R.drawable.video_brightness_bg);
				mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
			}
			WindowManager.LayoutParams lpa = getActivity()
					.getWindow().getAttributes();
			// The result is clamped to between 0.01 and 1.0; for example, 0.5 + 0.3 gives 0.8.
			lpa.screenBrightness = mBrightness + percent;
			if (lpa.screenBrightness > 1.0f)
				lpa.screenBrightness = 1.0f;
			else if (lpa.screenBrightness < 0.01f)
				lpa.screenBrightness = 0.01f;
			getActivity().getWindow()
					.setAttributes(lpa);

			ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
			// The fill width is the operation_full width times the brightness fraction.
			lp.width = (int) (getActivity().findViewById(
					R.id.operation_full).getLayoutParams().width * lpa.screenBrightness);
			mOperationPercent.setLayoutParams(lp);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			Log.i(getClass().getName(),
					"抛掷（onFling）： 手指在触摸屏上迅速移动，并松开的动作"
							+ getActionName(e2.getAction()) + ",(" + e1.getX()
							+ "," + e1.getY() + ") ," + "(" + e2.getX() + ","
							+ e2.getY() + ")");

			// Returning false means a fling does not stop ACTION_UP handling.
			return false;
		}
	}

	private class MyOnSeekBarChangeListener implements
			SeekBar.OnSeekBarChangeListener {

		/**
		 * fromUser is not checked, so the ticker's setProgress calls also update the label and
		 * hide the overlay.
		 */
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			System.out.println("progress" + progress);
			if (seekbar.getMax() != 0) {
				// For example, progress 25 of 100 with a 240000 ms duration gives 60000 ms, shown
				// as 00:01:00.
				int value = progress * mediaPlayer.getDuration()
						/ seekbar.getMax();
				String proTime = getTime(value);
				nowtime.setText(proTime);
				isPlay = true;
				pbview_text.setText("   正在加载中...");
				ProgressBarview.setVisibility(View.GONE);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			// Keeps the controls visible while the bar is dragged.
			mHandler.removeCallbacks(myRunnable);
		} // 开始拖动

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {// 停止拖动
			// Resumes playback, seeks to the position the bar maps to, and restarts the 3 s
			// auto-hide.
			if (seekbar.getMax() != 0) {
				Display(false);
				int value = seekbar.getProgress()
						* mediaPlayer.getDuration() / seekbar.getMax();
				pbview_text.setText("   正在加载中...");
				ProgressBarview.setVisibility(View.VISIBLE);
				mediaPlayer.seekTo(value);

				mHandler.postDelayed(myRunnable, 3000);
			}
		}
	}

	/**
	 * Rows read from the list passed in, which is mmlist; show "0" rows are labelled as playing,
	 * show "1" rows as upcoming with their start time, and any other value as a replay.
	 */
	private class zhiboAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<GetVideoLiveScheduleResponsePayloadListItem> list = null;

		public zhiboAdapter(Context context,
				ArrayList<GetVideoLiveScheduleResponsePayloadListItem> list) {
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

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows whose tag is not a ViewHolder are inflated again rather than reused.
			if (convertView != null && convertView.getTag() != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_zhibo_lv, null);
				holder = new ViewHolder();
				holder.zb_name = (TextView) convertView
						.findViewById(R.id.zb_name);
				holder.zb_time = (TextView) convertView
						.findViewById(R.id.zb_time);
				holder.zb_play = (TextView) convertView
						.findViewById(R.id.zb_play);
				holder.zb_huikan = (TextView) convertView
						.findViewById(R.id.zb_huikan);
				convertView.setTag(holder);
			}
			GetVideoLiveScheduleResponsePayloadListItem item = list.get(position);
			holder.zb_name.setText(item.getTitle()); // 节目名称
			if (TextUtils.equals(item.getShow(), "0")){ // 正在播放
				holder.zb_huikan.setText("");
				holder.zb_play.setText("正在播放");
				holder.zb_time.setVisibility(View.GONE);
			} else if (TextUtils.equals(item.getShow(), "1")){ // 即将播放
				holder.zb_huikan.setText("");
				holder.zb_play.setText("即将播放");
				holder.zb_time.setText(item.getStart());
				holder.zb_time.setVisibility(View.VISIBLE);
			} else { // 回放
				holder.zb_huikan.setText("回放");
				holder.zb_play.setText("");
				holder.zb_time.setText(item.getStart());
				holder.zb_time.setVisibility(View.VISIBLE);
			}
			// A replay tap is ignored until isPlay is true. show "-1" switches to the item's own
			// URL in the replay mode, and show "0" returns to the stream.
			holder.zb_huikan.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					GetVideoLiveScheduleResponsePayloadListItem item = list.get(position);
					if (isPlay) {
						mHandler.removeCallbacks(update);
						// Clearing the saved position makes the new source start from the
						// beginning instead of seeking.
						postSize = 0;// 新的节目从头播放
						if (TextUtils.equals(item.getShow(), "-1")) {
							isZhiDian = false;
							onZhiDian(isZhiDian);
							dianurl = item.getAndroid_url();
							if (!TextUtils.isEmpty(dianurl)) {
								mPlayMovie = new PlayMovie(dianurl);
								mPlayMovie.start();
							} else {
								showToast("视频地址错误");
							}
						} else if (TextUtils.equals(item.getShow(), "0")){ // 正在播放
							isZhiDian = true;
							onZhiDian(isZhiDian);
							mPlayMovie = new PlayMovie(zhiurl);
							mPlayMovie.start();
						}
					}
				}
			});
			// A row tap only acts on the show "0" item; other rows do nothing.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					GetVideoLiveScheduleResponsePayloadListItem item = list.get(position);
					if (isPlay) {
						mHandler.removeCallbacks(update);
						postSize = 0;// 新的节目从头播放
						if (TextUtils.equals(item.getShow(), "0")){ // 正在播放
							isZhiDian = true;
							onZhiDian(isZhiDian);
							mPlayMovie = new PlayMovie(zhiurl);
							mPlayMovie.start();
						}
					}
				}
			});
			return convertView;
		}

		private class ViewHolder {
			private TextView zb_name = null;
			private TextView zb_time = null;
			private TextView zb_play = null;
			private TextView zb_huikan = null;
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// Allows playback again, and registers with the host so its back press reaches
		// onBackPressed.
		isXianshi = true;
		isHoutai = false;
		mBackHandledInterface.setSelectedFragment(this);
	}

	@Override
	public boolean onBackPressed() {
		// In full screen, the first back press only restores the normal layout.
		if (display_full) {
			Small();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// Buffered share shown as secondary progress; 40 percent on a 100-step bar gives 40.
		seekbar.setSecondaryProgress(seekbar.getMax() * percent / 100);
		System.out.println("加载中" + percent + "%");
		if (percent < 100) {
			pbview_text.setText("   正在加载中...");
			ProgressBarview.setVisibility(View.VISIBLE);
		} else if (percent == 100) {
			pbview_text.setText("   正在加载中...");
			isPlay = true;
			ProgressBarview.setVisibility(View.GONE);
		}
	}
	
}

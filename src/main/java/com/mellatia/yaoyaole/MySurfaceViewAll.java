/*
 * Full-screen landscape video player that streams the URL passed in the intent extras through a
 * MediaPlayer drawing onto a SurfaceView. Creating the surface starts a PlayMovie thread that
 * resets the player and prepares it asynchronously. onPrepared then starts playback, starts the
 * once-a-second upDateSeekBar refresh loop through mHandler, and seeks to any saved position in
 * postSize. Surface touches pass through a GestureDetector: horizontal swipes preview a seek
 * target that is applied when the finger lifts, vertical swipes on either half change brightness
 * or volume, single taps toggle the overlays and double taps toggle pause. The player callbacks,
 * the handler and the gesture code share postSize, flag, mSeekbar_start_length and
 * mVideo_start_length, and the back key, the back button, completion and setup failure each end
 * the activity.
 */
package com.mellatia.yaoyaole;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.mellatia.yaoyaole.util.GetTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The activity is itself the click listener, the surface holder callback and every MediaPlayer
 * listener, so all of these callbacks read and write the fields below directly.
 */
public class MySurfaceViewAll extends Activity implements OnClickListener,
		OnCompletionListener, OnErrorListener, OnInfoListener,
		OnPreparedListener, OnSeekCompleteListener, OnVideoSizeChangedListener,
		Callback, OnBufferingUpdateListener {

	private RelativeLayout tablelayout;
	private Button btnplay = null;
	private Button btnall = null;
	private Button btnback = null;
	private TextView btnplayname = null;
	private TextView btntime = null;
	private SurfaceView surfaceView = null;
	private MediaPlayer mediaPlayer = null;

	private RelativeLayout allLayout = null;
	private RelativeLayout surfaceLayout = null;
	private RelativeLayout topLayout = null;
	private TextView alltime = null;
	private TextView nowtime = null;
	private TextView speedtime = null;
	private ImageView pauseimg = null;
	private ImageView speedimg = null;
	private LinearLayout ProgressBarview = null;
	private LinearLayout speedlayout = null;
	private TextView pbview_text = null;
	/**
	 * Playback position in milliseconds, saved on pause or when the surface is destroyed;
	 * onPrepared seeks to it and then resets it to 0.
	 */
	private int postSize = 0;
	private SeekBar seekbar = null;
	/**
	 * Keeps the upDateSeekBar loop rescheduling itself; Display restarts the loop whenever it
	 * finds this false.
	 */
	private boolean flag = true;
	/**
	 * True while the bottom control overlay is shown; single taps toggle it and myRunnable clears
	 * it.
	 */
	private boolean display = false;
	/**
	 * Chooses whether btnall ends the activity or switches to full-screen landscape, and whether a
	 * tap also shows the top bar.
	 */
	private boolean display_layout = false;
	/**
	 * Set by full(true); on finger lift it makes display_scroll true, so endGesture runs.
	 */
	private boolean display_full = false;
	private boolean display_scroll = false;
	/**
	 * UP_DOWN and LEFT_RIGHT lock a swipe to the axis it started on until the finger lifts.
	 */
	private boolean UP_DOWN = false;
	private boolean LEFT_RIGHT = false;
	/**
	 * Set by a long press while the controls are shown, so the auto-hide that was cancelled is
	 * posted again on lift.
	 */
	private boolean display_up = false;
	private upDateSeekBar update = null;
	private GestureDetector mGestureDetector = null;
	private String url = null;
	private String myTitle = null;
	/**
	 * Display size in pixels, measured in onCreate before landscape is requested; onScroll uses
	 * Width/5 as the allowed vertical drift and Height/2 as the split between the brightness and
	 * volume halves.
	 */
	private int Height = 0;
	private int Width = 0;
	private View mVolumeBrightnessLayout = null;
	private ImageView mOperationBg = null;
	private ImageView mOperationPercent = null;
	private AudioManager mAudioManager = null;
	private int mMaxVolume = 0;
	/**
	 * -1 means no volume swipe is running; onVolumeSlide captures the stream volume once per swipe
	 * and endGesture resets it, so each swipe is relative to its own starting volume (mBrightness
	 * works the same way).
	 */
	private int mVolume = -1;
	private float mBrightness = -1f;

	/**
	 * Hides the volume/brightness panel and the seek preview panel; endGesture sends message 0
	 * here 200 ms after a swipe ends.
	 */
	private Handler mDismissHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mVolumeBrightnessLayout.setVisibility(View.GONE);
			speedlayout.setVisibility(View.GONE);
		}

	};
	/**
	 * Net count of horizontal scroll events in the current swipe, forward minus backward, each
	 * worth one second; reset on finger lift.
	 */
	private int mSpeed = 0;
	/**
	 * Seek target in ms, clamped to the range 0 to duration, that is applied with seekTo on finger
	 * lift.
	 */
	private int mVideo_start_length = 0;
	/**
	 * Unclamped copy of the target; when it is nonzero a seek preview is pending, and the refresh
	 * loop shows it in place of the live position.
	 */
	private int mSeekbar_start_length = 0;
	private String start_length = null;
	private int progressBar = 0;
	/**
	 * True while the user drags the seek bar, so the refresh loop stops overwriting the progress.
	 */
	private boolean mSeekbarTracking = false;

	/**
	 * Auto-hide for both overlays, usually posted 3000 ms after they are shown.
	 */
	private Runnable myRunnable = new Runnable() {
		@Override
		public void run() {
			allLayout.setVisibility(View.GONE);
			topLayout.setVisibility(View.GONE);
			display = false;
		}
	};

	/**
	 * Runs on the main thread. what 0, the default from Message.obtain in upDateSeekBar, refreshes
	 * the clock, the time label and the seek bar; what 2, sent by PlayMovie when setup throws,
	 * closes the activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int mMax = 0;
			int sMax = 0;
			int position = 0;
			switch (msg.what) {
			case 0:
				// Once the player has been released, clearing flag stops the refresh loop from
				// rescheduling.
				if (mediaPlayer == null) {
					flag = false;
					break;
				}
				// Example: at 30000 ms of 120000 with a seek bar max of 100, progress becomes 25
				// and the label reads 00:00:30.
				if (mediaPlayer.isPlaying() && !mSeekbarTracking) {
					mMax = mediaPlayer.getDuration();
					sMax = seekbar.getMax();
					btntime.setText(GetTimeUtil.getNowTimeForHms());
					// Zero means no swipe preview is pending, so the live position is shown.
					if (mVideo_start_length == 0) {
						flag = true;
						position = mediaPlayer.getCurrentPosition();
						nowtime.setText(getTime(position));
						if (mMax != 0) {
							seekbar.setProgress(position * sMax / mMax);
						}
					} else {
						flag = true;
						nowtime.setText(getTime(mSeekbar_start_length));
						// A preview target before the start pins the bar at 0, while the label
						// still shows the unclamped value, for example -5000 shows 23:59:55.
						if (mSeekbar_start_length > 0) {
							if (mMax != 0) {
								seekbar.setProgress(mSeekbar_start_length
										* sMax / mMax);
							}
						} else {
							seekbar.setProgress(0);
						}
					}
				}
				break;
			case 2:
				finish();
				break;
			}
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置窗口属性
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Keeps the screen on for the whole activity, on top of setScreenOnWhilePlaying in
		// PlayMovie.
		setContentView(R.layout.video_play);

		// getExtras must not be null; "myUrl" supplies the stream and "myTitle" supplies the
		// caption.
		url = this.getIntent().getExtras().getString("myUrl");
		myTitle = this.getIntent().getExtras().getString("myTitle");
		btnplay = (Button) findViewById(R.id.btnplay);
		btnall = (Button) findViewById(R.id.btnall);
		btnback = (Button) findViewById(R.id.btnback);

		btnplayname = (TextView) findViewById(R.id.btnplayname);
		btntime = (TextView) findViewById(R.id.btntime);
		ProgressBarview = (LinearLayout) findViewById(R.id.pbview);
		pbview_text = (TextView) findViewById(R.id.pbview_text);
		seekbar = (SeekBar) findViewById(R.id.seekbar);

		allLayout = (RelativeLayout) findViewById(R.id.alllayout);
		surfaceLayout = (RelativeLayout) findViewById(R.id.surfaceLayout);
		topLayout = (RelativeLayout) findViewById(R.id.toplayout);

		speedlayout = (LinearLayout) findViewById(R.id.speedlayout);

		alltime = (TextView) findViewById(R.id.alltime);
		nowtime = (TextView) findViewById(R.id.nowtime);
		speedtime = (TextView) findViewById(R.id.speedtime);
		surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
		pauseimg = (ImageView) findViewById(R.id.pauseimg);
		speedimg = (ImageView) findViewById(R.id.speedimg);

		tablelayout = (RelativeLayout) findViewById(R.id.include_sp_top)
				.findViewById(R.id.include_yqz_layout);
		tablelayout.setVisibility(View.GONE);
		btntime.setVisibility(View.VISIBLE);
		mVolumeBrightnessLayout = findViewById(R.id.operation_volume_brightness);
		mOperationBg = (ImageView) findViewById(R.id.operation_bg);
		mOperationPercent = (ImageView) findViewById(R.id.operation_percent);

		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mMaxVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		// Controls stay disabled until onPrepared enables them, so nothing can touch the player
		// before it is prepared.
		btnplay.setEnabled(false);
		btnall.setEnabled(false);
		seekbar.setEnabled(false);
		surfaceView.setEnabled(false);

		mGestureDetector = new GestureDetector(this, new MyOnGestureListener());
		update = new upDateSeekBar();
		// Playback does not start here: surfaceCreated launches PlayMovie once the surface exists.
		surfaceView.getHolder().addCallback(this);
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		btnall.setOnClickListener(this);
		btnplay.setOnClickListener(this);
		btnback.setOnClickListener(this);
		pauseimg.setOnClickListener(this);

		surfaceView.setOnTouchListener(new MyOnTouchListener());
		seekbar.setOnSeekBarChangeListener(new MyOnSeekBarChangeListener());
		// Every listener points back to this activity, so its callbacks drive the whole playback
		// flow.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnSeekCompleteListener(this);
		mediaPlayer.setOnVideoSizeChangedListener(this);
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnInfoListener(this);
		mediaPlayer.setOnErrorListener(this);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		Width = dm.widthPixels;
		Height = dm.heightPixels;
		Log.v("Width and Height:::",
				"mSurfaceViewWidth" + "mSurfaceViewHeight");

		// Starts directly in full-screen landscape with the surface filling its parent, and sets
		// display_layout true, so the first press of btnall ends the activity.
		full(true);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		surfaceView.setLayoutParams(lp);
		surfaceLayout.setLayoutParams(lp);
		display_layout = true;

		btnplayname.setText(myTitle);

	}

	@Override
	public void onBackPressed() {
		// Stops and releases the player and nulls the field; a later refresh tick then sees null
		// and stops the loop, and onDestroy skips a second release.
		super.onBackPressed();
		// 当按下返回键，停掉流媒体的播放
		mHandler.removeCallbacks(update);
		mediaPlayer.stop();
		mediaPlayer.release();
		mediaPlayer = null;
		surfaceView.destroyDrawingCache();
		finish();
	}

	@Override
	protected void onDestroy() {
		// Removes any pending refresh and releases the player if this activity still holds it.
		mHandler.removeCallbacks(update);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	public void onClick(View v) {
		// btnplay and pauseimg toggle pause, btnback ends playback, and btnall either ends
		// playback or enters full screen depending on display_layout.
		switch (v.getId()) {
		case R.id.btnplay:
			Display(true);
			break;
		case R.id.btnall:
			if (display_layout) {
				mHandler.removeCallbacks(update);
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
				surfaceView.destroyDrawingCache();
				finish();
			} else {
				full(true);
				topLayout.setVisibility(View.VISIBLE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				surfaceView.setLayoutParams(lp);
				surfaceLayout.setLayoutParams(lp);
				display_layout = true;
			}
			break;
		case R.id.btnback:
			mHandler.removeCallbacks(update);
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			surfaceView.destroyDrawingCache();
			finish();
			break;
		case R.id.pauseimg:
			Display(true);
			break;
		}
	}

	/**
	 * Only the superclass runs, so a rotation needs no extra work here.
	 */
	public void onConfigurationChanged(Configuration newConfig) { // 相应手机旋转
		super.onConfigurationChanged(newConfig);
	}

	// surfaceChanged
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.v("Surface Change:::", "surfaceChanged called");
	}

	// 当SurfaceView中的Surface被创建的时候被调用
	// 在这里我们指定MediaPlayer在当前的Surface中进行播放
	public void surfaceCreated(SurfaceHolder holder) {
		// The seek bar is set to the saved position before playback resumes; onPrepared clears
		// postSize after seeking to it.
		if (postSize > 0 && url != null) {
			// Resuming after the surface was recreated: the bar is moved to the saved spot at
			// once, and the actual seek happens later in onPrepared through postSize.
			flag = true;
			int sMax = seekbar.getMax();
			int mMax = mediaPlayer.getDuration();
			if (mMax != 0) {
				seekbar.setProgress(postSize * sMax / mMax);
			}
			// PlayMovie does the player setup off the main thread; only postSize decides where
			// playback resumes.
			new PlayMovie(postSize).start();
		} else {
			new PlayMovie(0).start();
		}
	}

	// 在surface销毁的时候被调用
	// 在这个方法中我们记录MediaPlayer播放的位置，然后停止播放
	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			// Saves the position so a recreated surface resumes there, stops the refresh loop and
			// shows the loading panel; any exception from the player is swallowed.
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				postSize = mediaPlayer.getCurrentPosition();
				mediaPlayer.stop();
				flag = false;
				pbview_text.setText(" 正在加载中...");
				ProgressBarview.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}

	}

	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		Log.v("Video Size Change", "onVideoSizeChanged called,"
				+ "'onVideoSizeChanged width:" + width + " height:" + height);
	}

	public void onSeekComplete(MediaPlayer mp) {
		// Hides the loading panel that was shown before seekTo was called.
		Log.v("Seek Completion", "onSeekComplete called");
		System.out.println("Seek Completion");
		pbview_text.setText("   正在加载中...");
		ProgressBarview.setVisibility(View.GONE);
	}

	public void onPrepared(MediaPlayer mp) {
		Log.i("hck", "play");
		Log.i("hck", "post " + postSize);
		// Hides the overlays and enables the controls that onCreate disabled.
		allLayout.setVisibility(View.GONE);
		topLayout.setVisibility(View.GONE);
		btnplay.setEnabled(true);
		btnall.setEnabled(true);
		seekbar.setEnabled(true);
		surfaceView.setEnabled(true);
		if (mp != null) {
			mp.start();
			alltime.setText(getTime(mp.getDuration()));
			btnplay.setBackgroundResource(R.drawable.select_pause_down);
			if (mp.isPlaying()) {
				// The first refresh tick runs on a plain thread, but it only sends a message and
				// posts to mHandler, so all UI updates still run on the main thread.
				new Thread(update).start();
			}
			// Seeks to the saved spot only after start, then clears postSize so a later prepare
			// starts from the beginning unless a position is saved again.
			if (postSize > 0) {
				Log.i("hck", "seekTo ");
				pbview_text.setText("   正在加载中...");
				ProgressBarview.setVisibility(View.VISIBLE);
				mp.seekTo(postSize);
				postSize = 0;
			}
		}
	}

	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
			Log.v("onInfo---", "MEDIA_INFO_BAD_INTERLEAVING extar is :"
					+ extra);
			break;

		case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
			Log.v("onInfo---", "MEDIA_INFO_METADATA_UPDATE extar is :" + extra);
			break;

		case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
			Log.v("onInfo---", "MEDIA_INFO_NOT_SEEKABLE extar is :" + extra);
			// A stream that cannot seek will never complete a seek, so the loading panel is hidden
			// here.
			ProgressBarview.setVisibility(View.GONE);
			break;

		case MediaPlayer.MEDIA_INFO_UNKNOWN:
			Log.v("onInfo---", "MEDIA_INFO_UNKNOWN extar is :" + extra);
			break;

		case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
			Log.v("onInfo---", "MEDIA_INFO_VIDEO_TRACK_LAGGING extar is :"
					+ extra);
			break;
		}
		return false;
	}

	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.v("Play Error:::", "onError called");
		if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
			Log.v("Play Error:::", "MEDIA_ERROR_SERVER_DIED");
		} else if (what == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
			Log.v("Play Error:::",
					"MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
		} else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
			Log.v("Play Error:::", "MEDIA_ERROR_UNKNOWN");
		}
		// Returning false makes MediaPlayer call onCompletion next, so any error ends the
		// activity.
		return false;
	}

	public void onCompletion(MediaPlayer mp) {
		// Stops the refresh loop, releases the finished player and closes the activity.
		flag = false;
		btntime.setVisibility(View.VISIBLE);
		btnplay.setBackgroundResource(R.drawable.select_start_down);
		mp.stop();
		mp.release();
		surfaceView.destroyDrawingCache();
		mHandler.removeCallbacks(update);
		finish();
	}

	private void full(boolean enable) {
		// Only true does anything: it adds the full-screen and no-limits window flags and marks
		// display_full.
		if (enable) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(lp);
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			display_full = true;
		}
	}

	public String getTime(int time) {
		Date date = new Date();// 取时间
		SimpleDateFormat hms = new SimpleDateFormat("HH:mm:ss");
		// Formatted in UTC so the clock reads as elapsed time in any zone: 65000 is "00:01:05".
		hms.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		// Durations of 24 hours or more wrap, because HH is the hour of the day: 90000000 ms reads
		// 01:00:00.
		date.setTime(time);
		String data = hms.format(date);
		return data;
	}

	private void Display(boolean play) {
		// true toggles between pause and play; false always resumes, as after a seek.
		if (play) {
			if (mediaPlayer.isPlaying()) {
				btnplay.setBackgroundResource(R.drawable.select_start_down);
				mediaPlayer.pause();
				// The paused position is saved so a surface recreated while paused resumes there.
				postSize = mediaPlayer.getCurrentPosition();
				pauseimg.setVisibility(View.VISIBLE);
			} else {
				// Restarts the refresh loop only if it had stopped, to avoid running two loops at
				// once.
				if (!flag) {
					flag = true;
					new Thread(update).start();
				}
				mediaPlayer.start();
				btnplay.setBackgroundResource(R.drawable.select_pause_down);
				pauseimg.setVisibility(View.GONE);
			}
		} else {
			if (!flag) {
				flag = true;
				new Thread(update).start();
			}
			mediaPlayer.start();
			btnplay.setBackgroundResource(R.drawable.select_pause_down);
			pauseimg.setVisibility(View.GONE);
		}
	}

	/**
	 * Message.obtain gives what 0, which triggers a refresh; the runnable then posts itself again
	 * every 1000 ms while flag stays true.
	 */
	class upDateSeekBar implements Runnable {
		public void run() {
			mHandler.sendMessage(Message.obtain());
			if (flag) {
				mHandler.postDelayed(update, 1000);
			}
		}
	}

	// 触摸事件
	class MyOnTouchListener implements OnTouchListener {

		public boolean onTouch(View v, MotionEvent event) {
			Log.i(this.getClass().getName(), "onTouch-----触摸"
					+ getActionName(event.getAction()));
			// The gesture detector sees every event first; the finger-lift cleanup below runs only
			// when the detector reports the event unhandled.
			if (!mGestureDetector.onTouchEvent(event)) {
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_UP:
					mSpeed = 0;
					UP_DOWN = false;
					LEFT_RIGHT = false;
					// With full screen on, every lift ends the swipe: panels are hidden and the
					// volume and brightness baselines are reset.
					display_scroll = (display_full) ? true : false;
					if (display_scroll) {
						endGesture();
					}
					if (display_up) {
						mHandler.postDelayed(myRunnable, 3000);
						display_up = false;
					}
					// Applies a pending horizontal swipe: resumes playback, shows the loading
					// panel and seeks to the clamped target, for example 60000 ms with mSpeed -5
					// seeks to 55000.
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
			}
			// Consuming every event keeps the rest of the gesture coming to this view.
			return true;
		}
	}

	protected class MyOnGestureListener extends SimpleOnGestureListener {

		// 抬起（onSingleTapUp）：手指离开触摸屏的那一刹那
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			Log.i(this.getClass().getName(), "抬起（onSingleTapUp）：手指离开触摸屏的那一刹那"
					+ getActionName(e.getAction()));
			return false;
		}

		// 长按（onLongPress） ： 手指按在持续一段时间，并且没有松开
		@Override
		public void onLongPress(MotionEvent e) {
			Log.i(this.getClass().getName(), "长按（onLongPress）： 手指按在持续一段时间，并且没有松开"
					+ getActionName(e.getAction()));
			// Action 0 is ACTION_DOWN; a long press while the controls are shown cancels the
			// auto-hide until the finger lifts.
			if (display && e.getAction() == 0) {
				mHandler.removeCallbacks(myRunnable);
				display_up = true;
			}
			super.onLongPress(e);
		}

		// 滚动（onScroll）：手指在触摸屏上滑动
		// MotionEvent
		// e1：手指第1次触摸到屏幕的MotionEvent【动作事件】类。固定不变[参照物]
		// MotionEvent
		// e2：手指最后触摸到屏幕的MotionEvent【动作事件】类。会变化[移动]
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			Log.i(this.getClass().getName(), "滚动（onScroll）： 手指在触摸屏上滑动"
					+ getActionName(e2.getAction()) + ",(" + e1.getX() + ","
					+ e1.getY() + ") ,(" + e2.getX() + "," + e2.getY() + "("
					+ distanceX + "," + distanceY + ")");
			display_scroll = true;
			int yy = (int) e2.getRawY();
			double x1 = e1.getX();
			double x2 = e2.getX();
			double y1 = e1.getY();
			double y2 = e2.getY();
			double x = Math.abs(x1 - x2);
			double y = Math.abs(y1 - y2);
			double a = x1 - x2;
			double d = y1 - y2;
			double z = Math.sqrt((x * x + y * y));
			// Angle of the line from the first touch to the current point, in degrees above
			// horizontal: dx 100 and dy 10 give asin(10/100.5), about 5.7, rounded to 6. With no
			// movement z is 0, the angle rounds from NaN to 0 and a is 0, so no branch runs.
			int jiaodu = Math.round((float) (Math.asin(y / z) / Math.PI * 180));

			// A near-horizontal swipe (under 20 degrees, vertical drift under Width/5) seeks
			// unless the swipe is already locked vertical; a > 0 means the finger moved left, and
			// both sides let onVideoSpeed read the direction from distanceX.
			if (a > 0 && jiaodu < 20 && y < Width / 5 && !UP_DOWN) {
				System.out.println("55555555     左方");
				onVideoSpeed(distanceX);
				LEFT_RIGHT = true;
			} else if (a < 0 && jiaodu < 20 && y < Width / 5 && !UP_DOWN) {
				System.out.println("55555555     右方");
				onVideoSpeed(distanceX);
				LEFT_RIGHT = true;
			} else if (jiaodu > 70 && x1 < Height / 2 && !LEFT_RIGHT) {
				System.out.println("55555555     左方上下滑动");
				onBrightnessSlide(((float) y1 - yy) / Width);
				UP_DOWN = true;
			} else if (jiaodu > 70 && x1 > Height / 2 && !LEFT_RIGHT) {
				System.out.println("55555555     右方上下滑动");
				onVolumeSlide(((float) y1 - yy) / Width);
				UP_DOWN = true;
			}
			return false;
		}

		/**
		 * 滑动改变视频播放位置，每次滑动改变一秒
		 * 
		 * @param distanceX
		 */
		private void onVideoSpeed(float distanceX) {
			// The live position is read again on each call, and mSpeed adds one second per scroll
			// event; distanceX > 0 means the finger moved left, which rewinds.
			int mVideo_total_length = mediaPlayer.getDuration();
			int mVideo_current_length = mediaPlayer.getCurrentPosition();
			if (distanceX > 0) {
				mSpeed--;
				speedimg
						.setBackgroundResource(R.drawable.play_gesture_rewind);
			} else if (distanceX < 0) {
				mSpeed++;
				speedimg
						.setBackgroundResource(R.drawable.play_gesture_forward);
			}

			int i = mSpeed * 1000;
			mVideo_start_length = mVideo_current_length + i;
			// The copy is taken before clamping, so the preview label can go below 0 or beyond the
			// end while the seek target cannot.
			mSeekbar_start_length = mVideo_start_length;
			if (mVideo_start_length >= mVideo_total_length) {
				mVideo_start_length = mVideo_total_length;
			} else if (mVideo_start_length <= 0) {
				mVideo_start_length = 0;
			}
			start_length = getTime(mVideo_start_length);
			speedlayout.setVisibility(View.VISIBLE);
			speedtime.setText(start_length);

			// Example: a 55000 ms target in a 110000 ms video with a bar max of 100 gives progress
			// 50.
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
			// The baseline is captured on the first call of each swipe, and the panel is shown
			// with the volume background.
			if (mVolume == -1) {
				mVolume = mAudioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				if (mVolume < 0)
					mVolume = 0;

				mOperationBg.setImageResource(R.drawable.video_volumn_bg);
				mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
			}

			// Adds the swipe's share of the maximum to the baseline: max 15, baseline 5 and 0.2
			// give 3 + 5 = 8, clamped to 0 through max.
			int index = (int) (mMaxVolume * percent) + mVolume;
			if (index > mMaxVolume)
				index = mMaxVolume;
			else if (index < 0)
				index = 0;

			// 变更声音
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

			// 变更进度条
			android.view.ViewGroup.LayoutParams lp = mOperationPercent
					.getLayoutParams();
			// The filled bar width is the full bar width times index over max.
			if (mMaxVolume != 0) {
				lp.width = findViewById(R.id.operation_full)
						.getLayoutParams().width
						* index / mMaxVolume;
				mOperationPercent.setLayoutParams(lp);
			}
		}

		/**
		 * 滑动改变亮度
		 * 
		 * @param percent
		 */
		private void onBrightnessSlide(float percent) {
			// A negative window brightness means the system setting is used; a baseline of 0.5 is
			// then assumed.
			if (mBrightness < 0) {
				mBrightness = getWindow().getAttributes().screenBrightness;
				if (mBrightness <= 0.00f)
					mBrightness = 0.50f;
				if (mBrightness < 0.01f)
					mBrightness = 0.01f;

				mOperationBg.setImageResource(R.drawable.video_brightness_bg);
				mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
			}
			WindowManager.LayoutParams lpa = getWindow().getAttributes();
			// Example: baseline 0.5 plus 0.2 gives 0.7; the result is kept between 0.01 and 1.
			lpa.screenBrightness = mBrightness + percent;
			if (lpa.screenBrightness > 1.0f)
				lpa.screenBrightness = 1.0f;
			else if (lpa.screenBrightness < 0.01f)
				lpa.screenBrightness = 0.01f;
			getWindow().setAttributes(lpa);

			android.view.ViewGroup.LayoutParams lp = mOperationPercent
					.getLayoutParams();
			// The filled bar width follows the new brightness as a fraction of the full bar.
			lp.width = (int) (findViewById(R.id.operation_full)
					.getLayoutParams().width * lpa.screenBrightness);
			mOperationPercent.setLayoutParams(lp);
		}

		// 抛掷（onFling）：手指在触摸屏上迅速移动，并松开的动作
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			Log.i(this.getClass().getName(), "抛掷（onFling）： 手指在触摸屏上迅速移动，并松开的动作"
					+ getActionName(e2.getAction()) + ",(" + e1.getX() + ","
					+ e1.getY() + ") ,(" + e2.getX() + "," + e2.getY() + ")");
			return false;
		}

		// 按住（onShowPress）：手指按在触摸屏上，它的时间范围在按下起效，在长按之前
		@Override
		public void onShowPress(MotionEvent e) {
			Log.i(this.getClass().getName(), "按住（onShowPress）： 手指按在触摸屏上，它的时间范围在按下起效，在长按之前"
					+ getActionName(e.getAction()));
			super.onShowPress(e);
		}

		// 按下（onDown）：手指刚接触到触摸屏的那一刹那
		@Override
		public boolean onDown(MotionEvent e) {
			Log.i(this.getClass().getName(), "按下（onDown）： 刚刚手指接触到触摸屏的那一刹那，就是触的那一下"
					+ getActionName(e.getAction()));
			return false;
		}

		// 双击（onDoubleTap）：连续点两次
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			Log.i(this.getClass().getName(),
					"onDoubleTap-----" + "检测鼠标双击事件"
							+ getActionName(e.getAction()));
			// A double tap toggles pause, the same as the play button.
			Display(true);
			return false;
		}

		// onDoubleTapEvent(MotionEvent e)：双击间隔中还发生其他的动作。
		// 通知DoubleTap手势中的事件，包含down、up和move事件
		@Override
		public boolean onDoubleTapEvent(MotionEvent e) {
			Log.i(this.getClass().getName(),
					"nDoubleTapEvent(MotionEvent e)：双击间隔中还发生其他的动作。通知DoubleTap手势中的事件，包含down、up和move事件"
							+ getActionName(e.getAction()));

			return false;
		}

		// onSingleTapConfirmed(MotionEvent e)：单击事件。用来判定该次点击是SingleTap而不是DoubleTap，
		// 如果连续点击两次就是DoubleTap手势，如果只点击一次，系统等待一段时间后没有收到第二次点击则判定该次点击为SingleTap而不是DoubleTap，然后触发SingleTapConfirmed事件
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			Log.i(this.getClass().getName(),
					"onSingleTapConfirmed(MotionEvent e)：单击事件。用来判定该次点击是SingleTap而不是DoubleTap，如果连续点击两次就是DoubleTap手势，如果只点击一次，系统等待一段时间后没有收到第二次点击则判定该次点击为SingleTap而不是DoubleTap，然后触发SingleTapConfirmed事件"
							+ getActionName(e.getAction()));

			// Toggles the overlays; showing them schedules the auto-hide after 3 seconds, and
			// hiding them cancels any pending hide and runs it at once.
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
			if (display) {
				mHandler.postDelayed(myRunnable, 3000);
			} else {
				mHandler.removeCallbacks(myRunnable);
				mHandler.post(myRunnable);
			}
			return false;
		}
	}

	class MyOnSeekBarChangeListener implements OnSeekBarChangeListener {
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			System.out.println("progress" + progress);
			// This fires both for user drags and for setProgress from the refresh loop. Example:
			// progress 50 of 100 on a 120000 ms video gives 60000, shown as 00:01:00.
			if (seekbar.getMax() != 0) {
				int value = mediaPlayer.getDuration() * progress
						/ seekbar.getMax();
				String proTime = getTime(value);
				nowtime.setText(proTime);
				pbview_text.setText("   正在加载中...");
				ProgressBarview.setVisibility(View.GONE);
			}

		}

		public void onStartTrackingTouch(SeekBar seekBar) {
			// Pauses the refresh loop's progress updates and cancels the auto-hide while dragging.
			mSeekbarTracking = true;
			mHandler.removeCallbacks(myRunnable);
		}

		public void onStopTrackingTouch(SeekBar seekBar) {
			mSeekbarTracking = false;
			if (seekbar.getMax() != 0) {
				// Resumes playback, shows the loading panel and seeks to the dragged point, then
				// schedules the auto-hide.
				Display(false);
				int value = seekbar.getProgress() * mediaPlayer.getDuration()
						/ seekbar.getMax();
				pbview_text.setText("   正在加载中...");
				ProgressBarview.setVisibility(View.VISIBLE);
				mediaPlayer.seekTo(value);
				mHandler.postDelayed(myRunnable, 3000);
			}

		}
	}

	class PlayMovie extends Thread {
		int post = 0;

		public PlayMovie(int post) {
			this.post = post;
		}

		public void run() {
			Message message = Message.obtain();
			try {
				Log.i("hck", "runrun  " + url);
				// The reset lets the same player be prepared again after the surface is recreated.
				mediaPlayer.reset(); // 恢复到未初始状态
				mediaPlayer.setDisplay(surfaceView.getHolder()); // 设置显示视频显示在SurfaceView上
				mediaPlayer.setDataSource(url);
				mediaPlayer.setScreenOnWhilePlaying(true);
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				// prepareAsync returns at once and onPrepared starts playback. If setup throws,
				// the exception is logged and the activity is closed.
				mediaPlayer.prepareAsync();
			} catch (Exception e) {
				message.what = 2;
				Log.e("hck", e.toString());
				mHandler.sendMessage(message);
			}
			super.run();
		}
	}

	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// percent is from 0 to 100 and is scaled to the bar: 40% of max 100 gives secondary
		// progress 40; the loading panel stays visible until buffering reaches 100.
		seekbar.setSecondaryProgress(seekbar.getMax() * percent / 100);
		System.out.println("加载中" + percent + "%");
		if (percent < 100) {
			pbview_text.setText("   正在加载中...");
			ProgressBarview.setVisibility(View.VISIBLE);
		} else if (percent == 100) {
			pbview_text.setText("   正在加载中...");
			ProgressBarview.setVisibility(View.GONE);
		}
	}

	public String getActionName(int action) {
		// The raw action is compared, so ACTION_CANCEL and pointer actions give null.
		String name = null;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			name = "ACTION_DOWN";
			break;
		case MotionEvent.ACTION_MOVE:
			name = "ACTION_MOVE";
			break;
		case MotionEvent.ACTION_UP:
			name = "ACTION_UP";
			break;
		}
		return name;
	}

	/**
	 * Clears the baselines so the next swipe captures fresh ones, and replaces any earlier dismiss
	 * with a new one 200 ms later.
	 */
	private void endGesture() {
		mVolume = -1;
		mBrightness = -1f;
		mDismissHandler.removeMessages(0);
		mDismissHandler.sendEmptyMessageDelayed(0, 200);
		display_scroll = false;
	}

}

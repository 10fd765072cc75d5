/*
 * Serves as the shared base for the app's activities. It sets up image-loading options in
 * onCreate, filters touch events, and gives subclasses helpers for toasts, dialogs, sharing,
 * starting and finishing activities with transitions, and reading the screen size. Subclasses
 * implement onInitData, onResload, setMyViewClick and the click handler required by
 * View.OnClickListener, then call init to run the first three in that order. Display size lives in
 * static fields seen by every activity, while the toast and dialog fields are kept per instance. A
 * back-press helper ends the process when back is pressed twice within two seconds.
 */
package com.mellatia.yaoyaole;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mellatia.yaoyaole.util.CommonUtility;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Ids passed to showDialog; onCreateDialog builds the exit confirmation for DIALOG_ID_FINISH
	 * and a loading spinner for DIALOG_ID_PROGRESS.
	 */
	protected static final int DIALOG_ID_FINISH = 0x0;
	protected static final int DIALOG_ID_PROGRESS = 0x1;

	protected static final int FLING_MIN_DISTANCE = 200;
	protected static final int FLING_MIN_VELOCITY = 50;
	/**
	 * Static, so a value set by getWidthHeight in any activity is seen by all of them; both stay 0
	 * until that method has run.
	 */
	protected static int displayWidth = 0;
	protected static int displayHeight = 0;
	protected static final int tejia_w = 16;
	protected static final int tejia_h = 9;
	protected static final int detail_w = 4;
	protected static final int detail_h = 3;
	protected static final int numCount = 10;
	protected int ONREFRESH = 1000;
	protected int ONLAODMORE = 0x00;
	/**
	 * The loader is the library singleton, so clearing its caches from one activity affects every
	 * other.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Built in onCreate, so both are null until super.onCreate has run.
	 */
	protected DisplayImageOptions options,optionsin;
	protected ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Holds the dialog most recently built by onCreateDialog; each id overwrites it.
	 */
	protected Dialog dialog = null;
	/**
	 * One Toast per activity, created on first use and reused by showToast and showToastLong.
	 */
	protected Toast toast;
	/**
	 * Time of the last counted back press in twoToDefinish; starting at 0 makes the first press
	 * always take the toast branch.
	 */
	private long firstTime = 0;
	protected ImageView nonebac = null;

	protected TextView include_yqz_back;
	protected TextView include_yqz_back_news;
	protected TextView include_yqz_text;
	protected TextView include_yqz_sjxq;
	protected ImageView include_yqz_icon;
	protected TextView include_yqz_search;

	protected RelativeLayout include_yqz_layout;

	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only the down event is checked; when CommonUtility.isFastDoubleClick reports true,
		// returning true consumes it so no child view sees that press, while other events still go
		// to super.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (CommonUtility.isFastDoubleClick()) {
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	// 获取当前版本号
		public String getVersion(Context context) {
				String ver = null;
				try {
					PackageManager pm = context.getPackageManager();
					PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
					// versionCode is the integer build number, not the versionName string; any
					// failure in the lookup yields "0".
					ver = String.valueOf(pi.versionCode);
				} catch (Exception ex) {
					ver = "0";
					ex.printStackTrace();
				}
				return ver;
		}
		
		// 保留两位小数
		public String getDouble(Double number) {
			// The # digits are optional and DecimalFormat rounds half-even, so 3.14159 gives
			// "3.14", 2.0 gives "2" and 0.5 gives ".5".
			DecimalFormat df = new DecimalFormat(".##");
			String points = df.format(number);
			return points;
		}

	protected static boolean checkCameraDevice(Context context) {
		boolean hasCameraDevice = false;
		PackageManager pm = context.getPackageManager();
		// FEATURE_CAMERA refers to a camera facing away from the screen, so a device with only a
		// front camera reports false.
		if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			hasCameraDevice = true;

		}
		return hasCameraDevice;
	}

	protected static boolean isCameraCanUse() {
		boolean canUse = true;
		Camera mCamera = null;
		try {
			// Opening the camera probes whether it can be taken now; if open throws, the result is
			// false. It is released right away so later callers can open it.
			mCamera = Camera.open();
		} catch (Exception e) {
			canUse = false;
		}
		if (canUse) {
			mCamera.release();
			mCamera = null;
		}
		return canUse;
	}

	protected static boolean isTextReplaceAll(String eString) {
		// Removes all whitespace, so "  \t" returns true and " a " returns false; eString must be
		// non-null or replaceAll throws.
		return TextUtils.isEmpty(eString.replaceAll("\\s*", ""));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// Confirming clears both image caches before ending the process; cancel only dismisses the
		// dialog.
		case DIALOG_ID_FINISH:
			dialog = new AlertDialog.Builder(this).setTitle("退出").setMessage("是否要退出？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (imageLoader != null) {
								imageLoader.clearDiscCache();
								imageLoader.clearMemoryCache();
							}
							System.exit(0);
							finish();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).create();
			break;
		case DIALOG_ID_PROGRESS:
			dialog = new ProgressDialog(this);
			((ProgressDialog) dialog).setMessage("数据加载中，请等待...");
			break;
		}
		// For any other id, the dialog left in the field by an earlier call is returned, or null
		// if none was built.
		return dialog;
	}

	protected void setFullScreen(boolean needState) {
		// requestWindowFeature must run before setContentView, which is why onCreate calls this
		// before any subclass sets its layout; needState true keeps the status bar and only
		// removes the title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (!needState) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	protected abstract void onInitData();

	protected abstract void onResload();

	protected abstract void setMyViewClick();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing true removes the title bar but keeps the status bar; a subclass's setContentView
		// has to come after this super call.
		setFullScreen(true);
		// Both option sets round corners with radius 4 and cache in memory and on disk; options
		// shows dmbg_failng while loading and dmbg_default for an empty or failed URI, optionsin
		// uses index_log in all three cases.
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.dmbg_failng).showImageForEmptyUri(R.drawable.dmbg_default)
				.showImageOnFail(R.drawable.dmbg_default).displayer(new RoundedBitmapDisplayer(4)).cacheInMemory(true).cacheOnDisc(true).build();
		optionsin = new DisplayImageOptions.Builder().showStubImage(R.drawable.index_log).showImageForEmptyUri(R.drawable.index_log)
		.showImageOnFail(R.drawable.index_log).displayer(new RoundedBitmapDisplayer(4)).cacheInMemory(true).cacheOnDisc(true).build();
		System.out.println("onCreate");
	}

	/**
	 * onCreate does not call this, so each subclass must; the three hooks run in this fixed order,
	 * so setMyViewClick can rely on what the first two set up.
	 */
	public void init() {
		onInitData();
		onResload();
		setMyViewClick();
	}

	@Override
	protected void onRestart() {
		System.out.println("onRestart");
		super.onRestart();
	}

	@Override
	protected void onStart() {
		System.out.println("onStart");
		super.onStart();
	}

	@Override
	protected void onPause() {
		System.out.println("onPause");
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		System.out.println("onDestroy");
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("onResume");
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
	}

	/**
	 * 再点一次返回键退出程序
	 */
	protected void twoToDefinish() {
		// Example: a press at 10000 ms shows the toast and stores 10000; a second press at 11500
		// ms is 1500 ms later, not over 2000, so the app exits. A gap of exactly 2000 ms also
		// exits.
		long secondtime = System.currentTimeMillis();
		if (secondtime - firstTime > 2000) { // 如果两次按键时间间隔大于2秒，则不退出
			showToast("再按一次返回键退出");
			firstTime = secondtime;// 更新firstTime
		} else { // 两次按键小于2秒时，退出应用
			if (imageLoader != null) {
				imageLoader.clearDiscCache();
				imageLoader.clearMemoryCache();
			}
			finish();
			System.exit(0);
		}
	}
	public void showShare() {
		// ShareSDK is initialised on every call before the share dialog is built; dialog mode and
		// silent mode are set before show.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle(getString(R.string.share));
		oks.setTitleUrl("http://download.example/app");// the app's download page, as the home screen shares it
		oks.setText("http://download.example/app");
		oks.setUrl("http://download.example/app");
		oks.setComment("摇摇乐");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("http://download.example/app");
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();

        oks.setSilent(true);

		oks.show(this);
	}

	/**
	 * The given content is used as title link, text, shared URL and site URL alike; only the title
	 * and site name come from resources.
	 */
	public void showShareNewsContent(String content) {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(getString(R.string.share));
		oks.setTitleUrl(content);
		oks.setText(content);
		oks.setUrl(content);
		oks.setComment("摇摇乐");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(content);
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
        oks.setSilent(true);
		oks.show(this);
	}

	/**
	 * The Toast keeps the duration of whichever method created it first, so after showToast,
	 * showToastLong still shows a short toast, and the reverse.
	 */
	protected void showToast(String content) {
		if (toast == null) {
			toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		}
		toast.setText(content);
		toast.show();
	}

	protected void showToastLong(String content) {
		if (toast == null) {
			toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
		}
		toast.setText(content);
		toast.show();
	}

	/**
	 * openActivityIn, openActivity and openActivityOut all start the target with a plain explicit
	 * intent and set no transition; the Bundle overloads also copy the bundle's extras into the
	 * intent.
	 */
	protected void openActivityIn(Class<?> clazz) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		this.startActivity(intent);
	}

	protected void openActivity(Class<?> clazz) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		this.startActivity(intent);
	}

	protected void openActivityOut(Class<?> clazz) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		this.startActivity(intent);

	}

	protected void openActivityIn(Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		intent.putExtras(bundle);
		this.startActivity(intent);
	}

	protected void openActivityOut(Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		intent.putExtras(bundle);
		this.startActivity(intent);

	}

	/**
	 * Fills the static displayWidth and displayHeight in pixels from the default display, so the
	 * values match the orientation at the time of the call.
	 */
	protected void getWidthHeight() {
		// 获取屏幕宽高
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics); // 获得界面参数
		displayWidth = mDisplayMetrics.widthPixels;
		displayHeight = mDisplayMetrics.heightPixels;
	}

	protected void deFinishIn() {
		this.finish();
		// overridePendingTransition must follow finish directly to take effect; the first argument
		// animates the activity being revealed, the second this one leaving.
		overridePendingTransition(R.anim.anim_right_in, R.anim.set_tishi_out);
	}

	protected void deFinishOut() {
		this.finish();
		overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);

	}

	protected void deFinishAnim() {
		this.finish();
		// An enter animation of 0 shows the activity underneath without animation.
		overridePendingTransition(0, R.anim.anim_right_out);
	}

	protected void deFinishAnimIn() {
		// Does not finish; it only sets the animation for a startActivity or finish the caller has
		// just made.
		overridePendingTransition(R.anim.anim_right_in, R.anim.set_tishi_out);
	}

	/**
	 * Fades an image in over 500 ms the first time its URI finishes loading; later loads of the
	 * same URI appear without the fade.
	 */
	protected static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Static and synchronized, so the list of URIs already shown is shared by all listeners in
		 * all activities and can be touched from several threads; this class only adds to it.
		 */
		final static List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				// The target view must be an ImageView, or this cast throws.
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}

	}

	/**
	 * Looks up the shared header views by id; call it after setContentView, and any id the current
	 * layout lacks leaves its field null.
	 */
	public void initJyyTop() {
		nonebac = (ImageView)findViewById(R.id.nonebac);
		include_yqz_back = (TextView) findViewById(R.id.include_yqz_back);
		include_yqz_back_news= (TextView) findViewById(R.id.include_yqz_back_news);
		include_yqz_text = (TextView) findViewById(R.id.include_yqz_text);
		include_yqz_sjxq = (TextView) findViewById(R.id.include_yqz_sjxq);
		include_yqz_icon = (ImageView) findViewById(R.id.include_yqz_icon);
		include_yqz_search = (TextView) findViewById(R.id.include_yqz_search);

		include_yqz_layout = (RelativeLayout) findViewById(R.id.include_yqz_layout);

	}
}

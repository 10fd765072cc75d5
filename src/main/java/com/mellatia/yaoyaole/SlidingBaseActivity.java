package com.mellatia.yaoyaole;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.mellatia.yaoyaole.util.CommonUtility;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * BaseActivity for a screen with the sliding menu (MainActivity): Java has no multiple inheritance, so it
 * carries BaseActivity's members that its subclass uses, with the same behaviour, on SlidingFragmentActivity.
 * Subclasses supply onInitData, onResload and setMyViewClick. init() runs them in that order.
 */
public abstract class SlidingBaseActivity extends SlidingFragmentActivity implements BackHandledInterface {

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected Toast toast;
	private long firstTime = 0;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// As in BaseActivity: a too-fast repeat ACTION_DOWN is consumed here and reaches no view.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (CommonUtility.isFastDoubleClick()) {
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	protected void setFullScreen(boolean needState) {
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
		setFullScreen(true);
		System.out.println("onCreate");
	}

	public void init() {
		onInitData();
		onResload();
		setMyViewClick();
	}

	@Override
	protected void onStart() {
		System.out.println("onStart");
		super.onStart();
	}

	/**
	 * 再点一次返回键退出程序
	 */
	protected void twoToDefinish() {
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
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle(getString(R.string.share));
		oks.setTitleUrl("http://sharesdk.cn");
		oks.setText("我是分享文本");
		oks.setUrl("http://sharesdk.cn");
		oks.setComment("我是测试评论文本");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("http://sharesdk.cn");
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		oks.setSilent(true);
		oks.show(this);
	}

	protected void showToast(String content) {
		// One Toast is reused, as in BaseActivity.
		if (toast == null) {
			toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		}
		toast.setText(content);
		toast.show();
	}

	protected void openActivity(Class<?> clazz) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		this.startActivity(intent);
	}
}

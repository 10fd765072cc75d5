/*
 * Polls camera frames and decodes each one with ZXing's MultiFormatReader until one holds a code,
 * then returns its text as the "result" extra with RESULT_OK. onResume sets scanning and starts
 * the first frame with no delay. Each frame is fetched and decoded on a new worker thread. The
 * outcome reaches handler on the main thread, which either finishes with the text or starts the
 * next frame 500 ms later. onPause clears scanning, so pending outcomes are dropped and the chain
 * stops.
 */
package com.mellatia.yaoyaole.faguanggao.gggl.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.device.CameraStandIn;

/**
 * 扫描二维码: 解码相机画面中的二维码, 以 extra "result" 返回给调用者.
 */
public class MipcaActivityCapture extends BaseActivity {
	/**
	 * Pause in milliseconds before the next frame after a miss, added on top of the decode time.
	 */
	private static final long FRAME_DELAY = 500;
	private boolean scanning = false;
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Only this handler schedules further frames, so dropping an outcome after onPause
			// ends the loop; onResume starts a new one.
			if (!scanning) {
				return;
			}
			if (msg.obj != null) {
				Intent intent = new Intent();
				intent.putExtra("result", (String) msg.obj);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				scanFrame(FRAME_DELAY);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		init();
	}

	@Override
	protected void onInitData() {
		initJyyTop();
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("扫描二维码");
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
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
	protected void onResume() {
		super.onResume();
		scanning = true;
		scanFrame(0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		scanning = false;
	}

	/** 取一帧画面在工作线程里解码, 结果交给 handler; 未识别时稍后再取下一帧. */
	private void scanFrame(final long delay) {
		new Thread() {
			public void run() {
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e) {
					return;
				}
				// Message obj is the decoded text or null. The handler was created with the
				// activity, so it runs this on the main thread.
				handler.sendMessage(handler.obtainMessage(0, decode(CameraStandIn.nextFrame())));
			}
		}.start();
	}

	/** 二维码的文字, 画面中没有二维码时为 null. */
	static String decode(Bitmap frame) {
		if (frame == null) {
			return null;
		}
		int width = frame.getWidth(), height = frame.getHeight();
		// One ARGB int per pixel; a 640x480 frame fills 307200 entries.
		int[] pixels = new int[width * height];
		frame.getPixels(pixels, 0, width, 0, 0, width, height);
		try {
			return new MultiFormatReader().decode(
					new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
		} catch (NotFoundException e) {
			return null;
		}
	}
}

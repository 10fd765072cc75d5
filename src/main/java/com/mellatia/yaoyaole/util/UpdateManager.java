/*
 * Runs the app update in steps: checkUpdateInfo asks the user, download checks external storage,
 * shows a non-cancelable progress dialog and starts a worker thread, fetch streams the package
 * over HTTP into the app's external Downloads folder, and install hands the saved file to the
 * package installer. The worker thread touches the progress dialog only through runnables posted
 * to progressHandler on the main looper. Failures reach the caller only as messages on its own
 * handler, with no return value.
 */
package com.mellatia.yaoyaole.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.mellatia.yaoyaole.network.ServerAddress;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app update: asks whether to download the new version, downloads the package the update
 * check named (with a progress dialog) and hands it to the installer. Tells the caller's handler
 * what=4 when there is no external storage, what=2 when the download fails.
 */
public class UpdateManager {

	private static final int NO_SD_CARD = 4;
	private static final int DOWNLOAD_FAILED = 2;
	private static final String AUTHORITY = "com.mellatia.yaoyaole.fileprovider";

	private final Context mContext;
	private final String apkUrl;
	private final Handler callerHandler;
	/**
	 * Bound to the main looper so the worker thread can update and dismiss the dialog, which must
	 * be touched on the UI thread.
	 */
	private final Handler progressHandler = new Handler(Looper.getMainLooper());
	private ProgressDialog progressDialog;

	public UpdateManager(Context context, String apkUrl, Handler handler) {
		this.mContext = context;
		this.apkUrl = apkUrl;
		this.callerHandler = handler;
	}

	/** Asks the user; "下载" starts the download. */
	public void checkUpdateInfo() {
		new AlertDialog.Builder(mContext).setTitle("软件版本更新").setMessage("有最新的软件包，是否下载更新？")
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						download();
					}
				}).setNegativeButton("以后再说", null).show();
	}

	private void download() {
		// The app-specific external directory; null here means shared storage is unavailable,
		// reported like an unmounted card.
		final File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if (dir == null
				|| !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			callerHandler.sendEmptyMessage(NO_SD_CARD);
			return;
		}
		// Created before the thread starts, so fetch and every posted runnable see a non-null
		// dialog.
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setTitle("正在下载");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMax(100);
		progressDialog.setCancelable(false);
		progressDialog.show();
		new Thread() {
			@Override
			public void run() {
				final File apk = new File(dir, "yaoyaole_update.apk");
				boolean done = fetch(apk);
				// The main looper runs posts in order, so the dialog is dismissed before the
				// installer is started.
				progressHandler.post(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
					}
				});
				if (done) {
					progressHandler.post(new Runnable() {
						@Override
						public void run() {
							install(apk);
						}
					});
				} else {
					// Sent straight from the worker thread; the caller's handler delivers it on
					// its own thread.
					callerHandler.sendEmptyMessage(DOWNLOAD_FAILED);
				}
			}
		}.start();
	}

	private boolean fetch(File apk) {
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse response = httpClient.execute(new HttpGet(ServerAddress.of(apkUrl)));
			// Any status other than 200 counts as failure before a file is opened.
			if (response.getStatusLine().getStatusCode() != 200) {
				return false;
			}
			HttpEntity entity = response.getEntity();
			// The length is -1 when the server sends none; then no progress is posted and the bar
			// stays at 0.
			long length = entity.getContentLength();
			InputStream in = entity.getContent();
			OutputStream out = new FileOutputStream(apk);
			try {
				byte[] buffer = new byte[8192];
				long count = 0;
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					count += n;
					if (length > 0) {
						// Example: 3 MB read of 12 MB gives 300/12 = 25; the product is computed
						// in long, so large files don't overflow int.
						final int percent = (int) (count * 100 / length);
						progressHandler.post(new Runnable() {
							@Override
							public void run() {
								progressDialog.setProgress(percent);
							}
						});
					}
				}
			} finally {
				// Runs even when a read or write throws; the outer catch then turns the exception
				// into false.
				out.close();
				in.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// Releases the client's connections on every path, the early non-200 return included.
			httpClient.getConnectionManager().shutdown();
		}
	}

	private void install(File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri;
		if (Build.VERSION.SDK_INT >= 24) {
			uri = FileProvider.getUriForFile(mContext, AUTHORITY, apk);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(apk);
		}
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		// Needed because mContext need not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}

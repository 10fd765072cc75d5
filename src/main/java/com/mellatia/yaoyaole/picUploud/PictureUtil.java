package com.mellatia.yaoyaole.picUploud;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Photos taken for upload: where the small copies go, a down-sampled decode, and the media scan.
 */
public class PictureUtil {

	/** The small copy's longest side is brought down to about this many pixels. */
	private static final int SMALL_WIDTH = 480;
	private static final int SMALL_HEIGHT = 800;

	/** Lets the gallery see the photo at path. */
	public static void galleryAddPic(Context context, String path) {
		Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		scan.setData(Uri.fromFile(new File(path)));
		context.sendBroadcast(scan);
	}

	/** The picture at path decoded at a reduced size (whole-number down-sampling); null if unreadable. */
	public static Bitmap getSmallBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= SMALL_WIDTH
				|| options.outHeight / (sample * 2) >= SMALL_HEIGHT) {
			sample *= 2;
		}
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/** The folder the photos and their small copies are kept in (made when missing). */
	public static File getAlbumDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), "zbapp/image");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
}

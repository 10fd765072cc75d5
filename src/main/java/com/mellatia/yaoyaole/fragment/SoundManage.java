package com.mellatia.yaoyaole.fragment;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Vibrator;

/**
 * Sounds from assets and the vibrator, for the shake and the reward screens.
 */
public class SoundManage {

	private static Vibrator vibrator;

	/** The asset (stored uncompressed, as aapt keeps .wav files), or null when it can't be opened. */
	public static AssetFileDescriptor getAssetsFile(Context context, String name) {
		try {
			return context.getAssets().openFd(name);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Plays the sound once; the player is released when it ends. Nothing when file is null. */
	public static void playSound(AssetFileDescriptor file) {
		if (file == null) {
			return;
		}
		MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.prepare();
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
			player.release();
		} finally {
			try {
				file.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** Vibrates in pattern (off/on times in ms); repeat is the index to repeat from, -1 for once. */
	public static void playVibator(Context context, long[] pattern, int repeat) {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(pattern, repeat);
		}
	}

	public static void stopVibator() {
		if (vibrator != null) {
			vibrator.cancel();
		}
	}
}

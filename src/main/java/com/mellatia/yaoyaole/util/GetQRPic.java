/*
 * Encodes text through zxing's QRCodeWriter into a fixed 400x400 bit matrix, copies each module
 * into an ARGB pixel array as black or white, and wraps that array in an Android bitmap; empty or
 * null text and any encoding failure give null.
 */
package com.mellatia.yaoyaole.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code pictures (zxing core).
 */
public class GetQRPic {

	private static final int SIZE = 400;

	/** A QR code of text as a black-on-white bitmap, or null when it can't be encoded. */
	public static Bitmap createImage(String text) {
		if (text == null || text.length() == 0) {
			return null;
		}
		try {
			Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
			// The hint makes zxing encode the text's bytes as UTF-8, so characters outside its
			// default character set survive.
			hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
			BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
			int[] pixels = new int[SIZE * SIZE];
			for (int y = 0; y < SIZE; y++) {
				for (int x = 0; x < SIZE; x++) {
					// Row-major index: module (x, y) goes to y*400 + x, matching the stride SIZE
					// passed to setPixels below.
					pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}
	}
}

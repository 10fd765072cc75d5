package com.king.photo.activity;

import java.util.ArrayList;

import com.king.photo.util.BimpZiZhi;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.ApplyingMerchantActivity;

/**
 * The album for the business licence: one photo into BimpZiZhi;
 * ApplyingMerchantActivity.filenamezizhi names its file.
 */
public class AlbumZixzhiActivity extends AlbumActivity {
	@Override
	protected ArrayList<ImageItem> list() {
		return BimpZiZhi.tempSelectBitmap;
	}

	@Override
	protected int max() {
		return PublicWay.numApplyMerchant;
	}

	@Override
	protected void picked(String path) {
		ApplyingMerchantActivity.filenamezizhi = path;
	}
}

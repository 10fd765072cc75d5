package com.king.photo.activity;

import java.util.ArrayList;

import com.king.photo.util.BimpSuiwudengji;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.ApplyingMerchantActivity;

/**
 * The album for the tax registration certificate: one photo into BimpSuiwudengji;
 * ApplyingMerchantActivity.filenamesuiwu names its file.
 */
public class AlbumSuiwuActivity extends AlbumActivity {
	@Override
	protected ArrayList<ImageItem> list() {
		return BimpSuiwudengji.tempSelectBitmap;
	}

	@Override
	protected int max() {
		return PublicWay.numApplyMerchant;
	}

	@Override
	protected void picked(String path) {
		ApplyingMerchantActivity.filenamesuiwu = path;
	}
}

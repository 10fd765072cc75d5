package com.king.photo.activity;

import java.util.ArrayList;

import com.king.photo.util.BimpLogo;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.ApplyingMerchantActivity;

/**
 * The album for the merchant's logo: one photo into BimpLogo;
 * ApplyingMerchantActivity.filename names its file.
 */
public class AlbumLogoActivity extends AlbumActivity {
	@Override
	protected ArrayList<ImageItem> list() {
		return BimpLogo.tempSelectBitmap;
	}

	@Override
	protected int max() {
		return PublicWay.numApplyMerchant;
	}

	@Override
	protected void picked(String path) {
		ApplyingMerchantActivity.filename = path;
	}
}

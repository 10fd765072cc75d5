package com.king.photo.activity;

import java.util.ArrayList;

import com.king.photo.util.BimpLogo;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.mellatia.yaoyaole.geren.pager.GeRenZiLiaoActivity;

/**
 * The album for the user's avatar: one photo into BimpLogo;
 * GeRenZiLiaoActivity.filename names its file.
 */
public class AlbumHeadImageActivity extends AlbumActivity {
	@Override
	protected ArrayList<ImageItem> list() {
		return BimpLogo.tempSelectBitmap;
	}

	@Override
	protected int max() {
		return PublicWay.numApplyMerchant;
	}

	@Override
	protected boolean replaces() {
		return true;
	}

	@Override
	protected void picked(String path) {
		GeRenZiLiaoActivity.filename = path;
	}
}
